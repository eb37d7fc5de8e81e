/*
 * Holds one operation record as it is exchanged in JSON. Gson's @SerializedName maps each
 * PascalCase key onto the private field beneath it, so Gson reads and writes the record through
 * those fields and not through the accessors. The constructor fills every field at once and hands
 * its first argument to the RequestObject parent; the getters and setters then read or replace one
 * field each with no checks or side effects. toString renders this class's own fields for logging.
 * The nested OperationStatusType enum turns a numeric status code into a named constant, with a
 * fixed fallback for codes it does not list.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertyList;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that represents an operation. Inherits from RequestObject
 */
public class Operation extends RequestObject {
    private static final String OPERATION_CANCELLED_BY = "OperationCancelledBy";
    /**
     * The flags from canAuthorize through isBankInternal are boxed Booleans, so each has three
     * states: true, false, or null when the JSON omits the key or sends null. Code that tests one
     * directly in an if statement unboxes it and throws NullPointerException on null, so use
     * Boolean.TRUE.equals(...) or check for null first.
     */
    @SerializedName("CanAuthorize")
    private Boolean canAuthorize;
    @SerializedName("CanAuthorizeSelf")
    private Boolean canAuthorizeSelf;
    @SerializedName("CanCancel")
    private Boolean canCancel;
    @SerializedName("CanChange")
    private Boolean canChange;
    @SerializedName("CanExecute")
    private Boolean canExecute;
    @SerializedName("CanRecall")
    private Boolean canRecall;
    @SerializedName("IsAccessRestricted")
    private Boolean isAccessRestricted;
    @SerializedName("IsAliasDestination")
    private Boolean isAliasDestination;
    @SerializedName("IsBankInternal")
    private Boolean isBankInternal;
    /**
     * Numeric identifiers in this class are boxed Integers for the same reason as the flags. An
     * absent key leaves null, not zero, and unboxing that null into an int throws.
     */
    @SerializedName("AssetImpactTypeId")
    private Integer assetImpactTypeId;
    /**
     * The four date fields are kept as the raw strings the JSON carries. Nothing in this class
     * parses or checks them, so any format, an empty string or null passes through unchanged, and
     * the caller must parse them.
     */
    @SerializedName("CreationDate")
    private String creationDate;
    @SerializedName("ExpirationDate")
    private String expirationDate;
    @SerializedName("OperationStatusUpdateDate")
    private String operationStatusUpdateDate;
    @SerializedName("UpdateDate")
    private String updateDate;
    /**
     * BigDecimal keeps the decimal digits of the JSON number exactly, with none of the rounding a
     * double would add. Compare amounts with compareTo, because equals also compares scale: new
     * BigDecimal("10.0") is not equal to new BigDecimal("10").
     */
    @SerializedName("TransactionValue")
    private BigDecimal transactionValue;
    @SerializedName("ContactId")
    private String contactId;
    @SerializedName("ContextUserId")
    private String contextUserId;
    @SerializedName("OperationId")
    private String operationId;
    @SerializedName("OriginalHierarchyUserId")
    private String originalHierarchyUserId;
    @SerializedName("OriginalUserId")
    private String originalUserId;
    @SerializedName("ExtendedPropertyId")
    private String extendedPropertyId;
    @SerializedName("OperationType")
    private Integer operationType;
    @SerializedName("TransactionId")
    private Integer transactionId;
    /**
     * The empty-list initializer only holds until the constructor runs, because the constructor
     * assigns its own argument to this field. An Operation built with a null list therefore has a
     * null list, not an empty one.
     */
    @SerializedName("ExtendedPropertyList")
    private List<ExtendedPropertyList> extendedPropertyList = new ArrayList<>();
    /**
     * A list of strings read from the "Authorizors" key. Both the getter and the setter hand over
     * the same list object, so changes made through either show up in this record.
     */
    @SerializedName("Authorizors")
    private List<String> authorizors;
    /**
     * Typed as Object, so Gson decides the runtime type from the JSON value: an object becomes a
     * map, an array becomes a list, and a number becomes a Double. Callers must check the type
     * with instanceof before they cast it.
     */
    @SerializedName("ExtensionData")
    private Object extensionData;
    @SerializedName("AccountCompanyId")
    private Integer accountCompanyId;
    @SerializedName("AccountSourceId")
    private Integer accountSourceId;
    @SerializedName("ChannelId")
    private Integer channelId;
    @SerializedName("ChannelDescription")
    private String channelDescription;
    @SerializedName("ContactDetailId")
    private Integer contactDetailId;
    /**
     * Holds the numeric status code that OperationStatusType.fromId turns into a constant. It
     * stays null when the key is absent, so check for null before passing it to fromId, which
     * takes a primitive int.
     */
    @SerializedName("OperationStatusId")
    private Integer operationStatusId;
    @SerializedName("OriginalAliasTypeId")
    private Integer originalAliasTypeId;
    @SerializedName("TransactionStatusId")
    private Integer transactionStatusId;
    @SerializedName("AccountCurrency")
    private String accountCurrency;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("AccountProduct")
    private String accountProduct;
    @SerializedName("CombinationGroup")
    private String combinationGroup;
    @SerializedName("ExternalId")
    private String externalId;
    @SerializedName("ExternalOperationDescription")
    private String externalOperationDescription;
    @SerializedName("ExternalOperationId")
    private String externalOperationId;
    @SerializedName("ExternalOperationStatus")
    private String externalOperationStatus;
    @SerializedName("ExternalOperationType")
    private String externalOperationType;
    /**
     * Kept beside operationStatusId as a separate field. No code here keeps the two consistent, so
     * a setter can change one without the other.
     */
    @SerializedName("OperationStatusDescription")
    private String operationStatusDescription;
    @SerializedName("OriginalAliasValue")
    private String originalAliasValue;
    @SerializedName("OriginalResultValue")
    private String originalResultValue;
    @SerializedName("OriginalName")
    private String originalName;
    @SerializedName("OriginalCustomerId")
    private String originalCustomerId;
    @SerializedName("RelatedAccountCurrency")
    private String relatedAccountCurrency;
    @SerializedName("ShortDescription")
    private String shortDescription;
    @SerializedName("TransactionCurrency")
    private String transactionCurrency;
    @SerializedName("TransactionDescription")
    private String transactionDescription;
    @SerializedName("OriginalAliasId")
    private String originalAliasId;
    @SerializedName("StatusIsNew")
    private Boolean statusIsNew;
    @SerializedName("BenefAccount")
    private String benefAccount;
    @SerializedName("RelationTypeId")
    private Integer relationTypeId;
    @SerializedName("RelationTypeDescription")
    private String relationTypeDescription;

