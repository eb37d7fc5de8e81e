/*
 * Declares the callbacks a presenter uses to report the third recovery step. They cover sending
 * the recovery token, recovering the password and logging in, each with a success and a failure
 * form, plus a failure for ungranted permissions.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;

import java.util.List;

public interface PasswordRecoveryStep3View extends BaseView {
    /**
     * notGrantedPermissionsResult holds the permissions not granted; the state class passes it
     * through as given.
     */
    void onMandatoryPermissionsFailed(String errorMessage, ErrorObj error, List<String> notGrantedPermissionsResult);

    void onRecoverPasswordSuccess(PasswordRecoveryOutput passwordRecoveryOutput);

    void onRecoverPasswordFailed(String errorMessage, ErrorObj error);

    void onLoginSuccess(ResponseLogin response);

    void onLoginFailed(String errorMessage, ErrorObj error);

    void onGetSendRecoverTokenSuccess(ResponseOtpTokenPasswordRecovery responseOtpTokenPasswordRecovery);

    void onGetSendRecoverTokenFailed(String errorMessage, ErrorObj error);
}
