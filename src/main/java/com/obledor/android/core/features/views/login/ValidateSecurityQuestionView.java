/*
 * Declares the callbacks a presenter uses to report the security-question check result and
 * mandatory-permission problems to a screen, alongside the loading calls inherited from BaseView.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.List;

public interface ValidateSecurityQuestionView extends BaseView {
    void onCheckValidateSecurityQuestionSuccess(ResponseGenericConfirmation response);

    void onCheckValidateSecurityQuestionFailed(String messageToShow, ErrorObj errorObj);

    /**
     * Both permission callbacks take the same message, error object and list of permission names.
     */
    void onMandatoryPermissionsFailed(String messageToShow, ErrorObj errorObj, List<String> mandatoryPermissions);

    void userInvalidateMandatoryPermission(String messageToShow, ErrorObj errorObj, List<String> mandatoryPermissions);
}
