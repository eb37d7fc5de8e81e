package com.obledor.android.core.model.output.pendingOperations;

import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of authorizing pending operations, read as a transaction output.
 */
public class ExecuteAuthorizationOutput extends BaseTransactionOutput {

    /**
     * Passes the response to BaseTransactionOutput and adds no fields of its own.
     */
    public ExecuteAuthorizationOutput(ResponseExecuteAuthorization response) {
        super(response);
    }
}
