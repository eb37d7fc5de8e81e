/*
 * Wraps one process id for a product process call, which Gson sends under the key ProcessId beside
 * the RequestObject fields. The constructor stores it, and the accessors read or replace it.
 */
package com.obledor.android.core.model.network.request.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestProductGeneric extends RequestObject {

    @SerializedName(value = "ProcessId")
    private Double processId;

    public RequestProductGeneric(List<ExtendedPropertie> extendedProperties, Double processId) {
        super(extendedProperties);
        this.processId = processId;
    }

    public Double getProcessId() {
        return processId;
    }

    public void setProcessId(Double processId) {
        this.processId = processId;
    }

    /**
     * A processId of 12.0 prints as RequestProductGeneric{ProcessId=12.0}, and a null one prints
     * as ProcessId=null.
     */
    @Override
    public String toString() {
        return "RequestProductGeneric{" +
                "ProcessId=" + processId +
                '}';
    }
}
