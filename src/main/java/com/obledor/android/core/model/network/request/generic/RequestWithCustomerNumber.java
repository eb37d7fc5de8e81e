package com.obledor.android.core.model.network.request.generic;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body that names one customer by number; a null number means the logged-in customer.
 */
public class RequestWithCustomerNumber extends RequestObject {

    /**
     * Leave null to target the logged-in customer. An empty string is a different value from null.
     */
    @SerializedName("CustomerNumber")
    private String customerNumber;

    public RequestWithCustomerNumber(List<ExtendedPropertie> extendedProperties, String customerNumber) {
        super(extendedProperties);
        this.customerNumber = customerNumber;
    }

    /**
     * Only the customer number is printed; the extended properties are not.
     */
    @Override
    public String toString() {
        return "RequestWithCustomerNumber{" +
                "customerNumber=" + customerNumber +
                '}';
    }
}
