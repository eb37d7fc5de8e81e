/*
 * Declares the two results of loading a favorite's details that a presenter reports to the screen.
 * These sit on top of the loading calls inherited through BaseView.
 */
package com.obledor.android.core.features.views.favorites;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface FavoriteDetailsView extends BaseView {

    /**
     * With OneExecutionStateStrategy each result reaches the screen once, and it is held for
     * replay only while no view is attached.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetFavoriteDetailsSuccess(ResponseFavoriteDetail responseFavoriteDetail);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetFavoriteDetailsFailed(String message, ErrorObj error);


}
