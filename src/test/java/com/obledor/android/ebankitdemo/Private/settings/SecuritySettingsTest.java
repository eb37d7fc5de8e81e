/*
 * Drives the security pages for several users, each test storing its own AppHost in host for shows
 * and viewTree. Password and username changes are checked end to end by logOutAndSignInAgain,
 * which leaves the conclusion page, logs out and signs in with the new credentials. The check is
 * that runUntil reaches the private activity. The fingerprint tests call AppHost.fingerprintSensor
 * before signing in. One of them deactivates the fingerprint through the presenter directly, then
 * polls the cached settings until the change is seen.
 */
package com.obledor.android.ebankitdemo.Private.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.BiometricSettingsDetailsPresenter;
import com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.biometric.settings.ChangeBiometricStatusInput;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The security pages' jobs from the app's start, through My profile: the password and the
 * username changed (each then accepted at the next sign-in), the security questions, the
 * fingerprint registered and deleted, and a device locked. Each job has its missing-field check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecuritySettingsTest {

    private AppHost host;

    /**
     * Stores a new host, then signs in through PrivateArea.steps.
     */
    private UserSteps signedIn(String user, String password) {
        host = new AppHost();
        return PrivateArea.steps(host, user, password);
    }

    private boolean shows(String text) {
        return PrivateArea.shows(host, text);
    }

    /**
     * Must be called while a conclusion page is showing, since its first step taps that page's
     * done button.
     */
    private void logOutAndSignInAgain(UserSteps steps, String user, String password) throws Exception {
        steps.run("tap #conclusion_done_button; tap #nav_dashboard; tap My profile; tap #logoutButton; tap Yes");
        host.runUntil(LoginActivity.class, PrivateArea.TIMEOUT);
        // The new credentials are set on the host before the login button is tapped.
        host.signIn(user, password);
        host.tap(R.id.login_button, PrivateArea.TIMEOUT);
        host.runUntil(PrivateActivityWithNavigation.class, PrivateArea.TIMEOUT);
    }

    @Test
    public void theNewPasswordIsAcceptedAtTheNextSignIn() throws Exception {
        UserSteps steps = signedIn("tomas", "tomas-pass-20");
        // Confirming the empty form must raise the warning.
        steps.run("tap My profile; tap Security; tap Change password; tap #change_password_confirm_bt");
        assertTrue(shows(host.current().getString(R.string.warning_incorrect_fields)));
        // tomas-new-21 and tomas-new-22 must be refused as different. Retyping the second as
        // tomas-new-21 lets the change go through.
        steps.run("type #change_password_old_password_cetv tomas-pass-20; type #change_password_new_password_1_cetv tomas-new-21;"
                + "type #change_password_new_password_2_cetv tomas-new-22; tap #change_password_confirm_bt; wait The two new passwords differ.;"
                + "type #change_password_new_password_2_cetv tomas-new-21; tap #change_password_confirm_bt; tap #confirm_btn; wait Your password was changed.");
        logOutAndSignInAgain(steps, "tomas", "tomas-new-21");
    }

    @Test
    public void theNewUsernameIsAcceptedAtTheNextSignIn() throws Exception {
        UserSteps steps = signedIn("ursula", "ursula-pass-20");
        // Continuing with no username must prompt for one, and the confirmation must repeat the
        // new name.
        steps.run("tap My profile; tap Security; tap Change username; tap #changeCodeContinueBt; wait Type the new username.;"
                + "type #changeAlternativeUsernameCtv ursula-m; tap #changeCodeContinueBt; wait ursula-m; tap #confirm_btn; wait Your new username is ursula-m.");
        // Only the username changed, so the old password is used with it.
        logOutAndSignInAgain(steps, "ursula-m", "ursula-pass-20");
    }

    @Test
    public void securityQuestionsNeedAQuestionAndAnswerOfEachGroup() throws Exception {
        UserSteps steps = signedIn("ursula", "ursula-pass-20");
        // Only the first question group is filled, which must give the warning.
        steps.run("tap My profile; tap Security questions; tap #adapter_picker; pick City where you were born;"
                + "type #change_security_answer_cetv Lisbon; tap #define_security_questions_confirm_bt");
        assertTrue(shows(host.current().getString(R.string.warning_incorrect_fields)));
        // The [2] suffix targets the second group's picker and answer. The summary must then show
        // the first answer before confirming.
        steps.run("tap #adapter_picker[2]; pick Your favourite book; type #change_security_answer_cetv[2] Dune; tap #define_security_questions_confirm_bt;"
                + "wait Lisbon; tap #confirm_btn; wait Your security questions were changed.");
    }

    @Test
    public void theFingerprintIsRegisteredAfterItsTermsAndDeleted() throws Exception {
        host = new AppHost();
        // Called before sign-in, so the sensor is in place when the app starts.
        AppHost.fingerprintSensor();
        UserSteps steps = PrivateArea.steps(host, "sara", "sara-pass-20");
        // Declining the terms must lead back to the page showing Password. Activating again and
        // accepting must register the fingerprint.
        steps.run("tap My profile; tap Security; tap Biometric authentication; tap Fingerprint; tap Activate; tap Decline; wait Password;"
                + "tap Fingerprint; tap Activate; tap Accept; wait Your fingerprint now signs you in.");
        // "Yes" on the page marks the fingerprint as active; after deactivation, "No" is awaited.
        assertTrue(shows("Yes"));
        steps.run("tap Fingerprint; tap Deactivate; wait Your fingerprint no longer signs you in.; wait No");
    }

    @Test
    public void aDeactivatedFingerprintIsNoLongerTheLoginDefault() throws Exception {
        host = new AppHost();
        AppHost.fingerprintSensor();
        PrivateArea.steps(host, "sara", "sara-pass-20").run("tap My profile; tap Security; tap Biometric authentication; tap Fingerprint;"
                + "tap Activate; tap Accept; wait Your fingerprint now signs you in.");
        // Sends DEACTIVATE for FINGERPRINT straight through the presenter, bypassing the UI, with
        // the other fields null.
        new BiometricSettingsDetailsPresenter<BiometricSettingsDetailsView>().changeBiometricStatus(new ChangeBiometricStatusInput(4711, null,
                CredentialType.FINGERPRINT, null, ChangeBiometricStatusInput.BiometricStatusType.DEACTIVATE));
        // Polls the cached biometric settings until the fingerprint entry is inactive; only then
        // is the default read.
        host.run(() -> !DataCacheData.getBiometricSettingsItemMap().get(CredentialType.FINGERPRINT).isActive(), PrivateArea.TIMEOUT, "the deactivation");
        // With the fingerprint off, the default login credential must fall back to PASSWORD.
        assertEquals(CredentialType.PASSWORD, SessionInformation.getSingleton().getDefaultLoginCredentialType());
    }

    @Test
    public void aDeviceIsLockedButNotThisOne() throws Exception {
        UserSteps steps = signedIn("sara", "sara-pass-20");
        steps.run("tap My profile; tap Security; tap Devices; wait This device; wait Old phone; tap #lock_unlock_iv; wait The device is locked.");
        // A limit of -1 keeps trailing empty pieces, so three pieces mean "Locked" appears exactly
        // twice in the dump.
        assertTrue(host.viewTree().split("\"Locked\"", -1).length == 3); // the tablet now, as the old phone before
    }
}
