/*
 * Holds one account's alert subscription as Gson maps it to and from JSON, with each
 * @SerializedName key matched to one field and the nested Subscriptions list carrying one
 * AlertNotificationSubscription per notification choice. Values enter only through the
 * all-argument constructor, the setters or Gson, and leave through the getters or toString; no
 * field is checked, converted or derived.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AlertAccountSubscription implements Serializable {

    /**
     * Boxed Integer rather than int, so a SourceId missing from the JSON stays null instead of
     * becoming 0.
     */
    @SerializedName("SourceId")
    private Integer sourceId;
    @SerializedName("CustomerNumber")
    private String customerNumber;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("ContractId")
    private String contractId;
    /**
     * Kept and returned as the raw JSON string; unlike the other alert classes there is no Date
     * getter here, so any parsing is left to the caller.
     */
    @SerializedName("DateSubscription")
    private String dateSubscription;
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("Language")
    private String language;
    /**
     * Java serialization of this object writes this list too, so the List implementation stored
     * here must itself be serializable or writing fails with NotSerializableException.
     */
    @SerializedName("Subscriptions")
    private List<AlertNotificationSubscription> subscriptions;

    /**
     * The class has no no-argument constructor, so Gson builds instances without calling this one,
     * and any key absent from the JSON leaves its field null.
     */
    public AlertAccountSubscription(Integer sourceId, String customerNumber, String accountNumber, String contractId,
                                    String dateSubscription, Boolean isActive, String language,
                                    List<AlertNotificationSubscription> subscriptions) {
        this.sourceId = sourceId;
        this.customerNumber = customerNumber;
        this.accountNumber = accountNumber;
        this.contractId = contractId;
        this.dateSubscription = dateSubscription;
        this.isActive = isActive;
        this.language = language;
        this.subscriptions = subscriptions;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Returns the boxed flag, so unboxing a missing IsActive value into a boolean throws
     * NullPointerException.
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

    public String getDateSubscription() {
        return dateSubscription;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<AlertNotificationSubscription> getSubscriptions() {
        return subscriptions;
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

    public void setDateSubscription(String dateSubscription) {
        this.dateSubscription = dateSubscription;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public void setSubscriptions(List<AlertNotificationSubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public String toString() {
        return "AlertAccountSubscription{" +
                "sourceId=" + sourceId +
                ", customerNumber='" + customerNumber + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", contractId='" + contractId + '\'' +
                ", dateSubscription='" + dateSubscription + '\'' +
                ", isActive=" + isActive +
                ", language='" + language + '\'' +
                ", subscriptions=" + subscriptions +
                '}';
    }
}
