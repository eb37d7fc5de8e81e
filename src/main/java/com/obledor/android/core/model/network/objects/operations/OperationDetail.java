/*
 * Holds one operation's details as received over the network. Gson fills each field from the JSON
 * key named in its @SerializedName, and the getters and setters below read or replace those fields
 * one at a time, with no checks or conversion. Every value is boxed or kept as a raw string, so
 * any field can be null when its key is missing, and amounts and dates arrive as text. Nested
 * objects and lists are kept as the references given, and the class is Serializable so a whole
 * instance can go through Java serialization.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.obledor.android.core.model.network.objects.customer.ContactCustomer;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OperationDetail implements Serializable {

    /**
     * Fixed version stamp for Java serialization; changing it makes instances serialized earlier
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 4718811828231974502L;

    @SerializedName("AliasValueField")
    private String aliasValue;

    @SerializedName("AliasNameField")
    private String aliasName;

    @SerializedName("AliasTypeIdField")
    private Integer aliasTypeId;

    @SerializedName("TransactionIdField")
    private Integer transactionId;

    /**
     * The amount is kept as text exactly as received; nothing in this class parses it, so its
     * number format and its pairing with transactionCurrency are left to callers.
     */
    @SerializedName("TransactionValueField")
    private String transactionValue;

    @SerializedName("TransactionCurrencyField")
    private String transactionCurrency;

    @SerializedName("AccountSourceIdField")
    private Integer accountSourceId;

    @SerializedName("AccountCompanyIdField")
    private Integer accountCompanyId;

    @SerializedName("AccountProductField")
    private String accountProduct;

    @SerializedName("AccountNumberField")
    private String accountNumber;

    @SerializedName("ShortDescriptionField")
    private String shortDescription;

    @SerializedName("ExternalIdField")
    private String externalId;

    @SerializedName("ContactIdField")
    private String contactId;

    @SerializedName("ContactDetailIdField")
    private Integer contactDetailId;

    @SerializedName("CombinationGroupField")
    private String combinationGroup;

    /**
     * Boxed Boolean rather than boolean, so a missing key leaves null; unboxing it directly, as in
     * if (detail.getAccessRestricted()), throws NullPointerException in that case.
     */
    @SerializedName("IsAccessRestrictedField")
    private Boolean isAccessRestricted;

    /**
     * Both dates stay as unparsed strings in whatever format the JSON carries.
     */
    @SerializedName("CreationDateField")
    private String creationDate;

    @SerializedName("TransactionEffectiveDateField")
    private String transactionEffectiveDate;

    @SerializedName("FileInternalPathField")
    private String fileInternalPath;

    @SerializedName("ProfileValueField")
    private String profileValue;

    @SerializedName("IsUserAdherentField")
    private Boolean isUserAdherent;

    /**
     * Deserialized from its own nested JSON object; stays null when the key is absent.
     */
    @SerializedName("AdherentInfoField")
    private Adherent adherentInfo;

    /**
     * The four lists below are null when their keys are absent and empty when the JSON holds [],
     * so callers must tell the two apart before iterating.
     */
    @SerializedName("CustomersField")
    private List<ContactCustomer> customers;

    @SerializedName("ContactDetailValuesField")
    private List<ContactDetailValue> contactDetailValues;

    @SerializedName("OperationAuthorizationsDetailField")
    private List<OperationAuthorizationDetail> operationAuthorizationDetails;

    @SerializedName("ExtendedPropertyListField")
    private List<ExtendedPropertie> extendedPropertieList;

    @SerializedName("ChannelIdField")
    private Integer channelId;

    /**
     * This key contains an underscore, OperationStatus_IdField, unlike the others, and must match
     * the JSON exactly.
     */
    @SerializedName("OperationStatus_IdField")
    private Integer operationStatusId;

    @SerializedName("OperationStatusDescriptionField")
    private String operationStatusDescription;

    /**
     * Assigns each of the 29 arguments to the field of the same name, with no null checks,
     * defaults or copies. Arguments in the wrong position still compile whenever the types match:
     * swapping aliasValue and aliasName, both String, silently stores each in the other's field.
     */
    public OperationDetail(String aliasValue, String aliasName, Integer aliasTypeId, Integer transactionId, String transactionValue, String transactionCurrency, Integer accountSourceId, Integer accountCompanyId, String accountProduct, String accountNumber, String shortDescription, String externalId, String contactId, Integer contactDetailId, String combinationGroup, Boolean isAccessRestricted, String creationDate, String transactionEffectiveDate, String fileInternalPath, String profileValue, Boolean isUserAdherent, Adherent adherentInfo, List<ContactCustomer> customers, List<ContactDetailValue> contactDetailValues, List<OperationAuthorizationDetail> operationAuthorizationDetails, List<ExtendedPropertie> extendedPropertieList, Integer channelId, Integer operationStatusId, String operationStatusDescription) {
        this.aliasValue = aliasValue;
        this.aliasName = aliasName;
        this.aliasTypeId = aliasTypeId;
        this.transactionId = transactionId;
        this.transactionValue = transactionValue;
        this.transactionCurrency = transactionCurrency;
        this.accountSourceId = accountSourceId;
        this.accountCompanyId = accountCompanyId;
        this.accountProduct = accountProduct;
        this.accountNumber = accountNumber;
        this.shortDescription = shortDescription;
        this.externalId = externalId;
        this.contactId = contactId;
        this.contactDetailId = contactDetailId;
        this.combinationGroup = combinationGroup;
        this.isAccessRestricted = isAccessRestricted;
        this.creationDate = creationDate;
        this.transactionEffectiveDate = transactionEffectiveDate;
        this.fileInternalPath = fileInternalPath;
        this.profileValue = profileValue;
        this.isUserAdherent = isUserAdherent;
        this.adherentInfo = adherentInfo;
        this.customers = customers;
        this.contactDetailValues = contactDetailValues;
        this.operationAuthorizationDetails = operationAuthorizationDetails;
        this.extendedPropertieList = extendedPropertieList;
        this.channelId = channelId;
        this.operationStatusId = operationStatusId;
        this.operationStatusDescription = operationStatusDescription;
    }



    /**
     * Exposes the serialization constant statically; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Named without the is prefix of the field it returns; the boxed value may be null.
     */
    public Boolean getAccessRestricted() {
        return isAccessRestricted;
    }

    public Integer getAccountCompanyId() {
        return accountCompanyId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountProduct() {
        return accountProduct;
    }

    public Integer getAccountSourceId() {
        return accountSourceId;
    }

    public Adherent getAdherentInfo() {
        return adherentInfo;
    }

    public String getAliasName() {
        return aliasName;
    }

    public Integer getAliasTypeId() {
        return aliasTypeId;
    }

    public String getAliasValue() {
        return aliasValue;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getCombinationGroup() {
        return combinationGroup;
    }

    public Integer getContactDetailId() {
        return contactDetailId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this object's contents; getCustomers, getExtendedPropertieList and
     * getOperationAuthorizationDetails behave the same way.
     */
    public List<ContactDetailValue> getContactDetailValues() {
        return contactDetailValues;
    }

    public String getContactId() {
        return contactId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public List<ContactCustomer> getCustomers() {
        return customers;
    }

    public List<ExtendedPropertie> getExtendedPropertieList() {
        return extendedPropertieList;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFileInternalPath() {
        return fileInternalPath;
    }

    public List<OperationAuthorizationDetail> getOperationAuthorizationDetails() {
        return operationAuthorizationDetails;
    }

    public String getOperationStatusDescription() {
        return operationStatusDescription;
    }

    public Integer getOperationStatusId() {
        return operationStatusId;
    }

    public String getProfileValue() {
        return profileValue;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public String getTransactionEffectiveDate() {
        return transactionEffectiveDate;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public String getTransactionValue() {
        return transactionValue;
    }

    /**
     * Returns the raw Boolean; null is distinct from false and appears when the value was never
     * supplied or was explicitly null.
     */
    public Boolean getUserAdherent() {
        return isUserAdherent;
    }


    /**
     * Each setter replaces one field without validation, so any of them can put a field back to
     * null.
     */
    public void setAccessRestricted(Boolean accessRestricted) {
        isAccessRestricted = accessRestricted;
    }

    public void setAccountCompanyId(Integer accountCompanyId) {
        this.accountCompanyId = accountCompanyId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountProduct(String accountProduct) {
        this.accountProduct = accountProduct;
    }

    public void setAccountSourceId(Integer accountSourceId) {
        this.accountSourceId = accountSourceId;
    }

    public void setAdherentInfo(Adherent adherentInfo) {
        this.adherentInfo = adherentInfo;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setAliasTypeId(Integer aliasTypeId) {
        this.aliasTypeId = aliasTypeId;
    }

    public void setAliasValue(String aliasValue) {
        this.aliasValue = aliasValue;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setCombinationGroup(String combinationGroup) {
        this.combinationGroup = combinationGroup;
    }

    public void setContactDetailId(Integer contactDetailId) {
        this.contactDetailId = contactDetailId;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setContactDetailValues(List<ContactDetailValue> contactDetailValues) {
        this.contactDetailValues = contactDetailValues;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCustomers(List<ContactCustomer> customers) {
        this.customers = customers;
    }

    public void setExtendedPropertieList(List<ExtendedPropertie> extendedPropertieList) {
        this.extendedPropertieList = extendedPropertieList;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFileInternalPath(String fileInternalPath) {
        this.fileInternalPath = fileInternalPath;
    }

    public void setOperationAuthorizationDetails(List<OperationAuthorizationDetail> operationAuthorizationDetails) {
        this.operationAuthorizationDetails = operationAuthorizationDetails;
    }

    public void setOperationStatusDescription(String operationStatusDescription) {
        this.operationStatusDescription = operationStatusDescription;
    }

    public void setOperationStatusId(Integer operationStatusId) {
        this.operationStatusId = operationStatusId;
    }

    public void setProfileValue(String profileValue) {
        this.profileValue = profileValue;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public void setTransactionEffectiveDate(String transactionEffectiveDate) {
        this.transactionEffectiveDate = transactionEffectiveDate;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionValue(String transactionValue) {
        this.transactionValue = transactionValue;
    }

    /**
     * The parameter drops the is prefix, so the field isUserAdherent is assigned without a this.
     * qualifier.
     */
    public void setUserAdherent(Boolean userAdherent) {
        isUserAdherent = userAdherent;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all 29 fields in declaration order, quoting strings and
        // printing null fields as null; nested objects and lists use their own toString, so the
        // output grows with the list sizes.
        return "OperationDetail{" +
                "aliasValue='" + aliasValue + '\'' +
                ", aliasName='" + aliasName + '\'' +
                ", aliasTypeId=" + aliasTypeId +
                ", transactionId=" + transactionId +
                ", transactionValue='" + transactionValue + '\'' +
                ", transactionCurrency='" + transactionCurrency + '\'' +
                ", accountSourceId=" + accountSourceId +
                ", accountCompanyId=" + accountCompanyId +
                ", accountProduct='" + accountProduct + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", externalId='" + externalId + '\'' +
                ", contactId='" + contactId + '\'' +
                ", contactDetailId=" + contactDetailId +
                ", combinationGroup='" + combinationGroup + '\'' +
                ", isAccessRestricted=" + isAccessRestricted +
                ", creationDate='" + creationDate + '\'' +
                ", transactionEffectiveDate='" + transactionEffectiveDate + '\'' +
                ", fileInternalPath='" + fileInternalPath + '\'' +
                ", profileValue='" + profileValue + '\'' +
                ", isUserAdherent=" + isUserAdherent +
                ", adherentInfo=" + adherentInfo +
                ", customers=" + customers +
                ", contactDetailValues=" + contactDetailValues +
                ", operationAuthorizationDetails=" + operationAuthorizationDetails +
                ", extendedPropertieList=" + extendedPropertieList +
                ", channelId=" + channelId +
                ", operationStatusId=" + operationStatusId +
                ", operationStatusDescription='" + operationStatusDescription + '\'' +
                '}';
    }
}
