/*
 * Describes one transaction seen through an open-banking consent: its id, the debtor and creditor
 * with their names and TransactionAccount objects, a mandate id, a TransactionAmount, booking and
 * value dates, unstructured remittance text and a bank transaction code. It is filled either from
 * every value given one by one or from a ResponseGetConsentAccountTransactionDetail. In that case
 * the response's result object supplies every transaction field plus the extended properties,
 * while error, status and headers come from the response itself. Every field has a plain getter
 * and setter, and nothing is validated or converted.
 */
package com.obledor.android.core.model.output.openBanking.details;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.details.TransactionAccount;
import com.obledor.android.core.model.network.objects.openBanking.details.TransactionAmount;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactionDetail;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetConsentAccountTransactionDetailsOutput extends BaseOutput {

    private String transactionId;
    private String debtorName;
    private TransactionAccount debtorAccount;
    private String creditorName;
    private TransactionAccount creditorAccount;
    private String mandateId;
    private TransactionAmount transactionAmount;
    /**
     * Dates are kept as the strings received; no parsing or format check happens here, so any
     * format, or null, is stored unchanged.
     */
    private String bookingDate;
    private String valueDate;
    private String remittanceInformationUnstructured;
    private String bankTransactionCode;

    /**
     * Arguments after headers are assigned to fields in the same order, so swapping two String
     * arguments such as debtorName and creditorName still compiles but stores each value in the
     * other field.
     */
    public GetConsentAccountTransactionDetailsOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, String transactionId, String debtorName, TransactionAccount debtorAccount, String creditorName, TransactionAccount creditorAccount, String mandateId, TransactionAmount transactionAmount, String bookingDate, String valueDate, String remittanceInformationUnstructured, String bankTransactionCode) {
        super(error, status, extendedProperties, headers);
        this.transactionId = transactionId;
        this.debtorName = debtorName;
        this.debtorAccount = debtorAccount;
        this.creditorName = creditorName;
        this.creditorAccount = creditorAccount;
        this.mandateId = mandateId;
        this.transactionAmount = transactionAmount;
        this.bookingDate = bookingDate;
        this.valueDate = valueDate;
        this.remittanceInformationUnstructured = remittanceInformationUnstructured;
        this.bankTransactionCode = bankTransactionCode;
    }

    public GetConsentAccountTransactionDetailsOutput(ResponseGetConsentAccountTransactionDetail response) {
        // The super call must come first, so the result is read in its arguments and again below;
        // a null result throws a NullPointerException here before any field is assigned.
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());

        ResponseGetConsentAccountTransactionDetail.ConsentAccountTransactionDetailResult result = response.getResult();

        // Each field takes whatever the result's getter returns, stored as is, with no defaults
        // substituted for null values.
        transactionId = result.getTransactionId();
        debtorName = result.getDebtorName();
        debtorAccount = result.getDebtorAccount();
        creditorName = result.getCreditorName();
        creditorAccount = result.getCreditorAccount();
        mandateId = result.getMandateId();
        transactionAmount = result.getTransactionAmount();
        bookingDate = result.getBookingDate();
        valueDate = result.getValueDate();
        remittanceInformationUnstructured = result.getRemittanceInformationUnstructured();
        bankTransactionCode = result.getBankTransactionCode();
    }

    /**
     * Getters return the stored references directly, so changes made to a returned
     * TransactionAccount or TransactionAmount are visible through this output too.
     */
    public String getBankTransactionCode() {
        return bankTransactionCode;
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

    public String getMandateId() {
        return mandateId;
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

    /**
     * Each setter replaces one field and accepts null; nothing keeps the debtor and creditor
     * fields consistent with each other.
     */
    public void setBankTransactionCode(String bankTransactionCode) {
        this.bankTransactionCode = bankTransactionCode;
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

    public void setMandateId(String mandateId) {
        this.mandateId = mandateId;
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
        // String fields appear in single quotes and object fields through their own toString; for
        // example, a transactionId of T1 and a null debtorName print as transactionId='T1',
        // debtorName='null'. Base fields are not printed.
        return "GetConsentAccountTransactionDetailsOutput{" +
                "transactionId='" + transactionId + '\'' +
                ", debtorName='" + debtorName + '\'' +
                ", debtorAccount=" + debtorAccount +
                ", creditorName='" + creditorName + '\'' +
                ", creditorAccount=" + creditorAccount +
                ", mandateId='" + mandateId + '\'' +
                ", transactionAmount=" + transactionAmount +
                ", bookingDate='" + bookingDate + '\'' +
                ", valueDate='" + valueDate + '\'' +
                ", remittanceInformationUnstructured='" + remittanceInformationUnstructured + '\'' +
                ", bankTransactionCode='" + bankTransactionCode + '\'' +
                '}';
    }
}
