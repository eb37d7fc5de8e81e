/*
 * Runs a step-by-step login: each execute call names a step (start, authentication, registration,
 * security questions, consents or profile selection) and carries a JSON body that Gson decodes
 * into that step's input. The step handlers call the login, OTP, two-factor, alias-credential,
 * profile and transaction-configuration models, or the OAuth manager, and chain their callbacks
 * through RequestFinishedInterface. Results normally reach the view through returnSuccess, which
 * wraps a JSON body and the next screen type in a LoginWorkflowOutput, or through returnError,
 * which calls onExecuteFailed. Error, status, headers and extended properties gathered from
 * responses are reset at the start of each execute. The authentication output, requested
 * credentials and last workflow output carry over between calls, and after authentication
 * LoginWorkflowHelper picks the next screen from the login's pending tasks.
 */
package com.obledor.android.core.features.presenters.loginWorkflow;

import android.Manifest;
import android.text.TextUtils;

import app.login.LoginModel;
import app.login.SelectProfileModel;
import app.transaction.configuration.TransactionConfigurationModel;
import app.biometric.BiometricSettingsModel;
import transaction.workflow.TransactionWorkflow;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.loginWorkflow.LoginWorkflowView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.input.login.TwoFactorAuthenticationInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginRegistrationInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginStartInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendOtpTokenInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.objects.login.PendingTasks;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.request.login.RequestLogin;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.securityTokens.OtpReceiverTypeEnum;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;
import com.obledor.android.core.model.output.loginWorkflow.LoginAuthenticationOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginDashboardOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginRegistrationOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginSelectProfileOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowCredentialType;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NetworkUtils;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.core.utils.oauth.AuthManager;
import com.obledor.android.core.utils.oauth.resultManager.OAuthRequestResultListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The inherited getViewState() and getValidatePermissions() are how this presenter reaches the
 * view and the permission checker; T only narrows the view type.
 */
public class LoginWorkflowPresenter<T extends LoginWorkflowView> extends BasePresenter<T> {

    /**
     * Passed as the transaction id to sendOtpToken when registration needs activation or a
     * registration OTP is resent.
     */
    public static final int REGISTER_TRANSACTION_ID = 1479;
    /**
     * Passed as the transaction id to sendOtpToken for the second-level authentication OTP and for
     * an authentication resend.
     */
    public static final int AUTHENTICATE_TRANSACTION_ID = 639;
    /**
     * isFirstLogin becomes true only in the start branch with no stored custom login, or when
     * logging in as another user, and is copied into the alias-credentials output. userNeedReset
     * is recomputed by every doLogin and passed into LoginDashboardOutput.
     */
    private                   boolean                        isFirstLogin                      = false, userNeedReset = false;
    /**
     * baseError and baseStatus keep the last non-empty values seen in any response of the current
     * execute, because setBaseOutputParameters never overwrites them with null or empty values.
     */
    private                   ErrorObj baseError;
    private                   String baseStatus;

    /**
     * Headers from the most recent response that had any, sent to the view inside
     * LoginWorkflowOutput.
     */
    private HashMap<String, List<String>> headers;
    /**
     * Cleared at the start of each execute, then replaced by extended properties from OTP or alias
     * responses. It is sent with later requests in the same chain and copied into the output.
     */
    public List<ExtendedPropertie> extendedProperties;

    /**
     * Last output handed to the view. A non-null value is what allows an OTP resend, and
     * resendOtpToken returns this same object to the view.
     */
    private LoginWorkflowOutput loginWorkflowOutput;
    /**
     * Built by the start step and filled in by the alias-credentials and OTP callbacks.
     * Authentication level 1 replaces it when it asks for second-level credentials.
     */
    private LoginAuthenticationOutput loginAuthenticationOutput;
    /**
     * Set only by doSelectProfile's success callback and serialized as the dashboard body.
     */
    private LoginDashboardOutput loginDashboardOutput;

    /**
     * Collects the credentials sent at authentication levels 1 and 2 across calls. Nothing here
     * clears it, and checkRegistration reads the default credential's password from it.
     */
    private List<AuthCredential> credentialsRequested = new ArrayList<>();
    /**
     * Set by doLogin when a fingerprint credential arrives without a password, then filled by the
     * keystore encryption. A non-null value makes level 1 skip the second-level prompt, and
     * returnSuccess resets it to null.
     */
    public AuthCredential fingerprintAuthCredential;
    /**
     * Taken from the current input in execute and attached to every request made while handling
     * it.
     */
    HashMap<String, String> customHeaders;
    /**
     * Taken from the input in execute and forwarded with every model request as its component tag.
     */
    public int componentTag;

    /**
     * Resolved by getDefaultBiometricLoginCredential. Read for the start step's biometric type,
     * and for the permission check, where a null value falls back to PASSWORD.
     */
    private CredentialType defaultCredentialType;

