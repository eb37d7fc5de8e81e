/*
 * Describes the alert subscriptions of one account or contract as a request body with PascalCase
 * JSON keys: account number, contract id, an active flag, a source id and, optionally, a customer
 * number. The two constructors differ only in customerNumber, which the five-argument form leaves
 * null. Every other field is stored as given and can be replaced later through its setter.
 */
package com.obledor.android.core.model.network.request.alerts;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestAlertSubscriptions extends RequestObject {

    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("ContractId")
    private String contractId;
    /**
     * Boxed Boolean, so the flag has three states: true, false or null.
     */
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("SourceId")
    private Integer sourceId;

    /**
     * Set only by the six-argument constructor or setCustomerNumber.
     */
    @SerializedName("CustomerNumber")
    private String customerNumber;

    public RequestAlertSubscriptions(List<ExtendedPropertie> extendedProperties, String accountNumber, String contractId, Boolean isActive, Integer sourceId) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.contractId = contractId;
        this.isActive = isActive;
        this.sourceId = sourceId;
    }

    public RequestAlertSubscriptions(List<ExtendedPropertie> extendedProperties, String accountNumber, String contractId, Boolean isActive, Integer sourceId, String customerNumber) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.contractId = contractId;
        this.isActive = isActive;
        this.sourceId = sourceId;
        this.customerNumber = customerNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Named getActive and setActive rather than after the field; the JSON key stays IsActive
     * because the annotation, not the accessor or field name, fixes it.
     */
    public Boolean getActive() {
        return isActive;
    }

    public String getContractId() {
        return contractId;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String toString() {
        // customerNumber is printed without quotes, unlike accountNumber and contractId, so a null
        // customer number reads customerNumber=null.
        return "RequestAlertSubscriptions{" +
                "accountNumber='" + accountNumber + '\'' +
                ", contractId='" + contractId + '\'' +
                ", isActive=" + isActive +
                ", sourceId=" + sourceId +
                ", customerNumber=" + customerNumber +
                '}';
    }
}
