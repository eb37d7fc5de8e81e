/*
 * Supplies Moxy with the view state for FavoriteDetailsPresenter. Each getViewState call returns a
 * new FavoriteDetailsView$$State, which the presenter's getViewState() commands go through.
 */
package com.obledor.android.core.features.presenters.favorites;

import com.obledor.android.core.features.views.favorites.FavoriteDetailsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FavoriteDetailsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FavoriteDetailsView$$State();
    }
}
