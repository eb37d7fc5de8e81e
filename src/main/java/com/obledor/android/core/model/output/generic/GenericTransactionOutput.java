/*
 * Wraps a transaction response and keeps a boolean outcome that the caller supplies separately
 * from the response.
 */
package com.obledor.android.core.model.output.generic;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Output of a transaction call whose result is a plain boolean outcome.
 */
public class GenericTransactionOutput extends BaseTransactionOutput {
    private boolean result;

    /**
     * The whole response goes to BaseTransactionOutput, and the result is stored as given rather
     * than read from the response.
     */
    public GenericTransactionOutput(ResponseObject response, boolean result) {
        super(response);
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }

    @Override
    public String toString() {
        return "GenericTransactionOutput{" +
                "result=" + result +
                '}';
    }
}
