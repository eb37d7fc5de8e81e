/*
 * Models one account movement as carried in JSON; Gson fills each field from the key in its
 * @SerializedName. Amounts, balance and dates stay as the strings sent, and extra data comes as a
 * DetailsLink and a list of ExtendedPropertie entries. Two constructors fill the same fields, and
 * only the longer one also sets separate credit and debit amounts. Getters and setters expose
 * every field without validation.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.obledor.android.core.model.network.objects.generic.DetailsLink;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountTransaction implements Serializable {


    /**
     * Changing this id makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 4892337833101556878L;

    @SerializedName("TransactionalAccountNumber")
    private String transactionalAccountNumber;

    @SerializedName("AccountTransactionId")
    private String accountTransactionId;

    /**
     * Kept as the raw text received; nothing here parses or checks the date format.
     */
    @SerializedName("DateTime")
    private String dateTime;

    @SerializedName("ValueDateTime")
    private String valueDateTime;

    @SerializedName("Description")
    private String description;

    @SerializedName("Value") //transaction value
    private String value;

    @SerializedName("Currency")
    private String currency;

    /**
     * Nothing in this class relates balance to value, creditValue or debitValue; each holds
     * whatever text was supplied.
     */
    @SerializedName("Balance")
    private String balance;

    /**
     * Both ids are plain strings and are not checked against any known set.
     */
    @SerializedName("AccountTransactionTypeId")
    private String accountTransactionTypeId;

    @SerializedName("InputBranchId")
    private String inputBranchId;

    @SerializedName("DetailsLink")
    private DetailsLink detailsLink;

    /**
     * The empty list is only a starting value, because both constructors and setExtendedProperties
     * replace it with their argument, which may be null.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    /**
     * Set only by the longer constructor or setCreditValue; the shorter constructor leaves both
     * this and debitValue null.
     */
    @SerializedName("CreditValue")
    private String creditValue;

    @SerializedName("DebitValue")
    private String debitValue;

    /**
     * Leaves creditValue and debitValue null. The list argument is kept by reference, so later
     * changes to it show through getExtendedProperties.
     */
    public AccountTransaction(String transactionalAccountNumber, String accountTransactionId, String dateTime, String valueDateTime, String description, String value, String currency, String balance, String accountTransactionTypeId, String inputBranchId, DetailsLink detailsLink, List<ExtendedPropertie> extendedProperties) {
        this.transactionalAccountNumber = transactionalAccountNumber;
        this.accountTransactionId = accountTransactionId;
        this.dateTime = dateTime;
        this.valueDateTime = valueDateTime;
        this.description = description;
        this.value = value;
        this.currency = currency;
        this.balance = balance;
        this.accountTransactionTypeId = accountTransactionTypeId;
        this.inputBranchId = inputBranchId;
        this.detailsLink = detailsLink;
        this.extendedProperties = extendedProperties;
    }

    /**
     * Same as the shorter constructor plus creditValue and debitValue, which come between value
     * and currency. The arguments are mostly positional Strings, so a swapped pair compiles
     * without error.
     */
    public AccountTransaction(String transactionalAccountNumber, String accountTransactionId, String dateTime, String valueDateTime, String description, String value, String creditValue, String debitValue, String currency, String balance, String accountTransactionTypeId, String inputBranchId, DetailsLink detailsLink, List<ExtendedPropertie> extendedProperties) {
        this.transactionalAccountNumber = transactionalAccountNumber;
        this.accountTransactionId = accountTransactionId;
        this.dateTime = dateTime;
        this.valueDateTime = valueDateTime;
        this.description = description;
        this.value = value;
        this.creditValue = creditValue;
        this.debitValue = debitValue;
        this.currency = currency;
        this.balance = balance;
        this.accountTransactionTypeId = accountTransactionTypeId;
        this.inputBranchId = inputBranchId;
        this.detailsLink = detailsLink;
        this.extendedProperties = extendedProperties;
    }
    
    public String getAccountTransactionId() {
        return accountTransactionId;
    }

    public String getAccountTransactionTypeId() {
        return accountTransactionTypeId;
    }

    public String getBalance() {
        return balance;
    }

    public String getCreditValue() {
        return creditValue;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDebitValue() {
        return debitValue;
    }

    public String getDescription() {
        return description;
    }

    public DetailsLink getDetailsLink() {
        return detailsLink;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this transaction.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getInputBranchId() {
        return inputBranchId;
    }

    public String getTransactionalAccountNumber() {
        return transactionalAccountNumber;
    }

    public String getValue() {
        return value;
    }

    public String getValueDateTime() {
        return valueDateTime;
    }

    public void setAccountTransactionId(String accountTransactionId) {
        this.accountTransactionId = accountTransactionId;
    }

    public void setAccountTransactionTypeId(String accountTransactionTypeId) {
        this.accountTransactionTypeId = accountTransactionTypeId;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreditValue(String creditValue) {
        this.creditValue = creditValue;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDebitValue(String debitValue) {
        this.debitValue = debitValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailsLink(DetailsLink detailsLink) {
        this.detailsLink = detailsLink;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setInputBranchId(String inputBranchId) {
        this.inputBranchId = inputBranchId;
    }

    public void setTransactionalAccountNumber(String transactionalAccountNumber) {
        this.transactionalAccountNumber = transactionalAccountNumber;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueDateTime(String valueDateTime) {
        this.valueDateTime = valueDateTime;
    }

    /**
     * Lists every field; the nested DetailsLink and extended properties appear through their own
     * toString.
     */
    @Override
    public String toString() {
        return "AccountTransaction{" +
                "transactionalAccountNumber='" + transactionalAccountNumber + '\'' +
                ", accountTransactionId='" + accountTransactionId + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", valueDateTime='" + valueDateTime + '\'' +
                ", description='" + description + '\'' +
                ", value='" + value + '\'' +
                ", creditValue='" + creditValue + '\'' +
                ", debitValue='" + debitValue + '\'' +
                ", currency='" + currency + '\'' +
                ", balance='" + balance + '\'' +
                ", accountTransactionTypeId='" + accountTransactionTypeId + '\'' +
                ", inputBranchId='" + inputBranchId + '\'' +
                ", detailsLink=" + detailsLink +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}
