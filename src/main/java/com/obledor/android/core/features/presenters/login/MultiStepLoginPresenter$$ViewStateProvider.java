/*
 * Supplies Moxy with the view state for the multi-step login presenter, creating a new
 * MultiStepLoginView$$State instance each time it is asked.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.features.views.login.MultiStepLoginView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MultiStepLoginPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        MultiStepLoginView$$State viewState = new MultiStepLoginView$$State();
        return viewState;
    }
}
