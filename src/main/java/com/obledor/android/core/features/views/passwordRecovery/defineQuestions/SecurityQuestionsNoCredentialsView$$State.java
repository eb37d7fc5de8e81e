/*
 * Stands between a presenter and the screens of the no-credentials security-questions flow: each
 * interface call is wrapped in a command object, recorded in the shared viewCommands queue,
 * forwarded to every attached view, and then dropped from the queue. Because every command uses
 * OneExecutionStateStrategy, a call made while no view is attached stays queued and is applied
 * once to the next view that attaches. A call delivered live is not replayed later. The nested
 * command classes keep the call's arguments so that a deferred replay repeats the exact call
 * through apply.
 */
package com.obledor.android.core.features.views.passwordRecovery.defineQuestions;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SecurityQuestionsNoCredentialsView$$State extends MvpViewState<SecurityQuestionsNoCredentialsView> implements SecurityQuestionsNoCredentialsView {

  /**
   * Holds the fetched question group so that a replay after a view attaches passes the same object
   * reference the presenter sent.
   */
  public class OnGetSecurityQuestionsGroupSuccessCommand extends ViewCommand<SecurityQuestionsNoCredentialsView> {
    public final ResponseRecoverQuestionGroup response;

    public OnGetSecurityQuestionsGroupSuccessCommand(ResponseRecoverQuestionGroup response) {
      // The tag is the interface method name; the strategy class decides how long the command
      // stays in the queue.
      super("onGetSecurityQuestionsGroupSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(SecurityQuestionsNoCredentialsView mvpView) {
      mvpView.onGetSecurityQuestionsGroupSuccess(response);
    }
  }

  /**
   * Carries both the message text and the error object; neither is checked, so nulls reach the
   * view unchanged and in the same order.
   */
  public class OnGetSecurityQuestionsGroupFailedCommand extends ViewCommand<SecurityQuestionsNoCredentialsView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnGetSecurityQuestionsGroupFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onGetSecurityQuestionsGroupFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(SecurityQuestionsNoCredentialsView mvpView) {
      mvpView.onGetSecurityQuestionsGroupFailed(errorMessage, errorObj);
    }
  }

  public class OnDefineSecurityQuestionsSuccessCommand extends ViewCommand<SecurityQuestionsNoCredentialsView> {
    /**
     * Boxed Boolean, so a null result is stored and replayed as null rather than turning into
     * false.
     */
    public final Boolean response;

    public OnDefineSecurityQuestionsSuccessCommand(Boolean response) {
      super("onDefineSecurityQuestionsSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(SecurityQuestionsNoCredentialsView mvpView) {
      mvpView.onDefineSecurityQuestionsSuccess(response);
    }
  }

  public class OnDefineSecurityQuestionsFailedCommand extends ViewCommand<SecurityQuestionsNoCredentialsView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnDefineSecurityQuestionsFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onDefineSecurityQuestionsFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(SecurityQuestionsNoCredentialsView mvpView) {
      mvpView.onDefineSecurityQuestionsFailed(errorMessage, errorObj);
    }
  }

  /**
   * Carries no arguments; replaying it just calls showLoading again on the attaching view.
   */
  public class ShowLoadingCommand extends ViewCommand<SecurityQuestionsNoCredentialsView> {
    public ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SecurityQuestionsNoCredentialsView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<SecurityQuestionsNoCredentialsView> {
    public HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SecurityQuestionsNoCredentialsView mvpView) {
      mvpView.hideLoading();
    }
  }

  @Override
  public void onGetSecurityQuestionsGroupSuccess(ResponseRecoverQuestionGroup response) {
    OnGetSecurityQuestionsGroupSuccessCommand command = new OnGetSecurityQuestionsGroupSuccessCommand(response);
    // Queued before the view check so the call is not lost when no view is attached; the early
    // return below leaves it in the queue.
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    // Each attached view receives the call directly rather than through command.apply; the effect
    // is the same single method call.
    for (SecurityQuestionsNoCredentialsView mvpView : views) {
      mvpView.onGetSecurityQuestionsGroupSuccess(response);
    }

    // Removes the command only after live delivery, so it is not replayed to a view that attaches
    // later.
    viewCommands.afterApply(command);
  }

  @Override
  public void onGetSecurityQuestionsGroupFailed(String errors, ErrorObj errorObj) {
    OnGetSecurityQuestionsGroupFailedCommand command = new OnGetSecurityQuestionsGroupFailedCommand(errors, errorObj);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SecurityQuestionsNoCredentialsView mvpView : views) {
      mvpView.onGetSecurityQuestionsGroupFailed(errors, errorObj);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void onDefineSecurityQuestionsSuccess(Boolean response) {
    OnDefineSecurityQuestionsSuccessCommand command = new OnDefineSecurityQuestionsSuccessCommand(response);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SecurityQuestionsNoCredentialsView mvpView : views) {
      mvpView.onDefineSecurityQuestionsSuccess(response);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void onDefineSecurityQuestionsFailed(String errors, ErrorObj errorObj) {
    OnDefineSecurityQuestionsFailedCommand command = new OnDefineSecurityQuestionsFailedCommand(errors, errorObj);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SecurityQuestionsNoCredentialsView mvpView : views) {
      mvpView.onDefineSecurityQuestionsFailed(errors, errorObj);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    // Show and hide are separate one-shot commands; if both arrive with no view attached, both
    // stay queued and replay in arrival order, so the last one decides the final state.
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SecurityQuestionsNoCredentialsView mvpView : views) {
      mvpView.showLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SecurityQuestionsNoCredentialsView mvpView : views) {
      mvpView.hideLoading();
    }

    viewCommands.afterApply(command);
  }
}
