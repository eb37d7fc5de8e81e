/*
 * Holds a description, a link flag and a URL string, which Gson maps to the JSON keys Description,
 * HasLink and Url; the object is Java-serializable and can be changed through its setters.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailsLink implements Serializable {

    private static final long serialVersionUID = -1714574377668542880L;

    @SerializedName("Description")
    private String description;

    /**
     * This is a boxed Boolean, so it can be null; unboxing it in a condition such as if
     * (getHasLink()) throws a NullPointerException when the value is missing.
     */
    @SerializedName("HasLink")
    private Boolean hasLink;

    @SerializedName("Url")
    private String url;


    public DetailsLink(String description, Boolean hasLink, String url) {
        this.description = description;
        this.hasLink = hasLink;
        this.url = url;
    }

    public String getDescription() { return description; }
    public Boolean getHasLink() { return hasLink; }
    public String getUrl() { return url; }
    public void setDescription(String description) { this.description = description; }
    public void setHasLink(Boolean hasLink) { this.hasLink = hasLink; }
    public void setUrl(String url) { this.url = url; }



    @Override
    public String toString() {
        return "DetailsLink{" +
                "description='" + description + '\'' +
                ", hasLink=" + hasLink +
                ", url='" + url + '\'' +
                '}';
    }

}
