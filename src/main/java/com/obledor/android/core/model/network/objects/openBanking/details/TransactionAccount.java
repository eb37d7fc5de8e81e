package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reference to an account (debtor or creditor of a transaction) by its IBAN.
 */
public class TransactionAccount implements Serializable {

    /**
     * This is the only identifier carried; an entry sent without "iban" leaves it null.
     */
    @SerializedName("iban")
    private String iban;

    public TransactionAccount(String iban) {
        this.iban = iban;
    }

    public String getIban() {
        return iban;
    }

    @Override
    public String toString() {
        return "TransactionAccount{" +
                "iban='" + iban + '\'' +
                '}';
    }
}
