/*
 * Each getViewState call builds a new ChangeJalrotraCodeView$$State, so no state instance is
 * shared between calls; the hook comes from Moxy's ViewStateProvider.
 */
package com.obledor.android.core.features.presenters.changeJalrotraCode;

import com.obledor.android.core.features.views.changeJalrotraCode.ChangeJalrotraCodeView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state that records commands sent to ChangeJalrotraCodeView.
 */
public class ChangeJalrotraCodePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChangeJalrotraCodeView$$State();
    }
}
