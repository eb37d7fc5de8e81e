/*
 * Supplies Moxy with the view state for ChangeObdaToPresenter: each getViewState call builds and
 * returns a new ChangeObdaToView$$State instance, and nothing is shared between calls.
 */
package com.obledor.android.core.features.presenters.creditCards.changeObdaTo;

import com.obledor.android.core.features.views.creditCards.changeObdaTo.ChangeObdaToView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChangeObdaToPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChangeObdaToView$$State();
    }
}
