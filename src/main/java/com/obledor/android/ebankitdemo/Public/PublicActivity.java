/*
 * Hosts shared start-up, logout and device-check helpers for the app's public screens, and serves
 * as the view for the configuration, settings and logout presenters. setAppConfigurations starts a
 * chain: it stores the activity, asks for the database helper to be initialised and requests the
 * stored endpoint. onGetEndpointSuccess keeps that endpoint and requests the locale.
 * onGetLanguageRegionDefinitionSuccess then combines endpoint and locale, falling back to session
 * and default values, into a CoreConfigurationObject passed to setConfigurations. The activity and
 * endpoint fields carry state between these callbacks, and the logout helpers send a logout
 * request and can reset the task to the login screen.
 */
package com.obledor.android.ebankitdemo.Public;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.obledor.android.core.features.presenters.configurations.ConfigurationsPresenter;
import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.views.configurations.ConfigurationsView;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.model.database.CoreConfigurationObject;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.logout.LogoutInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.request.login.RequestLogin;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.utils.EBKPictureUtils;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.configs.Configs;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.SecureRandom;

import moxy.presenter.InjectPresenter;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.ByteString;

public class PublicActivity extends BaseActivity implements ConfigurationsView, SettingsConfigurationView, LogoutView {

    public static final String TAG = "PublicActivity";

    /**
     * Set only by setAppConfigurations and later passed to getLocale, so that method must run
     * before the endpoint callback arrives, or the locale request receives null.
     */
    private Activity activity;
    /**
     * Holds the endpoint from onGetEndpointSuccess; while it is null or empty,
     * onGetLanguageRegionDefinitionSuccess uses the session's project endpoint instead.
     */
    private String endpoint;
    private LanguageRegionDefinition languageRegionDefinition;

    /**
     * The three presenters are assigned by PublicActivity$$PresentersBinder through these
     * package-visible fields, so calling any helper below before binding dereferences a null
     * presenter.
     */
    @InjectPresenter
    ConfigurationsPresenter configurationsPresenter;
    @InjectPresenter
    SettingsConfigurationsPresenter settingsConfigurationsPresenter;
    @InjectPresenter
    LogoutPresenter logoutPresenter;

    /**
     * The argument may be a different activity from this one; it is kept for the later locale
     * request, while presenters and callbacks stay on this instance.
     */
    public void setAppConfigurations(Activity activity) {
        this.activity = activity;
        configurationsPresenter.initDatabaseHelper();
        settingsConfigurationsPresenter.getEndpoint();

    }

    public void doLogout() {
        logoutPresenter.doLogout(new LogoutInput(null));
    }

    public void doLogoutAndGoToLogin() {
        doLogout();
        Intent intent = new Intent(PublicActivity.this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task before LoginActivity starts, so the
        // login screen becomes the task's root and Back from it cannot return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Treats the result of EBKPictureUtils.isDeviceRooted as the root-detection result and logs
     * it at debug level.
     */
    public boolean detectDeviceRooted(Activity activity) {
        EBKPictureUtils ebkPictureUtils = new EBKPictureUtils();
        boolean isDeviceRooted = ebkPictureUtils.isDeviceRooted(activity);
        LogUtils.d(TAG, String.format("IS DEVICE ROOTED: %s", isDeviceRooted));
        return isDeviceRooted;
    }

    /**
     * Hides the soft keyboard for the focused view's window. When no view has focus,
     * getCurrentFocus returns null and the NullPointerException from getWindowToken is caught, so
     * the method then does nothing. HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with
     * SHOW_FORCED.
     */
    public void disableKeyboard(){
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
        }
    }


    @Override
    public void onSetEndpointSuccess(Boolean result) {

    }

    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean result) {

    }

    @Override
    public void onSetOAuthSuccess(Boolean result) {

    }

    @Override
    public void onSetOfflineModeSuccess(Boolean result) {

    }

    @Override
    public void onSetEncryptedBodySuccess(Boolean result) {

    }

    @Override
    public void setConfigurationsResult() {
        Log.e(TAG, "setConfigurationsResult()");
    }

