/*
 * Holds one currency exchange quote that Gson maps from capitalized JSON keys: country, currency
 * code and description, buy and sell rates, and the date and hour of the quote. It is a
 * Java-serializable value object with a fixed serialVersionUID, filled by the constructor or
 * setters and read through getters, with no logic of its own.
 */
package com.obledor.android.core.model.network.objects.exchanges;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Exchange implements Serializable {

    /**
     * Keeping this number fixed lets earlier serialized instances still deserialize after
     * compatible changes to the class, and changing it makes them fail.
     */
    private static final long serialVersionUID = -8881745375262542702L;

    @SerializedName("Country")
    private String country;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("CurrencyDescription")
    private String currencyDescription;
    /**
     * Date and hour stay plain Strings, so no parsing or validation takes place and their format
     * is whatever the JSON sent.
     */
    @SerializedName("Date")
    private String date;
    /**
     * Rates are boxed Doubles that are null when the key is missing, so unboxing them into double
     * arithmetic throws NullPointerException.
     */
    @SerializedName("ExchangeBuy")
    private Double exchangeBuy;
    @SerializedName("ExchangeSell")
    private Double exchangeSell;
    @SerializedName("Hour")
    private String hour;

    public Exchange(String country, String currency, String currencyDescription, String date, Double exchangeBuy, Double exchangeSell, String hour) {
        this.country = country;
        this.currency = currency;
        this.currencyDescription = currencyDescription;
        this.date = date;
        this.exchangeBuy = exchangeBuy;
        this.exchangeSell = exchangeSell;
        this.hour = hour;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyDescription() {
        return currencyDescription;
    }

    public String getDate() {
        return date;
    }

    public Double getExchangeBuy() {
        return exchangeBuy;
    }

    public Double getExchangeSell() {
        return exchangeSell;
    }

    public String getHour() {
        return hour;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyDescription(String currencyDescription) {
        this.currencyDescription = currencyDescription;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExchangeBuy(Double exchangeBuy) {
        this.exchangeBuy = exchangeBuy;
    }

    public void setExchangeSell(Double exchangeSell) {
        this.exchangeSell = exchangeSell;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    @Override
    public String toString() {
        // Rates print unquoted, for example 3.5 or null.
        return "Exchange{" +
                "country='" + country + '\'' +
                ", currency='" + currency + '\'' +
                ", currencyDescription='" + currencyDescription + '\'' +
                ", date='" + date + '\'' +
                ", exchangeBuy=" + exchangeBuy +
                ", exchangeSell=" + exchangeSell +
                ", hour='" + hour + '\'' +
                '}';
    }
}
