/*
 * Carries the result flag of a security-question definition call, read once from the same generic
 * response that BaseTransactionOutput takes its transaction fields from. No setter exists, so the
 * flag is fixed after construction.
 */
package com.obledor.android.core.model.output.defineSecurityQuestions;

import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public class DefineSecurityQuestionsOutput extends BaseTransactionOutput {

    private Boolean resultStatus;

    public DefineSecurityQuestionsOutput(ResponseGeneric generic) {
        super(generic);
        this.resultStatus = generic.getResult();
    }

    public Boolean getResultStatus() {
        return resultStatus;
    }

}
