/*
 * A response type key paired with its text value, mapped from JSON through @SerializedName. It is
 * not Serializable and holds no logic.
 */
package com.obledor.android.core.model.network.objects.campaigns;

import com.google.gson.annotations.SerializedName;

public class CampaignResponseTypeDTO {

    /**
     * Boxed Integer, so it stays null when the JSON has no such key.
     */
    @SerializedName("ResponseTypeKey")
    private Integer responseTypeKey;

    @SerializedName("ResponseTypeValue")
    private String responseTypeValue;

    public CampaignResponseTypeDTO(Integer responseTypeKey, String responseTypeValue) {
        this.responseTypeKey = responseTypeKey;
        this.responseTypeValue = responseTypeValue;
    }

    public Integer getResponseTypeKey() {
        return responseTypeKey;
    }

    public String getResponseTypeValue() {
        return responseTypeValue;
    }

    public void setResponseTypeKey(Integer responseTypeKey) {
        this.responseTypeKey = responseTypeKey;
    }

    public void setResponseTypeValue(String responseTypeValue) {
        this.responseTypeValue = responseTypeValue;
    }

    @Override
    public String toString() {
        // The printed label is spelled CampaignReponseTypeDTO, so a log search for the exact class
        // name will not find it.
        return "CampaignReponseTypeDTO{" +
                "responseTypeKey=" + responseTypeKey +
                ", responseTypeValue='" + responseTypeValue + '\'' +
                '}';
    }
}
