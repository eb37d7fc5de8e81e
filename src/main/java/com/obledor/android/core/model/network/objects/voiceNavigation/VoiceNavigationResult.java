/*
 * Carries the outcome of a voice navigation step: matched favourites, an amount and currency as
 * text, an int type and a page id. It has no Gson annotations and is Serializable, and serialising
 * it only succeeds if each Favourite in the list is Serializable as well.
 */
package com.obledor.android.core.model.network.objects.voiceNavigation;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;
import java.util.ArrayList;

public class VoiceNavigationResult implements Serializable {
    private ArrayList<Favourite> favourites;
    /**
     * Kept as text, so any parsing of the amount into a number happens outside this class.
     */
    private String amount;
    private String currency;
    private int type;
    private String pageId;

    /**
     * Stores the favourites list by reference; later changes to the caller's list appear here too.
     */
    public VoiceNavigationResult(ArrayList<Favourite> favourites, String amount, String currency, int type, String pageId) {
        this.favourites = favourites;
        this.amount = amount;
        this.currency = currency;
        this.type = type;
        this.pageId = pageId;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public ArrayList<Favourite> getFavourites() {
        return favourites;
    }

    public String getPageId() {
        return pageId;
    }

    public int getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFavourites(ArrayList<Favourite> favourites) {
        this.favourites = favourites;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "VoiceNavigationResult{" +
                "favourites=" + favourites +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", type=" + type +
                ", pageId='" + pageId + '\'' +
                '}';
    }
}
