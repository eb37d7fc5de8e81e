/*
 * Holds the offer, customer and chosen account name that are sent together as one request body,
 * with each field written under the JSON key given by its Gson SerializedName annotation. The
 * constructor hands the extended properties to RequestObject and stores the four strings as given,
 * and the setters replace them one at a time before the object is serialized.
 */
package com.obledor.android.core.model.network.request.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestAccountName extends RequestObject {

    @SerializedName("offerId")
    private String offerId;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("customerName")
    private String customerName;
    @SerializedName("accountName")
    private String accountName;

    /**
     * No argument is checked, so a null string stays null here and shows as the text null in
     * toString.
     */
    public RequestAccountName(List<ExtendedPropertie> extendedProperties, String offerId, String customerId, String customerName, String accountName) {
        super(extendedProperties);
        this.offerId = offerId;
        this.customerId = customerId;
        this.customerName = customerName;
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so customerName Ann with the rest null reads
        // RequestAccountName{offerId='null', customerId='null', customerName='Ann',
        // accountName='null'}.
        return "RequestAccountName{" +
                "offerId='" + offerId + '\'' +
                ", customerId='" + customerId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", accountName='" + accountName + '\'' +
                '}';
    }
}
