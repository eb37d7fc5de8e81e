/*
 * Supplies Moxy with the view state for the card account details presenter. Each call to
 * getViewState returns a new CardAccountsDetailsView$$State.
 */
package com.obledor.android.core.features.presenters.cardAccount;

import com.obledor.android.core.features.views.cardAccount.CardAccountsDetailsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CardAccountsDetailsPresenter$$ViewStateProvider extends ViewStateProvider {

    public CardAccountsDetailsPresenter$$ViewStateProvider() {

    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CardAccountsDetailsView$$State();
    }

}
