/*
 * Holds one scheduled operation as returned by the service: source and destination account
 * details, amount and currency, dates, recurrence codes, counts and customer data. Gson maps each
 * field to the JSON key in its SerializedName annotation. The class extends ResponseResultObject,
 * so every item also carries the extended-properties list handed to the superclass. Values are
 * kept exactly as received, mostly as strings, with no parsing or validation. The class only
 * stores them, exposes a getter and setter for each field and renders all of them in toString.
 */
package com.obledor.android.core.model.network.objects.scheduled;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * The superclass receives the extended-properties list through its constructor, which is why that
 * list is the first constructor argument below.
 */
public class ScheduledItem extends ResponseResultObject {
    /**
     * Public constant exposing the code "SC" to other classes; no member of this class refers to
     * it.
     */
    public static final String CAN_BE_CANCELED = "SC";

    /**
     * Gson reads the JSON number straight into BigDecimal and keeps every digit. Compare ids with
     * compareTo, because BigDecimal.equals also compares scale, so 5 and 5.0 are not equal.
     */
    @SerializedName("ScheduledId")
    private BigDecimal scheduledId;
    @SerializedName("AccountId")
    private String accountId;
    @SerializedName("BranchId")
    private String branchId;

    /**
     * This is a Boolean wrapper, so it is null when the JSON omits the key or sends null. Unboxing
     * getBankInternal() into a boolean then throws NullPointerException.
     */
    @SerializedName("IsBankInternal")
    private Boolean isBankInternal;

    @SerializedName("IBan")
    private String iban;
    @SerializedName("Swift")
    private String swift;
    @SerializedName("DestinationAccountId")
    private String destinationAccountId;
    @SerializedName("DestinationIBan")
    private String destinationIBan;
    @SerializedName("DestinationSwift")
    private String destinationSwift;
    /**
     * The amount is kept as text, so its digits and decimal format stay exactly as the server sent
     * them; any arithmetic needs the caller to parse it first.
     */
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Currency")
    private String currency;
    /**
     * This field and the begin and end dates are plain strings that are never parsed or compared
     * here, so their format is whatever the payload carries.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;
    @SerializedName("Description")
    private String description;
    @SerializedName("RecurrenceStatusId")
    private String recurrenceStatusId;
    /**
     * The recurrence status and type ids are strings, not numbers, so any comparison is on the
     * text; for example, "1" and "01" are not equal.
     */
    @SerializedName("RecurrenceTypeId")
    private String recurrenceTypeId;
    @SerializedName("BeginDate")
    private String beginDate;
    @SerializedName("EndDate")
    private String endDate;
    /**
     * The Integer wrappers here and for operationType and periodicity let an absent value stay
     * null, which is distinct from an explicit 0.
     */
    @SerializedName("TotalRecurrences")
    private Integer totalRecurrences;
    @SerializedName("OperationType")
    private Integer operationType;
    @SerializedName("OperationReference")
    private String operationReference;
    /**
     * Here the "Periodicity" key maps to a bare Integer, while Schedule maps the same key to a
     * Periodicity object, so the two classes expect different JSON shapes under that key.
     */
    @SerializedName("Periodicity")
    private Integer periodicity;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("CustomerNumber")
    private String customerNumber;
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("Segment")
    private String segment;
    @SerializedName("Status")
    private String status;

    /**
     * The constructor is purely positional: 28 parameters, most of them adjacent Strings. A call
     * that swaps two of them, say iban and swift, still compiles and silently stores each value in
     * the other's field.
     */
    public ScheduledItem(List<ExtendedPropertie> extendedPropertiesList, BigDecimal scheduledId, String accountId, String branchId,
                         Boolean isBankInternal, String iban, String swift, String destinationAccountId,
                         String destinationIBan, String destinationSwift, String amount, String currency,
                         String date, String beneficiaryName, String description, String recurrenceStatusId,
                         String recurrenceTypeId, String beginDate, String endDate, Integer totalRecurrences,
                         Integer operationType, String operationReference, Integer periodicity,
                         String accountNumber, String customerNumber, String customerName, String segment, String status) {
        // This call must come first by Java rules; it hands the extended-properties list to
        // ResponseResultObject before any field here is set.
        super(extendedPropertiesList);
        // Each argument is assigned as given with no null or format checks, so a null argument
        // simply leaves that field null.
        this.scheduledId = scheduledId;
        this.accountId = accountId;
        this.branchId = branchId;
        this.isBankInternal = isBankInternal;
        this.iban = iban;
        this.swift = swift;
        this.destinationAccountId = destinationAccountId;
        this.destinationIBan = destinationIBan;
        this.destinationSwift = destinationSwift;
        this.amount = amount;
        this.currency = currency;
        this.date = date;
        this.beneficiaryName = beneficiaryName;
        this.description = description;
        this.recurrenceStatusId = recurrenceStatusId;
        this.recurrenceTypeId = recurrenceTypeId;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.totalRecurrences = totalRecurrences;
        this.operationType = operationType;
        this.operationReference = operationReference;
        this.periodicity = periodicity;
        this.accountNumber = accountNumber;
        this.customerNumber = customerNumber;
        this.customerName = customerName;
        this.segment = segment;
        this.status = status;
    }

