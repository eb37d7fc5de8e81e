/*
 * Lets the user choose the language for notifications from a picker and save it. Loading runs as a
 * chain: onCreateView asks CulturesPresenter for the enabled cultures. Their success callback
 * fills the picker and only then asks CalveRenPresenter for the saved value, whose callback
 * preselects a row. Saving reads the picked row back from culturesList and sends its description
 * through insertCalveRen. Load failures open an alert whose retry repeats the failed request and
 * whose second button goes to navigateToRoot; save outcomes show a top banner.
 */
package com.obledor.android.ebankitdemo.Private.settings;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obledor.android.core.features.presenters.cultures.CulturesPresenter;
import com.obledor.android.core.features.presenters.generalSettings.CalveRenPresenter;
import com.obledor.android.core.features.views.cultures.CulturesView;
import com.obledor.android.core.features.views.generalSettings.CalveRenView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.generalSettings.InsertCalveRenInput;
import com.obledor.android.core.model.network.objects.cultures.Culture;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.cultures.CulturesOutput;
import com.obledor.android.core.model.output.generalSettings.CalveRenOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class GeneralSettingsFragment extends BaseFragment implements CulturesView, CalveRenView {

    /**
     * Every instance gets the same value because it is the class's hash code. Each request input
     * carries it as its first argument.
     */
    private static final Integer COMPONENT_TAG = GeneralSettingsFragment.class.hashCode();

    /**
     * GeneralSettingsFragment$$PresentersBinder assigns these package-private fields directly, so
     * they must stay visible within the package.
     */
    @InjectPresenter
    CulturesPresenter culturesPresenter;
    @InjectPresenter
    CalveRenPresenter calveRenPresenter;

    private SuperRelativeLayout rootView;
    private EbkPickerView notificationsLanguagePicker;
    /**
     * Set by onGetCulturesSuccess. fillLanguagePicker and the save button index into it by picker
     * position, so its order must match the picker rows.
     */
    private List<Culture> culturesList;
    private Culture culture;

    public static GeneralSettingsFragment newInstance() {
        return new GeneralSettingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_general_settings, container, false);
        rootView.hideLoadingView();
        initializeElementsFromUI();
        // Starts the culture request while the view is being built. The picker already exists
        // because initializeElementsFromUI ran first.
        requestInitialData();
        return rootView;
    }

    @Override
    public void showLoading() {
        // Presenter callbacks may come when no view has been inflated; the null check skips the
        // loading overlay in that case.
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
    public void onGetCulturesSuccess(CulturesOutput result) {
        if (result != null) {
            culturesList = result.getCultureList();
            ArrayList<PickerAdapterItem> languages = new ArrayList<>();
            // An empty list is treated like a server failure, so the user gets the retry alert
            // instead of an empty picker.
            if (!culturesList.isEmpty()) {
                for (int i = 0; i < culturesList.size(); i++) {
                    languages.add(new PickerAdapterItem(culturesList.get(i).getText()));
                }
                notificationsLanguagePicker.setListItems(languages);
                notificationsLanguagePicker.refreshUI();
                // The saved preference is fetched only after the picker has rows, since
                // fillLanguagePicker selects by index into culturesList.
                getCalveRen();
            } else {
                callGetCulturesPopupError(getResources().getString(R.string.error_generic_server_error_message));
            }
        } else {
            callGetCulturesPopupError(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onGetCulturesFailed(String errorMessage, ErrorObj errorObj) {
        callGetCulturesPopupError(errorMessage);
    }

    @Override
    public void onGetCalveRenSuccess(CalveRenOutput result) {
        // A null result counts as no saved preference, leaving fillLanguagePicker to fall back to
        // the device language.
        String alertCulture = result != null ? result.getCulture() : null;
        fillLanguagePicker(alertCulture);
    }

    @Override
    public void onGetCalveRenFailed(String errorMessage, ErrorObj errorObj) {
        // Retry repeats only the preference request; the cultures already in the picker are kept.
        EbkAlertButtonClickInterface onRetryButtonClickInterface = this::getCalveRen;
        EbkAlertButtonClickInterface onGoBackButtonClickInterface = this::navigateToRoot;
        showAlertWithTwoButtons(getString(R.string.general_alert),
                errorMessage,
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), onRetryButtonClickInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), onGoBackButtonClickInterface),
                EbkAlertView.AlertType.ERROR.id(), false);
    }

    @Override
    public void onInsertCalveRenSuccess(GenericOutput result) {
        if (result != null) {
            // Only a result flagged true counts as saved. A false flag, a null result and a failed
            // call all show the same error banner.
            if (result.isResult()) {
                showDialogTopSuccessMessage(getResources().getString(R.string.generalSettings_successMessage));
            } else {
                showDialogTopErrorMessage(getResources().getString(R.string.generalSettings_errorMessage));
            }
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.generalSettings_errorMessage));
        }
    }

    @Override
    public void onInsertCalveRenFailed(String errorMessage, ErrorObj errorObj) {
        showDialogTopErrorMessage(getResources().getString(R.string.generalSettings_errorMessage));
    }

    private void initializeElementsFromUI() {
        notificationsLanguagePicker = rootView.findViewById(R.id.notificationsLanguagePicker);

        EbkButton generalSettingsSaveBt = rootView.findViewById(R.id.generalSettingsSaveBt);
        generalSettingsSaveBt.setOnClickListener(v -> {
            if (validateAllFields()) {
                // Takes the first selected position as an index into culturesList. This relies on
                // validateAllFields having rejected an empty selection.
                culture = culturesList.get(notificationsLanguagePicker.getSelectedPositions().get(0));
                insertCalveRen();
            } else {
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            }
        });
    }

    private void requestInitialData() {
        getCultures();
    }

    private void getCultures() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null, null);
        culturesPresenter.getEnabledCultures(baseInput);
    }

    private void getCalveRen() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null, null);
        calveRenPresenter.getCalveRen(baseInput);
    }

    private void insertCalveRen() {
        // The two null arguments match the other request inputs. The culture is sent by its
        // description, not its display text.
        InsertCalveRenInput baseInput = new InsertCalveRenInput(COMPONENT_TAG,
                null,
                null,
                String.valueOf(culture.getDescription()));
        calveRenPresenter.insertCalveRen(baseInput);
    }

    /**
     * Picks the row in three steps: first a culture whose description equals the saved value, else
     * one equal to the device locale's language, else row 0. For example, with descriptions "en"
     * and "pt", no saved value and a device language of "pt", the first loop is skipped and the
     * second selects row 1 and returns.
     */
    private void fillLanguagePicker(String customerPreferredLanguage) {
        if (customerPreferredLanguage != null) {
            for (int i = 0; i < culturesList.size(); i++) {
                // Matches are exact and case-sensitive, and the first matching row wins.
                if (culturesList.get(i).getDescription().equals(customerPreferredLanguage)) {
                    notificationsLanguagePicker.selectOption(i);
                    return;
                }
            }
        }
        String currentLanguage = LocaleUtils.getCurrentLocale().getLanguage();
        for (int i = 0; i < culturesList.size(); i++) {
            if (culturesList.get(i).getDescription().equals(currentLanguage)) {
                notificationsLanguagePicker.selectOption(i);
                return;
            }
        }
        notificationsLanguagePicker.selectOption(0);
    }

    /**
     * Retry calls getCultures again, so a successful retry also re-runs the preference request.
     */
    private void callGetCulturesPopupError(String message) {
        EbkAlertButtonClickInterface onRetryButtonClickInterface = this::getCultures;
        EbkAlertButtonClickInterface onGoBackButtonClickInterface = this::navigateToRoot;
        showAlertWithTwoButtons(getString(R.string.general_alert),
                message,
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), onRetryButtonClickInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), onGoBackButtonClickInterface),
                EbkAlertView.AlertType.ERROR.id(), false);
    }

    private boolean validateAllFields() {
        // Clears the previous error first, so a picker that is now valid does not keep showing it.
        cleanAllErrors();
        boolean formIsValid = true;
        // A null selection and an empty selection are both invalid, and both mark the picker with
        // an error.
        if (notificationsLanguagePicker.getSelectedItems() == null) {
            formIsValid = false;
            notificationsLanguagePicker.showError();
        }else if (notificationsLanguagePicker.getSelectedItems().isEmpty()) {
            formIsValid = false;
            notificationsLanguagePicker.showError();
        }
        return formIsValid;
    }

    private void cleanAllErrors() {
        notificationsLanguagePicker.hideError();
    }
}
