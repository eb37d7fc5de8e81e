/*
 * Passes SameBankTransferView calls from a presenter to every attached view by way of one-shot
 * Moxy commands. Each call is queued with beforeApply, sent directly to each attached view, then
 * removed with afterApply. When no view is attached, the method returns early and the command
 * waits in the queue. The next attaching view gets it once through the command's apply method.
 */
package com.obledor.android.core.features.views.transfer.sameBank;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the real view, so presenters can call it at any time regardless of whether a
 * screen is attached.
 */
public class SameBankTransferView$$State extends MvpViewState<SameBankTransferView> implements SameBankTransferView {
  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    // The command must be queued before checking for views, or a detached call would vanish.
    viewCommands.beforeApply(hideLoadingCommand);

    // Leaving before afterApply keeps the command queued for the next attach.
    if (hasNotView()) {
      return;
    }

    for (SameBankTransferView view : views) {
      view.hideLoading();
    }

    // Clears the command after delivery so it is not replayed.
    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onSameBankTransferFailed(String errorMessage, ErrorObj obj) {
    // Captures the message and ErrorObj so a later replay reports the same failure.
    OnSameBankTransferFailedCommand onSameBankTransferFailedCommand = new OnSameBankTransferFailedCommand(errorMessage, obj);
    viewCommands.beforeApply(onSameBankTransferFailedCommand);

    if (hasNotView()) {
      return;
    }

    for (SameBankTransferView view : views) {
      view.onSameBankTransferFailed(errorMessage, obj);
    }

    viewCommands.afterApply(onSameBankTransferFailedCommand);
  }

  @Override
  public void onSameBankTransferSuccess(BaseTransactionOutput output) {
    // A success result arriving while detached is shown once when a view attaches.
    OnSameBankTransferSuccessCommand onSameBankTransferSuccessCommand = new OnSameBankTransferSuccessCommand(output);
    viewCommands.beforeApply(onSameBankTransferSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (SameBankTransferView view : views) {
      view.onSameBankTransferSuccess(output);
    }

    viewCommands.afterApply(onSameBankTransferSuccessCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    // A queued showLoading followed by a queued hideLoading replay in that order on attach.
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (SameBankTransferView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * Replay form of hideLoading, with no arguments to hold.
   */
  public class HideLoadingCommand extends ViewCommand<SameBankTransferView> {
    public HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SameBankTransferView mvpView) {
      mvpView.hideLoading();
    }
  }

  /**
   * Holds a failed same-bank transfer's arguments for deferred delivery.
   */
  public class OnSameBankTransferFailedCommand extends ViewCommand<SameBankTransferView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnSameBankTransferFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onSameBankTransferFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(SameBankTransferView mvpView) {
      mvpView.onSameBankTransferFailed(errorMessage, errorObj);
    }
  }

  /**
   * Carries the transaction output for a deferred onSameBankTransferSuccess call.
   */
  public class OnSameBankTransferSuccessCommand extends ViewCommand<SameBankTransferView> {
    public final BaseTransactionOutput transactionOutput;

    public OnSameBankTransferSuccessCommand(BaseTransactionOutput transactionOutput) {
      super("onSameBankTransferSuccess", OneExecutionStateStrategy.class);
      this.transactionOutput = transactionOutput;
    }

    @Override
    public void apply(SameBankTransferView mvpView) {
      mvpView.onSameBankTransferSuccess(transactionOutput);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<SameBankTransferView> {
    public ShowLoadingCommand() {
      // The tag is the view method name. The strategy drops the command after one application.
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SameBankTransferView mvpView) {
      mvpView.showLoading();
    }
  }
}
