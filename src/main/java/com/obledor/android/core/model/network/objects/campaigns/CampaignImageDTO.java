/*
 * Holds one image content entry of a campaign, mapped from JSON through Gson's @SerializedName. It
 * has three image strings for desktop, phone and tablet, plus text and click-target fields. The
 * class has no logic beyond accessors and toString.
 */
package com.obledor.android.core.model.network.objects.campaigns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CampaignImageDTO implements Serializable {

    /**
     * The three device variants are stored side by side, and this class never chooses between
     * them.
     */
    @SerializedName("Desktop")
    private String imageDesktop;
    @SerializedName("Phone")
    private String imagePhone;
    @SerializedName("Tablet")
    private String imageTablet;
    @SerializedName("ContentDescription")
    private String contentDescription;
    @SerializedName("ClickToReadMore")
    private String clickToReadMore;
    @SerializedName("Title")
    private String title;
    /**
     * Kept as a plain string and neither parsed nor checked here.
     */
    @SerializedName("ClickUrl")
    private String clickUrl;
    @SerializedName("CtaLabel")
    private String ctaLabel;

    /**
     * All eight parameters are Strings, so the compiler will not catch two arguments passed in
     * swapped order. The order is desktop, phone, tablet, contentDescription, clickToReadMore,
     * title, clickUrl, ctaLabel.
     */
    public CampaignImageDTO(String imageDesktop, String imagePhone, String imageTablet, String contentDescription, String clickToReadMore, String title, String clickUrl, String ctaLabel) {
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
        // The printed label CampaignImageDataDTO differs from the class name, so a log search by
        // class name will not match it.
        return "CampaignImageDataDTO{" +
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
