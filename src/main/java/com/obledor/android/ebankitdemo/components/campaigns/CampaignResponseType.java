package com.obledor.android.ebankitdemo.components.campaigns;

/**
 * Response types reported to the server for a shown campaign, by their ResponseTypeKey.
 */
public enum CampaignResponseType {
    /**
     * These keys, not the ordinals, are what the server receives.
     */
    CLICK(1),
    PUSH_CLICK(2);

    private Integer key;

    CampaignResponseType(Integer key) {
        this.key = key;
    }

    public Integer getKey() {
        return key;
    }
}
