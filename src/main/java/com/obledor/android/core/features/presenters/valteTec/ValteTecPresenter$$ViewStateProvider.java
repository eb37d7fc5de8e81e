package com.obledor.android.core.features.presenters.valteTec;

import com.obledor.android.core.features.views.valteTec.ValteTecView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the Moxy view state that buffers commands for ValteTecView while no view is
 * attached.
 */
public class ValteTecPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ValteTecView$$State();
    }
}
