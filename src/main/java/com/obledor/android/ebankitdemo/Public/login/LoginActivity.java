/*
 * Hosts the public, pre-authentication screens, swapping one fragment at a time into
 * login_frame_layout according to a LoginScreenType. onCreate reads the requested screen, release
 * notes and deep-link data from the launching intent. It then asks the background presenter for an
 * image path, which comes back through onGetBackgroundImagePathResult. currentLoginScreenType is
 * the shared state: each goTo method sets it before replacing the fragment, and
 * onFragmentBackPressed reads it to decide where Back leads. A child fragment gets the first
 * chance to consume Back, and anything it leaves falls through to that state-driven navigation.
 */
package com.obledor.android.ebankitdemo.Public.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertTextObject;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.obledor.android.core.features.presenters.backgroundImageManagement.BackgroundImageManagementPresenter;
import com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Public.PublicActivity;
import com.obledor.android.ebankitdemo.Public.login.loginWorkflow.LoginManagerFragment;
import com.obledor.android.ebankitdemo.Public.passwordRecovery.PasswordRecoveryManagerFragment;
import com.obledor.android.ebankitdemo.Public.preLogin.PreLoginManagerFragment;
import com.obledor.android.ebankitdemo.Public.releaseNotes.ReleaseNotesDialog;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.LoadingListener;
import com.obledor.android.ebankitdemo.interfaces.PasswordRecoveryCancelInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.DeepLinkObj;
import com.obledor.android.ebankitdemo.utils.DeepLinkUtils;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;

import java.util.List;

import moxy.presenter.InjectPresenter;

public class LoginActivity extends PublicActivity implements LoadingListener, BackgroundImageManagementView, PasswordRecoveryCancelInterface {

    /**
     * Intent extra and tag keys, public so other screens can build intents that open this activity
     * on a specific page.
     */
    public static final String GOTO_ACTION_TAG = "gotoAction";
    public static final String GOTO_LOGINSCREEN = "gotoFragment";
    public static final String GOTO_LOYALTY_CARDS_TAG = "loyaltyCardsPage";
    private static final String TAG = "LoginActivity";
    /**
     * Identifies this activity in the BaseInput sent to the background image presenter; derived
     * from the class hash, so it is constant for the class.
     */
    private static final Integer COMPONENT_TAG = LoginActivity.class.hashCode();

    /**
     * Assigned by the bind method of LoginActivity$$PresentersBinder, and it must be set before
     * onCreate calls it.
     */
    @InjectPresenter
    BackgroundImageManagementPresenter backgroundImageManagementPresenter;
    public ImageView rootImageView;
    private LoginActivity.LoginScreenType currentLoginScreenType;
    private SuperRelativeLayout rootView;
    private int numberTimePreLoginLoaded = 0;
    private String updateUrl;
    private String gotoAction;
    private DeepLinkObj deepLinkObj;
    private ApplicationPageTag internalLinkPage;
    private EbkTopAlertView ebkTopAlertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen decorations. It is set
        // both before super.onCreate and again after setContentView, and FLAG_FULLSCREEN is then
        // cleared so the status bar stays visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rootView = findViewById(R.id.main_layout);
        rootView.hideLoadingView();
        rootImageView = ((ImageView) findViewById(R.id.login_background_image_view));
        // The path comes back through onGetBackgroundImagePathResult.
        backgroundImageManagementPresenter.getBackgroundImagePath(new BaseInput(COMPONENT_TAG, null));
        LoginScreenType loginScreenType = null;
        if (getIntent() != null) {
            loginScreenType = (LoginScreenType) getIntent()
                    .getSerializableExtra(GOTO_LOGINSCREEN);
        }
        // With no intent or no GOTO_LOGINSCREEN extra the activity opens on PRE_LOGIN; an intent
        // carrying LOGIN opens straight on the login fragment.
        currentLoginScreenType = loginScreenType == null ? LoginScreenType.PRE_LOGIN : loginScreenType;

