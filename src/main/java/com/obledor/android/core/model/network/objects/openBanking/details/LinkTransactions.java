/*
 * Groups three Link objects read from the account, download and transactions JSON keys, with plain
 * accessors to read or replace each one. Link comes from the parent openBanking package, not the
 * ObjLink type that the connect package uses.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.obledor.android.core.model.network.objects.openBanking.Link;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LinkTransactions implements Serializable {

    @SerializedName("account")
    private Link account;
    @SerializedName("download")
    private Link download;
    @SerializedName("transactions")
    private Link transactions;

    /**
     * Sets all three links in one call; null is accepted for any of them.
     */
    public LinkTransactions(Link account, Link download, Link transactions) {
        this.account = account;
        this.download = download;
        this.transactions = transactions;
    }

    public Link getAccount() {
        return account;
    }

    public Link getDownload() {
        return download;
    }

    public Link getTransactions() {
        return transactions;
    }

    public void setAccount(Link account) {
        this.account = account;
    }

    public void setDownload(Link download) {
        this.download = download;
    }

    public void setTransactions(Link transactions) {
        this.transactions = transactions;
    }

    @Override
    public String toString() {
        // Prints each link through its own toString, so the output depends on how Link formats
        // itself.
        return "LinkTransactions{" +
                "account=" + account +
                ", download=" + download +
                ", transactions=" + transactions +
                '}';
    }
}
