/*
 * Describes a transaction listing for one account through a token, an account, a consent id, a
 * bank id and name, and an AccountTransactionParameters object. Three constructors set all six
 * fields identically and differ only in the BaseInput call: extended properties, extended
 * properties plus headers, or none. Getters and setters give direct access to each field; nothing
 * is validated or copied.
 */
package com.obledor.android.core.model.input.openBanking.details;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.details.AccountTransactionParameters;

import java.util.HashMap;
import java.util.List;

public class GetConsentAccountTransactionsInput extends BaseInput{

    private String token;
    private String account;
    private String consentId;
    /**
     * Stored by reference, so changes to the object after construction show up through the getter
     * and in toString.
     */
    private AccountTransactionParameters accountTransactionParameters;
    /**
     * An Integer bank id alongside a String bank name; both may be null, since nothing checks
     * them.
     */
    private Integer bankId;
    private String bankName;

    public GetConsentAccountTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String token, String account, String consentId, AccountTransactionParameters accountTransactionParameters, Integer bankId, String bankName) {
        super(componentTag, extendedProperties);
        this.token = token;
        this.account = account;
        this.consentId = consentId;
        this.accountTransactionParameters = accountTransactionParameters;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    /**
     * Adds headers to what the first constructor forwards.
     */
    public GetConsentAccountTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String token, String account, String consentId, AccountTransactionParameters accountTransactionParameters, Integer bankId, String bankName) {
        super(componentTag, extendedProperties, headers);
        this.token = token;
        this.account = account;
        this.consentId = consentId;
        this.accountTransactionParameters = accountTransactionParameters;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    /**
     * Takes no base arguments, so BaseInput's no-argument constructor runs implicitly; the other
     * two constructors forward the component tag and extended properties explicitly.
     */
    public GetConsentAccountTransactionsInput(String token, String account, String consentId, AccountTransactionParameters accountTransactionParameters, Integer bankId, String bankName) {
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

    /**
     * Accepts null; toString then prints the text null for this field.
     */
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
        // The parameters object is rendered by its own toString, unquoted, between consentId and
        // bankId; base values are not included.
        return "GetConsentAccountTransactionsInput{" +
                "token='" + token + '\'' +
                ", account='" + account + '\'' +
                ", consentId='" + consentId + '\'' +
                ", accountTransactionParameters=" + accountTransactionParameters +
                ", bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
