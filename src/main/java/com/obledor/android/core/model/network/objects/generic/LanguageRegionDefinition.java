/*
 * Describes how a language and region present dates and currency amounts: a Locale, a date
 * pattern, currency separators, decimal places, a symbol and sign positions. The two short
 * constructors derive the locale and a medium-length date pattern from language and country and
 * put the currency into default mode with empty separators. The full constructor takes every
 * setting and derives only the locale and, when none is given, the date pattern. Instances travel
 * between Android components as a Parcelable, whose read and write sides must keep the same field
 * order, or as Serializable.
 */
package com.obledor.android.core.model.network.objects.generic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

import org.joda.time.format.DateTimeFormat;

public class LanguageRegionDefinition implements Serializable, Parcelable {

    /**
     * Symbol position codes; the constructor and setter accept any int, so values other than these
     * two are stored unchanged.
     */
    public static final int CURRENCY_SYMBOL_START = 0;
    public static final int CURRENCY_SYMBOL_END = 1;

    /**
     * Reuse the values 0 and 1 of the symbol constants; which field a value sits in decides what
     * it means.
     */
    public static final int NEGATIVE_SIGN_START = 0;
    public static final int NEGATIVE_SIGN_END = 1;


    private String displayLanguage;
    private String language;
    private String country;
    private String variant;
    /**
     * Derived from language, country and the optional variant by every constructor; setLanguage,
     * setCountry and setVariant leave it as it was, so only setLocale replaces it.
     */
    private Locale locale;
    /**
     * A Joda-Time pattern string, not a formatter; when derived it comes from the locale at
     * construction time and is not recomputed later.
     */
    private String dateFormat;
    private boolean useDefaultCurrency;
    private String currencyDecimalSeparator;
    private int currencyDecimalPlaces;
    private String currencyThousandSeparator;
    private String currencySymbol;
    private int currencySymbolPosition;
    private int negativeSignPosition;

    /**
     * Locale's constructor throws NullPointerException when language or country is null, so both
     * must be non-null, though an empty string is accepted.
     */
    public LanguageRegionDefinition(String language, String country) {
        this.displayLanguage = null;
        this.language = language;
        this.country = country;
        this.variant = null;
        this.locale = new Locale(language, country);
        // Style "M-" asks Joda-Time for the medium date pattern with the time part omitted, so the
        // string holds only a date pattern for this locale.
        this.dateFormat = DateTimeFormat.patternForStyle("M-", locale);
        // Currency starts in default mode with zero decimal places and empty strings rather than
        // null for the separators and the symbol.
        this.useDefaultCurrency = true;
        this.currencyDecimalPlaces = 0;
        this.currencyDecimalSeparator = "";
        this.currencyThousandSeparator = "";
        this.currencySymbol = "";
        this.currencySymbolPosition = CURRENCY_SYMBOL_START;
        this.negativeSignPosition = NEGATIVE_SIGN_START;
    }

    /**
     * Uses the same defaults as the two-argument constructor and also stores the display language.
     */
    public LanguageRegionDefinition(String displayLanguage, String language, String country) {
        this.displayLanguage = displayLanguage;
        this.language = language;
        this.country = country;
        this.variant = null;
        this.locale = new Locale(language, country);
        this.dateFormat = DateTimeFormat.patternForStyle("M-", locale);
        this.useDefaultCurrency = true;
        this.currencyDecimalPlaces = 0;
        this.currencyDecimalSeparator = "";
        this.currencyThousandSeparator = "";
        this.currencySymbol = "";
        this.currencySymbolPosition = CURRENCY_SYMBOL_START;
        this.negativeSignPosition = NEGATIVE_SIGN_START;
    }

    /**
     * Only the locale and, when blank, the date format are derived; every other argument is stored
     * unchecked, including separators that may be null.
     */
    public LanguageRegionDefinition(String displayLanguage, String language, String country, String variant, String dateFormat, boolean useDefaultCurrency, String currencyDecimalSeparator, int currencyDecimalPlaces, String currencyThousandSeparator, String currencySymbol, int currencySymbolPosition, int negativeSignPosition) {
        this.displayLanguage = displayLanguage;
        this.language = language;
        this.country = country;
        this.variant = variant;
        // TextUtils.isEmpty treats null and "" alike, so either picks the two-part Locale; for
        // example ("fr", "CA", "") and ("fr", "CA", null) give the same locale.
        this.locale = TextUtils.isEmpty(variant) ? new Locale(language, country) : new Locale(language, country, variant);
        // A null or empty date format falls back to the locale's medium date pattern, so callers
        // can pass "" to ask for the derived one.
        if (TextUtils.isEmpty(dateFormat))
            this.dateFormat = DateTimeFormat.patternForStyle("M-", locale);
        else
            this.dateFormat = dateFormat;
        this.useDefaultCurrency = useDefaultCurrency;
        this.currencyDecimalPlaces = currencyDecimalPlaces;
        this.currencyDecimalSeparator = currencyDecimalSeparator;
        this.currencyThousandSeparator = currencyThousandSeparator;
        this.currencySymbol = currencySymbol;
        this.currencySymbolPosition = currencySymbolPosition;
        this.negativeSignPosition = negativeSignPosition;
    }


