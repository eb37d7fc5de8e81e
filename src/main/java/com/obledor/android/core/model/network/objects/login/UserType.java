/*
 * Holds a set of classification flags and codes that Gson fills from the JSON keys in each
 * @SerializedName. It implements Serializable but not Parcelable, so it crosses component
 * boundaries through Java serialization. All fields are boxed, so a key absent from the JSON
 * leaves null, and the getters hand that null back unchanged.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserType implements Serializable {

    @SerializedName("IsPrivate")
    private Boolean isPrivate;
    @SerializedName("IsCorporate")
    private Boolean isCorporate;
    @SerializedName("SegmentCode")
    private String segmentCode;
    @SerializedName("IsPremium")
    private Boolean isPremium;
    @SerializedName("Code")
    private Integer code;
    @SerializedName("AliasType")
    private Integer aliasType;

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * edits to the class; changing the value makes deserializing them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1511569804697723018L;

    public UserType(Boolean isPrivate, Boolean isCorporate, String segmentCode, Boolean isPremium,
                    Integer code, Integer aliasType) {
        this.isPrivate = isPrivate;
        this.isCorporate = isCorporate;
        this.segmentCode = segmentCode;
        this.isPremium = isPremium;
        this.code = code;
        this.aliasType = aliasType;
    }

    public Integer getAliasType() {
        return aliasType;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * The Boolean getters drop the "is" prefix, so getCorporate returns isCorporate; the result
     * may be null, and using it directly in an if condition unboxes it and throws
     * NullPointerException in that case.
     */
    public Boolean getCorporate() {
        return isCorporate;
    }

    public Boolean getPremium() {
        return isPremium;
    }

    public Boolean getPrivate() {
        return isPrivate;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public void setAliasType(Integer aliasType) {
        this.aliasType = aliasType;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCorporate(Boolean corporate) {
        isCorporate = corporate;
    }

    public void setPremium(Boolean premium) {
        isPremium = premium;
    }

    public void setPrivate(Boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    /**
     * String values are quoted while the Booleans and Integers are printed bare, with null shown
     * as null.
     */
    @Override
    public String toString() {
        return "UserType{" +
                "isPrivate=" + isPrivate +
                ", isCorporate=" + isCorporate +
                ", segmentCode='" + segmentCode + '\'' +
                ", isPremium=" + isPremium +
                ", code=" + code +
                ", aliasType=" + aliasType +
                '}';
    }
}
