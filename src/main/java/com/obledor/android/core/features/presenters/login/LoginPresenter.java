/*
 * Runs the login screen's flows: checking input, checking permissions, building keystore-encrypted
 * passwords for biometric credentials, calling the login model and passing model callbacks on to
 * the view. Most public entry points store the request's componentTag and build a new LoginModel
 * with this presenter as all three of its listeners. They show loading only when BaseModel reports
 * no pending tasks for that tag, and start the network step inside a ValidatePermissions
 * listener's onPermissionsValid. Results come back through the listener methods this class
 * implements; these hide loading under the same pending-task check and forward to getViewState().
 * State shared across asynchronous steps lives in fields, while available credentials, profiles
 * and menus are written to the SessionInformation singleton.
 */
package com.obledor.android.core.features.presenters.login;

import android.Manifest;
import android.text.TextUtils;

import app.biometric.BiometricSettingsModel;
import app.login.LoginModel;
import transaction.workflow.TransactionWorkflow;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.biometric.settings.CheckBiometricPermissionInput;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.ResetUserInfoInput;
import com.obledor.android.core.model.input.login.TwoFactorAuthenticationInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendOtpTokenInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.github.ajalt.reprint.core.Reprint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The type parameter is the concrete login view whose methods receive every result. Implementing
 * the four listener interfaces lets LoginModel and TransactionWorkflow report back directly to
 * this instance.
 */
public class LoginPresenter<T extends LoginView> extends BasePresenter<T> implements LoginModel.LoginListener, LoginModel.AliasCredentialsListener, LoginModel.TwoFactorAuthenticationListener, TransactionWorkflow.OtpTokenListener {
    private static final String TAG = "LoginPresenter";
    /**
     * These four error keys go into ErrorObj as both the code and the message for local validation
     * failures, so the view tells the cases apart by the key string rather than by localized text.
     */
    private static final String ERROR_EMPTY_CREDENTIAL_TYPE = "errorEmptyCredentialType";
    private static final String ERROR_EMPTY_USERNAME = "errorEmptyUserName";
    private static final String ERROR_EMPTY_PASSWORD = "errorEmptyPassword";
    private static final String ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED = "errorAccessCodeTypeIDNotAuthorized";
    /**
     * The watch path builds its empty-credential-type error with the literal "INVALID_DATA", which
     * is the same value as this constant.
     */
    private static final String INVALID_DATA_ERROR_TYPE = "INVALID_DATA";

    /**
     * Each entry point overwrites this tag, so later callbacks check BaseModel.existPendingTasks
     * against the tag of the most recent request.
     */
    private Integer componentTag;
    /**
     * login, the silent modes, alias lookup and two-factor authentication each replace this model.
     * The resetUserInfo overloads build one only when none exists yet.
     */
    private LoginModel loginModel;
    /**
     * Kept so that later asynchronous steps can still send the request: the fingerprint encryption
     * callback and the watch flow after its alias lookup both call loginModel.login with it.
     */
    private LoginPresenterInput loginPresenterInput;
    /**
     * Created lazily by deleteInvalidFingerprintKey or getDefaultLoginBiometricCredential and then
     * shared, so both use the same listener from getBiometricSettingsManagerListener.
     */
    private BiometricSettingsModel biometricSettingsManagerModel;

    private String username;
    private List<AuthCredential> authCredentials;
    /**
     * Set only by the watch silent login and cleared by whichever alias-credentials callback
     * arrives first, so an ordinary alias lookup never starts a login.
     */
    private boolean isSilentLoginForWatch = false;
    /**
     * Holds the last error from the keystore checks; onLoginSuccess also reuses it for the generic
     * server error.
     */
    private ErrorObj errorObj;
    /**
     * The fingerprint credential in the current login, which receives its password later in the
     * encryption callback.
     */
    private AuthCredential fingerprintAuthCredential;
    /**
     * Set when the fingerprint key check fails, so a later encryption success does not start a
     * login that has already been reported as failed.
     */
    private boolean hasFingerprintLoginError = false;

    /**
     * When true, the permission listener in login does not call the model itself, because the
     * fingerprint encryption callback does it instead.
     */
    private boolean isFingerprintLogin = false;

