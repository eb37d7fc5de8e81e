/*
 * A response code entry with a string id, an int key and a text value, mapped from JSON through
 * @SerializedName. Unlike the other campaign DTOs, it is not Serializable and prints with the
 * default Object.toString.
 */
package com.obledor.android.core.model.network.objects.campaigns;

import com.google.gson.annotations.SerializedName;

public class CampaignResponseCodeDTO {

    @SerializedName("ResponseCodeId")
    private String responseCodeId;

    /**
     * Primitive int, so it cannot be null. When the JSON has no such key it keeps Java's default
     * of 0, which cannot be told apart from a real 0.
     */
    @SerializedName("ResponseCodeKey")
    private int responseCodeKey;

    @SerializedName("Value")
    private String value;

    public CampaignResponseCodeDTO(String responseCodeId, int responseCodeKey, String value) {
        this.responseCodeId = responseCodeId;
        this.responseCodeKey = responseCodeKey;
        this.value = value;
    }

    public String getResponseCodeId() {
        return responseCodeId;
    }

    public int getResponseCodeKey() {
        return responseCodeKey;
    }

    public String getValue() {
        return value;
    }

    public void setResponseCodeId(String responseCodeId) {
        this.responseCodeId = responseCodeId;
    }

    public void setResponseCodeKey(int responseCodeKey) {
        this.responseCodeKey = responseCodeKey;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
