/*
 * Holds the locale and formatting settings for one culture as received over the network, with each
 * field bound by Gson's @SerializedName to a PascalCase JSON key such as "ISOCode" or
 * "CurrencyDecimalDigits". Instances come either from Gson deserialization or from the
 * all-arguments constructor. After that, every value can be read and replaced through plain
 * getters and setters, which do no checking and keep no invariants between fields. The class is
 * Serializable and holds only Strings and boxed types, so a whole instance can go through Java
 * serialization. Formatting values are stored exactly as given, and nothing here applies them to
 * numbers or dates.
 */
package com.obledor.android.core.model.network.objects.globalization;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so Java serialization derives one from the class
 * shape. Adding, removing or retyping a field changes that value and makes previously serialized
 * instances unreadable.
 */
public class CultureSettings implements Serializable {

    /**
     * Gson matches JSON keys by the annotation value, not by the Java field name. Renaming a field
     * is therefore harmless, while changing the quoted key stops the field from binding. A key
     * missing from the JSON leaves its field null, since every field here is a reference type.
     */
    @SerializedName("ApplicationClient")
    private String applicationClient;

    /**
     * Both ISO code fields are plain strings, and no format or length is checked when they are
     * set.
     */
    @SerializedName("ISOCode")
   	private String iSOCode;

    @SerializedName("ISOCodeTwoWord")
   	private String iSOCodeTwoWord;


    /**
     * The flags are boxed Booleans, so each has three states: true, false, or null when the JSON
     * omitted the key or sent null.
     */
    @SerializedName("Active")
   	private Boolean active;

    /**
     * The field cannot be named default because that is a Java keyword; the leading underscore
     * lets it exist, and the annotation still binds it to the JSON key "Default".
     */
    @SerializedName("Default")
   	private Boolean _default;

    @SerializedName("RightToLeft")
   	private Boolean rightToLeft;


    /**
     * Plain-number separators and currency separators are separate fields, so one culture can
     * carry different separators for numbers and for money amounts.
     */
    @SerializedName("NumericDecimalSeparator")
   	private String numericDecimalSeparator;

    @SerializedName("NumericGroupSeparator")
   	private String numericGroupSeparator;

    /**
     * Negative and positive patterns, numeric and currency alike, are kept as raw strings; their
     * content is neither parsed nor validated in this class.
     */
    @SerializedName("NumericNegativePattern")
   	private String numericNegativePattern;

    @SerializedName("CurrencyToTheRight")
   	private Boolean currencyToTheRight;

    /**
     * This is a Boolean rather than text, distinct from the String currencySymbolText below.
     * Likewise, currencyCode is a Boolean rather than a code string.
     */
    @SerializedName("CurrencySymbol")
   	private Boolean currencySymbol;

    @SerializedName("CurrencySymbolText")
   	private String currencySymbolText;

    @SerializedName("CurrencyGroupSeparator")
   	private String currencyGroupSeparator;

    @SerializedName("CurrencyDecimalSeparator")
   	private String currencyDecimalSeparator;

    /**
     * This is the only numeric field. A JSON value with a fraction, such as 2.5, or one outside
     * int range fails Gson's Integer parsing for the whole document.
     */
    @SerializedName("CurrencyDecimalDigits")
   	private Integer currencyDecimalDigits;

    @SerializedName("CurrencyCode")
   	private Boolean currencyCode;

    @SerializedName("CurrencyCodeToTheRight")
   	private Boolean currencyCodeToTheRight;

    @SerializedName("CurrencyCodeSeparator")
   	private String currencyCodeSeparator;

    @SerializedName("CurrencyNegativePattern")
   	private String currencyNegativePattern;

    @SerializedName("CurrencyPositivePattern")
   	private String currencyPositivePattern;

    /**
     * The date and time formats are stored verbatim, so whatever pattern syntax the server sends
     * reaches callers unchanged.
     */
    @SerializedName("DateFormat")
   	private String dateFormat;

    @SerializedName("DateMediumFormat")
    private String dateMediumFormat;

    @SerializedName("DateCompleteFormat")
   	private String dateCompleteFormat;

    @SerializedName("DateFullFormat")
   	private String dateFullFormat;

    /**
     * Kept apart from dateFormat and timeFormat; joining a date string and a time string with it
     * is left to callers.
     */
    @SerializedName("DateTimeSeparator")
   	private String dateTimeSeparator;

    @SerializedName("TimeFormat")
   	private String timeFormat;

    @SerializedName("TimeCompleteFormat")
    private String timeCompleteFormat;

    @SerializedName("TimeFullFormat")
   	private String timeFullFormat;


