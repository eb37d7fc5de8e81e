/*
 * Describes one payment option: whether its value is fixed, a reference, two descriptions, a base
 * value, a maximum, a code and a unit count, all mapped by Gson to the annotated keys. Apart from
 * the boolean flag every field is an object type that stays null when its key is missing. The
 * class has an empty constructor, a full constructor, bean-style accessors and a toString.
 */
package com.obledor.android.core.model.network.objects.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentOption implements Serializable {
    private static final long serialVersionUID = 5324010754575835131L;
    /**
     * A primitive boolean, so it is false, not null, when "IsFixedValue" is missing from the JSON
     * or the empty constructor is used.
     */
    @SerializedName("IsFixedValue")
    private boolean isFixedValue;
    @SerializedName("Reference")
    private Integer reference;
    @SerializedName("Description")
    private String description;
    @SerializedName("Description2")
    private String description2;
    /**
     * baseValue is a String while maxValue is a Double; nothing in this class relates or compares
     * the two.
     */
    @SerializedName("BaseValue")
    private String baseValue;
    @SerializedName("MaxValue")
    private Double maxValue;
    @SerializedName("Code")
    private Integer code;
    @SerializedName("Units")
    private Integer units;

    /**
     * Gson can create the object through this constructor and then set fields, leaving
     * isFixedValue false and the rest null.
     */
    public PaymentOption() {

    }

    /**
     * Arguments follow field order; description, description2 and baseValue are all String, so
     * swapping them still compiles.
     */
    public PaymentOption(boolean isFixedValue, Integer reference, String description, String description2, String baseValue, Double maxValue, Integer code, Integer units) {

        this.isFixedValue = isFixedValue;
        this.reference = reference;
        this.description = description;
        this.description2 = description2;
        this.baseValue = baseValue;
        this.maxValue = maxValue;
        this.code = code;
        this.units = units;
    }

    public String getBaseValue() {
        return baseValue;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription2() {
        return description2;
    }

    public Double getMaxValue() {
        return maxValue;
    }

    public Integer getReference() {
        return reference;
    }

    public Integer getUnits() {
        return units;
    }

    /**
     * Named isFixedValue and paired with setFixedValue, following the JavaBeans pattern for
     * boolean properties.
     */
    public boolean isFixedValue() {
        return isFixedValue;
    }

    public void setBaseValue(String baseValue) {
        this.baseValue = baseValue;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public void setFixedValue(boolean fixedValue) {
        isFixedValue = fixedValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public void setReference(Integer reference) {
        this.reference = reference;
    }

    public void setUnits(Integer units) {
        this.units = units;
    }

    @Override
    public String toString() {
        // isFixedValue prints last although it is the first field, and maxValue goes through
        // Double.toString, so a value of 50 prints as maxValue=50.0.
        return "PaymentOption{" +
                "reference=" + reference +
                ", description='" + description + '\'' +
                ", description2='" + description2 + '\'' +
                ", baseValue='" + baseValue + '\'' +
                ", maxValue=" + maxValue +
                ", code=" + code +
                ", units=" + units +
                ", isFixedValue=" + isFixedValue +
                '}';
    }
}
