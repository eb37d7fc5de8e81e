/*
 * Gson-mapped description of one access code requirement: a numeric type, its text description and
 * whether it is requested. The fields are primitives, so AccessCodeType or IsRequested missing
 * from the JSON leaves 0 or false rather than null.
 */
package com.obledor.android.core.model.network.objects.transactionConfiguration;

import com.google.gson.annotations.SerializedName;

public class TransactionCredential {

    @SerializedName("AccessCodeType")
    private int accessCodeType;

    @SerializedName("AccessCodeTypeDescription")
    private String accessCodeTypeDescription;

    /**
     * The getter is isRequested and the setter setRequested, so bean-style tools see a property
     * named requested rather than isRequested.
     */
    @SerializedName("IsRequested")
    private boolean isRequested;

    public TransactionCredential(int accessCodeType, String accessCodeTypeDescription, boolean isRequested) {
        this.accessCodeType = accessCodeType;
        this.accessCodeTypeDescription = accessCodeTypeDescription;
        this.isRequested = isRequested;
    }

    public int getAccessCodeType() {
        return accessCodeType;
    }

    public String getAccessCodeTypeDescription() {
        return accessCodeTypeDescription;
    }

    public boolean isRequested() {
        return isRequested;
    }

    public void setAccessCodeType(int accessCodeType) {
        this.accessCodeType = accessCodeType;
    }

    public void setAccessCodeTypeDescription(String accessCodeTypeDescription) {
        this.accessCodeTypeDescription = accessCodeTypeDescription;
    }

    public void setRequested(boolean requested) {
        isRequested = requested;
    }
}
