/*
 * Carries the text, links and two optional integer keys of one campaign, and writes them to and
 * reads them back from an Android Parcel. writeToParcel and the Parcel constructor walk the fields
 * in the same fixed order: seven strings, then positionKey and contentKey. CREATOR is the hook the
 * Parcelable contract uses to rebuild single instances and arrays from a Parcel.
 */
package com.obledor.android.ebankitdemo.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class CampaignObject implements Parcelable {

    /**
     * Any of the seven strings may be null; writeString and readString carry a null through
     * unchanged.
     */
    private String imageUrl;
    private String title;
    private String description;
    private String knowMoreUrl;
    private String ctaText;
    private String ctaAction;
    private String videoUrl;
    /**
     * Boxed so they may be null; writeToParcel carries a null too.
     */
    private Integer positionKey;
    private Integer contentKey;

    /**
     * Stores every argument as given, with no null check and no check on the format of the URLs.
     */
    public CampaignObject(String imageUrl, String title, String description, String knowMoreUrl,
                          String ctaText, String ctaAction, String videoUrl, Integer positionKey, Integer contentKey) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        this.knowMoreUrl = knowMoreUrl;
        this.ctaText = ctaText;
        this.ctaAction = ctaAction;
        this.videoUrl = videoUrl;
        this.positionKey = positionKey;
        this.contentKey = contentKey;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKnowMoreUrl() {
        return knowMoreUrl;
    }

    public void setKnowMoreUrl(String knowMoreUrl) {
        this.knowMoreUrl = knowMoreUrl;
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public String getCtaAction() {
        return ctaAction;
    }

    public void setCtaAction(String ctaAction) {
        this.ctaAction = ctaAction;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getPositionKey() {
        return positionKey;
    }

    public void setPositionKey(Integer positionKey) {
        this.positionKey = positionKey;
    }

    public Integer getContentKey() {
        return contentKey;
    }

    public void setContentKey(Integer contentKey) {
        this.contentKey = contentKey;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor read for read; inserting a field in one but
        // not the other shifts every later value, for example a new string written before title
        // would be read back into title.
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(knowMoreUrl);
        dest.writeString(ctaText);
        dest.writeString(ctaAction);
        dest.writeString(videoUrl);
        // writeValue keeps a null positionKey or contentKey, which the Parcel constructor reads back.
        dest.writeValue(positionKey);
        dest.writeValue(contentKey);
    }

    protected CampaignObject(Parcel in) {
        // Reads seven strings and then two values, mirroring writeToParcel; a Parcel laid out any
        // other way would be misread field by field.
        imageUrl = in.readString();
        title = in.readString();
        description = in.readString();
        knowMoreUrl = in.readString();
        ctaText = in.readString();
        ctaAction = in.readString();
        videoUrl = in.readString();
        // Restored as written, so a key that was null stays null.
        positionKey = (Integer) in.readValue(Integer.class.getClassLoader());
        contentKey = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor, and
     * newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<CampaignObject> CREATOR = new Creator<CampaignObject>() {
        @Override
        public CampaignObject createFromParcel(Parcel in) {
            return new CampaignObject(in);
        }

        @Override
        public CampaignObject[] newArray(int size) {
            return new CampaignObject[size];
        }
    };
}
