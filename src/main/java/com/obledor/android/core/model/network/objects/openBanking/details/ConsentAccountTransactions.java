/*
 * Holds the transactions of an account in two groups, read from the booked and pending JSON keys,
 * each a list of Transaction objects. Callers read or replace either list through plain accessors,
 * and Serializable lets the whole object go through Java serialization.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConsentAccountTransactions implements Serializable {

    /**
     * A missing booked or pending key leaves its list null, not empty, so readers must check both
     * lists before iterating.
     */
    @SerializedName("booked")
    private List<Transaction> bookedTransactions;

    @SerializedName("pending")
    private List<Transaction> pendingTransactions;


    /**
     * Stores the given list references directly, so later changes to those lists show through the
     * getters.
     */
    public ConsentAccountTransactions(List<Transaction> bookedTransactions, List<Transaction> pendingTransactions) {
        this.bookedTransactions = bookedTransactions;
        this.pendingTransactions = pendingTransactions;
    }

    public List<Transaction> getBookedTransactions() {
        return bookedTransactions;
    }

    public List<Transaction> getPendingTransactions() {
        return pendingTransactions;
    }

    public void setBookedTransactions(List<Transaction> bookedTransactions) {
        this.bookedTransactions = bookedTransactions;
    }

    public void setPendingTransactions(List<Transaction> pendingTransactions) {
        this.pendingTransactions = pendingTransactions;
    }


    @Override
    public String toString() {
        return "ConsentAccountTransactions{" +
                "bookedTransactions=" + bookedTransactions +
                ", pendingTransactions=" + pendingTransactions +
                '}';
    }
}
