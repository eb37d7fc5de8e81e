/*
 * Lets the user review and edit their address, phone and email, then passes the result on to the
 * next step of the flow. onViewCreated asks the parent KycDataManagerFragment for the saved data.
 * Its callback fills the text fields, keeps the saved country and code id, and then requests the
 * country list and the international code list. Each list callback builds its picker and
 * preselects the entry that matches the saved value. On confirm, the fields are validated, then a
 * KycInput and a list of label/value details are stored on the parent and the parent moves to the
 * next page. The parent does all the requests and holds the results, so this fragment only works
 * as a child of a KycDataManagerFragment.
 */
package com.obledor.android.ebankitdemo.Public.kyc;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringFormatRegexValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.kyc.KycInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.prideNix.PrideNix;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.output.prideNix.PrideNixOutput;
import com.obledor.android.core.model.output.kyc.KycGetDataOutput;
import com.obledor.android.core.model.output.productSubscription.GetCountriesOutput;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.coordinators.BaseCoordinator;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class KycStep1Fragment extends BaseTransactionStep1Fragment {

    private EbkPickerView kycCountryPicker;
    private EbkPickerView kycInternationalCodePicker;
    private EbkEditTextView kycCityTv;
    private EbkEditTextView kycPostalCodeTv;
    private EbkEditTextView kycFirstAddressTv;
    private EbkEditTextView kycSecondAddressTv;
    private EbkEditTextView kycPhoneTv;
    private EbkEditTextView kycEmailTv;

    /**
     * The parent fragment, which runs every request and carries the input between steps. It is
     * read in onCreate, and onViewCreated needs it already set.
     */
    private KycDataManagerFragment kycDataManagerFragment;

    /**
     * Values from the saved KYC data, used only to preselect picker entries. The country is
     * matched by its shown name and the code by its id.
     */
    private String kycCountry = "";
    private String kycInternationalCodeId = "";

    /**
     * Filled from the pickers when the user confirms. The phone code and its id are sent
     * separately, and the code is also joined to the phone for display.
     */
    private String kycSelectedInternationalCode = "";
    private String kycSelectedInternationalCodeId = "";
    private String kycSelectedCountry = "";
    private String kycFullPhoneNumber = "";
    private List<ResponseCountriesList.CoreCountry> countriesList = new ArrayList<>();
    private List<PrideNix> prideNixList = new ArrayList<>();

    private SuperRelativeLayout rootView;

    public static KycStep1Fragment newInstance() {
        return new KycStep1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast throws ClassCastException unless this fragment is hosted as a child of a
        // KycDataManagerFragment.
        kycDataManagerFragment = (KycDataManagerFragment) getParentFragment();
        // The toolbar and coordinator are only taken when the host activity is a
        // PrivateActivityWithNavigation. Otherwise they keep whatever the base class holds.
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            PrivateActivityWithNavigation baseActivity = (PrivateActivityWithNavigation) getActivity();
            if (baseActivity != null) {
                toolbar = baseActivity.getToolbar();
                baseCoordinator = baseActivity.getBaseCoordinator();
                baseCoordinator.setBottomNavigationState(BaseCoordinator.BottomNavigationState.COMPLETE);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_kyc_step_1, container, false);

        kycCountryPicker = rootView.findViewById(R.id.kycCountryPicker);
        kycInternationalCodePicker = rootView.findViewById(R.id.kycInternationalPicker);
        kycCityTv = rootView.findViewById(R.id.kycCityTv);
        kycPostalCodeTv = rootView.findViewById(R.id.kycPostalCodeTv);
        kycFirstAddressTv = rootView.findViewById(R.id.kycFirstAddressTv);
        kycSecondAddressTv = rootView.findViewById(R.id.kycSecondAddressTv);
        kycPhoneTv = rootView.findViewById(R.id.kycPhoneTv);
        kycEmailTv = rootView.findViewById(R.id.kycEmailTv);

        // Validators are attached right after the views are found, because validateFields calls
        // validateText on these same views.
        setDataFieldsValidators();

        EbkButton kycConfirmBtn = rootView.findViewById(R.id.kyc_confirm_btn);
        // Validation runs first, and execute only runs when it passes. This matters because
        // execute reads element 0 of each picker's selection, and validateFields has already
        // rejected a null or empty selection.
        kycConfirmBtn.setOnClickListener(v -> {
            if (validateFields()) {
                execute();
            } else {
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            }
        });

        // 1st Show loading view
        rootView.showLoadingView();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts the loading chain. The KYC data arrives first, and its callback then requests
        // both picker lists, so kycCountry and kycInternationalCodeId are set before the pickers
        // are built. The views found in onCreateView must exist here because the callbacks write
        // to them.
        kycDataManagerFragment.getKycData(COMPONENT_TAG, null, onGetKycDataTransactionResult());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void fillWithData(BaseTransactionInput input) {

    }

    @Override
    public void formatSchedulingFragment(List input) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (baseCoordinator instanceof PrivateCoordinator)
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
    }

    private void setDataFieldsValidators() {
        // A length greater than 0 means the text field must not be empty. One list instance is
        // shared by the postal code, first address and city validators.
        StringLengthValidationConstraint nullConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);

        ArrayList<ValidatorConstraint> nullContraintsArrayList = new ArrayList<>();
        nullContraintsArrayList.add(nullConstraint);

        // The phone gets a numeric constraint with threshold 0 instead of a length constraint, so
        // its text is judged as a number.
        NumberValidationConstraint phoneNullConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0d, null);
        ArrayList<ValidatorConstraint> nullContraintsArrayListPhone = new ArrayList<>();
        nullContraintsArrayListPhone.add(phoneNullConstraint);

        StringFormatRegexValidationConstraint emailFormatConstraint = new StringFormatRegexValidationConstraint(Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"), getResources().getString(R.string.error_invalid_email));
        // AND joins the format check and the non-empty check, so an email field needs both to
        // pass.
        ValidatorConstraint emailValidator = new ValidatorConstraint(ValidatorConstraint.ValidationConstraintOperators.AND, emailFormatConstraint, nullConstraint, null);
        ArrayList<ValidatorConstraint> emailFormatContraintsArrayList = new ArrayList<>();
        emailFormatContraintsArrayList.add(emailValidator);

        // The second address gets no validator, and validateFields never checks it, so it is the
        // only optional text field.
        kycPostalCodeTv.setGenericValidator(new GenericValidator(nullContraintsArrayList));
        kycFirstAddressTv.setGenericValidator(new GenericValidator(nullContraintsArrayList));
        kycCityTv.setGenericValidator(new GenericValidator(nullContraintsArrayList));
        kycPhoneTv.setGenericValidator(new GenericValidator(nullContraintsArrayListPhone));
        kycEmailTv.setGenericValidator(new GenericValidator(emailFormatContraintsArrayList));
    }

    /**
     * Every check runs even after one fails, so all invalid fields show their errors at once
     * instead of only the first.
     */
    private boolean validateFields() {
        boolean isValid = true;
        // Clears the errors from the previous attempt first, so a field that is now valid no
        // longer shows its old message.
        cleanAllErrors();

        // A null selection and an empty selection are treated the same: both mean no country was
        // picked.
        if (kycCountryPicker.getSelectedItems() == null) {
            kycCountryPicker.showError();
            isValid = false;
        } else if (kycCountryPicker.getSelectedItems().isEmpty()) {
            kycCountryPicker.showError();
            isValid = false;
        }

        // Hidden fields are skipped, so a field the layout does not show can never block
        // confirmation.
        if (kycPostalCodeTv.getVisibility() == View.VISIBLE && !kycPostalCodeTv.validateText()) {
            isValid = false;
        }

        if (kycFirstAddressTv.getVisibility() == View.VISIBLE && !kycFirstAddressTv.validateText()) {
            isValid = false;
        }

        if (kycCityTv.getVisibility() == View.VISIBLE && !kycCityTv.validateText()) {
            isValid = false;
        }

        if (kycInternationalCodePicker.getSelectedItems() == null) {
            kycInternationalCodePicker.showError();
            isValid = false;
        } else if (kycInternationalCodePicker.getSelectedItems().isEmpty()) {
            kycInternationalCodePicker.showError();
            isValid = false;
        }

        // On failure, the validator's own message is replaced: an empty phone shows the
        // mandatory-field text, and any other bad input shows the invalid-phone text.
        if (kycPhoneTv.getVisibility() == View.VISIBLE && !kycPhoneTv.validateText()) {
            isValid = false;
            if (kycPhoneTv.getText().isEmpty()) {
                kycPhoneTv.showErrorMessage(getResources().getString(R.string.kyc_updateDataMandatoryFieldMessage)); //required fields error
            } else {
                kycPhoneTv.showErrorMessage(getResources().getString(R.string.kyc_updateDataInvalidPhoneMessage)); //phone error
            }
        }

        // Same split as the phone: an empty email gets the mandatory message, and text that fails
        // the format check gets the invalid-email message.
        if (kycEmailTv.getVisibility() == View.VISIBLE && !kycEmailTv.validateText()) {
            isValid = false;
            if (kycEmailTv.getText().isEmpty()) {
                kycEmailTv.showErrorMessage(getResources().getString(R.string.kyc_updateDataMandatoryFieldMessage)); //required fields error
            } else {
                kycEmailTv.showErrorMessage(getResources().getString(R.string.kyc_updateDataInvalidEmailMessage)); //email format error
            }
        }

        return isValid;
    }

    private void cleanAllErrors() {
        kycCountryPicker.hideError();
        kycPostalCodeTv.hideErrorMessage();
        kycFirstAddressTv.hideErrorMessage();
        kycSecondAddressTv.hideErrorMessage();
        kycCityTv.hideErrorMessage();
        kycInternationalCodePicker.hideError();
        kycPhoneTv.hideErrorMessage();
        kycEmailTv.hideErrorMessage();
    }

    private void execute() {
        if (kycCountryPicker.getSelectedItems() != null) {
            // The country sent is the picker's description, which formatCountryPickerView set from
            // the translated or default name.
            kycSelectedCountry = ((PickerAdapterItem) kycCountryPicker.getSelectedItems().get(0)).description;
        }

        if (kycInternationalCodePicker.getSelectedItems() != null) {
            kycSelectedInternationalCode = ((PickerAdapterItem) kycInternationalCodePicker.getSelectedItems().get(0)).textToShow;
            kycSelectedInternationalCodeId = ((PickerAdapterItem) kycInternationalCodePicker.getSelectedItems().get(0)).itemId;
        }
        // The phone is passed without the international code. The code text and its id are passed
        // as separate arguments, and every text value except the code id is trimmed.
        KycInput kycInput = new KycInput(COMPONENT_TAG, null, kycSelectedCountry.trim(), null, kycCityTv.getText().trim(), kycPostalCodeTv.getText().trim(), kycFirstAddressTv.getText().trim(), kycSecondAddressTv.getText().trim(), kycPhoneTv.getText().trim(), kycSelectedInternationalCode.trim(), kycSelectedInternationalCodeId, kycEmailTv.getText().trim());

        // generateDetailsList supplies the label/value rows for this workflow object, together
        // with a description string and an icon.
        TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildKyc(generateDetailsList(), getString(R.string.kyc_confirmationDataTransactionDescription), R.drawable.ic_kyc_data_confirmation);

        // Both objects are stored on the parent before nextPage, so the next step can read them
        // when it opens.
        kycDataManagerFragment.setTransactionWorkflowObject(transactionWorkflowObject);
        kycDataManagerFragment.setKycInput(kycInput);
        kycDataManagerFragment.nextPage();
    }

    /**
     * Builds one label/value pair per form value in a fixed order: country, postal code, address
     * 1, address 2, town, phone, email. The second address is included even when it is empty.
     */
    private ArrayList<Object> generateDetailsList() {
        ArrayList<Object> detailsList = new ArrayList<>();

        // Reads the pickers again, so the details match the current selection even when this
        // method is called on its own.
        if (kycCountryPicker.getSelectedItems() != null) {
            kycSelectedCountry = ((PickerAdapterItem) kycCountryPicker.getSelectedItems().get(0)).description;
        }

        if (kycInternationalCodePicker.getSelectedItems() != null) {
            kycSelectedInternationalCode = ((PickerAdapterItem) kycInternationalCodePicker.getSelectedItems().get(0)).textToShow;
            kycSelectedInternationalCodeId = ((PickerAdapterItem) kycInternationalCodePicker.getSelectedItems().get(0)).itemId;
        }

        // Joins the trimmed code and the trimmed phone with no separator. For example, code "+44"
        // and phone " 7700 " give "+447700".
        kycFullPhoneNumber = kycSelectedInternationalCode.trim() + kycPhoneTv.getText().trim();

        detailsList.add(new ObjectDetailValue(getString(R.string.kyc_updateDataCountryLabel), kycSelectedCountry.trim()));
        detailsList.add(new ObjectDetailValue(getString(R.string.kyc_updateDataPostalCodeLabel), kycPostalCodeTv.getText().trim()));
        detailsList.add(new ObjectDetailValue(getString(R.string.kyc_updateDataAddressOneLabel), kycFirstAddressTv.getText().trim()));
        detailsList.add(new ObjectDetailValue(getString(R.string.kyc_updateDataAddressTwoLabel), kycSecondAddressTv.getText().trim()));
        detailsList.add(new ObjectDetailValue(getString(R.string.kyc_updateDataTownLabel), kycCityTv.getText().trim()));
        detailsList.add(new ObjectDetailValue(getString(R.string.kyc_updateDataPhoneLabel), kycFullPhoneNumber));
        detailsList.add(new ObjectDetailValue(getString(R.string.kyc_updateDataEmailLabel), kycEmailTv.getText().trim()));

        return detailsList;
    }

    /**
     * Replaces the country picker's items with one item per country from the response. The
     * matching item is preselected.
     */
    private void formatCountryPickerView(GetCountriesOutput output) {
        countriesList.clear();

        ArrayList<PickerAdapterItem> listItems = new ArrayList<>();
        // With an empty result, setListItems is not called, so the picker keeps any earlier items.
        // It is still configured and refreshed.
        if (output.getResult().size() != 0) {
            for (ResponseCountriesList.CoreCountry coreCountry : output.getResult()) {
                String code = coreCountry.defaultName;
                // The first translation, when there is one, replaces the default name. Both the
                // shown text and the match against kycCountry use that chosen name.
                if (coreCountry.getTranslationList() != null && !coreCountry.getTranslationList().isEmpty()) {
                    code = coreCountry.getTranslationList().get(0).translatedName;
                }

                // The match is an exact, case-sensitive string comparison. A saved country stored
                // under a different name than the one shown here is not preselected.
                if (kycCountry != null && kycCountry.equals(code)) {
                    listItems.add(new PickerAdapterItem(code, true));
                } else {
                    listItems.add(new PickerAdapterItem(code));
                }
            }
            countriesList.addAll(output.getResult());
            kycCountryPicker.setListItems(listItems);
        }

        kycCountryPicker.setPickerType(EbkPickerView.PickerTypes.singleOption);
        kycCountryPicker.setPickerDialogToolbarTitle(getResources().getString(R.string.kyc_updateDataCountryPickerTitle));
        kycCountryPicker.setShowSearchBar(true);
        kycCountryPicker.refreshUI();
    }

    /**
     * Builds the international code picker in the same way as the country picker, but it matches
     * the saved value by code id instead of by the shown text.
     */
    private void formatCountryIndicativePickerView(PrideNixOutput output) {
        prideNixList.clear();

        ArrayList<PickerAdapterItem> listItems = new ArrayList<>();
        if (output.getPrideNix().size() != 0) {
            for (PrideNix codes : output.getPrideNix()) {
                String description = codes.getCountry();
                // The label gets the code in brackets only when both values are present. For
                // example, country "Spain" with code "+34" gives "Spain (+34)". Otherwise the bare
                // country is used.
                if (codes.getCountry() != null && codes.getCodeValue() != null) {
                    description = String.format("%s (%s)", codes.getCountry(), codes.getCodeValue());
                }

                // The selected item is built with a flag, and its code id is set afterwards.
                if (kycInternationalCodeId != null && kycInternationalCodeId.equals(codes.getCodeId())) {
                    PickerAdapterItem selectedItem = new PickerAdapterItem(description, codes.getCodeValue(), true);
                    // Without this line, a preselected item would lack the id that the
                    // three-argument constructor gives every other item. Setting it means execute
                    // reads an itemId whether the user changed the selection or not.
                    selectedItem.itemId = codes.getCodeId();
                    listItems.add(selectedItem);
                } else {
                    listItems.add(new PickerAdapterItem(description, codes.getCodeValue(), codes.getCodeId()));
                }
            }
            prideNixList.addAll(output.getPrideNix());
            kycInternationalCodePicker.setListItems(listItems);
        }

        kycInternationalCodePicker.setPickerType(EbkPickerView.PickerTypes.singleOption);
        kycInternationalCodePicker.setPickerDialogToolbarTitle(getResources().getString(R.string.kyc_updateDataCountryCodePickerTitle));
        kycInternationalCodePicker.setShowSearchBar(true);
        kycInternationalCodePicker.refreshUI();
    }

    /**
     * On failure, the country picker is left as it was and only the loading view is removed.
     */
    private ResponseManagerResult onGetCountriesListTransactionResult() {
        return new ResponseManagerResult() {
            @Override
            public void onInterfaceResultSuccess(Object response) {
                formatCountryPickerView((GetCountriesOutput) response);

                //hide loading view
                rootView.hideLoadingView();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                rootView.hideLoadingView();
            }
        };
    }

    /**
     * Mirrors the countries callback for the international code list. On failure, that picker is
     * likewise left unbuilt.
     */
    private ResponseManagerResult onGetPrideNixResult() {
        return new ResponseManagerResult() {
            @Override
            public void onInterfaceResultSuccess(Object response) {
                formatCountryIndicativePickerView((PrideNixOutput) response);

                //hide loading view
                rootView.hideLoadingView();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                rootView.hideLoadingView();
            }
        };
    }

    private ResponseManagerResult onGetKycDataTransactionResult() {
        return new ResponseManagerResult<KycGetDataOutput>() {
            @Override
            public void onInterfaceResultSuccess(KycGetDataOutput result) {
                // A null result leaves the fields empty and the preselection values unchanged, but
                // the picker lists are still requested below.
                if (result != null) {
                    kycCountry = result.getCountry();
                    kycCityTv.setText(result.getCity());
                    kycPostalCodeTv.setText(result.getPostCode());
                    kycFirstAddressTv.setText(result.getFirstAddress());
                    kycSecondAddressTv.setText(result.getSecondAddress());
                    kycInternationalCodeId = result.getInternationalCodeId();
                    kycPhoneTv.setText(result.getPhone());
                    kycEmailTv.setText(result.getEmail());
                }

                //get all the countries with their international code
                kycDataManagerFragment.getCountriesList(COMPONENT_TAG, null, onGetCountriesListTransactionResult());
                kycDataManagerFragment.getPrideNix(COMPONENT_TAG, null, onGetPrideNixResult());
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                // On failure, the lists are still loaded, so the user can fill in the form from
                // scratch. An error message is shown as well.
                kycDataManagerFragment.getCountriesList(COMPONENT_TAG, null, onGetCountriesListTransactionResult());
                kycDataManagerFragment.getPrideNix(COMPONENT_TAG, null, onGetPrideNixResult());

                showDialogTopErrorMessage(getResources().getString(R.string.kyc_updateDataLoadErrorMessage));
            }
        };
    }
}
