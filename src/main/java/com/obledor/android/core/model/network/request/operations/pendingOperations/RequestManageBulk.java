/*
 * Carries a list of UUIDs for one bulk action on pending operations, along with an optional row
 * count and reason, and Gson serializes it to JSON under the @SerializedName keys. All three
 * constructors pass the extended properties to RequestObject and store the collection. They differ
 * only in whether they also set totalRows and reason. Any field a constructor skips stays null
 * until its setter is called.
 */
package com.obledor.android.core.model.network.request.operations.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.UUID;

public class RequestManageBulk extends RequestObject {

    /**
     * Gson writes each UUID as its standard hyphenated string; the list is stored by reference,
     * not copied.
     */
    @SerializedName("Collection")
    private List<UUID> collection;
    @SerializedName("TotalRows")
    private Integer totalRows;
    @SerializedName("Reason")
    private String reason;

    /**
     * Leaves totalRows and reason null; with Gson defaults both keys are then left out of the
     * JSON.
     */
    public RequestManageBulk(List<ExtendedPropertie> extendedProperties,
                             List<UUID> collection) {
        super(extendedProperties);
        this.collection = collection;
    }

    public RequestManageBulk(List<ExtendedPropertie> extendedProperties,
                             List<UUID> collection,
                             Integer totalRows,
                             String reason) {
        super(extendedProperties);
        this.collection = collection;
        this.totalRows = totalRows;
        this.reason = reason;
    }

    /**
     * Only the reason is set here, so totalRows stays null unless setTotalRows is called later.
     */
    public RequestManageBulk(List<ExtendedPropertie> extendedProperties,
                             List<UUID> collection,
                             String reason) {
        super(extendedProperties);
        this.collection = collection;
        this.reason = reason;
    }

    public List<UUID> getCollection() {
        return collection;
    }

    public String getReason() {
        return reason;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setCollection(List<UUID> collection) {
        this.collection = collection;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    @Override
    public String toString() {
        return "RequestManageBulk{" +
                "collection=" + collection +
                ", totalRows=" + totalRows +
                ", reason='" + reason + '\'' +
                '}';
    }
}