    /**
     * Public entry point. The headers and tag are stored before dispatching so every request of
     * this step carries them. A null input is rejected at once with InvalidInputErrorCode and the
     * invalid-input message, and no request is made.
     */
    public void execute(LoginWorkflowInput input){
        if (input != null){
            customHeaders = input.getCustomExtraHeaders();
            componentTag = input.getComponentTag();
            parseInputToLoginObject(input);
        }else{
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null
                    , CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input)
                    , null,false);
            getViewState().onExecuteFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    private void parseInputToLoginObject(LoginWorkflowInput input) {
        // Resets the per-execute response data, so the output reflects only responses received
        // while handling this input.
        cleanBaseOutputParameters();

        Gson gson = new Gson();
        switch (input.getType()){
            case START:
                // Gson returns null for a null body, and handleStartStep treats a null input as a
                // plain first start.
                LoginStartInput inputStart = gson.fromJson(input.getBody(), LoginStartInput.class);
                handleStartStep(inputStart);
                break;
            case AUTHENTICATION:
                // A null body gives a null input, which handleAuthenticationStep routes either to
                // an OAuth request with no credentials or to the old flow.
                LoginAuthenticationInput inputCred = gson.fromJson(input.getBody(), LoginAuthenticationInput.class);
                handleAuthenticationStep(inputCred);
                break;
            case REGISTRATION:
                // Registration decodes its own body, because a registration call may only be a
                // request to resend the activation OTP.
                parseInputToLoginObjectRegistration(input);
                break;
            case SECURITY_QUESTIONS:
            case CONSENTS:
                // These screens send no body. Their type is passed as the finished screen so the
                // helper can work out which screen follows it.
                checkAndReturnNextStepAfterAuthentication(null, input.getType());
                break;
            case SELECT_PROFILE:
                SelectProfileInput inputProfile = gson.fromJson(input.getBody(), SelectProfileInput.class);
                if (inputProfile != null){
                    // After selection and the configuration load both succeed, the dashboard
                    // output becomes the body and DASHBOARD the next screen.
                    doSelectProfile(inputProfile, new RequestFinishedInterface() {
                        @Override
                        public void onSuccess() {
                            Gson gson = new Gson();
                            String body = gson.toJson(loginDashboardOutput);
                            returnSuccess(body, LoginWorkflowScreenType.DASHBOARD);
                        }

                        @Override
                        public void onError(String message, ErrorObj error) {
                            // Whatever error came back is replaced by one with SelectProfileError
                            // that keeps only the message.
                            error = new ErrorObj(ErrorCodeConstants.SelectProfileError, null, message, null, false);
                            returnError(message, error);
                        }
                    });
                }else{
                    // An empty body ends in the generic invalid-input error and no request is
                    // made.
                    returnError(null,null);
                }
                break;
            default:
                // Any step type not listed above is rejected with the generic invalid-input error.
                returnError(null,null);
                break;
        }
    }

    /**
     * Has three routes. A resend flag sends the authentication OTP again, but only if an earlier
     * step produced output. With OAuth, fingerprint credentials go through the stored refresh
     * token, and anything else starts an interactive OAuth request and then logs in with its
     * username and access token. Without OAuth the level-based flow runs.
     */
    public void handleAuthenticationStep(LoginAuthenticationInput input){
        if (input != null && input.isResendSmsToken() && loginWorkflowOutput != null){
            resendOtpToken(AUTHENTICATE_TRANSACTION_ID);
        }else{
            if (LoginWorkflowHelper.isOAuthAuthentication()){

                if (input != null && LoginWorkflowHelper.hasFingerprintCredentials(input.getAuthCredentials())){
                    checkFingerprintForOauthKeyAndGetRefreshToken(input);
                }else{
                    AuthManager.getInstance().performAuthRequest(new OAuthRequestResultListener() {
                        @Override
                        public void onSuccess(String username, String access_token) {
                            // A null input still sends an empty credential list, so the login
                            // request always carries a list.
                            List<AuthCredential> credentials = null;
                            if (input != null){
                                credentials = input.getAuthCredentials();
                            }else{
                                credentials = new ArrayList<>();
                            }
                            doLogin(new LoginPresenterInput(componentTag, extendedProperties, customHeaders,
                                    username, access_token, credentials), new RequestFinishedInterface() {
                                @Override
                                public void onSuccess() {
                                    checkAndReturnNextStepAfterAuthentication(input, LoginWorkflowScreenType.AUTHENTICATION);
                                }

                                @Override
                                public void onError(String message, ErrorObj error) {
                                    returnError(message, error);
                                }
                            });
                        }

                        @Override
                        public void onError(ErrorObj error, String message) {
                            // A failed OAuth request clears the session's other-user flag before
                            // reporting the error.
                            SessionInformation.getSingleton().setOtherUserLogin(false);
                            returnError(message, error);
                        }
                    }, input != null ? input.getExtraParameters() : null);
                }
            }else{
                handleOldAuthenticationStep(input);
            }
        }
    }

