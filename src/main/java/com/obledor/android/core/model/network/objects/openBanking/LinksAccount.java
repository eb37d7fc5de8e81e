/*
 * Groups the two links of an open-banking account, one for balances and one for transactions, read
 * from the account's _links JSON object with each Link bound to its own key.
 */
package com.obledor.android.core.model.network.objects.openBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LinksAccount implements Serializable {

    /**
     * Null when the server sends no balances entry; the same holds for transactions below.
     */
    @SerializedName("balances")
    private Link balances;

    @SerializedName("transactions")
    private Link transactions;

    public LinksAccount(Link balances, Link transactions) {
        this.balances = balances;
        this.transactions = transactions;
    }

    public Link getBalances() {
        return balances;
    }

    public Link getTransactions() {
        return transactions;
    }

    public void setBalances(Link balances) {
        this.balances = balances;
    }

    public void setTransactions(Link transactions) {
        this.transactions = transactions;
    }

    @Override
    public String toString() {
        return "LinksAccount{" +
                "balances=" + balances +
                ", transactions=" + transactions +
                '}';
    }

}