    /**
     * The arguments are positional and must follow the declared order exactly. Many neighbouring
     * parameters share a type (runs of String, Integer or Boolean), so swapping two of them still
     * compiles and quietly stores a value in the wrong field. Nothing is checked or copied, and
     * every argument may be null.
     */
    public Operation(List<ExtendedPropertie> extendedProperties, Boolean canAuthorize, Boolean canAuthorizeSelf, Boolean canCancel, Boolean canChange, Boolean canExecute, Boolean canRecall,
                     Boolean isAccessRestricted, Boolean isAliasDestination, Boolean isBankInternal, Integer assetImpactTypeId, String creationDate, String expirationDate,
                     String operationStatusUpdateDate, String updateDate, BigDecimal transactionValue, String contactId, String contextUserId, String operationId,
                     String originalHierarchyUserId, String originalUserId, String extendedPropertyId, Integer operationType, Integer transactionId,
                     List<ExtendedPropertyList> extendedPropertyList, List<String> authorizors, Object extensionData, Integer accountCompanyId, Integer accountSourceId,
                     Integer channelId, String channelDescription, Integer contactDetailId, Integer operationStatusId, Integer originalAliasTypeId, Integer transactionStatusId,
                     String accountCurrency, String accountNumber, String accountProduct, String combinationGroup, String externalId, String externalOperationDescription, String externalOperationId,
                     String externalOperationStatus, String externalOperationType, String operationStatusDescription, String originalAliasValue, String originalResultValue,
                     String originalName, String originalCustomerId, String relatedAccountCurrency, String shortDescription, String transactionCurrency,
                     String transactionDescription, String originalAliasId, Boolean statusIsNew, String benefAccount, Integer relationTypeId, String relationTypeDescription) {
        // Java requires the parent constructor call to come first. The extendedProperties list
        // goes only to RequestObject; no field of this class stores it, and toString does not
        // print it.
        super(extendedProperties);
        this.canAuthorize = canAuthorize;
        this.canAuthorizeSelf = canAuthorizeSelf;
        this.canCancel = canCancel;
        this.canChange = canChange;
        this.canExecute = canExecute;
        this.canRecall = canRecall;
        this.isAccessRestricted = isAccessRestricted;
        this.isAliasDestination = isAliasDestination;
        this.isBankInternal = isBankInternal;
        this.assetImpactTypeId = assetImpactTypeId;
        this.creationDate = creationDate;
        this.expirationDate = expirationDate;
        this.operationStatusUpdateDate = operationStatusUpdateDate;
        this.updateDate = updateDate;
        this.transactionValue = transactionValue;
        this.contactId = contactId;
        this.contextUserId = contextUserId;
        this.operationId = operationId;
        this.originalHierarchyUserId = originalHierarchyUserId;
        this.originalUserId = originalUserId;
        this.extendedPropertyId = extendedPropertyId;
        this.operationType = operationType;
        this.transactionId = transactionId;
        // This assignment replaces the empty ArrayList from the field initializer, so the stored
        // list is exactly the caller's object or null.
        this.extendedPropertyList = extendedPropertyList;
        this.authorizors = authorizors;
        this.extensionData = extensionData;
        this.accountCompanyId = accountCompanyId;
        this.accountSourceId = accountSourceId;
        this.channelId = channelId;
        this.channelDescription = channelDescription;
        this.contactDetailId = contactDetailId;
        this.operationStatusId = operationStatusId;
        this.originalAliasTypeId = originalAliasTypeId;
        this.transactionStatusId = transactionStatusId;
        this.accountCurrency = accountCurrency;
        this.accountNumber = accountNumber;
        this.accountProduct = accountProduct;
        this.combinationGroup = combinationGroup;
        this.externalId = externalId;
        this.externalOperationDescription = externalOperationDescription;
        this.externalOperationId = externalOperationId;
        this.externalOperationStatus = externalOperationStatus;
        this.externalOperationType = externalOperationType;
        this.operationStatusDescription = operationStatusDescription;
        this.originalAliasValue = originalAliasValue;
        this.originalResultValue = originalResultValue;
        this.originalName = originalName;
        this.originalCustomerId = originalCustomerId;
        this.relatedAccountCurrency = relatedAccountCurrency;
        this.shortDescription = shortDescription;
        this.transactionCurrency = transactionCurrency;
        this.transactionDescription = transactionDescription;
        this.originalAliasId = originalAliasId;
        this.statusIsNew = statusIsNew;
        this.benefAccount = benefAccount;
        this.relationTypeId = relationTypeId;
        this.relationTypeDescription = relationTypeDescription;
    }

