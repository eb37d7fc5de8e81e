/*
 * Lets a presenter drive the currencies screen whether or not a view is attached. Every call
 * becomes a command that is offered to the queue, delivered to each attached view and then
 * reported as run. Under the one-execution strategy a command leaves the queue only once a view
 * has received it. A view that attaches later therefore replays anything still pending, in call
 * order.
 */
package com.obledor.android.core.features.views.currencies;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CurrenciesView$$State extends MvpViewState<CurrenciesView> implements CurrenciesView {
  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    // This must come before the attach check. Otherwise a hideLoading sent while no view is
    // attached would never arrive.
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) {
      return;
    }

    // With two attached views, both receive hideLoading here before the command is marked as run
    // once.
    for (CurrenciesView mView : views) {
      mView.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onGetCurrenciesFailed(String errormsg, ErrorObj error) {
    // errormsg and error are stored in the command for a later replay.
    OnGetCurrenciesFailedCommand onGetCurrenciesFailedCommand = new OnGetCurrenciesFailedCommand(errormsg, error);
    viewCommands.beforeApply(onGetCurrenciesFailedCommand);

    // When no view is attached, the failure stays queued so the next attached view still reports
    // it.
    if (hasNotView()) {
      return;
    }

    for (CurrenciesView mView : views) {
      mView.onGetCurrenciesFailed(errormsg, error);
    }

    viewCommands.afterApply(onGetCurrenciesFailedCommand);
  }

  @Override
  public void onGetCurrenciesSuccess(ResponseCurrencies response) {
    OnGetCurrenciesSuccessCommand onGetCurrenciesSuccessCommand = new OnGetCurrenciesSuccessCommand(response);
    viewCommands.beforeApply(onGetCurrenciesSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (CurrenciesView mView : views) {
      mView.onGetCurrenciesSuccess(response);
    }

    // This is reached only after delivery, so the success result is dropped from the queue.
    viewCommands.afterApply(onGetCurrenciesSuccessCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (CurrenciesView mView : views) {
      mView.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * Each command passes its tag and the one-execution strategy to the base class. apply repeats
   * the single view call.
   */
  public class HideLoadingCommand extends ViewCommand<CurrenciesView> {
    public HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CurrenciesView mView) {
      mView.hideLoading();
    }
  }

  public class OnGetCurrenciesFailedCommand extends ViewCommand<CurrenciesView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnGetCurrenciesFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onGetCurrenciesFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(CurrenciesView mView) {
      mView.onGetCurrenciesFailed(errorMessage, errorObj);
    }
  }

  public class OnGetCurrenciesSuccessCommand extends ViewCommand<CurrenciesView> {
    /**
     * The field is final, so a replayed success carries the same response object.
     */
    public final ResponseCurrencies response;

    public OnGetCurrenciesSuccessCommand(ResponseCurrencies response) {
      super("onGetCurrenciesSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(CurrenciesView mView) {
      mView.onGetCurrenciesSuccess(response);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<CurrenciesView> {
    public ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CurrenciesView mView) {
      mView.showLoading();
    }
  }

}
