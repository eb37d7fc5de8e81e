/*
 * Simple value holder for one campaign response code, pairing a UUID id with an integer key and a
 * text value; CampaignResponseCodesOutput carries lists of it. It mirrors
 * CampaignEventResponseCode except that the id is a UUID rather than a String, so the two types
 * are not interchangeable.
 */
package com.obledor.android.core.model.output.campaigns;

import java.util.UUID;

public class CampaignResponseCode {

    private UUID responseCodeId;
    private int responseCodeKey;
    private String value;

    public CampaignResponseCode(UUID responseCodeId, int responseCodeKey, String value) {
        this.responseCodeId = responseCodeId;
        this.responseCodeKey = responseCodeKey;
        this.value = value;
    }

    public UUID getResponseCodeId() {
        return responseCodeId;
    }

    public int getResponseCodeKey() {
        return responseCodeKey;
    }

    public String getValue() {
        return value;
    }

    public void setResponseCodeId(UUID responseCodeId) {
        this.responseCodeId = responseCodeId;
    }

    public void setResponseCodeKey(int responseCodeKey) {
        this.responseCodeKey = responseCodeKey;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
