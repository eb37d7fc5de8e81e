/*
 * Carries a single operation id as a BaseInput request. It is built either with the component tag
 * and extended properties alone, or with a headers map also forwarded to the parent. The id can be
 * replaced later through its setter, and nothing checks it for null or empty.
 */
package com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class OperationAuthorizeDetailsInput extends BaseInput {

    private String operationId;

    public OperationAuthorizeDetailsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, String operationId) {
        super(componentTag, transactionExtendedPropList);
        this.operationId = operationId;
    }

    public OperationAuthorizeDetailsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, HashMap<String, String> headers, String operationId) {
        super(componentTag, transactionExtendedPropList, headers);
        this.operationId = operationId;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    @Override
    public String toString() {
        // Only the operation id is printed; values held by the parent are left out.
        return "OperationAuthorizeDetailsInput{" +
                "operationId='" + operationId + '\'' +
                '}';
    }
}
