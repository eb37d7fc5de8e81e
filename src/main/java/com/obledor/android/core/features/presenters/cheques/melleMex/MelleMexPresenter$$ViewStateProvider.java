/*
 * Returns a new MelleMexView$$State on each getViewState call, so no two calls ever share one
 * state object.
 */
package com.obledor.android.core.features.presenters.cheques.melleMex;

import com.obledor.android.core.features.views.cheques.melleMex.MelleMexView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies Moxy with the view state for MelleMexView commands.
 */
public class MelleMexPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MelleMexView$$State();
    }
}
