/*
 * Callbacks that widget screens receive through their page args to report changes.
 */
package com.obledor.android.ebankitdemo.Private.settings.widgets;

public interface WidgetInterface {

    void onUpdateFavourite();

    void onRemoveFavourite();

    void onUpdateProduct();
}
