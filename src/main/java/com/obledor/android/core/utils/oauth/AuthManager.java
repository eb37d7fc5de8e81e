/*
 * Wraps OpenID Connect login, logout, token exchange and refresh, built on AppAuth, behind a
 * static singleton. start checks the required configuration and then fetches the discovery
 * document asynchronously; only that callback creates the auth state and authorization service and
 * reports success. Login and logout launch OAuthCallbackActivity with a request type, and
 * getOAuthRequestIntent and getLogoutRequestIntent build the browser intents. requestAuthToken
 * exchanges an authorization response for tokens, stores the encrypted state and then fetches user
 * info, while refreshToken builds a new state from a stored refresh token. All results go through
 * the static resultListener, which several methods overwrite, so the most recent caller receives
 * every later callback.
 */
package com.obledor.android.core.utils.oauth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.core.utils.oauth.authorizationService.EbkAuthState;
import com.obledor.android.core.utils.oauth.authorizationService.EbkAuthorizationService;
import com.obledor.android.core.utils.oauth.authorizationService.EbkAuthorizationServiceConfiguration;
import com.obledor.android.core.utils.oauth.authorizationService.ServiceUtils;
import com.obledor.android.core.utils.oauth.authorizationService.login.objects.LoginExtraParameters;
import com.obledor.android.core.utils.oauth.authorizationService.login.objects.RefreshTokenExtraParameters;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.GetUserInfoTaskCallback;
import com.obledor.android.core.utils.oauth.resultManager.OAuthCallbackActivity;
import com.obledor.android.core.utils.oauth.resultManager.OAuthRequestResultListener;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.connectivity.ConnectionBuilder;

public class AuthManager implements Serializable {

    /**
     * Stays null until a start call passes validation. resetInstance clears it, and so do failed
     * intent builds, so the next start creates a new manager and fetches discovery again.
     */
    public static AuthManager instance = null;
    /**
     * Static, so assignments through this.resultListener in instance methods replace it for every
     * pending callback as well.
     */
    public static OAuthRequestResultListener resultListener;
    /**
     * Static value passed into the login request extras and returned as the first onSuccess
     * argument. The start overload without a hint clears it.
     */
    public static String loginHint;

    /**
     * These three fields are set only inside the discovery callback. They remain null until the
     * fetch finishes, or stay null when it fails.
     */
    public EbkAuthorizationServiceConfiguration serviceConfiguration;
    public EbkAuthState authState;
    public EbkAuthorizationService authorizationService;

    public static AuthManager getInstance() {
        return instance;
    }

    public static void resetInstance() {
        instance = null;
    }

    /**
     * When an instance already exists, success is reported at once without fetching discovery
     * again. For a new instance, the returned manager is not usable until the listener's onSuccess
     * arrives from the discovery callback.
     */
    public static AuthManager start(OAuthRequestResultListener startFinishedListener) {
        resultListener = startFinishedListener;
        loginHint = null;
        if (instance == null) {
            synchronized (AuthManager.class) {
                // The constructor may set instance to null itself, so the instance is kept only
                // when the configuration validates; otherwise the next start retries.
                AuthManager manager = new AuthManager(startFinishedListener);
                instance = manager.validateConfig(null) ? manager : null;
            }
        } else {
            // Reports a null hint here, because loginHint was cleared above.
            startFinishedListener.onSuccess(null, "");
        }
        return instance;
    }

    /**
     * The hint is stored before the constructor runs, so the discovery callback's onSuccess
     * returns this hint.
     */
    public static AuthManager start(OAuthRequestResultListener startFinishedListener, String loginHint) {
        AuthManager.loginHint = loginHint;
        resultListener = startFinishedListener;
        if (instance == null) {
            synchronized (AuthManager.class) {
                AuthManager manager = new AuthManager(startFinishedListener);
                instance = manager.validateConfig(null) ? manager : null;
            }
        } else {
            startFinishedListener.onSuccess(loginHint, "");
        }
        return instance;
    }

