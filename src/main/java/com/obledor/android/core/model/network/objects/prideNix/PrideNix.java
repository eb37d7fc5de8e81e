/*
 * Holds a code identifier, its code value and a country, all strings that Gson reads from and
 * writes to the JSON keys InternationalCodeId, InternationalCodeValue and Country.
 */
package com.obledor.android.core.model.network.objects.prideNix;

import com.google.gson.annotations.SerializedName;

public class PrideNix {

    @SerializedName("InternationalCodeId")
    private String codeId;

    @SerializedName("InternationalCodeValue")
    private String codeValue;

    @SerializedName("Country")
    private String country;

    /**
     * Stores the three arguments as given, with no checks, so any of them may be null or empty.
     */
    public PrideNix(String codeId, String codeValue, String country) {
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
     * Labels the output PrideNix, which tells it apart in logs from the deprecated copy's output.
     */
    @Override
    public String toString() {
        return "PrideNix{" +
                "codeId='" + codeId + '\'' +
                ", codeValue='" + codeValue + '\'' +
                ", country='" + country + '\'' +
                '}';
    }
}
