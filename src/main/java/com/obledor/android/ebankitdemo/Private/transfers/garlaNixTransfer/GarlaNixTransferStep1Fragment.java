/*
 * Runs the first page of a transfer to a phone contact. It shows the contact, offers a
 * source-account picker, takes an amount and a description, and can add a scheduling form. On
 * confirm it checks every field, builds a GarlaNixTransferInput plus a TransactionWorkflowObject,
 * passes both to the parent manager fragment and moves to the next page. The manager is the shared
 * state: it supplies the selected contact, transaction id, page stack and periodicity-driven
 * scheduling, and it receives the results. onCreate must run before onCreateView, because the
 * account number it reads from page data is used to preselect the picker.
 */
package com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.scheduling.SchedulingFragment;
import android.obledor.com.uicomponents.utils.EbkStringUtils;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.input.transfers.garlaNix.GarlaNixTransferInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.garlaNix.PhoneContact;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPicker;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPickerPageArgs;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.objects.PageData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GarlaNixTransferStep1Fragment extends BaseTransactionStep1Fragment<GarlaNixTransferInput> implements ProductChooserInterface {

    /**
     * Parent fragment that owns the page stack, the chosen contact and the transaction id, and
     * receives the built transfer input and workflow object.
     */
    private GarlaNixTransferManagerFragment managerFragment;

    private transient EbkEditTextView garlaNixTransferAmountCetv;
    private transient EbkEditTextView garlaNixTransferDescriptionCetv;
    private transient TextView garlaNixTransferCurrencyTv;
    private transient RelativeLayout relativeLayoutView;
    private transient SchedulingFragment schedulingFragment;
    /**
     * Scheduling form values captured in the confirm handler; generateDetailsList reads this same
     * snapshot afterwards.
     */
    private SchedulingFragment.SchedulingFormData schedulingFormData;
    /**
     * Starts as the page data's selected product number and is replaced by the picker's choice in
     * onProductSelected.
     */
    private String accountNumber;
    /**
     * Stays null until the picker reports a product; validateAllFields treats null as a missing
     * source account.
     */
    private ProductInfo selectedProduct;
    private ProductChooserPicker productChooserPicker;
    /**
     * Transfer data handed in through fillWithData(GarlaNixTransferInput) and applied to the form
     * by the private fillWithData().
     */
    private GarlaNixTransferInput initialTransferData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment must be hosted by a GarlaNixTransferManagerFragment; the cast throws
        // otherwise.
        managerFragment = (GarlaNixTransferManagerFragment) getParentFragment();
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
            managerFragment.setProductChooserInterface(this);
        }
        // Keeps this instance across configuration changes, so the selected product, account
        // number and initial data survive a rotation.
        setRetainInstance(true);

        // Reads the preselected product number here, before onCreateView, so setupProductChooser
        // can pass it to the picker.
        PageData pageData = managerFragment.getApplicationPage().getPageData();
        if (pageData != null) {
            accountNumber = pageData.getSelectedProductNumber();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        relativeLayoutView = (RelativeLayout) inflater.inflate(R.layout.fragment_social_banking_transfer_step1, container, false);

        garlaNixTransferAmountCetv = relativeLayoutView.findViewById(R.id.social_banking_transfer_amount_cetv);
        garlaNixTransferCurrencyTv = relativeLayoutView.findViewById(R.id.social_banking_transfer_currency_tv);

        // Picker and contact setup come first, and setupContactInfo reads the manager's selected
        // contact directly.
        setupProductChooser();
        setupContactInfo();
        setupActions();

        // Both formatters need their views. The amount view is found above, and
        // formatDescriptionCETView looks up the description view itself, so it must run before
        // validation uses that field.
        formatAmountCETView();
        formatDescriptionCETView();

        // The base call's result is discarded, and this fragment's own inflated layout is
        // returned.
        super.onCreateView(inflater, container, savedInstanceState);
        return relativeLayoutView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The custom back action looks at the last entry of the manager's page index. An index
        // above 0 that is not the final page goes back one page; otherwise it goes to root. For
        // example, with 4 pages, index 2 goes back, while 0 or 3 go to root.
        setCustomNavigationIconClickListener(new SafeClickListener(v -> {
            final List<Integer> pageIndex = managerFragment.getPageIndex();
            int index = pageIndex.get(pageIndex.size() - 1);
            if (index > 0 && index != (managerFragment.getPages().size() - 1)) {
                managerFragment.previousPage();
            } else {
                navigateToRoot();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts back the default navigation listener that onResume replaced.
        setDefaultNavigationClickListener();
    }

    @Override
    public void fillWithData(GarlaNixTransferInput garlaNixTransferInput) {
        // Stores the data first, because the private fillWithData() works from this field and
        // writes into views, so it needs onCreateView to have run.
        this.initialTransferData = garlaNixTransferInput;
        fillWithData();
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> periodicityList) {
        // Builds one picker item per periodicity description in the same order, so a picker
        // position can index straight back into getPeriodicityList() in the confirm handler.
        ArrayList<PickerAdapterItem> listItems = new ArrayList<>();
        for (int i = 0; i < periodicityList.size(); i++) {
            listItems.add(new PickerAdapterItem(periodicityList.get(i).getDescription()));
        }

        // The scheduling frame becomes visible, and schedulingFragment becomes non-null, only
        // through this call. Scheduling validation, error clearing and schedule detail rows all
        // depend on that.
        relativeLayoutView.findViewById(R.id.scheduling_frame).setVisibility(View.VISIBLE);

        schedulingFragment = SchedulingFragment.newInstance(listItems);
        getChildFragmentManager().beginTransaction().replace(R.id.scheduling_frame, schedulingFragment).commit();
    }

    @Override
    public void onProductSelected(Object o) {
        // The picker must deliver a ProductInfo. The currency label and the amount field's
        // currency and decimal format are then switched to that product's currency and redrawn.
        selectedProduct = (ProductInfo) o;
        accountNumber = selectedProduct.getNumber();

        String currency = selectedProduct.getCurrency();

        garlaNixTransferCurrencyTv.setText(currency);
        garlaNixTransferAmountCetv.setCurrency(currency);
        garlaNixTransferAmountCetv.setDecimalFormat(GlobalizationAmountUtils.getDecimalFormat(currency, true));
        garlaNixTransferAmountCetv.refreshUI();
    }

    /**
     * Shows the photo when a thumbnail URI exists; otherwise it shows the letter layout. That
     * letter is set only for names longer than one character, for example " Ana" trimmed gives
     * "A". A one-character name leaves the letter text unset.
     */
    private void setupContactInfo() {
        PhoneContact contact = managerFragment.getSelectedContact();
        if (contact.getPhotoThumbnailURI() != null) {
            CircleImageView photoImage = relativeLayoutView.findViewById(R.id.contact_photo_iv);
            photoImage.setVisibility(View.VISIBLE);
            photoImage.setImageURI(Uri.parse(contact.getPhotoThumbnailURI()));
        } else {
            RelativeLayout firstLetterLayout = relativeLayoutView.findViewById(R.id.contact_letter_layout);
            firstLetterLayout.setVisibility(View.VISIBLE);
            if (contact.getName() != null && contact.getName().length() > 1) {
                TextView textView = relativeLayoutView.findViewById(R.id.first_letter_contact_name_tv);
                textView.setText(contact.getName().trim().substring(0, 1));
            }
        }

        TextView nameTextView = relativeLayoutView.findViewById(R.id.contact_name_tv);
        if (nameTextView != null) {
            // A null name is shown as "-".
            nameTextView.setText(contact.getName() != null ? contact.getName() : "-");
        }

        TextView numberTextView = relativeLayoutView.findViewById(R.id.contact_number_tv);
        if (numberTextView != null) {
            numberTextView.setText(contact.getNumber());
        }

    }

    /**
     * The account-type list and numeric arguments are passed to the picker as they stand.
     * accountNumber, possibly null, preselects an account. The picker reports choices back through
     * onProductSelected.
     */
    private void setupProductChooser() {
        ArrayList<Integer> accountTypes = new ArrayList<>();
        accountTypes.add(1);

        ProductChooserPickerPageArgs args = new ProductChooserPickerPageArgs(
                accountNumber,
                18,
                accountTypes,
                managerFragment.getTransactionId(),
                getResources().getString(R.string.product_chooser_my_accounts),
                true, null);

        productChooserPicker = ProductChooserPicker.newInstance();
        productChooserPicker.setPageArgs(args);
        productChooserPicker.setProductChooserInterface(this);

        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, productChooserPicker).commit();
    }

    private void setupActions() {
        EbkButton confirmBt = relativeLayoutView.findViewById(R.id.social_banking_transfer_confirm_bt);
        // Disables the button at once to block repeated taps. On failed validation it shows a
        // warning and re-enables. On success it builds the input and, if the transaction is
        // available, moves to the next page.
        confirmBt.setOnClickListener(v -> {
            confirmBt.disable();
            boolean isValid = true;
            boolean cancel = !validateAllFields();
            // Empty when no scheduling form exists. It becomes null once form data is present, so
            // a failed lookup below leaves null rather than empty.
            String periodicityDescription = "";
            if (cancel) {
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
                isValid = false;
                confirmBt.enabled();
            } else {
                // The amount text is parsed with the field's own decimal format and re-serialised
                // with String.valueOf(double), so the input holds a plain Java number string such
                // as "1234.5" rather than the displayed text.
                GarlaNixTransferInput input = new GarlaNixTransferInput(
                        null,
                        null,
                        null,
                        selectedProduct.getNumber(),
                        selectedProduct.getBranchId(),
                        String.valueOf(EbkStringUtils.convertToDouble(garlaNixTransferAmountCetv.getText(), garlaNixTransferAmountCetv.getDecimalFormat())),
                        selectedProduct.getCurrency(),
                        garlaNixTransferDescriptionCetv.getText(),
                        null,
                        null,
                        managerFragment.getSelectedContact());

                String periodicityId = null;
                if (schedulingFragment != null) {
                    schedulingFormData = schedulingFragment.getFormData();
                    if (schedulingFormData != null) {
                        periodicityDescription = null;
                        // The two lookups are wrapped separately, so a failure finding the id does
                        // not stop the description lookup. A position outside the list leaves the
                        // value null.
                        try {
                            periodicityId = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getEntityId();
                        } catch (Exception ignored) {
                        }

                        try {
                            periodicityDescription = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getDescription();
                        } catch (Exception ignored) {
                        }

                        // Type positions are zero-based picker indexes, and ScheduleType ids start
                        // one higher, so position 0 maps to id 1. Start and end dates are
                        // converted from display to server format.
                        input.setScheduleInput(new ScheduleInput(
                                periodicityId,
                                periodicityDescription,
                                ScheduleInput.ScheduleType.fromId(schedulingFormData.getTypePosition() + 1),
                                schedulingFormData.isPermanent(),
                                DateUtils.convertDisplayStartDateToServer(schedulingFormData.getStartDate()),
                                DateUtils.convertDisplayStartDateToServer(schedulingFormData.getEndDate()),
                                schedulingFormData.getNumberOfTimes()));
                    }
                }
                // The manager receives the input before the workflow object, so later pages can
                // read both.
                managerFragment.setGarlaNixTransferInput(input);
            }

            if (isValid && isTransactionAvailable) {
                ArrayList<Object> detailsList = generateDetailsList(selectedProduct.getName(), selectedProduct.getNumber(), periodicityDescription, garlaNixTransferDescriptionCetv.getText());

                // The amount is passed as the displayed text, not the parsed value, and the
                // recipient label is the contact's name.
                TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(managerFragment.getTransactionId(), garlaNixTransferAmountCetv.getText(), selectedProduct.getCurrency(), detailsList, "", managerFragment.getSelectedContact().getName(), R.drawable.ic_tr_social_banking);
                managerFragment.setTransactionWorkflowObject(transactionWorkflowObject);
                managerFragment.nextPage();
                // The button is re-enabled after nextPage, so it works again if the user returns
                // to this page.
                confirmBt.enabled();
            }
        });
    }

    /**
     * Builds the confirmation rows in a fixed order: origin account as "number - name" (for
     * example "0012 - Current"), then the description, then the base class's schedule rows. The
     * first two are added only when non-empty, and schedule rows only when a scheduling form
     * exists.
     */
    private ArrayList<Object> generateDetailsList(String name, String number, String periodicityDescription, String description) {
        ArrayList<Object> finalList = new ArrayList<>();

        if (!TextUtils.isEmpty(number)) {
            finalList.add(new ObjectDetailValue(
                    getResources().getString(R.string.transactions_confirmation_origin_account),
                    number + " - " + name));
        }

        if (!TextUtils.isEmpty(description)) {
            finalList.add(new ObjectDetailValue(
                    getResources().getString(R.string.general_description),
                    description));
        }

        if (schedulingFragment != null) {
            ArrayList<Object> scheduleList = getScheduleDetailsList(schedulingFormData, periodicityDescription, ScheduleTransactionType.Transfer);

            if (scheduleList != null) {
                finalList.addAll(scheduleList);
            }
        }

        return finalList;
    }

    private void formatAmountCETView() {
        // The amount must be strictly greater than 0.0; zero fails validation.
        NumberValidationConstraint amountValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0.0d, null);
        ArrayList<ValidatorConstraint> validationConstraints = new ArrayList<>();
        validationConstraints.add(amountValidationConstraint);
        GenericValidator genericValidator = new GenericValidator(validationConstraints);
        garlaNixTransferAmountCetv.setGenericValidator(genericValidator);

        garlaNixTransferAmountCetv.refreshUI();
    }

    private void formatDescriptionCETView() {
        garlaNixTransferDescriptionCetv = relativeLayoutView.findViewById(R.id.social_banking_transfer_description_cetv);
        // A length greater than 0 means the description must be non-empty.
        StringLengthValidationConstraint stringLengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> validationConstraints = new ArrayList<>();
        validationConstraints.add(stringLengthValidationConstraint);
        GenericValidator genericValidator = new GenericValidator(validationConstraints);
        garlaNixTransferDescriptionCetv.setGenericValidator(genericValidator);
        garlaNixTransferDescriptionCetv.refreshUI();
    }

    /**
     * Clears old errors first, then runs every check without stopping early, so all invalid fields
     * show their errors together. Returns true only when all checks pass.
     */
    private boolean validateAllFields() {
        cleanAllErrors();

        boolean cancel = false;

        // A missing product flags the picker with an error state, since it has no text validator.
        if (selectedProduct == null) {
            cancel = true;
            if (productChooserPicker != null) {
                productChooserPicker.setError(true);
            }
        }

        if (!garlaNixTransferAmountCetv.validateText()) {
            cancel = true;
        }

        if (!garlaNixTransferDescriptionCetv.validateText()) {
            cancel = true;
        }

        if (schedulingFragment != null && !schedulingFragment.validateFields()) {
            cancel = true;
        }

        return !cancel;
    }

    /**
     * Clears the picker error, both text-field messages and, when scheduling exists, the four
     * scheduling controls through their public fields.
     */
    private void cleanAllErrors() {
        if (productChooserPicker != null) {
            productChooserPicker.setError(false);
        }
        garlaNixTransferAmountCetv.hideErrorMessage();
        garlaNixTransferDescriptionCetv.hideErrorMessage();
        if (schedulingFragment != null) {
            schedulingFragment.frequencyPicker.hideError();
            schedulingFragment.transactionEndOptionsPicker.hideError();
            schedulingFragment.numberOfTransfersCETV.hideErrorMessage();
            schedulingFragment.endDatePicker.hideError();
        }
    }

    private void fillWithData() {
        if (initialTransferData != null) {

            // This local shadows the accountNumber field, so only the picker is updated here and
            // the field keeps its value.
            String accountNumber = null;
            if (initialTransferData.getSourceAccount() != null) {
                accountNumber = initialTransferData.getSourceAccount();
            }
            if (productChooserPicker != null)
                productChooserPicker.populateAccountNumber(accountNumber);

            // The currency's decimal format is applied to the amount field even when no amount is
            // present. Formatted text is written only when the amount is non-null.
            DecimalFormat decimalFormat = GlobalizationAmountUtils.getDecimalFormat(initialTransferData.getCurrency(), true);
            garlaNixTransferAmountCetv.setDecimalFormat(decimalFormat);
            String formattedAmount = decimalFormat.format(EbkStringUtils.convertToDouble(initialTransferData.getAmount(), decimalFormat, true));
            if (initialTransferData.getAmount() != null) {
                garlaNixTransferAmountCetv.setText(formattedAmount);
            }

            if (initialTransferData.getDescription() != null) {
                garlaNixTransferDescriptionCetv.setText(initialTransferData.getDescription());
            }
            // Asks the manager's workflow presenter for the favourite once the stored data has
            // been applied.
            managerFragment.getTransactionWorkflowPresenter().getFavourite();
        }
    }

    /**
     * The body is empty, so a selected favourite changes nothing on this page.
     */
    @Override
    public void onFavouriteSelect(Favourite favourite) {

    }
}
