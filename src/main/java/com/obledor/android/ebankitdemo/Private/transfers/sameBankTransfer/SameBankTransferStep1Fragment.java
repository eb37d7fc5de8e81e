/*
 * Runs the first step of a same-bank transfer form: an origin account chosen through a product
 * chooser, then a destination account, an amount, a description, an optional email and an optional
 * schedule. onCreate registers the fragment with its parent manager fragment and reads prefill
 * values (origin account, QR-code data, amount) from the page data before onCreateView builds and
 * prefills the fields, so that order must hold. A favourite can later refill the form through
 * fillWithData or clear it through removeFavourite. On confirm, the listener validates every field
 * and hands a SameBankTransferInput plus a TransactionWorkflowObject to the manager fragment,
 * which then moves to the next page.
 */
package com.obledor.android.ebankitdemo.Private.transfers.sameBankTransfer;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringFormatRegexValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.scheduling.SchedulingFragment;
import android.obledor.com.uicomponents.utils.EbkStringUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.input.transfers.SameBankTransferInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPicker;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPickerPageArgs;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.objects.sameBankTransfer.SameBankQrCodeObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Implements ProductChooserInterface so the ProductChooserPicker created in initiateProductChooser
 * can report the chosen origin account through onProductSelected.
 */
public class SameBankTransferStep1Fragment extends BaseTransactionStep1Fragment<SameBankTransferInput> implements ProductChooserInterface {

    /**
     * Key in the page data's other-data map under which onCreate looks for a SameBankQrCodeObject
     * used to prefill description, amount and destination account.
     */
    public static final String QRCODE_OBJECT_TRANSFER = "qrcodeObject";

    /**
     * Assigned only in onProductSelected and null until the picker reports a choice;
     * validateAllFields fails while it is null, and the confirm listener reads its number, branch,
     * currency and name.
     */
    private ProductInfo selectedProduct;
    private ProductChooserPicker productChooserPicker;
    private transient EbkEditTextView sameBankTransferAmountCetv;
    private transient EbkEditTextView sameBankTransferDescriptionCetv;
    private transient EbkEditTextView sameBankTransferEmailCetv;
    private transient EbkEditTextView sameBankTransferAccountCetv;
    private transient TextView sameBankTransferCurrencyTv;
    /**
     * Origin account number passed to the picker as its preselection; it comes from the page data,
     * a favourite's transfer input or the most recently picked product.
     */
    private String accountNumber;
    private transient SchedulingFragment schedulingFragment;
    /**
     * Filled by the confirm listener just before generateDetailsList reads it, so the schedule
     * rows reflect the form at confirm time.
     */
    private SchedulingFragment.SchedulingFormData schedulingFormData;
    private SameBankTransferManagerFragment sameBankTransferManagerFragment;
    /**
     * Decides whether onCreateView builds the chooser at once, whether showLoading shows the
     * overlay, and which favourite id goes into the workflow object.
     */
    private FavouriteInput selectedFavourite;
    /**
     * Set by fillWithData and cleared by removeFavourite; the private fillWithData does nothing
     * while it is null.
     */
    private SameBankTransferInput initialTransferData;
    private SuperRelativeLayout superRelativeLayoutView;
    private SameBankQrCodeObject sameBankQrCodeObject;
    /**
     * Amount read from the page data under the "amountToTransfer" key, written into the amount
     * field by formatAmountCETView.
     */
    private String amountToTransfer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The manager fragment is the parent and receives this fragment as its base view and
        // product chooser callback, so its later calls reach the methods below.
        sameBankTransferManagerFragment = (SameBankTransferManagerFragment) getParentFragment();
        if (sameBankTransferManagerFragment != null) {
            sameBankTransferManagerFragment.setBaseView(this);
            sameBankTransferManagerFragment.setProductChooserInterface(this);
        }

        formatToolbarIcons();

        // Keeps this instance across configuration changes, so fields such as selectedProduct and
        // selectedFavourite survive while the views are rebuilt in onCreateView.
        setRetainInstance(true);

