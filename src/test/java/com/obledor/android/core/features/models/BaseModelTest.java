/*
 * Runs LoginModel and LogoutModel through BaseModel's task execution against the local server
 * started by AppHost, and checks which listener method gets each outcome. Every listener writes
 * its arguments into the shared outcome array, one element on success and two (message, ErrorObj)
 * on failure, so the array's length shows which callback fired. await pumps the main looper until
 * that array is set. setUp must run before each call, because the server, the body encryption
 * flag, the language and the cookies are all process-wide.
 */
package com.obledor.android.core.features.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.login.LoginModel;
import app.login.SecurityConfigurationsAdapter;
import logout.LogoutModel;
import retrofit2.Call;
import retrofit2.Response;
import stubs.host.AppHost;

/**
 * BaseModel runs real models' calls against the server stand-in and hands each outcome to the
 * right callback on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseModelTest {

    /**
     * The tag the task is registered under; existPendingTasks must be asked with the same value to
     * see it.
     */
    private static final int TAG = 4711;

    private final AppHost host = new AppHost();
    /**
     * Null until a listener fires, which is what await polls; JUnit makes a new instance per test,
     * so each test starts with null.
     */
    private Object[] outcome;

    @Before
    public void setUp() {
        AppHost.startServer();
        // as the app's configuration leaves them before its first call
        ConfigData.setEncryptBodyEnabled(false);
        SessionInformation.getSingleton().setLanguageRegionDefinition(new LanguageRegionDefinition("en", "GB"));
        // A session cookie left by another test's login would otherwise go out with these calls,
        // and the logout test relies on having no session.
        NetworkService.cleanCookies();
    }

    @Test
    public void successReachesOnTaskSuccessWithTheAnswersHeadersAndEndsThePendingTask() {
        LoginModel model = new LoginModel(new LoginModel.SecurityConfigurationsListener() {
            @Override
            public void onGetSecurityConfigurationsSuccess(Response<ResponseSecurityConfigurations> response) {
                outcome = new Object[]{response};
            }

            @Override
            public void onGetSecurityConfigurationsFailed(String errorMessage, ErrorObj errorCode) {
                outcome = new Object[]{errorMessage, errorCode};
            }
        });
        // The adapter is stored on the model first and then passed to executeTask as the callback
        // that receives the answer.
        model.securityConfigurationsCallback = new SecurityConfigurationsAdapter(model);
        // No extra headers, and the second argument is the allow-cache flag (as
        // NetworkServiceTest's helper passes it), so this call always reaches the server.
        Call<ResponseSecurityConfigurations> call = NetworkService.getInstance().create(null, false)
                .getSecurityConfigurations(new RequestEmpty());

        model.executeTask(TAG, call, model.securityConfigurationsCallback);
        assertTrue(BaseModel.existPendingTasks(TAG));
        await();

        assertEquals(1, outcome.length);
        ResponseSecurityConfigurations body = ((Response<ResponseSecurityConfigurations>) outcome[0]).body();
        assertEquals("Ok", body.getStatus());
        assertFalse(body.getResult().getMultiStepEnable());
        // The HTTP headers are copied onto the body object under lower-case names; startsWith
        // allows a charset after the media type.
        assertTrue(body.getHeaders().get("content-type").get(0).startsWith("application/json"));
        assertFalse(BaseModel.existPendingTasks(TAG));
    }

    @Test
    public void httpErrorReachesOnTaskFailedWithTheErrorOfItsBody() {
        // a private route without a session: the server answers 401 with an Error in the body
        new LogoutModel(new LogoutModel.LogoutListener() {
            @Override
            public void onLogoutSuccess(Response<ResponseLogout> response) {
                outcome = new Object[]{response};
            }

            @Override
            public void onLogoutFailed(String message, ErrorObj errorObj) {
                outcome = new Object[]{message, errorObj};
            }
        }).logout(null, new BaseInput(TAG, null));
        await();

        assertEquals(2, outcome.length);
        // The failure message and code come from the Error in the 401 body, and the code arrives
        // as the string "401".
        assertEquals("The session has ended. Please log in again.", outcome[0]);
        assertEquals("401", ((ErrorObj) outcome[1]).getCode());
    }

    @Test
    public void errorInASuccessfulAnswerReachesOnTaskFailed() {
        // A wrong password still gets an answer from the server, but with an Error inside, and
        // BaseModel sends it to the failure callback.
        login("alice", "not-alice-pass");

        assertEquals(2, outcome.length);
        assertEquals("The alias or the password is wrong.", outcome[0]);
        assertEquals("28", ((ErrorObj) outcome[1]).getCode());
        assertTrue(((ErrorObj) outcome[1]).isBusinessError());
    }

    @Test
    public void unreachableServerReachesOnTaskFailedAsCannotConnect() {
        String endpoint = SessionInformation.getSingleton().getProjectEndpoint();
        // Nothing is expected to accept connections on port 1 of the loopback address, so the call
        // fails before any HTTP answer.
        SessionInformation.getSingleton().setProjectEndpoint("http://127.0.0.1:1/");
        try {
            login("alice", "alice-pass-1");
        } finally {
            // SessionInformation is a singleton, so the real endpoint is put back even if the
            // login throws, or later tests would hit the dead address too.
            SessionInformation.getSingleton().setProjectEndpoint(endpoint);
        }

        assertEquals(2, outcome.length);
        // Only the code is checked; the message for a connection failure is not pinned here.
        assertEquals(BaseModel.ERROR_CODE_CANNOT_CONNECT, ((ErrorObj) outcome[1]).getCode());
    }

    private void login(String alias, String password) {
        new LoginModel(new LoginModel.LoginListener() {
            @Override
            public void onLoginSuccess(Response<ResponseLogin> response) {
                outcome = new Object[]{response};
            }

            @Override
            public void onLoginFailed(String errorMessage, ErrorObj errorCode) {
                outcome = new Object[]{errorMessage, errorCode};
            }
        }).login(null, new LoginPresenterInput(TAG, null, alias,
                Collections.singletonList(new AuthCredential(password, null, false, CredentialType.PASSWORD))));
        await();
    }

    /** Runs the main looper until the model's callback came. */
    private void await() {
        // A 20-second cap, after which the assertion below fails with "no callback" instead of the
        // test hanging.
        long end = System.currentTimeMillis() + 20000;
        while (outcome == null && System.currentTimeMillis() < end) {
            host.idle();
        }
        assertTrue("no callback", outcome != null);
    }
}
