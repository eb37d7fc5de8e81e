/*
 * Carries a payment type, an entity number and a product code, together with the base request's
 * extended properties, as a Gson request body. All three values are object types, so any of them
 * may be null, and the constructor stores them as given.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestPaymentEntitiesOptions extends RequestObject {

    /**
     * The keys are lowercase here, whereas RequestPaymentEntitiesProducts uses the capitalized
     * "PaymentType" and "Entity". Each class must keep its own spelling.
     */
    @SerializedName("paymentType")
    private Integer paymentType;

    @SerializedName("entity")
    private Integer entity;

    @SerializedName("productCode")
    private String productCode;

    /**
     * Extended properties come first, then the three values in field order.
     */
    public RequestPaymentEntitiesOptions(List<ExtendedPropertie> extendedProperties, Integer paymentType, Integer entity, String productCode) {
        super(extendedProperties);
        this.paymentType = paymentType;
        this.entity = entity;
        this.productCode = productCode;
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

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public String toString() {
        return "RequestPaymentEntitiesOptions{" +
                "paymentType='" + paymentType + '\'' +
                ", entity=" + entity +
                ", productCode='" + productCode + '\'' +
                '}';
    }

}