    /**
     * When validation fails, the error goes to the listener once and the fields stay null. start
     * then validates again with a null listener, which drops the manager without reporting the
     * error a second time.
     */
    public AuthManager(OAuthRequestResultListener listener) {
        if (!validateConfig(listener)) {
            instance = null;
            return;
        }

        Uri configUri = Uri.parse(SessionInformation.getSingleton().getOauthIdentityBaseUrl());
        Uri discoveryUri = buildDiscoveryUri(configUri);
        // The fetch is asynchronous, so the constructor returns before any field below is set.
        EbkAuthorizationServiceConfiguration.fetchFromUrl(discoveryUri, (EbkAuthorizationServiceConfiguration serviceConfiguration, AuthorizationException ex) -> {
            this.serviceConfiguration = serviceConfiguration;
            if (serviceConfiguration != null) {
                authState = new EbkAuthState(serviceConfiguration);
                // The same connection factory is used for discovery and for later token, user-info
                // and logout calls.
                AppAuthConfiguration appAuthConfiguration = new AppAuthConfiguration.Builder()
                        .setConnectionBuilder(createConnectionBuilder())
                        .build();
                authorizationService = new EbkAuthorizationService(appAuthConfiguration);
                listener.onSuccess(loginHint, "");
            } else {
                String errorMessage;
                ErrorObj errorObj;
                // Prefers AppAuth's own code and description. Without an exception, the error
                // names the missing serviceConfiguration.
                if (ex != null) {
                    errorMessage = ex.errorDescription;
                    errorObj = new ErrorObj(String.valueOf(ex.code), null, ex.errorDescription, null, false);
                } else {
                    errorMessage = CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "serviceConfiguration");
                    errorObj = new ErrorObj(ErrorCodeConstants.NecessaryConfigsMissing, null, errorMessage, null, false);
                }
                listener.onError(errorObj, errorMessage);
            }
        }, createConnectionBuilder());
    }

    /**
     * Appends the standard discovery path segments. For example, a base path /auth becomes
     * /auth/.well-known/openid-configuration.
     */
    public final Uri buildDiscoveryUri(Uri uri) {
        uri = uri.buildUpon()
                .appendPath(".well-known")
                .appendPath("openid-configuration")
                .build();
        return uri;
    }

    public final ConnectionBuilder createConnectionBuilder() {
        return ServiceUtils::getOpenConnection;
    }

    /**
     * Checks three values in order and reports only the first one that is null or empty. With a
     * null listener it simply returns false.
     */
    public final boolean validateConfig(OAuthRequestResultListener resultListener) {
        SessionInformation sessionInformation = SessionInformation.getSingleton();
        Context context = CoreApplicationClass.getInstance().getContext();

        ErrorObj errorObj = null;

        if (sessionInformation.getOauthIdentityBaseUrl() == null || sessionInformation.getOauthIdentityBaseUrl().isEmpty()) {
            errorObj = new ErrorObj(ErrorCodeConstants.NecessaryConfigsMissing, null, context.getString(R.string.error_necessary_configs_missing, "oauthIdentityBaseUrl"), null, false);
        } else if (ConfigData.getOauthClientRedirectUri() == null || ConfigData.getOauthClientRedirectUri().isEmpty()) {
            errorObj = new ErrorObj(ErrorCodeConstants.NecessaryConfigsMissing, null, context.getString(R.string.error_necessary_configs_missing, "oauthClientRedirectUri"), null, false);
        } else if (ConfigData.getOauthClientPostLogoutUri() == null || ConfigData.getOauthClientPostLogoutUri().isEmpty()) {
            errorObj = new ErrorObj(ErrorCodeConstants.NecessaryConfigsMissing, null, context.getString(R.string.error_necessary_configs_missing, "oauthClientPostLogoutUri"), null, false);
        }

        if (errorObj != null) {
            if (resultListener != null) {
                resultListener.onError(errorObj, errorObj.getMessage());
            }
            return false;
        }

        return true;
    }

    public EbkAuthState getAuthState() {
        return authState;
    }

    /**
     * Requires the discovery callback to have run. Without it, the method reports an error, drops
     * the singleton and returns null. The fallbacks are client id AndroidPhone and response type
     * code. Scopes are joined with spaces, so the defaults give "openid profile offline_access
     * Scope.Trusted". Setting prompt to login asks the provider to request credentials again.
     */
    public Intent getOAuthRequestIntent(Map<String, String> additionalParams) {
        if (authState == null || authState.getAuthorizationServiceConfiguration() == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.NecessaryConfigsMissing, null, CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "AuthorizationService"), null, false);
            resultListener.onError(errorObj, errorObj.getMessage());
            instance = null;
            return null;
        }

        AuthorizationRequest authRequest = new AuthorizationRequest.Builder(authState.getAuthorizationServiceConfiguration(), ConfigData.getOAuthClientId() == null ? "AndroidPhone" : ConfigData.getOAuthClientId(), ConfigData.getOauthResponseType() == null ? "code" : ConfigData.getOauthResponseType(), Uri.parse(ConfigData.getOauthClientRedirectUri()))
                .setScope(TextUtils.join(" ", CollectionUtils.isEmpty(ConfigData.getOAuthScopeList()) ? DefaultValues.defaultScopes : ConfigData.getOAuthScopeList()))
                .setPrompt("login")
                .setAdditionalParameters(LoginExtraParameters.getParams(loginHint, additionalParams)).build();
        // The request opens in a Custom Tab. FLAG_ACTIVITY_CLEAR_TOP lets it replace an existing
        // instance above it in the task.
        CustomTabsIntent customTabs = authorizationService.createCustomTabsIntentBuilder().build();
        customTabs.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return authorizationService.getAuthorizationRequestIntent(authRequest, customTabs);
    }

    /**
     * Reports an error when no singleton exists. It then starts OAuthCallbackActivity from the
     * current top activity with the Authorization request type.
     */
    public void performAuthRequest(final OAuthRequestResultListener resultListener, final Map<String, String> additionalParams) {
        this.resultListener = resultListener;
        if (AuthManager.getInstance() == null) {
            this.resultListener.onError(new ErrorObj(ErrorCodeConstants.NecessaryConfigsMissing, null, CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null"), null, false), CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null"));
        }
        CoreApplicationClass.getInstance().getTopActivity().startActivity(OAuthCallbackActivity.newIntentToCallActivity(OAuthCallbackActivity.RequestType.Authorization, additionalParams));
    }

    /**
     * The logout counterpart of performAuthRequest. It replaces the static listener and launches
     * OAuthCallbackActivity with the Logout request type.
     */
    public void performLogout(final OAuthRequestResultListener resultListener, final Map<String, String> additionalParams) {
        this.resultListener = resultListener;
        if (AuthManager.getInstance() == null) {
            resultListener.onError(new ErrorObj(ErrorCodeConstants.NecessaryConfigsMissing, null, CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null"), null, false), CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null"));
        }
        CoreApplicationClass.getInstance().getTopActivity().startActivity(OAuthCallbackActivity.newIntentToCallActivity(OAuthCallbackActivity.RequestType.Logout, additionalParams));
    }

    /**
     * Builds the end-session intent with the configured post-logout redirect. Without an auth
     * state, it reports an error, drops the singleton and returns null.
     */
    public Intent getLogoutRequestIntent(final Map<String, String> additionalParams) {
        if (authState != null) {
            return authorizationService.getEndSessionRequestIntent(authState.createLogoutRequest(ConfigData.getOauthClientPostLogoutUri(), additionalParams));
        }
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.NecessaryConfigsMissing, null, CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "AuthState"), null, false);
        resultListener.onError(errorObj, errorObj.getMessage());
        instance = null;
        return null;
    }

    /**
     * The configuration is attached and the authorization response applied before the exchange, so
     * the state holds the code and matches the request sent.
     */
    public void requestAuthToken(final AuthorizationResponse authResponse, final GetUserInfoTaskCallback userInfoTaskCallback) {
        final ClientSecretBasic clientSecretBasic = new ClientSecretBasic(ConfigData.getOAuthClientSecret());
        authState.setServiceConfiguration(serviceConfiguration);
        authState.update(authResponse, null);
        // In the callback, the state is updated and stored encrypted whether or not the exchange
        // succeeded. The user-info callback is then signalled with null before the outcome is
        // handled.
        authorizationService.performTokenRequest(authResponse.createTokenExchangeRequest(), clientSecretBasic, (tokenResponse, ex) -> {
            authState.update(tokenResponse, ex);
            authState.encryptAndStoreAuthStateObject();
            userInfoTaskCallback.onTaskCompleted(null);
            if (tokenResponse != null) {
                fetchUserInfo();
            } else {
                // Under AppAuth's callback contract, ex is non-null when tokenResponse is null.
                ErrorObj errorObj = new ErrorObj(String.valueOf(ex.code), null, ex.errorDescription, null, false);
                resultListener.onError(errorObj, ex.error);

                // On failure, the Custom Tab connection is released here. On success,
                // fetchUserInfo releases it instead.
                if (authorizationService.getCustomTabManager() != null && authorizationService.getCustomTabManager().getClient() != null) {
                    authorizationService.getCustomTabManager().dispose();
                }
            }
        });
    }

    /**
     * Makes a request to the Authorization Server to exchange the Refresh token for a new Access Token
     * @param requestType The request type passed on to the refresh token extra parameters
     * @param refreshToken The refresh token used to obtain the new access token
     * @param resultListener The listener, responsible for returning the newly obtained access token
     * @param additionalParams The additional parameters which should be sent to the Authorization Server
     */
    public void refreshToken(final int requestType, final String refreshToken, final OAuthRequestResultListener resultListener, final Map<String, String> additionalParams) {
        // Needs a finished discovery from start. Without it, or without a refresh token, only a
        // generic authentication error is reported.
        this.resultListener = resultListener;
        if (refreshToken == null || serviceConfiguration == null || authorizationService == null) {
            ErrorObj errorObj = new ErrorObj(AuthenticationErrorException.getErrorCode(AuthenticationErrorException.AUTHENTICATION_ERROR), null, CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), null, false);
            if (AuthManager.resultListener != null) {
                AuthManager.resultListener.onError(errorObj, errorObj.getMessage());
            }
            return;
        }
        // Replaces any earlier auth state with one built only from the refresh token and the
        // discovered configuration.
        authState = EbkAuthState.getNewState(refreshToken, serviceConfiguration);

        final ClientSecretBasic clientSecretBasic = new ClientSecretBasic(ConfigData.getOAuthClientSecret());
        // The refreshed tokens or the failure are classified in handleTokenResponse.
        authState.performActionWithFreshTokens(authorizationService, clientSecretBasic, RefreshTokenExtraParameters.getParams(requestType, additionalParams), (accessToken, idToken, ex) -> handleTokenResponse(additionalParams, accessToken, idToken, ex));
    }

    /**
     * Without a discovered configuration, success is reported with the bearer token and no user
     * name. Otherwise the user-info endpoint is called and its result decides success or error.
     */
    public final void fetchUserInfo() {
        String bearerToken = buildBearerToken(authState.getAccessToken());


        if (authState == null || authState.getAuthorizationServiceConfiguration() == null) {
            resultListener.onSuccess(null, bearerToken);
        } else {
            authorizationService.getUserInfo(authState.createUserInfoRequest(), userInfo -> {

                if (authorizationService.getCustomTabManager() != null && authorizationService.getCustomTabManager().getClient() != null) {
                    authorizationService.getCustomTabManager().dispose();
                }

                if (userInfo == null) {
                    Context context = CoreApplicationClass.getInstance().getContext();
                    ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.GenericErrorCode, null, context.getString(R.string.error_generic_server_error_message), null, false);
                    resultListener.onError(errorObj,
                            context.getString(R.string.error_generic_server_error_message));
                } else {
                    // Remember the identity provider unless it is the local one; fall back to the user name when no alias is set


                        if (userInfo.getIDP() != null) {
                            // A provider id of exactly "local" is not stored. Any other provider
                            // id is saved for later use.
                            boolean isLocalIDP = "local".equals(userInfo.getIDP());
                            if (!isLocalIDP) {
                                ConfigData.setExternalProviderId(userInfo.getIDP());
                            }
                        }

                        String userAlias = userInfo.getUserAlias();

                        if (TextUtils.isEmpty(userAlias)) {
                            userAlias = userInfo.getUserName();
                        }


                    // The first argument is the alias, or the user name when the alias is empty.
                    // The second is the formatted bearer header.
                    resultListener.onSuccess(userAlias, bearerToken);
                }
            });
        }
    }

    /**
     * Formats the token as a header value; for example, abc gives "Bearer abc".
     */
    public String buildBearerToken(String token) {
        return String.format("%s %s", "Bearer", token);
    }

    /**
     * Decides whether a refresh failure needs interactive login. AppAuth code 2 always counts as
     * an authentication error; otherwise the error text is matched to a type. Authentication, OTP
     * and consent errors relaunch login through performAuthRequest. Other types, such as lock, are
     * reported with their own code, for example 31 for lock.
     */
    private void handleTokenResponse(final Map<String, String> additionalParams, String accessToken, String idToken, AuthorizationException ex) {
        if (ex != null) {
            AuthenticationErrorException type;
            // error code 2 is treated as an authentication error
            if (ex.code == 2) {
                type = AuthenticationErrorException.AUTHENTICATION_ERROR;
            } else {
                type = ex.error == null ? AuthenticationErrorException.OTHER : AuthenticationErrorException.fromErrorMessage(ex.error);
            }

            if (Arrays.asList(AuthenticationErrorException.AUTHENTICATION_ERROR, AuthenticationErrorException.OTP_AUTHENTICATION_NECESSARY, AuthenticationErrorException.NEED_CONSENTS).contains(type)) {
                performAuthRequest(AuthManager.resultListener, additionalParams);
            } else {
                resultListener.onError(new ErrorObj(AuthenticationErrorException.getErrorCode(type), null, ex.errorDescription, null, false), ex.error);
            }
        } else if (accessToken != null) {
            if (resultListener != null) {
                resultListener.onSuccess(loginHint, buildBearerToken(accessToken));
            }
        }
    }

    /**
     * Maps substrings of an OAuth error string to application error codes. fromErrorMessage checks
     * the constants in declaration order.
     */
    public enum AuthenticationErrorException {
        AUTHENTICATION_ERROR(ErrorCodeConstants.OAuthTokenInvalid, "invalid"),
        OTP_AUTHENTICATION_NECESSARY(ErrorCodeConstants.OTPRequired, "otp"),
        LOCK_AUTHENTICATION("31", "lock"),
        NEED_CONSENTS(ErrorCodeConstants.HasConsents, "consents"),
        OTHER(ErrorCodeConstants.GenericErrorCode, "");

        private final String text;
        private final String errorCode;

        AuthenticationErrorException(final String errorCode, final String text) {
            this.text = text;
            this.errorCode = errorCode;
        }

        /**
         * Returns the first constant whose text appears in the message, ignoring case. For
         * example, invalid_otp matches "invalid" before "otp" and gives AUTHENTICATION_ERROR. The
         * empty text of OTHER matches any string, so unmatched messages end there. A null text
         * throws, which is why the caller checks for null first.
         */
        public static AuthenticationErrorException fromErrorMessage(String text) {
            for (AuthenticationErrorException type : AuthenticationErrorException.values()) {
                if (text.toLowerCase().contains(type.text.toLowerCase())) {

                    return type;
                }
            }
            return OTHER;
        }

        public static String getErrorCode(AuthenticationErrorException type) {
            return type.errorCode;
        }
    }
}
