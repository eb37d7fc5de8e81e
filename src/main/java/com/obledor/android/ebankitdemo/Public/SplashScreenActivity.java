/*
 * Shows a launch screen that checks for a rooted device, records how the app was opened, and moves
 * on to LoginActivity only after several asynchronous steps finish. If the device is not rooted,
 * setAppConfigurations is called. setConfigurationsResult then starts core initialisation, and
 * initCoreSuccess requests security configurations and release notes. The Lottie animation, both
 * service callbacks and four device-check callbacks each set a field and call
 * callStartNextActivity. Navigation happens on whichever call finds every gate passed. Launch
 * details from widgets, push notifications and deep links are written into the SessionInformation
 * singleton or kept for the next screen.
 */
package com.obledor.android.ebankitdemo.Public;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.obledor.android.core.features.presenters.campaigns.CampaignEventsPresenter;
import com.obledor.android.core.features.presenters.core.CorePresenter;
import com.obledor.android.core.features.presenters.login.SecurityConfigurationsPresenter;
import com.obledor.android.core.features.presenters.releaseNotes.ReleaseNotesPresenter;
import com.obledor.android.core.features.views.campaigns.CampaignEventsView;
import com.obledor.android.core.features.views.core.CoreView;
import com.obledor.android.core.features.views.login.SecurityConfigurationsView;
import com.obledor.android.core.features.views.releaseNotes.ReleaseNotesView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.campaigns.SetCampaignResponseInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;
import com.obledor.android.core.model.output.campaigns.CampaignEventResponseCodesOutput;
import com.obledor.android.core.model.output.campaigns.CampaignEventsResponseTypesOutput;
import com.obledor.android.core.model.output.campaigns.SetCampaignResponseOutput;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.oauth.AuthManager;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.Public.pushNotifications.RegistrationIntentService;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignResponseType;
import com.obledor.android.ebankitdemo.utils.DeepLinkObj;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.StringUtils;

