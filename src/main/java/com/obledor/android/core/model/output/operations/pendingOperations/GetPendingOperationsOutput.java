/*
 * Carries the operations returned by a get-operations call, their total row count and the
 * BaseOutput status fields. The response constructor copies error, status, extended properties and
 * headers through inherited setters, then takes the list and the count from the nested
 * ResponseOperationsResult.
 */
package com.obledor.android.core.model.output.operations.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetPendingOperationsOutput extends BaseOutput {
    private List<Operation> operationList;
    /**
     * Copied from the result on its own rather than computed from operationList, so it may not
     * match the number of operations held.
     */
    private Integer totalRows;

    public GetPendingOperationsOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<Operation> operationList, Integer totalRows) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.operationList = operationList;
        this.totalRows = totalRows;
    }

    /**
     * A null response returns early, which leaves the list and the count null. A non-null response
     * needs a non-null result, because getResult() is called for the extended properties before
     * the local result variable is assigned. The local variable only avoids repeating the call for
     * the list and the count.
     */
    public GetPendingOperationsOutput(ResponseGetOperations response) {
        if (response == null) {
            return;
        }
        setBaseError(response.getError());
        setBaseStatus(response.getStatus());
        setExtendedProperties(response.getResult().getExtendedProperties());
        setHeaders(response.getHeaders());
        ResponseGetOperations.ResponseOperationsResult result = response.getResult();

        this.operationList = result.getOperationList();
        this.totalRows = result.getTotalRows();
    }

    public List<Operation> getOperationList() {
        return operationList;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setOperationList(List<Operation> operationList) {
        this.operationList = operationList;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    @Override
    public String toString() {
        return "GetPendingOperationsOutput{" +
                "operationList=" + operationList +
                ", totalRows=" + totalRows +
                '}';
    }
}
