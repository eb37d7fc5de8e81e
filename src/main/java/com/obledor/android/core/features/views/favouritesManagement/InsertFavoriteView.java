/*
 * Declares how a presenter reports whether adding a favorite succeeded, on top of the loading
 * calls inherited through BaseView.
 */
package com.obledor.android.core.features.views.favouritesManagement;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface InsertFavoriteView extends BaseView {

    /**
     * With one-execution strategy each result reaches the screen once, and it is held for replay
     * only while no view is attached.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onInsertFavoriteSuccess(ResponseGeneric responseGeneric);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onInsertFavoriteFailed(String message, ErrorObj errorObj);
}
