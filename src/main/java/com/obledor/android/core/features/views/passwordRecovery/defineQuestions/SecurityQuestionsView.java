/*
 * Lists the results a security-questions screen receives: the fetched question group or a load
 * error, and the outcome of defining questions or its error, alongside whatever BaseView adds.
 */
package com.obledor.android.core.features.views.passwordRecovery.defineQuestions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

public interface SecurityQuestionsView extends BaseView {

    void onGetRecoverQuestionsGroupSuccess(ResponseRecoverQuestionGroup response);

    void onGetRecoverQuestionsGroupFailed(String errors, ErrorObj errorObj);

    void onDefineRecoverQuestionsSuccess(Boolean response);

    void onDefineRecoverQuestionsFailed(String errors, ErrorObj errorObj);

}
