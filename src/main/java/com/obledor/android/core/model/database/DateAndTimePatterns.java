/*
 * Holds one shared set of date and time pattern strings for the current locale, filled either by
 * loadPatterns or by Gson through deserialize. loadPatterns looks up culture settings by the
 * locale's language tag and takes each pattern from them, falling back field by field to the JDK's
 * built-in pattern for the matching DateFormat style. If no settings are found, every field takes
 * the JDK default. deserialize instead copies pattern strings from JSON keys, leaving absent or
 * null keys as null with no JDK fallback. Getters return whatever the last fill left, so they are
 * null until one of the two runs.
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateAndTimePatterns implements Serializable, JsonDeserializer<DateAndTimePatterns> {

    /**
     * Same single space that loadPatterns assigns literally as the separator fallback.
     */
    public static final String DEFAULT_DATE_AND_TIME_SEPARATOR = " ";

    /**
     * The shared instance, created lazily by getSingleton and checked by the constructor.
     */
    private static DateAndTimePatterns dateAndTimePatterns;
    private String shortDate;
    private String mediumDate;
    private String longDate;
    private String fullDate;
    private String dateAndTimeSeparator;
    private String shortTime;
    private String longTime;
    private String fullTime;

    /**
     * Refuses to build a second instance once the shared one exists, so any construction after the
     * first getSingleton call throws RuntimeException.
     */
    private DateAndTimePatterns() {
        if (dateAndTimePatterns != null) {
            throw new RuntimeException(
                    "Use getSingleton() method to get the single instance of this class.");
        }
    }

    /**
     * Returns the locale's built-in pattern for a DateFormat style constant such as SHORT or FULL;
     * the cast assumes the JDK returned a SimpleDateFormat and throws ClassCastException
     * otherwise.
     */
    private String getDateDefaultPattern(int format, Locale locale) {
        DateFormat dateFormat = DateFormat.getDateInstance(format, locale);

        return ((SimpleDateFormat) dateFormat).toPattern();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from constructing twice.
     */
    public static DateAndTimePatterns getSingleton() {
        if (dateAndTimePatterns == null) {
            synchronized (DateAndTimePatterns.class) {
                if (dateAndTimePatterns == null) {
                    dateAndTimePatterns = new DateAndTimePatterns();
                }
            }
        }
        return dateAndTimePatterns;
    }

    /**
     * Same as getDateDefaultPattern but for the time styles.
     */
    private String getTimeDefaultPattern(int format, Locale locale) {
        DateFormat dateFormat = DateFormat.getTimeInstance(format, locale);

        return ((SimpleDateFormat) dateFormat).toPattern();
    }

    @Override
    public DateAndTimePatterns deserialize(JsonElement json, Type typeOfT,
                                           JsonDeserializationContext context) {

        // A JSON null yields the shared instance with its fields unchanged rather than cleared.
        if (json.isJsonNull())
            return getSingleton();

        JsonObject jsonObject = json.getAsJsonObject();
        getSingleton();

        if (jsonObject != null) {
            // Every key is read the same way: a missing key or an explicit JSON null becomes null,
            // and anything else goes through getAsString, which throws for an object or array
            // value.
            shortDate =
                    jsonObject.get("short_date") != null && !jsonObject.get("short_date").isJsonNull() ? jsonObject.get("short_date").getAsString() : null;
            mediumDate =
                    jsonObject.get("medium_date") != null && !jsonObject.get("medium_date").isJsonNull() ? jsonObject.get("medium_date").getAsString() : null;
            longDate =
                    jsonObject.get("long_date") != null && !jsonObject.get("long_date").isJsonNull() ? jsonObject.get("long_date").getAsString() : null;
            fullDate =
                    jsonObject.get("full_date") != null && !jsonObject.get("full_date").isJsonNull() ? jsonObject.get("full_date").getAsString() : null;
            dateAndTimeSeparator =
                    jsonObject.get("date_and_time_separator") != null && !jsonObject.get("date_and_time_separator").isJsonNull() ? jsonObject.get("date_and_time_separator").getAsString() : null;
            shortTime =
                    jsonObject.get("short_time") != null && !jsonObject.get("short_time").isJsonNull() ? jsonObject.get("short_time").getAsString() : null;
            longTime =
                    jsonObject.get("long_time") != null && !jsonObject.get("long_time").isJsonNull() ? jsonObject.get("long_time").getAsString() : null;
            fullTime =
                    jsonObject.get("full_time") != null && !jsonObject.get("full_time").isJsonNull() ? jsonObject.get("full_time").getAsString() : null;
        }

        // Returns the instance this deserializer was invoked on, now holding the JSON values.
        return this;
    }

    public String getDateAndTimeSeparator() {
        return dateAndTimeSeparator;
    }

    public String getFullDate() {
        return fullDate;
    }

    public String getFullTime() {
        return fullTime;
    }

    public String getLongDate() {
        return longDate;
    }

    public String getLongTime() {
        return longTime;
    }

    public String getMediumDate() {
        return mediumDate;
    }

    public String getShortDate() {
        return shortDate;
    }

    public String getShortTime() {
        return shortTime;
    }

    /**
     * Reads the current locale on each call, so calling again after a locale change refreshes
     * every field.
     */
    public void loadPatterns() {
        Locale locale = LocaleUtils.getCurrentLocale().getLocale();
        // The lookup key is the BCP 47 tag of the current locale, for example "en-US".
        CultureSettings cultureSettings = DataCacheData.getCultureSettingsByIsoCode(locale.toLanguageTag());


        if (cultureSettings != null) {
            // Falls back to a single space, the same value as DEFAULT_DATE_AND_TIME_SEPARATOR.
            dateAndTimeSeparator = cultureSettings.getDateTimeSeparator() != null ? cultureSettings.getDateTimeSeparator() : " ";

            shortDate = cultureSettings.getDateFormat() != null ? cultureSettings.getDateFormat() : getDateDefaultPattern(DateFormat.SHORT, locale);

            mediumDate = cultureSettings.getDateMediumFormat() != null ? cultureSettings.getDateMediumFormat() : getDateDefaultPattern(DateFormat.MEDIUM, locale);

            // The culture's complete date format pairs with the JDK's LONG style, while its full
            // format pairs with FULL.
            longDate = cultureSettings.getDateCompleteFormat() != null ? cultureSettings.getDateCompleteFormat() : getDateDefaultPattern(DateFormat.LONG, locale);

            fullDate = cultureSettings.getDateFullFormat() != null ? cultureSettings.getDateFullFormat() : getDateDefaultPattern(DateFormat.FULL, locale);

            // the AM/PM designator 't' is turned into Java's 'a'
            shortTime = cultureSettings.getTimeFormat() != null ?
                    cultureSettings.getTimeFormat().replace("t", "a") : getTimeDefaultPattern(DateFormat.SHORT, locale);

            // Every 't' in the string is replaced, so "h:mm:ss tt" becomes "h:mm:ss aa"; no medium
            // time pattern is kept.
            longTime = cultureSettings.getTimeCompleteFormat() != null ?
                    cultureSettings.getTimeCompleteFormat().replace("t", "a") : getTimeDefaultPattern(DateFormat.LONG, locale);

            fullTime = cultureSettings.getTimeFullFormat() != null ?
                    cultureSettings.getTimeFullFormat().replace("t", "a") : getTimeDefaultPattern(DateFormat.FULL, locale);
        } else {
            // With no culture settings, every pattern is the JDK default for the locale.
            dateAndTimeSeparator = " ";
            shortDate = getDateDefaultPattern(DateFormat.SHORT, locale);
            mediumDate = getDateDefaultPattern(DateFormat.MEDIUM, locale);
            longDate = getDateDefaultPattern(DateFormat.LONG, locale);
            fullDate = getDateDefaultPattern(DateFormat.FULL, locale);
            shortTime = getTimeDefaultPattern(DateFormat.SHORT, locale);
            longTime = getTimeDefaultPattern(DateFormat.LONG, locale);
            fullTime = getTimeDefaultPattern(DateFormat.FULL, locale);
        }
    }
}
