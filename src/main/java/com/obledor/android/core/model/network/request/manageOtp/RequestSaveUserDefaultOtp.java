/*
 * Carries the id of the delivery channel to store as the user's default, sent under
 * DeliveryChannelId, with optional extended data for RequestObject.
 */
package com.obledor.android.core.model.network.request.manageOtp;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestSaveUserDefaultOtp extends RequestObject {

    /**
     * Boxed Integer, so a request can be built with no channel id.
     */
    @SerializedName("DeliveryChannelId")
    private Integer deliveryChannelId;

    /**
     * Relies on RequestObject's no-argument constructor, which runs implicitly; use the other
     * constructor to pass extended data.
     */
    public RequestSaveUserDefaultOtp(Integer deliveryChannelId) {
        this.deliveryChannelId = deliveryChannelId;
    }

    public RequestSaveUserDefaultOtp(List<ExtendedPropertie> extendedData, Integer deliveryChannelId) {
        super(extendedData);
        this.deliveryChannelId = deliveryChannelId;
    }

    public Integer getDeliveryChannelId() {
        return deliveryChannelId;
    }

    public void setDeliveryChannelId(Integer deliveryChannelId) {
        this.deliveryChannelId = deliveryChannelId;
    }

    @Override
    public String toString() {
        return "RequestSaveUserDefaultOtp{" +
                "deliveryChannelId=" + deliveryChannelId +
                '}';
    }
}
