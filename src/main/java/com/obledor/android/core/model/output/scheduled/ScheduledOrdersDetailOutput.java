/*
 * Carries the details of one scheduled order. BaseTransactionOutput takes the generic response
 * envelope, and the constructor stores each schedule, customer and operation value passed to it,
 * one parameter per field. Nothing is derived or validated: getters return the stored values,
 * setters replace them, and toString renders them all as text.
 */
package com.obledor.android.core.model.output.scheduled;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.math.BigDecimal;
import java.util.Date;

public class ScheduledOrdersDetailOutput extends BaseTransactionOutput {
    /**
     * Identifier held as a BigDecimal. Compare it with compareTo rather than equals, because
     * equals also compares scale, so 5 and 5.0 are not equal.
     */
    private BigDecimal scheduleId;
    private String operationReference;
    /**
     * The begin, end, created and changed dates are java.util.Date objects stored by reference, so
     * changing a Date after passing it in also changes what this object returns.
     */
    private Date beginDate;
    private Date endDate;
    /**
     * Boxed so that it can be null, and nothing checks it against the begin and end dates.
     */
    private Integer totalRecurrences;
    private String periodicity;
    private String userId;
    private Date created;
    private Date changed;
    private String application;
    private String language;
    private String accountNumber;
    private String customerNumber;
    private String customerName;
    /**
     * Segment, contract number and operation type are boxed integer codes copied exactly as given.
     */
    private Integer segment;
    private Integer contractNumber;
    private Integer operationType;
    /**
     * The amount is kept as a string with the currency in a separate field, and nothing here
     * parses either value or ties the two together.
     */
    private String amount;
    private String currency;
    private String aliasValue;
    /**
     * Held separately from the envelope status that BaseTransactionOutput passes on to BaseOutput.
     */
    private String status;

    /**
     * baseTransactionOutput is the response envelope and must be non-null, because
     * BaseTransactionOutput reads the error, status, headers and the rest from it before any field
     * here is set. The parameters are positional and many share a type, so swapping two String or
     * Date arguments still compiles but stores the values in the wrong fields.
     */
    public ScheduledOrdersDetailOutput(ResponseObject baseTransactionOutput, BigDecimal scheduleId,
                                       String operationReference, Date beginDate, Date endDate, Integer totalRecurrences,
                                       String periodicity, String userId, Date created, Date changed, String app, String language, String accountNumber,
                                       String customerNumber, String customerName, Integer segment, Integer contractNumber, Integer operationType, String amount,
                                       String currency, String aliasValue, String status) {
        super(baseTransactionOutput);
        this.scheduleId = scheduleId;
        this.operationReference = operationReference;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.totalRecurrences = totalRecurrences;
        this.periodicity = periodicity;
        this.userId = userId;
        this.created = created;
        this.changed = changed;
        // The parameter named app fills the application field, while getApplication and
        // setApplication use the longer name.
        this.application = app;
        this.language = language;
        this.accountNumber = accountNumber;
        this.customerNumber = customerNumber;
        this.customerName = customerName;
        this.segment = segment;
        this.contractNumber = contractNumber;
        this.operationType = operationType;
        this.amount = amount;
        this.currency = currency;
        this.aliasValue = aliasValue;
        this.status = status;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAliasValue() {
        return aliasValue;
    }

    public String getAmount() {
        return amount;
    }

    public String getApplication() {
        return application;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it also alters this object.
     */
    public Date getBeginDate() {
        return beginDate;
    }

    public Date getChanged() {
        return changed;
    }

    public Integer getContractNumber() {
        return contractNumber;
    }

    public Date getCreated() {
        return created;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getLanguage() {
        return language;
    }

    public String getOperationReference() {
        return operationReference;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public String getPeriodicity() {
        return periodicity;
    }

    public BigDecimal getScheduleId() {
        return scheduleId;
    }

    public Integer getSegment() {
        return segment;
    }

    public String getStatus() {
        return status;
    }

    /**
     * May be null because the field is boxed.
     */
    public Integer getTotalRecurrences() {
        return totalRecurrences;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAliasValue(String aliasValue) {
        this.aliasValue = aliasValue;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    /**
     * Keeps the caller's Date reference rather than a copy.
     */
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public void setChanged(Date changed) {
        this.changed = changed;
    }

    public void setContractNumber(Integer contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOperationReference(String operationReference) {
        this.operationReference = operationReference;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setPeriodicity(String periodicity) {
        this.periodicity = periodicity;
    }

    /**
     * Accepts any BigDecimal, including null, without checking it.
     */
    public void setScheduleId(BigDecimal scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSegment(Integer segment) {
        this.segment = segment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalRecurrences(Integer totalRecurrences) {
        this.totalRecurrences = totalRecurrences;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while numbers and dates are not, so a null
        // String prints as 'null' and a null date as null. For example, operationReference "R1"
        // and segment 2 give operationReference='R1' and segment=2. The inherited envelope fields
        // are not included.
        return "ScheduledOrdersDetailOutput{" +
                "scheduleId=" + scheduleId +
                ", operationReference='" + operationReference + '\'' +
                ", beginDate=" + beginDate +
                ", endDate=" + endDate +
                ", totalRecurrences=" + totalRecurrences +
                ", periodicity='" + periodicity + '\'' +
                ", userId='" + userId + '\'' +
                ", created=" + created +
                ", changed=" + changed +
                ", application='" + application + '\'' +
                ", language='" + language + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", customerNumber='" + customerNumber + '\'' +
                ", customerName='" + customerName + '\'' +
                ", segment=" + segment +
                ", contractNumber=" + contractNumber +
                ", operationType=" + operationType +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", aliasValue='" + aliasValue + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
