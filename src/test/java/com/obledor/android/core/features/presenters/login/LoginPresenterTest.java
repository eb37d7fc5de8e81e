/*
 * Drives a login through LoginPresenter after the app has been launched to its login screen, and
 * checks both what the attached recording view receives and the session's logged-in flag. Each
 * test first resets that flag, since SessionInformation is a shared singleton. login() starts
 * doLogin and then idles the host until the view records a response or an error, or until 30
 * seconds pass. The empty-answer test skips the network and hands LoginModel a success response
 * with no body directly.
 */
package com.obledor.android.core.features.presenters.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;

import com.obledor.android.ebankitdemo.Public.login.LoginActivity;

import app.login.LoginModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;
import stubs.host.AppHost;

/**
 * The login job: LoginPresenter -> LoginModel -> Retrofit -> the server stand-in, and back to the
 * view attached to the presenter as Moxy attaches it, once the app has started to its login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /**
     * One tag shared by every request this class makes, both through the presenter input and to
     * LoginModel.
     */
    private static final int TAG = 4711;

    /**
     * JUnit makes a new instance for each test method, so each test gets its own host, view and
     * presenter.
     */
    private final AppHost host = new AppHost();
    private final RecordingLoginView view = new RecordingLoginView();
    private final LoginPresenter<LoginView> presenter = new LoginPresenter<>();

    /** The app starts as a user starts it and reaches its login screen, with the start's settings in place. */
    @Before
    public void startAndAttach() {
        // launch starts the app; runUntil then waits up to 60 seconds for LoginActivity, so
        // start-up work has run before the presenter is used.
        host.launch();
        host.runUntil(LoginActivity.class, Duration.ofSeconds(60));
        // The singleton can keep the flag from an earlier test in the same process, and the
        // assertions below read it.
        SessionInformation.getSingleton().setIsUserLogged(false);
        // Attached before any request, so the results of login() reach the recording view.
        presenter.attachView(view);
    }

    @Test
    public void rightPasswordLogsInAndWrongOneGetsTheServersError() {
        // The wrong password must leave response null, keep the user logged out and set error to
        // the server's code 28 and its message.
        login("alice", "wrong-password");
        assertNull(view.response);
        assertFalse(SessionInformation.getSingleton().isUserLogged());
        assertEquals("28", view.error.getCode());
        assertEquals("The alias or the password is wrong.", view.error.getMessage());

        // Clears the first error: login() stops waiting as soon as error is non-null, so without
        // this the second attempt would not be awaited.
        view.error = null;
        login("alice", "alice-pass-1");
        // The second attempt must bring no error and a response with customer id 1001 and the
        // matching name, and must log the user in.
        assertNull(view.error);
        assertEquals("1001", view.response.getResult().getCustomerId());
        assertEquals("Alice Martins", view.response.getResult().getName());
        assertTrue(SessionInformation.getSingleton().isUserLogged());
    }

    @Test
    public void anEmptyLoginAnswerFailsAndLogsNoOneIn() {
        // Calls LoginModel's success handler directly with a Response whose body is null; the
        // presenter fills the first three constructor parameters.
        new LoginModel(presenter, presenter, presenter, TAG).onTaskSuccess(null, Response.success(null));
        assertFalse(SessionInformation.getSingleton().isUserLogged());
        // An empty body must give error code 8 and leave the flag false.
        assertEquals("8", view.error.getCode());
    }

    /**
     * Sends one password credential for the alias, then idles the host until the view receives
     * either kind of result. After 30 seconds it returns anyway, and the caller's assertions then
     * see null fields.
     */
    private void login(String alias, String password) {
        List<AuthCredential> credentials = Collections.singletonList(
                new AuthCredential(password, null, false, CredentialType.PASSWORD));
        presenter.doLogin(new LoginPresenterInput(TAG, null, alias, credentials));
        long end = System.currentTimeMillis() + 30_000;
        while (view.response == null && view.error == null && System.currentTimeMillis() < end) {
            // Each pass lets the host run its pending work, so the asynchronous answer can reach
            // the view.
            host.idle();
        }
    }

    /** The screen's part: keeps what the presenter hands to it. */
    private static class RecordingLoginView implements LoginView {
        ResponseLogin response;
        ErrorObj error;

        @Override public void onLoginSuccess(ResponseLogin responseLogin) { response = responseLogin; }
        @Override public void onLoginFailed(String errorMessage, ErrorObj errorObj) { error = errorObj; }
        @Override public void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> denied) { error = errorObj; }
        @Override public void userInvalidateMandatoryPermission(String message, ErrorObj errorObj, List<String> denied) { error = errorObj; }
        @Override public void onBiometricValidationFailed(String errorMessage, ErrorObj errorObj) { error = errorObj; }
        @Override public void onChallengeFailed(String errorMessage, ErrorObj errorObj) { }
        @Override public void onChallengeSuccess(ChallengeOutput challengeInfo) { }
        @Override public void onMandatoryPermissionsSuccess(CredentialType selectedAuth) { }
        @Override public void onSendOtpTokenSuccess(ResponseSendOtpToken sendOtpTokenResponse) { }
        @Override public void onSendOtpTokenFailed(String errorMessage, ErrorObj errorObj) { }
        @Override public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType credentialType) { }
        @Override public void onGetDefaultBiometricLoginCredentialFailed(String errorMessage, ErrorObj errorObj) { }
        @Override public void onTwoFactorAuthenticationSuccess(ResponseGeneric responseGeneric) { }
        @Override public void onTwoFactorAuthenticationFailed(String errorMessage, ErrorObj errorObj) { }
        @Override public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput result) { }
        @Override public void onGetAliasAvailableCredentialsFailed(String errorMessage, ErrorObj errorObj) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }
}