    public String getCountry() {
        return country;
    }

    public int getCurrencyDecimalPlaces() {
        return currencyDecimalPlaces;
    }

    public String getCurrencyDecimalSeparator() {
        return currencyDecimalSeparator;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getCurrencySymbolPosition() {
        return currencySymbolPosition;
    }

    public String getCurrencyThousandSeparator() {
        return currencyThousandSeparator;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDisplayLanguage() {
        return displayLanguage;
    }

    public String getLanguage() {
        return language;
    }

    public Locale getLocale() {
        return locale;
    }

    public int getNegativeSignPosition() {
        return negativeSignPosition;
    }

    public String getVariant() {
        return variant;
    }

    public boolean isUseDefaultCurrency() {
        return useDefaultCurrency;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrencyDecimalPlaces(int currencyDecimalPlaces) {
        this.currencyDecimalPlaces = currencyDecimalPlaces;
    }

    public void setCurrencyDecimalSeparator(String currencyDecimalSeparator) {
        this.currencyDecimalSeparator = currencyDecimalSeparator;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCurrencySymbolPosition(int currencySymbolPosition) {
        this.currencySymbolPosition = currencySymbolPosition;
    }

    public void setCurrencyThousandSeparator(String currencyThousandSeparator) {
        this.currencyThousandSeparator = currencyThousandSeparator;
    }

    /**
     * Stores the pattern as given, without checking that Joda-Time can parse it.
     */
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDisplayLanguage(String displayLanguage) {
        this.displayLanguage = displayLanguage;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Changes only the locale and leaves language, country and variant as they were; because the
     * locale is rebuilt from those three fields on unparcelling, a locale set here that differs
     * from them is lost after a parcel round trip.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setNegativeSignPosition(int negativeSignPosition) {
        this.negativeSignPosition = negativeSignPosition;
    }

    public void setUseDefaultCurrency(boolean useDefaultCurrency) {
        this.useDefaultCurrency = useDefaultCurrency;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    @Override
    public String toString() {
        return "LanguageRegionDefinition{" +
                "displayLanguage='" + displayLanguage + '\'' +
                ", language='" + language + '\'' +
                ", country='" + country + '\'' +
                ", variant='" + variant + '\'' +
                ", locale=" + locale +
                ", dateFormat='" + dateFormat + '\'' +
                ", useDefaultCurrency=" + useDefaultCurrency +
                ", currencyDecimalSeparator='" + currencyDecimalSeparator + '\'' +
                ", currencyDecimalPlaces=" + currencyDecimalPlaces +
                ", currencyThousandSeparator='" + currencyThousandSeparator + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", currencySymbolPosition=" + currencySymbolPosition +
                ", negativeSignPosition=" + negativeSignPosition +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one must be
     * mirrored in the other. The locale is not parcelled; it is rebuilt from language, country and variant.
     */
    public LanguageRegionDefinition(Parcel in) {
        displayLanguage = in.readString();
        language = in.readString();
        country = in.readString();
        variant = in.readString();
        // Must come after the variant is read, and uses the same empty-variant rule as the full
        // constructor.
        locale = TextUtils.isEmpty(variant) ? new Locale(language, country) : new Locale(language, country, variant);
        dateFormat = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for the flag.
        useDefaultCurrency = (in.readByte() != 0);
        currencyDecimalSeparator = in.readString();
        currencyDecimalPlaces = in.readInt();
        currencyThousandSeparator = in.readString();
        currencySymbol = in.readString();
        currencySymbolPosition = in.readInt();
        negativeSignPosition = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild single instances and
     * arrays from a parcel.
     */
    public static final Creator<LanguageRegionDefinition> CREATOR = new Creator<LanguageRegionDefinition>() {
        @Override
        public LanguageRegionDefinition createFromParcel(Parcel in) {
            return new LanguageRegionDefinition(in);
        }

        @Override
        public LanguageRegionDefinition[] newArray(int size) {
            return new LanguageRegionDefinition[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve values and leaves the locale out; for example a definition for "de", "DE"
        // with a null variant writes null for the variant, reads it back as null and rebuilds new
        // Locale("de", "DE").
        dest.writeString(displayLanguage);
        dest.writeString(language);
        dest.writeString(country);
        dest.writeString(variant);
        dest.writeString(dateFormat);
        dest.writeByte((byte) (useDefaultCurrency ? 1 : 0));
        dest.writeString(currencyDecimalSeparator);
        dest.writeInt(currencyDecimalPlaces);
        dest.writeString(currencyThousandSeparator);
        dest.writeString(currencySymbol);
        dest.writeInt(currencySymbolPosition);
        dest.writeInt(negativeSignPosition);
    }
}
