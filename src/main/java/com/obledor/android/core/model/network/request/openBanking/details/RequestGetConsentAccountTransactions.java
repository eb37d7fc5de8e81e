/*
 * Asks for the transactions of one account under an open-banking consent. Besides the token,
 * account, consent id and bank identity, it nests an AccountTransactionParameters object. Gson
 * serializes that object as a sub-object under the TransactionParameters key. Both constructors
 * set all six fields; only the second forwards extended properties to RequestObject.
 */
package com.obledor.android.core.model.network.request.openBanking.details;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.details.AccountTransactionParameters;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestGetConsentAccountTransactions extends RequestObject {
    
    @SerializedName("Token")
    private String token;

    @SerializedName("Account")
    private String account;

    @SerializedName("ConsentId")
    private String consentId;

    /**
     * The field is named accountTransactionParameters but the JSON key is TransactionParameters.
     * The constructor stores the reference it receives, so changing that object after construction
     * changes what gets sent.
     */
    @SerializedName("TransactionParameters")
    private AccountTransactionParameters accountTransactionParameters;

    @SerializedName("BankId")
    private Integer bankId;

    @SerializedName("BankName")
    private String bankName;

    /**
     * Relies on RequestObject's no-argument constructor for extended properties.
     */
    public RequestGetConsentAccountTransactions(String token, String account, String consentId, AccountTransactionParameters accountTransactionParameters, Integer bankId, String bankName) {
        this.token = token;
        this.account = account;
        this.consentId = consentId;
        this.accountTransactionParameters = accountTransactionParameters;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public RequestGetConsentAccountTransactions(List<ExtendedPropertie> extendedProperties, String token, String account, String consentId, AccountTransactionParameters accountTransactionParameters, Integer bankId, String bankName) {
        super(extendedProperties);
        this.token = token;
        this.account = account;
        this.consentId = consentId;
        this.accountTransactionParameters = accountTransactionParameters;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Returns the stored instance itself, not a copy, so edits made through it affect this
     * request.
     */
    public AccountTransactionParameters getAccountTransactionParameters() {
        return accountTransactionParameters;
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

    public String getToken() {
        return token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountTransactionParameters(AccountTransactionParameters accountTransactionParameters) {
        this.accountTransactionParameters = accountTransactionParameters;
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

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The nested parameters are printed through their own toString, so that part of the output
        // depends on AccountTransactionParameters. A null value prints
        // accountTransactionParameters=null.
        return "RequestGetConsentAccountTransactions{" +
                "token='" + token + '\'' +
                ", account='" + account + '\'' +
                ", consentId='" + consentId + '\'' +
                ", accountTransactionParameters=" + accountTransactionParameters +
                ", bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
