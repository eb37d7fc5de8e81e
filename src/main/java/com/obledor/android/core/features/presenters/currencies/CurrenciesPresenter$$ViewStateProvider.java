/*
 * Supplies Moxy with the view state for CurrenciesPresenter, returning a new CurrenciesView$$State
 * object on every getViewState call to this provider.
 */
package com.obledor.android.core.features.presenters.currencies;

import com.obledor.android.core.features.views.currencies.CurrenciesView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CurrenciesPresenter$$ViewStateProvider extends ViewStateProvider {

    
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CurrenciesView$$State();
        
    }
}
