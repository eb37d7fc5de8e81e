/*
 * Onboarding step that collects the client's mobile number, phone country code and email, then
 * sends them on as JSON. onCreateView restores any earlier answers from the manager's result body,
 * sets validators on the two text fields and asks the presenter for countries. The presenter
 * answers through onCountriesListSuccess or onCountriesListFailed, and the success path fills the
 * country-code picker. On CONTINUE, confirmChanges validates the fields and finds the chosen
 * country in countriesList, which that same success path filled. It then serialises a new
 * ClientInformation and hands it to managerFragment.productExecute.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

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
import android.widget.LinearLayout;

import com.obledor.android.core.features.presenters.accountOpening.CountriesListPresenter;
import com.obledor.android.core.features.views.accountOpening.CountriesListView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.productSubscription.GetCountriesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.output.productSubscription.GetCountriesOutput;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.objects.onBoarding.ClientInformation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import moxy.presenter.InjectPresenter;

public class OnBoardingStepPersonalDataContactFragment extends OnBoardingStepBaseFragment implements ButtonsViewClickInterface, CountriesListView {

    private static final String STEP_ICON = "PersonalInformationIcon";

    /**
     * Sent as the request tag in GetCountriesInput. Being the class's hash, it is the same for
     * every instance of this fragment within one process run.
     */
    private static final Integer COMPONENT_TAG = OnBoardingStepPersonalDataContactFragment.class.hashCode();
    @InjectPresenter
    CountriesListPresenter countriesListPresenter;
    private EbkEditTextView mobileCetv;
    private EbkEditTextView emailCetv;
    private EbkPickerView ebkPickerView;
    private ClientInformation clientInformation;
    private LinearLayout rootView;
    /**
     * Holds the countries from the last successful response, in picker order. confirmChanges
     * searches it to turn the selected picker text back into a country abbreviation.
     */
    private List<ResponseCountriesList.CoreCountry> countriesList = new ArrayList<>();

    public OnBoardingStepPersonalDataContactFragment() {

    }

    public OnBoardingStepPersonalDataContactFragment newInstance() {
        return new OnBoardingStepPersonalDataContactFragment();
    }

    @Override
    List<Integer> getButtons() {
        return null;
    }

    @Override
    OnBoardingStepLayoutData getLayoutDataFromStep() {
        // Both personal-data steps report 2 with the same icon name, so they share step number and
        // icon.
        return new OnBoardingStepLayoutData(2, STEP_ICON);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_on_boarding_contact, container, false);
        // Parsed before the two format calls below because both prefill their fields from
        // clientInformation. When it ends up null, the fields start empty.
        clientInformation = new Gson().fromJson(managerFragment.getResultBody(), ClientInformation.class);
        formatMobileCetvView();
        formatEmailCetvView();

        // The picker has to be found before getCountriesList runs, because the success callback
        // configures this field.
        ebkPickerView = rootView.findViewById(R.id.mobile_picker);

        getCountriesList();

        if (managerFragment != null) {
            managerFragment.scrollUp();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
    }

    @Override
    public void showLoading() {
        managerFragment.showLoading();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoading();
    }

    @Override
    public void onCountriesListFailed(String errorMessage, ErrorObj errorObj) {
        hideLoading();
    }

    @Override
    public void onCountriesListSuccess(GetCountriesOutput getCountriesOutputResponse) {
        // Builds the picker first and hides loading afterwards, so the spinner stays up until the
        // list is ready.
        formatCountryAddressPickerView(getCountriesOutputResponse);
        hideLoading();
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption buttonOption) {
        // Any option other than CONTINUE cancels the whole onboarding, not just this step.
        switch (buttonOption) {
            case CONTINUE:
                confirmChanges();
                break;
            default:
                managerFragment.cancelOnBoarding();

        }
    }

    private void getCountriesList() {
        showLoading();
        // The request carries this fragment's tag and a true flag; the two nulls are passed
        // through unchanged.
        GetCountriesInput body = new GetCountriesInput(COMPONENT_TAG, null, null, true);
        countriesListPresenter.getCountriesList(body);

    }


    private void formatEmailCetvView() {
        emailCetv = (EbkEditTextView) rootView.findViewById(R.id.email_cetv);
        // The pattern needs one or more letters, digits or . _ % + - before a single @, then a
        // domain of letters, digits, dots or hyphens. It must end with a dot and 2 to 6 letters.
        StringFormatRegexValidationConstraint emailValidationConstraint = new StringFormatRegexValidationConstraint(Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"),
                getResources().getString(R.string.onBoarding_personal3EmailInvalidError));
        StringLengthValidationConstraint emailValidationConstraintString = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0,
                getResources().getString(R.string.onBoarding_personal3EmailError));
        // The non-empty length rule is added before the format rule, so the validator receives
        // them in that order.
        ArrayList<ValidatorConstraint> emailValidationRules = new ArrayList<>();
        emailValidationRules.add(emailValidationConstraintString);
        emailValidationRules.add(emailValidationConstraint);
        GenericValidator emailGenericValidator = new GenericValidator(emailValidationRules);
        emailCetv.setGenericValidator(emailGenericValidator);

        if (clientInformation != null) {
            emailCetv.setText(clientInformation.getEmailAddress());
        }
        emailCetv.refreshUI();
    }

    private void formatMobileCetvView() {
        mobileCetv = (EbkEditTextView) rootView.findViewById(R.id.mobile_cetv);
        // A single rule: the entered value, read as a number, must be greater than 0.0.
        NumberValidationConstraint mobileValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan,
                0.0, getResources().getString(R.string.onBoarding_personal3MobileError));
        ArrayList<ValidatorConstraint> mobileValidationRules = new ArrayList<>();
        mobileValidationRules.add(mobileValidationConstraint);
        GenericValidator mobileGenericValidator = new GenericValidator(mobileValidationRules);
        mobileCetv.setGenericValidator(mobileGenericValidator);

        if (clientInformation != null) {
            mobileCetv.setText(clientInformation.getMobileNumber());
        }
        mobileCetv.refreshUI();
    }

    private void confirmChanges() {
        // validateFields returns true when something failed, hence the negation: the body runs
        // only when both visible text fields pass.
        if (!validateFields()) {
            String selectedCode = "";
            String phoneCode = "";
            String countryCode = "";
            // Only the first selected item counts, because the picker is set to single-option
            // mode.
            if (ebkPickerView.getSelectedItems() != null && !ebkPickerView.getSelectedItems().isEmpty())
                selectedCode = ((PickerAdapterItem) ebkPickerView.getSelectedItems().get(0)).textToShow;
            // The loop never breaks, so if two countries share an international code, the last one
            // in the list supplies countryCode.
            for (ResponseCountriesList.CoreCountry corecountry : countriesList) {
                // The picker item's matching text is its country's international code. If nothing
                // matches, phoneCode and countryCode stay empty strings.
                if (corecountry.getInternationalCode().equals(selectedCode)) {
                    countryCode = corecountry.getAbbreviation();
                    phoneCode = corecountry.getInternationalCode();
                }
            }

            // The fourth field is the country abbreviation, which formatCountryAddressPickerView
            // later compares against getMobileNumberExtension to preselect the picker when this
            // step is shown again.
            clientInformation = new ClientInformation(mobileCetv.getText(), emailCetv.getText(), phoneCode, countryCode, 4);
            String resultBody = new Gson().toJson(clientInformation);
            managerFragment.productExecute(resultBody, null, ProductSubscriptionActionId.CONTINUE);
        }
    }

    private void cleanAllErrors() {
        emailCetv.hideErrorMessage();
        mobileCetv.hideErrorMessage();
    }

    private boolean validateFields() {
        boolean result = false;//true to fail
        // Clears the old messages first, so only failures from this run stay on screen.
        cleanAllErrors();
        if (ebkPickerView.getSelectedItems() == null)
            ebkPickerView.showError();
        else if (ebkPickerView.getSelectedItems().isEmpty())
            ebkPickerView.showError();

        // A hidden field is skipped entirely and cannot fail validation.
        if (mobileCetv.getVisibility() == View.VISIBLE && !mobileCetv.validateText()) {
            result = true;
        }
        if (emailCetv.getVisibility() == View.VISIBLE && !emailCetv.validateText()){
                result = true;

        }
        return result;
    }

    private void formatCountryAddressPickerView(GetCountriesOutput countriesOutput) {
        // Cleared on every response so that repeated loads do not leave duplicate countries
        // behind.
        countriesList.clear();
        ArrayList<PickerAdapterItem> items = new ArrayList<>();
        String countryCode;
        // Chooses which country to preselect: the abbreviation saved from an earlier pass through
        // this step, otherwise the country of the session's default language region.
        if (clientInformation != null) {
            countryCode = clientInformation.getMobileNumberExtension();
        } else {
            countryCode = SessionInformation.getSingleton().getDefaultLanguageRegionDefinition().getCountry();
        }
        // With an empty result, countriesList stays empty and the picker gets no items. It is
        // still configured and refreshed below.
        if (countriesOutput.getResult().size() != 0) {
            for (ResponseCountriesList.CoreCountry country : countriesOutput.getResult()) {
                String countryName = country.defaultName;
                if (country.getTranslationList() != null && !country.getTranslationList().isEmpty()) {
                    // When translations exist, the first one is used with the code in brackets, so
                    // translated name X and code Y become "X (Y)". Otherwise the plain default
                    // name is shown.
                    countryName =
                            String.format("%s (%s)", country.getTranslationList().get(0).translatedName, country.internationalCode);
                }
                // Only the country whose abbreviation equals countryCode is created in the
                // selected state. If countryCode is null, nothing is preselected.
                if (countryCode != null && countryCode.equals(country.abbreviation))
                    items.add(new PickerAdapterItem(countryName, country.internationalCode, true));
                else
                    items.add(new PickerAdapterItem(countryName, country.internationalCode));
            }
            countriesList.addAll(countriesOutput.getResult());
            ebkPickerView.setListItems(items);
        }
        ebkPickerView.setPickerType(EbkPickerView.PickerTypes.singleOption);
        ebkPickerView.setPickerDialogToolbarTitle(getResources().getString(R.string.garlaNix_countryCodePickerTitle));
        ebkPickerView.setShowSearchBar(true);
        ebkPickerView.refreshUI();
    }


}
