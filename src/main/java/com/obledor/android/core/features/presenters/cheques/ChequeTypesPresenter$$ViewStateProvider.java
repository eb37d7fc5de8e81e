/*
 * Hands Moxy a new ChequeTypesView$$State on every getViewState call, the object through which
 * ChequeTypesPresenter's commands reach its view.
 */
package com.obledor.android.core.features.presenters.cheques;

import com.obledor.android.core.features.views.cheques.ChequeTypesView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChequeTypesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChequeTypesView$$State();
    }
}
