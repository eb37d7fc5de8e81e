/*
 * Lists what the security question screen is told. The question group fetch and the question
 * submission each end in either a success carrying an output object or a failure carrying a
 * message and an ErrorObj. The loading calls come from BaseView.
 */
package com.obledor.android.core.features.views.defineSecurityQuestions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.defineSecurityQuestions.DefineSecurityQuestionsOutput;
import com.obledor.android.core.model.output.defineSecurityQuestions.RecoverQuestionGroupOutput;

public interface DefineSecurityQuestionsView extends BaseView
{
    void onGetRecoverQuestionsGroupSuccess(RecoverQuestionGroupOutput output);

    void onGetRecoverQuestionsGroupFailed(String message, ErrorObj error);

    void onDefineRecoverQuestionsSuccess(DefineSecurityQuestionsOutput output);

    void onDefineRecoverQuestionsFailed(String message, ErrorObj error);
}