    /**
     * LoginWorkflowHelper maps the input to a level: 0 fetches the credentials available for the
     * alias, 1 logs in with first-level credentials, 2 sends second-factor credentials, and -1
     * reports an error. A null input or any other level makes no request and sends nothing to the
     * view.
     */
    private void handleOldAuthenticationStep(LoginAuthenticationInput input){
        if (input != null){
            int step = LoginWorkflowHelper.getAuthenticationLevelForCustomLogin(input);
            switch (step){
                case 1:
                    // Reuses the username from an earlier alias or start output when the caller
                    // sent none. If the alias step stored "u1" and the input username is empty,
                    // the login is made as "u1".
                    if (loginAuthenticationOutput != null && !TextUtils.isEmpty(loginAuthenticationOutput.getUsername())
                            && TextUtils.isEmpty(input.getUsername())){
                        input.setUsername(loginAuthenticationOutput.getUsername());
                    }
                    // Credentials are recorded before the request so checkRegistration can later
                    // find the password even if the login goes on to other screens.
                    credentialsRequested.addAll(input.getAuthCredentials());
                    doLogin(new LoginPresenterInput(componentTag, extendedProperties, customHeaders,
                            LoginWorkflowHelper.getUsernameForAuthentication(input)
                            , input.getAuthCredentials()), new RequestFinishedInterface() {
                        @Override
                        public void onSuccess() {
                            List<LoginWorkflowCredentialType> loginWorkflowCredentialTypes = LoginWorkflowHelper.getListCredentialsSecondLevel(input.getSelectedWorkflowCredentialType());
                            // A second-level prompt is shown only when no fingerprint credential
                            // is pending, at least one second-level type exists, and the first
                            // type is mandatory or optional types were not declined. If the first
                            // type is optional and isAvoidNonMandatoryCredentials() is true, the
                            // flow moves straight on to the next step.
                            if (fingerprintAuthCredential == null
                                    && loginWorkflowCredentialTypes != null
                                    && !loginWorkflowCredentialTypes.isEmpty()
                                    && ( loginWorkflowCredentialTypes.get(0).isMandatory() || ! input.isAvoidNonMandatoryCredentials() ) ){
                                // A fresh output is used so the AUTHENTICATION screen gets only
                                // the second-level list plus the OTP fields that sendOtpToken
                                // fills in.
                                loginAuthenticationOutput = new LoginAuthenticationOutput();
                                loginAuthenticationOutput.setLoginCredentialTypeList(loginWorkflowCredentialTypes);

                                sendOtpToken(new SendOtpTokenInput(componentTag, extendedProperties, customHeaders, AUTHENTICATE_TRANSACTION_ID
                                        , new HashMap<String, String>(), null), new RequestFinishedInterface() {
                                    @Override
                                    public void onSuccess() {
                                        Gson gson = new Gson();
                                        String body = gson.toJson(loginAuthenticationOutput);
                                        returnSuccess(body, LoginWorkflowScreenType.AUTHENTICATION);
                                    }

                                    @Override
                                    public void onError(String message, ErrorObj error) {
                                        // The OTP failure is already reported inside sendOtpToken,
                                        // and this callback is not reached from there.
                                        returnError(null,null);
                                    }
                                });
                            }else{
                                checkAndReturnNextStepAfterAuthentication(input, LoginWorkflowScreenType.AUTHENTICATION);
                            }
                        }

                        @Override
                        public void onError(String message, ErrorObj error) {
                            returnError(message, error);
                        }
                    });
                    break;
                case 2:
                    // Second-level credentials are added to those from level 1, so registration
                    // can still see both sets.
                    credentialsRequested.addAll(input.getAuthCredentials());
                    doTwoFactorAuthentication(new TwoFactorAuthenticationInput(componentTag, extendedProperties, customHeaders
                            , input.getAuthCredentials()), new RequestFinishedInterface() {
                        @Override
                        public void onSuccess() {
                            checkAndReturnNextStepAfterAuthentication(input, LoginWorkflowScreenType.AUTHENTICATION);
                        }

                        @Override
                        public void onError(String message, ErrorObj error) {
                            returnError(message, error);
                        }
                    });
                    break;
                case 0:
                    // Level 0 only looks up credentials for the typed alias. Its callback builds
                    // the AUTHENTICATION output with the first-level credential list.
                    getAliasAvailableCredentials(new AliasAvailableCredentialsInput(componentTag, extendedProperties, customHeaders,
                            input.getUsername(), input.getAliasAvailableCredentialsExtendedProperties()));
                    break;
                case -1:
                    returnError(null, null);
                    break;
            }
        }
    }

    /**
     * A stored custom login, when the user is not switching accounts, first resolves the default
     * biometric type. Then either OAuth starts with the stored login value and its token goes into
     * the output, or the alias credentials are fetched for the stored login. Otherwise the call is
     * treated as a first login: OAuth returns the bare token, or the output is sent with
     * firstLogin set.
     */
    public void handleStartStep(LoginStartInput input){
        boolean  hasOtherUserLogin = false;
        List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties = null;
        if (input != null){
            hasOtherUserLogin = input.isLoginWithOtherUser();
            aliasAvailableCredentialsExtendedProperties = input.getAliasAvailableCredentialsExtendedProperties();
        }
        // Each start discards any earlier authentication output so data from a previous user does
        // not leak into this one.
        loginAuthenticationOutput = new LoginAuthenticationOutput();

        if (!hasOtherUserLogin && LoginWorkflowHelper.hasCustomLogin()){
            final List<ExtendedProperty> finalAliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
            getDefaultBiometricLoginCredential(new RequestFinishedInterface() {
                @Override
                public void onSuccess() {
                    // Maps the resolved default credential's type id to the biometric type the
                    // login screen should offer.
                    loginAuthenticationOutput.setBiometricType(LoginAuthenticationOutput.BiometricType.getCredentialType(defaultCredentialType.getTypeId()));
                    loginAuthenticationOutput.setUserPicture(LoginWorkflowHelper.getUserProfilePicture());

                    if (LoginWorkflowHelper.isOAuthAuthentication()){
                        AuthManager.start(new OAuthRequestResultListener() {
                            @Override
                            public void onSuccess(String publicKey, String token) {
                                loginAuthenticationOutput.setToken(token);
                                Gson gson = new Gson();
                                String body = gson.toJson(loginAuthenticationOutput);
                                returnSuccess(body, LoginWorkflowScreenType.AUTHENTICATION);
                            }

                            @Override
                            public void onError(ErrorObj error, String message) {
                                returnError(message, error);
                            }
                        }, CustomLogin.getValue());
                    }else{
                        // The final copy made above is what lets this callback read the extended
                        // properties captured before the asynchronous lookup.
                        getAliasAvailableCredentials(new AliasAvailableCredentialsInput(componentTag, extendedProperties, customHeaders,
                                LoginWorkflowHelper.getCustomLogin(), finalAliasAvailableCredentialsExtendedProperties));
                    }
                }

                @Override
                public void onError(String message, ErrorObj error) {
                }
            });
        }else{
            loginAuthenticationOutput.setFirstLogin(true);
            isFirstLogin = true;

            if (LoginWorkflowHelper.isOAuthAuthentication()){
                AuthManager.start(new OAuthRequestResultListener() {
                    @Override
                    public void onSuccess(String publicKey, String token) {
                        // Here the body is the raw token string, not JSON, so the view has to
                        // handle both shapes for the AUTHENTICATION screen.
                        returnSuccess(token, LoginWorkflowScreenType.AUTHENTICATION);
                    }

                    @Override
                    public void onError(ErrorObj error, String message) {
                        returnError(message, error);
                    }
                });
            }else{
                Gson gson = new Gson();
                String body = gson.toJson(loginAuthenticationOutput);
                // Without OAuth the first-login screen gets only firstLogin=true, and the user
                // then enters their own alias.
                returnSuccess(body, LoginWorkflowScreenType.AUTHENTICATION);
            }
        }
    }

