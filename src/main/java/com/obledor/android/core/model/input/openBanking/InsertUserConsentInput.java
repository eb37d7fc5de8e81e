/*
 * Carries a consent id with the bank's id and name, and no token. It can be built in one of three
 * ways that differ only in what reaches BaseInput: extended properties, extended properties plus
 * headers, or nothing.
 */
package com.obledor.android.core.model.input.openBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class InsertUserConsentInput extends BaseInput {

    /**
     * Kept as a String, while bankId is an Integer; all three are boxed or reference types, so
     * each can be null.
     */
    private String consentId;
    private Integer bankId;
    private String bankName;

    public InsertUserConsentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String consentId, Integer bankId, String bankName) {
        super(componentTag, extendedProperties);
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public InsertUserConsentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String consentId, Integer bankId, String bankName) {
        super(componentTag, extendedProperties, headers);
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    /**
     * Without an explicit super call, BaseInput's no-argument constructor supplies the base
     * values.
     */
    public InsertUserConsentInput(String consentId, Integer bankId, String bankName) {
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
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

    /**
     * These setters may replace a value at any time after construction; none of them validates its
     * argument.
     */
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
        // Shows the three own fields only.
        return "InsertUserConsentInput{" +
                "consentId='" + consentId + '\'' +
                ", bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
