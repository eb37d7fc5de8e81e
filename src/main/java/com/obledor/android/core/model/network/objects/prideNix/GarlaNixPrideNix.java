/*
 * Carries three strings that Gson maps to the JSON keys InternationalCodeId,
 * InternationalCodeValue and Country, and exposes them through plain getters and setters.
 */
package com.obledor.android.core.model.network.objects.prideNix;

import com.google.gson.annotations.SerializedName;

/**
 * Deprecated copy of PrideNix with the same JSON keys and fields; changes to one are not
 * carried over to the other.
 */
@Deprecated
public class GarlaNixPrideNix {

    /**
     * The Java field names are shorter than the JSON keys, so renaming a field leaves the JSON
     * unchanged, but changing the annotation value changes which key is read and written.
     */
    @SerializedName("InternationalCodeId")
    private String codeId;

    @SerializedName("InternationalCodeValue")
    private String codeValue;

    @SerializedName("Country")
    private String country;

    public GarlaNixPrideNix(String codeId, String codeValue, String country) {
        this.codeId = codeId;
        this.codeValue = codeValue;
        this.country = country;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public String getCountry() {
        return country;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Quotes every field, so a null field shows as 'null' in single quotes rather than being left
     * out.
     */
    @Override
    public String toString() {
        return "GarlaNixPrideNix{" +
                "codeId='" + codeId + '\'' +
                ", codeValue='" + codeValue + '\'' +
                ", country='" + country + '\'' +
                '}';
    }
}
