/*
 * Extracts the question groups from a question-group recovery response and leaves the common
 * transaction fields to BaseTransactionOutput.
 */
package com.obledor.android.core.model.output.defineSecurityQuestions;

import com.obledor.android.core.model.network.objects.passwordRecovery.defineQuestions.QuestionGroup;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.List;

public class RecoverQuestionGroupOutput extends BaseTransactionOutput {

    private List<QuestionGroup> questionGroup;

    public RecoverQuestionGroupOutput(ResponseRecoverQuestionGroup response) {
        super(response);
        // When the response carries no result object, questionGroup stays null rather than empty,
        // so callers must check for null before iterating.
        if (response.getResult() != null)
            questionGroup = response.getResult().getQuestionGroup();
    }

    public List<QuestionGroup> getQuestionGroup() {
        return questionGroup;
    }
}
