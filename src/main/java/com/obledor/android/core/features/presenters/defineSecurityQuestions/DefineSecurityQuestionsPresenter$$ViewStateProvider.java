/*
 * Each call to getViewState builds a new DefineSecurityQuestionsView$$State, which is the
 * view-state type tied to DefineSecurityQuestionsPresenter.
 */
package com.obledor.android.core.features.presenters.defineSecurityQuestions;

import com.obledor.android.core.features.views.defineSecurityQuestions.DefineSecurityQuestionsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DefineSecurityQuestionsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DefineSecurityQuestionsView$$State();
    }
}