public class SplashScreenActivity extends PublicActivity implements CoreView,
        SecurityConfigurationsView, ReleaseNotesView, CampaignEventsView {

    /**
     * The hash of the Class object is the same for every call within a run, so all inputs sent
     * from this activity carry one tag.
     */
    private static final Integer COMPONENT_TAG = SplashScreenActivity.class.hashCode();

    @InjectPresenter
    SecurityConfigurationsPresenter securityConfigurationsPresenter;

    @InjectPresenter
    ReleaseNotesPresenter releaseNotesPresenter;

    @InjectPresenter
    CorePresenter corePresenter;

    @InjectPresenter
    CampaignEventsPresenter campaignEventsPresenter;

    public static final String TAG = "SplashScreenActivity";
    private LottieAnimationView animationView;
    private boolean animationFinished = false;
    private boolean serviceReleaseNotesHasEnded = false;
    private boolean serviceSecurityConfigurationsHasEnded = false;

    /**
     * These four are null until the matching device-check callback reports, and allNeededServices
     * treats null as not yet passed.
     */
    private Boolean isDebuggable = null;
    private Boolean isEmulator = null;
    private Boolean hasAppValidSignature = null;
    private Boolean isFromValidStore = null;

    private DeepLinkObj deepLinkObj;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these calls come ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // to set content of view
        setContentView(R.layout.activity_splash_screen);

        LinearLayout rootDetectedErrorView = findViewById(R.id.rootDetectedErrorView);

        // On the rooted path setAppConfigurations is not called, so this activity does not start
        // the configuration chain, and only the error view is shown.
        if (detectDeviceRooted(this)) {
            rootDetectedErrorView.setVisibility(View.VISIBLE);
        } else {
            rootDetectedErrorView.setVisibility(View.GONE);

            setAppConfigurations(this);
        }
        animationView = findViewById(R.id.lottieAnimationView);

        // Start the animation
        startLottieAnimation();

        if (getIntent() != null) {

            if (getIntent().getExtras() != null) {

                // The empty default makes a missing extra blank, which takes the else branch and
                // clears any widget state left in the session.
                if (StringUtils.isNotBlank(getIntent().getExtras().getString("OPEN_FROM_WIDGETS", ""))) {
                    SessionInformation.getSingleton().setOpenFromWidgets(true);
                    SessionInformation.getSingleton().setActivityToOpenFromWidget(getIntent().getExtras().getString("OPEN_FROM_WIDGETS"));
                } else {
                    SessionInformation.getSingleton().setOpenFromWidgets(false);
                    SessionInformation.getSingleton().setActivityToOpenFromWidget("");
                }


                // A favourite extra sets openFromWidgets to true even when the string extra above
                // was blank.
                if (getIntent().getExtras().getSerializable("OPEN_FROM_WIDGETS_FAVOURITE") != null) {

                    try {
                        //single favourite
                        Favourite favouriteFromWidgets = (Favourite) getIntent().getExtras().getSerializable("OPEN_FROM_WIDGETS_FAVOURITE");
                        SessionInformation.getSingleton().setOpenFromWidgets(true);
                        SessionInformation.getSingleton().setFavouriteFromWidgets(favouriteFromWidgets);
                    } catch (Exception e) {
                        // The catch also covers a serializable extra that is not a Favourite, so a
                        // wrong type is only logged.
                        LogUtils.e(TAG, e.toString());
                    }
                }

                // Blank or missing internal links leave push handling off; only the link is
                // cleared in the else branch.
                if (!StringUtils.isBlank(getIntent().getExtras().getString("pushNotificationInternalLink"))) {
                    Bundle extras = getIntent().getExtras();
                    SessionInformation.getSingleton().setOpenFromPushNotifications(true);
                    SessionInformation.getSingleton().setPushNotificationInternalLink(extras.getString("pushNotificationInternalLink"));

                    try {
                        // The channel id and content key extras must be numeric strings for the
                        // click to be reported.
                        campaignEventsPresenter.setCampaignResponse(getCampaignResponseInput(CampaignResponseType.PUSH_CLICK.getKey(), extras.getString("pushNotificationChannelId"), extras.getString("pushNotificationContentKey")));
                    } catch (NumberFormatException e) {
                        LogUtils.e(TAG, e.toString());
                    }
                } else {
                    SessionInformation.getSingleton().setPushNotificationInternalLink(null);
                }
            }

            // deepLinkObj stays null unless the URI host equals "nebulaHost", ignoring case, and
            // that null is still put into the bundle later.
            if (getIntent().getData() != null && StringUtils.isNotBlank(getIntent().getData().getHost())) {
                if ("nebulaHost".equalsIgnoreCase(getIntent().getData().getHost()))
                    deepLinkObj = new DeepLinkObj(getIntent().getData().getHost(),
                            getIntent().getData().getScheme(),
                            getIntent().getData().getEncodedQuery());
            }
        }


        // check that play services are available on the device
        if (checkPlayServices()) {
            // to start service
            Intent intent = new Intent(this, RegistrationIntentService.class);
            // The registration work is queued with job id 1, and only when Play services reports
            // SUCCESS.
            RegistrationIntentService.enqueueWork(this, RegistrationIntentService.class, 1, intent);
        }

        if (SessionInformation.getSingleton().isOauthEnable()) {
            AuthManager.resetInstance();
        }
    }

    /**
     * Each call makes a new random UUID string, so two clicks never share an identifier; the
     * username is read from the session at call time.
     */
    private SetCampaignResponseInput getCampaignResponseInput(Integer responseTypeKey, String channelId, String contentKey) {
        // Integer.parseInt throws NumberFormatException if either push extra is missing or not
        // numeric; the caller in onCreate catches it, so no campaign response is sent.
        return new SetCampaignResponseInput(COMPONENT_TAG, null, null, 0,
                Integer.parseInt(contentKey), responseTypeKey, null,
                Integer.parseInt(channelId), SessionInformation.getSingleton().getUsername(),
                8, UUID.randomUUID().toString());
    }

    /**
     * The listener is attached right after playAnimation; its end callback is one of the two paths
     * into callStartNextActivity.
     */
    private void startLottieAnimation() {
        // Start the animation
        animationView.playAnimation();

        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Animation started
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animation ended, move to the next activity
                animationFinished = true;
                // If the services have not finished yet, this call does nothing, and the last
                // service callback performs the navigation instead.
                callStartNextActivity();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Animation cancelled if needed
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Animation repeated if needed
            }
        });
    }

    /**
     * Returns true only when every enabled device check has reported a passing value and both
     * service calls have ended, whether they succeeded or failed. For example, if the debuggable
     * check is enabled and debuggableState has not run yet, isDebuggable is null and the result is
     * false. After debuggableState(false), the method moves on to the next check. Checks that are
     * switched off in the session are skipped entirely.
     */
    private boolean allNeededServices() {
        if (SessionInformation.getSingleton().isShouldCheckDebuggable() && (isDebuggable == null || isDebuggable)) {
            return false;
        } else if (SessionInformation.getSingleton().isShouldCheckEmulatorDetection() && (isEmulator == null || isEmulator)) {
            return false;
        } else if (SessionInformation.getSingleton().isShouldCheckPackageInstaller() && (isFromValidStore == null || !isFromValidStore)) {
            return false;
        } else if (SessionInformation.getSingleton().isShouldCheckAppSignature() && (hasAppValidSignature == null || !hasAppValidSignature)) {
            return false;
        }
        return serviceReleaseNotesHasEnded && serviceSecurityConfigurationsHasEnded;
    }

    private void callStartNextActivity() {
        // Both conditions are needed, because the animation and the service callbacks finish in no
        // fixed order.
        if (allNeededServices() && animationFinished) {
            startNextActivity();
        }
    }

    private void startNextActivity() {
        Bundle bundle = new Bundle();
        // responseLatestUpdateNotes is null if the release-notes call failed, so the next screen
        // can receive a null value.
        bundle.putSerializable(RELEASE_NOTES, responseLatestUpdateNotes);
        bundle.putSerializable("deep_link_data_obj", deepLinkObj);
        // int flags Intent.FLAG_ACTIVITY_CLEAR_TOP = 67108864, Intent.FLAG_ACTIVITY_NEW_TASK = 268435456, Intent.FLAG_ACTIVITY_CLEAR_TASK = 32768
        ArrayList<Integer> flags = new ArrayList<>();
        flags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        flags.add(Intent.FLAG_ACTIVITY_NEW_TASK);
        flags.add(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The combined flags clear the existing task so LoginActivity becomes its root.
        navigateToLoginActivity(this, LoginActivity.class, bundle, flags);

        // Finishing removes the splash screen, so Back from login cannot return to it.
        finish();
    }

    @Override
    public void setConfigurationsResult() {
        // Location permissions are marked optional before initCore, so they are in place when core
        // initialisation validates permissions.
        corePresenter.getValidatePermissions().setOptionalPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        );
        corePresenter.initCore(COMPONENT_TAG, null);
    }

    @Override
    public void initCoreSuccess() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        // Both requests share one input, and their callbacks arrive separately; each sets its own
        // end flag.
        securityConfigurationsPresenter.getSecurityConfigurations(input);
        releaseNotesPresenter.getReleaseNotes(input);
    }

    @Override
    public void initCoreFailed(String message, ErrorObj errorObj) {
        // On failure, neither service is requested, so both end flags stay false and this activity
        // does not navigate on its own.
        showDialogTopErrorMessage(message);
    }

    @Override
    public void debuggableState(boolean active) {
        isDebuggable = active;
        // Each device-check callback stores its result and rechecks the gates; a failing value
        // keeps allNeededServices false for as long as that check is enabled.
        callStartNextActivity();
    }

    @Override
    public void emulatorDetectionState(boolean detected) {
        isEmulator = detected;
        callStartNextActivity();
    }

    @Override
    public void appPackageInstallerState(boolean fromValidPlayStore) {
        isFromValidStore = fromValidPlayStore;
        callStartNextActivity();
    }

    @Override
    public void appSignatureState(boolean hasValidSignature) {
        hasAppValidSignature = hasValidSignature;
        callStartNextActivity();
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> missingPermissions) {
        // The loading indicator is hidden first so it does not stay on screen behind the alert.
        hideLoading();

        EbkAlertButtonClickInterface alertButtonClickInterface = new EbkAlertButtonClickInterface() {

            @Override
            public void buttonClicked() {
            }
        };

        String alertButtonMessage;
        // An error code of "13" selects the rejected-permissions description; any other code shows
        // the generic server error text.
        if (errorObj.getCode().equals("13"))
            alertButtonMessage = getResources().getString(R.string.dialog_mandatory_permissions_rejected_description);
        else
            alertButtonMessage = getResources().getString(R.string.error_generic_server_error_message);
        // The alert's button callback is empty, so pressing OK only closes the alert and the
        // splash screen remains.
        showAlertWithOneButton(getResources().getString(R.string.dialog_mandatory_permissions_rejected_title),
                alertButtonMessage,
                new EbkAlertButtonObject(getResources().getString(R.string.general_ok), alertButtonClickInterface), EbkAlertView.AlertType.WARNING.id(), false);
    }

    @Override
    public void onGetSecurityConfigurationsSuccess(ResponseSecurityConfigurations responseSecurityConfigurations) {
        serviceSecurityConfigurationsHasEnded = true;
        callStartNextActivity();

    }

    @Override
    public void onGetSecurityConfigurationsFailed(String message, ErrorObj errorObj) {
        // Failure also marks the call as ended, so a failed security configuration request does
        // not block navigation.
        serviceSecurityConfigurationsHasEnded = true;
        callStartNextActivity();
    }

    // Constants
    public static final String RELEASE_NOTES = "releaseNotes";
    // the success response contents are passed from SplashScreenActivity to the next screen
    private ReleaseNotesOutput responseLatestUpdateNotes;

    @Override
    public void onGetReleaseNotesSuccess(ReleaseNotesOutput responseLatestUpdateNotes) {
        // The output is stored before the flag is set, so startNextActivity can forward it if this
        // callback completes the gates.
        this.responseLatestUpdateNotes = responseLatestUpdateNotes;
        serviceReleaseNotesHasEnded = true;
        callStartNextActivity();
    }

    @Override
    public void onGetReleaseNotesFailed(String message, ErrorObj errorObj) {
        // The notes field stays null here, and the flag is still set so startup continues.
        serviceReleaseNotesHasEnded = true;
        callStartNextActivity();
    }

    /**
     * Campaign results are ignored here, so the push-click report sent from onCreate has no effect
     * on the navigation gates.
     */
    @Override
    public void onGetResponseCodesSuccess(CampaignEventResponseCodesOutput output) {
    }

    @Override
    public void onGetResponseCodesFailed(String message, ErrorObj errorObj) {
    }

    @Override
    public void onGetResponseTypesSuccess(CampaignEventsResponseTypesOutput output) {
    }

    @Override
    public void onGetResponseTypesFailed(String message, ErrorObj errorObj) {
    }

    @Override
    public void onSetCampaignResponseSuccess(SetCampaignResponseOutput response) {
    }

    @Override
    public void onSetCampaignResponseFailed(String message, ErrorObj errorObj) {
    }

    @Override
    public void userInvalidateMandatoryPermission(String message, ErrorObj errorObj,
                                                  List<String> missingPermissions) {
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS returns false; the log text depends on whether the user
        // can resolve the error.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                LogUtils.i(TAG, "User should install Google Play Services.");
            } else {
                LogUtils.i(TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }


    private void navigateToLoginActivity(Activity paramActivity, Class paramClass, Bundle paramBundle, ArrayList<Integer> paramFlags) {
        // A null class starts nothing, yet startNextActivity still calls finish afterwards.
        if (paramClass != null) {
            final Intent intent = new Intent(paramActivity, paramClass);

            if (paramBundle != null) {
                intent.putExtras(paramBundle);
            }

            if (paramFlags != null && !paramFlags.isEmpty()) {
                for (int i = 0; i < paramFlags.size(); i++) {
                    // addFlags combines the flags with a bitwise OR, so the order of the list does
                    // not matter.
                    intent.addFlags(paramFlags.get(i));
                }
            }

            paramActivity.startActivity(intent);
        }
    }
}
