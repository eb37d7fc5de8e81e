/*
 * Holds one release note: a title, a description, two image strings and a preview flag, each
 * filled by Gson from the capitalised key in its annotation. Values pass through getters and
 * setters unchanged, and toString prints all five.
 */
package com.obledor.android.core.model.network.objects.releaseNotes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReleaseNote implements Serializable {

    /**
     * Serialized notes stay readable only while this value stays the same.
     */
    private static final long serialVersionUID = 5353699556368836352L;

    @SerializedName("Title")
    private String title;
    @SerializedName("Description")
    private String description;
    @SerializedName("ImagePhone")
    private String imagePhone;
    @SerializedName("ImageTablet")
    private String imageTablet;
    /**
     * Kept as a String rather than a Boolean, so callers must compare its text; a missing key
     * leaves it null.
     */
    @SerializedName("IsPreview")
    private String isPreview;

    /**
     * Takes five Strings in the order title, description, phone image, tablet image, preview;
     * swapping two of them still compiles.
     */
    public ReleaseNote(String title, String description, String imagePhone, String imageTablet, String isPreview) {
        this.title = title;
        this.description = description;
        this.imagePhone = imagePhone;
        this.imageTablet = imageTablet;
        this.isPreview = isPreview;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePhone() {
        return imagePhone;
    }

    public String getImageTablet() {
        return imageTablet;
    }

    public String getIsPreview() {
        return isPreview;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImagePhone(String imagePhone) {
        this.imagePhone = imagePhone;
    }

    public void setImageTablet(String imageTablet) {
        this.imageTablet = imageTablet;
    }

    public void setIsPreview(String isPreview) {
        this.isPreview = isPreview;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "ReleaseNote{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", imagePhone='" + imagePhone + '\'' +
                ", imageTablet='" + imageTablet + '\'' +
                ", isPreview='" + isPreview + '\'' +
                '}';
    }
}
