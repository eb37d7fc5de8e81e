/*
 * Identifies a process to resume by its numeric id, sent under the JSON key processId next to the
 * extended properties kept by RequestObject.
 */
package com.obledor.android.core.model.network.request.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class RequestResumeDetails extends RequestObject {

    /**
     * Java serialization version only; as a static field it is not part of the Gson output.
     */
    private static final long serialVersionUID = -6711278771967755713L;
    @SerializedName("processId")
    private BigDecimal processId;

    public RequestResumeDetails(List<ExtendedPropertie> extendedProperties, BigDecimal processId) {
        super(extendedProperties);
        this.processId = processId;
    }

    public BigDecimal getProcessId() {
        return processId;
    }

    public void setProcessId(BigDecimal processId) {
        this.processId = processId;
    }

    @Override
    public String toString() {
        // With processId 12 this returns {processId=12}.
        return "{" +
                "processId=" + processId +
                "}";
    }
}
