/*
 * Holds the transaction types returned by a pending-transaction-types call, plus the BaseOutput
 * error, status, extended properties and headers. It is created either from explicit values or
 * directly from a ResponseTransactionTypes.
 */
package com.obledor.android.core.model.output.operations.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.TransactionType;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class PendingTransactionTypesOutput extends BaseOutput {
    private List<TransactionType> pendingTransactionTypes;

    public PendingTransactionTypesOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<TransactionType> pendingTransactionTypes) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.pendingTransactionTypes = pendingTransactionTypes;
    }

    /**
     * All base fields go through the super constructor in one call, which leaves no place for a
     * null guard, so the response and its result must both be non-null. The type list comes from
     * getTransactionTypes() on that same result.
     */
    public PendingTransactionTypesOutput(ResponseTransactionTypes response) {
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        pendingTransactionTypes = response.getResult().getTransactionTypes();
    }

    public List<TransactionType> getPendingTransactionTypes() {
        return pendingTransactionTypes;
    }

    public void setPendingTransactionTypes(List<TransactionType> pendingTransactionTypes) {
        this.pendingTransactionTypes = pendingTransactionTypes;
    }

    @Override
    public String toString() {
        // Only the transaction-type list is printed.
        return "PendingTransactionTypesOutput{" +
                "pendingTransactionTypes=" + pendingTransactionTypes +
                '}';
    }
}
