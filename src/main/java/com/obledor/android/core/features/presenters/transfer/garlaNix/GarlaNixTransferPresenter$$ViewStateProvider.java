/*
 * Hands Moxy a new GarlaNixTransferView$$State each time it asks for one, which the presenter then
 * uses as its view state.
 */
package com.obledor.android.core.features.presenters.transfer.garlaNix;

import com.obledor.android.core.features.views.transfer.garlaNix.GarlaNixTransferView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GarlaNixTransferPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh state object per call; nothing is cached here.
        return new GarlaNixTransferView$$State();
    }
}
