/*
 * Serializable single-method callback that hands a selected Favourite to whoever implements it.
 */
package com.obledor.android.ebankitdemo.interfaces.transactions;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;

public interface TransactionFavouriteDetailInterface extends Serializable {
    void onFavouriteSelect(Favourite favourite);
}
