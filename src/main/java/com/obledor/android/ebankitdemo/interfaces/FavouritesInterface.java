/*
 * Serializable favourites callback: select and update pass a Favourite, delete passes nothing, and
 * closing the menu passes a confirmation flag.
 */
package com.obledor.android.ebankitdemo.interfaces;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;

public interface FavouritesInterface extends Serializable {

    void onFavouriteSelect(Favourite favouriteObj);

    void onMenuFavouriteClose(boolean confirmation);

    void onFavouriteDelete();

    void onFavouriteUpdate(Favourite favouriteObj);

}
