/*
 * Sends a customer's country choice with the customer id, name, id number, a numeric process id
 * and a type string as one request body, with JSON keys taken from the SerializedName annotations.
 * It repeats the customer fields of the address request but carries a single country string where
 * that request has street, city and postcode. The constructor stores each argument unchecked, and
 * the setters replace them one by one.
 */
package com.obledor.android.core.model.network.request.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class RequestCountry extends RequestObject {

    @SerializedName("country")
    private String country;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("customerName")
    private String customerName;
    @SerializedName("customerIdNumber")
    private String customerIdNumber;
    /**
     * BigDecimal keeps the id exact; toString prints it through BigDecimal.toString, so a value
     * built from 1E+3 shows as 1E+3 rather than 1000.
     */
    @SerializedName("processId")
    private BigDecimal processId;
    @SerializedName("type")
    private String type;

    /**
     * Five of the six value arguments are String and bind by position only, so callers must keep
     * the country, customerId, customerName, customerIdNumber order.
     */
    public RequestCountry(List<ExtendedPropertie> extendedProperties, String country, String customerId, String customerName, String customerIdNumber, BigDecimal processId, String type) {
        super(extendedProperties);
        this.country = country;
        this.customerId = customerId;
        this.customerName = customerName;
        this.customerIdNumber = customerIdNumber;
        this.processId = processId;
        this.type = type;
    }

    public String getCountry() {
        return country;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerIdNumber() {
        return customerIdNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public BigDecimal getProcessId() {
        return processId;
    }

    public String getType() {
        return type;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerIdNumber(String customerIdNumber) {
        this.customerIdNumber = customerIdNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setProcessId(BigDecimal processId) {
        this.processId = processId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // processId is quoted like the strings, so a process id of 7 appears as processId='7'.
        return "RequestCountry{" +
                "country='" + country + '\'' +
                ", customerId='" + customerId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", customerIdNumber='" + customerIdNumber + '\'' +
                ", processId='" + processId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
