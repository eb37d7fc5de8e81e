/*
 * Holds the display data of one campaign image: separate image values for desktop, phone and
 * tablet, plus description, read-more, title, click URL and ctaLabel text. It is built either from
 * a CampaignImageDTO or from eight explicit values, and is Serializable so it can be serialized
 * inside a CampaignContent. All fields are plain mutable strings with matching getters and
 * setters.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignImageDTO;

import java.io.Serializable;

public class CampaignImageData implements Serializable {

    /**
     * All three image variants are stored side by side; this class picks none of them.
     */
    private String imageDesktop;
    private String imagePhone;
    private String imageTablet;
    private String contentDescription;
    private String clickToReadMore;
    private String title;
    private String clickUrl;
    private String ctaLabel;

    /**
     * A null DTO is accepted and leaves every field null instead of throwing, which is what
     * happens when CampaignContent's parse helper meets a null element.
     */
    public CampaignImageData(CampaignImageDTO responseCampaignItem) {
        if (responseCampaignItem != null) {
            this.imageDesktop = responseCampaignItem.getImageDesktop();
            this.imagePhone = responseCampaignItem.getImagePhone();
            this.imageTablet = responseCampaignItem.getImageTablet();
            this.contentDescription = responseCampaignItem.getContentDescription();
            this.clickToReadMore = responseCampaignItem.getClickToReadMore();
            this.title = responseCampaignItem.getTitle();
            this.clickUrl = responseCampaignItem.getClickUrl();
            this.ctaLabel = responseCampaignItem.getCtaLabel();
        }
    }

    /**
     * Argument order matters: all eight are Strings, so swapping two, for example title and
     * clickUrl, compiles without error and stores values in the wrong fields.
     */
    public CampaignImageData(String imageDesktop, String imagePhone, String imageTablet, String contentDescription, String clickToReadMore, String title, String clickUrl, String ctaLabel) {
        this.imageDesktop = imageDesktop;
        this.imagePhone = imagePhone;
        this.imageTablet = imageTablet;
        this.contentDescription = contentDescription;
        this.clickToReadMore = clickToReadMore;
        this.title = title;
        this.clickUrl = clickUrl;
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

    public String getImageDesktop() {
        return imageDesktop;
    }

    public String getImagePhone() {
        return imagePhone;
    }

    public String getImageTablet() {
        return imageTablet;
    }

    public String getTitle() {
        return title;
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

    public void setImageDesktop(String imageDesktop) {
        this.imageDesktop = imageDesktop;
    }

    public void setImagePhone(String imagePhone) {
        this.imagePhone = imagePhone;
    }

    public void setImageTablet(String imageTablet) {
        this.imageTablet = imageTablet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' with the
        // quotes.
        return "CampaignImageData{" +
                "imageDesktop='" + imageDesktop + '\'' +
                ", imagePhone='" + imagePhone + '\'' +
                ", imageTablet='" + imageTablet + '\'' +
                ", contentDescription='" + contentDescription + '\'' +
                ", clickToReadMore='" + clickToReadMore + '\'' +
                ", title='" + title + '\'' +
                ", clickUrl='" + clickUrl + '\'' +
                ", ctaLabel='" + ctaLabel + '\'' +
                '}';
    }
}
