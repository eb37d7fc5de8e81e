/*
 * Declares three toolbar click callbacks for favourites and contacts.
 */
package com.obledor.android.ebankitdemo.Private.transactions;

public interface BaseTransactionToolbarInterface {
    void onFavouriteSelectClick();

    void onAddContactClick();

    void onCloseFavouriteClick();
}
