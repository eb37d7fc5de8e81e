/*
 * Declares how a check of the user's security question status ends: with a confirmation response
 * on success, or with a code and an error object on failure.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

public interface CheckUserSecurityQuestionStatusView extends BaseView {

    void onCheckUserSecurityQuestionStatusSuccess(ResponseGenericConfirmation responseGenericConfirmation);

    void onCheckUserSecurityQuestionStatusFailed(String code, ErrorObj error);
}
