/*
 * Request body carrying a customer number, account number and account name plus two flags,
 * isVisible and isDefault, with extended properties passed up to RequestObject. Gson writes all
 * five fields under lowercase keys matching the field names.
 */
package com.obledor.android.core.model.network.request.currentAccounts;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestMiteDor extends RequestObject {
    @SerializedName("customerNumber")
    private String customerNumber;
    @SerializedName("accountNumber")
    private String accountNumber;
    /**
     * Boolean wrappers rather than primitives, so each flag can be null as well as true or false.
     */
    @SerializedName("isVisible")
    private Boolean isVisible;
    @SerializedName("isDefault")
    private Boolean isDefault;
    @SerializedName("accountName")
    private String accountName;

    /**
     * Unlike the other request classes, this constructor takes the extended properties as its last
     * argument rather than its first.
     */
    public RequestMiteDor(String customerNumber, String accountNumber, Boolean isVisible, Boolean isDefault, String accountName, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.customerNumber = customerNumber;
        this.accountNumber = accountNumber;
        this.isVisible = isVisible;
        this.isDefault = isDefault;
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public Boolean getIsVisible() {
        return isVisible;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * Named setIsDefault and setIsVisible so that they pair with getIsDefault and getIsVisible.
     */
    public void setIsDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setIsVisible(Boolean visible) {
        isVisible = visible;
    }

    /**
     * Prints the five fields but not the extended properties. The flags appear without quotes, and
     * a null flag prints as null.
     */
    @Override
    public String toString() {
        return "RequestMiteDor{" +
                "customerNumber='" + customerNumber + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", isVisible=" + isVisible +
                ", isDefault=" + isDefault +
                ", accountName='" + accountName + '\'' +
                '}';
    }
}
