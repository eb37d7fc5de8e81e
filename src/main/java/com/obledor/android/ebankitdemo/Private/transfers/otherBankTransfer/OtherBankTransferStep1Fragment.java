/*
 * Runs the first step of a transfer to another bank. The user picks a source account, enters the
 * destination IBAN, amount, description, beneficiary name and address, an optional e-mail and the
 * urgency, and picks a category when the transfer is not urgent, with an optional schedule. On
 * confirm the fields are validated, an OtherBankTransferInput and a list of confirmation rows are
 * built, and both go to the parent OtherBankTransferManagerFragment before it moves to the next
 * page. The parent is fetched in onCreate and used throughout, so this fragment must be hosted by
 * it. Categories are requested in onCreate and kept on the retained instance, so a recreated view
 * can be refilled without a new request.
 */
package com.obledor.android.ebankitdemo.Private.transfers.otherBankTransfer;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringFormatRegexValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.scheduling.SchedulingFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.input.transfers.OtherBankTransferInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPicker;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPickerPageArgs;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class OtherBankTransferStep1Fragment extends BaseTransactionStep1Fragment<OtherBankTransferInput> implements ProductChooserInterface {
    /**
     * Built once, when the field is initialised, and reused for the first request, the retry
     * button and the refill in onCreateView. Every path therefore shares the same handler, which
     * writes categoriesList and the category picker.
     */
    private ResponseManagerResult<List<GenericItem>> transferCategoriesResult = this.onTransferCategoriesResult();
    /**
     * Set by casting the parent fragment in onCreate. Later methods call it without null checks,
     * so it must be set before any of them run.
     */
    private OtherBankTransferManagerFragment otherBankTransferManagerFragment;
    private SuperRelativeLayout rootView;
    /**
     * Prefill data handed in through fillWithData(OtherBankTransferInput); removeFavourite sets it
     * back to null.
     */
    private OtherBankTransferInput initialTransferData;
    private RadioButton urgentYesRb;
    private RadioButton urgentNoRb;
    private EbkPickerView categoryPicker;

    private EbkEditTextView externalTransferIbanCetv;
    private EbkEditTextView externalTransferAmountCetv;
    private TextView externalTransferCurrencyTv;
    private EbkEditTextView externalTransferDescriptionCetv;
    private EbkEditTextView externalTransferEmailCetv;
    private EbkEditTextView externalTransferBenefNameCetv;
    private EbkEditTextView externalTransferBenefAddressCetv;
    private ProductChooserPicker productChooserPicker;
    /**
     * Set only by onProductSelected. The confirm listener reads its number, branch, currency and
     * name without a null check, so a product must have been chosen before confirm is pressed.
     */
    private ProductInfo selectedProduct;
    /**
     * Supplies the favourite id sent with the workflow object; when this is null, an empty string
     * is sent instead.
     */
    private FavouriteInput selectedFavourite;
    /**
     * Passed to the product chooser as the account to preselect. It starts from the page data in
     * onCreate, and each product selection overwrites it.
     */
    private String accountNumber;
    /**
     * Picker positions map one to one onto indices in this list, because the picker items are
     * built from it in the same order.
     */
    private List<GenericItem> categoriesList;
    /**
     * Created only in formatSchedulingFragment. While it is null, validation, error clearing and
     * the confirmation rows all skip scheduling.
     */
    private SchedulingFragment schedulingFragment;
    /**
     * Captured when confirm is pressed and read again by generateDetailsList later in the same
     * click.
     */
    private SchedulingFragment.SchedulingFormData schedulingFormData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast fails with a ClassCastException if the parent is not an
        // OtherBankTransferManagerFragment. Registering this fragment makes it the parent's view
        // and its product chooser callback.
        otherBankTransferManagerFragment = (OtherBankTransferManagerFragment) getParentFragment();
        if (otherBankTransferManagerFragment != null) {
            otherBankTransferManagerFragment.setBaseView(this);
            otherBankTransferManagerFragment.setProductChooserInterface(this);
        }

        formatToolbarIcons();

        // Retaining the instance keeps fields such as categoriesList and schedulingFragment across
        // recreation, and onCreateView relies on that to refill the picker.
        this.setRetainInstance(true);

        // Runs before onCreateView, so the account number from the page data is already in place
        // when the chooser is built.
        PageData pageData = otherBankTransferManagerFragment.getApplicationPage().getPageData();
        if (pageData != null) {
            accountNumber = pageData.getSelectedProductNumber();
        }

        // Picks up a favourite that was already chosen in the presenter, so its id can be sent on
        // confirm.
        if (otherBankTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite() != null) {
            this.selectedFavourite = otherBankTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite();
        }

        // The answer arrives through transferCategoriesResult, which fills the category picker or
        // shows the retry alert.
        requestInitialData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_other_bank_transfer_step_1, container, false);
        // The chooser reads accountNumber at this point. The form is then built, so categoryPicker
        // exists before the refill below.
        initiateProductChooser();
        initializeElementsFromUI();
        // A retained instance already holds the categories, so the new picker is refilled from them.
        if (categoriesList != null) {
            transferCategoriesResult.onInterfaceResultSuccess(categoriesList);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the page data means a later onCreate finds null and does not take a preselected
        // account number from it again.
        otherBankTransferManagerFragment.getApplicationPage().setPageData(null);
    }

    private void initiateProductChooser() {
        ArrayList<Integer> productTypes = new ArrayList<>();

        // Only product type 1 is offered in the chooser.
        productTypes.add(Integer.valueOf(1));

        ProductChooserPickerPageArgs pageArgs = new ProductChooserPickerPageArgs(
                accountNumber,
                18,
                productTypes,
                otherBankTransferManagerFragment.getTransactionId(),
                getResources().getString(R.string.product_chooser_my_accounts),
                true,
                null);


        productChooserPicker = ProductChooserPicker.newInstance();
        productChooserPicker.setPageArgs(pageArgs);
        productChooserPicker.setProductChooserInterface(this);
        // replace, rather than add, lets removeFavourite call this again and swap in a fresh
        // chooser without stacking a second one in the frame.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, productChooserPicker).commit();
    }

    @Override
    public void onProductSelected(Object item) {
        // The chooser is expected to deliver a ProductInfo. Its number becomes the current
        // account, and its currency drives both the label and the amount field formatting.
        selectedProduct = (ProductInfo) item;
        accountNumber = selectedProduct.getNumber();

        String currency = selectedProduct.getCurrency();
        externalTransferCurrencyTv.setText(currency);
        externalTransferAmountCetv.setCurrency(currency);
        externalTransferAmountCetv.refreshUI();
    }

    @Override
    public void showLoading() {
        // rootView is null until onCreateView runs, for example while the category request made in
        // onCreate is still in progress, so the loading view is shown only once the layout exists.
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }


    @Override
    public void onFavouriteSelect(Favourite favourite) {
        super.onFavouriteSelect(favourite);
        // Wraps the chosen Favourite in a FavouriteInput so the confirm listener can read its id.
        selectedFavourite = new FavouriteInput(favourite);
    }

    @Override
    public void fillWithData(OtherBankTransferInput objectToFill) {
        // Stores the prefill, refreshes the favourite from the presenter and then copies the
        // non-null values into the form through the private fillWithData().
        this.initialTransferData = objectToFill;
        if (otherBankTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite() != null) {
            this.selectedFavourite = otherBankTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite();
        }
        fillWithData();
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> periodicityList) {
        // Scheduling is offered only when the parent allows it and a periodicity list is present.
        // The descriptions become picker items in list order, and the chosen position is later
        // used as an index into getPeriodicityList().
        if (otherBankTransferManagerFragment.allowSchedule()&&periodicityList != null) {
            ArrayList<PickerAdapterItem> list = new ArrayList<>();
            for (int i = 0; i < periodicityList.size(); i++) {
                list.add(new PickerAdapterItem(periodicityList.get(i).getDescription()));
            }

            // The scheduling frame is made visible only here, so it stays hidden whenever
            // scheduling is not set up.
            rootView.findViewById(R.id.scheduling_frame).setVisibility(View.VISIBLE);
            schedulingFragment = SchedulingFragment.newInstance(list);
            getChildFragmentManager().beginTransaction().replace(R.id.scheduling_frame, schedulingFragment).commit();
        }
    }

    @Override
    public void removeFavourite() {
        // Resets the form to a blank transfer. The prefill and all text fields are cleared, the
        // toolbar item is shown again, the category picker and any scheduling settings are reset,
        // and the chooser is rebuilt.
        super.removeFavourite();
        this.initialTransferData = null;
        externalTransferAmountCetv.setText("");
        externalTransferIbanCetv.setText("");
        externalTransferEmailCetv.setText("");
        externalTransferDescriptionCetv.setText("");
        externalTransferBenefAddressCetv.setText("");
        externalTransferBenefNameCetv.setText("");
        changeToolbarItemVisibility(true);
        categoryPicker.resetUI();
        if (schedulingFragment != null)
            schedulingFragment.resetUISettings();
        // accountNumber still holds the last selected product's number, so the rebuilt chooser
        // preselects that account.
        initiateProductChooser();
    }

    private void requestInitialData() {
        otherBankTransferManagerFragment.getTransferCategories(COMPONENT_TAG, transferCategoriesResult);
    }

    /**
     * Builds the ordered label and value rows for the confirmation page. Each optional row is
     * added only when its value is present, while the urgency row is always added. For example, a
     * non-urgent transfer from account 123 named "Main", with category "Rent" and no e-mail,
     * yields an origin row "123 - Main", the destination, the motive "Rent", description, name and
     * address, then "urgent: no".
     */
    private ArrayList<Object> generateDetailsList(String selectedAccountName, String periodicityDescription, String categoryDescription,
                                                  String selectedAccountNumber, String destinationAccountIban,
                                                  boolean isUrgent, String beneName, String beneAddress, String description, String email) {
        ArrayList<Object> list = new ArrayList<>();

        if (!TextUtils.isEmpty(selectedAccountNumber)) {
            list.add(new ObjectDetailValue(getResources().getString(R.string.transactions_confirmation_origin_account), selectedAccountNumber + " - " + selectedAccountName));
        }
        if (!TextUtils.isEmpty(destinationAccountIban)) {
            list.add(new ObjectDetailValue(getResources().getString(R.string.transactions_confirmation_destination_external_account), destinationAccountIban));
        }
        // Urgent transfers have no category, so the motive row is left out for them even when a
        // description is passed.
        if (!isUrgent && categoryDescription != null) {
            list.add(new ObjectDetailValue(getResources().getString(R.string.transfers_confirmation_motive_section), categoryDescription));
        }

        if (!TextUtils.isEmpty(description)) {
            list.add(new ObjectDetailValue(getResources().getString(R.string.general_description), description));
        }

        if (!TextUtils.isEmpty(beneName)) {
            list.add(new ObjectDetailValue(getResources().getString(R.string.transfers_beneficiary_name), beneName));
        }

        if (!TextUtils.isEmpty(beneAddress)) {
            list.add(new ObjectDetailValue(getResources().getString(R.string.transfers_beneficiary_address), beneAddress));
        }

        if (schedulingFragment != null) {
            // Uses schedulingFormData captured by the confirm listener, together with the
            // periodicity description looked up there.
            ArrayList<Object> scheduleList = getScheduleDetailsList(schedulingFormData, periodicityDescription, BaseTransactionStep1Fragment.ScheduleTransactionType.Transfer);
            if (scheduleList != null) {
                list.addAll(scheduleList);
            }
        }

        if (!isUrgent) {
            list.add(new ObjectDetailValue(getResources().getString(R.string.transfers_is_urgent), getResources().getString(R.string.general_no)));
        } else {
            list.add(new ObjectDetailValue(getResources().getString(R.string.transfers_is_urgent), getResources().getString(R.string.general_yes)));
        }
        if (!TextUtils.isEmpty(email)) {
            list.add(new ObjectDetailValue(getResources().getString(R.string.general_email), email));
        }
        return list;
    }

    /**
     * On success a null response is ignored, which leaves the picker unchanged. Otherwise the list
     * is stored and its descriptions are loaded into the category picker in the same order.
     */
    private ResponseManagerResult<List<GenericItem>> onTransferCategoriesResult() {
        return new ResponseManagerResult<List<GenericItem>>() {
            @Override
            public void onInterfaceResultSuccess(List<GenericItem> response) {
                if (response != null) {
                    categoriesList = response;
                    ArrayList<PickerAdapterItem> list = new ArrayList<>();
                    for (int i = 0; i < categoriesList.size(); i++) {
                        list.add(new PickerAdapterItem(categoriesList.get(i).getDescription()));
                    }
                    categoryPicker.setListItems(list);
                    categoryPicker.refreshUI();
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                // Retry sends the same request with the same callback, so another failure shows
                // this alert again. The other button leaves for the dashboard.
                EbkAlertButtonClickInterface positive = () -> otherBankTransferManagerFragment.getTransferCategories(COMPONENT_TAG, transferCategoriesResult);
                EbkAlertButtonClickInterface negative = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);

                showAlertWithTwoButtons(null,
                        message,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), positive),
                        new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), negative),
                        EbkAlertView.AlertType.ERROR.id(),
                        false);
            }
        };
    }

    private void initializeElementsFromUI() {
        formatIbanCETView();
        formatAmountCETView();
        externalTransferCurrencyTv = rootView.findViewById(R.id.external_transfer_currency_tv);
        formatDescriptionCETView();
        formatBenefNameCETView();
        formatBenefAdressCETView();
        RadioGroup urgentRG = rootView.findViewById(R.id.external_transfer_urgent_rg);
        // Urgent transfers do not use a category
        urgentRG.setOnCheckedChangeListener((group, checkedId) -> {
            if (urgentYesRb.getId() == checkedId) {
                categoryPicker.setVisibility(View.GONE);
            } else if (urgentNoRb.getId() == checkedId) {
                categoryPicker.setVisibility(View.VISIBLE);
            }
        });
        // The radio buttons are looked up after the listener above is registered. That works
        // because the lambda reads them only when a check change fires, by which time both fields
        // are set.
        urgentYesRb = rootView.findViewById(R.id.external_transfer_urgent_yes_rb);
        urgentNoRb = rootView.findViewById(R.id.external_transfer_urgent_no_rb);
        categoryPicker = rootView.findViewById(R.id.external_transfer_category_picker);
        formatEmailCETView();



        Button confirmBt = rootView.findViewById(R.id.external_transfer_confirm_bt);
        // Pressing this button is the only route from this step to the confirmation page.
        confirmBt.setOnClickListener(getConfirmTransferClickEventListener());


    }

    private View.OnClickListener getConfirmTransferClickEventListener() {
        // Flow: validate every field; if they are all valid, build the transfer input and attach
        // the schedule; then, if the inherited isTransactionAvailable flag allows it, build the
        // confirmation rows and the workflow object and move to the next page.
        return view -> {
            boolean allFieldsValidated;
            boolean goToConfirmationPage = true;

            String scheduleDescription = "";
            String motive = "";
            String favouriteId = "";

            if (selectedFavourite != null) {
                favouriteId = selectedFavourite.getiD();
            }
            boolean isUrgent = urgentYesRb.isChecked();

            // Spaces are removed so that a grouped entry such as "AB12 3456" is sent as
            // "AB123456".
            String accountDestinationIban = externalTransferIbanCetv.getText().replace(" ", "");

            // The warning is shown once, alongside the errors each field shows for itself.
            allFieldsValidated = validateAllFields();
            if (!allFieldsValidated) {
                allFieldsValidated = false;
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            }

            if (allFieldsValidated) {
                String categoryId = "";
                if (!urgentYesRb.isChecked()) {
                    // validateAllFields has already rejected a null or empty selection for
                    // non-urgent transfers, so the first selected position is a valid index into
                    // categoriesList.
                    categoryId = categoriesList.get(categoryPicker.getSelectedPositions().get(0)).getEntityId();
                    motive = categoriesList.get(categoryPicker.getSelectedPositions().get(0)).getDescription();
                }

                // The stripped IBAN fills two argument positions. The category id stays empty when
                // the transfer is urgent.
                OtherBankTransferInput transferDataList = new OtherBankTransferInput(
                        selectedProduct.getNumber(),
                        externalTransferAmountCetv.getText(),
                        externalTransferBenefAddressCetv.getText(),
                        externalTransferBenefNameCetv.getText(),
                        selectedProduct.getBranchId(),
                        categoryId,
                        selectedProduct.getCurrency(),
                        externalTransferDescriptionCetv.getText(),
                        accountDestinationIban,
                        accountDestinationIban,
                        null,
                        false,
                        isUrgent,
                        "",
                        externalTransferEmailCetv.getText(),
                        null,
                        null);

                if (schedulingFragment != null) {
                    // Stored in the field so that generateDetailsList can build the schedule rows
                    // from the same data.
                    schedulingFormData = schedulingFragment.getFormData();
                    if (schedulingFormData != null) {
                        ScheduleInput scheduleDataInput = null;
                        scheduleDescription = null;
                        String entityId = null;
                        // Each lookup is wrapped separately, so a position outside the periodicity
                        // list leaves entityId or the description null instead of aborting the
                        // confirm.
                        try {
                            entityId = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getEntityId();
                        } catch (Exception e) {
                        }
                        try {
                            scheduleDescription = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getDescription();
                        } catch (Exception e) {
                        }
                        // Picker positions start at 0 and schedule type ids are offset by one, so
                        // position 0 becomes type id 1. Both dates are converted from the display
                        // format to the server format.
                        scheduleDataInput = new ScheduleInput(entityId, scheduleDescription,
                                ScheduleInput.ScheduleType.fromId(schedulingFormData.getTypePosition() + 1),
                                schedulingFormData.isPermanent(),
                                DateUtils.convertDisplayStartDateToServer(schedulingFormData.getStartDate()),
                                DateUtils.convertDisplayStartDateToServer(schedulingFormData.getEndDate()),
                                schedulingFormData.getNumberOfTimes());
                        transferDataList.setScheduleInput(scheduleDataInput);
                    }
                }
                // The parent receives the input as soon as validation passes, even if navigation
                // below is then blocked by isTransactionAvailable.
                otherBankTransferManagerFragment.setOtherBankTransferInput(transferDataList);
            } else {
                goToConfirmationPage = false;
            }
            if (goToConfirmationPage && isTransactionAvailable) {
                // scheduleDescription is "" when there is no schedule, and null when a schedule
                // exists but its periodicity lookup failed. In both cases generateDetailsList
                // receives it as the periodicity description.
                ArrayList<Object> detailList = generateDetailsList(selectedProduct.getName(),
                        scheduleDescription, motive, selectedProduct.getNumber(),
                        accountDestinationIban, isUrgent, externalTransferBenefNameCetv.getText(),
                        externalTransferBenefAddressCetv.getText(),
                        externalTransferDescriptionCetv.getText(), externalTransferEmailCetv.getText());

                // The favourite id is "" when no favourite is selected.
                TransactionWorkflowObject workflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(
                        otherBankTransferManagerFragment.getTransactionId(),
                        externalTransferAmountCetv.getText(), selectedProduct.getCurrency(), detailList, favouriteId,
                        externalTransferDescriptionCetv.getText(), R.drawable.ic_tr_transfer_other_bank);
                otherBankTransferManagerFragment.setTransactionWorkflowObject(workflowObject);
                otherBankTransferManagerFragment.nextPage();
            }
        };


    }

    private void formatIbanCETView() {
        externalTransferIbanCetv = rootView.findViewById(R.id.external_transfer_iban_cetv);

        // Length greater than 0 makes the IBAN required.
        StringLengthValidationConstraint lengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> validations = new ArrayList<>();
        validations.add(lengthValidationConstraint);
        externalTransferIbanCetv.setGenericValidator(new GenericValidator(validations));

        externalTransferIbanCetv.refreshUI();
    }

    private void formatAmountCETView() {
        externalTransferAmountCetv = rootView.findViewById(R.id.external_transfer_amount_cetv);

        // Only an amount above 0.0 passes, so "0" is rejected.
        NumberValidationConstraint numberValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0.0, null);
        ArrayList<ValidatorConstraint> validations = new ArrayList<>();
        validations.add(numberValidationConstraint);
        externalTransferAmountCetv.setGenericValidator(new GenericValidator(validations));

        externalTransferAmountCetv.refreshUI();
    }

    private void formatDescriptionCETView() {
        externalTransferDescriptionCetv = rootView.findViewById(R.id.external_transfer_description_cetv);

        // A length greater than 0 makes the description required.
        StringLengthValidationConstraint lengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> validations = new ArrayList<>();
        validations.add(lengthValidationConstraint);
        externalTransferDescriptionCetv.setGenericValidator(new GenericValidator(validations));

        externalTransferDescriptionCetv.refreshUI();
    }

    private void formatBenefNameCETView() {
        externalTransferBenefNameCetv = rootView.findViewById(R.id.external_transfer_benef_name_cetv);

        // A length greater than 0 makes the beneficiary name required.
        StringLengthValidationConstraint lengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> validations = new ArrayList<>();
        validations.add(lengthValidationConstraint);
        externalTransferBenefNameCetv.setGenericValidator(new GenericValidator(validations));

        externalTransferBenefNameCetv.refreshUI();
    }

    private void formatBenefAdressCETView() {
        externalTransferBenefAddressCetv = rootView.findViewById(R.id.external_transfer_benef_address_cetv);

        // A length greater than 0 makes the beneficiary address required.
        StringLengthValidationConstraint lengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> validations = new ArrayList<>();
        validations.add(lengthValidationConstraint);
        externalTransferBenefAddressCetv.setGenericValidator(new GenericValidator(validations));

        externalTransferBenefAddressCetv.refreshUI();
    }

    private void formatEmailCETView() {
        externalTransferEmailCetv = rootView.findViewById(R.id.external_transfer_email_origin_cetv);

        // The e-mail is optional: either empty or a valid address
        StringFormatRegexValidationConstraint emailValidationConstraint = new StringFormatRegexValidationConstraint(Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"), getResources().getString(R.string.error_invalid_email));
        StringLengthValidationConstraint lengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.Equal, 0, null);
        ValidatorConstraint orValidation = new ValidatorConstraint(ValidatorConstraint.ValidationConstraintOperators.OR, emailValidationConstraint, lengthValidationConstraint, null);
        ArrayList<ValidatorConstraint> validations = new ArrayList<>();
        validations.add(orValidation);
        externalTransferEmailCetv.setGenericValidator(new GenericValidator(validations));

        externalTransferEmailCetv.refreshUI();
    }


    /**
     * Clears old errors first, then runs every check without stopping at the first failure, so all
     * invalid fields show their errors together. The result is true only when none failed.
     */
    private boolean validateAllFields() {
        cleanAllErrors();
        boolean allFieldsFilled = true;

        if (!externalTransferAmountCetv.validateText()) {
            allFieldsFilled = false;
        }
        if (!externalTransferDescriptionCetv.validateText()) {
            allFieldsFilled = false;
        }
        if (!externalTransferIbanCetv.validateText()) {
            allFieldsFilled = false;
        }
        if (!externalTransferEmailCetv.validateText()) {
            allFieldsFilled = false;
        }
        if (!externalTransferBenefNameCetv.validateText()) {
            allFieldsFilled = false;
        }
        if (!externalTransferBenefAddressCetv.validateText()) {
            allFieldsFilled = false;
        }
        // A category is required only for non-urgent transfers, and a null or an empty selection
        // both count as missing.
        if (!urgentYesRb.isChecked()) {
            if (categoryPicker.getSelectedItems() == null) {
                categoryPicker.showError();
                allFieldsFilled = false;
            } else if (categoryPicker.getSelectedItems().isEmpty()) {
                categoryPicker.showError();
                allFieldsFilled = false;
            }
        }

        // Scheduling fields are checked only when scheduling is set up.
        if (schedulingFragment != null) {
            if (!schedulingFragment.validateFields())
                allFieldsFilled = false;
        }

        return allFieldsFilled;
    }

    /**
     * Also clears the scheduling fragment's own pickers and fields directly, so errors from an
     * earlier confirm do not linger there.
     */
    private void cleanAllErrors() {
        externalTransferIbanCetv.hideErrorMessage();
        externalTransferAmountCetv.hideErrorMessage();
        externalTransferDescriptionCetv.hideErrorMessage();
        externalTransferBenefAddressCetv.hideErrorMessage();
        externalTransferBenefNameCetv.hideErrorMessage();
        externalTransferEmailCetv.hideErrorMessage();
        categoryPicker.hideError();

        if (schedulingFragment != null) {
            schedulingFragment.frequencyPicker.hideError();
            schedulingFragment.transactionEndOptionsPicker.hideError();
            schedulingFragment.numberOfTransfersCETV.hideErrorMessage();
            schedulingFragment.endDatePicker.hideError();
        }
    }


    /**
     * Copies each non-null prefill value into its field; null values leave the current text
     * unchanged. The account number goes to the chooser only if the chooser has been created.
     */
    private void fillWithData() {
        if (initialTransferData != null) {
            String accountNumber = null;
            if (initialTransferData.getAccountNumber() != null) {
                accountNumber = initialTransferData.getAccountNumber();
            }

            if (productChooserPicker != null) {
                this.productChooserPicker.populateAccountNumber(accountNumber);
            }

            if (this.initialTransferData.getDestinationAccountNumber() != null) {
                this.externalTransferIbanCetv.setText(this.initialTransferData.getDestinationAccountNumber());
            }

            if (this.initialTransferData.getAmount() != null) {
                this.externalTransferAmountCetv.setText(this.initialTransferData.getAmount());
            }

            if (this.initialTransferData.getDescription() != null) {
                this.externalTransferDescriptionCetv.setText(this.initialTransferData.getDescription());
            }

            if (this.initialTransferData.getBeneficiaryName() != null) {
                this.externalTransferBenefNameCetv.setText(this.initialTransferData.getBeneficiaryName());
            }

            if (this.initialTransferData.getBeneficiaryAddress() != null) {
                this.externalTransferBenefAddressCetv.setText(this.initialTransferData.getBeneficiaryAddress());
            }

            if (this.initialTransferData.getRecipientEmail() != null) {
                this.externalTransferEmailCetv.setText(this.initialTransferData.getRecipientEmail());
            }

            otherBankTransferManagerFragment.getTransactionWorkflowPresenter().getFavourite();
        }
    }
}