        // A favourite already held by the workflow presenter is adopted, so onCreateView can hold
        // back the chooser until fillWithData supplies the favourite's account.
        if (sameBankTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite() != null) {
            selectedFavourite = sameBankTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite();
        }

        PageData pageData = sameBankTransferManagerFragment.getApplicationPage().getPageData();
        if (pageData != null) {
            HashMap<String, Object> others = pageData.getOtherData();
            // The operation's account number is preferred, and the page's selected product number
            // is the fallback.
            if (pageData.getOperation() != null && pageData.getOperation().getAccountNumber() != null) {
                accountNumber = pageData.getOperation().getAccountNumber();
            } else {
                accountNumber = pageData.getSelectedProductNumber();
            }
            if (others != null) {
                // Both values are cast directly, so a value of another type stored under either
                // key would throw ClassCastException here.
                sameBankQrCodeObject = (SameBankQrCodeObject) others.get(QRCODE_OBJECT_TRANSFER);
                amountToTransfer = (String) others.get("amountToTransfer");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        superRelativeLayoutView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_same_bank_transfer_step_1, container, false);

        // The chooser is built now unless a favourite is set without an account number; in that
        // case fillWithData builds it once the favourite's account is known.
        if (accountNumber != null || selectedFavourite == null) {
            initiateProductChooser();
        }

        // Must run before the QR prefill below, because it assigns the field references that
        // prefill uses.
        initializeElementsFromUI();

        // QR values are written after initializeElementsFromUI, so the QR amount replaces any
        // amountToTransfer already set by formatAmountCETView.
        if(sameBankQrCodeObject != null){
            sameBankTransferDescriptionCetv.setText(sameBankQrCodeObject.getData().getPaymentDescription());
            sameBankTransferAmountCetv.setText(sameBankQrCodeObject.getData().getPaymentAmount());
            sameBankTransferAccountCetv.setText(sameBankQrCodeObject.getData().getAccountNumber());
        }

        // The base class's return value is ignored; the layout inflated above is what the fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState);

        return superRelativeLayoutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the page data once the view is gone, so later reads of the application page's
        // data return null instead of this transfer's prefill values.
        sameBankTransferManagerFragment.getApplicationPage().setPageData(null);
    }

