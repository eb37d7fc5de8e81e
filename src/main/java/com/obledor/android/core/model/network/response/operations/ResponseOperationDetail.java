/*
 * Models the reply that describes a single operation in detail. The envelope fields go to
 * ResponseObject, and the JSON "Result" member maps to a flat inner object that holds the
 * operation's alias, transaction, account, contact, status, authorization and related-operation
 * data. Every field is a plain holder with a getter and setter and no checks or conversions, so
 * dates, amounts and flags reach callers exactly as parsed. Gson fills the fields by their
 * serialized names, and the long positional constructor serves code that builds a reply by hand.
 */
package com.obledor.android.core.model.network.response.operations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.operations.OperationAuthorizationsDetail;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.UUID;

@SuppressWarnings("unused")
public class ResponseOperationDetail extends ResponseObject {

    /**
     * Java serialization compares this stamp when reading an instance back, so changing it makes
     * instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 2781259414627051038L;
    /**
     * Gson matches "Result" case-sensitively, and a reply without it leaves this null, so check
     * getResult() before reading any detail.
     */
    @SerializedName("Result")
    private ResponseOperationsDetailResult result;

    /**
     * Hands the envelope to the five-argument ResponseObject constructor and stores the result as
     * given, null included.
     */
    public ResponseOperationDetail(ErrorObj errorsObj, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseOperationsDetailResult result) {
        super(errorsObj, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseOperationsDetailResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationsDetailResult result) {
        this.result = result;
    }

    public class ResponseOperationsDetailResult extends ResponseResultObject {

        /**
         * The alias fields are kept as received; aliasTypeId is a boxed Integer and is null when
         * its key is missing.
         */
        @SerializedName("AliasValue")
        private String aliasValue;
        @SerializedName("AliasName")
        private String aliasName;
        @SerializedName("AliasTypeId")
        private Integer aliasTypeId;
        /**
         * Numeric identifiers are boxed Integers, so a missing key yields null and unboxing it
         * into an int throws NullPointerException.
         */
        @SerializedName("AssetImpactTypeId")
        private Integer assetImpactTypeId;
        @SerializedName("TransactionId")
        private Integer transactionId;
        /**
         * The amount is kept as text and never parsed here; arithmetic needs explicit parsing such
         * as new BigDecimal(getTransactionValue()), which throws on null or non-numeric text.
         */
        @SerializedName("TransactionValue")
        private String transactionValue;
        @SerializedName("TransactionCurrency")
        private String transactionCurrency;
        @SerializedName("AccountSourceId")
        private Integer accountSourceId;
        @SerializedName("AccountCompanyId")
        private Integer accountCompanyId;
        @SerializedName("AccountProduct")
        private String accountProduct;
        @SerializedName("AccountNumber")
        private String accountNumber;
        @SerializedName("ShortDescription")
        private String shortDescription;
        @SerializedName("ExternalId")
        private String externalId;
        @SerializedName("ContactId")
        private String contactId;
        @SerializedName("ContactDetailId")
        private Integer contactDetailId;
        @SerializedName("CombinationGroup")
        private String combinationGroup;
        /**
         * The flags are boxed Booleans with three states: true, false, or null when the key is
         * missing. Their getters drop the "is" prefix, as in getAccessRestricted().
         */
        @SerializedName("IsAccessRestricted")
        private Boolean isAccessRestricted;
        @SerializedName("IsBankInternal")
        private Boolean isBankInternal;
        /**
         * Both dates are raw strings with no parsing or format check, so callers must parse them
         * and handle null themselves.
         */
        @SerializedName("CreationDate")
        private String creationDate;
        @SerializedName("TransactionEffectiveDate")
        private String transactionEffectiveDate;
        @SerializedName("FileInternalPath")
        private String fileInternalPath;
        @SerializedName("ProfileValue")
        private String profileValue;
        @SerializedName("IsUserAdherent")
        private Boolean isUserAdherent;
        /**
         * The list is stored as the reference received, so changes a caller makes to it show up in
         * this result, and it is null when the key is missing.
         */
        @SerializedName("ContactDetailValues")
        private List<ContactDetailValue> contactDetailValues;
        /**
         * The field name, the JSON key and the constructor parameter are spelled differently: the
         * getter and setter follow the field spelling, while parsing follows the key
         * "OperationAuthorizationsDetail".
         */
        @SerializedName("OperationAuthorizationsDetail")
        private OperationAuthorizationsDetail operationAuthorizationDetails;
        @SerializedName("HasRelatedOperations")
        private Boolean hasRelatedOperations;
        @SerializedName("RelatedOperationsInfo")
        private String relatedOperationsInfo;
        /**
         * This list, read from "ExtendedPropertyList", is separate from the extendedProperties
         * list handed to ResponseResultObject, so setting or reading one does not touch the other.
         */
        @SerializedName("ExtendedPropertyList")
        private List<ExtendedPropertie> extendedPropertieList;
        @SerializedName("Channel_Id")
        private Integer channelId;
        @SerializedName("OperationStatus_Id")
        private Integer operationStatusId;
        /**
         * Gson's built-in UUID adapter reads the identifier from its string form, so a malformed
         * value makes parsing of the whole reply fail instead of leaving the field null.
         */
        @SerializedName("OperationId")
        private UUID operationId;
        @SerializedName("OperationStatusDescription")
        private String operationStatusDescription;
        @SerializedName("TransactionDescription")
        private String transactionDescription;
        @SerializedName("CustomerId")
        private String customerId;
        @SerializedName("OriginalOperationUserId")
        private UUID originalOperationUserId;
        @SerializedName("ContractNumber")
        private String contractNumber;

        /**
         * Thirty-seven positional arguments, with many adjacent parameters of the same type, such
         * as aliasValue and aliasName or creationDate and transactionEffectiveDate, so swapping
         * two of them compiles without any warning and silently mixes up the data. The first list
         * goes to the superclass, which Java requires to run before the fields are assigned, and
         * the later extendedPropertieList fills this class's own field.
         */
        public ResponseOperationsDetailResult(List<ExtendedPropertie> extendedProperties, String aliasValue, String aliasName, Integer aliasTypeId, Integer assetImpactTypeId, Integer transactionId, String transactionValue, String transactionCurrency, Integer accountSourceId, Integer accountCompanyId, String accountProduct, String accountNumber, String shortDescription, String externalId, String contactId, Integer contactDetailId, String combinationGroup, Boolean isAccessRestricted, Boolean isBankInternal, String creationDate, String transactionEffectiveDate, String fileInternalPath, String profileValue, Boolean isUserAdherent, List<ContactDetailValue> contactDetailValues, OperationAuthorizationsDetail operationAuthorizationsDetail, Boolean hasRelatedOperations, String relatedOperationsInfo, List<ExtendedPropertie> extendedPropertieList, Integer channelId, Integer operationStatusId, UUID operationId, String operationStatusDescription, String transactionDescription, String customerId, UUID originalOperationUserId, String contractNumber) {
            super(extendedProperties);
            this.aliasValue = aliasValue;
            this.aliasName = aliasName;
            this.aliasTypeId = aliasTypeId;
            this.assetImpactTypeId = assetImpactTypeId;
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
            this.isBankInternal = isBankInternal;
            this.creationDate = creationDate;
            this.transactionEffectiveDate = transactionEffectiveDate;
            this.fileInternalPath = fileInternalPath;
            this.profileValue = profileValue;
            this.isUserAdherent = isUserAdherent;
            this.contactDetailValues = contactDetailValues;
            this.operationAuthorizationDetails = operationAuthorizationsDetail;
            this.hasRelatedOperations = hasRelatedOperations;
            this.relatedOperationsInfo = relatedOperationsInfo;
            this.extendedPropertieList = extendedPropertieList;
            this.channelId = channelId;
            this.operationStatusId = operationStatusId;
            this.operationId = operationId;
            this.operationStatusDescription = operationStatusDescription;
            this.transactionDescription = transactionDescription;
            this.customerId = customerId;
            this.originalOperationUserId = originalOperationUserId;
            this.contractNumber = contractNumber;
        }

        /**
         * May return null. A bare if (detail.getAccessRestricted()) throws NullPointerException
         * when the key was missing; Boolean.TRUE.equals(...) treats null as false.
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

        public String getAliasName() {
            return aliasName;
        }

        public Integer getAliasTypeId() {
            return aliasTypeId;
        }

        public String getAliasValue() {
            return aliasValue;
        }

        public Integer getAssetImpactTypeId() {
            return assetImpactTypeId;
        }

        /**
         * Boxed like the other flags, so a missing key yields null and unboxing it throws
         * NullPointerException.
         */
        public Boolean getBankInternal() {
            return isBankInternal;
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

        public List<ContactDetailValue> getContactDetailValues() {
            return contactDetailValues;
        }

        public String getContactId() {
            return contactId;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getCustomerId() {
            return customerId;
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

        public Boolean getHasRelatedOperations() {
            return hasRelatedOperations;
        }

        /**
         * Named after the field spelling, not after the JSON key "OperationAuthorizationsDetail".
         */
        public OperationAuthorizationsDetail getOperationAuthorizationDetails() {
            return operationAuthorizationDetails;
        }

        public UUID getOperationId() {
            return operationId;
        }

        public String getOperationStatusDescription() {
            return operationStatusDescription;
        }

        public Integer getOperationStatusId() {
            return operationStatusId;
        }

        public UUID getOriginalOperationUserId() {
            return originalOperationUserId;
        }

        public String getProfileValue() {
            return profileValue;
        }

        public String getRelatedOperationsInfo() {
            return relatedOperationsInfo;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public String getTransactionCurrency() {
            return transactionCurrency;
        }

        public String getTransactionDescription() {
            return transactionDescription;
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
         * Returns the is-prefixed field; null when the key was missing.
         */
        public Boolean getUserAdherent() {
            return isUserAdherent;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this. qualifier;
         * the same pattern applies to the other flag setters.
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

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public void setAliasTypeId(Integer aliasTypeId) {
            this.aliasTypeId = aliasTypeId;
        }

        public void setAliasValue(String aliasValue) {
            this.aliasValue = aliasValue;
        }

        public void setAssetImpactTypeId(Integer assetImpactTypeId) {
            this.assetImpactTypeId = assetImpactTypeId;
        }

        public void setBankInternal(Boolean bankInternal) {
            isBankInternal = bankInternal;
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

        public void setContactDetailValues(List<ContactDetailValue> contactDetailValues) {
            this.contactDetailValues = contactDetailValues;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        /**
         * Replaces only this class's list; the extended properties held by ResponseResultObject
         * stay as they were.
         */
        public void setExtendedPropertieList(List<ExtendedPropertie> extendedPropertieList) {
            this.extendedPropertieList = extendedPropertieList;
        }

        public void setExternalId(String externalId) {
            this.externalId = externalId;
        }

        public void setFileInternalPath(String fileInternalPath) {
            this.fileInternalPath = fileInternalPath;
        }

        public void setHasRelatedOperations(Boolean hasRelatedOperations) {
            this.hasRelatedOperations = hasRelatedOperations;
        }

        public void setOperationAuthorizationDetails(OperationAuthorizationsDetail operationAuthorizationDetails) {
            this.operationAuthorizationDetails = operationAuthorizationDetails;
        }

        public void setOperationId(UUID operationId) {
            this.operationId = operationId;
        }

        public void setOperationStatusDescription(String operationStatusDescription) {
            this.operationStatusDescription = operationStatusDescription;
        }

        public void setOperationStatusId(Integer operationStatusId) {
            this.operationStatusId = operationStatusId;
        }

        public void setOriginalOperationUserId(UUID originalOperationUserId) {
            this.originalOperationUserId = originalOperationUserId;
        }

        public void setProfileValue(String profileValue) {
            this.profileValue = profileValue;
        }

        public void setRelatedOperationsInfo(String relatedOperationsInfo) {
            this.relatedOperationsInfo = relatedOperationsInfo;
        }

        public void setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
        }

        public void setTransactionCurrency(String transactionCurrency) {
            this.transactionCurrency = transactionCurrency;
        }

        public void setTransactionDescription(String transactionDescription) {
            this.transactionDescription = transactionDescription;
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

        public void setUserAdherent(Boolean userAdherent) {
            isUserAdherent = userAdherent;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and boxed fields are not, so a null
            // String prints as aliasValue='null' while a null Integer prints as aliasTypeId=null.
            // The output includes account numbers, contact and customer identifiers and file
            // paths, and any log that records it records those values too.
            return "ResponseOperationsDetailResult{" +
                    "aliasValue='" + aliasValue + '\'' +
                    ", aliasName='" + aliasName + '\'' +
                    ", aliasTypeId=" + aliasTypeId +
                    ", assetImpactTypeId=" + assetImpactTypeId +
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
                    ", isBankInternal=" + isBankInternal +
                    ", creationDate='" + creationDate + '\'' +
                    ", transactionEffectiveDate='" + transactionEffectiveDate + '\'' +
                    ", fileInternalPath='" + fileInternalPath + '\'' +
                    ", profileValue='" + profileValue + '\'' +
                    ", isUserAdherent=" + isUserAdherent +
                    ", contactDetailValues=" + contactDetailValues +
                    ", operationAuthorizationDetails=" + operationAuthorizationDetails +
                    ", hasRelatedOperations=" + hasRelatedOperations +
                    ", relatedOperationsInfo='" + relatedOperationsInfo + '\'' +
                    ", extendedPropertieList=" + extendedPropertieList +
                    ", channelId=" + channelId +
                    ", operationStatusId=" + operationStatusId +
                    ", operationId=" + operationId +
                    ", operationStatusDescription='" + operationStatusDescription + '\'' +
                    ", transactionDescription='" + transactionDescription + '\'' +
                    ", customerId='" + customerId + '\'' +
                    ", originalOperationUserId=" + originalOperationUserId +
                    ", contractNumber='" + contractNumber + '\'' +
                    '}';
        }
    }

    /**
     * Prints only the result, not the envelope fields held by ResponseObject.
     */
    @Override
    public String toString() {
        return "ResponseOperationDetail{" +
                "result=" + result +
                '}';
    }
}