        if (getIntent() != null && getIntent().getExtras() != null) {
            ReleaseNotesOutput releaseNotesOutput = (ReleaseNotesOutput) getIntent().getSerializableExtra("releaseNotes");
            processReleaseNotes(releaseNotesOutput);
            deepLinkObj = (DeepLinkObj) getIntent().getSerializableExtra("deep_link_data_obj");
            if (deepLinkObj != null) {

                // The internal page is only recorded when the deep link resolves to an
                // ApplicationPageTag, so internalLinkPage stays null for links that map to no
                // page.
                if (DeepLinkUtils.getDeepLinkApplicationPageTag(deepLinkObj) != null) {
                    setInternalLinkPage(DeepLinkUtils.getDeepLinkApplicationPageTag(deepLinkObj));
                }
            }
        }
        // When launched from a widget or push notification while a login is already active, the
        // private area is started and this activity is finished instead of asking for credentials
        // again.
        if ((SessionInformation.getSingleton().getOpenFromWidgets() || SessionInformation.getSingleton().getOpenFromPushNotifications()) && MobileApplicationClass.getIsLoggedIn()) {
            Intent privateIntent = new Intent(LoginActivity.this, PrivateActivityWithNavigation.class);
            startActivity(privateIntent);
            finish();
        }
        updateUIByScreenType();
        // The timeout flag is reset before the alert is shown, so the expired-session warning
        // appears once per timeout rather than on every later launch of this screen.
        if (MobileSessionInformation.getSingleton().isSessionTimeout()) {
            MobileSessionInformation.getSingleton().setSessionTimeout(false);
            showAlertWithOneButton(getResources().getString(R.string.general_alert), getResources().getString(R.string.dialog_session_expired), new EbkAlertButtonObject(getResources().getString(R.string.general_close), new EbkAlertButtonClickInterface() {
                @Override
                public void buttonClicked() {

                }
            }), EbkAlertView.AlertType.WARNING.id(), false);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with the locale configuration from LocaleUtils, so resources
        // load in the app's chosen language from the start.
        super.attachBaseContext(newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext()));
    }

    /**
     * Replaces the given configuration with the base context's configuration, keeping the requested uiMode.
     * On older Android versions the system font scale is applied as well.
     */
    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        // On API 24 and lower the system "font_scale" setting is copied in explicitly. If that
        // setting is missing, the stack trace is printed and fontScale keeps the value copied from
        // the base configuration.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            try {
                configuration.fontScale = Settings.System.getFloat(getContentResolver(), "font_scale");
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public void onBackPressed() {
        // Any loading overlay is hidden first, so Back never leaves the spinner over the next
        // screen.
        hideLoading();
        try {
            // The current fragment may consume Back by returning true. If the container is empty
            // or holds a fragment that is not a BaseFragment, the exception is swallowed and the
            // activity's own navigation runs.
            BaseFragment frag = ((BaseFragment) getSupportFragmentManager().findFragmentById(R.id.login_frame_layout));
            if (frag.onBackPressed()) {
                return;
            }
        } catch (Exception ex) {
        }
        onFragmentBackPressed();
    }

    @Override
    public void onShowLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void onHideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void actionCancel() {
        // Cancelling password recovery always lands on the login form, not on the pre-login
        // screen.
        currentLoginScreenType = LoginScreenType.LOGIN;
        updateUIByScreenType();
    }

    @Override
    public void onGetBackgroundImagePathResult(String fileFullPath) {
        Bitmap bitmap;
        // A null path leaves the current background untouched. If decoding fails, decodeFile
        // returns null and the image view is cleared.
        if (fileFullPath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeFile(fileFullPath, options);
            rootImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onSetBackgroundImagePathResult(Boolean fileSet) {

    }

    public void setCurrentLoginScreenType(LoginActivity.LoginScreenType currentLoginScreenType) {
        this.currentLoginScreenType = currentLoginScreenType;
    }

    /**
     * Loading is shown first and hidden by switchFragment once the replacement is committed.
     * ENABLE_PERMISSIONS has no case here, so no fragment is switched for it.
     */
    public void updateUIByScreenType() {
        disableKeyboard();
        onShowLoading();
        switch (currentLoginScreenType) {
            case PRE_LOGIN:
                goToPreLoginFragment();
                break;
            case OPTIONS_LOGIN:
                goToOptionsLoginFragment();
                break;
            case LOGIN:
                goToLoginFragment();
                break;
            case RECOVER_PASSWORD:
                goToRecoverPassword();
                break;
        }
    }

    public void showDialogTopAlertMessage(String message) {
        // The previous top alert is dismissed so that only one error banner is held and shown at a
        // time.
        if (ebkTopAlertView != null) {
            ebkTopAlertView.dismiss();
        }
        ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.ERROR.id(), new EbkTopAlertTextObject(message));
        ebkTopAlertView.show(getSupportFragmentManager(), EbkTopAlertView.TAG);
    }

    public void goToLoginFragment() {
        currentLoginScreenType = LoginScreenType.LOGIN;
        Fragment fragment = LoginManagerFragment.newInstance();
        switchFragment(fragment);
    }

    public void goToRecoverPassword() {
        currentLoginScreenType = LoginScreenType.RECOVER_PASSWORD;
        Fragment fragment = PasswordRecoveryManagerFragment.newInstance();
        switchFragment(fragment);
    }

    public int getNumberTimePreLoginLoaded() {
        return numberTimePreLoginLoaded;
    }

    public void goToPreLoginFragment() {
        currentLoginScreenType = LoginScreenType.PRE_LOGIN;
        // Counts every pre-login display, including those reached through Back or the toolbar. For
        // example, starting on pre-login and returning from the login form gives 2.
        numberTimePreLoginLoaded++;
        PreLoginManagerFragment fragment = PreLoginManagerFragment.newInstance();
        switchFragment(fragment);
    }

    public void goToEnablePermissionFragment(String accessToken) {
        currentLoginScreenType = LoginScreenType.ENABLE_PERMISSIONS;
    }

    public ApplicationPageTag getInternalLinkPage() {
        return internalLinkPage;
    }

    public void setInternalLinkPage(ApplicationPageTag internalLinkPage) {
        this.internalLinkPage = internalLinkPage;
    }

    public DeepLinkObj getDeepLinkObj() {
        return deepLinkObj;
    }

    public void setDeepLinkObj(DeepLinkObj deepLinkObj) {
        this.deepLinkObj = deepLinkObj;
    }

    public void goToOptionsLoginFragment() {
        currentLoginScreenType = LoginScreenType.OPTIONS_LOGIN;
        PreLoginManagerFragment fragment = PreLoginManagerFragment.newInstance(PreLoginManagerFragment.PreLoginScreenType.OPTIONS_LOGIN);
        switchFragment(fragment);
    }

    public String getGotoAction() {
        return gotoAction;
    }

    public void setGotoAction(String gotoAction) {
        this.gotoAction = gotoAction;
    }

    /**
     * replace is used without adding to the back stack, so Back is resolved by
     * onFragmentBackPressed rather than by the fragment manager. commit schedules the transaction,
     * and the loading view is hidden right after scheduling.
     */
    private void switchFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.login_frame_layout, fragment)
                .commit();
        onHideLoading();
    }

    public View.OnClickListener mainToolbarGoBackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPreLoginFragment();
            }
        };
    }

    /**
     * Only release notes with a version number are handled. A negative versionCompare result leads
     * to the update flow, and a result of zero leads to the notes being shown at most while no
     * release-notes version is stored in ConfigData. Any other result does nothing.
     */
    private void processReleaseNotes(ReleaseNotesOutput releaseNotesOutput) {

        if (releaseNotesOutput != null && releaseNotesOutput.getNumber() != null) {
            String newAppVersion = releaseNotesOutput.getNumber();
            String appVersion = StringUtils.getAppVersion();
            updateUrl = releaseNotesOutput.getAndroidDownloadLink();
            List<ReleaseNote> releaseNotes = releaseNotesOutput.getReleaseNotes();
            if (StringUtils.versionCompare(appVersion, newAppVersion) < 0) {
                // For a mandatory update, Cancel closes every activity in the task via
                // finishAffinity, so the app cannot be used without updating. Update opens
                // updateUrl with an ACTION_VIEW intent.
                if (releaseNotesOutput.getMandatory()) {
                    EbkAlertButtonClickInterface cancelListener = new EbkAlertButtonClickInterface() {
                        @Override
                        public void buttonClicked() {
                            finishAffinity();
                        }
                    };
                    EbkAlertButtonClickInterface updateListener = new EbkAlertButtonClickInterface() {
                        @Override
                        public void buttonClicked() {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                            startActivity(intent);
                        }
                    };
                    showAlertWithTwoButtons(null, getResources().getString(R.string.release_notes_mandatory_update), new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), cancelListener), new EbkAlertButtonObject(getResources().getString(R.string.general_update), updateListener), EbkAlertView.AlertType.ERROR.id(), true);


                } else {
                    // A newer but optional version shows the notes with askToUpdate set, so the
                    // dialog can offer the update link.
                    showReleaseNotes(releaseNotes, true);
                }
            } else if (StringUtils.versionCompare(appVersion, newAppVersion) == 0) {
                String alreadyVersion = ConfigData.getReleaseNotesAppVersion();
                if (TextUtils.isEmpty(alreadyVersion)) {
                    showReleaseNotes(releaseNotes, false);
                }
            }

        }
    }

    private void showReleaseNotes(List<ReleaseNote> releaseNotes, Boolean askToUpdate) {
        ReleaseNote preview = new ReleaseNote("", "", "", "", "");
        boolean removePreview = false;
        // A note counts as the preview when its isPreview text equals "true" ignoring case. If
        // several match, the last one wins.
        for (int i = 0; i < releaseNotes.size(); i++) {
            if (releaseNotes.get(i).getIsPreview() != null && !releaseNotes.get(i).getIsPreview().isEmpty() && releaseNotes.get(i).getIsPreview().toLowerCase().equals("true")) {
                preview = releaseNotes.get(i);
                removePreview = true;
            }
        }
        // move the preview note to the top of the list
        if (removePreview) {
            // The same object found in the loop is removed and reinserted at index 0. For example,
            // [A, B(preview), C] becomes [B, A, C].
            releaseNotes.remove(releaseNotes.indexOf(preview));
            releaseNotes.add(0, preview);
        }
        ReleaseNotesDialog dialog = new ReleaseNotesDialog(LoginActivity.this, releaseNotes, updateUrl);
        dialog.setAskToUpdate(askToUpdate);
        dialog.show();
    }

    private void onFragmentBackPressed() {
        if (ebkTopAlertView != null) {
            ebkTopAlertView.dismiss();
        }
        // PRE_LOGIN is the root, so Back closes the activity there. Recovery returns to the login
        // form, and every other screen, including OPTIONS_LOGIN and LOGIN, returns to pre-login.
        switch (currentLoginScreenType) {
            case PRE_LOGIN: {
                finish();
                break;
            }
            case RECOVER_PASSWORD: {
                goToLoginFragment();
                break;
            }
            default: {
                goToPreLoginFragment();
                break;
            }
        }
    }

    /**
     * Selects which fragment updateUIByScreenType and the goTo methods show, and decides where
     * Back leads. Values arrive as a serialized extra under GOTO_LOGINSCREEN.
     */
    public enum LoginScreenType {
        PRE_LOGIN,
        OPTIONS_LOGIN,
        LOGIN,
        RECOVER_PASSWORD,
        ENABLE_PERMISSIONS
    }

}
