/*
 * Carries one currency record as a Gson-mapped value object: fields are filled from the JSON keys
 * named in SerializedName, and every getter and setter passes values through unchanged. It is
 * Serializable with a fixed serialVersionUID, and a mismatch in that number makes deserializing
 * previously stored instances fail.
 */
package com.obledor.android.core.model.network.objects.currencies;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Currency implements Serializable {

    /**
     * Must stay the same for previously serialized Currency objects to deserialize; a different
     * value makes ObjectInputStream reject them with InvalidClassException.
     */
    private static final long serialVersionUID = 5353699556368836352L;

    /**
     * Code is an Integer while Id, mapped from the key Id, is a String, so a lookup must use the
     * type of the field it matches.
     */
    @SerializedName("Code")
    private Integer code;
    @SerializedName("Country")
    private String country;
    @SerializedName("Description")
    private String description;
    @SerializedName("CurrencyDescription")
    private String currencyDescription;
    @SerializedName("CurrencySymbol")
    private String currencySymbol;
    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * Boxed Integer with no range check. It is null when the JSON omits DecimalPlaces, so unboxing
     * it without a null check throws NullPointerException.
     */
    @SerializedName("DecimalPlaces")
    private Integer decimalPlaces;
    /**
     * Stored as the raw string received; nothing here parses or validates it.
     */
    @SerializedName("Pattern")
    private String pattern;

    public Currency(Integer code, String country, String description, String currencyDescription, String currencySymbol, String id, String name, Integer decimalPlaces, String pattern) {
        this.code = code;
        this.country = country;
        this.description = description;
        this.currencyDescription = currencyDescription;
        this.currencySymbol = currencySymbol;
        this.id = id;
        this.name = name;
        this.decimalPlaces = decimalPlaces;
        this.pattern = pattern;
    }


    /**
     * Static accessor for the serialization constant, returning the same value regardless of
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Integer getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrencyDescription() {
        return currencyDescription;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPattern() {
        return pattern;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrencyDescription(String currencyDescription) {
        this.currencyDescription = currencyDescription;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDecimalPlaces(Integer decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Every String field is quoted and the Integer fields are not, so a null String field prints
     * inside the quotes, for example country='null'.
     */
    @Override
    public String toString() {
        return "Currency{" +
                "code=" + code +
                ", country='" + country + '\'' +
                ", description='" + description + '\'' +
                ", currencyDescription='" + currencyDescription + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", decimalPlaces=" + decimalPlaces +
                ", pattern='" + pattern + '\'' +
                '}';
    }

}
