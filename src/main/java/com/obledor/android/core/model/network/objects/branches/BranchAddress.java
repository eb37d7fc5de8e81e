/*
 * Gson-mapped postal address of a branch with Street, City, Country and ZipCode keys. It is
 * read-only after construction because it has getters but no setters.
 */
package com.obledor.android.core.model.network.objects.branches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Postal address of a branch or ATM.
 */
public class BranchAddress implements Serializable {

    @SerializedName("Street")
    private String street;

    @SerializedName("City")
    private String city;

    @SerializedName("Country")
    private String country;

    @SerializedName("ZipCode")
    private String zipCode;

    /**
     * The parameter order is street, city, country, zipCode. Swapping the last two would still
     * compile, because all four are strings.
     */
    public BranchAddress(String street, String city, String country, String zipCode) {
        this.street = street;
        this.city = city;
        this.country = country;
        this.zipCode = zipCode;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getZipCode() {
        return zipCode;
    }

    @Override
    public String toString() {
        // Each part is quoted, so a missing value prints as 'null' and an empty one as ''.
        return "BranchAddress{" +
                "street='" + street + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", zipCode='" + zipCode + '\'' +
                '}';
    }
}
