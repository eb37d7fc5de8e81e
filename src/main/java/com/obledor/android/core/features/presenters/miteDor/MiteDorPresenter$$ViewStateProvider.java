package com.obledor.android.core.features.presenters.miteDor;

import com.obledor.android.core.features.views.miteDor.MiteDorView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy the view-state class that records and replays commands for
 * MiteDorView.
 */
public class MiteDorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a fresh state instance each call.
        return new MiteDorView$$State();
    }
}
