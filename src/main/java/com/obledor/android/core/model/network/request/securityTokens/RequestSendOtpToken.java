/*
 * Bundles an operation id, a map of text values and a delivery type id; the constructor passes the
 * extended properties to the superclass and stores the rest for Gson.
 */
package com.obledor.android.core.model.network.request.securityTokens;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Request body asking to send an OTP for an operation, with the operation data shown in the message.
 */
public class RequestSendOtpToken extends RequestObject {

    @SerializedName("OperationId")
    private String operationId;

    /**
     * Gson writes the map as a JSON object with one string member per entry, so a map {a=1}
     * becomes {"a":"1"}; the map is held by reference, not copied.
     */
    @SerializedName("Metadata")
    private HashMap<String, String> metadata;

    @SerializedName("DeliveryTypeId")
    private Integer deliveryTypeId;

    public RequestSendOtpToken(List<ExtendedPropertie> extendedProperties, String operationId, HashMap<String, String> metadata, Integer deliveryTypeId) {
        super(extendedProperties);
        this.operationId = operationId;
        this.metadata = metadata;
        this.deliveryTypeId = deliveryTypeId;
    }

    @Override
    public String toString() {
        return "RequestSendOtpToken{" +
                "operationId=" + operationId +
                ", metadata=" + metadata +
                ", deliveryTypeId=" + deliveryTypeId +
                '}';
    }
}