    /**
     * A resend flag sends the registration OTP again when a previous output exists. Otherwise, as
     * with security questions and consents, the next screen is worked out from REGISTRATION having
     * just finished.
     */
    public void parseInputToLoginObjectRegistration(LoginWorkflowInput input) {
        Gson gson = new Gson();
        LoginRegistrationInput inputRegistration = gson.fromJson(input.getBody(), LoginRegistrationInput.class);
        if (inputRegistration != null && inputRegistration.isResendOtpToken() && loginWorkflowOutput != null){
            resendOtpToken(REGISTER_TRANSACTION_ID);
        }else {
            checkAndReturnNextStepAfterAuthentication(null, input.getType());
        }
    }

    /**
     * On success the view gets back the previously stored loginWorkflowOutput object through
     * onExecuteSuccess, not a new one from returnSuccess. Because of that,
     * fingerprintAuthCredential is left unchanged.
     */
    public void resendOtpToken(int transactionId) {
        sendOtpToken(new SendOtpTokenInput(componentTag, extendedProperties, customHeaders, transactionId
                , new HashMap<String, String>(), null), new RequestFinishedInterface() {
            @Override
            public void onSuccess() {
                getViewState().onExecuteSuccess(loginWorkflowOutput);
            }

            @Override
            public void onError(String message, ErrorObj error) {
                returnError(message, error);
            }
        });
    }

    /**
     * Marks the user for reset when a stored custom login exists and differs from the login
     * username. For stored "u1" and login "u2" the flag is true, for "u1" and "u1" it is false,
     * and with nothing stored it is false. Both routes end in the login model's listener, which
     * records the response data before calling the caller back.
     */
    public void doLogin(LoginPresenterInput loginInput, RequestFinishedInterface requestFinishedInterface) {
        if (CustomLogin.getValue() != null && !loginInput.getUsername().equals(CustomLogin.getValue())){
            userNeedReset = true;
        }else{
            userNeedReset = false;
        }

        LoginModel loginModel = new LoginModel(new LoginModel.LoginListener() {
            @Override
            public void onLoginSuccess(Response<ResponseLogin> response) {
                if (response.body() != null) {
                    setBaseOutputParameters(response.body());
                }
                requestFinishedInterface.onSuccess();
            }

            @Override
            public void onLoginFailed(String message, ErrorObj error) {
                requestFinishedInterface.onError(message, error);
            }
        });

        ErrorObj errorObj = null;
        // The OAuth route builds the request here: the token is sent as the Authorization header,
        // and the username is saved to ConfigData before the request.
        if (LoginWorkflowHelper.isOAuthAuthentication()){
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", loginInput.getToken());

            loginModel.username = loginInput.getUsername();
            loginModel.componentTag = loginInput.getComponentTag();
            ConfigData.setConfigUsername(loginModel.username);
            // Called before latitude and longitude are read so the request carries a current
            // position.
            loginModel.refreshLocation();

            RequestLogin requestLogin = new RequestLogin(loginInput.getExtendedProperties(), DeviceInfo.createDeviceInfoFromSession(), null, NetworkUtils.getCurrentIp(), loginModel.latitude
                    , loginModel.longitude, loginInput.getAuthCredentials());

            // Cookies are cleared before the service is created so the new login does not reuse an
            // earlier session's cookies.
            NetworkService.cleanCookies();
            // The Authorization header is merged with the caller's custom headers before the
            // service is created.
            HashMap mergedHeaders = loginModel.mergeMaps(headers, loginInput.getCustomExtraHeaders());
            Call<ResponseLogin> call = NetworkService.getInstance().create(mergedHeaders, false).login(requestLogin);

            loginModel.executeTask(loginModel.componentTag, call, loginModel);
        }else{
            // Without OAuth, a fingerprint credential with an empty password gets an encrypted
            // password from the keystore. If the keystore check fails, the error goes straight to
            // the view and the login is not sent, so the caller's callback never runs.
            if (loginInput.getAuthCredentials() != null) {
                for (AuthCredential authCredential : loginInput.getAuthCredentials()) {
                    if (authCredential.getAccessCodeTypeId() == CredentialType.FINGERPRINT.getTypeId()
                            && TextUtils.isEmpty(authCredential.getPassword())) {
                        fingerprintAuthCredential = authCredential;
                        errorObj = checkAndSetAuthCredentialPasswordForFingerprintKey();
                    }
                }
            }
            if (errorObj != null && fingerprintAuthCredential != null){
                returnError(errorObj.getMessage(), errorObj);
            }else {
                // Only the non-OAuth route hands the whole input to the login model.
                loginModel.login(null, loginInput);
            }
        }
    }

