/*
 * Plain value holder for one campaign event response code: a string identifier, an integer key and
 * a text value, all set by the constructor and changeable through setters.
 */
package com.obledor.android.core.model.output.campaigns;

public class CampaignEventResponseCode {

    /**
     * The identifier is kept as a String here, while CampaignResponseCode holds its id as a UUID.
     */
    private String responseCodeId;
    private int responseCodeKey;
    private String value;

    public CampaignEventResponseCode(String responseCodeId, int responseCodeKey, String value) {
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
