/*
 * Requests the detail of one transaction on an account reached through an open-banking consent. It
 * combines a token, the account, a transaction id, a UUID request id, the consent id, and the
 * bank's id and name. It has a single constructor, so an extended-properties argument must always
 * be supplied, and that list is handed to RequestObject. Gson serializes each field under its
 * @SerializedName key.
 */
package com.obledor.android.core.model.network.request.openBanking.details;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.UUID;

public class RequestGetConsentAccountTransactionDetail extends RequestObject {

    @SerializedName("Token")
    private String token;

    @SerializedName("Account")
    private String account;

    @SerializedName("TransactionId")
    private String transactionId;

    /**
     * This key is the lower-case requestId, unlike the PascalCase keys around it, so the exact
     * spelling is part of the JSON. Gson's built-in UUID adapter writes the value as its standard
     * 36-character hyphenated text form.
     */
    @SerializedName("requestId")
    private UUID requestId;

    @SerializedName("ConsentId")
    private String consentId;

    @SerializedName("BankId")
    private Integer bankId;

    @SerializedName("BankName")
    private String bankName;

    /**
     * This is the only constructor, so callers without extended properties must still pass a value
     * for that parameter.
     */
    public RequestGetConsentAccountTransactionDetail(List<ExtendedPropertie> extendedProperties, String token, String account, String transactionId, UUID requestId, String consentId, Integer bankId, String bankName) {
        super(extendedProperties);
        this.token = token;
        this.account = account;
        this.transactionId = transactionId;
        this.requestId = requestId;
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public String getAccount() {
        return account;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getConsentId() {
        return consentId;
    }

    public UUID getRequestId() {
        return requestId;
    }

    public String getToken() {
        return token;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    public void setRequestId(UUID requestId) {
        this.requestId = requestId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // requestId goes through UUID.toString and appears as hyphenated hex, while a null id
        // prints requestId=null.
        return "RequestGetConsentAccountTransactionDetail{" +
                "token='" + token + '\'' +
                ", account='" + account + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", requestId=" + requestId +
                ", consentId='" + consentId + '\'' +
                ", bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
