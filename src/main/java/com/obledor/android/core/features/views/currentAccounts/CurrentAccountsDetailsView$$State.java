/*
 * Buffers and forwards the current account details screen's calls, so the presenter can report
 * loading and results whether or not a view is attached. Each override wraps its arguments in a
 * command, queues it, forwards it to every attached view and then marks it run. Commands that
 * could not be delivered stay queued. They are replayed once, in order, to the next view that
 * attaches.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CurrentAccountsDetailsView$$State extends MvpViewState<CurrentAccountsDetailsView> implements CurrentAccountsDetailsView {
  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    // The command is queued first, so the hide request survives even if the check below finds no
    // view.
    viewCommands.beforeApply(hideLoadingCommand);

    // The early return skips afterApply, which is what keeps the command pending.
    if (hasNotView()) {
      return;
    }

    for (CurrentAccountsDetailsView mView : views) {
      mView.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onGetCurrentAccountDetailsFailed(String errormsg, ErrorObj error) {
    // Capturing errormsg and error now means a replay shows the failure as it was reported.
    OnGetCurrentAccountDetailsFailedCommand onGetCurrentAccountDetailsFailedCommand = new OnGetCurrentAccountDetailsFailedCommand(errormsg, error);
    viewCommands.beforeApply(onGetCurrentAccountDetailsFailedCommand);

    if (hasNotView()) {
      return;
    }

    for (CurrentAccountsDetailsView mView : views) {
      mView.onGetCurrentAccountDetailsFailed(errormsg, error);
    }

    // Removes the delivered failure from the queue so it is not shown again.
    viewCommands.afterApply(onGetCurrentAccountDetailsFailedCommand);
  }

  @Override
  public void onGetCurrentAccountDetailsSuccess(ResponseCurrentAccountDetails response) {
    // The response object travels inside the command until a view receives it.
    OnGetCurrentAccountDetailsSuccessCommand onGetCurrentAccountDetailsSuccessCommand = new OnGetCurrentAccountDetailsSuccessCommand(response);
    viewCommands.beforeApply(onGetCurrentAccountDetailsSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (CurrentAccountsDetailsView mView : views) {
      mView.onGetCurrentAccountDetailsSuccess(response);
    }

    viewCommands.afterApply(onGetCurrentAccountDetailsSuccessCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    // Example: a showLoading call with no view, followed by a success call with no view, queues
    // two commands. The next attached view sees the loading state first, then the details.
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (CurrentAccountsDetailsView mView : views) {
      mView.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * The tag string and strategy class given to the base class control how the queue treats this
   * command.
   */
  public class HideLoadingCommand extends ViewCommand<CurrentAccountsDetailsView> {
    public HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CurrentAccountsDetailsView mView) {
      mView.hideLoading();
    }
  }

  public class OnGetCurrentAccountDetailsFailedCommand extends ViewCommand<CurrentAccountsDetailsView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnGetCurrentAccountDetailsFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onGetCurrentAccountDetailsFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(CurrentAccountsDetailsView mView) {
      mView.onGetCurrentAccountDetailsFailed(errorMessage, errorObj);
    }
  }

  public class OnGetCurrentAccountDetailsSuccessCommand extends ViewCommand<CurrentAccountsDetailsView> {
    /**
     * The field is final, so the replayed details are exactly what was reported.
     */
    public final ResponseCurrentAccountDetails response;

    public OnGetCurrentAccountDetailsSuccessCommand(ResponseCurrentAccountDetails response) {
      super("onGetCurrentAccountDetailsSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(CurrentAccountsDetailsView mView) {
      mView.onGetCurrentAccountDetailsSuccess(response);
    }
  }

  /**
   * Like every command here, it replays one method on a single view.
   */
  public class ShowLoadingCommand extends ViewCommand<CurrentAccountsDetailsView> {
    public ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CurrentAccountsDetailsView mView) {
      mView.showLoading();
    }
  }

}
