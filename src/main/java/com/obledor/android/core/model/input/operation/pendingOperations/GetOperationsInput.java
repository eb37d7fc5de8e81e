/*
 * Holds the query for listing pending operations. It covers paging and ordering; status, channel,
 * transaction and creator id lists; account filters and amount bounds; currencies and several date
 * ranges; customer and beneficiary; and an extended-property filter. These sit on top of
 * BaseInput's componentTag, extended properties and headers. Four constructors fill different
 * subsets, from a paging-and-status request to one that sets every field with headers, and any
 * field a constructor does not take stays null. Values are kept exactly as passed, with no
 * validation, copying or defaults. Each field except customerId also has a setter for adjusting
 * the query after construction.
 */
package com.obledor.android.core.model.input.operation.pendingOperations;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.pendingOperations.AccountFilter;

import java.util.HashMap;
import java.util.List;

public class GetOperationsInput extends BaseInput {

    /**
     * Boxed Boolean, so null, true and false are three distinct states; the third constructor
     * never sets it.
     */
    private Boolean ownOperation;
    /**
     * pageSize and pageNumber are set by every constructor but not checked here, so zero, negative
     * or null values pass through unchanged.
     */
    private Integer pageSize;
    private Integer pageNumber;
    /**
     * orderBy and orderDescending are taken by the first, second and fourth constructors only; the
     * third leaves both null.
     */
    private String orderBy;
    private Boolean orderDescending;
    /**
     * The list passed in is stored by reference, so later changes the caller makes to it show up
     * in this object; the same holds for the other list fields.
     */
    private List<Integer> statusIds;
    /**
     * Set only by the second and fourth constructors or its setter.
     */
    private Boolean allAccountsSelect;
    /**
     * beginDate, endDate and the expiration and execution date pairs are plain Strings, in
     * whatever format the caller supplies.
     */
    private String beginDate;
    private String endDate;
    private String beginExpirationDate;
    private String endExpirationDate;
    /**
     * Assigned only by the full constructor, since the class has no setter for it, so queries
     * built with the other constructors always have it null.
     */
    private String customerId;
    private List<Integer> channelIds;
    private List<Integer> transactionIds;
    /**
     * When this object is printed, each AccountFilter's own toString supplies its part of the
     * text.
     */
    private List<AccountFilter> accountFilters;
    /**
     * minTransactionValue and maxTransactionValue are Doubles, so a bound such as 0.1 is held as
     * the nearest binary value rather than exactly.
     */
    private Double minTransactionValue;
    private Double maxTransactionValue;
    private String externalId;
    /**
     * extendedPropertyId and extendedPropertyValue are set only by the full constructor or their
     * setters.
     */
    private Integer extendedPropertyId;
    private String extendedPropertyValue;
    private String beginExecutionDate;
    private String endExecutionDate;
    /**
     * Filled from the full constructor's operationCreatorsList parameter.
     */
    private List<String> operationCreatorIds;
    /**
     * Currency codes as Strings; null and an empty list are stored as distinct values, and this
     * class treats neither specially.
     */
    private List<String> currencies;
    private String beneficiaryAccount;

    /**
     * Minimal form: paging, ordering, ownOperation and statusIds without headers; every date,
     * id-list, amount and account field stays null.
     */
    public GetOperationsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Boolean ownOperation, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending, List<Integer> statusIds) {
        super(componentTag, extendedProperties);
        this.ownOperation = ownOperation;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
        this.statusIds = statusIds;
    }

    /**
     * Same as the first constructor plus allAccountsSelect.
     */
    public GetOperationsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Boolean ownOperation, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending, List<Integer> statusIds, Boolean allAccountsSelect) {
        super(componentTag, extendedProperties);
        this.ownOperation = ownOperation;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
        this.statusIds = statusIds;
        this.allAccountsSelect = allAccountsSelect;
    }

    /**
     * Passes null extended properties to BaseInput and maps its parameter names onto the fields.
     * operationStatus becomes statusIds, initialDate and finalDate become beginDate and endDate,
     * and initialDueDate and finalDueDate become the expiration-date pair. ownOperation, ordering
     * and every other filter stay null.
     */
    public GetOperationsInput(Integer componentTag, List<Integer> operationStatus, String initialDate, String finalDate,
                              String initialDueDate, String finalDueDate, Integer pageSize, Integer pageNumber) {
        super(componentTag, null);
        this.statusIds = operationStatus;
        this.beginDate = initialDate;
        this.endDate = finalDate;
        this.beginExpirationDate = initialDueDate;
        this.endExpirationDate = finalDueDate;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    /**
     * Sets every field of the class and passes headers to BaseInput. Its parameter order differs
     * from the field order, with the due dates near the end and paging and ordering last. Many
     * neighbouring parameters share a type (beginDate, endDate, beginExecutionDate and
     * endExecutionDate are all Strings), so a swapped argument compiles silently.
     */
    public GetOperationsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String customerId, List<Integer> channelIds, List<Integer> transactionIds, List<AccountFilter> accountFilters, List<Integer> statusIds, Double minTransactionValue, Double maxTransactionValue, String externalId, Boolean ownOperation, Integer extendedPropertyId, String extendedPropertyValue, String beginDate, String endDate, Boolean allAccountsSelect, String beginExecutionDate, String endExecutionDate, List<String> operationCreatorsList, List<String> currencies, String initialDueDate, String finalDueDate, String beneficiaryAccount, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending) {
        super(componentTag, extendedProperties, headers);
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
        this.operationCreatorIds = operationCreatorsList;
        this.currencies = currencies;
        // The due-date parameters feed the expiration-date fields, as in the third constructor.
        this.beginExpirationDate = initialDueDate;
        this.endExpirationDate = finalDueDate;
        this.beneficiaryAccount = beneficiaryAccount;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
    }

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
     * Replaces the list reference outright; it does not merge with the filters held before.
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

    /**
     * Lists fields in the full constructor's parameter order rather than declaration order, and
     * omits the BaseInput state.
     */
    @Override
    public String toString() {
        return "GetOperationsInput{" +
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
