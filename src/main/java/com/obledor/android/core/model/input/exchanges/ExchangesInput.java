/*
 * Holds four text values, currencyBase, cotationDate, currencyCotation and cotationType, along
 * with the component tag and extended properties given to BaseInput. Both constructors fill the
 * same four fields and differ only in forwarding custom extra headers to the BaseInput
 * constructor. Each field is a plain String with a getter and setter, so no format is enforced
 * here.
 */
package com.obledor.android.core.model.input.exchanges;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ExchangesInput extends BaseInput {

    private String currencyBase;
    /**
     * Kept as a String; no date parsing or format check happens in this class, so callers supply
     * it already formatted.
     */
    private String cotationDate;
    private String currencyCotation;
    private String cotationType;

    /**
     * Uses the two-argument BaseInput constructor, so only componentTag and extendedProperties
     * reach the base class.
     */
    public ExchangesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String currencyBase, String cotationDate, String currencyCotation, String cotationType) {
        super(componentTag, extendedProperties);
        this.currencyBase = currencyBase;
        this.cotationDate = cotationDate;
        this.currencyCotation = currencyCotation;
        this.cotationType = cotationType;
    }

    /**
     * Same field assignments as the shorter constructor, plus customExtraHeaders passed to the
     * three-argument BaseInput constructor.
     */
    public ExchangesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String currencyBase, String cotationDate, String currencyCotation, String cotationType) {
        super(componentTag, extendedProperties, customExtraHeaders);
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
        // Wraps each value in single quotes; a null field prints as 'null' inside the quotes, for
        // example cotationType='null'.
        return "ExchangesInput{" +
                "currencyBase='" + currencyBase + '\'' +
                ", cotationDate='" + cotationDate + '\'' +
                ", currencyCotation='" + currencyCotation + '\'' +
                ", cotationType='" + cotationType + '\'' +
                '}';
    }
}
