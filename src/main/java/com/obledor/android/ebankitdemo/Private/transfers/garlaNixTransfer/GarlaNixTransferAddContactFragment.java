/*
 * Builds a form that collects a phone number with a country dialing code, an optional name and an
 * add-to-contacts choice, then hands them to the AddContactInterface taken from the page
 * arguments. On creation the views are bound and the interface is asked for the PrideNix list. Its
 * success callback fills the country picker, selects an entry and caps the phone field's length,
 * while failure offers a retry or going back. Text watchers keep phoneNumber and name in step with
 * their inputs, and the continue button validates them and joins code and number before calling
 * continueToTransfer.
 */
package com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer;

import android.Manifest;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.prideNix.PrideNix;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer.interfaces.AddContactInterface;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GarlaNixTransferAddContactFragment extends BaseFragment {

  private EbkPickerView countryCodePv;
  private EbkEditTextView phoneNumberEt;
  private EbkEditTextView nameEt;
  private EbkToggle addToContactsSb;
  private EbkButton continueButton;

  /**
   * phoneNumber and name stay null until their text watchers first fire; actualCountry is the
   * country name matched against each entry to choose the initial picker selection.
   */
  private String phoneNumber, name, actualCountry = "";
  private boolean addToContactsList;

  /**
   * Parallel lists built in the same loop: index i of countryCodesItems is the label for the
   * dialing code at index i of sortedCountryCodes, which is how a picker selection is mapped back
   * to a code.
   */
  private ArrayList<PickerAdapterItem> countryCodesItems;
  private List<String> sortedCountryCodes;

  private SuperRelativeLayout rootView;
  private AddContactInterface addContactInterface;

  public static GarlaNixTransferAddContactFragment newInstance() {
    return new GarlaNixTransferAddContactFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated first because setupInitialData skips view lookup without a rootView and
    // setupActions needs the views found there.
    rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_social_banking_add_contact, container, false);
    setupInitialData();
    setupActions();
    return rootView;
  }

  private void setupInitialData() {
    // Assumes pageArgs is a GarlaNixTransferAddContactPageArgs; any other type throws
    // ClassCastException here.
    addContactInterface = ((GarlaNixTransferAddContactPageArgs) pageArgs).getAddContactInterface();
    if (rootView != null) {
      countryCodePv = rootView.findViewById(R.id.phone_country_code_picker);
      phoneNumberEt = rootView.findViewById(R.id.phone_number_cetv);
      nameEt = rootView.findViewById(R.id.name_cetv);
      addToContactsSb = rootView.findViewById(R.id.add_to_contacts_toggle_csb);
      continueButton = rootView.findViewById(R.id.add_contact_continue_bt);
      // The loading view is hidden only by the callback, on either success or failure.
      if (addContactInterface != null) addContactInterface.getPrideNix(getPrideNixManagerResult());
    }
  }

  private ResponseManagerResult<List<PrideNix>> getPrideNixManagerResult() {
    return new ResponseManagerResult<List<PrideNix>>() {
      @Override
      public void onInterfaceResultSuccess(List<PrideNix> result) {
        int countryCodeNumber = 0;
        countryCodesItems = new ArrayList<>();
        sortedCountryCodes = new ArrayList<>();
        // Sorts the received list in place by country name ignoring case, so picker order, both
        // parallel lists and result.indexOf share one order.
        Collections.sort(result, (codes, t1) -> codes.getCountry().compareToIgnoreCase(t1.getCountry()));

        for (PrideNix codes: result) {
          boolean isActualCountry = codes.getCountry().equals(actualCountry);
          countryCodesItems.add(new PickerAdapterItem(String.format("%s (%s)", codes.getCountry(), codes.getCodeValue()), isActualCountry));
          sortedCountryCodes.add(codes.getCodeValue());
          // If no country matches actualCountry, countryCodeNumber stays 0 and the first sorted
          // entry is selected.
          if (isActualCountry) countryCodeNumber = result.indexOf(codes);
        }

        countryCodePv.setListItems(countryCodesItems);
        countryCodePv.setFragmentManager(getChildFragmentManager());
        countryCodePv.selectOption(countryCodeNumber);
        countryCodePv.getPickerLabel().setText(sortedCountryCodes.get(countryCodeNumber));
        // Caps the phone field to 15 minus the code length, e.g. a four-character code leaves 11
        // characters for the number.
        limitPhoneNumber(result.get(countryCodeNumber).getCodeValue().length());
        rootView.hideLoadingView();
      }

      @Override
      public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
        rootView.hideLoadingView();
        // Retrying builds a fresh callback and repeats the same request.
        EbkAlertButtonClickInterface tryAgain = () -> addContactInterface.getPrideNix(getPrideNixManagerResult());
        EbkAlertButtonClickInterface goBack = () -> closeBaseDialog();

        showAlertWithTwoButtons(getResources().getString(R.string.general_alert), getResources()
                        .getString(R.string.error_generic_server_error_message),
                new EbkAlertButtonObject(getResources().getString(R.string.generic_tryAgain), tryAgain),
                new EbkAlertButtonObject(getResources().getString(R.string.generic_goBack), goBack),
                EbkAlertView.AlertType.OTHER.id(), false);
      }
    };
  }

  private void setupActions() {
    if (phoneNumberEt != null && countryCodePv != null) {
      // Each edit first clears the error on both the phone field and the picker, then stores the
      // text in phoneNumber.
      phoneNumberEt.addTextChangedListener(getTextWatcher(TextField.PhoneNumber));

      countryCodePv.setShowSearchBar(true);
      countryCodePv.setSearchBarTextWatcher(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
          String textSearched = editable.toString();

          // Filters by case-insensitive substring on the description "Country (code)", so a search
          // may match either the name or the code; clearing the search restores the full list.
          if (textSearched.length() >= 1) {
            ArrayList<PickerAdapterItem> textSearchFilteredArray = new ArrayList<>();
            for (PickerAdapterItem country : countryCodesItems)
              if (country.description != null && country.description.toLowerCase().contains(textSearched.toLowerCase()))
                textSearchFilteredArray.add(country);
            countryCodePv.updateAdapterListItems(textSearchFilteredArray);
          } else {
            countryCodePv.updateAdapterListItems(countryCodesItems);
          }
        }
      });
      countryCodePv.setPickerDialogInterface(selectedItems -> {
        PickerAdapterItem selectedItem = (PickerAdapterItem) selectedItems.get(0);

        // The filtered list holds the same item objects as countryCodesItems, so indexOf still
        // finds the position in the parallel lists after a search.
        int positionItem = countryCodesItems.indexOf(selectedItem);
        // Re-applies the length cap for the newly chosen code before updating the picker label.
        limitPhoneNumber(sortedCountryCodes.get(positionItem).length());
        countryCodePv.selectOption(positionItem);
        countryCodePv.getPickerLabel().setText(sortedCountryCodes.get(positionItem));
      });
    }

    if (nameEt != null) {
      nameEt.addTextChangedListener(getTextWatcher(TextField.Name));
    }

    if (addToContactsSb != null) {
      // The toggle is usable only when WRITE_CONTACTS is granted; otherwise it stays disabled and
      // addToContactsList remains false.
      boolean permissionsAreAllowed = ValidatePermissions.permissionsAreAllowed(Manifest.permission.WRITE_CONTACTS);

      addToContactsList = false;
      addToContactsSb.setChecked(false);
      addToContactsSb.setEnabled(permissionsAreAllowed);
      addToContactsSb.setOnCheckedChangeListener((compoundButton, checked) -> addToContactsList = checked);
    }

    if (continueButton != null) {
      continueButton.setOnClickListener(view -> {
        if (addContactInterface != null) {
          boolean formIsValid = formIsValid();

          if (formIsValid) {

            // Maps the selected item through countryCodesItems to its code and prefixes it to the
            // number, e.g. code "44" and number "123456" give "44123456".
            PickerAdapterItem actualPickerItem = (PickerAdapterItem) countryCodePv.getSelectedItems().get(0);
            int positionItem = countryCodesItems.indexOf(actualPickerItem);
            String countryCode = sortedCountryCodes.get(positionItem);
            String finalPhoneNumber = String.format("%s%s", countryCode, phoneNumber);

            addContactInterface.continueToTransfer(finalPhoneNumber, name, addToContactsList);
          } else {
            showDialogTopWarningMessage(getString(R.string.warning_missingFieldsMessage));
          }
        }
      });
    }
  }

  private TextWatcher getTextWatcher(TextField field) {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs before every edit so an error from a failed validation disappears as soon as the
        // user types.
        switch (field) {
          case PhoneNumber:
            cleanPhoneNumberError();
            break;
        }
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String currentText = charSequence.toString();
        switch (field) {
          case PhoneNumber:
            // Stores the whole current text on every change, so the field always mirrors the
            // input, including an empty string after deleting everything.
            phoneNumber = currentText;
            break;
          case Name:
            name = currentText;
            break;
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {}
    };
  }

  /**
   * Only the phone number and country are required; name may be empty. A number over the length
   * limit shows an error and returns false.
   */
  private boolean formIsValid() {
    boolean valid = false;
    if (phoneNumberEt.getText() != null && !phoneNumberEt.getText().isEmpty() &&
            countryCodePv.getSelectedItems() != null && !countryCodePv.getSelectedItems().isEmpty()) {

      if (phoneNumberEt.getFilters() != null) {
        // Reads index 0 as the LengthFilter installed by limitPhoneNumber, whose getMax is 15
        // minus the code length.
        InputFilter.LengthFilter filter = (InputFilter.LengthFilter)phoneNumberEt.getFilters()[0];
        // Text longer than the current cap, e.g. 12 characters against a cap of 11, fails here and
        // marks both fields.
        if (phoneNumberEt.getText().length() > filter.getMax()) {
          showPhoneNumberError();
          return false;
        }
        else cleanPhoneNumberError();
      } else {
        cleanPhoneNumberError();
      }

      valid = true;
    } else {
      showPhoneNumberError();
    }
    return valid;
  }

  private void showPhoneNumberError() {
    // Marks both the phone field and the picker, since either may be the missing part, and shows
    // the top warning.
    phoneNumberEt.showErrorMessage();
    countryCodePv.showError();
    showDialogTopWarningMessage(getString(R.string.warning_missingFieldsMessage));
  }

  private void cleanPhoneNumberError() {
    phoneNumberEt.hideErrorMessage();
    countryCodePv.hideError();
  }

  private void limitPhoneNumber(int charactersAvailable) {
    // The country code and the phone number together may have at most 15 characters
    InputFilter.LengthFilter[] phoneNumberFilters = new InputFilter.LengthFilter[] {
      new InputFilter.LengthFilter(15 - charactersAvailable)
    };
    // Replaces any existing filters with this single one, which formIsValid reads back at index 0.
    phoneNumberEt.setFilters(phoneNumberFilters);
  }
}
