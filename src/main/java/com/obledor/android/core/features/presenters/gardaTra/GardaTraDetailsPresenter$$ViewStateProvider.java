/*
 * Supplies Moxy with the view state for GardaTraDetailsPresenter; each getViewState call returns a
 * new GardaTraDetailsView$$State instance rather than a shared one.
 */
package com.obledor.android.core.features.presenters.gardaTra;

import com.obledor.android.core.features.views.gardaTra.GardaTraDetailsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GardaTraDetailsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GardaTraDetailsView$$State();
    }
}
