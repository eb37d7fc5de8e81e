/*
 * Carries a payment type and an entity number, both nullable Integer objects, with the base
 * request's extended properties for Gson to serialize as a request body.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestPaymentEntitiesProducts extends RequestObject {

    /**
     * The keys start with a capital letter, unlike the lowercase "paymentType" and "entity" in
     * RequestPaymentEntitiesOptions. Gson sends exactly these strings.
     */
    @SerializedName("PaymentType")
    private Integer paymentType;

    @SerializedName("Entity")
    private Integer entity;

    /**
     * Both values are stored as given, and null is accepted for either one.
     */
    public RequestPaymentEntitiesProducts(List<ExtendedPropertie> extendedProperties, Integer paymentType, Integer entity) {
        super(extendedProperties);
        this.paymentType = paymentType;
        this.entity = entity;
    }

    public Integer getEntity() {
        return entity;
    }

    public void setEntity(Integer entity) {
        this.entity = entity;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public String toString() {
        return "RequestPaymentEntitiesProducts{" +
                "paymentType='" + paymentType + '\'' +
                ", entity=" + entity +
                '}';
    }
}
