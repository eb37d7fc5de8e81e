/*
 * Callbacks that a favourites screen implements to react to deleting, editing or using a
 * favourite; deletion passes no favourite.
 */
package com.obledor.android.ebankitdemo.Private.settings.customizeFavourites;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

public interface CustomizeFavouriteInterface {
	void onDeleteFavourite();

	void onUpdateFavourite(Favourite favourite);

	void onUseFavourite(Favourite favourite);
}
