/*
 * Holds a numeric payment type for Gson to write under "PaymentType", beside the extended
 * properties handed to the superclass.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for the entities of one payment type.
 */
public class RequestPaymentEntities extends RequestObject {

    /**
     * Boxed Integer: the constructor accepts null, and any int value is stored without a range
     * check.
     */
    @SerializedName("PaymentType")
    private Integer paymentType;

    public RequestPaymentEntities(List<ExtendedPropertie> extendedProperties, Integer paymentType) {
        super(extendedProperties);
        this.paymentType = paymentType;
    }

    @Override
    public String toString() {
        return "RequestPaymentEntities{" +
                "paymentType=" + paymentType +
                '}';
    }
}
