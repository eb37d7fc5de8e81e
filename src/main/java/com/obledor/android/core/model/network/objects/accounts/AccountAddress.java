/*
 * Gson-mapped postal address with Street, City and ZipCode keys. It has no getters, so its values
 * are reached only through Gson's field mapping or toString.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Postal address of an account's holder, as sent with the account details.
 */
public class AccountAddress implements Serializable {

    @SerializedName("Street")
    private String street;

    @SerializedName("City")
    private String city;

    @SerializedName("ZipCode")
    private String zipCode;

    /**
     * All three parts are stored as given and none of them is required.
     */
    public AccountAddress(String street, String city, String zipCode) {
        this.street = street;
        this.city = city;
        this.zipCode = zipCode;
    }

    @Override
    public String toString() {
        return "AccountAddress{" +
                "street='" + street + '\'' +
                ", city='" + city + '\'' +
                ", zipCode='" + zipCode + '\'' +
                '}';
    }
}
