/*
 * Each call to getViewState builds a new DebitCardsListView$$State, which is the view-state type
 * tied to DebitCardsListPresenter.
 */
package com.obledor.android.core.features.presenters.debitCards;

import com.obledor.android.core.features.views.debitCards.DebitCardsListView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DebitCardsListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DebitCardsListView$$State();
    }
}
