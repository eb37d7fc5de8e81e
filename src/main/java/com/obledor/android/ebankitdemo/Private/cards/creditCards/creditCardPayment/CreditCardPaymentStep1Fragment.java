/*
 * First step of a credit card payment: it loads the user's cards through its parent manager
 * fragment and shows a product chooser for them. Picking a card fills in the related account, the
 * associated current account and the currency label. On confirm it checks the amount, builds an
 * optional schedule, and hands the payment input and a details list to the manager before moving
 * to the next page. Almost every step goes through the parent fetched in onCreate without a null
 * check, so the fragment works only when nested in a CreditCardPaymentManagerFragment.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards.creditCardPayment;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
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
import android.widget.Button;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.creditCards.payments.CreditCardPaymentInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.cards.Card;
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
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.List;

public class CreditCardPaymentStep1Fragment extends BaseTransactionStep1Fragment<CreditCardPaymentInput> implements ProductChooserInterface {
    /**
     * The class hash code tags every getCreditCards request made by this fragment, both the first
     * load and the retry.
     */
    private static final Integer COMPONENT_TAG = CreditCardPaymentStep1Fragment.class.hashCode();

    private SuperRelativeLayout rootView;
    private CreditCardPaymentManagerFragment creditCardPaymentManagerFragment;
    /**
     * Preselected product number taken from the page data; it stays null when there is no page
     * data and is passed as the first chooser argument.
     */
    private String accountNumber;
    private SchedulingFragment schedulingFragment;
    private TextView cardAccountNumberTv;
    private TextView associatedChequingAccountTv;
    private EbkEditTextView paymentAmountCetv;
    private TextView cardPaymentAmountCurrencyLabelTv;
    /**
     * Current account of the card matched in onProductSelected; it keeps its earlier value when a
     * selection matches no loaded card.
     */
    private String associatedCurrentAccount;
    /**
     * Stays null until the chooser reports a selection, and confirm refuses to proceed while it is
     * null.
     */
    private ProductInfo selectedProduct;
    /**
     * Copy of the loaded cards; it stays null until the load succeeds, so a selection made before
     * that leaves the account and currency labels unset.
     */
    private ArrayList<Card> listCards;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance is not destroyed on configuration changes, so the loaded cards, the
        // selection and the pending request callback survive rotation.
        setRetainInstance(true);
        // Registering as base view and chooser interface lets the manager route loading and
        // product-selection callbacks back to this fragment.
        creditCardPaymentManagerFragment = (CreditCardPaymentManagerFragment) CreditCardPaymentStep1Fragment.this.getParentFragment();
        if (creditCardPaymentManagerFragment != null) {
            creditCardPaymentManagerFragment.setBaseView(this);
            creditCardPaymentManagerFragment.setProductChooserInterface(this);
            PageData pageData = creditCardPaymentManagerFragment.getApplicationPage().getPageData();
            if (pageData != null) {
                accountNumber = pageData.getSelectedProductNumber();
            }
        }
        // The request starts in onCreate, before any view exists; its success handler only touches
        // the child fragment manager, not rootView.
        requestInitialData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without attaching, and initializeElementsFromUI must run after
        // rootView is set because every lookup goes through it.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_credit_card_payment_step_1, container, false);
        initializeElementsFromUI();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar menu ids are read, extended with the cart action and written back, and only
        // then is the menu refreshed, so the refresh sees the new list.
        List<Integer> listMenuIds = creditCardPaymentManagerFragment.getApplicationPage().getToolbarPageConfigs().getListMenuIds();
        listMenuIds.add(R.id.action_cart);
        creditCardPaymentManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(listMenuIds);
        updateToolbarMenuForExistingFragment();
    }

    @Override
    public void fillWithData(CreditCardPaymentInput transactionObjectObjectForTransfer) {

    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> periodicityList) {
        // Scheduling appears only when the manager allows it and a periodicity list is given; each
        // description becomes one picker item in the same order, and the confirm handler looks up
        // the picked position in getPeriodicityList().
        if (creditCardPaymentManagerFragment.allowSchedule() && periodicityList != null) {
            ArrayList<PickerAdapterItem> pickerAdapterItems = new ArrayList<>();
            for (int i = 0; i < periodicityList.size(); i++) {
                pickerAdapterItems.add(new PickerAdapterItem(periodicityList.get(i).getDescription()));
            }
            rootView.findViewById(R.id.scheduling_frame).setVisibility(View.VISIBLE);
            schedulingFragment = SchedulingFragment.newInstance(pickerAdapterItems);
            // replace swaps out any scheduling fragment added by an earlier call, and onClick uses
            // the non-null schedulingFragment as the sign that scheduling is on.
            getChildFragmentManager().beginTransaction().replace(R.id.scheduling_frame, schedulingFragment).commit();
        }
    }

    @Override
    public void onProductSelected(Object object) {
        // The chooser is expected to pass a ProductInfo; the related account label is set even
        // when the cards have not loaded yet.
        selectedProduct = (ProductInfo) object;
        cardAccountNumberTv.setText(selectedProduct.getRelatedAccount());
        if (listCards != null) {
            // The selected product id is compared with each card number, and the loop does not
            // break, so with two cards sharing a number the last one sets the account and
            // currency.
            for (Card c : listCards) {
                if (selectedProduct.getId().equals(c.getCardNumber())) {
                    associatedCurrentAccount = c.getCurrentAccountNumber();
                    associatedChequingAccountTv.setText(associatedCurrentAccount);
                    cardPaymentAmountCurrencyLabelTv.setText(c.getCurrency());
                }
            }
        }
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    private void requestInitialData() {
        creditCardPaymentManagerFragment.getCreditCards(COMPONENT_TAG, false, creditCardsResult);
    }

    private void initializeElementsFromUI() {
        cardAccountNumberTv = rootView.findViewById(R.id.card_account_number_tv);
        associatedChequingAccountTv = rootView.findViewById(R.id.associated_chequing_account_tv);
        paymentAmountCetv = rootView.findViewById(R.id.card_payment_amount_cetv);
        // The amount must be greater than 0.0: "0" and "-5" fail, "12.5" passes.
        NumberValidationConstraint numberValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0.0, null);
        ArrayList<ValidatorConstraint> listConstraints = new ArrayList<>();
        listConstraints.add(numberValidationConstraint);
        GenericValidator paymentAmountGenericValidator = new GenericValidator(listConstraints);
        paymentAmountCetv.setGenericValidator(paymentAmountGenericValidator);
        cardPaymentAmountCurrencyLabelTv = rootView.findViewById(R.id.card_payment_amount_currency_label_tv);
        Button confirmChangesBt = rootView.findViewById(R.id.credit_card_payment_confirm_bt);
        // The listener is a field initialised at construction, so it is already set when the view
        // is built.
        confirmChangesBt.setOnClickListener(confirmChangesClickEventListener);
    }

    private ResponseManagerResult<List<Card>> creditCardsResult = new ResponseManagerResult<List<Card>>() {
        @Override
        public void onInterfaceResultSuccess(List<Card> result) {
            // The list is copied so that onProductSelected looks up cards in this fragment's own
            // list.
            listCards = new ArrayList<>(result);
            Integer creditCardCategory = 2;
            // The chooser gets the preselected number, the manager's transaction id and the "my
            // cards" title from resources.
            ProductChooserPickerPageArgs productChooserPickerPageArgs = new ProductChooserPickerPageArgs(accountNumber, creditCardCategory, null, creditCardPaymentManagerFragment.getTransactionId(), getResources().getString(R.string.product_chooser_my_cards), true, null);
            ProductChooserPicker myCardsProductChooserPicker = ProductChooserPicker.newInstance();
            myCardsProductChooserPicker.setPageArgs(productChooserPickerPageArgs);
            // The picker calls back into onProductSelected on this fragment when the user picks a
            // card.
            myCardsProductChooserPicker.setProductChooserInterface(CreditCardPaymentStep1Fragment.this);
            getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, myCardsProductChooserPicker).commit();
        }

        @Override
        public void onInterfaceResultFailed(String message, ErrorObj error) {
            // Retry repeats the request with true as the second argument (the first load used
            // false) and reuses the same callback, so a new failure shows this alert again; go
            // back leaves for the root page.
            EbkAlertButtonClickInterface retryClickListener = () -> creditCardPaymentManagerFragment.getCreditCards(COMPONENT_TAG, true, creditCardsResult);
            EbkAlertButtonClickInterface goBackClickListener = () -> navigateToRoot();
            showAlertWithTwoButtons(null, message, new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClickListener), new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClickListener), EbkAlertView.AlertType.ERROR.id(), true);
        }
    };

    private boolean validateCommonFields() {
        // Any old error is cleared first, so a message from an earlier failed attempt is not left
        // on screen after a valid entry.
        cleanAmountError();
        return paymentAmountCetv.validateText();
    }

    private void cleanAmountError() { paymentAmountCetv.hideErrorMessage(); }

    /**
     * Rows are added in a fixed order: the selected card as its name plus the masked number, the
     * card account number, the associated current account, then the schedule rows. Each row is
     * skipped when its value is empty, and the card row is also skipped when the fragment has no
     * activity.
     */
    private ArrayList<Object> generateDetailsList(String destinationCardNumber, String cardAccountNumber, String associatedCurrentAccount, String scheduleDescription, SchedulingFragment.SchedulingFormData formData) {
        ArrayList<Object> detailsList = new ArrayList<>();
        if (!TextUtils.isEmpty(destinationCardNumber)) {
            if (getActivity() != null)
                detailsList.add(new ObjectDetailValue(getActivity().getString(R.string.cards_selected_card), selectedProduct.getName() + " - " + FormatterClass.formatStringToMaskedCardNumber(destinationCardNumber)));
        }
        if (!TextUtils.isEmpty(cardAccountNumber)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_payment_number), cardAccountNumber));
        }
        if (!TextUtils.isEmpty(associatedCurrentAccount)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_payment_associated_current_account), associatedCurrentAccount));
        }
        if (schedulingFragment != null) {
            // Schedule rows are built only when scheduling was shown, and a null result from
            // getScheduleDetailsList adds nothing.
            ArrayList<Object> scheduleDetailsList = getScheduleDetailsList(formData, scheduleDescription, BaseTransactionStep1Fragment.ScheduleTransactionType.Transfer);
            if (scheduleDetailsList != null)
                detailsList.addAll(scheduleDetailsList);
        }
        return detailsList;
    }

    private View.OnClickListener confirmChangesClickEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both a valid amount and a selected card are required; if either is missing, the
            // warning below is shown and nothing is sent.
            if (validateCommonFields() && selectedProduct != null) {
                // The description stays "" when there is no schedule, and becomes null when the
                // periodicity lookup below throws.
                String scheduleDescription = "";
                ScheduleInput schedule = null;
                SchedulingFragment.SchedulingFormData formData = null;
                if (schedulingFragment != null) {
                    formData = schedulingFragment.getFormData();
                    if (formData != null) {
                        String periodicityItemId = null;
                        try {
                            // Any exception from the lookup, such as a position outside the list,
                            // leaves the periodicity id null rather than stopping the payment.
                            periodicityItemId = getPeriodicityList().get(formData.getPeriodicityPosition()).getEntityId();
                        } catch (Exception ignored) {
                        }
                        try {
                            scheduleDescription = getPeriodicityList().get(formData.getPeriodicityPosition()).getDescription();
                        } catch (Exception ignored) {
                            scheduleDescription = null;
                        }
                        // The type position is zero-based, so picker position 0 maps to
                        // ScheduleType id 1, and start and end dates are turned from display
                        // format into server format.
                        schedule = new ScheduleInput(periodicityItemId, scheduleDescription, ScheduleInput.ScheduleType.fromId(formData.getTypePosition() + 1), formData.isPermanent(), DateUtils.convertDisplayStartDateToServer(formData.getStartDate()), DateUtils.convertDisplayStartDateToServer(formData.getEndDate()), formData.getNumberOfTimes());
                    }
                }
                // The selected product id (the card number) is passed as both the first and third
                // argument, and the amount is passed as the raw text of the amount field.
                creditCardPaymentManagerFragment.setCreditCardPayment(selectedProduct.getId(), associatedCurrentAccount, selectedProduct.getId(), paymentAmountCetv.getText(), selectedProduct.getCurrency(), schedule);
                // The card account row uses the text currently shown in cardAccountNumberTv, which
                // is the product's related account set on selection.
                ArrayList<Object> detailsList = generateDetailsList(selectedProduct.getId(), cardAccountNumberTv.getText().toString(), associatedCurrentAccount, scheduleDescription, formData);
                // The workflow object carries the transaction id, the raw amount text, the
                // currency, the details rows, a title and an icon.
                TransactionWorkflowObject transfersTransactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(creditCardPaymentManagerFragment.getTransactionId(), paymentAmountCetv.getText(), selectedProduct.getCurrency(), detailsList, null, getResources().getString(R.string.main_menu_cards_card_payment), R.drawable.ic_tr_card_pay);
                // It is stored on the manager before nextPage(), so it is already in place when
                // the next page opens.
                creditCardPaymentManagerFragment.setTransactionWorkflowObject(transfersTransactionWorkflowObject);
                creditCardPaymentManagerFragment.nextPage();
            } else {
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            }
        }
    };

}
