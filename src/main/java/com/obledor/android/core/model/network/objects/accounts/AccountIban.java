/*
 * Groups three identifier strings of one account, mapped by Gson from the JSON keys "Nib", "Iban"
 * and "Swift". Values are stored exactly as given, with no format check.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountIban implements Serializable {


    /**
     * Java serialization rejects a stored stream whose id differs from this value, so changing it
     * breaks reading of earlier serialized instances.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    @SerializedName("Nib")
    private String nib;

    public String getNib() {
        return nib;
    }

    public void setNib(String nib) {
        this.nib = nib;
    }


    @SerializedName("Iban")
    private String iban;

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }


    @SerializedName("Swift")
    private String swift;

    public String getSwift() {
        return swift;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }


    public AccountIban(String nib, String iban, String swift) {
        this.nib = nib;
        this.iban = iban;
        this.swift = swift;
    }

    @Override
    public String toString() {
        return "AccountIban{" +
                "nib='" + nib + '\'' +
                ", iban='" + iban + '\'' +
                ", swift='" + swift + '\'' +
                '}';
    }
}
