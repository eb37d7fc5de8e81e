/*
 * Holds the display data of one campaign video: the video URL plus click URL, read-more text,
 * title, description and ctaLabel. It is built from a CampaignVideoDTO or from six explicit
 * strings, and implements Serializable so it can be serialized as part of CampaignContent's video
 * list.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignVideoDTO;

import java.io.Serializable;

public class CampaignVideoData implements Serializable {

    private String videoURL;
    private String clickUrl;
    private String clickToReadMore;
    private String title;
    private String contentDescription;
    private String ctaLabel;

    /**
     * Accepts a null DTO and leaves every field null, which is the result for any null element met
     * by CampaignContent's parseCampaignVideoItems.
     */
    public CampaignVideoData(CampaignVideoDTO responseCampaignItem) {
        if (responseCampaignItem != null) {
            this.videoURL = responseCampaignItem.getVideoURL();
            this.clickUrl = responseCampaignItem.getClickUrl();
            this.clickToReadMore = responseCampaignItem.getClickToReadMore();
            this.title = responseCampaignItem.getTitle();
            this.contentDescription = responseCampaignItem.getContentDescription();
            this.ctaLabel = responseCampaignItem.getCtaLabel();
        }
    }

    /**
     * Six String parameters in a different order from CampaignImageData's constructor, with
     * clickUrl second here; mixing the two up compiles but stores values in the wrong fields.
     */
    public CampaignVideoData(String videoURL, String clickUrl, String clickToReadMore, String title, String contentDescription, String ctaLabel) {
        this.videoURL = videoURL;
        this.clickUrl = clickUrl;
        this.clickToReadMore = clickToReadMore;
        this.title = title;
        this.contentDescription = contentDescription;
        this.ctaLabel = ctaLabel;
    }

    public String getClickToReadMore() {
        return clickToReadMore;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public String getCtaLabel() {
        return ctaLabel;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setClickToReadMore(String clickToReadMore) {
        this.clickToReadMore = clickToReadMore;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setCtaLabel(String ctaLabel) {
        this.ctaLabel = ctaLabel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    @Override
    public String toString() {
        // Same quoted format as CampaignImageData, so a null field prints as 'null' with the
        // quotes.
        return "CampaignVideoData{" +
                "videoURL='" + videoURL + '\'' +
                ", clickUrl='" + clickUrl + '\'' +
                ", clickToReadMore='" + clickToReadMore + '\'' +
                ", title='" + title + '\'' +
                ", contentDescription='" + contentDescription + '\'' +
                ", ctaLabel='" + ctaLabel + '\'' +
                '}';
    }

}
