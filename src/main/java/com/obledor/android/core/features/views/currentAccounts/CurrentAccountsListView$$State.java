/*
 * Keeps the current accounts list screen in step with its presenter, including times when no view
 * is attached. Each call is turned into a command, offered to the queue, sent to every attached
 * view and then marked as run. The one-execution strategy therefore keeps a command only until
 * some view has received it. Pending commands replay in call order when a view attaches.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CurrentAccountsListView$$State extends MvpViewState<CurrentAccountsListView> implements CurrentAccountsListView {
  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    // Queuing before the attach check is what lets a call made with no view reach a view later.
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) {
      return;
    }

    // Every attached view receives the call in turn before the command is marked as run once.
    for (CurrentAccountsListView mView : views) {
      mView.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onGetCurrentAccountsFailed(String errormsg, ErrorObj error) {
    // The failure details are fixed in the command for a delayed delivery.
    OnGetCurrentAccountsFailedCommand onGetCurrentAccountsFailedCommand = new OnGetCurrentAccountsFailedCommand(errormsg, error);
    viewCommands.beforeApply(onGetCurrentAccountsFailedCommand);

    // Skipping afterApply here keeps the failure pending for the next view.
    if (hasNotView()) {
      return;
    }

    for (CurrentAccountsListView mView : views) {
      mView.onGetCurrentAccountsFailed(errormsg, error);
    }

    viewCommands.afterApply(onGetCurrentAccountsFailedCommand);
  }

  @Override
  public void onGetCurrentAccountsSuccess(ResponseGenericAccounts accounts) {
    // The command holds the accounts response, so a view that attaches later still receives it.
    OnGetCurrentAccountsSuccessCommand onGetCurrentAccountsSuccessCommand = new OnGetCurrentAccountsSuccessCommand(accounts);
    viewCommands.beforeApply(onGetCurrentAccountsSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (CurrentAccountsListView mView : views) {
      mView.onGetCurrentAccountsSuccess(accounts);
    }

    // The command is dropped only after delivery, so it is not repeated.
    viewCommands.afterApply(onGetCurrentAccountsSuccessCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (CurrentAccountsListView mView : views) {
      mView.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * Commands pass their tag and the one-execution strategy to the base class. apply performs the
   * single forwarded call.
   */
  public class HideLoadingCommand extends ViewCommand<CurrentAccountsListView> {
    public HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CurrentAccountsListView mView) {
      mView.hideLoading();
    }
  }

  public class OnGetCurrentAccountsFailedCommand extends ViewCommand<CurrentAccountsListView> {
    /**
     * Final fields keep a queued failure identical to the one that was reported.
     */
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnGetCurrentAccountsFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onGetCurrentAccountsFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(CurrentAccountsListView mView) {
      mView.onGetCurrentAccountsFailed(errorMessage, errorObj);
    }
  }

  public class OnGetCurrentAccountsSuccessCommand extends ViewCommand<CurrentAccountsListView> {
    public final ResponseGenericAccounts response;

    public OnGetCurrentAccountsSuccessCommand(ResponseGenericAccounts response) {
      super("onGetCurrentAccountsSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(CurrentAccountsListView mView) {
      mView.onGetCurrentAccountsSuccess(response);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<CurrentAccountsListView> {
    public ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CurrentAccountsListView mView) {
      mView.showLoading();
    }
  }

}
