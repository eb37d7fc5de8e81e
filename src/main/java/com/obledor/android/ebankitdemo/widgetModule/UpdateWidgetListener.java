/*
 * Callback contract that hands loaded products and favourites, as the model types
 * ObledorWidgetViewHelper renders, to widget code; it is declared Serializable.
 */
package com.obledor.android.ebankitdemo.widgetModule;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;

import java.io.Serializable;
import java.util.List;

public interface UpdateWidgetListener extends Serializable {
    void onProductsLoaded(List<PreLoginWidgets> products);
    void onFavouritesLoaded(List<Favourite> favourites);
}
