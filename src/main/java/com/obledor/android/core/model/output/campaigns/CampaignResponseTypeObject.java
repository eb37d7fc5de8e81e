/*
 * Mutable key/value pair for one campaign response type, filled by
 * CampaignEventsResponseTypesOutput from each DTO's key and value. The key is an Integer, so it
 * can be null, unlike the int keys in the response code classes.
 */
package com.obledor.android.core.model.output.campaigns;

public class CampaignResponseTypeObject {

    private Integer responseTypeKey;
    private String responseTypeValue;

    public CampaignResponseTypeObject(Integer responseTypeKey, String responseTypeValue) {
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
}
