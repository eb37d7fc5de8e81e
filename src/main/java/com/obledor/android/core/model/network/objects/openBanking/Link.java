/*
 * Gson-mapped holder for one "href" string. It is read-only after construction.
 */
package com.obledor.android.core.model.network.objects.openBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A hypermedia link of an open-banking response ("href").
 */
public class Link implements Serializable {

    @SerializedName("href")
    private String href;

    /**
     * The href is stored as raw text and is not parsed or checked as a URL.
     */
    public Link(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }

    @Override
    public String toString() {
        return "Link{" +
                "href='" + href + '\'' +
                '}';
    }
}
