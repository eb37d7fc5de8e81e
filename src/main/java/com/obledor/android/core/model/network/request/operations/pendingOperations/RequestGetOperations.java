/*
 * Holds the filter, paging and sort criteria for a query over pending operations, and Gson turns
 * them into a JSON request body using the @SerializedName key on each field. A caller fills it
 * either all at once through the constructor or piece by piece through the setters. The
 * constructor hands the extended properties to RequestObject and stores every other argument
 * exactly as given. The getters return the stored values unchanged. Every criterion is a boxed or
 * reference type, so null marks a criterion that was not set, and toString lists only the fields
 * declared here, not those held by RequestObject.
 */
package com.obledor.android.core.model.network.request.operations.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.pendingOperations.AccountFilter;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestGetOperations extends RequestObject {

    /**
     * Sent under the JSON key "CustomerId"; Gson reads the annotation, not the Java name, so
     * renaming the field leaves the request unchanged but editing the annotation string changes
     * what the server receives.
     */
    @SerializedName("CustomerId")
    private String customerId;
    @SerializedName("ChannelIds")
    private List<Integer> channelIds;
    @SerializedName("TransactionIds")
    private List<Integer> transactionIds;
    /**
     * The JSON key is "Accounts" even though the field is accountFilters; each AccountFilter in
     * the list is serialized as a nested object under that key.
     */
    @SerializedName("Accounts")
    private List<AccountFilter> accountFilters;
    @SerializedName("StatusIds")
    private List<Integer> statusIds;
    /**
     * The minimum and maximum bounds are Double rather than double, so either bound can be left
     * null; with Gson's default settings a null field is left out of the JSON rather than sent as
     * 0.
     */
    @SerializedName("MinTransactionValue")
    private Double minTransactionValue;
    @SerializedName("MaxTransactionValue")
    private Double maxTransactionValue;
    @SerializedName("ExternalId")
    private String externalId;
    @SerializedName("OwnOperation")
    private Boolean ownOperation;
    @SerializedName("ExtendedPropertyId")
    private Integer extendedPropertyId;
    @SerializedName("ExtendedPropertyValue")
    private String extendedPropertyValue;
    /**
     * Dates are carried as plain strings and sent exactly as given; nothing in this class parses
     * them, checks their format or checks that a begin date comes before its matching end date.
     */
    @SerializedName("BeginDate")
    private String beginDate;
    @SerializedName("EndDate")
    private String endDate;
    /**
     * As a Boolean wrapper this has three states: true, false, or null when the caller never set
     * it.
     */
    @SerializedName("AllAccountsSelect")
    private Boolean allAccountsSelect;
    @SerializedName("BeginExecutionDate")
    private String beginExecutionDate;
    @SerializedName("EndExecutionDate")
    private String endExecutionDate;
    @SerializedName("OperationCreatorIds")
    private List<String> operationCreatorIds;
    @SerializedName("Currencies")
    private List<String> currencies;
    @SerializedName("BeginExpirationDate")
    private String beginExpirationDate;
    @SerializedName("EndExpirationDate")
    private String endExpirationDate;
    @SerializedName("BeneficiaryAccount")
    private String beneficiaryAccount;
    /**
     * Paging and sort values pass through without range checks, so a zero or negative page size
     * reaches the JSON unchanged.
     */
    @SerializedName("PageSize")
    private Integer pageSize;
    @SerializedName("PageNumber")
    private Integer pageNumber;
    /**
     * Free-form string; this class does not check it against the field names or JSON keys declared
     * here.
     */
    @SerializedName("OrderBy")
    private String orderBy;
    @SerializedName("OrderDescending")
    private Boolean orderDescending;

    /**
     * After extendedProperties, the parameters follow the field declaration order exactly. Many
     * neighbouring parameters share a type: eleven are String and three are List<Integer>.
     * Swapping two of them still compiles, so check positions carefully when adding or reordering
     * criteria.
     */
    public RequestGetOperations(List<ExtendedPropertie> extendedProperties, String customerId, List<Integer> channelIds,
                                List<Integer> transactionIds, List<AccountFilter> accountFilters, List<Integer> statusIds,
                                Double minTransactionValue, Double maxTransactionValue, String externalId,
                                Boolean ownOperation, Integer extendedPropertyId, String extendedPropertyValue,
                                String beginDate, String endDate, Boolean allAccountsSelect,
                                String beginExecutionDate, String endExecutionDate, List<String> operationCreatorIds,
                                List<String> currencies, String beginExpirationDate, String endExpirationDate,
                                String beneficiaryAccount, Integer pageSize, Integer pageNumber, String orderBy,
                                Boolean orderDescending) {
        // Java requires this call to come first; the extended properties are kept by
        // RequestObject, not by any field in this class.
        super(extendedProperties);
        // List arguments are stored by reference, not copied, so later changes the caller makes to
        // a passed list also appear in this request and in its JSON.
        this.customerId = customerId;
        this.channelIds = channelIds;
        this.transactionIds = transactionIds;
        this.accountFilters = accountFilters;
        this.statusIds = statusIds;
        this.minTransactionValue = minTransactionValue;
        this.maxTransactionValue = maxTransactionValue;
        this.externalId = externalId;
        this.ownOperation = ownOperation;
        this.extendedPropertyId = extendedPropertyId;
        this.extendedPropertyValue = extendedPropertyValue;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.allAccountsSelect = allAccountsSelect;
        this.beginExecutionDate = beginExecutionDate;
        this.endExecutionDate = endExecutionDate;
        this.operationCreatorIds = operationCreatorIds;
        this.currencies = currencies;
        this.beginExpirationDate = beginExpirationDate;
        this.endExpirationDate = endExpirationDate;
        this.beneficiaryAccount = beneficiaryAccount;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes what this
     * request will send.
     */
    public List<AccountFilter> getAccountFilters() {
        return accountFilters;
    }

    public Boolean getAllAccountsSelect() {
        return allAccountsSelect;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getBeginExecutionDate() {
        return beginExecutionDate;
    }

    public String getBeginExpirationDate() {
        return beginExpirationDate;
    }

    public String getBeneficiaryAccount() {
        return beneficiaryAccount;
    }

    public List<Integer> getChannelIds() {
        return channelIds;
    }

    public List<String> getCurrencies() {
        return currencies;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndExecutionDate() {
        return endExecutionDate;
    }

    public String getEndExpirationDate() {
        return endExpirationDate;
    }

    public Integer getExtendedPropertyId() {
        return extendedPropertyId;
    }

    public String getExtendedPropertyValue() {
        return extendedPropertyValue;
    }

    public String getExternalId() {
        return externalId;
    }

    public Double getMaxTransactionValue() {
        return maxTransactionValue;
    }

    public Double getMinTransactionValue() {
        return minTransactionValue;
    }

    public List<String> getOperationCreatorIds() {
        return operationCreatorIds;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Boolean getOrderDescending() {
        return orderDescending;
    }

    public Boolean getOwnOperation() {
        return ownOperation;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<Integer> getStatusIds() {
        return statusIds;
    }

    public List<Integer> getTransactionIds() {
        return transactionIds;
    }

    /**
     * Replaces the whole list. Passing null clears the account criterion, and with Gson defaults
     * the "Accounts" key is then omitted.
     */
    public void setAccountFilters(List<AccountFilter> accountFilters) {
        this.accountFilters = accountFilters;
    }

    public void setAllAccountsSelect(Boolean allAccountsSelect) {
        this.allAccountsSelect = allAccountsSelect;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBeginExecutionDate(String beginExecutionDate) {
        this.beginExecutionDate = beginExecutionDate;
    }

    public void setBeginExpirationDate(String beginExpirationDate) {
        this.beginExpirationDate = beginExpirationDate;
    }

    public void setBeneficiaryAccount(String beneficiaryAccount) {
        this.beneficiaryAccount = beneficiaryAccount;
    }

    public void setChannelIds(List<Integer> channelIds) {
        this.channelIds = channelIds;
    }

    public void setCurrencies(List<String> currencies) {
        this.currencies = currencies;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndExecutionDate(String endExecutionDate) {
        this.endExecutionDate = endExecutionDate;
    }

    public void setEndExpirationDate(String endExpirationDate) {
        this.endExpirationDate = endExpirationDate;
    }

    public void setExtendedPropertyId(Integer extendedPropertyId) {
        this.extendedPropertyId = extendedPropertyId;
    }

    public void setExtendedPropertyValue(String extendedPropertyValue) {
        this.extendedPropertyValue = extendedPropertyValue;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setMaxTransactionValue(Double maxTransactionValue) {
        this.maxTransactionValue = maxTransactionValue;
    }

    public void setMinTransactionValue(Double minTransactionValue) {
        this.minTransactionValue = minTransactionValue;
    }

    public void setOperationCreatorIds(List<String> operationCreatorIds) {
        this.operationCreatorIds = operationCreatorIds;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderDescending(Boolean orderDescending) {
        this.orderDescending = orderDescending;
    }

    public void setOwnOperation(Boolean ownOperation) {
        this.ownOperation = ownOperation;
    }

    /**
     * Changing only the page number on an existing instance leaves every other criterion as it
     * was, so the same filter can be sent again for another page.
     */
    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatusIds(List<Integer> statusIds) {
        this.statusIds = statusIds;
    }

    public void setTransactionIds(List<Integer> transactionIds) {
        this.transactionIds = transactionIds;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string in field declaration order. String fields are wrapped in
        // single quotes even when null, so a null customerId prints as customerId='null', the same
        // as the text "null". Lists print through their own toString, for example channelIds=[1,
        // 2], and a null list prints as channelIds=null with no quotes.
        return "RequestGetOperations{" +
                "customerId='" + customerId + '\'' +
                ", channelIds=" + channelIds +
                ", transactionIds=" + transactionIds +
                ", accountFilters=" + accountFilters +
                ", statusIds=" + statusIds +
                ", minTransactionValue=" + minTransactionValue +
                ", maxTransactionValue=" + maxTransactionValue +
                ", externalId='" + externalId + '\'' +
                ", ownOperation=" + ownOperation +
                ", extendedPropertyId=" + extendedPropertyId +
                ", extendedPropertyValue='" + extendedPropertyValue + '\'' +
                ", beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", allAccountsSelect=" + allAccountsSelect +
                ", beginExecutionDate='" + beginExecutionDate + '\'' +
                ", endExecutionDate='" + endExecutionDate + '\'' +
                ", operationCreatorIds=" + operationCreatorIds +
                ", currencies=" + currencies +
                ", beginExpirationDate='" + beginExpirationDate + '\'' +
                ", endExpirationDate='" + endExpirationDate + '\'' +
                ", beneficiaryAccount='" + beneficiaryAccount + '\'' +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", orderBy='" + orderBy + '\'' +
                ", orderDescending=" + orderDescending +
                '}';
    }
}
