/*
 * Media kinds of a campaign, each tied to the string code that identifies it.
 */
package com.obledor.android.ebankitdemo.components.campaigns;

public enum CampaignMediaType {
    CAROUSEL("mt_Slider"),
    TEXT("mt_Text"),
    CUSTOM_MEDIA("mt_CFL"),
    IMAGE("mt_Banner"),
    VIDEO("mt_Video"),
    LIST("mt_List"),
    UNKNOWN("UNKNOWN");

    private String code;

    CampaignMediaType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The match is case-sensitive: "mt_Video" gives VIDEO, while "mt_video" or null gives UNKNOWN,
     * because code.equals(null) is false.
     */
    public static CampaignMediaType fromCode(String code) {
        for (CampaignMediaType mediaType : CampaignMediaType.values()) {
            if (mediaType.code.equals(code)) {
                return mediaType;
            }
        }
        return UNKNOWN;
    }
}
