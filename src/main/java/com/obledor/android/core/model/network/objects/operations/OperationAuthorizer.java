/*
 * Holds one authorizer entry of an operation, mapped to and from JSON by Gson through the
 * SerializedName keys. It is filled either by Gson or by one of two constructors that differ only
 * in whether reason is set. Getters and setters read and replace single fields with no checks, and
 * toString prints all of them. Compared with OperationAuthorizationDetail, it carries a customer
 * id, a name and a reason, but no master alias, adherent block or customer list.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so an entry can be stored or passed whole. With no serialVersionUID declared, the
 * runtime derives one from the class structure, so changing the fields changes that id.
 */
public class OperationAuthorizer implements Serializable {

    /**
     * Each field is a boxed or reference type, so a JSON key that is absent or null leaves the
     * field null. Callers that unbox, for example Boolean into boolean, get a NullPointerException
     * in that case.
     */
    @SerializedName("AliasTypeId")
    private Integer aliasTypeId;
    @SerializedName("AliasValue")
    private String aliasValue;
    @SerializedName("ChannelId")
    private Integer channelId;
    /**
     * Kept as the raw text from the JSON; nothing here parses or checks it as a date.
     */
    @SerializedName("CreationDate")
    private String creationDate;
    /**
     * Held as a String, unlike the Integer ids, so no numeric conversion or range check happens
     * here.
     */
    @SerializedName("CustomerId")
    private String customerId;
    @SerializedName("IsAnAuthorization")
    private Boolean isAnAuthorization;
    @SerializedName("IsAnExecutionSent")
    private Boolean isAnExecutionSent;
    @SerializedName("IsUserAdherent")
    private Boolean isUserAdherent;
    @SerializedName("Name")
    private String name;
    @SerializedName("OperationAuthorizationStatusDescription")
    private String operationAuthorizationStatusDescription;
    @SerializedName("OperationAuthorizationStatusId")
    private Integer operationAuthorizationStatusId;
    @SerializedName("ProfileValue")
    private String profileValue;
    /**
     * The only field the twelve-argument constructor leaves out. It stays null unless the second
     * constructor, Gson or setReason supplies it.
     */
    @SerializedName("Reason")
    private String reason;

    /**
     * Stores each argument reference as given, with no null checks, and leaves reason null.
     */
    public OperationAuthorizer(Integer aliasTypeId, String aliasValue, Integer channelId, String creationDate, String customerId, Boolean isAnAuthorization, Boolean isAnExecutionSent, Boolean isUserAdherent,
                               String name, String operationAuthorizationStatusDescription, Integer operationAuthorizationStatusId, String profileValue) {
        this.aliasTypeId = aliasTypeId;
        this.aliasValue = aliasValue;
        this.channelId = channelId;
        this.creationDate = creationDate;
        this.customerId = customerId;
        this.isAnAuthorization = isAnAuthorization;
        this.isAnExecutionSent = isAnExecutionSent;
        this.isUserAdherent = isUserAdherent;
        this.name = name;
        this.operationAuthorizationStatusDescription = operationAuthorizationStatusDescription;
        this.operationAuthorizationStatusId = operationAuthorizationStatusId;
        this.profileValue = profileValue;
    }

    /**
     * Repeats every assignment of the constructor above and adds reason. Any change to one
     * constructor's assignments must be repeated in the other, or the two ways of building an
     * entry will differ.
     */
    public OperationAuthorizer(Integer aliasTypeId, String aliasValue, Integer channelId, String creationDate, String customerId, Boolean isAnAuthorization, Boolean isAnExecutionSent, Boolean isUserAdherent,
                               String name, String operationAuthorizationStatusDescription, Integer operationAuthorizationStatusId, String profileValue, String reason) {
        this.aliasTypeId = aliasTypeId;
        this.aliasValue = aliasValue;
        this.channelId = channelId;
        this.creationDate = creationDate;
        this.customerId = customerId;
        this.isAnAuthorization = isAnAuthorization;
        this.isAnExecutionSent = isAnExecutionSent;
        this.isUserAdherent = isUserAdherent;
        this.name = name;
        this.operationAuthorizationStatusDescription = operationAuthorizationStatusDescription;
        this.operationAuthorizationStatusId = operationAuthorizationStatusId;
        this.profileValue = profileValue;
        this.reason = reason;
    }

    public Integer getAliasTypeId() {
        return aliasTypeId;
    }

    public String getAliasValue() {
        return aliasValue;
    }

    /**
     * Reads isAnAuthorization; the accessor names drop the "is", while the JSON key stays
     * "IsAnAuthorization".
     */
    public Boolean getAnAuthorization() {
        return isAnAuthorization;
    }

    public Boolean getAnExecutionSent() {
        return isAnExecutionSent;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getOperationAuthorizationStatusDescription() {
        return operationAuthorizationStatusDescription;
    }

    public Integer getOperationAuthorizationStatusId() {
        return operationAuthorizationStatusId;
    }

    public String getProfileValue() {
        return profileValue;
    }

    /**
     * Returns null for entries built with the first constructor or read from JSON without a
     * "Reason" key.
     */
    public String getReason() {
        return reason;
    }

    public Boolean getUserAdherent() {
        return isUserAdherent;
    }

    public void setAliasTypeId(Integer aliasTypeId) {
        this.aliasTypeId = aliasTypeId;
    }

    public void setAliasValue(String aliasValue) {
        this.aliasValue = aliasValue;
    }

    public void setAnAuthorization(Boolean anAuthorization) {
        isAnAuthorization = anAuthorization;
    }

    public void setAnExecutionSent(Boolean anExecutionSent) {
        isAnExecutionSent = anExecutionSent;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperationAuthorizationStatusDescription(String operationAuthorizationStatusDescription) {
        this.operationAuthorizationStatusDescription = operationAuthorizationStatusDescription;
    }

    public void setOperationAuthorizationStatusId(Integer operationAuthorizationStatusId) {
        this.operationAuthorizationStatusId = operationAuthorizationStatusId;
    }

    public void setProfileValue(String profileValue) {
        this.profileValue = profileValue;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUserAdherent(Boolean userAdherent) {
        isUserAdherent = userAdherent;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and flags are not. A null string
        // prints as 'null', so a missing reason ends the text with reason='null'}.
        return "OperationAuthorizer{" +
                "aliasTypeId=" + aliasTypeId +
                ", aliasValue='" + aliasValue + '\'' +
                ", channelId=" + channelId +
                ", creationDate='" + creationDate + '\'' +
                ", customerId='" + customerId + '\'' +
                ", isAnAuthorization=" + isAnAuthorization +
                ", isAnExecutionSent=" + isAnExecutionSent +
                ", isUserAdherent=" + isUserAdherent +
                ", name='" + name + '\'' +
                ", operationAuthorizationStatusDescription='" + operationAuthorizationStatusDescription + '\'' +
                ", operationAuthorizationStatusId=" + operationAuthorizationStatusId +
                ", profileValue='" + profileValue + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
