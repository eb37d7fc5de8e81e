/*
 * Names one operation to cancel, with an optional reason, as a BaseInput request. The constructors
 * come in two forms, with or without a headers map forwarded to the parent. Each form has one
 * variant that takes a reason and one that does not; the variants without a reason leave it null.
 * The getters and setters expose both fields with no validation.
 */
package com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CancelOperationInput extends BaseInput {

    /**
     * The id is stored as given, with no check for null or empty, so an empty id reaches whatever
     * later reads getOperationId.
     */
    private String operationId;
    private String reason;

    public CancelOperationInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, String operationId) {
        super(componentTag, transactionExtendedPropList);
        this.operationId = operationId;
    }

    public CancelOperationInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, String operationId, String reason) {
        super(componentTag, transactionExtendedPropList);
        this.operationId = operationId;
        this.reason = reason;
    }

    public CancelOperationInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, HashMap<String, String> headers, String operationId) {
        super(componentTag, transactionExtendedPropList, headers);
        this.operationId = operationId;
    }

    public CancelOperationInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, HashMap<String, String> headers, String operationId, String reason) {
        super(componentTag, transactionExtendedPropList, headers);
        this.operationId = operationId;
        this.reason = reason;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getReason() {
        return reason;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // A missing reason prints as reason='null', because the null reference is concatenated
        // inside the quotes.
        return "CancelOperationInput{" +
                "operationId='" + operationId + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
