/*
 * Shows the address step of account opening. It requests the country list from the parent manager
 * fragment, builds a searchable single-choice country picker from the response, and fills the post
 * code, street and city fields from an Address parsed out of the manager's stored result body. On
 * CONTINUE or SAVE it validates the three text fields, maps the chosen picker label back to a
 * country abbreviation, serializes a new Address to JSON and passes it to the manager with the
 * matching action. The picker is filled only in the success callback, and a failure shows a
 * full-page error whose retry repeats the request.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.output.productSubscription.GetCountriesOutput;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.objects.accountOpening.Address;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AccountOpeningAddressFragment extends AccountOpeningBaseFragment {
    /**
     * The class hash code acts as a fixed per-class tag, passed to getCountriesList on the first
     * request and on every retry.
     */
    private static final Integer COMPONENT_TAG = AccountOpeningAddressFragment.class.hashCode();

    private LinearLayout rootView;

    private EbkPickerView countryEbkPickerView;
    private EbkEditTextView postCodeCetv;
    private EbkEditTextView streetCetv;
    private EbkEditTextView cityCetv;

    /**
     * Holds the countries behind the picker labels so constructBody can map a label back to an
     * abbreviation; it is cleared on each successful load and stays empty if the response has no
     * countries.
     */
    private List<ResponseCountriesList.CoreCountry> countriesList = new ArrayList<>();

    private Address address;

    public AccountOpeningAddressFragment newInstance() {
        return new AccountOpeningAddressFragment();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.rootView = (LinearLayout) inflater.inflate(R.layout.fragment_account_opening_address, container, false);

        // scrollTop assigns managerFragment from the parent fragment, and the following lines
        // dereference that field, so it must run first.
        this.scrollTop();


        this.managerFragment.setLayoutData(2, null);

        // The picker stays unfilled until the success callback calls
        // formatCountryAddressPickerView, which reads address to choose the preselected country.
        this.managerFragment.getCountriesList(COMPONENT_TAG, null, onGetCountriesListTransactionResult());

        // When there is no saved body this is null, so the text fields keep their layout defaults
        // and the picker falls back to the session's default region country.
        this.address = new Gson().fromJson(this.managerFragment.getResultBody(), Address.class);

        this.formatPostCodeCetvView();

        this.formatStreetCetvView();

        this.formatCityCetvView();

        setLayoutData();

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears any full-page error raised for the countries request so it does not stay on the
        // manager after this view is gone.
        hideFullPageError();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
            managerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(view -> {
                managerFragment.goBack();
            }));
        }
        // The formatters attach fresh validators and reload text from address, which after a
        // submit holds the values just sent.
        this.formatPostCodeCetvView();

        this.formatStreetCetvView();

        this.formatCityCetvView();

        setLayoutData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps address and countriesList across configuration changes.
        setRetainInstance(true);

    }


    @Override
    public void showLoading() {
        this.managerFragment.showLoading();
    }


    @Override
    public void hideLoading() {
        this.managerFragment.hideLoading();
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption buttonOption) {
        switch (buttonOption) {
            case CONTINUE:
                confirmChanges();
                break;
            case SAVE:
                saveForLate();
                break;
            case CANCEL:
            default:
                // CANCEL and any option not listed above cancel the account opening.
                this.managerFragment.cancelAccountOpening();
                break;
        }
    }

    private void setLayoutData() {
        this.managerFragment.setLayoutData(2, null);

        // Button labels are set on every call, so on creation and again on each resume.
        this.managerFragment.setButtonData(getResources().getString(R.string.general_continue), getResources().getString(R.string.general_cancel), getResources().getString(R.string.general_saveForLater));
    }

    private void formatCountryAddressPickerView(GetCountriesOutput getCountriesOutput) {
        this.countryEbkPickerView = (EbkPickerView) this.rootView.findViewById(R.id.country_picker);
        this.countriesList.clear();
        ArrayList<PickerAdapterItem> pickerAdapterItems = new ArrayList<>();
        // Prefers the saved address's country; otherwise it uses the session's default region
        // country, and the result decides which item starts selected.
        String countryId = null;
        if (this.address != null) {
            countryId = this.address.getCountry();
        } else {
            countryId = SessionInformation.getSingleton().getDefaultLanguageRegionDefinition().getCountry();
        }
        // With an empty result the list stays cleared and no items are set, but the picker type
        // and search bar are still configured.
        if (getCountriesOutput.getResult().size() != 0) {
            for (ResponseCountriesList.CoreCountry i : getCountriesOutput.getResult()) {
                String country = i.defaultName;
                // The label is the first translation's translatedName when there is one, else
                // defaultName; constructBody derives labels the same way so it can map back.
                if (i.getTranslationList() != null && !i.getTranslationList().isEmpty()) {
                    country = i.getTranslationList().get(0).translatedName;
                }
                // For example, with countryId "PT" only a country whose abbreviation is "PT" is
                // added as selected; a null countryId selects none.
                if (countryId != null && countryId.equals(i.abbreviation)) {
                    pickerAdapterItems.add(new PickerAdapterItem(country, true));
                } else {
                    pickerAdapterItems.add(new PickerAdapterItem(country));
                }

            }
            this.countriesList.addAll(getCountriesOutput.getResult());
            this.countryEbkPickerView.setListItems(pickerAdapterItems);
        }
        this.countryEbkPickerView.setPickerType(EbkPickerView.PickerTypes.singleOption);
        this.countryEbkPickerView.setShowSearchBar(true);

        this.countryEbkPickerView.refreshUI();

    }

    private void formatPostCodeCetvView() {
        this.postCodeCetv = (EbkEditTextView) this.rootView.findViewById(R.id.postcode_cetv);
        StringLengthValidationConstraint stringLengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, getResources().getString(R.string.accOpening_addressPostCodeErrorMessage));
        ArrayList<ValidatorConstraint> validatorConstraints = new ArrayList<>();

        validatorConstraints.add(stringLengthValidationConstraint);
        GenericValidator genericValidator = new GenericValidator(validatorConstraints);
        this.postCodeCetv.setGenericValidator(genericValidator);

        if (this.address != null) {
            this.postCodeCetv.setText(this.address.getPostCode());
        }
        this.postCodeCetv.refreshUI();
    }

    private void formatStreetCetvView() {
        this.streetCetv = (EbkEditTextView) this.rootView.findViewById(R.id.street_cetv);
        StringLengthValidationConstraint stringLengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, getResources().getString(R.string.accOpening_addressStreetErrorMessage));
        ArrayList<ValidatorConstraint> validatorConstraints = new ArrayList<>();

        validatorConstraints.add(stringLengthValidationConstraint);
        GenericValidator genericValidator = new GenericValidator(validatorConstraints);
        this.streetCetv.setGenericValidator(genericValidator);

        if (this.address != null) {
            this.streetCetv.setText(this.address.getStreetAddress());
        }
        this.streetCetv.refreshUI();
    }

    private void formatCityCetvView() {
        this.cityCetv = (EbkEditTextView) this.rootView.findViewById(R.id.city_cetv);
        StringLengthValidationConstraint stringLengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, getResources().getString(R.string.accOpening_addressTownErrorMessage));
        ArrayList<ValidatorConstraint> validatorConstraints = new ArrayList<>();

        validatorConstraints.add(stringLengthValidationConstraint);
        GenericValidator genericValidator = new GenericValidator(validatorConstraints);
        this.cityCetv.setGenericValidator(genericValidator);

        if (this.address != null) {
            this.cityCetv.setText(this.address.getTownCity());
        }
        this.cityCetv.refreshUI();

    }

    private void confirmChanges() {
        if (!validateFields()) {
            String body = constructBody();
            this.managerFragment.productExecute(body, null, ProductSubscriptionActionId.CONTINUE);
        }
    }

    private void saveForLate() {
        if (!validateFields()) {
            String body = constructBody();

            this.managerFragment.productExecute(body, null, ProductSubscriptionActionId.SAVE);
            this.managerFragment.saveForLater();
        }
    }

    /**
     * Maps the selected picker text back to a country abbreviation by comparing with each
     * country's first translated name, or its default name when it has no translation; with no
     * selection or no match the country is sent as an empty string.
     */
    private String constructBody() {
        String countrySelected = "";

        if (this.countryEbkPickerView.getSelectedItems() != null && !this.countryEbkPickerView.getSelectedItems().isEmpty()) {
            String countryString = ((PickerAdapterItem) this.countryEbkPickerView.getSelectedItems().get(0)).description;

            for (ResponseCountriesList.CoreCountry i : this.countriesList) {
                // Uses the same name as the picker build, falling back to defaultName when a
                // country has no translation.
                String name = i.defaultName;
                if (i.getTranslationList() != null && !i.getTranslationList().isEmpty()) {
                    name = i.getTranslationList().get(0).getTranslatedName();
                }
                // The loop has no break, so when two countries share a label the last one in the
                // list wins.
                if (name != null && name.equals(countryString)) {
                    countrySelected = i.getAbbreviation();
                }
            }
        }

        // Storing the new Address lets onResume refill the form from exactly what was sent.
        this.address = new Address(countrySelected, this.postCodeCetv.getText(), this.streetCetv.getText(), this.cityCetv.getText());

        return new Gson().toJson(this.address);

    }

    private void cleanAllErrors() {
        this.streetCetv.hideErrorMessage();
        this.cityCetv.hideErrorMessage();
        this.postCodeCetv.hideErrorMessage();
    }

    private boolean validateFields() {
        boolean fieldsAreValid = false;

        cleanAllErrors();

        // A null or empty selection only marks the picker; the returned flag depends solely on the
        // three text fields.
        if (this.countryEbkPickerView.getSelectedItems() == null) {
            this.countryEbkPickerView.showError();
        } else if (this.countryEbkPickerView.getSelectedItems().isEmpty()) {
            this.countryEbkPickerView.showError();
        }

        //validate the above fields
        if (this.streetCetv.getVisibility() == View.VISIBLE) {
            // The first visible field sets the flag and later ones OR into it, with validateText
            // called before the OR, so every visible field shows its own error and the result is
            // true when any one fails; callers proceed only on false.
            fieldsAreValid = !this.streetCetv.validateText();

        }
        if (this.cityCetv.getVisibility() == View.VISIBLE) {
            fieldsAreValid = !this.cityCetv.validateText() || fieldsAreValid;

        }
        if (this.postCodeCetv.getVisibility() == View.VISIBLE) {
            fieldsAreValid = !this.postCodeCetv.validateText() || fieldsAreValid;

        }

        return fieldsAreValid;
    }

    private ResponseManagerResult onGetCountriesListTransactionResult() {
        return new ResponseManagerResult() {
            @Override
            public void onInterfaceResultSuccess(Object obj) {
                // Builds the picker first, then clears the loading state.
                formatCountryAddressPickerView((GetCountriesOutput) obj);
                hideLoading();

            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                hideLoading();

                // The retry issues a new request with a fresh listener and removes the error page;
                // hideLoading has already run, so no loader is left under the error.
                showFullPageError(message, () -> {
                    managerFragment.getCountriesList(COMPONENT_TAG, null, onGetCountriesListTransactionResult());
                    hideFullPageError();
                });


            }
        };
    }


}
