/*
 * Drives the first step of a transfer between the customer's own accounts. It picks the origin
 * account through a product chooser child, rebuilds a beneficiary chooser after each origin pick,
 * and collects amount, description, an optional email and an optional schedule. Confirm validates
 * these, builds an OwnAccountTransferInput and a TransactionWorkflowObject, hands both to the
 * parent manager fragment and moves on to the next page. Page data, a favourite or prefill data
 * can seed the account number, amount and destination. The hasFavouriteOrCartItem flag keeps a
 * prefilled destination through the first origin selection.
 */
package com.obledor.android.ebankitdemo.Private.transfers.ownAccountTransfer;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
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

import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.input.transfers.OwnAccountTransferInput;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.output.favourite.FavoriteDetailOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPicker;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPickerPageArgs;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.BeneficiaryAccountChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Acts as both the origin chooser callback and the beneficiary chooser callback; onCreate
 * registers it with the parent manager for both roles and as its base view.
 */
public class OwnAccountTransferStep1Fragment extends
        BaseTransactionStep1Fragment<OwnAccountTransferInput> implements ProductChooserInterface,
        BeneficiaryAccountChooserInterface{

    /**
     * Parent fragment, taken from getParentFragment() in onCreate; every finished input, the
     * workflow object and the page navigation go through it.
     */
    private OwnAccountTransferManagerFragment ownAccountTransferManagerFragment;
    private ProductChooserPicker productChooserPicker;
    private BeneficiaryProductChooserFragment beneficiaryAccountChooserFragment;

    /**
     * Origin account set by onProductSelected; validateAllFields fails while it is null, so the
     * confirm listener can read it without null checks.
     */
    private ProductInfo selectedProduct;
    /**
     * Destination account set by onBeneficiaryAccountSelected; it is cleared when the origin
     * changes outside prefill mode and when a favourite is removed.
     */
    private ProductInfo selectedBeneficiaryProduct;
    /**
     * Favourite read from the workflow presenter; its id goes into the workflow object, or an
     * empty string when there is none.
     */
    private FavouriteInput selectedFavourite;
    //this account number is used to load and select an account when
    // arrive with a specific account and no selected account is null.
    private String accountNumber;
    /**
     * Prefill data from fillWithData; onAccountSelected uses its destination account number to
     * preselect the beneficiary.
     */
    private OwnAccountTransferInput initialTransferData;
    /**
     * Fallback source for the destination account number in onAccountSelected when there is no
     * initialTransferData; removeFavourite resets it to null.
     */
    private FavoriteDetailOutput favouriteDetail;

    /**
     * True while the form is being prefilled from a favourite or cart item. It is set in
     * onCreateView and fillWithData, and onAccountSelected clears it after one use so later origin
     * changes start from an empty destination.
     */
    private boolean hasFavouriteOrCartItem = false;
    private boolean isProductVisible = true;
    private ArrayList<String> currencies;

    private transient EbkEditTextView ownAccountTransferAmountEt;
    private transient TextView ownAccountTransferCurrencyTv;
    private transient EbkEditTextView ownAccountTransferDescriptionEt;
    private transient EbkEditTextView ownAccountTransferEmailEt;
    private SuperRelativeLayout superView;
    private transient SchedulingFragment schedulingFragment;
    /**
     * Captured by the confirm listener and then read by generateDetailsList, so the capture has to
     * happen before the details list is built.
     */
    private SchedulingFragment.SchedulingFormData schedulingFormData;
    private ArrayList<ProductInfo> listAccounts;
    /**
     * One-element list holding 1, built in onCreate and passed unchanged to both the origin and
     * the beneficiary chooser.
     */
    private ArrayList<Integer> productStatus;
    /**
     * Prefill amount read from the page data's "amountToTransfer" entry and written into the
     * amount field when the view is built.
     */
    private String amountToTransfer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the parent to be an OwnAccountTransferManagerFragment; any other
        // parent type throws a ClassCastException here.
        ownAccountTransferManagerFragment = (OwnAccountTransferManagerFragment) getParentFragment();
        if(ownAccountTransferManagerFragment != null){
            ownAccountTransferManagerFragment.setBaseView(this);
            ownAccountTransferManagerFragment.setProductChooserInterface(this);
            ownAccountTransferManagerFragment.setBeneficiaryAccountChooserInterface(this);
        }
        productStatus = new ArrayList<>();
        productStatus.add(1);
        formatToolbarIcons();
        // Keeps this instance across configuration changes, so the selected products and prefill
        // state survive them.
        setRetainInstance(true);
        if(ownAccountTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite() != null){
            this.selectedFavourite = ownAccountTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite();
        }
        PageData pageData = ownAccountTransferManagerFragment.getApplicationPage().getPageData();
        if(pageData != null){
            // An operation's account number takes precedence over the page's selected product
            // number; the selected product number is used only when the operation or its account
            // number is null.
            if (pageData.getOperation() != null && pageData.getOperation().getAccountNumber() != null){
                accountNumber = pageData.getOperation().getAccountNumber();
            }else{
                accountNumber = pageData.getSelectedProductNumber();
            }
            HashMap<String, Object> otherData = pageData.getOtherData();
            if(otherData != null){
                // Cast to String, so a non-String value stored under this key throws a
                // ClassCastException here.
                amountToTransfer = (String) otherData.get("amountToTransfer");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        superView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_new_own_account_transfer_step_1,
                container, false);
        // Favourite mode is entered only when no account number was supplied; an explicit account
        // number always wins over a favourite.
        if (accountNumber == null && ownAccountTransferManagerFragment.getFavourite() != null) {
            hasFavouriteOrCartItem = true;
        }
        // In favourite mode without an account number the chooser is not started here;
        // fillWithData starts it once the prefill data arrives.
        if (accountNumber != null || !hasFavouriteOrCartItem) {
            initiateProductChooser();
        }
        initializeElementsFromUI();
        super.onCreateView(inflater, container, savedInstanceState);
        return superView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the page data so a later visit does not pick up this visit's account number or
        // amount again.
        ownAccountTransferManagerFragment.getApplicationPage().setPageData(null);
    }

    @Override
    public void onProductSelected(Object item) {
        selectedProduct = (ProductInfo) item;
        // Picking a new origin drops the previous destination unless the form is being prefilled,
        // where onAccountSelected still needs to resolve the prefilled destination.
        if (!hasFavouriteOrCartItem) {
            selectedBeneficiaryProduct = null;
        }
        String currency = selectedProduct.getCurrency();
        ownAccountTransferCurrencyTv.setText(currency);
        // The currency's decimal-place count caps how many decimals the amount field accepts;
        // refreshUI applies the new limit.
        Integer numberOfDecimalPlaces = getNumberOfDecimalPlaces(currency);
        ownAccountTransferAmountEt.setMaxAmountDecimalPlaces(numberOfDecimalPlaces);
        ownAccountTransferAmountEt.refreshUI();
        // Rebuilds the beneficiary chooser and the amount format for the newly selected origin.
        onAccountSelected();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The full-view loading overlay is shown only during prefill, while hideLoading always
        // hides it.
        if (hasFavouriteOrCartItem) {
            superView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        superView.hideLoadingView();
    }

    @Override
    public void onBeneficiaryAccountSelected(Object item) {
        selectedBeneficiaryProduct = (ProductInfo) item;
    }

    @Override
    public void fillWithData(OwnAccountTransferInput initialTransferData) {
        this.initialTransferData = initialTransferData;
        // Replaces the account number so the chooser restarted by fillWithData() preselects the
        // prefilled origin.
        accountNumber = initialTransferData.getAccountNumber();
        if(ownAccountTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite() != null){
            this.selectedFavourite = ownAccountTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite();
        }
        fillWithData();
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> periodicityList) {
        // The scheduling section stays hidden unless the manager allows scheduling and a
        // periodicity list is given. The picker items keep the list's order, because the confirm
        // listener later uses the picker position as an index into getPeriodicityList().
        if (ownAccountTransferManagerFragment.allowSchedule() && periodicityList != null) {
            ArrayList<PickerAdapterItem> pickerAdapterItems = new ArrayList<>();
            for (int i = 0; i < periodicityList.size(); i++) {
                PickerAdapterItem item = new PickerAdapterItem(periodicityList.get(i).getDescription());
                pickerAdapterItems.add(item);
            }
            superView.findViewById(R.id.scheduling_frame).setVisibility(View.VISIBLE);
            schedulingFragment = SchedulingFragment.newInstance(pickerAdapterItems);
            // replace swaps out any scheduling fragment added by an earlier call instead of
            // stacking a second one.
            getChildFragmentManager().beginTransaction().replace(R.id.scheduling_frame, schedulingFragment).commit();
        }
    }

    @Override
    public void removeFavourite() {
        super.removeFavourite();
        // Undoes all prefill state and empties the form fields, then restarts the origin chooser
        // with the current accountNumber.
        this.hasFavouriteOrCartItem = false;
        this.initialTransferData = null;
        this.favouriteDetail = null;
        ownAccountTransferAmountEt.setText("");
        selectedBeneficiaryProduct = null;
        ownAccountTransferEmailEt.setText("");
        ownAccountTransferDescriptionEt.setText("");
        changeToolbarItemVisibility(true);
        if(schedulingFragment!=null){
            schedulingFragment.resetUISettings();
        }
        initiateProductChooser();
    }

    // Private Methods
    private void initiateProductChooser() {
        // The loading overlay is hidden before the chooser is built, so the chooser is not covered
        // while it loads.
        hideLoading();
        // The accountNumber passed here is what the chooser preselects; it can be null, and the
        // arguments also carry the transaction id, the title, the visibility flag and currencies.
        ProductChooserPickerPageArgs pageArgs = new ProductChooserPickerPageArgs(accountNumber, 18, productStatus,
                ownAccountTransferManagerFragment.getTransactionId(),getResources().getString(R.string.transfers_choose_account), isProductVisible, currencies);
        productChooserPicker = ProductChooserPicker.newInstance();
        productChooserPicker.setPageArgs(pageArgs);
        productChooserPicker.setProductChooserInterface(this);
        // replace lets repeated calls from removeFavourite and fillWithData swap out the previous
        // picker.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, productChooserPicker).commit();
    }

    private void initializeElementsFromUI() {
        formatAmountCETView();
        ownAccountTransferCurrencyTv = superView.findViewById(R.id.own_account_transfer_currency_tv);
        formatDescriptionCETView();
        formatEmailCETView();

        EbkButton ownAccountTransferConfirmBt = (EbkButton) superView.findViewById(R.id.own_account_transfer_confirm_bt);
        // The button is handed to the listener so the listener can disable it during handling and
        // enable it again.
        ownAccountTransferConfirmBt.setOnClickListener(getConfirmTransferClickEventListener(ownAccountTransferConfirmBt));
    }

    private void formatAmountCETView() {
        ownAccountTransferAmountEt = superView.findViewById(R.id.own_account_transfer_amount_et);
        if (this.amountToTransfer != null) {
            ownAccountTransferAmountEt.setText(this.amountToTransfer);
        }
        // The amount must be greater than 0.0, so an empty amount or a value of 0 fails
        // validation.
        ValidatorConstraint validatorConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0.0, null);
        ArrayList<ValidatorConstraint> constraintList = new ArrayList<>();
        constraintList.add(validatorConstraint);
        GenericValidator genericValidator = new GenericValidator(constraintList);
        ownAccountTransferAmountEt.setGenericValidator(genericValidator);
        ownAccountTransferAmountEt.refreshUI();
    }

    private void formatDescriptionCETView() {
        ownAccountTransferDescriptionEt = (EbkEditTextView) superView.findViewById(R.id.own_account_transfer_description_cetv);
        // A length greater than 0 makes the description mandatory.
        ValidatorConstraint validatorConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> constraintList = new ArrayList<>();
        constraintList.add(validatorConstraint);
        GenericValidator genericValidator = new GenericValidator(constraintList);
        ownAccountTransferDescriptionEt.setGenericValidator(genericValidator);
        ownAccountTransferDescriptionEt.refreshUI();
    }

    private void formatEmailCETView() {
        ownAccountTransferEmailEt = superView.findViewById(R.id.own_account_transfer_email_origin_et);

        Pattern pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}");
        ValidatorConstraint validatorConstraint1 = new StringFormatRegexValidationConstraint(pattern, getResources().getString(R.string.error_invalid_email));
        ValidatorConstraint validatorConstraint2 = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.Equal, 0, null);
        ValidatorConstraint validatorConstraint3 = new ValidatorConstraint(ValidatorConstraint.ValidationConstraintOperators.OR, validatorConstraint1, validatorConstraint2, null);

        ArrayList<ValidatorConstraint> constraintList = new ArrayList<>();
        constraintList.add(validatorConstraint3);
        GenericValidator genericValidator = new GenericValidator(constraintList);
        ownAccountTransferEmailEt.setGenericValidator(genericValidator);
        ownAccountTransferEmailEt.refreshUI();
    }

    private View.OnClickListener getConfirmTransferClickEventListener(EbkButton confirmTransferBt) {
        return v -> {
            // The button is disabled at once so repeated taps do not resubmit. It is enabled again
            // on validation failure or after nextPage.
            confirmTransferBt.disable();
            String selectedFavouriteId = "";
            if(selectedFavourite != null){
                selectedFavouriteId = selectedFavourite.getiD();
            }
            boolean error = false;
            String schedulingDescription = "";

            // A true result guarantees that selectedProduct and selectedBeneficiaryProduct are
            // non-null. The amount is parsed with the field's decimal format and stored as
            // String.valueOf of the double, while the workflow object below receives the field
            // text as typed.
            if (validateAllFields()) {
                //All good, procedure to next step

                OwnAccountTransferInput inputObject = new OwnAccountTransferInput(
                        selectedProduct.getNumber(),
                        selectedProduct.getBranchId(),
                        selectedBeneficiaryProduct.getNumber(),
                        String.valueOf(EbkStringUtils.convertToDouble(ownAccountTransferAmountEt.getText(),
                                ownAccountTransferAmountEt.getDecimalFormat())),
                        selectedProduct.getCurrency(),
                        ownAccountTransferDescriptionEt.getText(),
                        ownAccountTransferEmailEt.getText(),
                        true,
                        null,
                        null);
                // The schedule is attached only when a scheduling fragment exists and returns form
                // data; otherwise the input keeps the null schedule passed to its constructor.
                if(schedulingFragment != null){
                    schedulingFormData = schedulingFragment.getFormData();
                    if (schedulingFormData != null) {
                        // With a schedule present the description starts as null, not "", and
                        // becomes the periodicity name only if the lookup below succeeds.
                        schedulingDescription = null;
                        String periodicityId = null;
                        String periodicityName = null;
                        try {
                            // Any exception here, such as a position outside the periodicity list,
                            // is swallowed and leaves the id null, so the schedule is still built.
                            periodicityId = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getEntityId();
                        } catch (Exception e) {
                            //Do nothing
                        }
                        try {
                            periodicityName = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getDescription();
                            schedulingDescription = periodicityName;
                        } catch (Exception e) {
                            //Do nothing
                        }
                        // The type position is shifted by one before ScheduleType.fromId, so
                        // picker position 0 maps to id 1. Both dates are converted from display
                        // form to server form.
                        ScheduleInput scheduleInput = new ScheduleInput(
                                periodicityId,
                                periodicityName,
                                ScheduleInput.ScheduleType.fromId(schedulingFormData.getTypePosition() + 1),
                                schedulingFormData.isPermanent(),
                                DateUtils.convertDisplayStartDateToServer(schedulingFormData.getStartDate()),
                                DateUtils.convertDisplayStartDateToServer(schedulingFormData.getEndDate()),
                                schedulingFormData.getNumberOfTimes()
                        );

                        inputObject.setScheduleInput(scheduleInput);
                    }
                }
                // The input is stored on the manager before the availability check, so it is set
                // even when the workflow does not advance.
                ownAccountTransferManagerFragment.setOwnAccountTransferInput(inputObject);
            } else {
                // The warning is shown and the button enabled again, so the user can correct the
                // fields and retry.
                error = true;
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
                confirmTransferBt.enabled();
            }
            // The inherited isTransactionAvailable flag also gates advancing; when it is false
            // nothing is sent to the next page.
            if (!error && isTransactionAvailable) {
                ArrayList<Object> details = generateDetailsList(
                        selectedProduct.getName(),
                        schedulingDescription,
                        selectedBeneficiaryProduct.getName(),
                        selectedProduct.getNumber(),
                        selectedBeneficiaryProduct.getNumber(),
                        ownAccountTransferDescriptionEt.getText(),
                        ownAccountTransferEmailEt.getText()
                );

                // The workflow object carries the amount as displayed text and the favourite id,
                // which is empty when there is no favourite.
                TransactionWorkflowObject workflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(
                        ownAccountTransferManagerFragment.getTransactionId(),
                        ownAccountTransferAmountEt.getText(),
                        selectedProduct.getCurrency(),
                        details, selectedFavouriteId,
                        ownAccountTransferDescriptionEt.getText(),
                        R.drawable.ic_tr_transfer_own_accounts);

                ownAccountTransferManagerFragment.setTransactionWorkflowObject(workflowObject);
                // nextPage is called only after the manager has both the transfer input and the
                // workflow object.
                ownAccountTransferManagerFragment.nextPage();
                confirmTransferBt.enabled();
            }
        };
    }

    private ArrayList<Object> generateDetailsList(String originProductName,
                                                  String schedulingType,
                                                  String destinationProductName,
                                                  String originAccount,
                                                  String destinationAccount,
                                                  String description,
                                                  String hiddenEmail) {
        ArrayList<Object> detailsList = new ArrayList<>();
        // Each row is added only when its value is non-empty, in the order origin, destination,
        // description, schedule rows, email. For example, account "123" with name "Main" gives
        // "123 - Main".
        if (!TextUtils.isEmpty(originAccount)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.transactions_confirmation_origin_account), originAccount + " - " + originProductName));
        }
        if (!TextUtils.isEmpty(destinationAccount)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.transfers_destination_account), destinationAccount + " - " + destinationProductName));
        }
        if (!TextUtils.isEmpty(description)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_description), description));
        }

        if (schedulingFragment != null) {
            // The form data captured by the confirm listener is passed here, so this method must
            // run after that capture; the rows themselves come from the inherited
            // getScheduleDetailsList.
            ArrayList<Object> scheduleFields = getScheduleDetailsList(
                    schedulingFormData, schedulingType,
                    ScheduleTransactionType.Transfer
            );
            if (scheduleFields != null) {
                detailsList.addAll(scheduleFields);
            }
        }

        if (!TextUtils.isEmpty(hiddenEmail)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_email), hiddenEmail));
        }
        return detailsList;
    }

    private boolean validateAllFields() {
        // Earlier error marks are cleared first, so only the current failures are shown.
        cleanAllErrors();
        boolean error = false;
        // Every check runs with no early return, so all invalid fields are flagged in one pass.
        if (selectedProduct == null) {
            if (productChooserPicker != null) {
                productChooserPicker.setError(true);
            }
            error = true;
        }
        if (!ownAccountTransferAmountEt.validateText()) {
            error = true;
        }
        if (!ownAccountTransferDescriptionEt.validateText()) {
            error = true;
        }
        if (selectedBeneficiaryProduct == null) {
            if (beneficiaryAccountChooserFragment != null) {
                beneficiaryAccountChooserFragment.setError(true);
            }
            error = true;
        }
        if (!ownAccountTransferEmailEt.validateText()) {
            error = true;
        }
        if (schedulingFragment != null) {
            if (!schedulingFragment.validateFields()) {
                error = true;
            }
        }

        // Returns false if any single check set error, and true only when all of them passed.
        if (error){
            return false;
        }else{
            return true;
        }
    }

    private Integer getNumberOfDecimalPlaces(String currency) {
        return GlobalizationAmountUtils.getNumberOfDecimalPlaces(currency);
    }

    private void onAccountSelected() {
        //Update A decimal format on Amount
        String currency = selectedProduct.getCurrency();
        // The amount field's decimal format follows the origin currency, so later parsing of the
        // amount uses that currency's format.
        ownAccountTransferAmountEt.setDecimalFormat(GlobalizationAmountUtils.getDecimalFormat(currency, true));

        //Beneficiary Accounts
        List<ProductInfo> productList = productChooserPicker.getCustomerProductsList();
        // Builds the beneficiary candidates by dropping products whose id equals the selected
        // origin's number.
        updateListAccounts(selectedProduct.getNumber(), productList);

        boolean isCorporateGroupUser = CorporateGroupsPresenter.isCorporateGroupUser();

        // The beneficiary chooser is rebuilt only while no destination is held; when a destination
        // is still set, the existing chooser fragment is placed again.
        if(selectedBeneficiaryProduct == null){
            String destinationAccountNumber = null;
            if (hasFavouriteOrCartItem) {
                if (initialTransferData != null) {
                    // This is the case of coming from an favorite DETAIL, and then new page with fields of favorite filled
                    destinationAccountNumber = initialTransferData.getDestinationAccountNumber();
                } else if (favouriteDetail != null) {
                    destinationAccountNumber = favouriteDetail.getDestinationAccount();
                }

                // A destination is preselected only when it differs from the origin. For example,
                // origin "A" with prefilled destination "B" keeps "B" when it came from
                // initialTransferData, while a destination of "A" becomes null; the
                // favouriteDetail value is dropped at this step either way.
                if (!selectedProduct.getNumber().equals(destinationAccountNumber)) {
                    if (initialTransferData != null){
                        destinationAccountNumber = initialTransferData.getDestinationAccountNumber();
                    } else {
                        destinationAccountNumber = null;
                    }
                } else {
                    destinationAccountNumber = null;
                }

                // creation of page with selected account and favorite DETAIL data
                if(!isCorporateGroupUser){
                    beneficiaryAccountChooserFragment = BeneficiaryProductChooserFragment.newInstance(destinationAccountNumber, listAccounts);
                }else{
                    beneficiaryAccountChooserFragment = BeneficiaryProductChooserFragment.newInstance(
                            destinationAccountNumber, listAccounts,
                            selectedProduct.getNumber(),
                            productChooserPicker.getSelectedCorporateGroupId(),
                            productChooserPicker.getCorporateCustomGroupsList(),
                            productStatus,
                            isProductVisible,
                            ownAccountTransferManagerFragment.getTransactionId(),
                            currencies);
                }

            } else {
                // creation of page with selected account and all others data without FAVORITE
                if(!isCorporateGroupUser){
                    beneficiaryAccountChooserFragment = BeneficiaryProductChooserFragment.newInstance(null, listAccounts);
                }else{
                    beneficiaryAccountChooserFragment = BeneficiaryProductChooserFragment.newInstance(
                            null, listAccounts,
                            selectedProduct.getNumber(),
                            productChooserPicker.getSelectedCorporateGroupId(),
                            productChooserPicker.getCorporateCustomGroupsList(),
                            productStatus,
                            isProductVisible,
                            ownAccountTransferManagerFragment.getTransactionId(),
                            currencies);
                }

            }
            // The beneficiary selection comes back to this fragment through
            // onBeneficiaryAccountSelected.
            beneficiaryAccountChooserFragment.setBeneficiaryAccountChooserInterface(this);
        }

        // Prefill mode ends after its first use, so the next origin change clears the destination.
        hasFavouriteOrCartItem = false;
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_beneficiary_account_frame, beneficiaryAccountChooserFragment).commit();

        // An empty candidate list means there is no other account to transfer to. Non-corporate
        // users always get the error alert, and corporate users only when exactly one custom group
        // exists.
        if(CollectionUtils.isEmpty(listAccounts)){
            if(!isCorporateGroupUser){
                showErrorWhenHasOnlyOneAccount();
            }else if(productChooserPicker.getCorporateCustomGroupsList().size()==1){
                showErrorWhenHasOnlyOneAccount();
            }
        }
    }

    private void showErrorWhenHasOnlyOneAccount(){
        // The alert's only button navigates back to the root.
        EbkAlertButtonClickInterface ebkAlertButtonClickInterface = () -> navigateToRoot();

        showAlertWithOneButton(getResources().getString(R.string.error_generic_title),
                getResources().getString(R.string.transfers_own_account_error),
                new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), ebkAlertButtonClickInterface),
                EbkAlertView.AlertType.ERROR.id(), true);
    }

    private void updateListAccounts(String destinationAccount, List<ProductInfo> productList) {
        // A new list is built on each call, and a null or empty product list gives an empty
        // candidate list.
        listAccounts = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(productList)) {
            for (ProductInfo productInfo : productList) {
                if (!productInfo.getId().equals(destinationAccount)) {
                    listAccounts.add(productInfo);
                }
            }
        }
    }

    private void cleanAllErrors() {
        if (productChooserPicker != null) {
            productChooserPicker.setError(false);
        }
        if (beneficiaryAccountChooserFragment != null) {
            beneficiaryAccountChooserFragment.setError(false);
        }
        ownAccountTransferAmountEt.hideErrorMessage();
        ownAccountTransferDescriptionEt.hideErrorMessage();
        if (schedulingFragment != null) {
            // Reaches the scheduling fragment's controls directly to clear their errors, because
            // the fragment is cleared field by field rather than through one reset call.
            schedulingFragment.frequencyPicker.hideError();
            schedulingFragment.transactionEndOptionsPicker.hideError();
            schedulingFragment.numberOfTransfersCETV.hideErrorMessage();
            schedulingFragment.endDatePicker.hideError();
        }
        ownAccountTransferEmailEt.hideErrorMessage();
    }

    private void fillWithData() {
        if (initialTransferData != null) {
            // The chooser is restarted with the accountNumber set by
            // fillWithData(OwnAccountTransferInput). Setting the flag makes onAccountSelected
            // preselect the destination from initialTransferData.
            initiateProductChooser();
            hasFavouriteOrCartItem = true;
            DecimalFormat formatter = GlobalizationAmountUtils.getDecimalFormat(initialTransferData.getCurrency(), true);
            ownAccountTransferAmountEt.setDecimalFormat(formatter);
            // The prefill amount is parsed and reformatted with the prefill currency's format, but
            // it is written to the field only when the amount is non-null.
            double currentAmount = EbkStringUtils.convertToDouble(initialTransferData.getAmount(), formatter, true);
            String formatCurrentAmount = formatter.format(currentAmount);
            if (initialTransferData.getAmount() != null) {
                ownAccountTransferAmountEt.setText(formatCurrentAmount);
            }
            // Description and email are copied only when present, so any existing text is kept
            // when they are absent.
            if (initialTransferData.getDescription() != null) {
                ownAccountTransferDescriptionEt.setText(initialTransferData.getDescription());
            }
            if (initialTransferData.getRecipientEmail() != null) {
                ownAccountTransferEmailEt.setText(initialTransferData.getRecipientEmail());
            }
        }
    }
}
