/*
 * Supplies the Moxy view state for the no-credentials security-questions presenter, building a new
 * SecurityQuestionsNoCredentialsView$$State on each getViewState call.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.defineQuestions;

import com.obledor.android.core.features.views.passwordRecovery.defineQuestions.SecurityQuestionsNoCredentialsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings("ALL")
public class SecurityQuestionsNoCredentialsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SecurityQuestionsNoCredentialsView$$State();
  }
}
