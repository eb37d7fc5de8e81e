/*
 * Names one or more consents to delete, together with a token and the bank's id and name. It
 * implements Serializable directly rather than extending RequestObject, so it carries no extended
 * properties. Gson writes the consent ids as a JSON array under ListOfConsents.
 */
package com.obledor.android.core.model.network.request.openBankingConnect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestDeleteConsent implements Serializable {

    @SerializedName("Token")
    private String token;

    /**
     * The list reference is stored and returned as given. An empty list serializes as [], and
     * under Gson's default settings a null list is left out of the JSON.
     */
    @SerializedName("ListOfConsents")
    private List<String> consents;

    @SerializedName("BankId")
    private Integer bankId;

    @SerializedName("BankName")
    private String bankName;

    public RequestDeleteConsent(String token, List<String> consents, Integer bankId, String bankName) {
        this.token = token;
        this.consents = consents;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public List<String> getConsents() {
        return consents;
    }

    public String getToken() {
        return token;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setConsents(List<String> consents) {
        this.consents = consents;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, for example consents=[a, b].
        return "RequestDeleteConsent{" +
                "token='" + token + '\'' +
                ", consents=" + consents +
                ", bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