    /**
     * Assigns each of the 28 parameters to its field in order, with no null or format checks. Many
     * neighbouring parameters share a type, for example the three numeric Strings. Swapping two of
     * them still compiles and silently stores values in the wrong fields. Gson does not rely on
     * this constructor: since there is no no-arguments constructor, it allocates the object
     * without running any constructor and fills the fields reflectively.
     */
    public CultureSettings(String applicationClient, String ISOCode, String ISOCodeTwoWord, Boolean active,
                           Boolean _default, Boolean rightToLeft, String numericDecimalSeparator,
                           String numericGroupSeparator, String numericNegativePattern, Boolean currencyToTheRight,
                           Boolean currencySymbol, String currencySymbolText, String currencyGroupSeparator,
                           String currencyDecimalSeparator, Integer currencyDecimalDigits, Boolean currencyCode,
                           Boolean currencyCodeToTheRight, String currencyCodeSeparator, String currencyNegativePattern,
                           String currencyPositivePattern, String dateFormat, String dateMediumFormat,
                           String dateCompleteFormat, String dateFullFormat,
                           String dateTimeSeparator, String timeFormat, String timeCompleteFormat, String timeFullFormat) {
        this.applicationClient = applicationClient;
        this.iSOCode = ISOCode;
        this.iSOCodeTwoWord = ISOCodeTwoWord;
        this.active = active;
        this._default = _default;
        this.rightToLeft = rightToLeft;
        this.numericDecimalSeparator = numericDecimalSeparator;
        this.numericGroupSeparator = numericGroupSeparator;
        this.numericNegativePattern = numericNegativePattern;
        this.currencyToTheRight = currencyToTheRight;
        this.currencySymbol = currencySymbol;
        this.currencySymbolText = currencySymbolText;
        this.currencyGroupSeparator = currencyGroupSeparator;
        this.currencyDecimalSeparator = currencyDecimalSeparator;
        this.currencyDecimalDigits = currencyDecimalDigits;
        this.currencyCode = currencyCode;
        this.currencyCodeToTheRight = currencyCodeToTheRight;
        this.currencyCodeSeparator = currencyCodeSeparator;
        this.currencyNegativePattern = currencyNegativePattern;
        this.currencyPositivePattern = currencyPositivePattern;
        this.dateFormat = dateFormat;
        this.dateMediumFormat = dateMediumFormat;
        this.dateCompleteFormat = dateCompleteFormat;
        this.dateFullFormat = dateFullFormat;
        this.dateTimeSeparator = dateTimeSeparator;
        this.timeFormat = timeFormat;
        this.timeCompleteFormat = timeCompleteFormat;
        this.timeFullFormat = timeFullFormat;
    }

    /**
     * Getters return the boxed values directly. Unboxing a null Boolean or Integer into a
     * primitive, as in if (settings.getActive()), throws NullPointerException, so callers must
     * null-check any field the JSON may omit.
     */
    public Boolean getActive() {
        return active;
    }

