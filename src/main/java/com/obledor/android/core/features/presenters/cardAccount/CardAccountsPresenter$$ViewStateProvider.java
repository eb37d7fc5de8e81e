/*
 * Supplies Moxy with the view state for the card accounts presenter. Each call to getViewState
 * returns a new CardAccountsView$$State.
 */
package com.obledor.android.core.features.presenters.cardAccount;

import com.obledor.android.core.features.views.cardAccount.CardAccountsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CardAccountsPresenter$$ViewStateProvider extends ViewStateProvider {

    public CardAccountsPresenter$$ViewStateProvider() {

    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CardAccountsView$$State();
    }

}