    /**
     * On success, copies the delivery type and receiver into loginAuthenticationOutput, and the
     * masked receiver only when a receiver is present. Extended properties are replaced only by a
     * non-empty list. On failure the view is told directly with OtpSendError, and the caller's
     * onError is not called.
     */
    private void sendOtpToken(SendOtpTokenInput otpTokenInput, RequestFinishedInterface requestFinishedInterface) {
        TransactionWorkflow model = new TransactionWorkflow(new TransactionWorkflow.OtpTokenListener() {
            @Override
            public void onSendOtpTokenSuccess(Response<ResponseSendOtpToken> response) {
                if (response.body() != null) {
                    ResponseSendOtpToken.ResponseSendOtpTokenResult result = response.body().getResult();
                    if (result != null) {
                        if (CollectionUtils.isNotEmpty(result.getExtendedProperties())) {
                            extendedProperties = response.body().getResult().getExtendedProperties();
                        }
                        loginAuthenticationOutput.setOtpType(OtpReceiverTypeEnum.getReceiverTypeById(result.getDeliveryTypeId()));
                        loginAuthenticationOutput.setOtpReceiver(result.getOtpMessageReceiver());
                        if (!TextUtils.isEmpty(result.getOtpMessageReceiver())) {
                            loginAuthenticationOutput.setMaskedOtpReceiver(result.getMaskedOtpReceiver());
                        }
                    }
                    // Recorded for every response with a body, even one without a result.
                    setBaseOutputParameters(response.body());
                }
                requestFinishedInterface.onSuccess();
            }

            @Override
            public void onSendOtpTokenFailed(String message, ErrorObj error) {
                error = new ErrorObj(ErrorCodeConstants.OtpSendError, null, message, null, false);
                returnError(message, error);
            }
        });
        // Starts the OTP request. The listener built above handles both its success and its
        // failure.
        model.sendOtpToken(false, null, otpTokenInput);
    }

    /**
     * Sends the second-factor credentials, records any response body's error, status and headers,
     * then passes success or failure straight to the caller.
     */
    private void doTwoFactorAuthentication(TwoFactorAuthenticationInput twoFactorAuthenticationInput, RequestFinishedInterface requestFinishedInterface) {
        LoginModel loginModel = new LoginModel(new LoginModel.TwoFactorAuthenticationListener() {
            @Override
            public void onTwoFactorAuthenticationSuccess(Response<ResponseGeneric> response) {
                if (response.body() != null) {
                    setBaseOutputParameters(response.body());
                }
                requestFinishedInterface.onSuccess();
            }

            @Override
            public void onTwoFactorAuthenticationFailed(String message, ErrorObj error) {
                requestFinishedInterface.onError(message, error);
            }
        });

        loginModel.twoFactorAuthentication(false, null, twoFactorAuthenticationInput);
    }

    /**
     * Success builds the dashboard output and then loads all transaction configurations. The
     * caller hears of success only when both finish, and a configuration failure is passed on as
     * its error. With an empty body the previous dashboard output is kept, but the configuration
     * is still loaded.
     */
    private void doSelectProfile(SelectProfileInput selectProfileInput, RequestFinishedInterface requestFinishedInterface) {
        SelectProfileModel selectProfileModel = new SelectProfileModel(new SelectProfileModel.SelectProfileListener() {
            @Override
            public void onSelectProfileSuccess(Response<ResponseSelectProfile> response) {
                if (response.body() != null) {
                    setBaseOutputParameters(response.body());
                    ResponseSelectProfile.ResponseSelectProfileResult result = response.body().getResult();
                    loginDashboardOutput = new LoginDashboardOutput(result.getAccessCodeTypes(), result.getAccounts(), result.getConfigIds(),
                            result.getOperationsIds(), result.getCorporateName(), result.getCustomerId(), result.getDefaultAccount(),
                            result.getDefaultAccountCurrency(), result.getInteractionId(), result.getLastSignonData(), result.getName(),
                            result.getShortName(), result.getToken(), result.getTotalMessages(), result.getUnreadMessages(),
                            result.getUserType(), result.getWasMigrated(), result.getProfileType(), result.getSubscriptionObjects(),
                            result.getKyc(), result.getExtendedProperties(), userNeedReset);
                }
                // The component tag is boxed for this input. Extended properties are sent as null,
                // and 0 is the last argument.
                TransactionConfigurationInput transactionConfigurationInput = new TransactionConfigurationInput(Integer.valueOf(componentTag), null, customHeaders,0);
                getAllTransactionConfiguration(transactionConfigurationInput, new RequestFinishedInterface() {
                    @Override
                    public void onSuccess() {
                        requestFinishedInterface.onSuccess();
                    }

                    @Override
                    public void onError(String message, ErrorObj error) {
                        requestFinishedInterface.onError(message, error);
                    }
                });
            }

            @Override
            public void onSelectProfileFailed(String message, ErrorObj error) {
                requestFinishedInterface.onError(message, error);
            }
        });
        selectProfileModel.selectProfile(false, null, selectProfileInput, false);
    }

    /**
     * Checks permissions first and requests the alias credentials only when the check passes. On
     * success it fills the authentication output with the first-level credential list, the alias
     * as username, the custom full name and the first-login flag, then returns it for the
     * AUTHENTICATION screen.
     */
    private void getAliasAvailableCredentials(AliasAvailableCredentialsInput aliasAvailableCredentialsInput) {
        LoginModel loginModel = new LoginModel(new LoginModel.AliasCredentialsListener() {
            @Override
            public void onGetAliasAvailableCredentialsSuccess(Response<ResponseListGroupCredential> response) {
                if (response.body() != null && response.body().getResult() != null) {
                    if (response.body().getResult().getExtendedProperties() != null) {
                        extendedProperties = response.body().getResult().getExtendedProperties();
                    }
                    setBaseOutputParameters(response.body());
                }
                // Level 0 can run before any start step has built the output, so one is created
                // here if needed.
                if (loginAuthenticationOutput == null) {
                    loginAuthenticationOutput = new LoginAuthenticationOutput();
                }
                loginAuthenticationOutput.setLoginCredentialTypeList(LoginWorkflowHelper.getListCredentialsFirstLevel());
                loginAuthenticationOutput.setUsername(aliasAvailableCredentialsInput.getAliasValue());
                loginAuthenticationOutput.setCustomUserFullName(CustomLogin.getUsername());
                loginAuthenticationOutput.setFirstLogin(isFirstLogin);

                Gson gson = new Gson();
                String body = gson.toJson(loginAuthenticationOutput);
                returnSuccess(body, LoginWorkflowScreenType.AUTHENTICATION);
            }

            @Override
            public void onGetAliasAvailableCredentialsFailed(String message, ErrorObj error) {
                returnError(message, error);
            }
        });

        // A null default credential type, as when no start step resolved it, falls back to
        // PASSWORD for the check.
        CredentialType credentialType = this.defaultCredentialType != null ? defaultCredentialType : CredentialType.PASSWORD;
        checkForPermissions(credentialType, new RequestFinishedInterface() {
            @Override
            public void onSuccess() {
                loginModel.getAliasAvailableCredentials(false, null, aliasAvailableCredentialsInput);
            }

            @Override
            public void onError(String message, ErrorObj error) {
                error = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                returnError(message, error);
            }
        });
    }

