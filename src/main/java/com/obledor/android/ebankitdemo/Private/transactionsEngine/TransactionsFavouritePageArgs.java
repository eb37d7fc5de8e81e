/*
 * Carries the arguments for the favourites picker: the callback that receives the chosen
 * favourite, and the transaction filter that TransactionsFavouritesFragment applies. Each
 * constructor fills one form of the filter and leaves the other at its default, an id of 0 or a
 * null list.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine;

import com.obledor.android.ebankitdemo.interfaces.transactions.TransactionFavouriteDetailInterface;

import java.util.ArrayList;

public class TransactionsFavouritePageArgs {

    private TransactionFavouriteDetailInterface transactionFavouriteDetailInterface;
    private int transactionId;
    private ArrayList<Integer> transactionsIdsList;

    /**
     * Filters by a single transaction type. The id list stays null, so generateFavourites uses
     * this id unless it is 0, which means no filter.
     */
    public TransactionsFavouritePageArgs(TransactionFavouriteDetailInterface transactionFavouriteDetailInterface, int transactionId) {
        this.transactionFavouriteDetailInterface = transactionFavouriteDetailInterface;
        this.transactionId = transactionId;
    }

    /**
     * Filters by several transaction types. transactionId stays 0, and a non-null list takes
     * precedence in generateFavourites.
     */
    public TransactionsFavouritePageArgs(TransactionFavouriteDetailInterface transactionFavouriteDetailInterface, ArrayList<Integer> transactionsIdsList) {
        this.transactionFavouriteDetailInterface = transactionFavouriteDetailInterface;
        this.transactionsIdsList = transactionsIdsList;
    }

    public TransactionFavouriteDetailInterface getTransactionFavouriteDetailInterface() {
        return transactionFavouriteDetailInterface;
    }

    public void setTransactionFavouriteDetailInterface(TransactionFavouriteDetailInterface transactionFavouriteDetailInterface) {
        this.transactionFavouriteDetailInterface = transactionFavouriteDetailInterface;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public ArrayList<Integer> getTransactionsIdsList() {
        return transactionsIdsList;
    }

    public void setTransactionsIdsList(ArrayList<Integer> transactionsIdsList) {
        this.transactionsIdsList = transactionsIdsList;
    }

    @Override
    public String toString() {
        return "TransactionsFavouritePageArgs{" +
                "transactionFavouriteDetailInterface=" + transactionFavouriteDetailInterface +
                ", transactionId=" + transactionId +
                ", transactionsIdsList=" + transactionsIdsList +
                '}';
    }
}
