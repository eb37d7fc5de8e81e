/*
 * Holds one credential entry from a login response, with the @SerializedName keys naming the JSON
 * properties Gson reads and writes. It is Serializable so instances can be passed through Java
 * serialization. Every field is a boxed type, so a key missing from the payload leaves its field
 * null instead of a primitive default. Nothing is validated or derived: the constructor, getters
 * and setters copy values as given, and toString renders all of them.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class CredentialDescription implements Serializable {

    /**
     * Gson's built-in UUID handling reads this from a string in the standard hyphenated form, and
     * text in any other shape makes parsing fail.
     */
    @SerializedName("UserAccessCodeId")
    private UUID userAccessCodeId;
    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;
    @SerializedName("AccessCodeTypeDescription")
    private String accessCodeTypeDescription;
    @SerializedName("AccessCodeStatusId")
    private Integer accessCodeStatusId;
    @SerializedName("CredentialTypeId")
    private Integer credentialTypeId;
    @SerializedName("CredentialTypeDescription")
    private String credentialTypeDescription;
    /**
     * Declared as Byte rather than Boolean, so the payload must carry a number here, and callers
     * must compare it numerically instead of testing it as a flag.
     */
    @SerializedName("IsPrimary")
    private Byte isPrimary;
    @SerializedName("Level")
    private Integer level;
    @SerializedName("IsValid")
    private Boolean isValid;
    @SerializedName("RequiresChallenge")
    private Boolean requiresChallenge;

    /**
     * Stores each argument as passed, with no null checks or defaults.
     */
    public CredentialDescription(UUID userAccessCodeId, Integer accessCodeTypeId, String accessCodeTypeDescription, Integer accessCodeStatusId, Integer credentialTypeId, String credentialTypeDescription, Byte isPrimary, Integer level, Boolean isValid, Boolean requiresChallenge) {
        this.userAccessCodeId = userAccessCodeId;
        this.accessCodeTypeId = accessCodeTypeId;
        this.accessCodeTypeDescription = accessCodeTypeDescription;
        this.accessCodeStatusId = accessCodeStatusId;
        this.credentialTypeId = credentialTypeId;
        this.credentialTypeDescription = credentialTypeDescription;
        this.isPrimary = isPrimary;
        this.level = level;
        this.isValid = isValid;
        this.requiresChallenge = requiresChallenge;
    }

    public Integer getAccessCodeStatusId() {
        return accessCodeStatusId;
    }

    public String getAccessCodeTypeDescription() {
        return accessCodeTypeDescription;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public String getCredentialTypeDescription() {
        return credentialTypeDescription;
    }

    public Integer getCredentialTypeId() {
        return credentialTypeId;
    }

    public Byte getIsPrimary() {
        return isPrimary;
    }

    public Integer getLevel() {
        return level;
    }

    public Boolean getRequiresChallenge() {
        return requiresChallenge;
    }

    public UUID getUserAccessCodeId() {
        return userAccessCodeId;
    }

    /**
     * The accessor pair for isValid is named getValid/setValid, so bean-style tools see a property
     * called valid; the JSON key still comes from the field annotation.
     */
    public Boolean getValid() {
        return isValid;
    }

    public void setAccessCodeStatusId(Integer accessCodeStatusId) {
        this.accessCodeStatusId = accessCodeStatusId;
    }

    public void setAccessCodeTypeDescription(String accessCodeTypeDescription) {
        this.accessCodeTypeDescription = accessCodeTypeDescription;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setCredentialTypeDescription(String credentialTypeDescription) {
        this.credentialTypeDescription = credentialTypeDescription;
    }

    public void setCredentialTypeId(Integer credentialTypeId) {
        this.credentialTypeId = credentialTypeId;
    }

    public void setIsPrimary(Byte isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setRequiresChallenge(Boolean requiresChallenge) {
        this.requiresChallenge = requiresChallenge;
    }

    public void setUserAccessCodeId(UUID userAccessCodeId) {
        this.userAccessCodeId = userAccessCodeId;
    }

    public void setValid(Boolean valid) {
        isValid = valid;
    }

    @Override
    public String toString() {
        // The output wraps both descriptions and accessCodeStatusId in single quotes but prints
        // the other values bare, and a null field prints as the text null.
        return "CredentialDescription{" +
                "userAccessCodeId=" + userAccessCodeId +
                ", accessCodeTypeId=" + accessCodeTypeId +
                ", accessCodeTypeDescription='" + accessCodeTypeDescription + '\'' +
                ", accessCodeStatusId='" + accessCodeStatusId + '\'' +
                ", credentialTypeId=" + credentialTypeId +
                ", credentialTypeDescription='" + credentialTypeDescription + '\'' +
                ", isPrimary=" + isPrimary +
                ", level=" + level +
                ", isValid=" + isValid +
                ", requiresChallenge=" + requiresChallenge +
                '}';
    }
}
