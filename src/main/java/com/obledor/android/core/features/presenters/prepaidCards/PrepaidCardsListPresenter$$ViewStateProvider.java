/*
 * Returns a new PrepaidCardsListView$$State on each request from Moxy, giving each presenter its
 * own view state to send view commands through.
 */
package com.obledor.android.core.features.presenters.prepaidCards;

import com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PrepaidCardsListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PrepaidCardsListView$$State();
    }
}
