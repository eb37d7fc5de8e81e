/*
 * Wraps a list of authorizers read from the JSON key "Collection" together with the count under
 * "TotalRows", and holds both exactly as given.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OperationAuthorizationsDetail implements Serializable {

    @SerializedName("Collection")
    private List<OperationAuthorizer> authorizerList;
    /**
     * A primitive int, so a missing "TotalRows" key gives 0. It is never compared with the list
     * size, so a list of 10 entries with TotalRows 57 keeps both numbers.
     */
    @SerializedName("TotalRows")
    private int totalRows;

    public OperationAuthorizationsDetail(List<OperationAuthorizer> authorizerList, int totalRows) {
        this.authorizerList = authorizerList;
        this.totalRows = totalRows;
    }

    public List<OperationAuthorizer> getAuthorizerList() {
        return authorizerList;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setAuthorizerList(List<OperationAuthorizer> authorizerList) {
        this.authorizerList = authorizerList;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    @Override
    public String toString() {
        return "OperationAuthorizationsDetail{" +
                "authorizerList=" + authorizerList +
                ", totalRows=" + totalRows +
                '}';
    }
}
