/*
 * Shows the detail screen for one biometric setting and runs its activate and deactivate flow. The
 * item arrives through the fragment arguments, onCreate loads explanatory content for unlocked
 * items, and createUI decides which button shows. Activating a fingerprint first asks the
 * fingerprint presenter whether a fingerprint is registered, then loads terms content, shows it as
 * a dialog and, on accept, asks the settings presenter to change the status. Presenter results
 * come back through the view callbacks, which report outcomes to the host through
 * BiometricSettingsDetailsInterface. The isDetailsContents flag tells content callbacks and
 * retries which request is in flight.
 */
package com.obledor.android.ebankitdemo.Private.settings.biometrics;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertTextObject;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.BiometricSettingsDetailsPresenter;
import com.obledor.android.core.features.presenters.biometric.fingerprint.FingerprintAuthenticationPresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView;
import com.obledor.android.core.features.views.biometric.fingerprint.FingerprintAuthenticationView;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.input.biometric.settings.ChangeBiometricStatusInput;
import com.obledor.android.core.model.input.contents.ContentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.output.biometric.ChangeBiometricStatusOutput;
import com.obledor.android.ebankitdemo.Private.settings.TermsAndConditionsFragment;
import com.obledor.android.ebankitdemo.Private.settings.TermsAndConditionsPageArgs;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.io.Serializable;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class BiometricSettingsDetailsFragment extends BaseFragment implements ContentView,
        BiometricSettingsDetailsView, FingerprintAuthenticationView {

    public static String TAG = BiometricSettingsDetailsFragment.class.getSimpleName();
    private static final String DETAILS_CONTENT_MODULE_TAG = "SETTINGS";
    private static final String TERMS_CONTENT_MODULE_TAG = "TERMSANDCONDITIONS";
    private static final String DETAILS_FINGERPRINT_CONTENT_KEY_TAG = "FINGERPRINTENROLL";
    private static final String TERMS_FINGERPRINT_CONTENT_KEY_TAG = "FINGERPRINTTERMS";
    /**
     * The request identifier passed in every ContentInput and ChangeBiometricStatusInput built
     * here, taken from the Class object's hash rather than from a literal.
     */
    private static final Integer COMPONENT_TAG = BiometricSettingsDetailsFragment.class.hashCode();


    private static String BIOMETRIC_SETTINGS_ITEM_TAG = "BIOMETRIC_SETTINGS_ITEM_TAG";
    private SuperRelativeLayout rootView;
    private LinearLayout mainLayout;
    private ImageView biometricDetailsIconIv;
    private TextView biometricDetailsBoldTv;
    private TextView biometricDetailsNormalTv;
    private EbkButton activateButton;
    private EbkButton deactivateButton;
    private FrameLayout enrolFrameLayout;
    /**
     * True while the pending content request is for the details text and false while it is for the
     * terms text. It is set before each request so that onGetContentSuccess and the retry alert
     * act on the right one.
     */
    private boolean isDetailsContents = false;
    /**
     * Set when the host was told no fingerprint is registered; while it is true, onResume runs the
     * registration check again, so the flow can continue when the user comes back.
     */
    private boolean isInFingerprintDeviceSettings = false;
    private boolean isInFacialAppSettings = false;
    private boolean isInVoiceAppSettings = false;
    private boolean showRetryScreen = false;
    private EbkTopAlertView ebkTopAlertView;
    private String outputToken;

    private BiometricSettingsDetailsInterface biometricSettingsDetailsInterface;
    private BiometricSettingsItem biometricSettingsItem;

    private String encodedResultData = null;

    @InjectPresenter
    ContentPresenter contentPresenter;

    @InjectPresenter
    BiometricSettingsDetailsPresenter biometricSettingsDetailsPresenter;

    @InjectPresenter
    FingerprintAuthenticationPresenter fingerprintAuthenticationPresenter;


    /**
     * The item is stored as a Serializable argument so onCreate can read it, including when the
     * framework recreates the fragment from its saved arguments. The item must not be null,
     * because createUI and the activate listener read it without a check.
     */
    public static BiometricSettingsDetailsFragment newInstance(BiometricSettingsItem biometricSettingsItem) {
        BiometricSettingsDetailsFragment fragment = new BiometricSettingsDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(BIOMETRIC_SETTINGS_ITEM_TAG, biometricSettingsItem);
        fragment.setArguments(args);
        return fragment;
    }

    public BiometricSettingsDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            biometricSettingsItem = ((BiometricSettingsItem) getArguments().getSerializable(BIOMETRIC_SETTINGS_ITEM_TAG));
        }
        // Locked items get fixed locked texts and no buttons from createUI, so no details content
        // is fetched for them.
        if (biometricSettingsItem != null && !biometricSettingsItem.isLocked()) {
            getDetailsContents();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_biometric_settings_details, container, false);

        rootView.hideLoadingView();
        mainLayout = rootView.findViewById(R.id.biometric_details_main_layout);
        biometricDetailsIconIv = rootView.findViewById(R.id.biometric_image_iv);
        biometricDetailsBoldTv = rootView.findViewById(R.id.biometric_details_bold_text);
        biometricDetailsNormalTv = rootView.findViewById(R.id.biometric_details_normal_text);
        activateButton = rootView.findViewById(R.id.biometric_details_activate_button);
        // The button stays disabled until onGetContentSuccess enables it, so activation cannot
        // start before the content is loaded; a content failure disables it again.
        activateButton.disable();
        deactivateButton = rootView.findViewById(R.id.biometric_details_deactivate_button);
        enrolFrameLayout = rootView.findViewById(R.id.biometric_details_frame_layout);
        enrolFrameLayout.setVisibility(View.GONE);
        createUI();
        activateButton.setOnClickListener(v -> {
            // Fingerprint activation goes through the registration check, whose answer arrives in
            // hasFingerprintRegistered and leads on to the terms dialog.
            if (biometricSettingsItem.getBiometricType() == CredentialType.FINGERPRINT) {
                fingerprintAuthenticationPresenter.hasFingerprintRegistered();
            } else {
                requestActivateBiometric(CredentialType.FINGERPRINT, null, ChangeBiometricStatusInput.BiometricStatusType.ACTIVATE);
            }
        });

        deactivateButton.setOnClickListener(v -> requestDeactivateBiometric());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fingerprint check is repeated only if the last check found nothing registered. If
        // one of the app-settings flags is set instead, the host is asked to cancel.
        if (isInFingerprintDeviceSettings) {
            fingerprintAuthenticationPresenter.hasFingerprintRegistered();
        } else if (isInFacialAppSettings || isInVoiceAppSettings) {
            biometricSettingsDetailsInterface.onCancel();
        }
    }

    @Override
    public void onGetContentSuccess(ResponseContent responseContent) {
        hideLoading();
        // Routes by the flag set when the request was made: a details response fills the texts,
        // and a terms response opens a dialog.
        if (isDetailsContents) {
            if (responseContent.getResult() != null) {
                biometricDetailsBoldTv.setText(responseContent.getResult().getTitle());
                biometricDetailsNormalTv.setText(responseContent.getResult().getDescription());
                activateButton.enabled();
            }
        } else {
            if (responseContent.getResult() != null) {
                // Example: for a fingerprint item, the dialog title is the fingerprint string from
                // getTermsDialogTitle, the body and link come from the response, and accept or
                // decline go to the handlers from getTermsInterface.
                TermsAndConditionsPageArgs termsAndConditionsPageArgs = new TermsAndConditionsPageArgs(getTermsDialogTitle(),
                        responseContent.getResult().getDescription(), responseContent.getResult().getLink(), getTermsInterface());
                showDialogFragment(ApplicationPageTag.TERMS_AND_CONDITIONS_PAGE_TAG, termsAndConditionsPageArgs, TermsAndConditionsPageArgs.class);
                activateButton.enabled();
            } else {
                // With no result no dialog opens, and the activate button keeps the state it had.
                showDialogTopErrorMessage(getResources().getString(R.string.error_server_timeout));
            }
        }
    }

    @Override
    public void onGetContentFailed(String message, ErrorObj error) {
        // Disabling the button first blocks another activation while the retry-or-back alert is
        // up.
        activateButton.disable();
        hideLoading();
        showAlertErrorLoadingUmbracoContent();
    }

    @Override
    public void hasFingerprintRegistered(boolean hasFingerprintRegistered) {
        // True moves on to the terms step; false records the state for onResume and hands control
        // to the host.
        if (hasFingerprintRegistered) {
            isInFingerprintDeviceSettings = false;
            getTermsAndConditionsContents();
        } else {
            isInFingerprintDeviceSettings = true;
            biometricSettingsDetailsInterface.onFingerprintNotRegistered();
        }
    }

    @Override
    public void showLoading() {
        // Loading calls can arrive before onCreateView has run, as the details request from
        // onCreate does, so a missing root view is simply ignored.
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

    /**
     * This and the following empty callbacks are required by the implemented view interfaces and
     * take no action here.
     */
    @Override
    public void isFingerprintSensorAvailable(boolean hasFingerprintSensor) {
    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType scaEnum) {
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> missingPermissions) {
    }

    @Override
    public void userInvalidateMandatoryPermission(String message, ErrorObj error, List<String> permissions) {
    }

    @Override
    public void onFingerprintAuthenticationSuccess() {
    }

    @Override
    public void onFingerprintAuthenticationFailed(CharSequence errMsg) {
    }

    @Override
    public void onChangeBiometricStatusSuccess(ChangeBiometricStatusOutput biometricStatusOutput) {
        hideLoading();
        // The active flag in the response, not the action that was requested, decides which
        // success callback the host receives.
        if (biometricStatusOutput.isActive()) {
            if (biometricSettingsDetailsInterface != null) {
                biometricSettingsDetailsInterface.onActivateWithSuccess();
            }
        } else {
            if (biometricSettingsDetailsInterface != null) {
                biometricSettingsDetailsInterface.onDeactivateWithSuccess();
            }
        }
    }

    @Override
    public void onChangeBiometricStatusFailed(String message, ErrorObj error) {
        hideLoading();
        // Branches on the error code string, ignoring case. Code "18" reports a missing
        // fingerprint to the host, "19" tells the host the terms were declined and shows the
        // activation error, "20" shows the deactivation error, and any other code shows the server
        // message as a top alert.
        if (error.getCode().equalsIgnoreCase("18")) {
            if (biometricSettingsDetailsInterface != null) {
                biometricSettingsDetailsInterface.onFingerprintNotRegistered();
            }
        } else if (error.getCode().equalsIgnoreCase("19")) {
            //user did not accepted terms and conditions
            biometricSettingsDetailsInterface.onDeclineTerms();
            showTopAlertMessage(getResources().getString(R.string.biometricFingerprintEnrolment_activateErrorMessage));
        } else if (error.getCode().equalsIgnoreCase("20")) {
            showTopAlertMessage(getResources().getString(R.string.biometricFingerprintEnrolment_deactivateErrorMessage));
        } else {
            showTopAlertMessage(message);
        }
    }

    public void setBiometricSettingsDetailsInterface(BiometricSettingsDetailsInterface biometricSettingsDetailsInterface) {
        this.biometricSettingsDetailsInterface = biometricSettingsDetailsInterface;
    }

    /**
     * Only FINGERPRINT gets a title string; other types, or a null type, get no title text.
     */
    private String getTermsDialogTitle() {
        String title = "";
        CredentialType biometricEnum = biometricSettingsItem.getBiometricType();
        if (biometricEnum != null) {
            switch (biometricEnum) {
                case FINGERPRINT:
                    title = getResources().getString(R.string.biometricSettings_fingerprint);
                    break;
            }
        }
        return title;
    }

    private void createUI() {
        hideLoading();
        // Only FINGERPRINT sets the icon and button texts. Other types keep what the layout
        // inflated but still get the button visibility set below.
        switch (biometricSettingsItem.getBiometricType()) {
            case FINGERPRINT:
                biometricDetailsIconIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_fingerprint_enrolment, null));
                activateButton.setText(getResources().getText(R.string.biometricFingerprintEnrolment_activateButton));
                deactivateButton.setText(getResources().getText(R.string.biometricFingerprintEnrolment_deactivateButton));
                if (biometricSettingsItem.isLocked()) {
                    biometricDetailsBoldTv.setText(getResources().getString(R.string.fingerprint_lockedTitle));
                    biometricDetailsNormalTv.setText(getResources().getString(R.string.biometric_lockedBody));
                }
                break;
        }
        // Example: a locked item hides both buttons, an unlocked active item shows only
        // deactivate, and an unlocked inactive item shows only activate.
        if (biometricSettingsItem.isLocked()) {
            activateButton.setVisibility(View.GONE);
            deactivateButton.setVisibility(View.GONE);
            hideLoading();
        } else {
            if (biometricSettingsItem.isActive()) {
                activateButton.setVisibility(View.GONE);
                deactivateButton.setVisibility(View.VISIBLE);
            } else {
                activateButton.setVisibility(View.VISIBLE);
                deactivateButton.setVisibility(View.GONE);
            }
        }
    }

    private void getDetailsContents() {
        showLoading();
        isDetailsContents = true;
        String detailsKey = "";
        if (biometricSettingsItem.getBiometricType() == CredentialType.FINGERPRINT) {
            detailsKey = DETAILS_FINGERPRINT_CONTENT_KEY_TAG;
        }
        ContentInput contentInput = new ContentInput(COMPONENT_TAG, null, null, DETAILS_CONTENT_MODULE_TAG, detailsKey,
                null, detailsKey);
        contentPresenter.getContent(contentInput);
    }

    private void getTermsAndConditionsContents() {
        showLoading();
        // Clearing the flag makes the response open the terms dialog instead of filling the detail
        // texts.
        isDetailsContents = false;
        String termsKey = "";
        if (biometricSettingsItem.getBiometricType() == CredentialType.FINGERPRINT) {
            termsKey = TERMS_FINGERPRINT_CONTENT_KEY_TAG;
        }
        ContentInput contentInput = new ContentInput(COMPONENT_TAG, null, null, TERMS_CONTENT_MODULE_TAG, termsKey,
                null, termsKey);
        contentPresenter.getContent(contentInput);
    }

    private TermsAndConditionsFragment.TermsAndConditionsInterface getTermsInterface() {
        return new TermsAndConditionsFragment.TermsAndConditionsInterface() {
            @Override
            public void onAccept() {
                // Accepting the terms activates with a null token, and the outcome arrives in
                // onChangeBiometricStatusSuccess or onChangeBiometricStatusFailed.
                requestActivateBiometric(CredentialType.FINGERPRINT, null, ChangeBiometricStatusInput.BiometricStatusType.ACTIVATE);
            }

            @Override
            public void onDecline() {
                // Declining sends the host the same callback used for error code "19" and for the
                // back button of the content-error alert.
                if (biometricSettingsDetailsInterface != null) {
                    biometricSettingsDetailsInterface.onDeclineTerms();
                }
            }
        };
    }

    private void requestActivateBiometric(CredentialType biometricType, String token, ChangeBiometricStatusInput.BiometricStatusType biometricStatusType) {
        showLoading();
        biometricSettingsDetailsPresenter.changeBiometricStatus(new ChangeBiometricStatusInput(COMPONENT_TAG, null,
                biometricType, token, biometricStatusType));
        showRetryScreen = false;

    }

    private void showTopAlertMessage(String message) {
        // Only one top alert is kept: the previous one is dismissed before the new one replaces it
        // in the field.
        if (ebkTopAlertView != null) {
            ebkTopAlertView.dismiss();
        }
        ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.ERROR.id(), new EbkTopAlertTextObject(message));
        ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
    }

    private void showAlertErrorLoadingUmbracoContent() {
        // Retry repeats whichever request the flag marks as failed, so the flag must still hold
        // the value it had when that request was sent.
        EbkAlertButtonClickInterface tryAgain = () -> {
            if (isDetailsContents) {
                getDetailsContents();
            } else {
                getTermsAndConditionsContents();
            }
        };
        EbkAlertButtonClickInterface goBack = () -> {
            biometricSettingsDetailsInterface.onDeclineTerms();
        };

        hideLoading();
        showAlertWithTwoButtons(
                getResources().getString(R.string.general_alert),
                getResources().getString(R.string.umbraco_errorLoadingContent),
                new EbkAlertButtonObject(getResources().getString(R.string.generic_tryAgain), tryAgain),
                new EbkAlertButtonObject(getResources().getString(R.string.generic_goBack), goBack),
                EbkAlertView.AlertType.OTHER.id(),
                false
        );
    }

    private void showAlertErrorLoadingEnviroment(EbkAlertButtonClickInterface  callback) {
        EbkAlertButtonClickInterface goBack = () -> {
            biometricSettingsDetailsInterface.onDeclineTerms();
        };

        hideLoading();
        showAlertWithTwoButtons(
                getResources().getString(R.string.general_alert),
                getResources().getString(R.string.general_errorStartingEnviroment),
                new EbkAlertButtonObject(getResources().getString(R.string.generic_tryAgain), callback),
                new EbkAlertButtonObject(getResources().getString(R.string.generic_goBack), goBack),
                EbkAlertView.AlertType.OTHER.id(),
                false
        );
    }

    private void requestDeactivateBiometric() {
        showLoading();
        // Deactivation skips the registration check and the terms, and sends the item's own type
        // with no token.
        biometricSettingsDetailsPresenter.changeBiometricStatus(new ChangeBiometricStatusInput(COMPONENT_TAG, null,
                biometricSettingsItem.getBiometricType(), null, ChangeBiometricStatusInput.BiometricStatusType.DEACTIVATE));
    }

    /**
     * Host callbacks registered through setBiometricSettingsDetailsInterface. The fragment calls
     * them to report activation, deactivation, a missing fingerprint, declined terms and
     * cancellation.
     */
    public interface BiometricSettingsDetailsInterface extends Serializable {
        void onActivateWithSuccess();

        void onDeactivateWithSuccess();

        void onFingerprintNotRegistered();

        void onDeclineTerms();

        void onCancel();

        void onEnrolmentProcessStarted();
    }

    public interface BiometricEnrolmentInterface extends Serializable {
        void onCancel();

    }
}
