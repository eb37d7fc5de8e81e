/*
 * Models the reply for one transaction's detail. Gson maps the "Result" object into
 * ConsentAccountTransactionDetailResult, whose eleven fields each take the JSON key of the same
 * name. These fields cover the transaction id, debtor and creditor names and accounts, a mandate
 * id, the amount, booking and value dates, free remittance text and a bank transaction code. The
 * dates stay as the strings received, with no parsing or validation at this level.
 */
package com.obledor.android.core.model.network.response.openBanking.details;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.openBanking.details.TransactionAccount;
import com.obledor.android.core.model.network.objects.openBanking.details.TransactionAmount;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ResponseGetConsentAccountTransactionDetail extends ResponseObject {

    /**
     * Populated from the "Result" key. It stays null when the reply carries no payload.
     */
    @SerializedName("Result")
    private ConsentAccountTransactionDetailResult result;

    /**
     * Sends the eight envelope fields to the base class with metaInfo ahead of success, then
     * stores the payload.
     */
    public ResponseGetConsentAccountTransactionDetail(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success,
                                                      String nextSecurityToken, ConsentAccountTransactionDetailResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    /**
     * Identical to the overload above, except that it also forwards the header map to the base
     * class.
     */
    public ResponseGetConsentAccountTransactionDetail(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success,
                                                      String nextSecurityToken, HashMap<String, List<String>> headers, ConsentAccountTransactionDetailResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken, headers);
        this.result = result;
    }

    /**
     * Here success precedes metaInfo, and message and nextSecurityToken are not supplied.
     */
    public ResponseGetConsentAccountTransactionDetail(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ProgressObj progress, ConsentAccountTransactionDetailResult result) {
        super(error, messages, success, metaInfo, status, progress);
        this.result = result;
    }

    /**
     * Forwards only error, messages, success, metaInfo and status, then stores the payload.
     */
    public ResponseGetConsentAccountTransactionDetail(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ConsentAccountTransactionDetailResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ConsentAccountTransactionDetailResult getResult() {
        return result;
    }

    public void setResult(ConsentAccountTransactionDetailResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGetConsentAccountTransactionDetail{" +
                "result=" + result +
                '}';
    }

    /**
     * A static nested payload. Each annotated key matches its field name, so renaming a Java field
     * does not change the mapping as long as the annotation string stays the same. Any key absent
     * from the reply leaves its field null.
     */
    public static class ConsentAccountTransactionDetailResult extends ResponseResultObject {
        @SerializedName("transactionId")
        private String transactionId;

        /**
         * The debtor's name and account are separate fields, so the name can be present while
         * debtorAccount is null, or the reverse.
         */
        @SerializedName("debtorName")
        private String debtorName;

        @SerializedName("debtorAccount")
        private TransactionAccount debtorAccount;

        /**
         * The creditor side mirrors the debtor side, with a name string and a TransactionAccount
         * object that are filled independently.
         */
        @SerializedName("creditorName")
        private String creditorName;

        @SerializedName("creditorAccount")
        private TransactionAccount creditorAccount;

        @SerializedName("mandateId")
        private String mandateId;

        /**
         * The amount arrives as a TransactionAmount object rather than a number, so arithmetic on
         * it goes through that type.
         */
        @SerializedName("transactionAmount")
        private TransactionAmount transactionAmount;

        /**
         * bookingDate and valueDate are kept as the raw strings the server sends. Ordering or
         * comparing them correctly needs parsing first.
         */
        @SerializedName("bookingDate")
        private String bookingDate;

        @SerializedName("valueDate")
        private String valueDate;

        /**
         * Holds free-form payment text as one string. No length limit or format is enforced here.
         */
        @SerializedName("remittanceInformationUnstructured")
        private String remittanceInformationUnstructured;

        @SerializedName("bankTransactionCode")
        private String bankTransactionCode;

        /**
         * Takes twelve arguments, eight of them Strings. The order is transactionId, debtorName,
         * debtorAccount, creditorName, creditorAccount, mandateId, transactionAmount, bookingDate,
         * valueDate, remittanceInformationUnstructured, bankTransactionCode. Swapping two adjacent
         * Strings, such as bookingDate and valueDate, compiles and silently stores each value in
         * the wrong field.
         */
        public ConsentAccountTransactionDetailResult(List<ExtendedPropertie> extendedProperties, String transactionId, String debtorName, TransactionAccount debtorAccount, String creditorName,
                                                     TransactionAccount creditorAccount, String mandateId, TransactionAmount transactionAmount, String bookingDate, String valueDate,
                                                     String remittanceInformationUnstructured, String bankTransactionCode) {
            super(extendedProperties);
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

        /**
         * Each getter returns the stored reference as is, or null if the key was missing.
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
         * The setters replace the value without any checks, so null or an empty string is
         * accepted.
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

        /**
         * String fields are wrapped in single quotes, while the account and amount objects use
         * their own toString. A null debtorName prints as debtorName='null'.
         */
        @Override
        public String toString() {
            return "ConsentAccountTransactionDetailResult{" +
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


}
