/*
 * Answers Moxy's getViewState request with a new ConsentsView$$State object each time, so no view
 * state instance is shared between calls.
 */
package com.obledor.android.core.features.presenters.consents;

import com.obledor.android.core.features.views.consents.ConsentsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ConsentsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    @SuppressWarnings("unchecked")
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConsentsView$$State();
    }
}
