/*
 * Collects the applicant's first name, last name, birth date and nationality as one step of an
 * account opening flow driven by managerFragment. The form is prefilled from a saved JSON body
 * parsed into personalInformation; when there is none, the names come from the login username
 * instead. The nationality picker is filled when the countries request succeeds. Continue and Save
 * both validate every field, then constructBody serializes the values back to JSON and hands them
 * to productExecute. countriestList, filled by the countries callback, lets constructBody map the
 * picked country name back to its abbreviation.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringFormatRegexValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.output.productSubscription.GetCountriesOutput;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.objects.accountOpening.PersonalInformation;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class AccountOpeningPersonalInformationFragment extends AccountOpeningBaseFragment {

    /**
     * Class hash code used as the tag for this screen's countries request and its retry.
     */
    private final static Integer COMPONENT_TAG = AccountOpeningPersonalInformationFragment.class.hashCode();
    private LinearLayout rootView;
    private EbkEditTextView firstNameCetv;
    private EbkEditTextView lastNameCetv;
    private EbkPickerView nationalityEbkPickerView;
    private EbkPickerView dateEbkPickerView;
    private String firstName = "";
    private String lastName = "";
    private PersonalInformation personalInformation;
    /**
     * Countries from the last successful response, in response order; while it is empty,
     * constructBody finds no match and sends an empty nationality.
     */
    private List<ResponseCountriesList.CoreCountry> countriestList = new ArrayList<>();


    public AccountOpeningPersonalInformationFragment newInstance() {
        return new AccountOpeningPersonalInformationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_account_opening_personal_information, container, false);
        scrollTop();
        managerFragment.hideLoading();
        // The callback fills and preselects the nationality picker; on failure it shows a
        // full-page error with a retry.
        managerFragment.getCountriesList(COMPONENT_TAG, null, onGetCountriesListTransactionResult());

        nationalityEbkPickerView = rootView.findViewById(R.id.nationality_picker);
        dateEbkPickerView = rootView.findViewById(R.id.birth_date_picker);
        // Sets the current moment as the latest selectable birth date.
        dateEbkPickerView.setMaxDate(new Date());

        Gson gson = new Gson();
        // Parses the saved step body; getUserNames, setBirthdayAndNationality and the countries
        // callback each check personalInformation for null before using it.
        personalInformation = gson.fromJson(managerFragment.getResultBody(), PersonalInformation.class);

        // Names are resolved before the two text fields are built, since each format method writes
        // firstName or lastName into its field.
        getUserNames();
        formatFirstNameCetvView();
        formatLastNameCetvView();
        setBirthdayAndNationality();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes any full-page error left by a failed countries request when this view goes away.
        hideFullPageError();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.managerFragment != null) {
            this.managerFragment.setBaseView(this);
            // The toolbar navigation icon steps back through the manager's goBack.
            this.managerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(v -> {
                this.managerFragment.goBack();
            }));
            // Passes 2 as this screen's position; the terms screen passes 3 and the save-for-later
            // screen passes getMaxSteps().
            this.managerFragment.setLayoutData(2, null);
        }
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
    public void buttonClicked(ButtonsViewUtils.ButtonOption option) {
        // CONTINUE submits, SAVE submits and saves for later, and every other option cancels the
        // whole account opening.
        switch (option) {
            case CONTINUE:
                confirmChanges();
                break;
            case SAVE:
                saveForLater();
                break;
            default:
                managerFragment.cancelAccountOpening();
                break;
        }
    }

    private void formatFirstNameCetvView() {
        firstNameCetv = rootView.findViewById(R.id.first_name_cetv);
        // Allows only ASCII letters, the characters U+00C0 to U+00FA and spaces: 'José Luís'
        // passes, while 'Anne-Marie' or 'O'Neil' fails. The pattern also matches the empty string,
        // so the length rule is what rejects an empty name.
        StringFormatRegexValidationConstraint firstNameFormatConstraint =
                new StringFormatRegexValidationConstraint(Pattern.compile("^[a-zA-Z\u00c0-\u00fa ]*$"),
                        getResources().getString(R.string.accOpening_personalInformationFirstNameValidErrorMessage));
        // Requires a length greater than 0; it is added to the list before the format rule.
        StringLengthValidationConstraint firstNameLengthConstraint =
                new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan,
                        0,
                        getResources().getString(R.string.accOpening_personalInformationFirstNameErrorMessage));
        ArrayList<ValidatorConstraint> firstNameConstraints = new ArrayList<>();
        firstNameConstraints.add(firstNameLengthConstraint);
        firstNameConstraints.add(firstNameFormatConstraint);
        GenericValidator validator = new GenericValidator(firstNameConstraints);

        firstNameCetv.setGenericValidator(validator);
        firstNameCetv.setText(firstName);
        // Redraws the field after the validator and text are set so the prefilled name shows.
        firstNameCetv.refreshUI();
    }

    /**
     * Same rules as the first name, with last-name messages; the empty lastName left by a one-word
     * username shows as an empty field that fails the length rule on submit.
     */
    private void formatLastNameCetvView() {
        lastNameCetv = rootView.findViewById(R.id.last_name_cetv);
        StringLengthValidationConstraint lastNameLengthConstraint =
                new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan,
                        0,
                        getResources().getString(R.string.accOpening_personalInformationLastNameErrorMessage));
        StringFormatRegexValidationConstraint lastNameFormatConstraint =
                new StringFormatRegexValidationConstraint(Pattern.compile("^[a-zA-Z\u00c0-\u00fa ]*$"),
                        getResources().getString(R.string.accOpening_personalInformationLastNameValidErrorMessage));
        ArrayList<ValidatorConstraint> lastNameConstraints = new ArrayList<>();
        lastNameConstraints.add(lastNameLengthConstraint);
        lastNameConstraints.add(lastNameFormatConstraint);
        GenericValidator lastNameValidator = new GenericValidator(lastNameConstraints);


        lastNameCetv.setGenericValidator(lastNameValidator);
        lastNameCetv.setText(lastName);
        lastNameCetv.refreshUI();
    }

    /**
     * Without a saved body the birth date picker is left untouched.
     */
    private void setBirthdayAndNationality() {
        if (personalInformation != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getCurrentLocale().getLocale());
            // Fallback when the saved date is not in yyyy-MM-dd form: a saved '15/03/1990' raises
            // ParseException, so the picker shows today's date.
            Date date = new Date();
            try {
                date = format.parse(personalInformation.getBirthDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            dateEbkPickerView.setSelectedDate(date);
            dateEbkPickerView.refreshUI();
        }
    }


    private void confirmChanges() {
        // validateFields returns true on error, so the body is sent only when every field passed;
        // failing fields already show their errors.
        if (!validateFields()) {

            String executeBody = constructBody();

            managerFragment.productExecute(executeBody, null, ProductSubscriptionActionId.CONTINUE);
        }
    }

    private String constructBody() {
        String nationality = "";
        String nationalitySelected = "";
        // A null selection leaves nationality empty; otherwise the first selected item's
        // description, the shown country name, is the lookup key.
        if (nationalityEbkPickerView.getSelectedItems() != null) {
            nationalitySelected = ((PickerAdapterItem) nationalityEbkPickerView.getSelectedItems().get(0)).description;
            for (ResponseCountriesList.CoreCountry c : countriestList) {
                // Matches by the name the picker shows: the first translation's name, or
                // defaultName when the translation list is empty or null. If names repeat, the
                // last match wins.
                String name = c.defaultName;
                if (c.getTranslationList() != null && !c.getTranslationList().isEmpty()) {
                    name = c.getTranslationList().get(0).getTranslatedName();
                }
                if (name != null && name.equals(nationalitySelected)) {
                    nationality = c.getAbbreviation();
                }
            }
        }
        // Birth date is sent as yyyy-MM-dd, the pattern setBirthdayAndNationality parses: 15 March
        // 1990 becomes '1990-03-15'. It stays null when no date is picked.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getCurrentLocale().getLocale());
        String birthDate = null;
        if (dateEbkPickerView.getSelectedDate() != null) {
            birthDate = dateFormat.format(dateEbkPickerView.getSelectedDate());
        }
        // Replaces the cached personalInformation with what the user entered, so it matches the
        // body that is sent.
        personalInformation = new PersonalInformation(firstNameCetv.getText(), lastNameCetv.getText(), birthDate, nationality);
        Gson gson = new Gson();
        return gson.toJson(personalInformation);
    }

    /**
     * Same validation gate as confirmChanges; the body is sent with the SAVE action before the
     * manager runs its save-for-later step.
     */
    private void saveForLater() {
        if (!validateFields()) {

            String executeBody = constructBody();
            managerFragment.productExecute(executeBody, null, ProductSubscriptionActionId.SAVE);
            managerFragment.saveForLater();
        }
    }

    private void cleanAllErrors() {
        firstNameCetv.hideErrorMessage();
        lastNameCetv.hideErrorMessage();
        dateEbkPickerView.hideError();
    }

    // Returns true when any field has an error
    private boolean validateFields() {
        // Clears earlier errors first so only the fields that fail this pass show one.
        cleanAllErrors();
        boolean chkFirstName = false;
        boolean chkLastName = false;
        boolean chkNationality = false;
        boolean chkDate = false;

        // A hidden name field is skipped and counts as valid. The flag holds the negation of
        // validateText, so true here means the name has an error.
        if (firstNameCetv.getVisibility() == View.VISIBLE) {
            chkFirstName = firstNameCetv.validateText();
            chkFirstName = !chkFirstName;
        }

        if (lastNameCetv.getVisibility() == View.VISIBLE) {
            chkLastName = lastNameCetv.validateText();
            chkLastName = !chkLastName;
        }
        // The nationality and date flags mean the opposite, true when filled, which is why the
        // return negates them.
        if(nationalityEbkPickerView.getSelectedItems()==null){
            nationalityEbkPickerView.showError();
        }else if (nationalityEbkPickerView.getSelectedItems().isEmpty()) {
            nationalityEbkPickerView.showError();
        } else{
            chkNationality=true;
        }

        if (dateEbkPickerView.getSelectedDate() == null) {
            dateEbkPickerView.showError();
        } else {
            chkDate = true;
        }
        // Example: valid names, a chosen country and no date give false || false || false || true,
        // which is true, an error.
        return chkFirstName || chkLastName || !chkNationality || !chkDate;
    }

    /**
     * Saved names take priority. Otherwise the username is split at its first space: 'Ana Maria
     * Silva' gives first name 'Ana' and last name 'Maria Silva', while 'Ana' gives 'Ana' and an
     * empty last name. A null username leaves both names empty.
     */
    private void getUserNames() {
        if (personalInformation != null) {
            firstName = personalInformation.getFirstName();
            lastName = personalInformation.getLastName();
        } else {
            String name = CustomLogin.getUsername();
            if (name != null) {
                int lastSpaceIndex = name.indexOf(" ");
                if (lastSpaceIndex != -1) {
                    firstName = name.substring(0, lastSpaceIndex);
                    lastName = name.substring(lastSpaceIndex + 1);
                } else {
                    firstName = name;
                    lastName = "";
                }
            }
        }
    }

    /**
     * Builds a fresh callback each time, so the retry in the failure branch can issue the same
     * request again.
     */
    private ResponseManagerResult onGetCountriesListTransactionResult() {
        return new ResponseManagerResult() {
            @Override
            public void onInterfaceResultSuccess(Object result) {
                String defaultCountry = "";
                ArrayList<PickerAdapterItem> countryListArray = new ArrayList<>();
                countriestList.clear();
                // The country to preselect is the saved nationality abbreviation, or the country
                // of the session's default language region when there is no saved body.
                if (personalInformation != null) {
                    defaultCountry = personalInformation.getNationality();
                } else {
                    defaultCountry = SessionInformation.getSingleton().getDefaultLanguageRegionDefinition().getCountry();
                }
                GetCountriesOutput response = (GetCountriesOutput) result;
                // An empty result leaves the picker's items as they were, although countriestList
                // has already been cleared.
                if (response.getResult().size() != 0) {
                    for (ResponseCountriesList.CoreCountry country : response.getResult()) {

                        // The shown name is the first translation if one exists, else defaultName;
                        // constructBody applies the same rule to map the choice back.
                        String translation = country.defaultName;
                        if (country.getTranslationList() != null && !country.getTranslationList().isEmpty()) {
                            translation = country.getTranslationList().get(0).translatedName;
                        }
                        // A country whose abbreviation equals defaultCountry is added as selected;
                        // the others are added unselected.
                        if (defaultCountry != null && defaultCountry.equals(country.abbreviation)) {
                            countryListArray.add(new PickerAdapterItem(translation, true));
                        } else {
                            countryListArray.add(new PickerAdapterItem(translation));
                        }
                    }
                    // Stored in the same order as the picker items, for the name lookup in
                    // constructBody.
                    countriestList.addAll(response.getResult());
                    nationalityEbkPickerView.setListItems(countryListArray);
                }
                // Picker mode and search bar are set whether or not the result had countries.
                nationalityEbkPickerView.setPickerType(EbkPickerView.PickerTypes.singleOption);
                nationalityEbkPickerView.setShowSearchBar(true);
                nationalityEbkPickerView.refreshUI();

                hideLoading();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                hideLoading();
                // Retry reissues the countries request with a new callback and then hides this
                // error page.
                showFullPageError(errorMessage, () -> {
                    managerFragment.getCountriesList(COMPONENT_TAG, null, onGetCountriesListTransactionResult());
                    hideFullPageError();
                });
            }
        };
    }

}
