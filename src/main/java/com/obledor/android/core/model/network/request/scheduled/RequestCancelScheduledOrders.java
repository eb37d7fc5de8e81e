/*
 * Request payload that names one scheduled order by its id, written by Gson under the JSON key
 * "ScheduledId", plus optional extended properties.
 */
package com.obledor.android.core.model.network.request.scheduled;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class RequestCancelScheduledOrders extends RequestObject {

    @SerializedName("ScheduledId")
    private BigDecimal scheduledId;

    public RequestCancelScheduledOrders(List<ExtendedPropertie> extendedProperties, BigDecimal scheduledId) {
        super(extendedProperties);
        this.scheduledId = scheduledId;
    }

    /**
     * With no list, this relies on RequestObject's no-argument constructor, so the extended
     * properties are whatever that constructor leaves.
     */
    public RequestCancelScheduledOrders(BigDecimal scheduledId) {
        this.scheduledId = scheduledId;
    }

    public BigDecimal getScheduledId() {
        return scheduledId;
    }

    public void setScheduledId(BigDecimal scheduledId) {
        this.scheduledId = scheduledId;
    }

    /**
     * BigDecimal.toString can use exponent form: for example, new BigDecimal("1E+3") prints
     * scheduledId=1E+3.
     */
    @Override
    public String toString() {
        return "RequestCancelScheduledOrders{" +
                "scheduledId=" + scheduledId +
                '}';
    }
}
