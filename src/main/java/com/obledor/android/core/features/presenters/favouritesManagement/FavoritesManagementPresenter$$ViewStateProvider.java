/*
 * Supplies Moxy with the view state for FavoritesManagementPresenter. Each getViewState call
 * returns a new FavoritesManagementView$$State that receives the presenter's commands.
 */
package com.obledor.android.core.features.presenters.favouritesManagement;

import com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FavoritesManagementPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FavoritesManagementView$$State();
    }
}
