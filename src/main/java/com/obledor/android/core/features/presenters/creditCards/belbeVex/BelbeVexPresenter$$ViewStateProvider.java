package com.obledor.android.core.features.presenters.creditCards.belbeVex;

import com.obledor.android.core.features.views.creditCards.belbeVex.BelbeVexView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies Moxy with a fresh BelbeVexView$$State, which holds the view commands for this
 * presenter.
 */
public class BelbeVexPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BelbeVexView$$State();
    }
}
