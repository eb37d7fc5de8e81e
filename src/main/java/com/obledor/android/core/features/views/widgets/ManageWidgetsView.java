/*
 * Declares the callbacks a widget-management screen receives: results of storing widgets and
 * product ids, success or failure of deleting, modifying and inserting widgets, the enabled flags,
 * and a failure to get widgets. Successful changes deliver a ResponsePreLoginWidgets; failures
 * deliver a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.widgets;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

public interface ManageWidgetsView extends BaseView {

    /**
     * This parameter and the one on the next method are boxed Booleans, so they may be null.
     */
    void onStoredProductsIdWidgetsInDatabaseResult(Boolean storedProductsIdSuccess);

    void onStoredWidgetsInDatabaseResult(Boolean isSuccess);

    void onDeleteWidgetSuccess(ResponsePreLoginWidgets response);

    void onDeleteWidgetFailed(String message, ErrorObj error);

    void onModifyWidgetSuccess(ResponsePreLoginWidgets response);

    void onModifyWidgetFailed(String message, ErrorObj error);

    void onInsertWidgetSuccess(ResponsePreLoginWidgets response);

    void onInsertWidgetFailed(String message, ErrorObj error);

    void setWidgetsEnabledResult(boolean result);

    void areFavouritesWidgetsEnabled(boolean result);

    void areProductsWidgetsEnabled(boolean result);

    void onGetWidgetsFailed(String errorMessage, ErrorObj errorObj);
}
