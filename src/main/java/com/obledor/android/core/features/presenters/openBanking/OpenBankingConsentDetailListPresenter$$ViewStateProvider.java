/*
 * Supplies the view state for OpenBankingConsentDetailListPresenter: each getViewState call
 * returns a new OpenBankingConsentDetailListView$$State, through which Moxy keeps and replays the
 * commands sent to the view.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.features.views.openBanking.OpenBankingConsentDetailListView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OpenBankingConsentDetailListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OpenBankingConsentDetailListView$$State();
    }
}
