/*
 * Supplies Moxy with the view state for InsertFavoritePresenter. Each getViewState call returns a
 * new InsertFavoriteView$$State that holds the presenter's view commands.
 */
package com.obledor.android.core.features.presenters.favouritesManagement;

import com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InsertFavoritePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InsertFavoriteView$$State();
    }
}
