/*
 * Holds the reply that lists currencies. The outer object passes the common envelope fields to
 * ResponseObject and keeps, under "Result", a nested object with a count, a default currency
 * string and the list of Currency entries. Values come in through the constructors or setters and
 * go out through plain getters, and no check ties the fields together.
 */
package com.obledor.android.core.model.network.response.currencies;

import com.obledor.android.core.model.network.objects.currencies.Currency;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseCurrencies extends ResponseObject {

    private static final long serialVersionUID = -4039614348485455777L;

    @SerializedName("Result")
    private ResponseCurrenciesResult result;

    public ResponseCurrencies(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseCurrenciesResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseCurrenciesResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrenciesResult result) {
        this.result = result;
    }


    /**
     * Shows only the nested result. Envelope fields from the superclass are not part of the text.
     */
    @Override
    public String toString() {
        return "ResponseCurrencies{" +
                "result=" + result +
                '}';
    }

    public class ResponseCurrenciesResult extends ResponseResultObject {
        private static final long serialVersionUID = 3612144261098973824L;

        /**
         * Boxed, so it can be null. Unboxing a null into an int throws NullPointerException. It is
         * stored as given, and nothing here checks it against currencies.size().
         */
        @SerializedName("CurrencyCount")
        private Integer currencyCount;
        @SerializedName("DefaultCurrency")
        private String defaultCurrency;

        /**
         * The empty-list initializer runs before the constructor body, so through this constructor
         * the list is always whatever was passed, null included.
         */
        @SerializedName("Currencies")
        private List<Currency> currencies = new ArrayList<>();

        public ResponseCurrenciesResult(List<ExtendedPropertie> extendedProperties, Integer currencyCount, String defaultCurrency, List<Currency> currencies) {
            super(extendedProperties);
            this.currencyCount = currencyCount;
            this.defaultCurrency = defaultCurrency;
            this.currencies = currencies;
        }


        /**
         * Returns the stored list itself rather than a copy, so changes made by the caller show up
         * in this object.
         */
        public List<Currency> getCurrencies() {
            return currencies;
        }

        public Integer getCurrencyCount() {
            return currencyCount;
        }

        public String getDefaultCurrency() {
            return defaultCurrency;
        }


        public void setCurrencies(List<Currency> currencies) {
            this.currencies = currencies;
        }

        public void setCurrencyCount(Integer currencyCount) {
            this.currencyCount = currencyCount;
        }

        public void setDefaultCurrency(String defaultCurrency) {
            this.defaultCurrency = defaultCurrency;
        }


        @Override
        public String toString() {
            return "ResponseCurrenciesResult{" +
                    "currencyCount=" + currencyCount +
                    ", defaultCurrency='" + defaultCurrency + '\'' +
                    ", currencies=" + currencies +
                    '}';
        }
    }
}
