/*
 * Supplies Moxy with the view state for the security question status presenter. Every call to
 * getViewState creates a new CheckUserSecurityQuestionStatusView$$State instance.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.features.views.login.CheckUserSecurityQuestionStatusView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CheckUserSecurityQuestionStatusPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        CheckUserSecurityQuestionStatusView$$State viewState = new CheckUserSecurityQuestionStatusView$$State();
        return viewState;
    }
}
