/*
 * Declares how a presenter reports the outcome of deleting or updating a favorite to the screen,
 * using a generic response on success and a message with an ErrorObj on failure. The loading calls
 * are inherited through BaseView.
 */
package com.obledor.android.core.features.views.favouritesManagement;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface FavoritesManagementView extends BaseView {

    /**
     * Every callback here uses OneExecutionStateStrategy. Each outcome reaches the screen once,
     * and it is held for replay only while no view is attached.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onDeleteFavoriteSuccess(ResponseGeneric responseGeneric);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onDeleteFavoriteFailed(String message, ErrorObj errorObj);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onUpdateFavoriteSuccess(ResponseGeneric responseGeneric);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onUpdateFavoriteFailed(String message, ErrorObj errorObj);
}
