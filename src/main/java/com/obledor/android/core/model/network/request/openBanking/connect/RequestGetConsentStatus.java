/*
 * Carries the parameters for asking the status of an open-banking consent: a token, the consent
 * id, and the bank's id and name. Gson writes each field under the PascalCase JSON key given by
 * its @SerializedName. Either constructor can be used. The one that takes extended properties
 * hands that list to RequestObject, and the other relies on RequestObject's no-argument
 * constructor. All fields stay mutable through setters until the object is serialized.
 */
package com.obledor.android.core.model.network.request.openBanking.connect;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestGetConsentStatus extends RequestObject {

    /**
     * The annotation value, not the field name, is the JSON key. Renaming the field leaves the
     * wire format as it is, but changing the string alters it.
     */
    @SerializedName("Token")
    private String token;

    @SerializedName("ConsentId")
    private String consentId;

    @SerializedName("BankId")
    private String bankId;

    @SerializedName("BankName")
    private String bankName;

    /**
     * Implicitly calls RequestObject's no-argument constructor, so this request carries whatever
     * extended properties that constructor sets.
     */
    public RequestGetConsentStatus(String token, String consentId, String bankId, String bankName) {
        this.token = token;
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public RequestGetConsentStatus(List<ExtendedPropertie> extendedProperties, String token, String consentId, String bankId, String bankName) {
        super(extendedProperties);
        this.token = token;
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public String getBankId() {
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

    public void setBankId(String bankId) {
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
        // String fields are wrapped in single quotes even when null, so an unset consent id prints
        // as consentId='null'.
        return "RequestGetConsentStatus{" +
                "token='" + token + '\'' +
                ", consentId='" + consentId + '\'' +
                ", bankId='" + bankId + '\'' +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
