/*
 * Declares how a presenter reports the result of fetching the customer's favorites list to the
 * screen. The loading calls are inherited through BaseView.
 */
package com.obledor.android.core.features.views.favorites;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface FavoritesView extends BaseView {

    /**
     * With one-execution strategy a result reaches the screen once, and it is kept for replay only
     * while no view is attached.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onFavoritesSuccess(ResponseCustomerFavorites responseCustomerFavorites);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onFavoritesFailed(String message, ErrorObj error);


}
