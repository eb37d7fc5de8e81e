/*
 * Holds one interest-rate row: two Integer day counts, two value strings and a rate string. Gson
 * binds each to the key in its annotation. Getters and setters pass the values through, and
 * toString prints them all.
 */
package com.obledor.android.core.model.network.objects.savingProducts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SavingInterestRate implements Serializable {

    private static final long serialVersionUID = 5786859250435524503L;

    /**
     * The day counts are boxed Integers and are null when their keys are missing. Nothing here
     * checks how NumberOfDaysForm relates to NumberOfDaysAt.
     */
    @SerializedName("NumberOfDaysForm")
    private Integer numberOfDaysForm;
    @SerializedName("NumberOfDaysAt")
    private Integer numberOfDaysAt;
    /**
     * The values and the rate stay as the strings received, so any numeric comparison needs
     * parsing by the caller.
     */
    @SerializedName("ValueForm")
    private String valueForm;
    @SerializedName("ValueAt")
    private String valueAt;
    @SerializedName("InterestRate")
    private String interestRate;

    /**
     * Parameters follow the field order: two Integers, then three Strings. Swapping any of the
     * Strings still compiles.
     */
    public SavingInterestRate(Integer numberOfDaysForm, Integer numberOfDaysAt, String valueForm, String valueAt, String interestRate) {
        this.numberOfDaysForm = numberOfDaysForm;
        this.numberOfDaysAt = numberOfDaysAt;
        this.valueForm = valueForm;
        this.valueAt = valueAt;
        this.interestRate = interestRate;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public Integer getNumberOfDaysAt() {
        return numberOfDaysAt;
    }

    public Integer getNumberOfDaysForm() {
        return numberOfDaysForm;
    }

    public String getValueAt() {
        return valueAt;
    }

    public String getValueForm() {
        return valueForm;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setNumberOfDaysAt(Integer numberOfDaysAt) {
        this.numberOfDaysAt = numberOfDaysAt;
    }

    public void setNumberOfDaysForm(Integer numberOfDaysForm) {
        this.numberOfDaysForm = numberOfDaysForm;
    }

    public void setValueAt(String valueAt) {
        this.valueAt = valueAt;
    }

    public void setValueForm(String valueForm) {
        this.valueForm = valueForm;
    }

    @Override
    public String toString() {
        return "SavingInterestRate{" +
                "numberOfDaysForm=" + numberOfDaysForm +
                ", numberOfDaysAt=" + numberOfDaysAt +
                ", valueForm='" + valueForm + '\'' +
                ", valueAt='" + valueAt + '\'' +
                ", interestRate='" + interestRate + '\'' +
                '}';
    }
}
