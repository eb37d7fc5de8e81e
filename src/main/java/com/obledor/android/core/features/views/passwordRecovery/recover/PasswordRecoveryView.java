/*
 * Declares the callbacks a password recovery screen receives. There is a success and failure pair
 * for each step: sending the recovery token, fetching identity keys, validating the user,
 * validating the question answers and recovering the password. Two permission callbacks follow.
 * Each failure callback takes a message string and an ErrorObj, and the permission callbacks also
 * take a list of permission strings. PasswordRecoveryView$$State implements every method here by
 * queuing a one-shot command and forwarding the call.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;

import java.util.List;

public interface PasswordRecoveryView extends BaseView {
    void onGetSendRecoverTokenSuccess(ResponseOtpTokenPasswordRecovery data);

    void onGetSendRecoverTokenFailed(String message, ErrorObj errorObj);

    void onGetIdentityKeysSuccess(ResponseIdentityKeys data);

    void onGetIdentityKeysFailed(String message, ErrorObj errorObj);

    void onValidateRecoverUserSuccess(ResponseValidateRecoverUser data);

    void onValidateRecoverUserFailed(String message, ErrorObj errorObj);

    /**
     * The result arrives as a boxed Boolean, so implementations may receive null as well as true
     * or false.
     */
    void onValidateRecoverQuestionsSuccess(Boolean isValid);

    void onValidateRecoverQuestionsFailed(String message, ErrorObj errorObj);

    void onRecoverPasswordSuccess(PasswordRecoveryOutput data);

    void onRecoverPasswordFailed(String errorMessage, ErrorObj errorObj);

    /**
     * Both permission callbacks share this parameter list. Only the method called tells the two
     * cases apart.
     */
    void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> shouldShowRequestPermissionRationale);

    void userInvalidateMandatoryPermission(String message, ErrorObj errorObj, List<String> shouldShowRequestPermissionRationale);
}
