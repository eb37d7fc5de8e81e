/*
 * Holds one shared set of number formatting symbols for the current locale: decimal separator,
 * group separator and negative pattern. loadPatterns reads culture settings keyed by the locale's
 * language tag and falls back field by field to the locale's DecimalFormatSymbols, with an empty
 * string as the negative pattern fallback. deserialize copies the same three values from JSON
 * keys, leaving absent or null keys as null. Values stay null until one of the two runs.
 */
package com.obledor.android.core.model.database;

import com.obledor.android.core.model.network.objects.globalization.CultureSettings;
import com.obledor.android.core.utils.LocaleUtils;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberPatterns implements Serializable, JsonDeserializer<NumberPatterns> {

    private static NumberPatterns numberPatterns;
    private String decimalSeparator;
    private String groupSeparator;
    private String negativePattern;

    /**
     * Throws once the shared instance exists, so only the first getSingleton call can construct
     * it.
     */
    private NumberPatterns() {
        if (numberPatterns != null)
            throw new RuntimeException("Use getSingleton() method to get the single instance of this class.");
    }

    /**
     * Double-checked locking, so concurrent first calls create a single instance.
     */
    public static NumberPatterns getSingleton() {
        if (numberPatterns == null) {
            synchronized (NumberPatterns.class) {
                if (numberPatterns == null) {
                    numberPatterns = new NumberPatterns();
                }
            }
        }
        return numberPatterns;
    }

    @Override
    public NumberPatterns deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // A JSON null returns the shared instance without touching its fields.
        if (json.isJsonNull())
            return getSingleton();

        JsonObject jsonObject = json.getAsJsonObject();
        DateAndTimePatterns.getSingleton();

        if (jsonObject != null) {
            // Missing keys and JSON nulls both become null here, with no locale fallback.
            decimalSeparator =
                    jsonObject.get("decimal_separator") != null && !jsonObject.get("decimal_separator").isJsonNull() ? jsonObject.get("decimal_separator").getAsString() : null;
            groupSeparator =
                    jsonObject.get("group_separator") != null && !jsonObject.get("group_separator").isJsonNull() ? jsonObject.get("group_separator").getAsString() : null;
            negativePattern =
                    jsonObject.get("negative_pattern") != null && !jsonObject.get("negative_pattern").isJsonNull() ? jsonObject.get("negative_pattern").getAsString() : null;
        }

        return this;
    }

    public String getDecimalSeparator() {
        return decimalSeparator;
    }

    public String getGroupSeparator() {
        return groupSeparator;
    }

    public String getNegativePattern() {
        return negativePattern;
    }

    public void loadPatterns() {
        Locale locale = LocaleUtils.getCurrentLocale().getLocale();
        CultureSettings cultureSettings = DataCacheData.getCultureSettingsByIsoCode(locale.toLanguageTag());

        if (cultureSettings != null) {
            // The separator char from DecimalFormatSymbols is wrapped as a one-character String to
            // match the type of the culture value.
            decimalSeparator = cultureSettings.getNumericDecimalSeparator() != null ? cultureSettings.getNumericDecimalSeparator() :
                    String.valueOf(DecimalFormatSymbols.getInstance(locale).getDecimalSeparator());

            groupSeparator = cultureSettings.getNumericGroupSeparator() != null ? cultureSettings.getNumericGroupSeparator() :
                    String.valueOf(DecimalFormatSymbols.getInstance(locale).getGroupingSeparator());

            // Unlike the separators, the negative pattern has no JDK fallback and becomes an empty
            // string.
            negativePattern = cultureSettings.getNumericNegativePattern() != null ? cultureSettings.getNumericNegativePattern() :
                    "";
        } else {
            decimalSeparator = String.valueOf(DecimalFormatSymbols.getInstance(locale).getDecimalSeparator());
            groupSeparator = String.valueOf(DecimalFormatSymbols.getInstance(locale).getGroupingSeparator());
            negativePattern = "";
        }
    }
}
