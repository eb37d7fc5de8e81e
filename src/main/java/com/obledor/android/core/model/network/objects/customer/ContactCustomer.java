/*
 * Holds the three identifiers of a contact's customer link. Gson reads them from JSON through the
 * SerializedName keys, and the constructor, getters and setters pass them through unchanged.
 */
package com.obledor.android.core.model.network.objects.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactCustomer implements Serializable {

    /**
     * Fixed so that serialized ContactCustomer objects remain readable after the class is rebuilt;
     * changing it breaks deserialization of earlier ones.
     */
    private static final long serialVersionUID = 4082871884441898649L;

    @SerializedName("SourceId")
    private Integer sourceId;
    @SerializedName("CustomerCompanyId")
    private Integer customerCompanyId;
    /**
     * Unlike the two Integer ids, this one is a String, so comparisons against it must use String
     * values.
     */
    @SerializedName("CustomerId")
    private String customerId;

    public ContactCustomer(Integer sourceId, Integer customerCompanyId, String customerId) {
        this.sourceId = sourceId;
        this.customerCompanyId = customerCompanyId;
        this.customerId = customerId;
    }

    public Integer getCustomerCompanyId() {
        return customerCompanyId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setCustomerCompanyId(Integer customerCompanyId) {
        this.customerCompanyId = customerCompanyId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String toString() {
        return "ContactCustomer{" +
                "sourceId=" + sourceId +
                ", customerCompanyId=" + customerCompanyId +
                ", customerId='" + customerId + '\'' +
                '}';
    }

}
