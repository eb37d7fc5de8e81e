/*
 * Requests a page of operations related to the one named by operationId, carrying pageSize and
 * pageNumber beside BaseInput's componentTag, extended properties and headers. Its single
 * constructor always takes headers, and the paging values are stored as given with no bounds
 * check.
 */
package com.obledor.android.core.model.input.operation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class RelatedOperationsInput extends BaseInput {

    private String operationId;
    private Integer pageSize;
    private Integer pageNumber;

    /**
     * pageSize comes before pageNumber here; both are Integer, so swapping them compiles silently.
     */
    public RelatedOperationsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String operationId, Integer pageSize, Integer pageNumber) {
        super(componentTag, extendedProperties, headers);
        this.operationId = operationId;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    public String getOperationId() {
        return operationId;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Covers only this class's three fields, not the BaseInput state.
     */
    @Override
    public String toString() {
        return "RelatedOperationsInput{" +
                "operationId='" + operationId + '\'' +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                '}';
    }
}
