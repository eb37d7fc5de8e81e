package com.obledor.android.core.model.network.objects.openBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The amount of an account balance with its currency; the amount is kept as the text the server
 * sends.
 */
public class AccountBalanceAmount implements Serializable {

    @SerializedName("currency")
    private String currency;

    /**
     * The amount is kept as text, so the server's digits and scale pass through unchanged. Parse
     * it before doing arithmetic, unlike TransactionAmount, which holds a BigDecimal.
     */
    @SerializedName("amount")
    private String amount;

    public AccountBalanceAmount(String currency, String amount) {
        this.currency = currency;
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "AccountBalanceAmount{" +
                "currency='" + currency + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
