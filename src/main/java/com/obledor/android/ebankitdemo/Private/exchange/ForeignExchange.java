/*
 * Holds one currency quote for the exchange rates list together with the icon drawn beside it;
 * every value is set once in the constructor and there are no setters.
 */
package com.obledor.android.ebankitdemo.Private.exchange;

import android.graphics.drawable.Drawable;

/**
 * One row of the exchange rates list: a currency quote with the icon shown beside it.
 */
public class ForeignExchange {

    private Drawable icon;
    private String countryName;
    private String currency;
    private String currencyDescription;
    /**
     * Boxed, so a missing buying or selling rate can be null; the date is kept as the string it
     * was given.
     */
    private Double purchase;
    private Double sell;
    private String date;

    public ForeignExchange(Drawable icon, String countryName, String currency, String currencyDescription, Double purchase, Double sell, String date) {
        this.icon = icon;
        this.countryName = countryName;
        this.currency = currency;
        this.currencyDescription = currencyDescription;
        this.purchase = purchase;
        this.sell = sell;
        this.date = date;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyDescription() {
        return currencyDescription;
    }

    public Double getPurchase() {
        return purchase;
    }

    public Double getSell() {
        return sell;
    }

    public String getDate() {
        return date;
    }
}
