/*
 * Runs a pre-login settings screen, hosted as a child of PreLoginManagerFragment, where the user
 * picks an app language and a server endpoint, or opens an accessibility demo or a crash-report
 * upload. onCreateView asks settingsConfigurationsPresenter for the stored options, and the
 * SettingsConfigurationView callbacks fill the language picker and select an endpoint radio
 * button. onResume rebuilds the version label and all button listeners. Confirm saves the chosen
 * endpoint and language through the presenter, then restarts LoginActivity on its pre-login screen
 * unless the custom URL fails validation.
 */
package com.obledor.android.ebankitdemo.Public;

import android.content.Intent;
import android.content.res.Configuration;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.features.views.logger.LoggerView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.generic.CustomEndpointInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.core.utils.oauth.AuthManager;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.Public.preLogin.PreLoginManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.utils.ResourcesUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Locale;

import moxy.presenter.InjectPresenter;

public class SettingsFragment extends BaseFragment implements SettingsConfigurationView, LoggerView {

    public static final String CRASH_REPORT_SEND_ENDPOINT = "http://ci-appcenter.example/BT/HelperServices/CrashReport/Send";
    protected static final String TAG = "SettingsFragment";
    /**
     * Passed as the first argument of every crash-report CustomEndpointInput; Class.hashCode is
     * identity-based, so the number can differ between app runs.
     */
    private final static Integer COMPONENT_TAG = SettingsFragment.class.hashCode();
    private final static String HTTPS = "https://";
    private final static String HTTP = "http://";
    private View rootView;
    private PreLoginManagerFragment managerFragment;
    /**
     * Counts taps on the version label; nothing in this class resets it, so taps made across
     * several resumes of the same instance add up.
     */
    private int appVersionCounter = 0;
    private EbkButton sendCrashReportButton;
    private EbkButton accessibilityDemoButton;
    private EbkButton componentsSampleButton;
    private EbkPickerView languagePicker;
    private EbkToggle useOAuthCsb;
    private EbkToggle useOfflineModeSw;
    private EbkToggle useEncryptedBodyCsb;
    private EbkPickerView endPointsPicker;
    private ArrayList<LanguageRegionDefinition> appLocales;
    private LanguageRegionDefinition languageRegionDefinition;
    private ArrayList<String> endPointsList;
    private String endpoint = "";
    private RadioGroup endpointTypeRg;
    private EbkEditTextView endpointCetv;
    /**
     * Set by the radio listener; it decides whether confirming a pre-defined endpoint saves it
     * again.
     */
    private boolean radioButtonWasChanged;
    private boolean spinnerWasChanged;
    private int oldEndpointPosition = 0;


    /**
     * Package-private rather than private so SettingsFragment$$PresentersBinder can assign it in
     * bind; the same holds for loggerPresenter.
     */
    @InjectPresenter
    SettingsConfigurationsPresenter settingsConfigurationsPresenter;

    @InjectPresenter
    LoggerPresenter loggerPresenter;

