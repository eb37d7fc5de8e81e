/*
 * Carries four string values: a token, a consent id, a bank id and a bank name. It offers three
 * ways to build them: with extended properties, with extended properties plus headers, or with no
 * BaseInput arguments at all. Every constructor sets all four fields the same way; only the call
 * up to BaseInput differs.
 */
package com.obledor.android.core.model.input.openBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class GetConsentStatusInput extends BaseInput {
    private String token;
    private String consentId;
    /**
     * Unlike the other inputs in this package, the bank id is a String, so callers holding an
     * Integer must convert it.
     */
    private String bankId;
    private String bankName;

    public GetConsentStatusInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String token, String consentId, String bankId, String bankName) {
        super(componentTag, extendedProperties);
        this.token = token;
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public GetConsentStatusInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String token, String consentId, String bankId, String bankName) {
        super(componentTag, extendedProperties, headers);
        this.token = token;
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    /**
     * Has no explicit super call, so Java runs BaseInput's no-argument constructor, and the
     * component tag, extended properties and headers get whatever that constructor sets.
     */
    public GetConsentStatusInput(String token, String consentId, String bankId, String bankName) {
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
        return "GetConsentStatusInput{" +
                "token='" + token + '\'' +
                ", consentId='" + consentId + '\'' +
                ", bankId='" + bankId + '\'' +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
