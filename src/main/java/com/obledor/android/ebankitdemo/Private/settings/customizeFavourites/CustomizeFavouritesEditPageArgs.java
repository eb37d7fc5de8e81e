/*
 * Carries what the favourite edit screen needs: a title, the Favourite to edit and an optional
 * callback that receives the favourite after a successful update. The edit screen changes the held
 * Favourite in place while the user edits, so getFavourite reflects unsaved edits. Because the
 * class is Serializable, serialising it also requires the Favourite and any non-null callback to
 * be serialisable.
 */
package com.obledor.android.ebankitdemo.Private.settings.customizeFavourites;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

import java.io.Serializable;

public class CustomizeFavouritesEditPageArgs implements Serializable {

    private String title;
    private Favourite favourite;
    /**
     * May be null; the edit screen checks before calling it.
     */
    private CustomizeFavouriteInterface customizeFavouriteInterface;

    public CustomizeFavouritesEditPageArgs(String title,
                                           Favourite favourite,
                                           CustomizeFavouriteInterface customizeFavouriteInterface) {
        this.title = title;
        this.favourite = favourite;
        this.customizeFavouriteInterface = customizeFavouriteInterface;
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

    public void setFavourite(Favourite favourite) {
        this.favourite = favourite;
    }

    public CustomizeFavouriteInterface getCustomizeFavouriteInterface() {
        return customizeFavouriteInterface;
    }

    public void setCustomizeFavouriteInterface(CustomizeFavouriteInterface customizeFavouriteInterface) {
        this.customizeFavouriteInterface = customizeFavouriteInterface;
    }

    @Override
    public String toString() {
        return "CustomizeFavouritesEditPageArgs{" +
                "title='" + title + '\'' +
                ", favourite=" + favourite +
                ", customizeFavouriteInterface=" + customizeFavouriteInterface +
                '}';
    }
}
