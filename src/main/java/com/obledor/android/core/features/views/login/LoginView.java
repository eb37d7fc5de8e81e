/*
 * Lists the callbacks the login screen receives from its presenter, grouped mostly as success and
 * failure pairs for challenge, permissions, login, one-time token, default biometric credential,
 * two-factor and alias credential steps. Failures pass a readable message with an ErrorObj, and
 * the permission failures also pass the list of permission names. LoginView$$State implements
 * every method here, and the loading toggles it forwards come from BaseView.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;

import java.util.List;

public interface LoginView extends BaseView {
    void onChallengeFailed(String errorMessage, ErrorObj errorObj);

    void onChallengeSuccess(ChallengeOutput challengeInfo);

    /**
     * The message and the list of denied permission names arrive together, so the view can explain
     * which permissions are missing.
     */
    void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> deniedPermissions);

    /**
     * Has the same parameters as onMandatoryPermissionsFailed but is a separate callback, so a
     * view can respond to the two cases differently.
     */
    void userInvalidateMandatoryPermission(String message, ErrorObj errorObj, List<String> deniedPermissions);

    void onMandatoryPermissionsSuccess(CredentialType selectedAuth);

    void onLoginSuccess(ResponseLogin responseLogin);

    void onLoginFailed(String errorMessage, ErrorObj errorObj);

    void onSendOtpTokenSuccess(ResponseSendOtpToken sendOtpTokenResponse);

    void onSendOtpTokenFailed(String errorMessage, ErrorObj errorObj);

    void onGetDefaultBiometricLoginCredentialSuccess(CredentialType credentialType);

    void onGetDefaultBiometricLoginCredentialFailed(String errorMessage, ErrorObj errorObj);

    /**
     * Has no matching success callback in this interface.
     */
    void onBiometricValidationFailed(String errorMessage, ErrorObj errorObj);

    void onTwoFactorAuthenticationSuccess(ResponseGeneric responseGeneric);

    void onTwoFactorAuthenticationFailed(String errorMessage, ErrorObj errorObj);

    void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput result);

    void onGetAliasAvailableCredentialsFailed(String errorMessage, ErrorObj errorObj);
}
