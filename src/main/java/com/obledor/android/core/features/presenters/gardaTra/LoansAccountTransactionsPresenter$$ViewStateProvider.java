/*
 * Supplies Moxy with the view state for LoansAccountTransactionsPresenter; each getViewState call
 * returns a new LoansAccountTransactionsView$$State instance.
 */
package com.obledor.android.core.features.presenters.gardaTra;

import com.obledor.android.core.features.views.gardaTra.LoansAccountTransactionsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LoansAccountTransactionsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoansAccountTransactionsView$$State();
    }
}
