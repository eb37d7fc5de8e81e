/*
 * Persists widget state as objects under three fixed keys: the favourite and product
 * ObledorWidgetStatus objects and the current account position. It uses the storeObject and
 * getObjectFromKey helpers inherited from DataCacheData.
 */
package com.obledor.android.ebankitdemo.utils.storage;

import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.ebankitdemo.widgetModule.ObledorWidgetStatus;

public class WidgetStorage extends DataCacheData {

    private static final String OBLEDOR_WIDGET_FAVOURITE_STATUS = "obledorWidgetFavouriteStatus";
    private static final String OBLEDOR_WIDGET_PRODUCT_STATUS = "obledorWidgetProductStatus";
    private static final String OBLEDOR_WIDGET_CURRENT_ACCOUNT_POSITION = "obledorWidgetCurrentAccountPosition";

    public static void setObledorWidgetFavouriteStatus(ObledorWidgetStatus widgetStatus) {
        storeObject(OBLEDOR_WIDGET_FAVOURITE_STATUS, widgetStatus);
    }

    public static ObledorWidgetStatus getObledorWidgetFavouriteStatus() {
        // The stored object is cast back to ObledorWidgetStatus; the product status getter follows
        // the same pattern.
        return (ObledorWidgetStatus) getObjectFromKey(OBLEDOR_WIDGET_FAVOURITE_STATUS, ObledorWidgetStatus.class);
    }

    public static void setObledorWidgetProductStatus(ObledorWidgetStatus widgetStatus) {
        storeObject(OBLEDOR_WIDGET_PRODUCT_STATUS, widgetStatus);
    }

    public static ObledorWidgetStatus getObledorWidgetProductStatus() {
        return (ObledorWidgetStatus) getObjectFromKey(OBLEDOR_WIDGET_PRODUCT_STATUS, ObledorWidgetStatus.class);
    }

    public static int getObledorWidgetCurrentAccountPosition() {
        Integer position = (Integer) getObjectFromKey(OBLEDOR_WIDGET_CURRENT_ACCOUNT_POSITION, Integer.class);
        // With nothing stored under the key, the position falls back to 0.
        return (position != null) ? position : 0;
    }

    public static void setObledorWidgetCurrentAccountPosition(int position) {
        // The int is autoboxed to Integer, matching the Integer.class used when it is read back.
        storeObject(OBLEDOR_WIDGET_CURRENT_ACCOUNT_POSITION, position);
    }
}
