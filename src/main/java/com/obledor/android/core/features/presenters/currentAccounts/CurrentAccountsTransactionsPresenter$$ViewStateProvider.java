/*
 * Supplies Moxy with the view state for CurrentAccountsTransactionsPresenter, returning a new
 * CurrentAccountsTransactionsView$$State object on every getViewState call.
 */
package com.obledor.android.core.features.presenters.currentAccounts;

import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsTransactionsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CurrentAccountsTransactionsPresenter$$ViewStateProvider extends ViewStateProvider {

    
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CurrentAccountsTransactionsView$$State();
        
    }
}