    @Override
    public void onGetEndpointSuccess(String endpoint) {
        // The endpoint is stored before the locale is requested, because
        // onGetLanguageRegionDefinitionSuccess reads this field to choose between it and the
        // session fallback.
        this.endpoint = endpoint;
        settingsConfigurationsPresenter.getLocale(activity);
    }

    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition languageRegionDefinition) {
        // Any missing piece sends both values to the fallback. For example, an empty endpoint with
        // a non-null locale still discards that locale and uses LocaleUtils.getCurrentLocale(), or
        // Configs.INITIAL_APP_LOCALE when that returns null, together with SessionInformation's
        // project endpoint. Both values pass through unchanged only when the endpoint is non-empty
        // and the locale is non-null.
        if (endpoint == null || endpoint.isEmpty() || languageRegionDefinition == null) {
            languageRegionDefinition = LocaleUtils.getCurrentLocale() != null ? LocaleUtils.getCurrentLocale() : Configs.INITIAL_APP_LOCALE;
            configurationsPresenter.setConfigurations(makeConfigurationObject(SessionInformation.getSingleton().
                    getProjectEndpoint(), languageRegionDefinition));
        } else {
            configurationsPresenter.setConfigurations(makeConfigurationObject(endpoint, languageRegionDefinition));
        }
    }

    @Override
    public void onGetOAuthSuccess(boolean isOAuthEnable) {

    }

    @Override
    public void onGetOfflineModeSuccess(boolean isOfflineMode) {

    }

    @Override
    public void onGetEncryptedBodySuccess(boolean isEncryptedBodyMode) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLogoutSuccess(ResponseLogout response) {

    }

    @Override
    public void onLogoutFailed(String message, ErrorObj error) {

    }

    private Interceptor customInterceptor() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder newRequest = chain.request().newBuilder();

                //add new Headers
                newRequest.addHeader("HEADER1", "something here");
                String AA = String.valueOf(new SecureRandom().nextLong());
                newRequest.addHeader("RANDOM", AA);

                //remove Headers
                newRequest.removeHeader("HEADER99");

                Request request = chain.request();
                String bodyContext = requestBodyContent(request.body());

                // overwrite the location sent with the login request
                if (request.url().toString().endsWith("public/login") && bodyContext != null) {
                    RequestLogin requestLogin = new Gson().fromJson(bodyContext, RequestLogin.class);
                    Log.d("interception", "requestBeforeChanges");
                    requestLogin.setLat("0");
                    requestLogin.setLon("0");
                    Log.d("interception", "requestAfterChanges");
                    final Gson gson = new Gson();
                    newRequest.post(RequestBody.create(request.body().contentType(), ByteString.encodeUtf8(gson.toJson(requestLogin))));
                }


                request = newRequest.build();

                return chain.proceed(request);
            }
        };


        return interceptor;
    }

    private static String requestBodyContent(RequestBody body) throws IOException {
        okio.Buffer buffer = new okio.Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * Builds a fresh configuration on each call. Only the endpoint and locale come from the
     * arguments; the OAuth base URL, service endpoints, custom headers, pinning mode and
     * credential type are read from SessionInformation or Configs at call time, and every other
     * setting is a fixed literal.
     */
    private CoreConfigurationObject makeConfigurationObject(String endpoint, LanguageRegionDefinition languageRegionDefinition) {
        CoreConfigurationObject coreConfigurationObject = new CoreConfigurationObject();
        coreConfigurationObject.setAppName("obledorCore");
        coreConfigurationObject.setDefaultEndpoint(endpoint);
        coreConfigurationObject.setDefaultLocation(languageRegionDefinition);
        coreConfigurationObject.setReadTimeout(200000);
        coreConfigurationObject.setConnectionTimeout(200000);
        coreConfigurationObject.setAuthCredentialType(Configs.AUTH_CREDENTIAL_TYPE.getTypeId());
        coreConfigurationObject.setRecordCommsForOffline(true);
        coreConfigurationObject.setEncryptBody(false);
        coreConfigurationObject.setShouldCheckFingerPrintChanges(true);
        coreConfigurationObject.setShouldCheckDebuggable(true);
        coreConfigurationObject.setShouldCheckEmulatorDetection(true);
        coreConfigurationObject.setShouldCheckPackageInstaller(false);
        coreConfigurationObject.setServiceCustomEndpoints(Configs.SERVICE_CUSTOM_ENDPOINTS);
        coreConfigurationObject.setFingerprintEnabled(true);
        coreConfigurationObject.setFacialRecognitionEnabled(true);
        coreConfigurationObject.setVoiceRecognitionEnabled(true);
        coreConfigurationObject.setShouldCheckAppSignature(true);
        coreConfigurationObject.setKeyGenUserAuthenticationValidityDurationSeconds(2);
        coreConfigurationObject.setWriteLogsToFile(true);
        coreConfigurationObject.setSendLogsToMonitoring(false);
        coreConfigurationObject.setOauthEnable(true);
        coreConfigurationObject.setOauthClientId("YOUR_OAUTH_CLIENT_ID");
        // Read from the session singleton when the object is built, so whatever SessionInformation
        // holds at that moment is what gets stored.
        coreConfigurationObject.setOauthIdentityBaseUrl(SessionInformation.getSingleton().getOauthIdentityBaseUrl());
        coreConfigurationObject.setOauthClientRedirectUri("nebula:/idsCallback");
        coreConfigurationObject.setOauthClientPostLogoutUri("nebula:/idsHome");
        coreConfigurationObject.setOpenBankRedirectCallbackUrl("nebulapsd2:/PSD2Callback");
        coreConfigurationObject.setCustomExtraHeaders(Configs.CUSTOM_HEADERS);
        coreConfigurationObject.setReceiveRefreshAccountsNotification(false);
        coreConfigurationObject.setBypassSelfSignedCertificates(false);
        coreConfigurationObject.setPinningMode(Configs.PINNING_MODE);
        coreConfigurationObject.setTenantHeaderValue("YOUR_TENANT_ID");

        return coreConfigurationObject;
    }
}