    /**
     * The getters and setters for the is-prefixed fields drop the "is" from their names
     * (getAccessRestricted, setAliasDestination, setBankInternal). Gson works through the fields
     * themselves, so these names have no effect on the JSON keys.
     */
    public Boolean getAccessRestricted() {
        return isAccessRestricted;
    }

    public Integer getAccountCompanyId() {
        return accountCompanyId;
    }

    public String getAccountCurrency() {
        return accountCurrency;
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

    public Boolean getAliasDestination() {
        return isAliasDestination;
    }

    public Integer getAssetImpactTypeId() {
        return assetImpactTypeId;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes elements changes this
     * Operation. Returns null when no list was supplied.
     */
    public List<String> getAuthorizors() {
        return authorizors;
    }

    public Boolean getBankInternal() {
        return isBankInternal;
    }

    public String getBenefAccount() {
        return benefAccount;
    }

    /**
     * Returns the boxed flag unchanged. For example, if (op.getCanAuthorize()) throws
     * NullPointerException when the key was missing from the JSON.
     */
    public Boolean getCanAuthorize() {
        return canAuthorize;
    }

    public Boolean getCanAuthorizeSelf() {
        return canAuthorizeSelf;
    }

    public Boolean getCanCancel() {
        return canCancel;
    }

    public Boolean getCanChange() {
        return canChange;
    }

    public Boolean getCanExecute() {
        return canExecute;
    }

    public Boolean getCanRecall() {
        return canRecall;
    }

    public String getChannelDescription() {
        return channelDescription;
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

    public String getContactId() {
        return contactId;
    }

    public String getContextUserId() {
        return contextUserId;
    }

    /**
     * The value is returned exactly as stored. Two date strings only compare in time order if the
     * server always uses a sortable format, and this class does not enforce any format.
     */
    public String getCreationDate() {
        return creationDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getExtendedPropertyId() {
        return extendedPropertyId;
    }

    /**
     * Returns the live list, or null if null was passed to the constructor or setter, so iterate
     * only after a null check.
     */
    public List<ExtendedPropertyList> getExtendedPropertyList() {
        return extendedPropertyList;
    }

    /**
     * The runtime type depends on the JSON that filled the field, as the field's comment explains.
     * Cast only after an instanceof check.
     */
    public Object getExtensionData() {
        return extensionData;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getExternalOperationDescription() {
        return externalOperationDescription;
    }

    public String getExternalOperationId() {
        return externalOperationId;
    }

    public String getExternalOperationStatus() {
        return externalOperationStatus;
    }

    public String getExternalOperationType() {
        return externalOperationType;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getOperationStatusDescription() {
        return operationStatusDescription;
    }

    /**
     * May be null. Unbox only after checking, for example OperationStatusType.fromId(id) where id
     * has been tested for null.
     */
    public Integer getOperationStatusId() {
        return operationStatusId;
    }

    public String getOperationStatusUpdateDate() {
        return operationStatusUpdateDate;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public String getOriginalAliasId() {
        return originalAliasId;
    }

    public Integer getOriginalAliasTypeId() {
        return originalAliasTypeId;
    }

    public String getOriginalAliasValue() {
        return originalAliasValue;
    }

    public String getOriginalCustomerId() {
        return originalCustomerId;
    }

    public String getOriginalHierarchyUserId() {
        return originalHierarchyUserId;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getOriginalResultValue() {
        return originalResultValue;
    }

    public String getOriginalUserId() {
        return originalUserId;
    }

    public String getRelatedAccountCurrency() {
        return relatedAccountCurrency;
    }

    public String getRelationTypeDescription() {
        return relationTypeDescription;
    }

    public Integer getRelationTypeId() {
        return relationTypeId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public Boolean getStatusIsNew() {
        return statusIsNew;
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public Integer getTransactionStatusId() {
        return transactionStatusId;
    }

    /**
     * Returns the stored BigDecimal instance. BigDecimal is immutable, so sharing the instance
     * cannot change this record's amount.
     */
    public BigDecimal getTransactionValue() {
        return transactionValue;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * The parameter name differs from the field name, so the assignment needs no "this." prefix.
     * setAliasDestination and setBankInternal below follow the same pattern.
     */
    public void setAccessRestricted(Boolean accessRestricted) {
        isAccessRestricted = accessRestricted;
    }

    public void setAccountCompanyId(Integer accountCompanyId) {
        this.accountCompanyId = accountCompanyId;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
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

    public void setAliasDestination(Boolean aliasDestination) {
        isAliasDestination = aliasDestination;
    }

    public void setAssetImpactTypeId(Integer assetImpactTypeId) {
        this.assetImpactTypeId = assetImpactTypeId;
    }

    /**
     * Stores the given reference without copying it. Later changes to the caller's list show
     * through getAuthorizors, and null is accepted.
     */
    public void setAuthorizors(List<String> authorizors) {
        this.authorizors = authorizors;
    }

    public void setBankInternal(Boolean bankInternal) {
        isBankInternal = bankInternal;
    }

    public void setBenefAccount(String benefAccount) {
        this.benefAccount = benefAccount;
    }

    public void setCanAuthorize(Boolean canAuthorize) {
        this.canAuthorize = canAuthorize;
    }

    public void setCanAuthorizeSelf(Boolean canAuthorizeSelf) {
        this.canAuthorizeSelf = canAuthorizeSelf;
    }

    public void setCanCancel(Boolean canCancel) {
        this.canCancel = canCancel;
    }

    public void setCanChange(Boolean canChange) {
        this.canChange = canChange;
    }

    public void setCanExecute(Boolean canExecute) {
        this.canExecute = canExecute;
    }

    public void setCanRecall(Boolean canRecall) {
        this.canRecall = canRecall;
    }

    public void setChannelDescription(String channelDescription) {
        this.channelDescription = channelDescription;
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

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContextUserId(String contextUserId) {
        this.contextUserId = contextUserId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExtendedPropertyId(String extendedPropertyId) {
        this.extendedPropertyId = extendedPropertyId;
    }

    /**
     * Accepts null and stores it as is. After that, getExtendedPropertyList returns null, not an
     * empty list.
     */
    public void setExtendedPropertyList(List<ExtendedPropertyList> extendedPropertyList) {
        this.extendedPropertyList = extendedPropertyList;
    }

    public void setExtensionData(Object extensionData) {
        this.extensionData = extensionData;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setExternalOperationDescription(String externalOperationDescription) {
        this.externalOperationDescription = externalOperationDescription;
    }

    public void setExternalOperationId(String externalOperationId) {
        this.externalOperationId = externalOperationId;
    }

    public void setExternalOperationStatus(String externalOperationStatus) {
        this.externalOperationStatus = externalOperationStatus;
    }

    public void setExternalOperationType(String externalOperationType) {
        this.externalOperationType = externalOperationType;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOperationStatusDescription(String operationStatusDescription) {
        this.operationStatusDescription = operationStatusDescription;
    }

    public void setOperationStatusId(Integer operationStatusId) {
        this.operationStatusId = operationStatusId;
    }

    public void setOperationStatusUpdateDate(String operationStatusUpdateDate) {
        this.operationStatusUpdateDate = operationStatusUpdateDate;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setOriginalAliasId(String originalAliasId) {
        this.originalAliasId = originalAliasId;
    }

    public void setOriginalAliasTypeId(Integer originalAliasTypeId) {
        this.originalAliasTypeId = originalAliasTypeId;
    }

    public void setOriginalAliasValue(String originalAliasValue) {
        this.originalAliasValue = originalAliasValue;
    }

    public void setOriginalCustomerId(String originalCustomerId) {
        this.originalCustomerId = originalCustomerId;
    }

    public void setOriginalHierarchyUserId(String originalHierarchyUserId) {
        this.originalHierarchyUserId = originalHierarchyUserId;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setOriginalResultValue(String originalResultValue) {
        this.originalResultValue = originalResultValue;
    }

    public void setOriginalUserId(String originalUserId) {
        this.originalUserId = originalUserId;
    }

    public void setRelatedAccountCurrency(String relatedAccountCurrency) {
        this.relatedAccountCurrency = relatedAccountCurrency;
    }

    public void setRelationTypeDescription(String relationTypeDescription) {
        this.relationTypeDescription = relationTypeDescription;
    }

    public void setRelationTypeId(Integer relationTypeId) {
        this.relationTypeId = relationTypeId;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setStatusIsNew(Boolean statusIsNew) {
        this.statusIsNew = statusIsNew;
    }

    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionStatusId(Integer transactionStatusId) {
        this.transactionStatusId = transactionStatusId;
    }

    /**
     * Stores the value unchanged, with no rounding or scale adjustment. The amount keeps whatever
     * scale the caller built it with.
     */
    public void setTransactionValue(BigDecimal transactionValue) {
        this.transactionValue = transactionValue;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Builds a single-line dump of every field declared in this class, in declaration order.
     * Useful for debugging, but the output includes account numbers, names and identifiers.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the other fields are not, so a null
        // String prints as 'null' and a null Integer prints as null. Lists and extensionData print
        // through their own toString, for example authorizors=[a, b].
        return "Operation{" +
                "canAuthorize=" + canAuthorize +
                ", canAuthorizeSelf=" + canAuthorizeSelf +
                ", canCancel=" + canCancel +
                ", canChange=" + canChange +
                ", canExecute=" + canExecute +
                ", canRecall=" + canRecall +
                ", isAccessRestricted=" + isAccessRestricted +
                ", isAliasDestination=" + isAliasDestination +
                ", isBankInternal=" + isBankInternal +
                ", assetImpactTypeId=" + assetImpactTypeId +
                ", creationDate='" + creationDate + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", operationStatusUpdateDate='" + operationStatusUpdateDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", transactionValue=" + transactionValue +
                ", contactId='" + contactId + '\'' +
                ", contextUserId='" + contextUserId + '\'' +
                ", operationId='" + operationId + '\'' +
                ", originalHierarchyUserId='" + originalHierarchyUserId + '\'' +
                ", originalUserId='" + originalUserId + '\'' +
                ", extendedPropertyId='" + extendedPropertyId + '\'' +
                ", operationType=" + operationType +
                ", transactionId=" + transactionId +
                ", extendedPropertyList=" + extendedPropertyList +
                ", authorizors=" + authorizors +
                ", extensionData=" + extensionData +
                ", accountCompanyId=" + accountCompanyId +
                ", accountSourceId=" + accountSourceId +
                ", channelId=" + channelId +
                ", channelDescription='" + channelDescription + '\'' +
                ", contactDetailId=" + contactDetailId +
                ", operationStatusId=" + operationStatusId +
                ", originalAliasTypeId=" + originalAliasTypeId +
                ", transactionStatusId=" + transactionStatusId +
                ", accountCurrency='" + accountCurrency + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", accountProduct='" + accountProduct + '\'' +
                ", combinationGroup='" + combinationGroup + '\'' +
                ", externalId='" + externalId + '\'' +
                ", externalOperationDescription='" + externalOperationDescription + '\'' +
                ", externalOperationId='" + externalOperationId + '\'' +
                ", externalOperationStatus='" + externalOperationStatus + '\'' +
                ", externalOperationType='" + externalOperationType + '\'' +
                ", operationStatusDescription='" + operationStatusDescription + '\'' +
                ", originalAliasValue='" + originalAliasValue + '\'' +
                ", originalResultValue='" + originalResultValue + '\'' +
                ", originalName='" + originalName + '\'' +
                ", originalCustomerId='" + originalCustomerId + '\'' +
                ", relatedAccountCurrency='" + relatedAccountCurrency + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", transactionCurrency='" + transactionCurrency + '\'' +
                ", transactionDescription='" + transactionDescription + '\'' +
                ", originalAliasId='" + originalAliasId + '\'' +
                ", statusIsNew=" + statusIsNew +
                ", benefAccount='" + benefAccount + '\'' +
                ", relationTypeId=" + relationTypeId +
                ", relationTypeDescription='" + relationTypeDescription + '\'' +
                '}';
    }

    /*
       OperationStatus Types
     */
    public enum OperationStatusType {
        /**
         * Each constant carries the numeric code used for operationStatusId. The codes are unique,
         * which lets fromId return the first match without ambiguity.
         */
        PendingStatusType(1),
        InProgressStatusType(2),
        InExecutionStatusType(3),
        ExecutedStatusType(4),
        NotExecutedStatusType(5),
        NotProcessedStatusType(6),
        CancelledStatusType(7),
        BackofficePendentStatusType(8),
        ExpiredStatusType(9),
        ToBeConfirmedStatusType(10),
        /**
         * The codes are not contiguous: 11, 13 to 15 and 17 to 19 have no constant, so lookups
         * cannot index an array by code. Any of those values falls through to the default in
         * fromId.
         */
        PartiallyExecutedStatusType(12),
        ScheduledStatusType(16),
        SchedulingCancelled(20),
        PendingNotExecuted(21);

        /**
         * Set once by the enum constructor and never reassigned here, so each constant's code is
         * fixed for the life of the program.
         */
        private int mValue;

        /**
         * Constructs an instance with the specified value.
         *
         * @param value int containing the specific OperationStatusType value.
         */
        OperationStatusType(int value) {
            // Enum constructors run only while the constants above are created, once per constant.
            // Code outside the enum cannot create new values.
            mValue = value;
        }

        /**
         * Builds an enum instance from integer value.
         *
         * @param type int representing OperationStatusType value.
         * @return OperationStatusType specific enum instance, or PendingStatusType if none matches.
         */
        public static OperationStatusType fromId(int type) {
            // A linear scan over the 14 constants. values() returns a fresh copy of the array on
            // each call, so nothing shared is modified. For example, fromId(7) checks codes 1
            // through 7 and returns CancelledStatusType.
            for (OperationStatusType operationStatusType : OperationStatusType.values()) {
                if (operationStatusType.id() == type) {
                    return operationStatusType;
                }
            }
            // An unknown code gets the first constant as its result. For example, fromId(11) and
            // fromId(0) both return PendingStatusType, the same as fromId(1), so a caller cannot
            // tell an unknown code from a pending one by the result alone.
            return PendingStatusType;
        }

        /**
         * Gives the int value associated to type.
         */
        public int id() {
            // Returns the code given to the constructor. For example, ScheduledStatusType.id() is
            // 16, and fromId(16) returns ScheduledStatusType again.
            return mValue;
        }

    }
}
