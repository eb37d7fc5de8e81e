/*
 * Forwards a stored-favourites result to whichever WidgetsModel listeners are currently set.
 */
package app.widgets;

import io.reactivex.rxjava3.functions.Consumer;

public class StoredFavouritesIdsConsumer implements Consumer {
    public final WidgetsModel model;

    public StoredFavouritesIdsConsumer(WidgetsModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object data) {
        // The raw Consumer hands over an Object, so a non-Boolean value throws ClassCastException
        // here. Both listeners get the same value, and any null listener is skipped.
        Boolean stored = ((Boolean) data);
        if (model.widgetsListener != null) {
            model.widgetsListener.onStoredFavouritesIdWidgetsFromDatabaseResult(stored);
        }
        if (model.publicWidgetsListener != null) {
            model.publicWidgetsListener.onStoredPublicFavouritesIdWidgetsFromDatabaseResult(stored);
        }
    }
}
