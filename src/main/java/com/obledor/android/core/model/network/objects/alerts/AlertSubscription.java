/*
 * Carries an account number, contract id and active flag together with a source, sending the
 * source as an integer SourceId in JSON while exposing it as an AlertSourceType. The constructor
 * and setSourceId convert the type to its id through getTypeId, and getSourceId converts back
 * through AlertSourceType.getAlertSourceType on every call.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlertSubscription implements Serializable {

    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("ContractId")
    private String contractId;
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("SourceId")
    private Integer sourceId;

    /**
     * sourceType must not be null, since calling getTypeId on it throws NullPointerException
     * before the object is built.
     */
    public AlertSubscription(String accountNumber, String contractId, Boolean isActive, AlertSourceType sourceType) {
        this.accountNumber = accountNumber;
        this.contractId = contractId;
        this.isActive = isActive;
        sourceId = sourceType.getTypeId();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Boolean getActive() {
        return isActive;
    }

    public String getContractId() {
        return contractId;
    }

    /**
     * Looks the type up from the stored integer each time; an instance Gson fills from JSON skips
     * the constructor, so this getter is where its SourceId is first turned into an
     * AlertSourceType.
     */
    public AlertSourceType getSourceId() {
        return AlertSourceType.getAlertSourceType(sourceId);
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

    /**
     * Same null rule as the constructor: a null argument throws NullPointerException at getTypeId.
     */
    public void setSourceId(AlertSourceType alertSourceType) {
        this.sourceId = alertSourceType.getTypeId();
    }

    @Override
    public String toString() {
        return "AlertSubscription{" +
                "accountNumber='" + accountNumber + '\'' +
                ", contractId='" + contractId + '\'' +
                ", isActive=" + isActive +
                ", sourceId=" + sourceId +
                '}';
    }
}
