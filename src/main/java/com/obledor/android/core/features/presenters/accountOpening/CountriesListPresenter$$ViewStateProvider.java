/*
 * Supplies Moxy with the generated view-state class that records and replays commands for
 * CountriesListView.
 */
package com.obledor.android.core.features.presenters.accountOpening;

import com.obledor.android.core.features.views.accountOpening.CountriesListView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CountriesListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CountriesListView$$State();
    }
}
