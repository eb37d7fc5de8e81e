/*
 * Declares the callbacks a presenter uses to report results for pre-login widgets, favourites,
 * favourite IDs, database storage of IDs and mandatory permission checks, on top of the loading
 * calls inherited from BaseView.
 */
package com.obledor.android.core.features.views.widgets;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;

import java.util.ArrayList;
import java.util.List;

public interface PreLoginWidgetsView extends BaseView {
    void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> response);

    void onGetPreLoginWidgetsFailed(String message, ErrorObj error);

    void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> response);

    void onGetPreLoginFavouritesWidgetsFailed(String message, ErrorObj error);

    void onGetFavouritesIdWidgetsSuccess(ArrayList<String> response);

    /**
     * result is a boxed Boolean, so an implementation can receive null as well as true or false.
     */
    void onStoredProductsIdWidgetsInDatabaseResult(Boolean result);

    void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result);

    void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> deniedPermissions);
}
