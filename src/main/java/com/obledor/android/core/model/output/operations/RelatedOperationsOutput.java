/*
 * Holds a list of related operations, a separate total row count, and the BaseOutput error,
 * status, extended properties and headers. It is built from explicit values or from a
 * ResponseGetOperations, the same response type GetPendingOperationsOutput reads.
 */
package com.obledor.android.core.model.output.operations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class RelatedOperationsOutput extends BaseOutput {

    /**
     * Taken from the response as it is and set apart from operationList, so it is never derived
     * from the list size and may differ from it.
     */
    private Integer totalRows;
    private List<Operation> operationList;

    public RelatedOperationsOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, Integer totalRows, List<Operation> operationList) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.totalRows = totalRows;
        this.operationList = operationList;
    }

    /**
     * There is no null guard: the response and its result are dereferenced inside the super call,
     * so both must be non-null. getResult() is called three times, once for extended properties,
     * once for the row count and once for the operations.
     */
    public RelatedOperationsOutput(ResponseGetOperations response) {
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        totalRows = response.getResult().getTotalRows();
        operationList = response.getResult().getOperationList();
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
        return "RelatedOperationsOutput{" +
                "totalRows=" + totalRows +
                ", operationList=" + operationList +
                '}';
    }
}
