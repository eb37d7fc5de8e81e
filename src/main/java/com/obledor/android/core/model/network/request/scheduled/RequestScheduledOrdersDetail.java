/*
 * Request payload asking for the detail of one schedule, identified by a BigDecimal written under
 * the JSON key "ScheduleId".
 */
package com.obledor.android.core.model.network.request.scheduled;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class RequestScheduledOrdersDetail extends RequestObject {

    /**
     * The key is "ScheduleId", not the "ScheduledId" used by the cancel request, so the two
     * payloads carry the same id under different keys.
     */
    @SerializedName("ScheduleId")
    private BigDecimal scheduleId;

    public RequestScheduledOrdersDetail(List<ExtendedPropertie> extendedProperties, BigDecimal scheduleId) {
        super(extendedProperties);
        this.scheduleId = scheduleId;
    }

    /**
     * Same as the list constructor, but leaves the extended properties to RequestObject's
     * no-argument constructor.
     */
    public RequestScheduledOrdersDetail(BigDecimal scheduleId) {
        this.scheduleId = scheduleId;
    }

    public BigDecimal getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(BigDecimal scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    public String toString() {
        return "RequestScheduledOrdersDetail{" +
                "scheduleId=" + scheduleId +
                '}';
    }
}
