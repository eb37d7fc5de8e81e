/*
 * Holds the values for a subscription-management request: an account string and two nullable
 * Boolean flags. Both constructors pass componentTag, extendedProperties and customExtraHeaders to
 * BaseInput. Each field is read and replaced through a plain getter and setter, with no checks.
 */
package com.obledor.android.core.model.input.garlaNix;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class GarlaNixManageSubscriptionInput extends BaseInput {

    private String account;

    private Boolean smashingFlag;

    private Boolean authorizeSensibleData;

    public GarlaNixManageSubscriptionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String account, Boolean smashingFlag, Boolean authorizeSensibleData) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.account = account;
        this.smashingFlag = smashingFlag;
        this.authorizeSensibleData = authorizeSensibleData;
    }

    /**
     * Leaves account, smashingFlag and authorizeSensibleData null until their setters are called.
     * Unboxing getSmashingFlag() or getAuthorizeSensibleData() into a boolean before then throws
     * NullPointerException.
     */
    public GarlaNixManageSubscriptionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders) {
        super(componentTag, extendedProperties, customExtraHeaders);
    }

    public String getAccount() {
        return account;
    }

    public Boolean getAuthorizeSensibleData() {
        return authorizeSensibleData;
    }

    public Boolean getSmashingFlag() {
        return smashingFlag;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthorizeSensibleData(Boolean authorizeSensibleData) {
        this.authorizeSensibleData = authorizeSensibleData;
    }

    public void setSmashingFlag(Boolean smashingFlag) {
        this.smashingFlag = smashingFlag;
    }

    /**
     * Prints only this class's three fields, not the values kept by BaseInput.
     */
    @Override
    public String toString() {
        return "GarlaNixManageSubscriptionInput{" +
                "account='" + account + '\'' +
                ", smashingFlag=" + smashingFlag +
                ", authorizeSensibleData=" + authorizeSensibleData +
                '}';
    }
}
