/*
 * Asks for the delivery channels of one access code type, identified by accessCodeTypeId, with
 * optional extended data handed to RequestObject.
 */
package com.obledor.android.core.model.network.request.manageOtp;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestGetAccessCodeTypeDeliveryChannels extends RequestObject {

    /**
     * Unlike the PascalCase keys of the other requests, this JSON key starts in lowercase, and the
     * server's field name must match it exactly.
     */
    @SerializedName("accessCodeTypeId")
    private Integer accessCodeTypeId;

    /**
     * Calls the no-argument RequestObject constructor implicitly, so no extended data is passed.
     */
    public RequestGetAccessCodeTypeDeliveryChannels(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public RequestGetAccessCodeTypeDeliveryChannels(List<ExtendedPropertie> extendedData, Integer accessCodeTypeId) {
        super(extendedData);
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    @Override
    public String toString() {
        return "RequestGetAccessCodeTypeDeliveryChannels{" +
                "accessCodeTypeId=" + accessCodeTypeId +
                '}';
    }
}
