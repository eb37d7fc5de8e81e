/*
 * Supplies the view state for OperationDetailPresenter: each getViewState call returns a new
 * OperationDetailView$$State, which Moxy uses to keep and replay view commands.
 */
package com.obledor.android.core.features.presenters.operation;

import com.obledor.android.core.features.views.operation.OperationDetailView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OperationDetailPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OperationDetailView$$State();
    }
}
