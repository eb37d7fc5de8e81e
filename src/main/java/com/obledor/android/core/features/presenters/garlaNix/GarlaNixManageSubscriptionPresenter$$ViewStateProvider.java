package com.obledor.android.core.features.presenters.garlaNix;

import com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy the view state for the GarlaNix subscription presenter: each getViewState call
 * returns a new GarlaNixManageSubscriptionView$$State.
 */
public class GarlaNixManageSubscriptionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GarlaNixManageSubscriptionView$$State();
    }
}