    public String getAccountId() {
        return this.accountId;
    }


    public String getAccountNumber() {
        return this.accountNumber;

    }

    public String getAmount() {
        return this.amount;
    }

    /**
     * This getter is named getBankInternal rather than after the field. Gson maps fields directly,
     * not getters, so accessor names play no part in the JSON.
     */
    public Boolean getBankInternal() {
        return this.isBankInternal;
    }

    public String getBeginDate() {
        return this.beginDate;
    }

    public String getBeneficiaryName() {
        return this.beneficiaryName;
    }

    public String getBranchId() {
        return this.branchId;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getCustomerName() {
        return this.customerName;
    }


    public String getCustomerNumber() {
        return this.customerNumber;
    }

    public String getDate() {
        return this.date;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDestinationAccountId() {
        return this.destinationAccountId;
    }

    public String getDestinationIBan() {
        return this.destinationIBan;
    }

    public String getDestinationSwift() {
        return this.destinationSwift;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getIban() {
        return this.iban;
    }

    public String getOperationReference() {
        return this.operationReference;
    }


    /**
     * Returns the wrapper, which may be null; assigning it to an int unboxes it and throws when
     * the key was absent.
     */
    public Integer getOperationType() {
        return this.operationType;
    }

    public Integer getPeriodicity() {
        return this.periodicity;
    }


    public String getRecurrenceStatusId() {
        return this.recurrenceStatusId;
    }


    public String getRecurrenceTypeId() {
        return this.recurrenceTypeId;
    }

    /**
     * BigDecimal is immutable, so callers holding the returned id cannot change this item's value
     * through it.
     */
    public BigDecimal getScheduledId() {
        return this.scheduledId;
    }

    public String getSegment() {
        return this.segment;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSwift() {
        return this.swift;
    }


    public Integer getTotalRecurrences() {
        return this.totalRecurrences;
    }


    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankInternal(Boolean isBankInternal) {
        this.isBankInternal = isBankInternal;
    }


    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }


    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }


    public void setBranchId(String branchId) {
        this.branchId = branchId;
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


    public void setDate(String date) {
        this.date = date;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public void setDestinationAccountId(String destinationAccountId) {
        this.destinationAccountId = destinationAccountId;
    }


    public void setDestinationIBan(String destinationIBan) {
        this.destinationIBan = destinationIBan;
    }


    public void setDestinationSwift(String destinationSwift) {
        this.destinationSwift = destinationSwift;
    }


    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }


    public void setOperationReference(String operationReference) {
        this.operationReference = operationReference;
    }


    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }


    /**
     * Takes the raw integer code, not a Periodicity object as Schedule.setPeriodicity does.
     */
    public void setPeriodicity(Integer periodicity) {
        this.periodicity = periodicity;
    }


    public void setRecurrenceStatusId(String recurrenceStatusId) {
        this.recurrenceStatusId = recurrenceStatusId;
    }


    public void setRecurrenceTypeId(String recurrenceTypeId) {
        this.recurrenceTypeId = recurrenceTypeId;
    }


    public void setScheduledId(BigDecimal scheduledId) {
        this.scheduledId = scheduledId;
    }


    public void setSegment(String segment) {
        this.segment = segment;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }


    /**
     * Null is accepted and kept, which marks the count as absent rather than zero.
     */
    public void setTotalRecurrences(Integer totalRecurrences) {
        this.totalRecurrences = totalRecurrences;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. String fields are wrapped in single quotes while
        // numbers and the Boolean are not, so a quoted 'null' is a null String and a bare null is
        // a null wrapper.
        return "ScheduledItem{scheduledId=" + this.scheduledId +
                ", accountId='" + this.accountId + '\'' +
                ", branchId='" + this.branchId + '\'' +
                ", isBankInternal=" + this.isBankInternal +
                ", iban='" + this.iban + '\'' +
                ", swift='" + this.swift + '\'' +
                ", destinationAccountId='" + this.destinationAccountId + '\'' +
                ", destinationIBan='" + this.destinationIBan + '\'' +
                ", destinationSwift='" + this.destinationSwift + '\'' +
                ", amount='" + this.amount + '\'' +
                ", currency='" + this.currency + '\'' +
                ", date='" + this.date + '\'' +
                ", beneficiaryName='" + this.beneficiaryName + '\'' +
                ", description='" + this.description + '\'' +
                ", recurrenceStatusId='" + this.recurrenceStatusId + '\'' +
                ", recurrenceTypeId='" + this.recurrenceTypeId + '\'' +
                ", beginDate='" + this.beginDate + '\''
                + ", endDate='" + this.endDate + '\'' +
                ", totalRecurrences=" + this.totalRecurrences +
                ", operationType=" + this.operationType +
                ", operationReference='" + this.operationReference + '\'' +
                ", periodicity=" + this.periodicity +
                ", accountNumber='" + this.accountNumber + '\'' +
                ", customerNumber='" + this.customerNumber + '\'' +
                ", customerName='" + this.customerName + '\'' +
                ", segment='" + this.segment + '\'' +
                ", status='" + this.status + '\'' +
                '}';
    }
}
