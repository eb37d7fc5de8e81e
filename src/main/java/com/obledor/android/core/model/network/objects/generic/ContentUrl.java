/*
 * Carries three strings read from or written to the JSON keys Large, Landscape and Portrait
 * through Gson's @SerializedName mapping; the object is Java-serializable and each field can be
 * replaced after construction.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentUrl implements Serializable {

    /**
     * A fixed serialVersionUID lets previously serialized instances still be read after compatible
     * changes; without one the JVM derives an id from the class shape, and any field change alters
     * it.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    @SerializedName("Large")
    private String large;

    @SerializedName("Landscape")
    private String landscape;

    @SerializedName("Portrait")
    private String portrait;


    public ContentUrl(String large, String landscape, String portrait) {
        this.large = large;
        this.landscape = landscape;
        this.portrait = portrait;
    }

    public String getLandscape() { return landscape; }
    public String getLarge() { return large; }
    public String getPortrait() { return portrait; }
    public void setLandscape(String landscape) { this.landscape = landscape; }
    public void setLarge(String large) { this.large = large; }
    public void setPortrait(String portrait) { this.portrait = portrait; }


    @Override
    public String toString() {
        return "ContentUrl{" +
                "large='" + large + '\'' +
                ", landscape='" + landscape + '\'' +
                ", portrait='" + portrait + '\'' +
                '}';
    }
}
