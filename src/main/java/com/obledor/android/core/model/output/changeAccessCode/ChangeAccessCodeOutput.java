/*
 * Wraps a change-access-code response, keeping the transaction data handled by
 * BaseTransactionOutput together with an operation-result flag.
 */
package com.obledor.android.core.model.output.changeAccessCode;

import com.obledor.android.core.model.network.response.changeAccessCode.ResponseChangeAccessCode;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public class ChangeAccessCodeOutput extends BaseTransactionOutput {

    private Boolean operationResult;

    public ChangeAccessCodeOutput(ResponseChangeAccessCode responseChangeAccessCode) {
        super(responseChangeAccessCode);
        // A missing result counts as failure (FALSE). A present result whose flag is null still
        // yields null.
        this.operationResult = responseChangeAccessCode.getResult() != null ? responseChangeAccessCode.getResult().getOperationResult() : Boolean.FALSE;
    }

    public Boolean getOperationResult() {
        return operationResult;
    }
}
