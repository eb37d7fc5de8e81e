/*
 * Carries the four address fields of the account opening address step. Gson maps each field to the
 * capitalized JSON key in its SerializedName, both when the body is written and when a saved step
 * result is read back into this class.
 */
package com.obledor.android.ebankitdemo.objects.accountOpening;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the address step of account opening, also read back from the saved step result.
 */
public class Address {

    @SerializedName("Country")
    private String country;
    @SerializedName("PostCode")
    private String postCode;
    @SerializedName("StreetAddress")
    private String streetAddress;
    @SerializedName("TownCity")
    private String townCity;

    /**
     * Stores the values as given, with no check or trimming, so a null argument stays null in the
     * field.
     */
    public Address(String country, String postCode, String streetAddress, String townCity) {
        this.country = country;
        this.postCode = postCode;
        this.streetAddress = streetAddress;
        this.townCity = townCity;
    }

    public String getCountry() {
        return country;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getTownCity() {
        return townCity;
    }
}