    public String getApplicationClient() {
        return applicationClient;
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

    /**
     * Yields null, not zero, when the key was absent from the JSON.
     */
    public Integer getCurrencyDecimalDigits() {
        return currencyDecimalDigits;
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

    public Boolean getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencySymbolText() {
        return currencySymbolText;
    }

    public Boolean getCurrencyToTheRight() {
        return currencyToTheRight;
    }

    public String getDateCompleteFormat() {
        return dateCompleteFormat;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDateFullFormat() {
        return dateFullFormat;
    }

    public String getDateMediumFormat() {
        return dateMediumFormat;
    }

    public String getDateTimeSeparator() {
        return dateTimeSeparator;
    }

    public String getNumericDecimalSeparator() {
        return numericDecimalSeparator;
    }

    public String getNumericGroupSeparator() {
        return numericGroupSeparator;
    }

    public String getNumericNegativePattern() {
        return numericNegativePattern;
    }

    public Boolean getRightToLeft() {
        return rightToLeft;
    }

    public String getTimeCompleteFormat() {
        return timeCompleteFormat;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public String getTimeFullFormat() {
        return timeFullFormat;
    }

    /**
     * Accessor names follow the field names, so the underscore and the lower-case i remain in
     * get_default, getiSOCode and getiSOCodeTwoWord. Renaming these methods does not affect JSON
     * binding, which depends only on the field annotations.
     */
    public Boolean get_default() {
        return _default;
    }

    public String getiSOCode() {
        return iSOCode;
    }

    public String getiSOCodeTwoWord() {
        return iSOCodeTwoWord;
    }

    /**
     * Setters overwrite the field without validation and accept null. Because the object is
     * mutable and passed by reference, a change is visible to every holder of the same instance.
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setApplicationClient(String applicationClient) {
        this.applicationClient = applicationClient;
    }

    public void setCurrencyCode(Boolean currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyCodeSeparator(String currencyCodeSeparator) {
        this.currencyCodeSeparator = currencyCodeSeparator;
    }

    public void setCurrencyCodeToTheRight(Boolean currencyCodeToTheRight) {
        this.currencyCodeToTheRight = currencyCodeToTheRight;
    }

    public void setCurrencyDecimalDigits(Integer currencyDecimalDigits) {
        this.currencyDecimalDigits = currencyDecimalDigits;
    }

    public void setCurrencyDecimalSeparator(String currencyDecimalSeparator) {
        this.currencyDecimalSeparator = currencyDecimalSeparator;
    }

    public void setCurrencyGroupSeparator(String currencyGroupSeparator) {
        this.currencyGroupSeparator = currencyGroupSeparator;
    }

    public void setCurrencyNegativePattern(String currencyNegativePattern) {
        this.currencyNegativePattern = currencyNegativePattern;
    }

    public void setCurrencyPositivePattern(String currencyPositivePattern) {
        this.currencyPositivePattern = currencyPositivePattern;
    }

    public void setCurrencySymbol(Boolean currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCurrencySymbolText(String currencySymbolText) {
        this.currencySymbolText = currencySymbolText;
    }

    public void setCurrencyToTheRight(Boolean currencyToTheRight) {
        this.currencyToTheRight = currencyToTheRight;
    }

    public void setDateCompleteFormat(String dateCompleteFormat) {
        this.dateCompleteFormat = dateCompleteFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDateFullFormat(String dateFullFormat) {
        this.dateFullFormat = dateFullFormat;
    }

    public void setDateMediumFormat(String dateMediumFormat) {
        this.dateMediumFormat = dateMediumFormat;
    }

    public void setDateTimeSeparator(String dateTimeSeparator) {
        this.dateTimeSeparator = dateTimeSeparator;
    }

    public void setNumericDecimalSeparator(String numericDecimalSeparator) {
        this.numericDecimalSeparator = numericDecimalSeparator;
    }

    public void setNumericGroupSeparator(String numericGroupSeparator) {
        this.numericGroupSeparator = numericGroupSeparator;
    }

    public void setNumericNegativePattern(String numericNegativePattern) {
        this.numericNegativePattern = numericNegativePattern;
    }

    public void setRightToLeft(Boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public void setTimeCompleteFormat(String timeCompleteFormat) {
        this.timeCompleteFormat = timeCompleteFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setTimeFullFormat(String timeFullFormat) {
        this.timeFullFormat = timeFullFormat;
    }

    public void set_default(Boolean _default) {
        this._default = _default;
    }

    public void setiSOCode(String ISOCode) {
        this.iSOCode = ISOCode;
    }

    public void setiSOCodeTwoWord(String ISOCodeTwoWord) {
        this.iSOCodeTwoWord = ISOCodeTwoWord;
    }

    /**
     * Lists all fields in declaration order. String fields are wrapped in single quotes and the
     * others are not, so a null String prints as iSOCode='null' while a null flag prints as
     * active=null.
     */
    @Override
    public String toString() {
        return "CultureSettings{" +
                "applicationClient='" + applicationClient + '\'' +
                ", iSOCode='" + iSOCode + '\'' +
                ", iSOCodeTwoWord='" + iSOCodeTwoWord + '\'' +
                ", active=" + active +
                ", _default=" + _default +
                ", rightToLeft=" + rightToLeft +
                ", numericDecimalSeparator='" + numericDecimalSeparator + '\'' +
                ", numericGroupSeparator='" + numericGroupSeparator + '\'' +
                ", numericNegativePattern='" + numericNegativePattern + '\'' +
                ", currencyToTheRight=" + currencyToTheRight +
                ", currencySymbol=" + currencySymbol +
                ", currencySymbolText='" + currencySymbolText + '\'' +
                ", currencyGroupSeparator='" + currencyGroupSeparator + '\'' +
                ", currencyDecimalSeparator='" + currencyDecimalSeparator + '\'' +
                ", currencyDecimalDigits=" + currencyDecimalDigits +
                ", currencyCode=" + currencyCode +
                ", currencyCodeToTheRight=" + currencyCodeToTheRight +
                ", currencyCodeSeparator='" + currencyCodeSeparator + '\'' +
                ", currencyNegativePattern='" + currencyNegativePattern + '\'' +
                ", currencyPositivePattern='" + currencyPositivePattern + '\'' +
                ", dateFormat='" + dateFormat + '\'' +
                ", dateMediumFormat='" + dateMediumFormat + '\'' +
                ", dateCompleteFormat='" + dateCompleteFormat + '\'' +
                ", dateFullFormat='" + dateFullFormat + '\'' +
                ", dateTimeSeparator='" + dateTimeSeparator + '\'' +
                ", timeFormat='" + timeFormat + '\'' +
                ", timeCompleteFormat='" + timeCompleteFormat + '\'' +
                ", timeFullFormat='" + timeFullFormat + '\'' +
                '}';
    }
}