    @Override
    public void onProductSelected(Object object) {
        // The picker is expected to pass a ProductInfo; any other type would throw
        // ClassCastException.
        selectedProduct = (ProductInfo) object;
        accountNumber = selectedProduct.getNumber();

        String currency = selectedProduct.getCurrency();
        sameBankTransferCurrencyTv.setText(currency);

        //set amount currency
        sameBankTransferAmountCetv.setCurrency(currency);
        // The amount field is reformatted with the decimal format of the chosen account's
        // currency, and refreshUI applies the change.
        sameBankTransferAmountCetv.setDecimalFormat(GlobalizationAmountUtils.getDecimalFormat(currency, true));
        sameBankTransferAmountCetv.refreshUI();

        // Flags the destination field when its exact text equals the newly chosen origin number,
        // the same check the focus listener makes.
        if (selectedProduct.getNumber().equals(sameBankTransferAccountCetv.getText())) {
            sameBankTransferAccountCetv.showErrorMessage();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The overlay is shown only when a favourite is selected, while hideLoading hides it in
        // every case.
        if (selectedFavourite != null) {
            superRelativeLayoutView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        superRelativeLayoutView.hideLoadingView();
    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {
        super.onFavouriteSelect(favourite);
        // Wraps the picked Favourite in a FavouriteInput so its id can be read in the confirm
        // listener.
        selectedFavourite = new FavouriteInput(favourite);
    }

    @Override
    public void fillWithData(SameBankTransferInput transferInput) {
        // Stores the favourite's transfer data and its account number, then delegates to the
        // private fillWithData, which rebuilds the chooser with that account.
        initialTransferData = transferInput;
        accountNumber = transferInput.getAccountNumber();

        if (sameBankTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite() != null) {
            selectedFavourite = sameBankTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite();
        }

        fillWithData();
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> favouritePeriodicityList) {
        // Scheduling appears only when the manager allows it and a list is supplied; an empty list
        // still shows the frame with no periodicity items.
        if (sameBankTransferManagerFragment.allowSchedule() && favouritePeriodicityList != null) {
            ArrayList<PickerAdapterItem> pickerAdapterItems = new ArrayList<>();
            for (int i = 0; i < favouritePeriodicityList.size(); i++) {
                // Each item's description becomes one picker entry; the confirm listener later
                // reads the chosen position back from getPeriodicityList().
                pickerAdapterItems.add(new PickerAdapterItem(favouritePeriodicityList.get(i).getDescription()));
            }
            superRelativeLayoutView.findViewById(R.id.scheduling_frame).setVisibility(View.VISIBLE);
            schedulingFragment = SchedulingFragment.newInstance(pickerAdapterItems);
            // replace swaps out any earlier SchedulingFragment, so repeated calls leave only one
            // in the frame.
            getChildFragmentManager().beginTransaction().replace(R.id.scheduling_frame, schedulingFragment).commit();
        }
    }

    @Override
    public void removeFavourite() {
        super.removeFavourite();
        // Drops the favourite's data and empties every field so the form returns to manual entry;
        // the chooser is then rebuilt with the current accountNumber.
        initialTransferData = null;
        sameBankTransferAmountCetv.setText("");
        sameBankTransferAccountCetv.setText("");
        sameBankTransferEmailCetv.setText("");
        sameBankTransferDescriptionCetv.setText("");
        changeToolbarItemVisibility(true);
        if (schedulingFragment != null) {
            schedulingFragment.resetUISettings();
        }
        initiateProductChooser();
    }

    private void initiateProductChooser() {
        // Hides any loading overlay before the picker is replaced.
        hideLoading();
        ArrayList<Integer> listInt = new ArrayList<>();
        listInt.add(1);
        // Uses the current accountNumber as the preselected account, the manager's transaction id
        // and the "choose account" title.
        ProductChooserPickerPageArgs productChooserPickerPageArgs = new ProductChooserPickerPageArgs(accountNumber, 18, listInt, sameBankTransferManagerFragment.getTransactionId(), getResources().getString(R.string.transfers_choose_account), true, null);
        productChooserPicker = ProductChooserPicker.newInstance();
        productChooserPicker.setPageArgs(productChooserPickerPageArgs);
        productChooserPicker.setProductChooserInterface(this);

        // replace ensures the chooser frame never holds two pickers after repeated calls.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, productChooserPicker).commit();
    }

    /**
     * Builds the confirmation rows in this order: origin, destination, description, schedule rows,
     * email; rows whose value is empty are skipped.
     */
    private ArrayList<Object> generateDetailsList(String fromAccountNumber,
                                                  String frequencyText,
                                                  String originAccountNumber,
                                                  String destinationAccountNumber,
                                                  String description,
                                                  String senderEmail) {
        ArrayList<Object> obj = new ArrayList<>();
        if (!TextUtils.isEmpty(originAccountNumber)) {
            // The caller passes the product name as fromAccountNumber, so origin "123" with name
            // "Main" gives "123 - Main".
            obj.add(new ObjectDetailValue(getResources().getString(R.string.transactions_confirmation_origin_account), originAccountNumber + " - " + fromAccountNumber));
        }
        if (!TextUtils.isEmpty(destinationAccountNumber)) {
            obj.add(new ObjectDetailValue(getResources().getString(R.string.transfers_destination_account), destinationAccountNumber));
        }
        if (!TextUtils.isEmpty(description)) {
            obj.add(new ObjectDetailValue(getResources().getString(R.string.general_description), description));
        }
        // Schedule rows are added only when a scheduling fragment exists; they use the form data
        // captured in the confirm listener.
        if (schedulingFragment != null) {
            ArrayList<Object> detailScheduledList = getScheduleDetailsList(schedulingFormData, frequencyText, ScheduleTransactionType.Transfer);
            if (detailScheduledList != null) {
                obj.addAll(detailScheduledList);
            }
        }
        if (!TextUtils.isEmpty(senderEmail)) {
            obj.add(new ObjectDetailValue(getResources().getString(R.string.general_email), senderEmail));
        }

        return obj;
    }

    //------------------------------------------ PRIVATE METHODS AND INTERFACES --------------------------------------------------------//

    /**
     * Initializes the form fields and the confirm button
     */
    private void initializeElementsFromUI() {
        // IBAN/ACCOUNT
        formatAccountCETView();

        // AMOUNT
        formatAmountCETView();

        sameBankTransferCurrencyTv = superRelativeLayoutView.findViewById(R.id.same_bank_transfer_currency_tv);

        // DESCRIPTION
        formatDescriptionCETView();

        // EMAIL
        formatEmailCETView();

        EbkButton confirmTransferButton = superRelativeLayoutView.findViewById(R.id.same_bank_transfer_confirm_bt);
        confirmTransferButton.setOnClickListener(getConfirmTransferClickEventListener(confirmTransferButton));
    }

    private View.OnClickListener getConfirmTransferClickEventListener(EbkButton confirmTransferButton) {
        return event -> {
            // Disabling blocks repeated taps; the button is re-enabled on validation failure or
            // after nextPage is called.
            confirmTransferButton.disable();

            boolean hasError;
            String frequencyText = "";
            String favouriteId = "";
            if (selectedFavourite != null) {
                favouriteId = selectedFavourite.getiD();
            }
            // Spaces are removed from the destination, so "1234 5678" becomes "12345678" for both
            // the input and the details list.
            String destinationIban = sameBankTransferAccountCetv.getText().replace(" ", "");

            //confirm data
            if (validateAllFields()) {
                hasError = false;

                // The amount text is turned into a double using the field's decimal format, and
                // String.valueOf writes it in plain Java notation, for example 1234.5 as "1234.5".
                SameBankTransferInput sameBankTransferInput = new SameBankTransferInput(
                        selectedProduct.getNumber(),
                        selectedProduct.getBranchId(),
                        destinationIban,
                        String.valueOf(EbkStringUtils.convertToDouble(sameBankTransferAmountCetv.getText(),
                                sameBankTransferAmountCetv.getDecimalFormat())),
                        selectedProduct.getCurrency(),
                        sameBankTransferDescriptionCetv.getText(),
                        sameBankTransferEmailCetv.getText(),
                        false,
                        null,
                        null);
                // check if we need to add scheduled
                if (schedulingFragment != null) {
                    schedulingFormData = schedulingFragment.getFormData();
                    // Null form data means no schedule is attached; frequencyText then stays "".
                    if (schedulingFormData != null) {
                        // frequencyText is reset to null, so if the position lookup below fails it
                        // stays null when passed to generateDetailsList.
                        frequencyText = null;
                        String periodicityId = null;
                        try {
                            // A position outside the periodicity list is caught, which leaves
                            // periodicityId null.
                            periodicityId = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getEntityId();
                        } catch (Exception ex) {
                        }

                        try {
                            frequencyText = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getDescription();
                        } catch (Exception ex) {
                        }

                        // The schedule type picker position is zero-based, while ScheduleInput ids
                        // start at 1: position 0 maps to id 1.
                        ScheduleInput scheduleDataInput = new ScheduleInput(periodicityId,
                                frequencyText,
                                ScheduleInput.ScheduleType.fromId(schedulingFormData.getTypePosition() + 1),
                                schedulingFormData.isPermanent(),
                                DateUtils.convertDisplayStartDateToServer(schedulingFormData.getStartDate()),
                                DateUtils.convertDisplayStartDateToServer(schedulingFormData.getEndDate()),
                                schedulingFormData.getNumberOfTimes());
                        sameBankTransferInput.setScheduleInput(scheduleDataInput);
                    }
                }

                // The manager receives the input as soon as validation passes, before the
                // availability check below.
                sameBankTransferManagerFragment.setSameBankTransferInput(sameBankTransferInput);
            } else {
                hasError = true;
                // On failure the fields already show their own errors; this adds a top warning and
                // gives the button back.
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
                confirmTransferButton.enabled();
            }

            // Continues only after a successful validation and when the base class marks the
            // transaction available.
            if (!hasError && isTransactionAvailable) {
                ArrayList<Object> details = generateDetailsList(selectedProduct.getName(), frequencyText, selectedProduct.getNumber(), destinationIban, sameBankTransferDescriptionCetv.getText(), sameBankTransferEmailCetv.getText());
                // The workflow object gets the amount text as displayed, while the transfer input
                // above carries the converted numeric string.
                TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(sameBankTransferManagerFragment.getTransactionId(),
                        sameBankTransferAmountCetv.getText(),
                        selectedProduct.getCurrency(),
                        details,
                        favouriteId,
                        sameBankTransferDescriptionCetv.getText(),
                        R.drawable.ic_tr_transfer_same_bank);

                sameBankTransferManagerFragment.setTransactionWorkflowObject(transactionWorkflowObject);
                // The workflow object must be set before nextPage so the next step can read it.
                sameBankTransferManagerFragment.nextPage();

                confirmTransferButton.enabled();
            }
        };
    }

    /**
     * Format the account cet view
     */
    private void formatAccountCETView() {
        sameBankTransferAccountCetv = superRelativeLayoutView.findViewById(R.id.same_bank_transfer_iban_cetv);
        // On losing focus, the destination is flagged when its text equals the chosen origin
        // account number.
        sameBankTransferAccountCetv.setOnFocusChangeListener((view, b) -> {
            if (!b && selectedProduct != null && selectedProduct.getNumber().equals(sameBankTransferAccountCetv.getText())) {
                sameBankTransferAccountCetv.showErrorMessage();
            }
        });

        // The destination account is required: its length must be greater than 0.
        StringLengthValidationConstraint stringLenghtValidation = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);

        ArrayList<ValidatorConstraint> validatorConstraints = new ArrayList<>();
        validatorConstraints.add(stringLenghtValidation);

        GenericValidator validator = new GenericValidator(validatorConstraints);
        sameBankTransferAccountCetv.setGenericValidator(validator);
        sameBankTransferAccountCetv.refreshUI();
    }

    /**
     * Format the amount cet view
     */
    private void formatAmountCETView() {
        sameBankTransferAmountCetv = superRelativeLayoutView.findViewById(R.id.same_bank_transfer_amount_cetv);
        if (amountToTransfer != null) {
            sameBankTransferAmountCetv.setText(amountToTransfer);
        }
        // The amount must be numerically greater than 0.
        NumberValidationConstraint amountValidator = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0.0, null);

        ArrayList<ValidatorConstraint> amountValidatorConstraints = new ArrayList<>();
        amountValidatorConstraints.add(amountValidator);

        GenericValidator amountGenericValidator = new GenericValidator(amountValidatorConstraints);

        sameBankTransferAmountCetv.setGenericValidator(amountGenericValidator);
        sameBankTransferAmountCetv.refreshUI();
    }

    /**
     * Format the description cet view
     */
    private void formatDescriptionCETView() {
        sameBankTransferDescriptionCetv = superRelativeLayoutView.findViewById(R.id.same_bank_transfer_description_cetv);
        // The description is required: its length must be greater than 0.
        StringLengthValidationConstraint stringLenghtValidation = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);

        ArrayList<ValidatorConstraint> validatorConstraints = new ArrayList<>();
        validatorConstraints.add(stringLenghtValidation);

        GenericValidator validator = new GenericValidator(validatorConstraints);
        sameBankTransferDescriptionCetv.setGenericValidator(validator);
        sameBankTransferDescriptionCetv.refreshUI();
    }

