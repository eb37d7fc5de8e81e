/*
 * Supplies the Moxy view state for the connect-to-bank presenter, returning a new
 * ConnectToBankView$$State object from each getViewState call.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.features.views.openBanking.ConnectToBankView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ConnectToBankPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConnectToBankView$$State();
    }
}
