/*
 * Checks what NetworkService adds to a model's request, read back on the local server through
 * BankServer.lastRequest and lastRequestHeader: the device, language and user-agent headers, extra
 * headers from the session and from the input, a custom route for a service, the login's session
 * cookie, and the answer cache. The helpers login, logout and releaseNotes each clear outcome,
 * start one model call and wait on the main looper until a listener fills outcome, so calls run
 * one after another. setUp resets the shared state those checks depend on.
 */
package com.obledor.android.core.model.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.DatabaseConsts;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;
import com.obledor.android.core.utils.DeviceIdentificationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;

import app.login.LoginModel;
import logout.LogoutModel;
import releasenotes.ReleaseNotesCallback;
import releasenotes.ReleaseNotesModel;
import retrofit2.Response;
import stubs.host.AppHost;
import stubs.server.BankServer;

/**
 * What NetworkService's interceptors and cookie jar put on a model's request, as the server
 * stand-in receives it.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {

    private static final int TAG = 4712;

    private final AppHost host = new AppHost();
    private Object[] outcome;

    @Before
    public void setUp() {
        AppHost.startServer();
        // as the app's start leaves them before its first call
        ConfigData.setEncryptBodyEnabled(false);
        SessionInformation.getSingleton().setLanguageRegionDefinition(new LanguageRegionDefinition("en", "GB"));
        // The device id is made before the first request; the test later calls this again and
        // expects the header to match, so repeated calls must give the same id.
        DeviceIdentificationUtils.generateUniqueDeviceId();
        // An empty map overrides no route; customServiceEndpointReplacesTheRoute stores its own
        // map and puts an empty one back.
        DataCacheData.storeObject(DatabaseConsts.DATA_CACHE_SERVICE_CUSTOM_ENDPOINTS_HASHMAP, new HashMap<>());
        NetworkService.cleanCookies();
    }

    @Test
    public void requestReachesItsPathWithTheAppsHeadersAndExtraHeaders() {
        HashMap<String, String> sessionHeaders = new HashMap<>();
        sessionHeaders.put("X-Session-Extra", "from-session");
        // The session's extra headers are a singleton setting, so the finally block clears them to
        // keep them off other tests' requests.
        SessionInformation.getSingleton().setCustomExtraHeaders(sessionHeaders);
        HashMap<String, String> inputHeaders = new HashMap<>();
        inputHeaders.put("X-Input-Extra", "from-input");
        try {
            releaseNotes(new BaseInput(TAG, null, inputHeaders));
        } finally {
            SessionInformation.getSingleton().setCustomExtraHeaders(null);
        }

        assertEquals(1, outcome.length);
        // The server records the last request as "METHOD path".
        assertEquals("GET public/latestUpdateNotes", BankServer.lastRequest());
        assertEquals(DeviceIdentificationUtils.generateUniqueDeviceId(), BankServer.lastRequestHeader("ITSAPP-DEVICEID"));
        assertEquals("en-GB", BankServer.lastRequestHeader("ITSAPP-LANG"));
        assertEquals(NetworkService.getNewUserAgent(), BankServer.lastRequestHeader("User-Agent"));
        assertEquals("from-session", BankServer.lastRequestHeader("X-Session-Extra"));
        assertEquals("from-input", BankServer.lastRequestHeader("X-Input-Extra"));
    }

    @Test
    public void customServiceEndpointReplacesTheRoute() {
        HashMap<String, String> endpoints = new HashMap<>();
        // The custom path differs from the default only in one capital letter, so the assertion
        // below proves the stored route replaced the default.
        endpoints.put(CommunicationCenter.ReleaseNotes, "public/LatestUpdateNotes");
        DataCacheData.storeObject(DatabaseConsts.DATA_CACHE_SERVICE_CUSTOM_ENDPOINTS_HASHMAP, endpoints);
        try {
            releaseNotes(new BaseInput(TAG, null));
        } finally {
            DataCacheData.storeObject(DatabaseConsts.DATA_CACHE_SERVICE_CUSTOM_ENDPOINTS_HASHMAP, new HashMap<>());
        }

        assertEquals(1, outcome.length);
        assertEquals("GET public/LatestUpdateNotes", BankServer.lastRequest());
    }

    @Test
    public void loginSessionCookieIsSentOnLaterCalls() {
        login("alice-pass-1");
        assertEquals(1, outcome.length);
        // The token in the login answer is the session id the server hands out.
        String session = ((Response<ResponseLogin>) outcome[0]).body().getResult().getToken();
        // the interceptor keeps the session id of the cookie as the interaction id
        assertEquals(session, ConfigData.getInteractionId());

        logout();

        assertEquals(1, outcome.length);
        // The logout carries the cookie named ITS_MTS_SESSION_ID with the login's token as its
        // value.
        assertTrue(BankServer.lastRequestHeader("Cookie").contains("ITS_MTS_SESSION_ID=" + session));
    }

    @Test
    public void cachedAnswerIsServedUntilItsRouteIsCleanedFromTheCache() {
        // Cleared first so an answer cached by another test cannot make the first call below skip
        // the server.
        NetworkService.cleanCache();
        releaseNotes(new BaseInput(TAG, null), true);
        // A login in between only changes what the server saw last; that it fails does not matter.
        login("not-alice-pass");
        releaseNotes(new BaseInput(TAG, null), true);
        assertEquals(1, outcome.length);
        // The second release-notes call still succeeded while the server's last request stayed the
        // login, so it was served from the cache.
        assertEquals("POST public/login", BankServer.lastRequest());

        // Removing the cached answer by its route name makes the next call go to the server again.
        NetworkService.cleanResponseFromCache(CommunicationCenter.ReleaseNotes);
        releaseNotes(new BaseInput(TAG, null), true);
        assertEquals("GET public/latestUpdateNotes", BankServer.lastRequest());
    }

    private void login(String password) {
        // Reset so await waits for this call's callback instead of returning at once on the
        // previous result.
        outcome = null;
        new LoginModel(new LoginModel.LoginListener() {
            @Override
            public void onLoginSuccess(Response<ResponseLogin> response) {
                outcome = new Object[]{response};
            }

            @Override
            public void onLoginFailed(String errorMessage, ErrorObj errorCode) {
                outcome = new Object[]{errorMessage, errorCode};
            }
        }).login(null, new LoginPresenterInput(TAG, null, "alice",
                Collections.singletonList(new AuthCredential(password, null, false, CredentialType.PASSWORD))));
        await();
    }

    private void logout() {
        outcome = null;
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
    }

    private void releaseNotes(BaseInput input) {
        releaseNotes(input, false);
    }

    private void releaseNotes(BaseInput input, boolean allowCache) {
        outcome = null;
        ReleaseNotesModel model = new ReleaseNotesModel(new ReleaseNotesModel.ReleaseNotesListener() {
            @Override
            public void onGetReleaseNotesSuccess(Response<ResponseLatestUpdateNotes> response) {
                outcome = new Object[]{response};
            }

            @Override
            public void onGetReleaseNotesFailed(String message, ErrorObj error) {
                outcome = new Object[]{message, error};
            }
        });
        model.callback = new ReleaseNotesCallback(model);
        // mergeMaps(null, headers) gives the input's extra headers to create, and allowCache
        // decides whether a cached answer may be returned.
        model.executeTask(TAG, NetworkService.getInstance()
                .create(model.mergeMaps(null, input.getCustomExtraHeaders()), allowCache).getLatestUpdateNotes(), model.callback);
        await();
    }

    /** Runs the main looper until the model's callback came. */
    private void await() {
        // The 20-second cap fails the test with "no callback" instead of letting it hang.
        long end = System.currentTimeMillis() + 20000;
        while (outcome == null && System.currentTimeMillis() < end) {
            host.idle();
        }
        assertTrue("no callback", outcome != null);
    }
}
