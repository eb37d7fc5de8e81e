/*
 * Holds an alias value with its type id, access code and credential type ids, a device id and an
 * extended data string, each bound to a JSON key by @SerializedName. The three type ids are
 * Integer wrappers and the rest are Strings, so any of them can be null. Nothing here checks that
 * the ids refer to known types or that the alias fits its type. Instances can be built in one step
 * through the constructor or changed afterwards through the setters.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding a member
 * changes it and breaks loading of earlier serialized copies.
 */
public class AuthenticationData implements Serializable {

    @SerializedName("AliasValue")
    private String aliasValue;

    @SerializedName("AliasTypeId")
    private Integer aliasTypeId;

    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;

    @SerializedName("CredentialTypeId")
    private Integer credentialTypeId;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("AuthenticationExtendedData")
    private String authenticationExtendedData;

    /**
     * The parameter order follows the field order. aliasTypeId, accessCodeTypeId and
     * credentialTypeId are three adjacent Integers, so passing them in the wrong order compiles
     * and goes unnoticed.
     */
    public AuthenticationData(String aliasValue, Integer aliasTypeId, Integer accessCodeTypeId, Integer credentialTypeId, String deviceId, String authenticationExtendedData) {
        this.aliasValue = aliasValue;
        this.aliasTypeId = aliasTypeId;
        this.accessCodeTypeId = accessCodeTypeId;
        this.credentialTypeId = credentialTypeId;
        this.deviceId = deviceId;
        this.authenticationExtendedData = authenticationExtendedData;
    }

    /**
     * Returns the wrapper as stored; assigning it to an int throws NullPointerException when it is
     * null.
     */
    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public Integer getAliasTypeId() {
        return aliasTypeId;
    }

    public String getAliasValue() {
        return aliasValue;
    }

    public String getAuthenticationExtendedData() {
        return authenticationExtendedData;
    }

    public Integer getCredentialTypeId() {
        return credentialTypeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setAliasTypeId(Integer aliasTypeId) {
        this.aliasTypeId = aliasTypeId;
    }

    public void setAliasValue(String aliasValue) {
        this.aliasValue = aliasValue;
    }

    public void setAuthenticationExtendedData(String authenticationExtendedData) {
        this.authenticationExtendedData = authenticationExtendedData;
    }

    public void setCredentialTypeId(Integer credentialTypeId) {
        this.credentialTypeId = credentialTypeId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        // Writes every field in plain text, deviceId and authenticationExtendedData among them.
        return "AuthenticationData{" +
                "aliasValue='" + aliasValue + '\'' +
                ", aliasTypeId=" + aliasTypeId +
                ", accessCodeTypeId=" + accessCodeTypeId +
                ", credentialTypeId=" + credentialTypeId +
                ", deviceId='" + deviceId + '\'' +
                ", authenticationExtendedData='" + authenticationExtendedData + '\'' +
                '}';
    }
}