    /**
     * Format the email cet view
     */
    private void formatEmailCETView() {
        sameBankTransferEmailCetv = superRelativeLayoutView.findViewById(R.id.same_bank_transfer_email_origin_cetv);

        StringFormatRegexValidationConstraint stringRegExValidation = new StringFormatRegexValidationConstraint(Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"), getResources().getString(R.string.error_invalid_email));
        StringLengthValidationConstraint stringLenghtValidation = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.Equal, 0, null);
        ValidatorConstraint registerInformationConstraintRegex = new ValidatorConstraint(ValidatorConstraint.ValidationConstraintOperators.OR, stringRegExValidation, stringLenghtValidation, null);

        ArrayList<ValidatorConstraint> registerInformationValidatorConstraintsAlternate = new ArrayList<>();
        registerInformationValidatorConstraintsAlternate.add(registerInformationConstraintRegex);

        GenericValidator registerInformationValidatorAlternate = new GenericValidator(registerInformationValidatorConstraintsAlternate);
        sameBankTransferEmailCetv.setGenericValidator(registerInformationValidatorAlternate);
        sameBankTransferEmailCetv.refreshUI();
    }

    /**
     * validate all fields
     *
     * @return true when every field is valid
     */
    private boolean validateAllFields() {
        // Clears earlier errors first so only the current failures stay visible.
        cleanAllErrors();

        boolean isValid = true;

        // The checks do not stop at the first failure, so every invalid field shows its error at
        // once.
        if (selectedProduct == null) {
            if (productChooserPicker != null) {
                productChooserPicker.setError(true);
            }
            isValid = false;
        }

        if (!sameBankTransferAmountCetv.validateText()) {
            isValid = false;
        }

        if (!sameBankTransferDescriptionCetv.validateText()) {
            isValid = false;
        }

        if (!sameBankTransferAccountCetv.validateText()) {
            isValid = false;
        }

        if (!sameBankTransferEmailCetv.validateText()) {
            isValid = false;
        }

        // Scheduling fields are validated only when scheduling is shown.
        if (schedulingFragment != null && !schedulingFragment.validateFields()) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * Hides all error messages shown on fields
     */
    private void cleanAllErrors() {
        // Clear error on productChooser
        if (productChooserPicker != null) {
            productChooserPicker.setError(false);
        }
        sameBankTransferAccountCetv.hideErrorMessage();
        sameBankTransferAmountCetv.hideErrorMessage();
        sameBankTransferDescriptionCetv.hideErrorMessage();
        sameBankTransferEmailCetv.hideErrorMessage();
        if (schedulingFragment != null) {
            // The scheduling fragment's sub-views are reached directly through its fields to clear
            // their errors.
            schedulingFragment.frequencyPicker.hideError();
            schedulingFragment.transactionEndOptionsPicker.hideError();
            schedulingFragment.numberOfTransfersCETV.hideErrorMessage();
            schedulingFragment.endDatePicker.hideError();
        }
    }

    private void fillWithData() {
        // Runs only after fillWithData(transferInput) has stored data; otherwise nothing changes.
        if (initialTransferData != null) {
            // Rebuilds the chooser so it preselects the accountNumber taken from the transfer
            // input.
            initiateProductChooser();

            if (initialTransferData.getDestinationAccountNumber() != null) {
                sameBankTransferAccountCetv.setText(initialTransferData.getDestinationAccountNumber());
            }

            // The stored amount is converted with its currency's decimal format and formatted
            // again, so the field shows it in that format.
            DecimalFormat decimalFormat = GlobalizationAmountUtils.getDecimalFormat(initialTransferData.getCurrency(), true);
            sameBankTransferAmountCetv.setDecimalFormat(decimalFormat);
            Double aux = EbkStringUtils.convertToDouble(initialTransferData.getAmount(), decimalFormat, true);
            String amount = decimalFormat.format(aux);

            // The field is overwritten only when the stored amount is non-null; otherwise it keeps
            // its current text.
            if (initialTransferData.getAmount() != null) {
                sameBankTransferAmountCetv.setText(amount);
            }

            if (initialTransferData.getDescription() != null) {
                sameBankTransferDescriptionCetv.setText(initialTransferData.getDescription());
            }

            if (initialTransferData.getRecipientEmail() != null) {
                sameBankTransferEmailCetv.setText(initialTransferData.getRecipientEmail());
            }

            sameBankTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite();

        }
    }
}
