/*
 * Sends an operation id, and optionally a reason text, under "operationId" and "Reason" in a
 * Gson-serialized body beside the inherited extended properties.
 */
package com.obledor.android.core.model.network.request.generic;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestWithOperationId extends RequestObject {

    private static final long serialVersionUID = 2621637271709558817L;
    /**
     * The two keys differ in casing, "operationId" versus "Reason"; Gson writes each annotation
     * exactly as given, so both spellings reach the JSON unchanged.
     */
    @SerializedName("operationId")
    private String operationId;

    @SerializedName("Reason")
    private String reason;

    /**
     * Leaves reason null; with Gson's default settings the "Reason" key is then omitted from the
     * JSON.
     */
    public RequestWithOperationId(List<ExtendedPropertie> extendedPropertieList, String operationId) {
        super(extendedPropertieList);
        this.operationId = operationId;
    }

    /**
     * Same as the two-argument form, but also fills reason.
     */
    public RequestWithOperationId(List<ExtendedPropertie> extendedProperties, String operationId, String reason) {
        super(extendedProperties);
        this.operationId = operationId;
        this.reason = reason;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "RequestWithOperationId{" +
                "operationId='" + operationId + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
