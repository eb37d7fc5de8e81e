/*
 * Holds one money movement between a debtor and a creditor: an id, a name and an account object
 * for each side, a nested amount, booking and value dates, and an unstructured remittance text.
 * Gson fills each field from the camel-case key in its SerializedName, and
 * ConsentAccountTransactions groups instances into booked and pending lists. All values stay as
 * received, with dates kept as strings.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transaction implements Serializable {

    /**
     * Stored as a string; nothing here checks that it is present or unique across the booked and
     * pending lists.
     */
    @SerializedName("transactionId")
    private String transactionId;
    /**
     * Each side pairs a display name with a TransactionAccount; either may be null if the JSON
     * leaves it out, so a transaction can show a name without an account.
     */
    @SerializedName("debtorName")
    private String debtorName;
    @SerializedName("debtorAccount")
    private TransactionAccount debtorAccount;
    @SerializedName("creditorName")
    private String creditorName;
    @SerializedName("creditorAccount")
    private TransactionAccount creditorAccount;
    /**
     * Held as a TransactionAmount object rather than a number, the same type AccountBalance uses.
     */
    @SerializedName("transactionAmount")
    private TransactionAmount transactionAmount;
    /**
     * bookingDate and valueDate are separate strings and can differ; neither is parsed or ordered
     * against the other here.
     */
    @SerializedName("bookingDate")
    private String bookingDate;
    @SerializedName("valueDate")
    private String valueDate;
    /**
     * The JSON key must match this long camel-case spelling exactly for Gson to fill the field.
     */
    @SerializedName("remittanceInformationUnstructured")
    private String remittanceInformationUnstructured;

    /**
     * Arguments follow field order, debtor before creditor; swapping the two name and account
     * pairs still compiles but reverses the direction of the transaction.
     */
    public Transaction(String transactionId, String debtorName, TransactionAccount debtorAccount, String creditorName,
                       TransactionAccount creditorAccount, TransactionAmount transactionAmount, String bookingDate, String valueDate,
                       String remittanceInformationUnstructured) {
        this.transactionId = transactionId;
        this.debtorName = debtorName;
        this.debtorAccount = debtorAccount;
        this.creditorName = creditorName;
        this.creditorAccount = creditorAccount;
        this.transactionAmount = transactionAmount;
        this.bookingDate = bookingDate;
        this.valueDate = valueDate;
        this.remittanceInformationUnstructured = remittanceInformationUnstructured;
    }


    public String getBookingDate() {
        return bookingDate;
    }

    public TransactionAccount getCreditorAccount() {
        return creditorAccount;
    }

    public String getCreditorName() {
        return creditorName;
    }

    public TransactionAccount getDebtorAccount() {
        return debtorAccount;
    }

    public String getDebtorName() {
        return debtorName;
    }

    public String getRemittanceInformationUnstructured() {
        return remittanceInformationUnstructured;
    }

    public TransactionAmount getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getValueDate() {
        return valueDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setCreditorAccount(TransactionAccount creditorAccount) {
        this.creditorAccount = creditorAccount;
    }

    public void setCreditorName(String creditorName) {
        this.creditorName = creditorName;
    }

    public void setDebtorAccount(TransactionAccount debtorAccount) {
        this.debtorAccount = debtorAccount;
    }

    public void setDebtorName(String debtorName) {
        this.debtorName = debtorName;
    }

    public void setRemittanceInformationUnstructured(String remittanceInformationUnstructured) {
        this.remittanceInformationUnstructured = remittanceInformationUnstructured;
    }

    public void setTransactionAmount(TransactionAmount transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    @Override
    public String toString() {
        // Quotes the string fields and hands the nested account and amount objects to their own
        // toString.
        return "Transaction{" +
                "transactionId='" + transactionId + '\'' +
                ", debtorName='" + debtorName + '\'' +
                ", debtorAccount=" + debtorAccount +
                ", creditorName='" + creditorName + '\'' +
                ", creditorAccount=" + creditorAccount +
                ", transactionAmount=" + transactionAmount +
                ", bookingDate='" + bookingDate + '\'' +
                ", valueDate='" + valueDate + '\'' +
                ", remittanceInformationUnstructured='" + remittanceInformationUnstructured + '\'' +
                '}';
    }
}
