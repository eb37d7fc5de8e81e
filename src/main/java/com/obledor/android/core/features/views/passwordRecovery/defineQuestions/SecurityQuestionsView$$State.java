/*
 * Relays the security-questions screen callbacks from a presenter to its attached views through
 * Moxy's view-state queue. Every public method builds the matching nested command, registers it
 * with viewCommands, calls the same method on each view in views, and only then unregisters it.
 * With OneExecutionStateStrategy, a result that arrives while no view is attached is held and
 * delivered once when a view attaches, instead of being dropped or shown twice.
 */
package com.obledor.android.core.features.views.passwordRecovery.defineQuestions;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SecurityQuestionsView$$State extends MvpViewState<SecurityQuestionsView> implements SecurityQuestionsView {

  /**
   * Each command class maps one-to-one to an interface method; apply makes the same call with the
   * stored arguments.
   */
  public class OnGetRecoverQuestionsGroupSuccessCommand extends ViewCommand<SecurityQuestionsView> {
    public final ResponseRecoverQuestionGroup response;

    public OnGetRecoverQuestionsGroupSuccessCommand(ResponseRecoverQuestionGroup response) {
      super("onGetRecoverQuestionsGroupSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(SecurityQuestionsView mvpView) {
      mvpView.onGetRecoverQuestionsGroupSuccess(response);
    }
  }

  public class OnGetRecoverQuestionsGroupFailedCommand extends ViewCommand<SecurityQuestionsView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnGetRecoverQuestionsGroupFailedCommand(String errorMessage, ErrorObj errorObj) {
      // Tag and strategy are fixed per command class, so every failed-load call is handled alike
      // regardless of its arguments.
      super("onGetRecoverQuestionsGroupFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(SecurityQuestionsView mvpView) {
      mvpView.onGetRecoverQuestionsGroupFailed(errorMessage, errorObj);
    }
  }

  public class OnDefineRecoverQuestionsSuccessCommand extends ViewCommand<SecurityQuestionsView> {
    /**
     * A null Boolean is kept as null here; apply passes it on unchanged, and nothing in this class
     * substitutes a default.
     */
    public final Boolean response;

    public OnDefineRecoverQuestionsSuccessCommand(Boolean response) {
      super("onDefineRecoverQuestionsSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(SecurityQuestionsView mvpView) {
      mvpView.onDefineRecoverQuestionsSuccess(response);
    }
  }

  public class OnDefineRecoverQuestionsFailedCommand extends ViewCommand<SecurityQuestionsView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnDefineRecoverQuestionsFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onDefineRecoverQuestionsFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(SecurityQuestionsView mvpView) {
      mvpView.onDefineRecoverQuestionsFailed(errorMessage, errorObj);
    }
  }

  /**
   * Same name as the loading command in the other view-state, but a distinct nested type bound to
   * this view interface.
   */
  public class ShowLoadingCommand extends ViewCommand<SecurityQuestionsView> {
    public ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SecurityQuestionsView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<SecurityQuestionsView> {
    public HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SecurityQuestionsView mvpView) {
      mvpView.hideLoading();
    }
  }

  @Override
  public void onGetRecoverQuestionsGroupSuccess(ResponseRecoverQuestionGroup response) {
    OnGetRecoverQuestionsGroupSuccessCommand command = new OnGetRecoverQuestionsGroupSuccessCommand(response);
    // Registering first is what lets a detached screen receive this result later; if the order
    // were swapped, the early return would discard it.
    viewCommands.beforeApply(command);

    // hasNotView is true when views is empty; returning here skips afterApply and keeps the
    // command pending.
    if (hasNotView()) {
      return;
    }

    for (SecurityQuestionsView mvpView : views) {
      mvpView.onGetRecoverQuestionsGroupSuccess(response);
    }

    // Trace: with two views attached, the loop calls each once, then afterApply drops the command,
    // so a third view attaching afterwards gets nothing.
    viewCommands.afterApply(command);
  }

  @Override
  public void onGetRecoverQuestionsGroupFailed(String errors, ErrorObj errorObj) {
    OnGetRecoverQuestionsGroupFailedCommand command = new OnGetRecoverQuestionsGroupFailedCommand(errors, errorObj);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SecurityQuestionsView mvpView : views) {
      mvpView.onGetRecoverQuestionsGroupFailed(errors, errorObj);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void onDefineRecoverQuestionsSuccess(Boolean response) {
    OnDefineRecoverQuestionsSuccessCommand command = new OnDefineRecoverQuestionsSuccessCommand(response);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SecurityQuestionsView mvpView : views) {
      mvpView.onDefineRecoverQuestionsSuccess(response);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void onDefineRecoverQuestionsFailed(String errors, ErrorObj errorObj) {
    OnDefineRecoverQuestionsFailedCommand command = new OnDefineRecoverQuestionsFailedCommand(errors, errorObj);
    // Failure commands queue like success ones, so a detached screen still learns of a failed
    // submission when it returns.
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SecurityQuestionsView mvpView : views) {
      mvpView.onDefineRecoverQuestionsFailed(errors, errorObj);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SecurityQuestionsView mvpView : views) {
      mvpView.showLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    // If hideLoading runs with no view attached after showLoading did, the queue holds show then
    // hide, and a view that attaches replays both in that order.
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SecurityQuestionsView mvpView : views) {
      mvpView.hideLoading();
    }

    viewCommands.afterApply(command);
  }
}
