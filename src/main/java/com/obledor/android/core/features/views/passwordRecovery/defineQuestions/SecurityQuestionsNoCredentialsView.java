/*
 * Declares the callbacks a screen handles while defining security questions without credentials:
 * loading the question group and defining questions, each with a success path and a failure path.
 */
package com.obledor.android.core.features.views.passwordRecovery.defineQuestions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

public interface SecurityQuestionsNoCredentialsView extends BaseView {

    void onGetSecurityQuestionsGroupSuccess(ResponseRecoverQuestionGroup response);

    void onGetSecurityQuestionsGroupFailed(String errors, ErrorObj errorObj);

    void onDefineSecurityQuestionsSuccess(Boolean response);

    void onDefineSecurityQuestionsFailed(String errors, ErrorObj errorObj);

}