    /**
     * Stores a copy of all configuration items in the session. The display-cart flag is set as
     * soon as one item allows the cart and is never cleared here. The other listener callbacks do
     * nothing.
     */
    private void getAllTransactionConfiguration(TransactionConfigurationInput transactionConfigurationInput, RequestFinishedInterface requestFinishedInterface) {
        TransactionConfigurationModel transactionConfigurationModel = new TransactionConfigurationModel(new TransactionConfigurationModel.TransactionConfigurationListener() {
            @Override
            public void onTransactionConfigurationSuccess(Response<ResponseAllTransactionConfiguration> response) {
                if (response != null && response.body() != null) {
                    SessionInformation.getSingleton().setTransactionConfigurationItems(new ArrayList<>(response.body().getResult().getItems()));
                    for (TransactionConfigurationItem item : response.body().getResult().getItems()) {
                        // getAllowToCart() may be null, so it is null-checked before unboxing.
                        if (item.getAllowToCart() != null && item.getAllowToCart()) {
                            SessionInformation.getSingleton().setShouldDisplayCart(true);
                            break;
                        }
                    }
                    // Recorded after the session update, which also merges this response's error,
                    // status and headers into the output.
                    setBaseOutputParameters(response.body());
                }
                requestFinishedInterface.onSuccess();
            }

            @Override
            public void onTransactionConfigurationFailed(String message, ErrorObj error) {
                requestFinishedInterface.onError(message, error);
            }

            @Override
            public void onTransactionConfigurationSuccess(int operationId) {

            }

            public void onTransactionIdAvailable() {

            }

            public void onTransactionIdNotAvailable() {

            }
        });
        transactionConfigurationModel.requestTransactionConfiguration(false, null, transactionConfigurationInput);
    }

    /**
     * With no pending tasks it returns the generic error. Otherwise the helper names the screen
     * that follows the given one. Registration may send an OTP first, and profile selection either
     * selects a lone profile and goes to the dashboard, or lists the profiles for the user to
     * pick.
     */
    public void checkAndReturnNextStepAfterAuthentication(LoginAuthenticationInput input, LoginWorkflowScreenType loginWorkflowScreenType){
        PendingTasks pendingTasks = LoginWorkflowHelper.getLoginPendingTasks();
        if (pendingTasks != null) {
            switch (LoginWorkflowHelper.getNextStepOfAuthentication(loginWorkflowScreenType)) {
                case REGISTRATION:
                    checkRegistration();
                    break;
                case SECURITY_QUESTIONS:
                    returnSuccess(null, LoginWorkflowScreenType.SECURITY_QUESTIONS);
                    break;
                case CONSENTS:
                    returnSuccess(null, LoginWorkflowScreenType.CONSENTS);
                    break;
                case SELECT_PROFILE:
                    // With one profile the selection is made here, so the user skips the profile
                    // screen and the dashboard body is returned.
                    if (LoginWorkflowHelper.isSingleProfile()){
                        doSelectProfile(new SelectProfileInput(componentTag, extendedProperties, customHeaders,
                                LoginWorkflowHelper.getSingleProfileData()), new RequestFinishedInterface() {
                            @Override
                            public void onSuccess() {
                                Gson gson = new Gson();
                                String body = gson.toJson(loginDashboardOutput);
                                returnSuccess(body, LoginWorkflowScreenType.DASHBOARD);
                            }

                            @Override
                            public void onError(String message, ErrorObj error) {
                                returnError(message, error);
                            }
                        });
                    }else{
                        // With several profiles, the helper's profile data is wrapped and
                        // serialized for the SELECT_PROFILE screen.
                        ArrayList accounts = (ArrayList) LoginWorkflowHelper.getMultiProfileData();
                        LoginSelectProfileOutput loginSelectProfileOutput = new LoginSelectProfileOutput(accounts);
                        Gson gson = new Gson();
                        String body = gson.toJson(loginSelectProfileOutput);
                        returnSuccess(body, LoginWorkflowScreenType.SELECT_PROFILE);
                    }
                    break;
                case DASHBOARD:
                    returnSuccess(null, LoginWorkflowScreenType.DASHBOARD);
                    break;
                case ERROR:
                    returnError(null,null);
                    break;
            }
        }else{
            returnError(null,null);
        }
    }

