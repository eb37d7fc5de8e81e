/*
 * Requests one page of the operations related to a given operation id, with page size and page
 * number sent under PascalCase keys. Its single constructor forwards extended properties to
 * RequestObject.
 */
package com.obledor.android.core.model.network.request.operations;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestRelatedOperations extends RequestObject {


    @SerializedName("OperationId")
    private String operationId;
    /**
     * Both paging values are boxed Integers, so either may be left null. No bounds on the page
     * size or page number are checked here.
     */
    @SerializedName("PageSize")
    private Integer pageSize;
    @SerializedName("PageNumber")
    private Integer pageNumber;

    public RequestRelatedOperations(List<ExtendedPropertie> extendedProperties, String operationId, Integer pageSize, Integer pageNumber) {
        super(extendedProperties);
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

    @Override
    public String toString() {
        // Fields print in declaration order, for example operationId='42', pageSize=20,
        // pageNumber=1.
        return "RequestRelatedOperations{" +
                "operationId='" + operationId + '\'' +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                '}';
    }
}
