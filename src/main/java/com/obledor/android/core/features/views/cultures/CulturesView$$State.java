/*
 * Relays the cultures screen's calls to every attached view and keeps a queue of commands, so a
 * call made while no view is attached still reaches a view later. Each method builds a command
 * holding its arguments and offers it to the queue. It then delivers the command to each attached
 * view and reports it as run. The one-execution strategy keeps a command only until some view has
 * received it once.
 */
package com.obledor.android.core.features.views.cultures;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.cultures.CulturesOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CulturesView$$State extends MvpViewState<CulturesView> implements CulturesView {
  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    // Queuing comes before the no-view check. If showLoading and then hideLoading both arrive with
    // no view, both wait and replay in that order when a view attaches.
    viewCommands.beforeApply(hideLoadingCommand);

    // Returning here skips afterApply, so the command stays queued for the next attached view.
    if (hasNotView()) {
      return;
    }

    for (CulturesView mView : views) {
      mView.hideLoading();
    }

    // Marking the command as run lets the strategy drop it, so a later attach does not repeat it.
    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onGetCulturesFailed(String errorMsg, ErrorObj error) {
    // The message and error are captured now, so a delayed delivery shows the values that were
    // reported at this point.
    OnGetCulturesFailedCommand onGetCulturesFailedCommand = new OnGetCulturesFailedCommand(errorMsg, error);
    viewCommands.beforeApply(onGetCulturesFailedCommand);

    if (hasNotView()) {
      return;
    }

    for (CulturesView mView : views) {
      mView.onGetCulturesFailed(errorMsg, error);
    }

    viewCommands.afterApply(onGetCulturesFailedCommand);
  }

  @Override
  public void onGetCulturesSuccess(CulturesOutput response) {
    OnGetCulturesSuccessCommand onGetCulturesSuccessCommand = new OnGetCulturesSuccessCommand(response);
    viewCommands.beforeApply(onGetCulturesSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (CulturesView mView : views) {
      mView.onGetCulturesSuccess(response);
    }

    viewCommands.afterApply(onGetCulturesSuccessCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (CulturesView mView : views) {
      mView.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * The string passed to the base class is the command's tag, and the class chooses the queue
   * strategy. apply repeats the call on one view.
   */
  public class HideLoadingCommand extends ViewCommand<CulturesView> {
    public HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CulturesView mView) {
      mView.hideLoading();
    }
  }

  public class OnGetCulturesFailedCommand extends ViewCommand<CulturesView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnGetCulturesFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onGetCulturesFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(CulturesView mView) {
      mView.onGetCulturesFailed(errorMessage, errorObj);
    }
  }

  /**
   * Holds the result until it is delivered. apply hands the same object to the view.
   */
  public class OnGetCulturesSuccessCommand extends ViewCommand<CulturesView> {
    public final CulturesOutput culturesOutput;

    public OnGetCulturesSuccessCommand(CulturesOutput culturesOutput) {
      super("onGetCulturesSuccess", OneExecutionStateStrategy.class);
      this.culturesOutput = culturesOutput;
    }

    @Override
    public void apply(CulturesView mView) {
      mView.onGetCulturesSuccess(culturesOutput);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<CulturesView> {
    public ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CulturesView mView) {
      mView.showLoading();
    }
  }

}
