/*
 * Sits between the presenter and the current account transactions screen, recording each call as a
 * command so it is not lost when no view is attached. An override builds the command, queues it,
 * forwards it to each attached view and then marks it run. Under the one-execution strategy a
 * command stays queued only until a view has received it. Pending commands replay in call order.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CurrentAccountsTransactionsView$$State extends MvpViewState<CurrentAccountsTransactionsView> implements CurrentAccountsTransactionsView {
  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    // The command is queued before the check, so the request survives while no view is attached.
    viewCommands.beforeApply(hideLoadingCommand);

    // Returning skips afterApply, which leaves the command for the next attached view.
    if (hasNotView()) {
      return;
    }

    for (CurrentAccountsTransactionsView mView : views) {
      mView.hideLoading();
    }

    // Marks the command as run so it is removed from the queue.
    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onCurrentAccountTransactionsFailed(String errormsg, ErrorObj error) {
    // errormsg and error go into the command, so a replay reports the same failure.
    OnCurrentAccountTransactionsFailedCommand onCurrentAccountTransactionsFailedCommand = new OnCurrentAccountTransactionsFailedCommand(errormsg, error);
    viewCommands.beforeApply(onCurrentAccountTransactionsFailedCommand);

    if (hasNotView()) {
      return;
    }

    for (CurrentAccountsTransactionsView mView : views) {
      mView.onCurrentAccountTransactionsFailed(errormsg, error);
    }

    viewCommands.afterApply(onCurrentAccountTransactionsFailedCommand);
  }

  @Override
  public void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions response) {
    // The command keeps the transactions response until some view has received it.
    OnCurrentAccountTransactionsSuccessCommand onCurrentAccountTransactionsSuccessCommand = new OnCurrentAccountTransactionsSuccessCommand(response);
    viewCommands.beforeApply(onCurrentAccountTransactionsSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (CurrentAccountsTransactionsView mView : views) {
      mView.onCurrentAccountTransactionsSuccess(response);
    }

    viewCommands.afterApply(onCurrentAccountTransactionsSuccessCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    // Example: with no view attached, calls to showLoading, the success method and hideLoading
    // queue three commands. When a view attaches, it shows loading, receives the transactions and
    // then hides loading.
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (CurrentAccountsTransactionsView mView : views) {
      mView.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * The tag and strategy class passed to the base class decide how the queue keeps the command.
   * apply forwards one call.
   */
  public class HideLoadingCommand extends ViewCommand<CurrentAccountsTransactionsView> {
    public HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CurrentAccountsTransactionsView mView) {
      mView.hideLoading();
    }
  }

  public class OnCurrentAccountTransactionsFailedCommand extends ViewCommand<CurrentAccountsTransactionsView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnCurrentAccountTransactionsFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onCurrentAccountTransactionsFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(CurrentAccountsTransactionsView mView) {
      mView.onCurrentAccountTransactionsFailed(errorMessage, errorObj);
    }
  }

  public class OnCurrentAccountTransactionsSuccessCommand extends ViewCommand<CurrentAccountsTransactionsView> {
    /**
     * The field is final, so a replayed success carries the same response.
     */
    public final ResponseGenericTransactions response;

    public OnCurrentAccountTransactionsSuccessCommand(ResponseGenericTransactions response) {
      super("onCurrentAccountTransactionsSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(CurrentAccountsTransactionsView mView) {
      mView.onCurrentAccountTransactionsSuccess(response);
    }
  }

  /**
   * When applied, it replays showLoading on a single view.
   */
  public class ShowLoadingCommand extends ViewCommand<CurrentAccountsTransactionsView> {
    public ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CurrentAccountsTransactionsView mView) {
      mView.showLoading();
    }
  }

}
