/*
 * Runs the first step of changing a credit card's limit: onCreate links this fragment to its
 * parent manager and asks it for the user's credit cards. When they arrive, a product chooser is
 * placed in the view, and the picked card's related account, linked chequing account, current
 * limit and currency fill the labels. The manager may also call formatSchedulingFragment to add an
 * optional scheduling section. The confirm button checks the new limit and any schedule, builds a
 * ChangeCreditCardLimitInput, hands it with a summary of details to the manager, and moves to the
 * next page.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards.changeCreditCardLimit;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.scheduling.SchedulingFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.creditCards.changeLimit.ChangeCreditCardLimitInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPicker;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPickerPageArgs;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.List;

public class ChangeCreditCardLimitStep1Fragment extends BaseTransactionStep1Fragment<ChangeCreditCardLimitInput> implements ProductChooserInterface {

    /**
     * Derived from the class, so every instance shares this tag; it goes with each getCreditCards
     * request, including retries.
     */
    private static final Integer COMPONENT_TAG = ChangeCreditCardLimitStep1Fragment.class.hashCode();

    private ChangeCreditCardLimitTransactionManagerFragment managerFragment;
    private SuperRelativeLayout rootView;

    private TextView cardAccountNumberTv;
    private TextView associatedChequingAccountTv;
    private TextView currentCardAccountLimitTv;
    private EbkEditTextView amountLimitCetv;
    private TextView cardLimitAmountCurrencyLabelTv;

    private List<Card> listCards;

    private String accountNumber;

    private ProductInfo selectedProduct;
    private String previousLimit;
    private String previousLimitFormatted;

    private ResponseManagerResult<List<Card>> getCreditCardsResult;
    private SchedulingFragment.SchedulingFormData schedulingFormData;
    private SchedulingFragment schedulingFragment;

    public static ChangeCreditCardLimitStep1Fragment newInstance() {
        return new ChangeCreditCardLimitStep1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be the manager fragment, since this cast fails for any other parent
        // type.
        managerFragment = (ChangeCreditCardLimitTransactionManagerFragment) getParentFragment();
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
            managerFragment.setProductChooserInterface(this);
        }
        // A retained instance keeps the loaded cards, the selection and the stored callback when
        // the activity is recreated, and onCreate does not run again, so the card request is not
        // sent twice.
        setRetainInstance(true);

        // The product number found here becomes the first argument of the chooser's page args once
        // the cards load.
        PageData pageData = managerFragment.getApplicationPage().getPageData();
        if (pageData != null) {
            accountNumber = pageData.getSelectedProductNumber();
        }

        // The request starts before any view exists; its success handler only touches the child
        // fragment manager, not the labels.
        getInitialData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_change_credit_card_limit_step_1, container, false);
        initializeElementsFromUI();
        return rootView;
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> periodicityList) {
        // Scheduling is offered only when the manager allows it and a periodicity list was given;
        // each picker item is the description of one periodicity, kept in list order.
        if (managerFragment.allowSchedule() && periodicityList != null) {
            ArrayList<PickerAdapterItem> periodicityStringList = new ArrayList<>();

            for (int i = 0; i < periodicityList.size(); i++) {
                periodicityStringList.add(new PickerAdapterItem(periodicityList.get(i).getDescription()));
            }

            // This is the only place here that makes the scheduling frame visible.
            rootView.findViewById(R.id.scheduling_frame).setVisibility(View.VISIBLE);
            schedulingFragment = SchedulingFragment.newInstance(periodicityStringList);
            // Using replace means a second call swaps the scheduling fragment instead of adding
            // another one.
            getChildFragmentManager().beginTransaction().replace(R.id.scheduling_frame, schedulingFragment).commit();
        }
    }

    @Override
    public void onProductSelected(Object obj) {
        // The cast assumes the chooser always reports a ProductInfo.
        selectedProduct = (ProductInfo) obj;

        cardAccountNumberTv.setText(selectedProduct.getRelatedAccount());

        // If the cards have not loaded yet, only the related account label is set. Otherwise the
        // first card whose card number equals the product id fills the other labels.
        if (listCards != null) {
            for (Card card : listCards) {
                if (selectedProduct.getId().equals(card.getCardNumber())) {
                    associatedChequingAccountTv.setText(card.getCurrentAccountNumber());

                    previousLimit = card.getCreditLimit();
                    // For a limit of "1500" the number 1500.0 is formatted with the card's
                    // currency; if the limit is missing or not numeric, the previous formatted
                    // value stays in place.
                    try {
                        previousLimitFormatted = CurrencyUtils.formatCurrencyWithPattern(card.getCurrency(), Double.parseDouble(previousLimit));
                    } catch (NullPointerException | NumberFormatException ignored) {}
                    currentCardAccountLimitTv.setText(previousLimitFormatted);

                    cardLimitAmountCurrencyLabelTv.setText(card.getCurrency());
                    break;
                }
            }
        }
    }

    private void getInitialData() {
        // The callback is kept in a field so the retry button can resend the same request with the
        // same handler.
        getCreditCardsResult = onGetListCardsTransactionResult();
        managerFragment.getCreditCards(COMPONENT_TAG, getCreditCardsResult);
    }

    private void initializeElementsFromUI() {
        SuperRelativeLayout super_rl_container = rootView.findViewById(R.id.super_rl_container);

        cardAccountNumberTv = rootView.findViewById(R.id.card_account_number_tv);
        associatedChequingAccountTv = rootView.findViewById(R.id.associated_chequing_account_tv);
        currentCardAccountLimitTv = rootView.findViewById(R.id.current_card_account_limit_tv);
        amountLimitCetv = rootView.findViewById(R.id.card_limit_amount_cetv);
        // The new limit must be strictly greater than 0.0; for example, 0 or -5 fails
        // validateText.
        NumberValidationConstraint numberValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0.0, null);

        ArrayList<ValidatorConstraint> validatorConstraints = new ArrayList<>();
        validatorConstraints.add(numberValidationConstraint);

        amountLimitCetv.setGenericValidator(new GenericValidator(validatorConstraints));

        cardLimitAmountCurrencyLabelTv = rootView.findViewById(R.id.card_limit_amount_currency_label_tv);

        EbkButton confirmButton = rootView.findViewById(R.id.change_credit_card_limit_confirm_bt);
        confirmButton.setOnClickListener(confirmChangesClickEventListener);

        rootView.hideLoadingView();
        if (super_rl_container != null) {
            super_rl_container.hideLoadingView();
        }
    }


    /**
     * The success handler copies the cards and builds the chooser; the failure handler offers a
     * retry or a return to root.
     */
    private ResponseManagerResult<List<Card>> onGetListCardsTransactionResult() {
        return new ResponseManagerResult<List<Card>>() {

            @Override
            public void onInterfaceResultSuccess(List<Card> listResultCards) {

                // The result is copied, so onProductSelected reads this fragment's own list.
                listCards = new ArrayList<>(listResultCards);

                ArrayList<Integer> productTypeIds = new ArrayList<>();
                productTypeIds.add(1);

                // Passes the preselected account number, the manager's transaction id and the "my
                // cards" title to the chooser.
                ProductChooserPickerPageArgs pickerPageArgs = new ProductChooserPickerPageArgs(accountNumber, 2, productTypeIds,
                        managerFragment.getTransactionId(), getResources().getString(R.string.product_chooser_my_cards), true, null);

                ProductChooserPicker creditChooser = ProductChooserPicker.newInstance();
                creditChooser.setPageArgs(pickerPageArgs);
                // This fragment is set as the chooser's interface, so it receives the chooser's
                // selection callback.
                creditChooser.setProductChooserInterface(ChangeCreditCardLimitStep1Fragment.this);
                getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, creditChooser).commit();

            }

            @Override
            public void onInterfaceResultFailed(String msg, ErrorObj error) {
                // Retry sends the same tagged request again, so its outcome comes back through
                // this same callback.
                EbkAlertButtonClickInterface retryOnClickListener = () -> managerFragment.getCreditCards(COMPONENT_TAG, getCreditCardsResult);

                EbkAlertButtonClickInterface cancelTransactionOnClickListener = () -> navigateToRoot();

                showAlertWithTwoButtons(null, msg,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryOnClickListener),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), cancelTransactionOnClickListener),
                        EbkAlertView.AlertType.ERROR.id(), true);
            }
        };
    }

    @Override
    public void fillWithData(ChangeCreditCardLimitInput transactionInput) {
    }

    private View.OnClickListener confirmChangesClickEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Validation runs before the product check, so field errors appear even when no card
            // is chosen; either failure shows the top warning.
            if (validateCommonFields() && selectedProduct != null) {
                // The typed text becomes the new limit, and the raw unformatted previous limit
                // goes along with it.
                ChangeCreditCardLimitInput transactionInput = new ChangeCreditCardLimitInput(selectedProduct.getId(),
                        amountLimitCetv.getText(), previousLimit, selectedProduct.getCurrency());
                transactionInput.setAccountNumber(selectedProduct.getNumber());

                // This stays empty when there is no scheduling section or it returns no form data.
                String schedulePeriodicityMessage = "";
                if (schedulingFragment != null) {
                    schedulingFormData = schedulingFragment.getFormData();
                    if (schedulingFormData != null) {
                        String scheduleId = null;
                        String scheduleDescription = null;

                        // Each lookup is guarded on its own, so an out-of-range position leaves
                        // the id or description null while the schedule input is still built.
                        try {
                            scheduleId = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getEntityId();
                        } catch (Exception ignored) {
                        }

                        try {
                            scheduleDescription = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getDescription();
                        } catch (Exception ignored) {
                        }
                        schedulePeriodicityMessage = scheduleDescription;

                        ScheduleInput scheduleInput = new ScheduleInput(scheduleId, scheduleDescription,
                                ScheduleInput.ScheduleType.fromId(schedulingFormData.getTypePosition() + 1), schedulingFormData.isPermanent(),
                                DateUtils.convertDisplayStartDateToServer(schedulingFormData.getStartDate()),
                                DateUtils.convertDisplayStartDateToServer(schedulingFormData.getEndDate()),
                                schedulingFormData.getNumberOfTimes());

                        transactionInput.setScheduleInput(scheduleInput);
                    }
                }

                // When the inherited availability flag is false, the click ends here and nothing
                // is handed to the manager.
                if (isTransactionAvailable) {
                    TransactionWorkflowObject transactionWorkflowObject =
                            TransactionWorkflowObject.buildChangeCreditLimitObject(transactionInput,
                                    generateDetailsList(transactionInput, schedulePeriodicityMessage),
                                    getResources().getString(R.string.main_menu_cards_change_credit_limit), R.drawable.ic_tr_card_limit);

                    // The input goes to the presenter and the workflow object goes to the manager
                    // before nextPage, so the next step finds both already set.
                    managerFragment.getTransactionWorkflowPresenter().setTransactionInput(transactionInput);
                    managerFragment.setTransactionWorkflowObject(transactionWorkflowObject);
                    managerFragment.nextPage();
                }
            } else {
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            }
        }
    };

    /**
     * Earlier errors are cleared first, so only the current failures are shown.
     */
    private boolean validateCommonFields() {
        amountLimitCetv.hideErrorMessage();

        if (schedulingFragment != null) {
            schedulingFragment.frequencyPicker.hideError();
            schedulingFragment.transactionEndOptionsPicker.hideError();
            schedulingFragment.numberOfTransfersCETV.hideErrorMessage();
            schedulingFragment.endDatePicker.hideError();
        }

        boolean commitTransaction = amountLimitCetv.validateText();

        if (schedulingFragment != null) {
            // validateFields is evaluated before the amount result, so scheduling errors are shown
            // even when the amount already failed.
            commitTransaction = schedulingFragment.validateFields() && commitTransaction;
        }

        return commitTransaction;
    }

    /**
     * Builds the summary rows for the next step: the chosen card with its masked number, the
     * current limit, and any schedule rows.
     */
    private ArrayList<Object> generateDetailsList(ChangeCreditCardLimitInput transactionInput, String periodicityDescription) {
        ArrayList<Object> list = new ArrayList<>();

        if (!TextUtils.isEmpty(transactionInput.getCardNumber())) {
            String maskedAccountNumber = FormatterClass.formatStringToMaskedCardNumber(transactionInput.getCardNumber());
            list.add(new ObjectDetailValue(getResources().getString(R.string.cards_selected_card),
                    selectedProduct.getName() + " - " + maskedAccountNumber));
        }

        if (!TextUtils.isEmpty(previousLimit)) {
            // The raw previousLimit string is shown here, not the currency-formatted one used in
            // the label.
            list.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_change_limit_current_limit),
                    previousLimit));
        }

        if (schedulingFragment != null) {
            // This reuses the form data saved during the confirm click, so it must be called after
            // that data is read.
            List<Object> schedule = getScheduleDetailsList(schedulingFormData, periodicityDescription, ScheduleTransactionType.Transfer);
            if (schedule != null) {
                list.addAll(schedule);
            }
        }

        return list;
    }
}