    /**
     * Checks only the mandatory permissions, with no optional location permissions, and reports
     * the biometric type back through onMandatoryPermissionsSuccess. A null input is reported as a
     * permissions failure with an empty denied list.
     */
    public void checkBiometricPermission(CheckBiometricPermissionInput checkBiometricPermissionInput) {
        if (checkBiometricPermissionInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMandatoryPermissionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj, new ArrayList<>());
            return;
        }
        // Stored before the check so loading and pending-task checks in later callbacks use this
        // request's tag.
        componentTag = checkBiometricPermissionInput.getComponentTag();
        checkForPermissions(checkBiometricPermissionInput.getBiometricType());
    }

    /**
     * Sets the tag and hands off to login, which assigns the tag again together with the rest of
     * the request state.
     */
    public void doLogin(LoginPresenterInput loginPresenterInput) {
        // Update the component tag
        componentTag = loginPresenterInput.getComponentTag();
        login(loginPresenterInput);
    }


    /**
     * Scans the available credentials cached by onGetAliasAvailableCredentialsSuccess and returns
     * the first group, in list order, that contains the given access code type id. For example,
     * groups [PASSWORD] and [PASSWORD, OTP] searched for the password id return the first group.
     * It returns null when nothing is cached or nothing matches.
     */
    public GroupCredential getCorrectGroupCredential(int accessCodeTypeId) {
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailableCredentialsOutput != null) {
            for (GroupCredential groupCredential : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                for (CredentialDescription credentialDescription : groupCredential.getListCredentials()) {
                    if (credentialDescription.getAccessCodeTypeId().equals(accessCodeTypeId)) {
                        return groupCredential;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the same scan as getCorrectGroupCredential but only reports whether any group holds the
     * id, so it is false before any alias lookup has succeeded.
     */
    public boolean hasCredential(int accessCodeTypeId) {
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailableCredentialsOutput != null) {
            for (GroupCredential groupCredential : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                for (CredentialDescription credentialDescription : groupCredential.getListCredentials()) {
                    if (credentialDescription.getAccessCodeTypeId().equals(accessCodeTypeId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Validates if the credential is present in a single group
     * @param accessCodeTypeId id of the credential
     * @return true if it is single group false otherwise
     */
    public boolean hasCredentialOnSingleGroup(int accessCodeTypeId) {
        // Returns true only when some group that holds the id contains exactly one credential. For
        // groups [A, B] and [A], searching for A returns true through the second group; for [A, B]
        // alone it returns false.
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailableCredentialsOutput != null) {
            for (GroupCredential groupCredential : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                for (CredentialDescription credentialDescription : groupCredential.getListCredentials()) {
                    if (credentialDescription.getAccessCodeTypeId().equals(accessCodeTypeId)) {
                        if(groupCredential.getListCredentials().size() == 1) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Validates the request, then sends it to the model once permissions pass. Fingerprint
     * credentials take a different route: their password comes from an asynchronous keystore
     * encryption, whose callback starts the login.
     */
    private void login(LoginPresenterInput loginPresenterInput) {
        if (loginPresenterInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // These fields are read later by the permission listener and by the fingerprint encryption
        // callback, so they must be set before checkPermissions runs.
        this.componentTag = loginPresenterInput.getComponentTag();
        this.username = loginPresenterInput.getUsername();
        this.authCredentials = loginPresenterInput.getAuthCredentials();
        this.loginPresenterInput = loginPresenterInput;

        // Resets fingerprint state left from an earlier attempt; without this, an old error flag
        // could block the encryption callback of this attempt.
        isFingerprintLogin = false;
        hasFingerprintLoginError = false;
        fingerprintAuthCredential = null;

        // Create the model
        loginModel = new LoginModel(this, this, this, componentTag);

        // Show loading if no tasks are pending
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // All credential checks run only after permissions pass. The checks go in this order:
        // empty username, then each credential in list order, and the first failure ends the
        // attempt.
        ValidatePermissions.ValidatePermissionsListener mandatoryPermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                // This goes through the presenter's own onLoginFailed, so loading is hidden before
                // the view hears of the error.
                if (TextUtils.isEmpty(username)) {
                    onLoginFailed(ERROR_EMPTY_USERNAME, new ErrorObj(ERROR_EMPTY_USERNAME, null, ERROR_EMPTY_USERNAME, INVALID_DATA_ERROR_TYPE, true));
                    return;
                } else {
                    // A null or empty credential list skips the loop and goes straight to the
                    // model call below.
                    if (authCredentials != null && authCredentials.size() > 0) {
                        for (AuthCredential authCredential : authCredentials) {
                            if (authCredential.getAccessCodeTypeId() == null) {
                                onLoginFailed(ERROR_EMPTY_CREDENTIAL_TYPE, new ErrorObj(ERROR_EMPTY_CREDENTIAL_TYPE, null, ERROR_EMPTY_CREDENTIAL_TYPE, INVALID_DATA_ERROR_TYPE, true));
                                return;
                            } else if (authCredential.getAccessCodeTypeId().intValue() == CredentialType.PASSWORD.getTypeId() && TextUtils.isEmpty(authCredential.getPassword())) {
                                onLoginFailed(ERROR_EMPTY_PASSWORD, new ErrorObj(ERROR_EMPTY_PASSWORD, null, ERROR_EMPTY_PASSWORD, INVALID_DATA_ERROR_TYPE, true));
                                return;
                            } else if (authCredential.getAccessCodeTypeId() == CredentialType.DEVICE_AUTHENTICATION.getTypeId()) {
                                // Encrypts synchronously and writes the result into the
                                // credential's password before the loop moves on. An outdated-key
                                // error is sent to the view as a biometric validation failure and
                                // any other error as a login failure.
                                errorObj = checkAndSetAuthCredentialPasswordForDeviceAuthenticationKey(authCredential);
                                if (errorObj != null) {
                                    if (errorObj.getCode().equals(ErrorCodeConstants.BiometricOutdatedKeyError)) {
                                        getViewState().onBiometricValidationFailed(errorObj.getMessage(), errorObj);
                                    } else {
                                        getViewState().onLoginFailed(errorObj.getMessage(), errorObj);
                                    }

                                    return;
                                }
                            } else if (authCredential.getAccessCodeTypeId() == CredentialType.FINGERPRINT.getTypeId()) {
                                // Records the credential so the encryption callback can set its
                                // password. Unlike the other failures, a fingerprint error does
                                // not return here, so the loop still goes through the remaining
                                // credentials.
                                isFingerprintLogin = true;
                                fingerprintAuthCredential = authCredential;
                                // on success the login is started by the encryption callback
                                errorObj = checkAndSetAuthCredentialPasswordForFingerprintKey();
                                if (errorObj != null) {
                                    // Stops the pending encryption callback from starting a login
                                    // after this error has been reported.
                                    hasFingerprintLoginError = true;
                                    if (errorObj.getCode().equals(ErrorCodeConstants.BiometricOutdatedKeyError)) {
                                        getViewState().onBiometricValidationFailed(errorObj.getMessage(), errorObj);
                                    } else {
                                        getViewState().onLoginFailed(errorObj.getMessage(), errorObj);
                                    }
                                }

                            }
                        }
                    }
                    // For a fingerprint login the model call happens in the encryption callback,
                    // so calling it here as well would send two login requests.
                    if (!isFingerprintLogin) {
                        loginModel.login(null, loginPresenterInput);
                    }
                }
            }

            // A denied mandatory permission ends the flow with a PermissionsErrorCode error
            // carrying the denied list; no login request is made.
            @Override
            public void onMandatoryPermissionDenied(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().onMandatoryPermissionsFailed(mandatoryMessage, errorObj, permissionsDenied);
            }

            // Called when the user revokes a mandatory permission; the view gets the same error
            // shape through a separate method.
            @Override
            public void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().userInvalidateMandatoryPermission(mandatoryMessage, errorObj, permissionsDenied);
            }
        };

        // Location permissions are optional, so denying them does not stop the listener from
        // reaching onPermissionsValid.
        getValidatePermissions()
                .setListener(mandatoryPermissionsListener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }

    /**
     * Checks for null before touching the input, then records the tag and runs the silent login.
     */
    public void doLoginInSilentMode(LoginPresenterInput loginPresenterInput) {
        if (loginPresenterInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // Update the component tag
        componentTag = loginPresenterInput.getComponentTag();

        loginInSilentMode(loginPresenterInput);

    }

    /**
     * Silent login ignores any username in the input: it reads the configured username and writes
     * it back into the input so the request sends it.
     */
    private void loginInSilentMode(LoginPresenterInput loginPresenterInput) {
        this.username = ConfigData.getConfigUsername();
        loginPresenterInput.setUsername(this.username);

        this.componentTag = loginPresenterInput.getComponentTag();
        // This path does not store the input in the loginPresenterInput field; the listener below
        // uses the parameter directly.
        this.authCredentials = loginPresenterInput.getAuthCredentials();

        // Create the model
        loginModel = new LoginModel(this, this, this, componentTag);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ValidatePermissions.ValidatePermissionsListener mandatoryPermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                if (TextUtils.isEmpty(username)) {
                    onLoginFailed(ERROR_EMPTY_USERNAME, new ErrorObj(ERROR_EMPTY_USERNAME, null, ERROR_EMPTY_USERNAME, INVALID_DATA_ERROR_TYPE, true));
                    return;
                }
                // Runs the same empty-type and empty-password checks as login. Fingerprint
                // credentials get no special handling here.
                if (authCredentials != null && authCredentials.size() > 0) {
                    for (AuthCredential authCredential : authCredentials) {
                        if (authCredential.getAccessCodeTypeId() == null) {
                            onLoginFailed(ERROR_EMPTY_CREDENTIAL_TYPE, new ErrorObj(ERROR_EMPTY_CREDENTIAL_TYPE, null, ERROR_EMPTY_CREDENTIAL_TYPE, INVALID_DATA_ERROR_TYPE, true));
                            return;
                        }
                        if (authCredential.getAccessCodeTypeId().intValue() == CredentialType.PASSWORD.getTypeId() && TextUtils.isEmpty(authCredential.getPassword())) {
                            onLoginFailed(ERROR_EMPTY_PASSWORD, new ErrorObj(ERROR_EMPTY_PASSWORD, null, ERROR_EMPTY_PASSWORD, INVALID_DATA_ERROR_TYPE, true));
                            return;
                        }
                        if (authCredential.getAccessCodeTypeId() == CredentialType.DEVICE_AUTHENTICATION.getTypeId()) {
                            // A device-authentication key error is reported as a biometric
                            // validation failure, but the loop does not return, so the login below
                            // still runs.
                            errorObj = checkAndSetAuthCredentialPasswordForDeviceAuthenticationKey(authCredential);
                            if (errorObj != null) {
                                getViewState().onBiometricValidationFailed(errorObj.getMessage(), errorObj);
                            }
                        }
                    }
                }
                // Runs after the loop whatever credential types were present, since this path has
                // no deferred fingerprint step.
                loginModel.login(null, loginPresenterInput);
            }

            @Override
            public void onMandatoryPermissionDenied(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().onMandatoryPermissionsFailed(mandatoryMessage, errorObj, permissionsDenied);
            }

            @Override
            public void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().userInvalidateMandatoryPermission(mandatoryMessage, errorObj, permissionsDenied);
            }
        };

        getValidatePermissions()
                .setListener(mandatoryPermissionsListener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }


    /**
     * Watch silent login that also asks for the optional location permissions.
     */
    public void doLoginInSilentModeForWatch(LoginPresenterInput input) {
        doLoginInSilentModeForWatch(input,true);
    }

    /**
     * Same watch flow, but the permission check covers only the mandatory permissions.
     */
    public void doLoginInSilentModeForWatchWithoutLocationPermissions(LoginPresenterInput input) {
        doLoginInSilentModeForWatch(input,false);
    }

    /**
     * Runs in two steps: first it fetches the available credentials for the configured username,
     * and then onGetAliasAvailableCredentialsSuccess sees isSilentLoginForWatch and finishes the
     * login with the stored input.
     */
    private void doLoginInSilentModeForWatch(LoginPresenterInput input,boolean checkForOptionalPermissions) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // Must be set before the alias request is sent, because the success and failure callbacks
        // read it to decide whether to continue or report a login failure.
        isSilentLoginForWatch = true;
        this.username = ConfigData.getConfigUsername();
        input.setUsername(this.username);

        // Update the component tag
        componentTag = input.getComponentTag();

        this.authCredentials = input.getAuthCredentials();

        // Stored so that doLoginInSilentModeForWatchAfterSuccessAliasCredentials can send this
        // request once the alias result arrives.
        this.loginPresenterInput = input;

        // Create the model
        loginModel = new LoginModel(this, this, this, componentTag);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ValidatePermissions.ValidatePermissionsListener mandatoryVPListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {

                // Only a non-empty configured username leads to the alias request.
                if (!TextUtils.isEmpty(username)) {
                    // Get Credential Types
                    AliasAvailableCredentialsInput inputAliasCredentials =
                            new AliasAvailableCredentialsInput(LoginPresenter.this.componentTag, null,
                                    username, input.getAliasExtendedProperties());
                    // The request uses the presenter's componentTag, set above from the input,
                    // with the alias value set to the configured username.
                    loginModel.getAliasAvailableCredentials(false, null, inputAliasCredentials);
                }
            }

            @Override
            public void onMandatoryPermissionDenied(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().onMandatoryPermissionsFailed(mandatoryMessage, errorObj, permissionsDenied);
            }

            @Override
            public void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().userInvalidateMandatoryPermission(mandatoryMessage, errorObj, permissionsDenied);
            }
        };

        ValidatePermissions.Builder validationPermissionsBuilder = getValidatePermissions()
                .setListener(mandatoryVPListener);
        // The optional location permissions are added only when the public caller asked for them.
        if(checkForOptionalPermissions) {
            validationPermissionsBuilder = validationPermissionsBuilder.setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
                
        validationPermissionsBuilder.checkPermissions();
    }

    /**
     * Sends the two-factor request without any permission check once the input is known to be
     * non-null.
     */
    public void doTwoFactorAuthentication(TwoFactorAuthenticationInput twoFactorAuthenticationInput) {

        if (twoFactorAuthenticationInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onTwoFactorAuthenticationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = twoFactorAuthenticationInput.getComponentTag();

        // Create the model
        loginModel = new LoginModel(this, this, this, componentTag);

        // Show loading if no tasks are pending
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Main execution
        loginModel.twoFactorAuthentication(false, null, twoFactorAuthenticationInput);
    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(Response<ResponseListGroupCredential> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }


        // Builds the output from the response body and its result, so both must be present.
        // Caching it in SessionInformation is what later lets getCorrectGroupCredential and the
        // hasCredential methods find the available credentials.
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = new AliasAvailableCredentialsOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult().getGroupCredentials());
        SessionInformation.getSingleton().setAliasAvailableCredentialsOutput(aliasAvailableCredentialsOutput);
        getViewState().onGetAliasAvailableCredentialsSuccess(aliasAvailableCredentialsOutput);

        // The flag is cleared before continuing, so a later alias lookup cannot trigger a second
        // watch login.
        if (isSilentLoginForWatch) {
            isSilentLoginForWatch = false;
            doLoginInSilentModeForWatchAfterSuccessAliasCredentials();
        }
    }

    /**
     * Runs after the alias lookup succeeds in the watch flow. It encrypts each credential's
     * password with the device data, or rejects the login when device authentication is not
     * available on its own in a single-credential group.
     */
    private void doLoginInSilentModeForWatchAfterSuccessAliasCredentials() {

        if (this.authCredentials != null && this.authCredentials.size() > 0) {
            for (AuthCredential authCredential : this.authCredentials) {
                if (authCredential.getAccessCodeTypeId() == null) {
                    onLoginFailed(ERROR_EMPTY_CREDENTIAL_TYPE, new ErrorObj(ERROR_EMPTY_CREDENTIAL_TYPE, null, ERROR_EMPTY_CREDENTIAL_TYPE, "INVALID_DATA", true));
                    return;
                } else if (hasCredentialOnSingleGroup(CredentialType.DEVICE_AUTHENTICATION.getTypeId())) {
                    String dataToEncrypt = "";
                    if (!TextUtils.isEmpty(ConfigData.getJalrotraCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {
                        // Same concatenation as the other paths: the type id, the trimmed jalrotra
                        // code, then the trimmed device id; if either config value is empty, the
                        // empty string is encrypted.
                        dataToEncrypt = authCredential.getAccessCodeTypeId() + ConfigData.getJalrotraCode().trim() + ConfigData.getDeviceId().trim();
                    }
                    NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
                    // The key is chosen from this credential's own type id, so a
                    // device-authentication credential uses the device key, or the authentication
                    // key when the device key is absent.
                    KeyStoreType keyStoreType = getFingerprintOrDeviceKeystoreType(keyStoreHelper, authCredential.getAccessCodeTypeId());
                    authCredential.setPassword(keyStoreHelper.encrypt(keyStoreType, dataToEncrypt));
                } else {
                    // Sent straight to the view with AccessCodeTypeIDNotAuthorizedCode; no login
                    // request is made.
                    ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.AccessCodeTypeIDNotAuthorizedCode, null, ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED, null, false);
                    getViewState().onLoginFailed(errorObj.getMessage(), errorObj);
                    return;
                }
            }
        }

        // A null or empty credential list reaches this call with no encryption step.
        loginModel.login(null, loginPresenterInput);
    }

    /**
     * Looks up which credentials the alias may use. A null input or an empty alias value fails at
     * once; otherwise the request runs after the permission check.
     */
    public void getAliasAvailableCredentials(AliasAvailableCredentialsInput aliasAvailableCredentialsInput) {
        if (aliasAvailableCredentialsInput == null || TextUtils.isEmpty(aliasAvailableCredentialsInput.getAliasValue())) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetAliasAvailableCredentialsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = aliasAvailableCredentialsInput.getComponentTag();
        // The alias value becomes the current username, which the listener checks again before
        // sending the request.
        this.username = aliasAvailableCredentialsInput.getAliasValue();
        loginModel = new LoginModel(this, this, this, componentTag);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }


        ValidatePermissions.ValidatePermissionsListener mandatoryVPListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {

                // Because isSilentLoginForWatch is not set here, the success callback caches and
                // reports the credentials but does not start a login.
                if (!TextUtils.isEmpty(username)) {
                    // Get Credential Types
                    loginModel.getAliasAvailableCredentials(false, null, aliasAvailableCredentialsInput);
                }
            }

            @Override
            public void onMandatoryPermissionDenied(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().onMandatoryPermissionsFailed(mandatoryMessage, errorObj, permissionsDenied);
            }

            @Override
            public void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().userInvalidateMandatoryPermission(mandatoryMessage, errorObj, permissionsDenied);
            }
        };

        getValidatePermissions()
                .setListener(mandatoryVPListener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }

    /**
     * Returns a new empty map on each call.
     */
    public HashMap<String, String> getHashMapForSmsTokenForTwoFactorAuthentication() {
        return new HashMap<String, String>();
    }

    /**
     * Sends an OTP through a new TransactionWorkflow that reports to this presenter as its
     * OtpTokenListener; there is no permission check on this path.
     */
    public void sendOtpToken(SendOtpTokenInput sendOtpTokenInput) {
        if (sendOtpTokenInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendOtpTokenFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = sendOtpTokenInput.getComponentTag();

        TransactionWorkflow transactionWorkflow = new TransactionWorkflow(null, this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        transactionWorkflow.sendOtpToken(false, null, sendOtpTokenInput);
    }

    /**
     * Hides loading only if no other tasks are pending for the current tag, then passes the
     * response body to the view.
     */
    @Override
    public void onSendOtpTokenSuccess(Response<ResponseSendOtpToken> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onSendOtpTokenSuccess(response.body());
    }

    @Override
    public void onSendOtpTokenFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendOtpTokenFailed(error, errorObj);
    }

    /**
     * In the watch flow the view is waiting for a login result, so an alias failure there is
     * reported as a login failure, and the flag is cleared first.
     */
    @Override
    public void onGetAliasAvailableCredentialsFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (isSilentLoginForWatch) {
            isSilentLoginForWatch = false;
            getViewState().onLoginFailed(error, errorObj);
        } else {
            getViewState().onGetAliasAvailableCredentialsFailed(error, errorObj);
        }
    }

    /**
     * Used both by the model and by the local validation checks in the login paths, so every
     * failure sent through here hides loading under the pending-task check.
     */
    @Override
    public void onLoginFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onLoginFailed(error, errorObj);
    }

    @Override
    public void onLoginSuccess(Response<ResponseLogin> response) {
        // A response counts as usable only when the body, its result and the result's pending
        // tasks are all non-null; otherwise the generic server error below is reported.
        if (response.body() != null && response.body().getResult() != null && response.body().getResult().getPendingTasks() != null) {
            // Save session data
            if (response.body().getStatus() != null && response.body().getResult() != null && response.body().getStatus().equals("Ok")) {
                // Set userProfiles
                if (response.body().getResult().getUserProfiles() != null) {
                    // The profile list is copied into a new ArrayList before being stored in the
                    // session.
                    SessionInformation.getSingleton().setUserProfiles(new ArrayList<>(response.body().getResult().getUserProfiles()));

                    // More than one profile sets the single-profile flag to false and exactly one
                    // sets it to true; an empty list leaves the previous value unchanged.
                    if (response.body().getResult().getUserProfiles().size() > 1) {
                        SessionInformation.getSingleton().setSingleProfile(false);
                    } else if (response.body().getResult().getUserProfiles().size() == 1) {
                        SessionInformation.getSingleton().setSingleProfile(true);

                    }
                }

                // Set user type data
                if(response.body().getResult().getUserType() != null){
                    if(response.body().getResult().getUserType().getCorporate() != null) {
                        // Each user-type field is stored only when present, so a missing value
                        // keeps whatever the session already held.
                        SessionInformation.getSingleton().setIsCorporate(response.body().getResult().getUserType().getCorporate());
                    }

                    if(response.body().getResult().getUserType().getAliasType() != null) {
                        SessionInformation.getSingleton().setAliasType(response.body().getResult().getUserType().getAliasType());
                    }
                }

                // Set menus
                if (response.body().getResult().getMenus() != null && response.body().getResult().getMenus().size() != 0) {
                    // Menus are replaced only when the response has at least one. The flat list is
                    // cleared so no flat list from an earlier session stays next to the new menus.
                    SessionInformation.getSingleton().setMenus(new ArrayList<>(response.body().getResult().getMenus()));
                    SessionInformation.getSingleton().setMenusFlatList(null);
                }
            }

            getViewState().onLoginSuccess(response.body());

        } else {
            // Stored in the shared errorObj field and reported with the localized generic server
            // error message.
            errorObj = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            getViewState().onLoginFailed(errorObj.getMessage(), errorObj);
        }
    }

    @Override
    public void onTwoFactorAuthenticationSuccess(Response<ResponseGeneric> response) {

        // Passes the response body to the view unchanged.
        getViewState().onTwoFactorAuthenticationSuccess(response.body());

    }

    /**
     * Hides loading only if no tasks are pending for the current tag before passing on the
     * failure.
     */
    @Override
    public void onTwoFactorAuthenticationFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onTwoFactorAuthenticationFailed(error, errorObj);

    }


    /**
     * Resets the user session data once the permissions are validated
     *
     * @param resetUserInfoInput ResetUserInfoInput object
     */
    @Deprecated
    public void resetUserInfo(ResetUserInfoInput resetUserInfoInput) {
        // Input errors here are reported through onLoginFailed. The existing model is reused, and
        // a new one is built with the single-listener constructor only when none exists.
        if (resetUserInfoInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        this.componentTag = resetUserInfoInput.getComponentTag();
        // Create the model
        if (loginModel == null) {
            loginModel = new LoginModel((LoginModel.LoginListener) this);
        }

        ValidatePermissions.ValidatePermissionsListener mandatoryPermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                // Session data is reset only after the mandatory permissions are confirmed.
                loginModel.resetSessionData();
            }

            @Override
            public void onMandatoryPermissionDenied(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().onMandatoryPermissionsFailed(mandatoryMessage, errorObj, permissionsDenied);
            }

            @Override
            public void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().userInvalidateMandatoryPermission(mandatoryMessage, errorObj, permissionsDenied);
            }
        };

        getValidatePermissions()
                .setListener(mandatoryPermissionsListener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }

    /**
     * Same flow as the deprecated overload, but takes only a BaseInput for the component tag.
     */
    public void resetUserInfo(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        this.componentTag = baseInput.getComponentTag();
        // Create the model
        if (loginModel == null) {
            // A model from an earlier login is reused if one exists, so its listeners stay as they
            // were.
            loginModel = new LoginModel((LoginModel.LoginListener) this);
        }

        ValidatePermissions.ValidatePermissionsListener mandatoryPermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                loginModel.resetSessionData();
            }

            @Override
            public void onMandatoryPermissionDenied(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().onMandatoryPermissionsFailed(mandatoryMessage, errorObj, permissionsDenied);
            }

            @Override
            public void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().userInvalidateMandatoryPermission(mandatoryMessage, errorObj, permissionsDenied);
            }
        };

        getValidatePermissions()
                .setListener(mandatoryPermissionsListener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }

    /**
     * Returns null after writing the encrypted password into the credential. It returns an
     * InvalidBiometricsCode error with an empty message when the keys fail validation, and one
     * with the generic server message when no usable key exists for the type.
     */
    private ErrorObj checkAndSetAuthCredentialPasswordForDeviceAuthenticationKey(AuthCredential authCredential) {
        // Same derivation as the fingerprint path: type id, then the trimmed jalrotra code,
        // then the trimmed device id, concatenated. The result is empty if either config value is
        // empty. This is synchronous, so the password is set before the caller continues.
        String dataToEncrypt = "";
        if (!TextUtils.isEmpty(ConfigData.getJalrotraCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {
            dataToEncrypt = authCredential.getAccessCodeTypeId() + ConfigData.getJalrotraCode().trim() + ConfigData.getDeviceId().trim();
        }
        NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
        if (keyStoreHelper.validateKeys()) {
            KeyStoreType keyStoreType = getFingerprintOrDeviceKeystoreType(keyStoreHelper, authCredential.getAccessCodeTypeId());
            if (keyStoreType != null) {
                authCredential.setPassword(keyStoreHelper.encrypt(keyStoreType, dataToEncrypt));
                return null;
            } else {
                return new ErrorObj(ErrorCodeConstants.InvalidBiometricsCode, null, CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), null, false);
            }
        } else {
            return new ErrorObj(ErrorCodeConstants.InvalidBiometricsCode, null, "", null, false);
        }
    }

    /**
     * Returns null as soon as the asynchronous encryption has started, which is what lets login
     * treat the fingerprint path as still running. Errors are returned only for key problems found
     * before encryption starts.
     */
    private ErrorObj checkAndSetAuthCredentialPasswordForFingerprintKey() {
        String dataToEncrypt = "";
        if (!TextUtils.isEmpty(ConfigData.getJalrotraCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {
            // For example, type id 7, jalrotra code "AB " and device id "d1" give "7ABd1". If
            // either config value is empty, the empty string is encrypted instead.
            dataToEncrypt = fingerprintAuthCredential.getAccessCodeTypeId() + ConfigData.getJalrotraCode().trim() + ConfigData.getDeviceId().trim();
        }
        NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
        if (keyStoreHelper.validateKeys()) {
            KeyStoreType keyStoreType = getFingerprintOrDeviceKeystoreType(keyStoreHelper, fingerprintAuthCredential.getAccessCodeTypeId());
            if (keyStoreType != null) {
                // A copy that stays unchanged, so the anonymous callback below can capture the
                // data again; dataToEncrypt itself is reassigned and cannot be captured.
                String finalDataToEncrypt = dataToEncrypt;
                keyStoreHelper.encryptForFingerprintKeyStore(dataToEncrypt, new NewKeyStoreHelper.KeyStoreHelperEncryptInterface() {
                    @Override
                    public void onEncryptSuccessResult(String encryptResult) {
                        // Sets the password on the credential stored in the field, the same object
                        // held in the request's credential list, before the model call.
                        fingerprintAuthCredential.setPassword(encryptResult);
                        // The login starts here rather than in the permission listener, unless a
                        // fingerprint error was already reported for this attempt.
                        if (!hasFingerprintLoginError) {
                            loginModel.login(null, loginPresenterInput);
                        }
                    }

                    @Override
                    public void onAuthenticateRequiredWithSuccess() {
                        // After the required user authentication succeeds, encryption is repeated
                        // with the same data, key type and this same callback, so success still
                        // leads to onEncryptSuccessResult.
                        keyStoreHelper.encryptForFingerprintKeyStore(finalDataToEncrypt, this, keyStoreType);
                    }
                }, keyStoreType);
                return null;
            } else {
                // the key is invalid, delete it
                deleteInvalidFingerprintKey();
                // When no key type can be found, the fingerprint setting is disabled and
                // BiometricOutdatedKeyError is returned, which login reports through
                // onBiometricValidationFailed.
                return new ErrorObj(ErrorCodeConstants.BiometricOutdatedKeyError, null, "", null, false);
            }
        } else {
            // the keys are invalid, delete the fingerprint key
            deleteInvalidFingerprintKey();
            // When the keystore keys fail validation, the fingerprint setting is also disabled,
            // but the error is InvalidBiometricsCode, which login reports as a login failure.
            return new ErrorObj(ErrorCodeConstants.InvalidBiometricsCode, null, "", null, false);
        }
    }

    /**
     * Disables fingerprint login through the shared biometric settings model, creating it on first
     * use.
     */
    private void deleteInvalidFingerprintKey() {
        if (biometricSettingsManagerModel == null) {
            biometricSettingsManagerModel = new BiometricSettingsModel(getBiometricSettingsManagerListener());
        }
        biometricSettingsManagerModel.disableBiometric(CredentialType.FINGERPRINT);
    }

    /**
     * Maps a fingerprint or device-authentication type id to the keystore key that exists for it.
     * For example, a fingerprint id with no FINGERPRINT_KEY but an existing AUTHENTICATION_KEY
     * gives AUTHENTICATION_KEY; if neither key exists it gives null. Any other type id also gives
     * null, because noType stays false.
     */
    private KeyStoreType getFingerprintOrDeviceKeystoreType(NewKeyStoreHelper keyStoreHelper, int accessCodeTypeId) {
        KeyStoreType keyStoreType = null;
        // falls back to the authentication key when the specific key is missing
        boolean noType = false;
        if (accessCodeTypeId == CredentialType.FINGERPRINT.getTypeId()) {
            if (keyStoreHelper.checkKeyExistance(KeyStoreType.FINGERPRINT_KEY)) {
                keyStoreType = KeyStoreType.FINGERPRINT_KEY;
            } else {
                noType = true;
            }
        }
        if (accessCodeTypeId == CredentialType.DEVICE_AUTHENTICATION.getTypeId()) {
            if (keyStoreHelper.checkKeyExistance(KeyStoreType.DEVICE_AUTHENTICATION_KEY)) {
                keyStoreType = KeyStoreType.DEVICE_AUTHENTICATION_KEY;
            } else {
                noType = true;
            }
        }
        if (noType) {
            if (keyStoreHelper.checkKeyExistance(KeyStoreType.AUTHENTICATION_KEY)) {
                keyStoreType = KeyStoreType.AUTHENTICATION_KEY;
            }
        }

        return keyStoreType;
    }

    /**
     * Records the tag and asks the biometric settings model for the default credential type, whose
     * answer arrives in the listener from getBiometricSettingsManagerListener.
     */
    public void getDefaultBiometricLoginCredential(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetDefaultBiometricLoginCredentialFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        this.componentTag = baseInput.getComponentTag();
        getDefaultLoginBiometricCredential();
    }


    private void getDefaultLoginBiometricCredential() {
        if (biometricSettingsManagerModel == null) {
            biometricSettingsManagerModel = new BiometricSettingsModel(getBiometricSettingsManagerListener());
        }

        // The result does not come back from this call; it arrives later in onGetDefaultBiometric.
        biometricSettingsManagerModel.notifyDefaultBiometric();
    }

    /**
     * True when the keystore helper's keys pass validation, the same check the login paths make
     * before encrypting.
     */
    public boolean canUseBiometrics() {
        NewKeyStoreHelper keystoreHelper = NewKeyStoreHelper.getInstance();
        return keystoreHelper.validateKeys();
    }

    /**
     * get the listener for biometric settings model
     */
    private BiometricSettingsModel.BiometricSettingsListener getBiometricSettingsManagerListener() {
        // The default is changed only for fingerprint. If the device has no fingerprint enrolled
        // or no fingerprint hardware, the fingerprint setting is disabled and PASSWORD is reported
        // instead; every other type is passed on unchanged.
        return new BiometricSettingsModel.BiometricSettingsListener() {

            @Override
            public void onGetDefaultBiometric(CredentialType credentialType) {
                if (credentialType == CredentialType.FINGERPRINT) {
                    // Both checks must pass for fingerprint to stay the default.
                    if (!(Reprint.hasFingerprintRegistered() & Reprint.isHardwarePresent())) {
                        deleteInvalidFingerprintKey();
                        getViewState().onGetDefaultBiometricLoginCredentialSuccess(CredentialType.PASSWORD);
                    } else {
                        getViewState().onGetDefaultBiometricLoginCredentialSuccess(credentialType);
                    }
                } else {
                    getViewState().onGetDefaultBiometricLoginCredentialSuccess(credentialType);
                }
            }

            @Override
            public void onGetBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap) {
            }
        };
    }

    //region private util methods

    private void checkForPermissions(CredentialType credentialType) {

        // Checks only the mandatory permissions, with no optional location permissions. On success
        // it returns the requested biometric type to the view, and on failure it sends the same
        // permission errors as the other flows.
        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {

            @Override
            public void onPermissionsValid() {
                getViewState().onMandatoryPermissionsSuccess(credentialType);
            }

            @Override
            public void onMandatoryPermissionDenied(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().onMandatoryPermissionsFailed(mandatoryMessage, errorObj, permissionsDenied);
            }

            @Override
            public void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().userInvalidateMandatoryPermission(mandatoryMessage, errorObj, permissionsDenied);
            }
        };

        getValidatePermissions()
                .setListener(validatePermissionsListener)
                .checkPermissions();
    }

    //endregion
}
