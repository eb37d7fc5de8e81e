/*
 * Supplies Moxy with the view state for the logger presenter. Each call to getViewState builds a
 * new LoggerView$$State, and the presenter's view commands pass through it.
 */
package com.obledor.android.core.features.presenters.logger;

import com.obledor.android.core.features.views.logger.LoggerView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LoggerPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        LoggerView$$State viewState = new LoggerView$$State();
        return viewState;
    }
}
