/*
 * Bundles a favourite, a flag for whether it is shown as a dashboard icon, and an operation detail
 * result into one Serializable holder that can be passed as a single value. Every field has a
 * setter, so a holder shared between places sees each change made through any of them. Serializing
 * the holder only succeeds if the Favourite and the detail result are themselves serializable, or
 * are null, because Java serializes these non-transient fields along with it.
 */
package com.obledor.android.ebankitdemo.utils;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;

import java.io.Serializable;

public class FavouriteDetailsHelper implements Serializable {

    private Favourite favourite;
    private boolean isDashboardIcon;
    private ResponseOperationDetail.ResponseOperationsDetailResult operationDetail;

    public FavouriteDetailsHelper(Favourite favourite, boolean isDashboardIcon, ResponseOperationDetail.ResponseOperationsDetailResult operationDetail) {
        this.favourite = favourite;
        this.isDashboardIcon = isDashboardIcon;
        this.operationDetail = operationDetail;
    }

    public Favourite getFavourite() {
        return favourite;
    }

    public void setFavourite(Favourite favourite) {
        this.favourite = favourite;
    }

    public boolean isDashboardIcon() {
        return isDashboardIcon;
    }

    /**
     * The getter for this flag is named isDashboardIcon while the setter is setIsDashboardIcon, so
     * bean-style tools that pair getters with setters by name may not match the two.
     */
    public void setIsDashboardIcon(boolean isDashboardIcon) {
        this.isDashboardIcon = isDashboardIcon;
    }

    public ResponseOperationDetail.ResponseOperationsDetailResult getOperationDetail() {
        return operationDetail;
    }

    public void setOperationDetail(ResponseOperationDetail.ResponseOperationsDetailResult operationDetail) {
        this.operationDetail = operationDetail;
    }
}
