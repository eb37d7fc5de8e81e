/*
 * Names one transaction of one account through a token, account and transaction ids, a request
 * UUID, a consent id and the bank's id and name. Both constructors pass their base values up to
 * BaseInput and then set all seven fields. Unlike GetConsentAccountTransactionsInput, there is no
 * constructor without base arguments.
 */
package com.obledor.android.core.model.input.openBanking.details;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class GetConsentAccountTransactionDetailsInput extends BaseInput{
    private String token;
    private String account;
    private String transactionId;
    /**
     * The UUID is taken as given; this class never generates one, so any fresh id has to come from
     * the caller, for example through UUID.randomUUID().
     */
    private UUID requestId;
    private String consentId;
    /**
     * An Integer, matching GetConsentAccountTransactionsInput rather than the String bankId of
     * GetConsentStatusInput.
     */
    private Integer bankId;
    private String bankName;

    public GetConsentAccountTransactionDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String token, String account, String transactionId, UUID requestId, String consentId, Integer bankId, String bankName) {
        super(componentTag, extendedProperties);
        this.token = token;
        this.account = account;
        this.transactionId = transactionId;
        this.requestId = requestId;
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    /**
     * Same as the first constructor, but headers are also forwarded to BaseInput.
     */
    public GetConsentAccountTransactionDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String token, String account, String transactionId, UUID requestId, String consentId, Integer bankId, String bankName) {
        super(componentTag, extendedProperties, headers);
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

    /**
     * Replacing the request id after construction affects every later read through getRequestId or
     * toString.
     */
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
        // The request id prints through UUID.toString in its 36-character hyphenated form, without
        // quotes, while the string fields are quoted.
        return "GetConsentAccountTransactionDetailsInput{" +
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
