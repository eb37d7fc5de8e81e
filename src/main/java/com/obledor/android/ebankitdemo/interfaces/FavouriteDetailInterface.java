/*
 * Serializable callback with one handler for each favourite action (delete, edit and use), and
 * each handler receives the affected Favourite.
 */
package com.obledor.android.ebankitdemo.interfaces;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;

public interface FavouriteDetailInterface extends Serializable {

    void onDeleteButtonClick(Favourite favourite);

    void onEditButtonClick(Favourite favourite);

    void onUseButtonClick(Favourite favourite);

}
