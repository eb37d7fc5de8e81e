/*
 * Request body for a lookup keyed by a base currency, a cotation date, a cotation currency and a
 * cotation type, all sent as plain strings. Nothing here parses or checks them, so each value
 * reaches the JSON exactly as the caller supplied it. Extended properties go to the parent. The
 * getters and setters are in alphabetical order, not in constructor order.
 */
package com.obledor.android.core.model.network.request.exchanges;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestExchanges extends RequestObject {
    /**
     * Static, so Gson leaves it out of the serialized request.
     */
    private static final long serialVersionUID = 1783998045189056235L;

    @SerializedName("currencyBase")
    private String currencyBase;
    /**
     * Kept as a String rather than a date type. The format therefore has to be produced by the
     * caller, since this class does no conversion.
     */
    @SerializedName("cotationDate")
    private String cotationDate;
    @SerializedName("currencyCotation")
    private String currencyCotation;
    @SerializedName("cotationType")
    private String cotationType;

    /**
     * The argument order is base currency, date, cotation currency, type. All four are Strings, so
     * passing the two currencies in swapped order compiles and sends the wrong lookup.
     */
    public RequestExchanges(List<ExtendedPropertie> extendedProperties, String currencyBase, String cotationDate, String currencyCotation, String cotationType) {
        super(extendedProperties);
        this.currencyBase = currencyBase;
        this.cotationDate = cotationDate;
        this.currencyCotation = currencyCotation;
        this.cotationType = cotationType;
    }

    public String getCotationDate() {
        return cotationDate;
    }

    public String getCotationType() {
        return cotationType;
    }

    public String getCurrencyBase() {
        return currencyBase;
    }

    public String getCurrencyCotation() {
        return currencyCotation;
    }

    public void setCotationDate(String cotationDate) {
        this.cotationDate = cotationDate;
    }

    public void setCotationType(String cotationType) {
        this.cotationType = cotationType;
    }

    public void setCurrencyBase(String currencyBase) {
        this.currencyBase = currencyBase;
    }

    public void setCurrencyCotation(String currencyCotation) {
        this.currencyCotation = currencyCotation;
    }

    @Override
    public String toString() {
        // Prints the four fields in constructor order with single quotes; null shows as 'null'.
        return "RequestExchanges{" +
                "currencyBase='" + currencyBase + '\'' +
                ", cotationDate='" + cotationDate + '\'' +
                ", currencyCotation='" + currencyCotation + '\'' +
                ", cotationType='" + cotationType + '\'' +
                '}';
    }
}
