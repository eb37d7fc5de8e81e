/*
 * Describes one identity entry as a numeric type, a value and a key, mapped by Gson to
 * "IdentityType", "IdentityValue" and "IdentityKey". RecoverData holds a list of these, and
 * because this class is Serializable, serializing a RecoverData can write its items too.
 */
package com.obledor.android.core.model.network.objects.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecoverDataItem implements Serializable {

    private static final long serialVersionUID = 98582983726562517L;

    @SerializedName("IdentityType")
    private Integer identityType;
    @SerializedName("IdentityValue")
    private String identityValue;
    @SerializedName("IdentityKey")
    private String identityKey;

    public RecoverDataItem(Integer identityType, String identityValue, String identityKey) {
        this.identityType = identityType;
        this.identityValue = identityValue;
        this.identityKey = identityKey;
    }

    public String getIdentityKey() {
        return identityKey;
    }

    public Integer getIdentityType() {
        return identityType;
    }

    public String getIdentityValue() {
        return identityValue;
    }

    public void setIdentityKey(String identityKey) {
        this.identityKey = identityKey;
    }

    public void setIdentityType(Integer identityType) {
        this.identityType = identityType;
    }

    public void setIdentityValue(String identityValue) {
        this.identityValue = identityValue;
    }

    @Override
    public String toString() {
        // For a type of 2, a value of abc and a null key, this gives
        // RecoverDataItem{identityType=2, identityValue='abc', identityKey='null'}.
        return "RecoverDataItem{" +
                "identityType=" + identityType +
                ", identityValue='" + identityValue + '\'' +
                ", identityKey='" + identityKey + '\'' +
                '}';
    }
}
