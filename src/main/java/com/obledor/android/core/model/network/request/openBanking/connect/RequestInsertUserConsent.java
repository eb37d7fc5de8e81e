/*
 * Describes a consent to be recorded for the user: the consent id plus the bank's numeric id and
 * name, written by Gson under the ConsentId, BankId and BankName keys. It can be built through
 * either constructor; the one taking extended properties forwards its list to RequestObject.
 * Setters accept null for every field.
 */
package com.obledor.android.core.model.network.request.openBanking.connect;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestInsertUserConsent extends RequestObject {

    @SerializedName("ConsentId")
    private String consentId;

    @SerializedName("BankId")
    private Integer bankId;

    @SerializedName("BankName")
    private String bankName;

    /**
     * Uses RequestObject's no-argument constructor, so no extended properties are passed in here.
     */
    public RequestInsertUserConsent(String consentId, Integer bankId, String bankName) {
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public RequestInsertUserConsent(List<ExtendedPropertie> extendedProperties, String consentId, Integer bankId, String bankName) {
        super(extendedProperties);
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    /**
     * Returns the boxed value, so this getter never unboxes and may return null.
     */
    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getConsentId() {
        return consentId;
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

    @Override
    public String toString() {
        // bankId is concatenated without quotes, so a null id prints bankId=null, while a null
        // consent id prints consentId='null'.
        return "RequestInsertUserConsent{" +
                "consentId='" + consentId + '\'' +
                ", bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
