/*
 * Gives the Moxy framework the view state for LoyaltyCardsPresenter: each call to getViewState
 * builds and returns a new LoyaltyCardsView$$State instance.
 */
package com.obledor.android.core.features.presenters.loyaltyCards;

import com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Loyalty Cards presenter view state provider implementation {@link ViewStateProvider}
 */

public class LoyaltyCardsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoyaltyCardsView$$State();
    }
}
