/*
 * Supplies Moxy with the view state for the card transactions presenter. Each call to getViewState
 * returns a new CardTransactionsView$$State.
 */
package com.obledor.android.core.features.presenters.cardTransactions;

import com.obledor.android.core.features.views.cardTransactions.CardTransactionsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CardTransactionsPresenter$$ViewStateProvider extends ViewStateProvider {

    public CardTransactionsPresenter$$ViewStateProvider() {

    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CardTransactionsView$$State();
    }

}
