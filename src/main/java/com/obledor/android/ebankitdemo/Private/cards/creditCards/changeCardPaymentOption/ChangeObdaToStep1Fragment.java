/*
 * Runs the first step of changing a credit card's payment option. It loads the selectable options
 * and the user's credit cards through the parent manager fragment, lets the user pick a card and
 * an option, and on confirm builds a ChangeObdaToInput plus a summary object before moving the
 * workflow on. onCreate registers with the parent and starts both requests. The options callback
 * fills the picker, the cards callback mounts a product chooser, and choosing a product fires a
 * details request that shows the card's current option. The callbacks, the confirm listener and
 * fillWithData share fields such as obdaToList, listCards, selectedProduct and previousOption, so
 * a restored input is applied only once both it and the options are present.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards.changeCardPaymentOption;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.scheduling.SchedulingFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.creditCards.changeObdaTo.ChangeObdaToInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.cards.CardOption;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPicker;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPickerPageArgs;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Step-one screen hosted as a child of ChangeObdaToTransactionManagerFragment; it also receives
 * its own product chooser's selections through ProductChooserInterface.
 */
public class ChangeObdaToStep1Fragment
        extends BaseTransactionStep1Fragment<ChangeObdaToInput>
        implements ProductChooserInterface {

    /**
     * Derived from the class's hash code and passed with every request sent to the manager
     * fragment, so all of this fragment's calls and the input it builds carry the same value.
     */
    private static final Integer COMPONENT_TAG = Integer.valueOf(ChangeObdaToStep1Fragment.class.hashCode());

    /**
     * Taken from getParentFragment in onCreate and used by nearly every method, so this fragment
     * relies on being nested inside that manager.
     */
    private ChangeObdaToTransactionManagerFragment managerFragment;
    private SuperRelativeLayout rootView;
    private SuperRelativeLayout superContainerView;

    private SuperRelativeLayout accountChangeLimitView;
    private TextView cardAccountNumberTv;
    private TextView associatedChequingAccountTv;
    private TextView paymentOptionMonthTv;
    private EbkPickerView obdaToPicker;

    /**
     * Set only when the chooser reports a product; while it is null the confirm button does
     * nothing.
     */
    private ProductInfo selectedProduct;
    /**
     * Options in server order; picker positions index straight into this list, which is why the
     * picker items are built one per option from the same result.
     */
    private List<CardOption> obdaToList;
    /**
     * Copy of the cards result, searched by getSelectedCard to find the card behind the chosen
     * product.
     */
    private List<Card> listCards;
    private String accountNumber;
    /**
     * Current option of the chosen card as text with a percent sign, e.g. a details result of "25"
     * becomes "25 %"; it is shown on screen and in the summary.
     */
    private String previousOption;

    /**
     * The three callbacks are built once in getInitialData and reused by the retry buttons, so a
     * retried request reports to the same handler as the first one.
     */
    private ResponseManagerResult<List<CardOption>> getCardOptionsResult;
    private ResponseManagerResult<List<Card>> getCardsResult;
    private ResponseManagerResult<String> getCardsDetailsResult;

    private SchedulingFragment schedulingFragment;
    private SchedulingFragment.SchedulingFormData schedulingFormData;

    /**
     * Set by fillWithData(data) so that an options result arriving later still applies the
     * restored input.
     */
    private Boolean hasInitialData = false;

    public static ChangeObdaToStep1Fragment newInstance() {
        return new ChangeObdaToStep1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent must know this fragment as its view and as the chooser receiver before any
        // data is requested below.
        managerFragment = (ChangeObdaToTransactionManagerFragment) getParentFragment();
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
            managerFragment.setProductChooserInterface(this);
        }
        // Because the instance is retained, onCreate is not run again on a configuration change,
        // so the requests in getInitialData are sent once per instance and the loaded lists
        // survive view recreation.
        this.setRetainInstance(true);
        getInitialData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields are looked up again on each onCreateView, so they always refer to the
        // current view hierarchy.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_change_card_payment_option_step_1, container, false);
        accountChangeLimitView = (SuperRelativeLayout) rootView.findViewById(R.id.card_account_change_limit_srl);
        superContainerView = (SuperRelativeLayout) rootView.findViewById(R.id.super_rl_container);
        initializeElementsFromUI();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each time this step resumes it appends the cart action to the page's toolbar menu ids
        // and then refreshes the menu.
        List<Integer> listIds = managerFragment.getApplicationPage().getToolbarPageConfigs().getListMenuIds();
        listIds.add(R.id.action_cart);
        managerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(listIds);
        updateToolbarMenuForExistingFragment();
    }

    @Override
    public void fillWithData(ChangeObdaToInput data) {
        managerFragment.getTransactionWorkflowPresenter().setTransactionInput(data);
        hasInitialData = true;
        fillWithData();
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> periodicity) {
        if (managerFragment.allowSchedule() && periodicity != null) {
            ArrayList<PickerAdapterItem> fastPeriodicities = new ArrayList<>();
            for (int i = 0; i < periodicity.size(); i++) {
                fastPeriodicities.add(new PickerAdapterItem(periodicity.get(i).getDescription()));
            }
            rootView.findViewById(R.id.scheduling_frame).setVisibility(View.VISIBLE);
            schedulingFragment = SchedulingFragment.newInstance(fastPeriodicities);
            getChildFragmentManager().beginTransaction().replace(R.id.scheduling_frame, schedulingFragment).commit();
        }
    }

    @Override
    public void onProductSelected(Object product) {
        selectedProduct = (ProductInfo) product;
        managerFragment.getCreditCardAccountDetails(COMPONENT_TAG, selectedProduct.getRelatedAccount(), getCardsDetailsResult);
        cardAccountNumberTv.setText(selectedProduct.getRelatedAccount());

        if (listCards != null) {
            associatedChequingAccountTv.setText(getSelectedCard().getCurrentAccountNumber());
        }

        rootView.hideLoadingView();
        if (superContainerView != null) {
            superContainerView.hideLoadingView();
        }
    }

    /**
     * Matches the product id (the card number) against each card's number and returns the first
     * match, or null. listCards must be non-null before this is called.
     */
    private Card getSelectedCard() {
        for (Card card : listCards) {
            if (selectedProduct.getId().equals(card.getCardNumber())) {
                return card;
            }
        }
        return null;
    }

    /**
     * The callbacks are created before either request is sent. Options and cards are requested
     * together; the details request waits until a product is chosen.
     */
    private void getInitialData() {

        getCardOptionsResult = onGetObdaToResult();
        getCardsResult = onGetCreditCardResult();
        getCardsDetailsResult = onGetCreditCardDetailsResult();

        managerFragment.getObdaTo(COMPONENT_TAG, getCardOptionsResult);
        managerFragment.getCreditCards(COMPONENT_TAG, getCardsResult);
    }

    private ResponseManagerResult<List<CardOption>> onGetObdaToResult() {
        return new ResponseManagerResult<List<CardOption>>() {

            @Override
            public void onInterfaceResultSuccess(List<CardOption> result) {
                obdaToList = result;
                ArrayList<PickerAdapterItem> obdaToPickerList = new ArrayList<>();

                for (int i = 0; i < result.size(); i++) {
                    try {
                        obdaToPickerList.add(new PickerAdapterItem(((int) (Double.parseDouble(result.get(i).getOptionValue()) * 100) + " %")));
                    } catch (NumberFormatException e) {
                        // When the option value doesn't parse as a number, the label uses the
                        // option id with a percent sign, so the picker still gets exactly one item
                        // per option and its positions match obdaToList.
                        obdaToPickerList.add(new PickerAdapterItem(result.get(i).getId() + " %"));
                    }
                }
                obdaToPicker.setListItems(obdaToPickerList);
                obdaToPicker.refreshUI();
                // The options list and fillWithData(data) can arrive in either order. Whichever
                // comes second triggers the fill, because fillWithData() does nothing until
                // obdaToList is set.
                if (hasInitialData) {
                    fillWithData();
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                EbkAlertButtonClickInterface tryAgainClick = () -> managerFragment.getObdaTo(COMPONENT_TAG, getCardOptionsResult);
                EbkAlertButtonClickInterface goBackClick = () -> navigateToRoot();

                showAlertWithTwoButtons(null, errorMessage, new EbkAlertButtonObject(getResources().getString(R.string.error_retry), tryAgainClick),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick), EbkAlertView.AlertType.ERROR.id(), true);

            }
        };
    }

    private ResponseManagerResult<List<Card>> onGetCreditCardResult() {
        return new ResponseManagerResult<List<Card>>() {
            @Override
            public void onInterfaceResultSuccess(List<Card> result) {
                listCards = new ArrayList<>(result);
                ArrayList<Integer> listTypes = new ArrayList<>();
                listTypes.add(1);
                ProductChooserPickerPageArgs productChooserPickerPageArgs = new ProductChooserPickerPageArgs(accountNumber, 2,
                        listTypes, managerFragment.getTransactionId(), getResources().getString(R.string.product_chooser_my_cards), true, null);
                ProductChooserPicker chooserPicker = ProductChooserPicker.newInstance();
                chooserPicker.setPageArgs(productChooserPickerPageArgs);
                chooserPicker.setProductChooserInterface(ChangeObdaToStep1Fragment.this);
                getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, chooserPicker).commit();

                accountChangeLimitView.hideLoadingView();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                EbkAlertButtonClickInterface tryAgainClick = () -> managerFragment.getCreditCards(COMPONENT_TAG, getCardsResult);
                EbkAlertButtonClickInterface goBackClick = () -> navigateToRoot();

                showAlertWithTwoButtons(null, errorMessage, new EbkAlertButtonObject(getResources().getString(R.string.error_retry), tryAgainClick),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick), EbkAlertView.AlertType.ERROR.id(), true);
            }
        };
    }

    private ResponseManagerResult<String> onGetCreditCardDetailsResult() {
        return new ResponseManagerResult<String>() {
            @Override
            public void onInterfaceResultSuccess(String result) {
                previousOption = result + " %";
                paymentOptionMonthTv.setText(previousOption);
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                // The retry passes the related account, the same as the first request in
                // onProductSelected.
                EbkAlertButtonClickInterface tryAgainClick = () -> managerFragment.getCreditCardAccountDetails(COMPONENT_TAG, selectedProduct.getRelatedAccount(), getCardsDetailsResult);
                EbkAlertButtonClickInterface goBackClick = () -> navigateToRoot();

                showAlertWithTwoButtons(null, errorMessage, new EbkAlertButtonObject(getResources().getString(R.string.error_retry), tryAgainClick),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick), EbkAlertView.AlertType.ERROR.id(), true);
            }
        };
    }

    private void initializeElementsFromUI() {
        // All views are found inside rootView; the confirm button's listener is the only path to
        // the next step.
        cardAccountNumberTv = (TextView) rootView.findViewById(R.id.card_account_number_tv);
        associatedChequingAccountTv = (TextView) rootView.findViewById(R.id.associated_chequing_account_tv);
        paymentOptionMonthTv = (TextView) rootView.findViewById(R.id.payment_option_month_tv);
        obdaToPicker = (EbkPickerView) rootView.findViewById(R.id.card_payment_option_picker);

        Button changeCardPaymentConfirmBtn = (Button) rootView.findViewById(R.id.change_card_payment_confirm_bt);
        changeCardPaymentConfirmBtn.setOnClickListener(confirmChangesClickEventListener);
    }

    private View.OnClickListener confirmChangesClickEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Confirm needs a chosen product and a loaded option list, then a picker selection
            // that passes validateFields.
            if (selectedProduct != null & obdaToList != null) {
                if (validateFields()) {
                    String cardOptionId;
                    String cardOptionAmount;
                    String formattedCardOptionPercentage;
                    int id = 0;
                    int i = 0;
                    double percentage = 0;

                    // Position 0 is used when the picker reports no selected position.
                    if (!obdaToPicker.getSelectedPositions().isEmpty()) {
                        i = obdaToPicker.getSelectedPositions().get(0);
                    }

                    cardOptionId = obdaToList.get(i).getId();
                    // A non-numeric option id leaves id at 0.
                    try {
                        id = Integer.parseInt(cardOptionId);
                    } catch (NumberFormatException e) {
                    }

                    cardOptionAmount = obdaToList.get(i).getOptionValue();
                    // A non-numeric option value leaves percentage at 0, giving "0 %"; otherwise
                    // "0.5" gives 50.0 and "50 %", the same rule as the picker labels.
                    try {
                        percentage = Double.parseDouble(cardOptionAmount) * 100;
                    } catch (NumberFormatException e) {
                    }
                    formattedCardOptionPercentage = (int) percentage + " %";

                    // Built from the tag, the product id, its currency, the parsed option id, the
                    // literal values shown and the card matching the product; the account number
                    // is then set to the product id as well.
                    ChangeObdaToInput changeObdaToInput
                            = new ChangeObdaToInput(COMPONENT_TAG,
                            selectedProduct.getId(),
                            selectedProduct.getCurrency(),
                            id,
                            0, null, getSelectedCard());

                    changeObdaToInput.setAccountNumber(selectedProduct.getId());

                    // Both stay empty when there is no scheduling form. If looking up the
                    // periodicity at the chosen position throws, each becomes null instead.
                    String periodicityEntityId = "";
                    String periodicityDescription = "";
                    if (schedulingFragment != null) {
                        schedulingFormData = schedulingFragment.getFormData();
                        if (schedulingFormData != null) {
                            try {
                                periodicityEntityId = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getEntityId();
                            } catch (Exception e) {
                                periodicityEntityId = null;
                            }
                            try {
                                periodicityDescription = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getDescription();
                            } catch (Exception e) {
                                periodicityDescription = null;
                            }
                            // The form's type position counts from 0 while ScheduleType ids are
                            // passed one higher, so position 0 becomes fromId(1). Start and end
                            // dates are converted from display format to server format.
                            changeObdaToInput.setScheduleInput(new ScheduleInput(periodicityEntityId,
                                    periodicityDescription, ScheduleInput.ScheduleType.fromId(schedulingFormData.getTypePosition() + 1),
                                    schedulingFormData.isPermanent(), DateUtils.convertDisplayStartDateToServer(schedulingFormData.getStartDate()),
                                    DateUtils.convertDisplayStartDateToServer(schedulingFormData.getEndDate()), schedulingFormData.getNumberOfTimes()));
                        }
                    }

                    // isTransactionAvailable comes from the base class; when it is false, confirm
                    // builds the input but does not store it or move on.
                    if (isTransactionAvailable) {
                        TransactionWorkflowObject transactionInfo = TransactionWorkflowObject
                                .buildChangeObdaToObject(generateDetailsList(changeObdaToInput, periodicityDescription),
                                        getResources().getString(R.string.main_menu_cards_change_payment_option),
                                        R.drawable.ic_tr_card_payment_option, formattedCardOptionPercentage);

                        // The input and the summary object are both stored before nextPage, so the
                        // next step can read them.
                        managerFragment.getTransactionWorkflowPresenter().setTransactionInput(changeObdaToInput);
                        managerFragment.setTransactionWorkflowObject(transactionInfo);

                        managerFragment.nextPage();
                    }
                }
            }
        }
    };

    /**
     * Fails, and shows the picker's error, when the selected items are null or empty.
     */
    private boolean validateFields() {
        if (obdaToPicker.getSelectedItems() == null) {
            obdaToPicker.showError();
            return false;
        } else if (obdaToPicker.getSelectedItems().isEmpty()) {
            obdaToPicker.showError();
            return false;
        }
        return true;
    }

    /**
     * Builds the summary rows for the next step: card name with masked number when a number
     * exists, the previous option when known, and the schedule rows when a scheduling fragment
     * exists. The schedule rows use schedulingFormData as read during the current confirm.
     */
    private ArrayList<Object> generateDetailsList(ChangeObdaToInput changeObdaToInput, String periodicityDescription) {
        ArrayList<Object> detailsList = new ArrayList<>();

        if (!TextUtils.isEmpty(changeObdaToInput.getNumber())) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_selected_card),
                    selectedProduct.getName() + " - " + FormatterClass.formatStringToMaskedCardNumber(changeObdaToInput.getNumber())));
        }

        if (!TextUtils.isEmpty(previousOption)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_payment_option_previous),
                    previousOption));
        }

        if (schedulingFragment != null) {
            List<Object> scheduleDetailsList = getScheduleDetailsList(schedulingFormData, periodicityDescription, ScheduleTransactionType.Payment);
            if (scheduleDetailsList != null) {
                detailsList.addAll(scheduleDetailsList);
            }
        }
        return detailsList;
    }

    /**
     * Applies the restored input only when both it and the option list are present; it is called
     * from fillWithData(data) and from the options callback, whichever comes last.
     */
    private void fillWithData() {
        ChangeObdaToInput changeObdaToInput = (ChangeObdaToInput) managerFragment.getTransactionWorkflowPresenter().getTransactionInput();

        if (changeObdaToInput != null && obdaToList != null) {
            if (changeObdaToInput.getNumber() != null) {
                cardAccountNumberTv.setText(changeObdaToInput.getNumber());
            }
            if (changeObdaToInput.getSelectedCard() != null) {
                associatedChequingAccountTv.setText(changeObdaToInput.getSelectedCard().getCurrentAccountNumber());
            }
            if (changeObdaToInput.getOption() != null) {
                // The label shows previousOption, the value last received from the details
                // request.
                paymentOptionMonthTv.setText(previousOption);
                // Each option whose id equals the stored option as text is selected, e.g. a stored
                // option 3 matches an option with id "3".
                for (CardOption option : obdaToList) {
                    // Compares the stored option against the option ids, since the option is set
                    // from the option id on confirm.
                    if (String.valueOf(changeObdaToInput.getOption()).equals(option.getId())) {
                        obdaToPicker.selectOption(obdaToList.indexOf(option));
                    }
                }
            }
        }
    }

}
