/*
 * Holds one cheque book record as exchanged with the server, with each field bound to a JSON key
 * through Gson's SerializedName, so renaming a Java field is harmless but changing a key string
 * breaks the mapping. Dates, identifiers and the currency are kept as the raw strings received,
 * and nothing here parses or validates them. The public no-argument constructor lets Gson create
 * instances before filling fields from JSON. The full constructor and the setters let app code
 * build or edit a record. Implementing Serializable lets the object pass through Java
 * serialization.
 */
package com.obledor.android.core.model.network.objects.cheques;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChequeBook implements Serializable {

    @SerializedName("DeliveryBranchId")
    private String deliveryBranchId;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("ChequeBookRequestId")
    private String chequeBookRequestId;

    @SerializedName("ChequebookTypeId")
    private String chequebookTypeId;

    @SerializedName("RequestDate")
    private String requestDate;

    @SerializedName("IssueDate")
    private String issueDate;

    @SerializedName("Name")
    private String name;

    /**
     * Kept as a boxed Integer so an absent status stays null instead of becoming 0; callers must
     * null-check before unboxing, and comparing two statuses with == tests identity, which only
     * matches reliably inside the cached range -128 to 127.
     */
    @SerializedName("ChequeBookStatus")
    private Integer chequeBookStatus;

    @SerializedName("ChequeBookStatusDate")
    private String chequeBookStatusDate;

    @SerializedName("ChequeBookId")
    private String chequeBookId;

    @SerializedName("ExpirationDate")
    private String expirationDate;

    @SerializedName("Currency")
    private String currency;

    /**
     * First and last cheque identifiers are strings, so any range arithmetic on them has to parse
     * them first, and nothing here checks that the first comes before the last.
     */
    @SerializedName("FirstChequeId")
    private String firstChequeId;

    @SerializedName("LastChequeId")
    private String lastChequeId;

    /**
     * Starts as an empty list so a record built with the no-argument constructor, or parsed from
     * JSON without this key, can be iterated without a null check; the full constructor and the
     * setter replace it with whatever reference is passed, including null.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    /**
     * Gson calls this constructor when it exists, so the field initializers above run before JSON
     * values are written over them.
     */
    public ChequeBook() {
    }

    /**
     * Parameter order differs from field declaration order, so positional calls must follow this
     * list: account, book id, request id, status, delivery branch, type id, currency, request
     * date, expiration date, name, first and last cheque ids, issue date, status date, properties.
     * The list is stored by reference, not copied.
     */
    public ChequeBook(String accountNumber, String chequeBookId, String chequeBookRequestId, Integer chequeBookStatus, String deliveryBranchId, String chequebookTypeId, String currency, String requestDate, String expirationDate, String name, String firstChequeId, String lastChequeId, String issueDate, String chequeBookStatusDate, List<ExtendedPropertie> extendedProperties) {
        this.accountNumber = accountNumber;
        this.chequeBookId = chequeBookId;
        this.chequeBookRequestId = chequeBookRequestId;
        this.chequeBookStatus = chequeBookStatus;
        this.deliveryBranchId = deliveryBranchId;
        this.chequebookTypeId = chequebookTypeId;
        this.currency = currency;
        this.requestDate = requestDate;
        this.expirationDate = expirationDate;
        this.name = name;
        this.firstChequeId = firstChequeId;
        this.lastChequeId = lastChequeId;
        this.issueDate = issueDate;
        this.chequeBookStatusDate = chequeBookStatusDate;
        this.extendedProperties = extendedProperties;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getChequeBookId() {
        return chequeBookId;
    }

    public String getChequeBookRequestId() {
        return chequeBookRequestId;
    }

    public Integer getChequeBookStatus() {
        return chequeBookStatus;
    }

    public String getChequeBookStatusDate() {
        return chequeBookStatusDate;
    }

    public String getChequebookTypeId() {
        return chequebookTypeId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeliveryBranchId() {
        return deliveryBranchId;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * record.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getFirstChequeId() {
        return firstChequeId;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getLastChequeId() {
        return lastChequeId;
    }

    public String getName() {
        return name;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setChequeBookId(String chequeBookId) {
        this.chequeBookId = chequeBookId;
    }

    public void setChequeBookRequestId(String chequeBookRequestId) {
        this.chequeBookRequestId = chequeBookRequestId;
    }

    public void setChequeBookStatus(Integer chequeBookStatus) {
        this.chequeBookStatus = chequeBookStatus;
    }

    public void setChequeBookStatusDate(String chequeBookStatusDate) {
        this.chequeBookStatusDate = chequeBookStatusDate;
    }

    public void setChequebookTypeId(String chequebookTypeId) {
        this.chequebookTypeId = chequebookTypeId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeliveryBranchId(String deliveryBranchId) {
        this.deliveryBranchId = deliveryBranchId;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Replaces the list reference outright; passing null removes the empty-list default that
     * callers may rely on.
     */
    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setFirstChequeId(String firstChequeId) {
        this.firstChequeId = firstChequeId;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setLastChequeId(String lastChequeId) {
        this.lastChequeId = lastChequeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    @Override
    public String toString() {
        // Builds a debug string listing every field; string fields are wrapped in single quotes,
        // and a null one prints as 'null' inside them, while the status and the list print
        // unquoted.
        return "ChequeBook{" +
                "accountNumber='" + accountNumber + '\'' +
                ", chequeBookId='" + chequeBookId + '\'' +
                ", chequeBookRequestId='" + chequeBookRequestId + '\'' +
                ", chequeBookStatus=" + chequeBookStatus +
                ", deliveryBranchId='" + deliveryBranchId + '\'' +
                ", chequebookTypeId='" + chequebookTypeId + '\'' +
                ", currency='" + currency + '\'' +
                ", requestDate='" + requestDate + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", name='" + name + '\'' +
                ", firstChequeId='" + firstChequeId + '\'' +
                ", lastChequeId='" + lastChequeId + '\'' +
                ", issueDate='" + issueDate + '\'' +
                ", chequeBookStatusDate='" + chequeBookStatusDate + '\'' +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}
