/*
 * Holds one authorization record of an operation as JSON data for Gson, which matches each field
 * to the key in its SerializedName annotation rather than to its Java name. Data comes in either
 * through the all-arguments constructor or through Gson filling the fields directly. It goes out
 * through the getters and toString, and the setters replace single values afterwards. Two alias
 * pairs, a channel, a profile, status flags and codes, an adherent block and a customer list sit
 * side by side, and no method checks or links them.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.obledor.android.core.model.network.objects.customer.ContactCustomer;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a whole record can be stored or passed as one object. Java
 * serialization succeeds only if the Adherent object and the list elements it holds are
 * serializable too.
 */
public class OperationAuthorizationDetail implements Serializable {

    /**
     * A fixed value, so serialized copies still read back after compatible field changes. Changing
     * it makes copies written earlier unreadable.
     */
    private static final long serialVersionUID = -3249513032490950659L;
    /**
     * Each field is a boxed or reference type, so an absent or null JSON key leaves it null.
     * Unboxing such a value, for example Integer into int, throws a NullPointerException.
     */
    @SerializedName("AliasValue")
    private String aliasValue;
    @SerializedName("AliasTypeId")
    private Integer aliasTypeId;
    @SerializedName("MasterAliasValue")
    private String masterAliasValue;
    @SerializedName("MasterAliasTypeId")
    private Integer masterAliasTypeId;
    @SerializedName("ChannelId")
    private Integer channelId;
    @SerializedName("ProfileValue")
    private String profileValue;
    @SerializedName("IsAnAuthorization")
    private Boolean isAnAuthorization;
    @SerializedName("IsAnExecutionSent")
    private Boolean isAnExecutionSent;
    @SerializedName("OperationAuthorizationStatusId")
    private Integer operationAuthorizationStatusId;
    @SerializedName("OperationAuthorizationStatusDescription")
    private String operationAuthorizationStatusDescription;
    /**
     * Kept as the raw string from the JSON, with no parsing or format check here.
     */
    @SerializedName("CreationDate")
    private String creationDate;
    @SerializedName("IsUserAdherent")
    private Boolean isUserAdherent;
    @SerializedName("AdherentInfo")
    private Adherent adherentInfo;

    /**
     * A missing "Customers" key leaves this null, not an empty list.
     */
    @SerializedName("Customers")
    private List<ContactCustomer> customers;

    /**
     * Stores every argument as given, with no null checks. The customers list kept is the caller's
     * own list object, so later changes to it show in this record.
     */
    public OperationAuthorizationDetail(String aliasValue, Integer aliasTypeId, String masterAliasValue, Integer masterAliasTypeId, Integer channelId, String profileValue, Boolean isAnAuthorization, Boolean isAnExecutionSent, Integer operationAuthorizationStatusId, String operationAuthorizationStatusDescription, String creationDate, Boolean isUserAdherent, Adherent adherentInfo, List<ContactCustomer> customers) {
        this.aliasValue = aliasValue;
        this.aliasTypeId = aliasTypeId;
        this.masterAliasValue = masterAliasValue;
        this.masterAliasTypeId = masterAliasTypeId;
        this.channelId = channelId;
        this.profileValue = profileValue;
        this.isAnAuthorization = isAnAuthorization;
        this.isAnExecutionSent = isAnExecutionSent;
        this.operationAuthorizationStatusId = operationAuthorizationStatusId;
        this.operationAuthorizationStatusDescription = operationAuthorizationStatusDescription;
        this.creationDate = creationDate;
        this.isUserAdherent = isUserAdherent;
        this.adherentInfo = adherentInfo;
        this.customers = customers;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Adherent getAdherentInfo() {
        return adherentInfo;
    }

    public Integer getAliasTypeId() {
        return aliasTypeId;
    }

    public String getAliasValue() {
        return aliasValue;
    }

    /**
     * Reads isAnAuthorization. The getter and setter names drop the "is", but this does not affect
     * the JSON key "IsAnAuthorization".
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

    /**
     * Returns the stored list itself, so edits made through it change this record.
     */
    public List<ContactCustomer> getCustomers() {
        return customers;
    }

    public Integer getMasterAliasTypeId() {
        return masterAliasTypeId;
    }

    public String getMasterAliasValue() {
        return masterAliasValue;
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

    public Boolean getUserAdherent() {
        return isUserAdherent;
    }

    public void setAdherentInfo(Adherent adherentInfo) {
        this.adherentInfo = adherentInfo;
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

    public void setCustomers(List<ContactCustomer> customers) {
        this.customers = customers;
    }

    public void setMasterAliasTypeId(Integer masterAliasTypeId) {
        this.masterAliasTypeId = masterAliasTypeId;
    }

    public void setMasterAliasValue(String masterAliasValue) {
        this.masterAliasValue = masterAliasValue;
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

    public void setUserAdherent(Boolean userAdherent) {
        isUserAdherent = userAdherent;
    }

    @Override
    public String toString() {
        // Builds one line of debug text. String fields are wrapped in single quotes and numbers
        // and flags are not, a null prints as null, and adherentInfo and the customers list print
        // through their own toString. For example, aliasValue "A1" and aliasTypeId 2 start the
        // text as OperationAuthorizationDetail{aliasValue='A1', aliasTypeId=2, and a null
        // aliasValue prints as aliasValue='null'.
        return "OperationAuthorizationDetail{" +
                "aliasValue='" + aliasValue + '\'' +
                ", aliasTypeId=" + aliasTypeId +
                ", masterAliasValue='" + masterAliasValue + '\'' +
                ", masterAliasTypeId=" + masterAliasTypeId +
                ", channelId=" + channelId +
                ", profileValue='" + profileValue + '\'' +
                ", isAnAuthorization=" + isAnAuthorization +
                ", isAnExecutionSent=" + isAnExecutionSent +
                ", operationAuthorizationStatusId=" + operationAuthorizationStatusId +
                ", operationAuthorizationStatusDescription='" + operationAuthorizationStatusDescription + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", isUserAdherent=" + isUserAdherent +
                ", adherentInfo=" + adherentInfo +
                ", customers=" + customers +
                '}';
    }
}
