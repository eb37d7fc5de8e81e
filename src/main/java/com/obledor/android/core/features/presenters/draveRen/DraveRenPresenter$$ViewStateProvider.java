package com.obledor.android.core.features.presenters.draveRen;

import com.obledor.android.core.features.views.draveRen.DraveRenView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state that relays presenter calls to the DraveRenView.
 */
public class DraveRenPresenter$$ViewStateProvider extends ViewStateProvider {

    /**
     * Returns new instance of ViewState for delegation
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new state object is returned on every call.
        return new DraveRenView$$State();
    }
}
