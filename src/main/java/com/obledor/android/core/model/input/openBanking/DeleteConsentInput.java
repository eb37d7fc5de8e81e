/*
 * Bundles a list of consent strings with a bank id, a bank name and a token, and uses BaseInput's
 * two-argument constructor, unlike the header-taking variants elsewhere in this package.
 */
package com.obledor.android.core.model.input.openBanking;

import com.obledor.android.core.model.input.BaseInput;

import java.util.List;

public class DeleteConsentInput extends BaseInput {
    private String token;
    /**
     * Stored and returned by reference, so changes a caller makes to the list after construction
     * are visible here.
     */
    private List<String> consents;
    /**
     * An Integer here, while GetConsentStatusInput keeps bankId as a String.
     */
    private Integer bankId;
    private String bankName;

    /**
     * The componentTag goes to BaseInput with null extended properties, and token is left null; it is only
     * filled through setToken.
     */
    public DeleteConsentInput(Integer componentTag, List<String> consents, Integer bankId, String bankName) {
        super(componentTag, null);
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
        // Lists the four own fields, token first; base values are left out.
        return "DeleteConsentInput{" +
                "token='" + token + '\'' +
                ", consents=" + consents +
                ", bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
