/*
 * Holds the currency formatting rules behind a lazily created shared instance and fills them in
 * one of two ways. As a Gson deserializer, it reads snake_case keys from a JSON object into its
 * fields. loadPatterns() instead fills the same fields from cached culture settings for the
 * current locale, falling back to the platform's locale formatting data. loadCurrencySpecList()
 * separately replaces the per-currency spec map from the cache. The deserializer and both loaders
 * overwrite instance fields without locking, so the last call decides what the getters return.
 */
package com.obledor.android.core.model.database;

import com.obledor.android.core.model.network.objects.globalization.CultureSettings;
import com.obledor.android.core.model.network.objects.globalization.CurrencySpec;
import com.obledor.android.core.utils.LocaleUtils;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CurrencyPatterns implements Serializable, JsonDeserializer<CurrencyPatterns> {

    /**
     * Set once by getSingleton(). After that, the constructor refuses to create another instance.
     */
    private static CurrencyPatterns currencyPatterns;
    /**
     * The Boolean and Integer fields are boxed, so a getter can return null before any load has
     * run.
     */
    private Boolean currencyToTheRight;
    private Boolean currencySymbol;
    private String currencyGroupSeparator;
    private String currencyDecimalSeparator;
    private Integer currencyDecimalDigitsMinimum;
    private Integer currencyDecimalDigitsMaximum;
    private Boolean currencyCode;
    private Boolean currencyCodeToTheRight;
    private String currencyCodeSeparator;
    private String currencyNegativePattern;
    private String currencyPositivePattern;
    /**
     * Null until deserialize() finds a "currency_spec_list" object or loadCurrencySpecList() runs.
     */
    private HashMap<String, CurrencySpec> currencySpecList;

    /**
     * private constructor of singleton design pattern.
     */
    private CurrencyPatterns() {
        // Once the shared instance exists, any further call of this constructor throws, so only
        // the first instance is created through it.
        if (currencyPatterns != null) {
            throw new RuntimeException("Use getSingleton() method to get the single instance of this class.");
        }
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards. The null check
     * is repeated inside the lock so that two threads passing the outer check together create only
     * one instance.
     */
    public static CurrencyPatterns getSingleton() {
        if (currencyPatterns == null) {
            synchronized (DateAndTimePatterns.class) {
                if (currencyPatterns == null) {
                    currencyPatterns = new CurrencyPatterns();
                }
            }
        }
        return currencyPatterns;
    }

    /**
     * A JSON null returns the shared instance unchanged. Otherwise, this object's fields are
     * overwritten from the JSON object and this object is returned. For example,
     * {"currency_to_the_right": true, "currency_decimal_digits_minimum": 2} gives
     * currencyToTheRight true, a minimum of 2, currencySymbol false and null separators.
     */
    @Override
    public CurrencyPatterns deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element.isJsonNull())
            return CurrencyPatterns.getSingleton();

        // Any non-null element that is not a JSON object, such as an array or a number, makes
        // getAsJsonObject() throw.
        JsonObject jsonObject = element.getAsJsonObject();
        // The result is discarded. The call only makes sure the shared instance exists.
        CurrencyPatterns.getSingleton();

        if (jsonObject != null) {
            // Boolean keys fall back to false when missing. Text and number keys fall back to
            // null. A JSON null value is treated like a missing key.
            currencyToTheRight = jsonObject.get("currency_to_the_right") != null && !jsonObject.get("currency_to_the_right").isJsonNull() && jsonObject.get("currency_to_the_right").getAsBoolean();
            currencySymbol = jsonObject.get("currency_symbol") != null && !jsonObject.get("currency_symbol").isJsonNull() && jsonObject.get("currency_symbol").getAsBoolean();
            currencyGroupSeparator = jsonObject.get("currency_group_separator") != null && !jsonObject.get("currency_group_separator").isJsonNull() ? jsonObject.get("currency_group_separator").getAsString() : null;
            currencyDecimalSeparator = jsonObject.get("currency_decimal_separator") != null && !jsonObject.get("currency_decimal_separator").isJsonNull() ? jsonObject.get("currency_decimal_separator").getAsString() : null;
            // A string value such as "2" still parses, but a non-numeric value makes getAsInt()
            // throw.
            currencyDecimalDigitsMinimum = jsonObject.get("currency_decimal_digits_minimum") != null && !jsonObject.get("currency_decimal_digits_minimum").isJsonNull() ? jsonObject.get("currency_decimal_digits_minimum").getAsInt() : null;
            currencyDecimalDigitsMaximum = jsonObject.get("currency_decimal_digits_maximum") != null && !jsonObject.get("currency_decimal_digits_maximum").isJsonNull() ? jsonObject.get("currency_decimal_digits_maximum").getAsInt() : null;
            currencyCode = jsonObject.get("currency_code") != null && !jsonObject.get("currency_code").isJsonNull() && jsonObject.get("currency_code").getAsBoolean();
            currencyCodeToTheRight = jsonObject.get("currency_code_to_the_right") != null && !jsonObject.get("currency_code_to_the_right").isJsonNull() && jsonObject.get("currency_code_to_the_right").getAsBoolean();
            currencyCodeSeparator = jsonObject.get("currency_code_separator") != null && !jsonObject.get("currency_code_separator").isJsonNull() ? jsonObject.get("currency_code_separator").getAsString() : null;
            currencyNegativePattern = jsonObject.get("currency_negative_pattern") != null && !jsonObject.get("currency_negative_pattern").isJsonNull() ? jsonObject.get("currency_negative_pattern").getAsString() : null;
            currencyPositivePattern = jsonObject.get("currency_positive_pattern") != null && !jsonObject.get("currency_positive_pattern").isJsonNull() ? jsonObject.get("currency_positive_pattern").getAsString() : null;

            // A missing key returns null and leaves currencySpecList as it was. A value that is
            // not an object, including JSON null, fails inside getAsJsonObject(String).
            JsonObject jsonCurrencySpecList = jsonObject.getAsJsonObject("currency_spec_list");
            if (jsonCurrencySpecList != null) {
                // A separate Gson with no registered adapters binds each CurrencySpec by its own
                // fields, not through this deserializer.
                Gson gson = new Gson();
                // A fresh map replaces the old one, so entries from an earlier load do not
                // survive.
                currencySpecList = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : jsonCurrencySpecList.entrySet()) {
                    CurrencySpec currencySpec = gson.fromJson(entry.getValue(), CurrencySpec.class);
                    currencySpecList.put(entry.getKey(), currencySpec);
                }
            }
        }

        return this;
    }

    public Boolean getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyCodeSeparator() {
        return currencyCodeSeparator;
    }

    public Boolean getCurrencyCodeToTheRight() {
        return currencyCodeToTheRight;
    }

    public Integer getCurrencyDecimalDigitsMaximum() {
        return currencyDecimalDigitsMaximum;
    }

    public Integer getCurrencyDecimalDigitsMinimum() {
        return currencyDecimalDigitsMinimum;
    }

    public String getCurrencyDecimalSeparator() {
        return currencyDecimalSeparator;
    }

    public String getCurrencyGroupSeparator() {
        return currencyGroupSeparator;
    }

    public String getCurrencyNegativePattern() {
        return currencyNegativePattern;
    }

    public String getCurrencyPositivePattern() {
        return currencyPositivePattern;
    }

    public HashMap<String, CurrencySpec> getCurrencySpecList() {
        return currencySpecList;
    }

    public Boolean getCurrencySymbol() {
        return currencySymbol;
    }

    public Boolean getCurrencyToTheRight() {
        return currencyToTheRight;
    }

    /**
     * Replaces the spec map with the cached one, or with an empty map when the cache has none, so
     * getCurrencySpecList() is non-null afterwards.
     */
    public void loadCurrencySpecList() {
        HashMap<String, CurrencySpec> list = DataCacheData.getCurrencySettings();

        if (list == null) {
            list = new HashMap<>();
        }

        currencySpecList = list;
    }

    /**
     * Looks up cached culture settings by the current locale's language tag, for example "en-US".
     * When settings are found, each field prefers the cached value and falls back one field at a
     * time to Java's locale data. When none are found, every field comes from locale data or fixed
     * defaults.
     */
    public void loadPatterns() {
        Locale locale = LocaleUtils.getCurrentLocale().getLocale();

        CultureSettings settings = DataCacheData.getCultureSettingsByIsoCode(locale.toLanguageTag());
        if (settings != null) {
            // A null cached flag becomes false rather than staying null.
            currencyToTheRight = settings.getCurrencyToTheRight() != null ? settings.getCurrencyToTheRight() : false;
            currencySymbol = settings.getCurrencySymbol() != null ? settings.getCurrencySymbol() : false;
            // The fallback separators come from the locale. For Locale.GERMANY, the grouping
            // separator is "." and the decimal separator is ",".
            currencyGroupSeparator = settings.getCurrencyGroupSeparator() != null ?
                    settings.getCurrencyGroupSeparator() :
                    String.valueOf(DecimalFormatSymbols.getInstance(locale).getGroupingSeparator());
            currencyDecimalSeparator = settings.getCurrencyDecimalSeparator() != null ?
                    settings.getCurrencyDecimalSeparator() :
                    String.valueOf(DecimalFormatSymbols.getInstance(locale).getDecimalSeparator());
            // A single cached digit count sets both the minimum and the maximum, so 2 gives
            // exactly two decimals. Without it, each bound is read separately from the locale's
            // currency format.
            currencyDecimalDigitsMinimum = settings.getCurrencyDecimalDigits() != null ?
                    settings.getCurrencyDecimalDigits() :
                    DecimalFormat.getCurrencyInstance(locale).getMinimumFractionDigits();
            currencyDecimalDigitsMaximum = settings.getCurrencyDecimalDigits() != null ?
                    settings.getCurrencyDecimalDigits() :
                    DecimalFormat.getCurrencyInstance(locale).getMaximumFractionDigits();
            // These two flags and both patterns are copied as is, with no default, unlike the
            // other fields.
            currencyCode = settings.getCurrencyCode();
            currencyCodeToTheRight = settings.getCurrencyCodeToTheRight();
            // Defaults to a single space when the cache gives no separator.
            currencyCodeSeparator = settings.getCurrencyCodeSeparator() != null ?
                    settings.getCurrencyCodeSeparator() : " ";
            currencyNegativePattern = settings.getCurrencyNegativePattern();
            currencyPositivePattern = settings.getCurrencyPositivePattern();
        } else {
            // No cached culture for this locale: the flags become false, the separators and digit
            // counts come from the locale, and both patterns are cleared to null.
            currencyToTheRight = false;
            currencySymbol = false;
            currencyGroupSeparator = String.valueOf(DecimalFormatSymbols.getInstance(locale).getGroupingSeparator());
            currencyDecimalSeparator = String.valueOf(DecimalFormatSymbols.getInstance(locale).getDecimalSeparator());
            currencyDecimalDigitsMinimum = DecimalFormat.getCurrencyInstance(locale).getMinimumFractionDigits();
            currencyDecimalDigitsMaximum = DecimalFormat.getCurrencyInstance(locale).getMaximumFractionDigits();
            currencyCode = false;
            currencyCodeToTheRight = false;
            currencyCodeSeparator = " ";
            currencyPositivePattern = null;
            currencyNegativePattern = null;
        }
    }

    /**
     * Lists every field, including the whole spec map, so the output grows with the number of
     * currencies.
     */
    @Override
    public String toString() {
        return "CurrencyPatterns{" +
                "currencyToTheRight=" + currencyToTheRight +
                ", currencySymbol=" + currencySymbol +
                ", currencyGroupSeparator='" + currencyGroupSeparator + '\'' +
                ", currencyDecimalSeparator='" + currencyDecimalSeparator + '\'' +
                ", currencyDecimalDigitsMinimum=" + currencyDecimalDigitsMinimum +
                ", currencyDecimalDigitsMaximum=" + currencyDecimalDigitsMaximum +
                ", currencyCode=" + currencyCode +
                ", currencyCodeToTheRight=" + currencyCodeToTheRight +
                ", currencyCodeSeparator='" + currencyCodeSeparator + '\'' +
                ", currencyNegativePattern='" + currencyNegativePattern + '\'' +
                ", currencyPositivePattern='" + currencyPositivePattern + '\'' +
                ", currencySpecList=" + currencySpecList +
                '}';
    }
}
