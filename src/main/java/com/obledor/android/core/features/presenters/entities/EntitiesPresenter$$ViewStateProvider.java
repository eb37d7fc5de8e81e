/*
 * Supplies Moxy with the view state for EntitiesPresenter: each call to getViewState returns a new
 * EntitiesView$$State, which stands between the presenter and its attached views.
 */
package com.obledor.android.core.features.presenters.entities;

import com.obledor.android.core.features.views.entities.EntitiesView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EntitiesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EntitiesView$$State();
    }
}
