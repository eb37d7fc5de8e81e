/*
 * Gson-mapped amount with its currency, where the amount is held as BigDecimal.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An amount with its currency, as open-banking responses send it.
 */
public class TransactionAmount implements Serializable {

    @SerializedName("currency")
    private String currency;

    /**
     * BigDecimal keeps the exact decimal digits, so 10.50 stays 10.50 with scale 2 instead of
     * being rounded to a binary double.
     */
    @SerializedName("amount")
    private BigDecimal amount;

    public TransactionAmount(String currency, BigDecimal amount) {
        this.currency = currency;
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        // The amount prints through BigDecimal.toString, which can use exponent notation for some
        // scales, such as 1E+3.
        return "TransactionAmount{" +
                "currency='" + currency + '\'' +
                ", amount=" + amount +
                '}';
    }
}
