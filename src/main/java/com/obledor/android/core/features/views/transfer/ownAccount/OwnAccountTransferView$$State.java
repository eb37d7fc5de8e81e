/*
 * Forwards OwnAccountTransferView calls to attached views through Moxy's command queue. Each
 * method wraps its arguments in an inner command, queues it with beforeApply, calls the view
 * method on every attached view, then removes the command with afterApply. With
 * OneExecutionStateStrategy, a call made while no view is attached stays queued. The next view to
 * attach receives it once through apply, after which it is discarded.
 */
package com.obledor.android.core.features.views.transfer.ownAccount;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters call this object as if it were the view. It decides whether each call is delivered
 * now or on reattach.
 */
public class OwnAccountTransferView$$State extends MvpViewState<OwnAccountTransferView> implements OwnAccountTransferView {
  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    // Queuing before the hasNotView check is what keeps a call made while detached from being
    // dropped.
    viewCommands.beforeApply(hideLoadingCommand);

    // Returning here skips afterApply, which leaves the command in the queue for replay.
    if (hasNotView()) {
      return;
    }

    for (OwnAccountTransferView view : views) {
      view.hideLoading();
    }

    // Dequeues the delivered command so later attaches do not see it again.
    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onOwnAccountTransferFailed(String errorMessage, ErrorObj obj) {
    // The error message and ErrorObj are copied into command fields so a replay passes the same
    // values.
    OnOwnAccountTransferFailedCommand onOwnAccountTransferFailedCommand = new OnOwnAccountTransferFailedCommand(errorMessage, obj);
    viewCommands.beforeApply(onOwnAccountTransferFailedCommand);

    if (hasNotView()) {
      return;
    }

    for (OwnAccountTransferView view : views) {
      view.onOwnAccountTransferFailed(errorMessage, obj);
    }

    viewCommands.afterApply(onOwnAccountTransferFailedCommand);
  }

  @Override
  public void onOwnAccountTransferSuccess(BaseTransactionOutput output) {
    // The transaction result is delivered once, either now or on the next attach.
    OnOwnAccountTransferSuccessCommand onOwnAccountTransferSuccessCommand = new OnOwnAccountTransferSuccessCommand(output);
    viewCommands.beforeApply(onOwnAccountTransferSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (OwnAccountTransferView view : views) {
      view.onOwnAccountTransferSuccess(output);
    }

    viewCommands.afterApply(onOwnAccountTransferSuccessCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    // If showLoading and hideLoading are both queued while detached, they replay in call order.
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (OwnAccountTransferView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * Replay form of hideLoading. It needs no fields.
   */
  public class HideLoadingCommand extends ViewCommand<OwnAccountTransferView> {
    public HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(OwnAccountTransferView mvpView) {
      mvpView.hideLoading();
    }
  }

  /**
   * Holds a failed own-account transfer's arguments for deferred delivery.
   */
  public class OnOwnAccountTransferFailedCommand extends ViewCommand<OwnAccountTransferView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnOwnAccountTransferFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onOwnAccountTransferFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(OwnAccountTransferView mvpView) {
      mvpView.onOwnAccountTransferFailed(errorMessage, errorObj);
    }
  }

  /**
   * Carries the transaction output for a deferred onOwnAccountTransferSuccess call.
   */
  public class OnOwnAccountTransferSuccessCommand extends ViewCommand<OwnAccountTransferView> {
    public final BaseTransactionOutput transactionOutput;

    public OnOwnAccountTransferSuccessCommand(BaseTransactionOutput transactionOutput) {
      super("onOwnAccountTransferSuccess", OneExecutionStateStrategy.class);
      this.transactionOutput = transactionOutput;
    }

    @Override
    public void apply(OwnAccountTransferView mvpView) {
      mvpView.onOwnAccountTransferSuccess(transactionOutput);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<OwnAccountTransferView> {
    public ShowLoadingCommand() {
      // The method name serves as the tag, and the strategy keeps the command until it has been
      // applied once.
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(OwnAccountTransferView mvpView) {
      mvpView.showLoading();
    }
  }
}