    /**
     * Builds the registration output from the stored password of the default credential type and
     * the activation and credential-update flags. When activation is required, the registration
     * OTP is sent before the screen is shown so its delivery details are in place. No pending
     * tasks gives the generic error.
     */
    public void checkRegistration(){
        PendingTasks pendingTasks = LoginWorkflowHelper.getLoginPendingTasks();
        if (pendingTasks != null) {
            LoginRegistrationOutput loginRegistrationOutput = new LoginRegistrationOutput(LoginWorkflowHelper.getPasswordForDefaultCredentialType(credentialsRequested)
                    , pendingTasks.getRequiresActivation(), pendingTasks.getRequiresCredentialUpdate());

            if (pendingTasks.getRequiresActivation()){
                sendOtpToken(new SendOtpTokenInput(componentTag, extendedProperties, customHeaders, REGISTER_TRANSACTION_ID
                    , new HashMap<String, String>(), null), new RequestFinishedInterface() {
                    @Override
                    public void onSuccess() {
                        Gson gson = new Gson();
                        String body = gson.toJson(loginRegistrationOutput);
                        returnSuccess(body, LoginWorkflowScreenType.REGISTRATION);
                    }

                    @Override
                    public void onError(String message, ErrorObj error) {
                        returnError(message, error);
                    }
                });
            }else{
                Gson gson = new Gson();
                String body = gson.toJson(loginRegistrationOutput);
                returnSuccess(body, LoginWorkflowScreenType.REGISTRATION);
            }
        }else{
            returnError(null, null);
        }
    }

    /**
     * Only non-null errors and headers and non-empty statuses overwrite the stored values. If
     * login returned status "OK" and a later response in the same execute had an empty status, the
     * output still says "OK".
     */
    public void setBaseOutputParameters(ResponseObject responseObject){
        if (responseObject.getError() != null){
            baseError = responseObject.getError();
        }
        if (!TextUtils.isEmpty(responseObject.getStatus())){
            baseStatus = responseObject.getStatus();
        }
        if (responseObject.getHeaders() != null){
            headers = responseObject.getHeaders();
        }
    }

    /**
     * Clears only the per-execute response data. The authentication output, requested credentials
     * and last workflow output are kept for later steps.
     */
    public void cleanBaseOutputParameters(){
        baseError = null;
        baseStatus = null;
        headers = null;
        extendedProperties = null;
    }

    private void returnSuccess(String body, LoginWorkflowScreenType currentScreenType){
        // The pending fingerprint credential is dropped so a later login decides again whether one
        // needs encrypting.
        fingerprintAuthCredential = null;
        // Stored so a later resend request can tell that a step has already succeeded and can
        // return it again.
        loginWorkflowOutput = new LoginWorkflowOutput(baseError, baseStatus, extendedProperties, headers, body, currentScreenType);
        getViewState().onExecuteSuccess(loginWorkflowOutput);
    }