    public SettingsFragment() {
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per creation; the language picker maps its item i to entry i of this list, so
        // the list must not change while the screen is shown.
        appLocales = SessionInformation.getSingleton().getAppLocales();
        // This cast makes the fragment usable only as a child of PreLoginManagerFragment; another
        // parent type throws ClassCastException, and the later hideLoadingView and navigation
        // calls go through this reference.
        managerFragment = (PreLoginManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.startToolbar(BaseActivity.ToolbarIcon.backBlack);
        }

        // Looked up before the presenter is asked for options, because onGetEndpointSuccess checks
        // buttons on this group.
        endpointTypeRg = rootView.findViewById(R.id.options_endpoint_type_rg);

        rootView.findViewById(R.id.toggles_layout_ll).setVisibility(View.GONE);
        rootView.findViewById(R.id.components_sample_btn).setVisibility(View.GONE);

        // The language and endpoint answers are handled in onGetLanguageRegionDefinitionSuccess
        // and onGetEndpointSuccess, which both work on rootView, so the layout is inflated first.
        settingsConfigurationsPresenter.getOptions(getActivity());

        managerFragment.hideLoadingView();


        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            // Paints the status bar with the screen background, asks for dark status-bar icons
            // through the light-status-bar flag, and clears fullscreen so the bar is shown.
            window.setStatusBarColor(getActivity().getColor(R.color.appBackgroundColor));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        setActionBarTitle(getString(R.string.main_menu_settings));
        // Both helpers run on every resume and replace the previous click listeners; formatButtons
        // also assigns sendCrashReportButton, which the version-label taps rely on.
        formatAppVersion();
        formatButtons();
    }


    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition languageRegionDefinition) {
        // Stored before formatChangeLanguage, which compares every app locale against it to
        // preselect a picker item.
        this.languageRegionDefinition = languageRegionDefinition;
        formatChangeLanguage();
    }

    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean success) {
    }

    @Override
    public void onGetOAuthSuccess(boolean enable) {
    }

    @Override
    public void onSetOAuthSuccess(Boolean success) {
    }

    @Override
    public void onGetOfflineModeSuccess(boolean enable) {
    }

    @Override
    public void onSetOfflineModeSuccess(Boolean success) {
    }

    @Override
    public void onGetEncryptedBodySuccess(boolean enabled) {
    }

    @Override
    public void onSetEncryptedBodySuccess(Boolean success) {
    }

    @Override
    public void onGetEndpointSuccess(String endpoint) {
        // Stored first because formatEndpointType writes it into the current-endpoint label.
        this.endpoint = endpoint;
        formatEndpointSpinner();
        formatEndpointType();

        // An exact, case-sensitive match against the pre-defined list checks the pre-defined
        // button and stops at the first hit; any other value, the empty string included, checks
        // the custom button.
        if (endPointsList != null) {
            for (String endPoint : endPointsList) {
                if (endPoint.equals(endpoint)) {
                    endpointTypeRg.check(R.id.options_pre_defined_endpoint_rb);
                    return;
                }
            }
            endpointTypeRg.check(R.id.options_custom_endpoint_rb);
        }

    }

    @Override
    public void onSetEndpointSuccess(Boolean success) {
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void onSendCrashReportResult(String result) {
        // Only the exact string false leads to the alert, which shows the path returned by
        // generateLogFolderZipAndGetPath; any other result shows nothing, and the OK handler has
        // no action of its own.
        if (result.equals("false")) {
            EbkAlertButtonClickInterface eabci = () -> {

            };
            // Shows the path of the zipped log folder
            showAlertWithOneButton(null, "zip file: " + LoggerPresenter.generateLogFolderZipAndGetPath(), new EbkAlertButtonObject(getResources().getString(R.string.general_ok), eabci), EbkAlertView.AlertType.OTHER.id(), false);
        }
    }

    @Override
    public void onSendLogMultipleRequestsSuccess(ResponseGenericConfirmation data) {
    }


    @Override
    public void onSendLogMultipleRequestsFailed(String operationId, ErrorObj error) {
    }

    private void formatAppVersion() {
        TextView version = rootView.findViewById(R.id.options_version_tv);
        version.setText(StringUtils.getAppVersion());
        // Example: on the seventh tap the counter reaches 7 and, if LoggerPresenter.hasLogs() is
        // true, the crash-report button appears; every later tap repeats the same check.
        version.setOnClickListener(v -> {
            appVersionCounter++;
            enableLogSystem();
            enableTestScreen();
        });
    }

    private void enableLogSystem() {
        // Both conditions must hold; otherwise the button's visibility is left as it is.
        if (appVersionCounter >= 7 && LoggerPresenter.hasLogs()) {
            sendCrashReportButton.setVisibility(View.VISIBLE);
        }
    }

    private void enableTestScreen() {
    }


    private void formatChangeLanguage() {
        // A null or empty locale list builds nothing and leaves languagePicker null, which confirm
        // treats as no language change.
        if (CollectionUtils.isEmpty(appLocales)) {
            return;
        }

        ArrayList<PickerAdapterItem> languages = new ArrayList<>();

        for (LanguageRegionDefinition definition : appLocales) {
            // Looks up a string named culture_ plus the locale's toString, e.g. language en with
            // country US gives culture_en_US; a result of 0 counts as no such string, and the
            // language tag, here en-US, is used as the label instead.
            int resId = ResourcesUtils.getStringResource("culture_" + definition.getLocale().toString());
            if (resId != 0) {
                languages.add(new PickerAdapterItem(getResources().getString(resId)));
            } else {
                languages.add(new PickerAdapterItem(definition.getLocale().toLanguageTag()));
            }
        }

        Integer locationSelected = null;

        // Items were added in appLocales order, so picker position i is appLocales index i. The
        // loop does not break, so with duplicate tags the last match is preselected; with no match
        // nothing is checked.
        for (int i = 0; i < appLocales.size(); i++) {
            if (appLocales.get(i).getLocale().toLanguageTag().equals(languageRegionDefinition.getLocale().toLanguageTag())) {
                locationSelected = i;
            }
        }

        languagePicker = rootView.findViewById(R.id.notificationsLanguagePicker);

        if (locationSelected != null) {
            languages.get(locationSelected).isChecked = true;
        }

        languagePicker.setListItems(languages);

        languagePicker.refreshUI();
    }

    /**
     * Works only while the change-endpoint section is visible: it shows the current endpoint, sets
     * a length-greater-than-0 rule on the custom field, so a single character passes and the URL
     * format is checked on confirm, and lets the radio group switch between picker and text field.
     */
    private void formatEndpointType() {
        if (rootView.findViewById(R.id.options_change_endpoint).getVisibility() == View.VISIBLE) {
            ((TextView) rootView.findViewById(R.id.current_endpoint_tv)).setText(endpoint);

            endpointCetv = rootView.findViewById(R.id.endpoint_cetv);
            StringLengthValidationConstraint notEmptyStringValidationConstraint =
                    new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
            ArrayList<ValidatorConstraint> constraints = new ArrayList<>();
            constraints.add(notEmptyStringValidationConstraint);
            endpointCetv.setGenericValidator(new GenericValidator(constraints));
            endpointCetv.refreshUI();

            // Any change of the checked button sets radioButtonWasChanged, so a pre-defined
            // endpoint is saved on confirm even when it equals the stored one.
            endpointTypeRg.setOnCheckedChangeListener((radioGroup, id) -> {
                radioButtonWasChanged = true;
                switch (id) {
                    case R.id.options_custom_endpoint_rb:
                        endPointsPicker.setVisibility(View.GONE);
                        endpointCetv.setVisibility(View.VISIBLE);
                        break;
                    case R.id.options_pre_defined_endpoint_rb:
                        endPointsPicker.setVisibility(View.VISIBLE);
                        endpointCetv.setVisibility(View.GONE);
                        break;
                }
            });
        }
    }


    /**
     * Hides the endpoint change section.
     */
    private void formatEndpointSpinner() {
        rootView.findViewById(R.id.options_change_endpoint).setVisibility(View.GONE);
    }

    private void updateEndpointSelection() {
        if (endPointsPicker.getSelectedItems() != null && !endPointsPicker.getSelectedItems().isEmpty() && oldEndpointPosition != endPointsPicker.getSelectedPositions().get(0)) {
            spinnerWasChanged = true;
            oldEndpointPosition = endPointsPicker.getSelectedPositions().get(0);
        }
    }


    private void formatButtons() {
        sendCrashReportButton =  rootView.findViewById(R.id.send_crash_report_btn);
        sendCrashReportButton.setOnClickListener(v -> {
            CustomEndpointInput customEndpoint = new CustomEndpointInput(COMPONENT_TAG, null, null, CRASH_REPORT_SEND_ENDPOINT);
            loggerPresenter.sendCrashReport(customEndpoint);
        });

        accessibilityDemoButton =  rootView.findViewById(R.id.accessibility_demo_btn);
        // Navigation goes through the parent PreLoginManagerFragment set in onCreate.
        accessibilityDemoButton.setOnClickListener(v -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.ACCESSIBILITY_DEMO));
        componentsSampleButton =  rootView.findViewById(R.id.components_sample_btn);
        componentsSampleButton.setOnClickListener(v -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.COMPONENTS_SAMPLES));


        EbkButton confirmBtn = rootView.findViewById(R.id.options_confirm_btn);
        confirmBtn.setOnClickListener(v -> {
            // nav starts true and only the custom-URL branch clears it; a pre-defined choice, or
            // no checked button (id -1 matches no case), still restarts LoginActivity.
            int id = endpointTypeRg.getCheckedRadioButtonId();
            boolean nav = true;
            switch (id) {
                case R.id.options_pre_defined_endpoint_rb: {
                    if (endPointsPicker != null) {
                        String selectedEndPoint = endPointsList.get(endPointsPicker.getSelectedPositions().get(0));
                        // The endpoint is saved only after the user changed a selection, but the
                        // identity URL is updated either way.
                        if (radioButtonWasChanged || spinnerWasChanged) {
                            settingsConfigurationsPresenter.setEndpoint(selectedEndPoint);
                        }

                        changeIdsEndpoint(selectedEndPoint);
                    }
                    break;
                }
                case R.id.options_custom_endpoint_rb:
                    // Two checks run in order: the non-empty rule, then a full Patterns.WEB_URL
                    // match; e.g. "bank api" fails the second. Either failure keeps nav false and
                    // shows INVALID URL, and only the format failure also calls showErrorMessage
                    // on the field.
                    if (!endpointCetv.validateText()) {
                        nav = false;
                    } else {
                        if (Patterns.WEB_URL.matcher(endpointCetv.getText()).matches()) {
                            String endpoint = endpointCetv.getText();
                            settingsConfigurationsPresenter.setEndpoint(endpoint);
                            changeIdsEndpoint(endpoint);
                        } else {
                            endpointCetv.showErrorMessage();
                            nav = false;
                        }
                    }

                    if (!nav) {
                        showDialogTopErrorMessage("INVALID URL");
                    }
                    break;
            }


            // The language is applied only when the language picker was filled and has a
            // selection.
            if (languagePicker != null && languagePicker.getSelectedPositions() != null && !languagePicker.getSelectedPositions().isEmpty()) {
                // The position indexes appLocales directly. This block runs before the nav check,
                // so a language choice is saved even when an invalid custom URL stops navigation.
                int itemSelected = languagePicker.getSelectedPositions().get(0);
                settingsConfigurationsPresenter.setLocale(getActivity(), appLocales.get(itemSelected));
                changeLanguageAppConfig(itemSelected);
            }

            if (nav) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                // These flags clear the existing task so LoginActivity starts alone, opened on the
                // pre-login screen through the gotoFragment extra; finish then closes the current
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("gotoFragment", LoginActivity.LoginScreenType.PRE_LOGIN);
                startActivity(intent);
                getActivity().finish();
            }
        });

        EbkButton cancelBtn = rootView.findViewById(R.id.options_cancel_btn);
        cancelBtn.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

    }

    private void changeLanguageAppConfig(int itemSelected) {
        Configuration config = new Configuration();
        config.setLocale(new Locale(appLocales.get(itemSelected).getLanguage(), appLocales.get(itemSelected).getCountry()));
        getActivity().getApplicationContext().createConfigurationContext(config);
        NetworkService.cleanCache();
    }

    private void changeIdsEndpoint(String baseUrl) {
        if (SessionInformation.getSingleton().isOauthEnable()) {
            // String.replace swaps every occurrence, e.g. mobile-gw/mobile becomes ids-gw/ids; a
            // URL without mobile is stored unchanged. Nothing happens while OAuth is off for the
            // session.
            String newBaseUrl = baseUrl.replace("mobile", "ids");
            settingsConfigurationsPresenter.setOauthIdentityBaseUrl(newBaseUrl);
            // Runs only after the new identity base URL has been handed to the presenter.
            AuthManager.resetInstance();
        }
    }

}
