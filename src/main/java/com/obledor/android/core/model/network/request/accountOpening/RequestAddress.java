/*
 * Carries a customer's postal address with the customer identity fields, a numeric process id and
 * a type string as one request body whose JSON keys come from the SerializedName annotations. The
 * constructor passes the extended properties up to RequestObject and stores every other argument
 * without checks, and the getters and setters then read or replace single fields.
 */
package com.obledor.android.core.model.network.request.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class RequestAddress extends RequestObject {

    /**
     * Gson skips static fields, so this value affects only Java serialization and never appears in
     * the JSON body.
     */
    private static final long serialVersionUID = -6711278771967755713L;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("streetAddress")
    private String streetAddress;
    @SerializedName("city")
    private String city;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("customerName")
    private String customerName;
    @SerializedName("customerIdNumber")
    private String customerIdNumber;
    /**
     * Kept as BigDecimal so the id is written as a JSON number without passing through a double.
     */
    @SerializedName("processId")
    private BigDecimal processId;
    @SerializedName("type")
    private String type;

    /**
     * Nine arguments, six of them String, bind by position only, so swapping customerId and
     * customerIdNumber at a call site still compiles.
     */
    public RequestAddress(List<ExtendedPropertie> extendedProperties, String postcode, String streetAddress, String city, String customerId, String customerName, String customerIdNumber, BigDecimal processId, String type) {
        super(extendedProperties);
        this.postcode = postcode;
        this.streetAddress = streetAddress;
        this.city = city;
        this.customerId = customerId;
        this.customerName = customerName;
        this.customerIdNumber = customerIdNumber;
        this.processId = processId;
        this.type = type;
    }

    public String getCity() {
        return city;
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

    public String getPostcode() {
        return postcode;
    }

    public BigDecimal getProcessId() {
        return processId;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getType() {
        return type;
    }

    public void setCity(String city) {
        this.city = city;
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

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setProcessId(BigDecimal processId) {
        this.processId = processId;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Each value is closed by the quote that opens the next label, and processId runs straight
        // into type, so postcode 1000, processId 3 and type home yield text such as
        // {postcode='1000'streetAddress=...'processId=3type='home'}.
        return "{" +
                "postcode='" + postcode +
                "'streetAddress='" + streetAddress +
                "'city='" + city +
                "'customerId='" + customerId +
                "'customerName='" + customerName +
                "'customerIdNumber='" + customerIdNumber +
                "'processId=" + processId +
                "type='" + type + "'" +
                '}';
    }
}