    final void returnError(String message, ErrorObj error){
        // A null message becomes the invalid-input text, and a null error becomes an
        // InvalidInputErrorCode error with that message. For returnError(null, null) both defaults
        // apply.
        if (message == null){
            message = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
        }
        if (error == null){
            error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,null
                    , message,null,false);
        }
        getViewState().onExecuteFailed(message, error);
    }

    /**
     * Callback used to chain the asynchronous model calls: each step's handler supplies what
     * happens next on success and how failure reaches the view.
     */
    public interface RequestFinishedInterface {
        void onSuccess();

        void onError(String message, ErrorObj error);
    }

    /**
     * Both denial callbacks become a PermissionsErrorCode error carrying the mandatory-permission
     * message. The credential type does not change what is checked: only the two location
     * permissions are listed, and both as optional.
     */
    private void checkForPermissions(CredentialType credentialType, RequestFinishedInterface requestFinishedInterface) {
        ValidatePermissions.ValidatePermissionsListener permissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                requestFinishedInterface.onSuccess();
            }

            @Override
            public void onMandatoryPermissionDenied(String mandatoryMessage, List<String> missingPermissionsLabels) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null
                        , mandatoryMessage, null, false);

                requestFinishedInterface.onError(mandatoryMessage, errorObj);
            }

            @Override
            public void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> missingPermissionsLabels) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null
                        , mandatoryMessage, null, false);

                requestFinishedInterface.onError(mandatoryMessage, errorObj);
            }
        };

        String[] optionalPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};

        getValidatePermissions().setListener(permissionsListener)
                .setOptionalPermissions(optionalPermissions)
                .checkPermissions();
    }

    public LoginWorkflowOutput getLoginWorkflowOutput() {
        return loginWorkflowOutput;
    }

    /**
     * If the model reports FINGERPRINT and validateFingerprintExistence() returns true, the
     * invalid fingerprint key is deleted and the helper's default type is used. Any other reported
     * type is used as given. The settings-map callback is ignored.
     */
    public void getDefaultBiometricLoginCredential(RequestFinishedInterface requestFinishedInterface) {
        new BiometricSettingsModel(new BiometricSettingsModel.BiometricSettingsListener() {
            @Override
            public void onGetDefaultBiometric(CredentialType credentialType) {
                if (credentialType == CredentialType.FINGERPRINT && LoginWorkflowHelper.validateFingerprintExistence()){
                    LoginWorkflowHelper.deleteInvalidFingerprintKey();
                    defaultCredentialType = LoginWorkflowHelper.getDefaultCredentialType();
                }else{
                    defaultCredentialType = credentialType;
                }
                requestFinishedInterface.onSuccess();
            }

            @Override
            public void onGetBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> biometricSettingItems) {

            }
        }).notifyDefaultBiometric();
    }

    /**
     * Encrypts the access type id, jalrotra code and device id with the fingerprint or device
     * key, and stores the result as the fingerprint credential's password. Without both config
     * values, empty data is encrypted. Returns "14" for invalid keys, "21" when there is no
     * keystore type, and null otherwise.
     */
    public ErrorObj checkAndSetAuthCredentialPasswordForFingerprintKey(){
        // Stays empty unless both config values are present. For a type id 5, a code " ab " and a
        // device id "d1", the data is "5abd1", with the type id concatenated as text and both
        // strings trimmed.
        String data = "";
        ErrorObj errorObj = null;
        if (!TextUtils.isEmpty(ConfigData.getJalrotraCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())){
            data = (fingerprintAuthCredential.getAccessCodeTypeId() + ConfigData.getJalrotraCode().trim() + ConfigData.getDeviceId().trim());
        }
        NewKeyStoreHelper newKeyStoreHelper = NewKeyStoreHelper.getInstance();
        // Invalid keys are deleted and reported as InvalidBiometricsCode, and nothing is
        // encrypted.
        if (!newKeyStoreHelper.validateKeys()){
            LoginWorkflowHelper.deleteInvalidFingerprintKey();
            errorObj = new ErrorObj(ErrorCodeConstants.InvalidBiometricsCode, null
                    , "", null, false);
        }else{
            final KeyStoreType keyStoreType = LoginWorkflowHelper.getFingerprintOrDeviceKeystoreType(newKeyStoreHelper
                    , fingerprintAuthCredential.getAccessCodeTypeId());
            // A null keystore type from the helper is reported as BiometricOutdatedKeyError.
            if (keyStoreType != null) {
                final String finalData = data;
                newKeyStoreHelper.encryptForFingerprintKeyStore(finalData, new NewKeyStoreHelper.KeyStoreHelperEncryptInterface() {
                    @Override
                    public void onEncryptSuccessResult(String encryptedMessage) {
                        // The encrypted text becomes the password of the fingerprintAuthCredential
                        // that doLogin put in the request.
                        fingerprintAuthCredential.setPassword(encryptedMessage);
                    }

                    @Override
                    public void onAuthenticateRequiredWithSuccess() {
                        // Once the user has authenticated, the encryption is retried with the same
                        // data, this listener and the same keystore type.
                        newKeyStoreHelper.encryptForFingerprintKeyStore(finalData, this, keyStoreType);
                    }
                }, keyStoreType);
            }else{
                errorObj = new ErrorObj(ErrorCodeConstants.BiometricOutdatedKeyError, null
                        , "", null, false);
            }
        }
        // Null here means only that encryption was started. The password itself is set in the
        // encrypt callback.
        return errorObj;
    }

    /**
     * Needs valid keys and an existing FINGERPRINT_OAUTH_KEY. It decrypts the stored OAuth refresh
     * token, refreshes with the fingerprint type id, saves the refreshed auth state encrypted, and
     * logs in, with the refresh callback's first value in the username slot and its token as the
     * token. Only problems found before decryption are reported at the end; later ones go through
     * the callbacks.
     */
    public void checkFingerprintForOauthKeyAndGetRefreshToken(LoginAuthenticationInput input){
        final NewKeyStoreHelper newKeyStoreHelper = NewKeyStoreHelper.getInstance();
        ErrorObj errorObj = null;
        if (!newKeyStoreHelper.validateKeys()){
            LoginWorkflowHelper.deleteInvalidFingerprintKey();
            errorObj = new ErrorObj(ErrorCodeConstants.InvalidBiometricsCode, null
                    , "", null, false);
        }else{
            KeyStoreType keyStoreType = KeyStoreType.FINGERPRINT_OAUTH_KEY;
            if (newKeyStoreHelper.checkKeyExistance(keyStoreType)) {
                newKeyStoreHelper.decryptLongData(ConfigData.getOAuthBiometricRefreshToken(), new NewKeyStoreHelper.KeyStoreHelperEncryptInterface() {
                    @Override
                    public void onEncryptSuccessResult(String encryptedMessage) {
                        // The result delivered here is the decrypted stored refresh token, which
                        // is passed to refreshToken together with the fingerprint credential's
                        // type id.
                        AuthManager.getInstance().refreshToken(CredentialType.FINGERPRINT.getTypeId(), encryptedMessage, new OAuthRequestResultListener() {
                            @Override
                            public void onSuccess(String publicKey, String token) {
                                // The refreshed auth state is encrypted and stored before the
                                // login request is made.
                                AuthManager.getInstance().getAuthState().encryptAndStoreAuthStateObject();
                                List<AuthCredential> credentials = null;
                                if (input != null){
                                    credentials = input.getAuthCredentials();
                                }else{
                                    credentials = new ArrayList<>();
                                }
                                doLogin(new LoginPresenterInput(componentTag, extendedProperties, customHeaders,
                                        publicKey, token, credentials), new RequestFinishedInterface() {
                                    @Override
                                    public void onSuccess() {
                                        checkAndReturnNextStepAfterAuthentication(input, LoginWorkflowScreenType.AUTHENTICATION);
                                    }

                                    @Override
                                    public void onError(String message, ErrorObj error) {
                                        returnError(message, error);
                                    }
                                });
                            }

                            @Override
                            public void onError(ErrorObj error, String message) {
                                returnError(message, error);
                            }
                        }, input.getExtraParameters());
                    }

                    @Override
                    public void onAuthenticateRequiredWithSuccess() {
                        // After the user authenticates, the stored refresh token is decrypted with
                        // decryptCipherForFingerprintKeyStore, using this listener and the same
                        // key type.
                        newKeyStoreHelper.decryptCipherForFingerprintKeyStore(ConfigData.getOAuthBiometricRefreshToken(), this
                                , keyStoreType);
                    }
                }, keyStoreType);
            }else{
                errorObj = new ErrorObj(ErrorCodeConstants.BiometricOutdatedKeyError, null
                        , "", null, false);
            }
        }
        // Reports only the key checks that fail before decryption starts.
        if (errorObj != null){
            returnError(errorObj.getMessage(), errorObj);
        }
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes affect what checkRegistration
     * reads.
     */
    public List<AuthCredential> getCredentialsRequested() {
        return credentialsRequested;
    }

    public HashMap<String, String> getCustomHeaders() {
        return customHeaders;
    }
}
