/*
 * Returns a new IssuedChequesView$$State on each getViewState call, the state object Moxy uses for
 * IssuedChequesPresenter's view commands.
 */
package com.obledor.android.core.features.presenters.cheques;

import com.obledor.android.core.features.views.cheques.IssuedChequesView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class IssuedChequesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IssuedChequesView$$State();
    }
}
