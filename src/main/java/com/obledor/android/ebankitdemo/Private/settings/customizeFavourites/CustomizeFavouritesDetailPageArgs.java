/*
 * Serializable holder for what the favourite detail page needs: the toolbar title, the favourite
 * shown, an optional callback to the caller and an optional widget interface. A non-null widget
 * interface makes the detail page show the widget delete-only menu instead of the full favourite
 * menu.
 */
package com.obledor.android.ebankitdemo.Private.settings.customizeFavourites;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.ebankitdemo.Private.settings.widgets.WidgetInterface;

import java.io.Serializable;

/**
 * Serialization succeeds only if the favourite and both interface values are null or serializable
 * at runtime.
 */
public class CustomizeFavouritesDetailPageArgs implements Serializable {

    private String title;
    private Favourite favourite;
    /**
     * Notified after a successful delete; may be null, in which case no one is notified.
     */
    private CustomizeFavouriteInterface customizeFavouriteInterface;
    /**
     * When set, removal from the detail page is handed entirely to this interface.
     */
    private WidgetInterface widgetInterface;


    public CustomizeFavouritesDetailPageArgs(String title, Favourite favourite, CustomizeFavouriteInterface customizeFavouriteInterface, WidgetInterface widgetInterface) {
        this.title = title;
        this.favourite = favourite;
        this.customizeFavouriteInterface = customizeFavouriteInterface;
        this.widgetInterface = widgetInterface;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Favourite getFavourite() {
        return favourite;
    }

    /**
     * The detail page calls this after an edit, so actions read later get the updated favourite.
     */
    public void setFavourite(Favourite favourite) {
        this.favourite = favourite;
    }

    public CustomizeFavouriteInterface getCustomizeFavouriteInterface() {
        return customizeFavouriteInterface;
    }

    public void setCustomizeFavouriteInterface(CustomizeFavouriteInterface customizeFavouriteInterface) {
        this.customizeFavouriteInterface = customizeFavouriteInterface;
    }

    public WidgetInterface getWidgetInterface() {
        return widgetInterface;
    }

    public void setWidgetInterface(WidgetInterface widgetInterface) {
        this.widgetInterface = widgetInterface;
    }

    /**
     * Joins each field's own toString, so its output depends on how Favourite and the interface
     * implementations print.
     */
    @Override
    public String toString() {
        return "CustomizeFavouritesDetailPageArgs{" +
                "title='" + title + '\'' +
                ", favourite=" + favourite +
                ", customizeFavouriteInterface=" + customizeFavouriteInterface +
                ", widgetInterface=" + widgetInterface +
                '}';
    }
}
