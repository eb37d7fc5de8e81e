/*
 * Carries a culture string and a customer number as "Culture" and "CustomerNumber" in a
 * Gson-serialized request body, beside the inherited extended properties list.
 */
package com.obledor.android.core.model.network.request.generalSettings;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestInsertCalveRen extends RequestObject {

    @SerializedName("Culture")
    private String culture;

    @SerializedName("CustomerNumber")
    private String customerNumber;

    /**
     * Takes culture first, then customerNumber; both are Strings, so swapping them at a call site
     * still compiles and sends each value under the other key.
     */
    public RequestInsertCalveRen(List<ExtendedPropertie> extendedPropertieList, final String culture, final String customerNumber) {
        super(extendedPropertieList);
        this.culture = culture;
        this.customerNumber = customerNumber;
    }

    public String getCulture() {
        return culture;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * Prints customerNumber before culture, the reverse of field and constructor order, and leaves
     * out the inherited extended properties.
     */
    @Override
    public String toString() {
        return "RequestInsertCalveRen{" +
                "customerNumber='" + customerNumber + '\'' +
                ", culture='" + culture + '\'' +
                '}';
    }
}
