package com.obledor.android.core.features.views.operation.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for this view. Every call is first recorded as a command, then forwarded to each
 * attached view, so a view that attaches later can be brought up to date from the recorded
 * commands.
 */
public class PendingOperationsFilterView$$State extends MvpViewState<PendingOperationsFilterView> implements PendingOperationsFilterView {
  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand(); //Create a command object

    // The command is recorded before the no-view check, so a call made while no view is attached
    // is still kept for replay rather than lost.
    viewCommands.beforeApply(hideLoadingCommand); //Pass a command to ViewState

    if(hasNotView()) { //If no views are attached, stop here
      return;
    }

    for(PendingOperationsFilterView $$view : views) { //Iterate views and dispatch command
      $$view.hideLoading();
    }

    // Only reached when at least one view received the call. With OneExecutionStateStrategy this
    // lets the recorded command be dropped after it has run once.
    viewCommands.afterApply(hideLoadingCommand); //Apply command
  }

  @Override
  public void onGetPendingTransactionTypesFailed(String title, ErrorObj errorObj) {
    // The title argument is stored in the command's errorMessage field, and replay passes it back
    // as the title, so both paths give the view the same value.
    OnGetPendingTransactionTypesFailedCommand onGetPendingTransactionTypesFailedCommand = new OnGetPendingTransactionTypesFailedCommand(title, errorObj); //Create a command object

    viewCommands.beforeApply(onGetPendingTransactionTypesFailedCommand); //Pass a command to ViewState

    if(hasNotView()) { //If no views are attached, stop here
      return;
    }

    for(PendingOperationsFilterView $$view : views) { //Iterate views and dispatch command
      $$view.onGetPendingTransactionTypesFailed(title, errorObj);
    }

    viewCommands.afterApply(onGetPendingTransactionTypesFailedCommand); //Apply command
  }

  @Override
  public void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput pendingTransactionTypesOutput) {
    OnGetPendingTransactionTypesSuccessCommand onGetPendingTransactionTypesSuccessCommand = new OnGetPendingTransactionTypesSuccessCommand(pendingTransactionTypesOutput); //Create a command object

    viewCommands.beforeApply(onGetPendingTransactionTypesSuccessCommand); //Pass a command to ViewState

    // With no attached view, the result stays recorded until a view attaches and receives it then.
    if(hasNotView()) { //If no views are attached, stop here
      return;
    }

    for(PendingOperationsFilterView $$view : views) { //Iterate views and dispatch command
      $$view.onGetPendingTransactionTypesSuccess(pendingTransactionTypesOutput);
    }

    viewCommands.afterApply(onGetPendingTransactionTypesSuccessCommand); //Apply command
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(); //Create a command object

    viewCommands.beforeApply(showLoadingCommand); //Pass a command to ViewState

    if(hasNotView()) { //If no views are attached, stop here
      return;
    }

    for(PendingOperationsFilterView $$view : views) { //Iterate views and dispatch command
      $$view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand); //Apply command
  }

  public class HideLoadingCommand extends ViewCommand<PendingOperationsFilterView> { //Realization of ViewCommands
    public HideLoadingCommand() { //Constructor
      // The string tag names the command, and the strategy class controls how long it is kept.
      // One-execution commands are not replayed again after a view has received them.
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PendingOperationsFilterView mvpView) {
      mvpView.hideLoading();
    }
  }

  public class OnGetPendingTransactionTypesFailedCommand extends ViewCommand<PendingOperationsFilterView> { //Realization of ViewCommands
    /**
     * Public and final, so the captured arguments stay fixed from recording until replay.
     */
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnGetPendingTransactionTypesFailedCommand(String title, ErrorObj errorObj) { //Constructor
      super("onGetPendingTransactionTypesFailed", OneExecutionStateStrategy.class);
      this.errorMessage = title;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(PendingOperationsFilterView mvpView) {
      mvpView.onGetPendingTransactionTypesFailed(errorMessage,errorObj);
    }
  }

  public class OnGetPendingTransactionTypesSuccessCommand extends ViewCommand<PendingOperationsFilterView> { //Realization of ViewCommands
    public final PendingTransactionTypesOutput pendingTransactionTypesOutput;

    public OnGetPendingTransactionTypesSuccessCommand(PendingTransactionTypesOutput pendingTransactionTypesOutput) { //Constructor
      super("onGetPendingTransactionTypesSuccess", OneExecutionStateStrategy.class);
      this.pendingTransactionTypesOutput = pendingTransactionTypesOutput;
    }

    @Override
    public void apply(PendingOperationsFilterView mvpView) {
      mvpView.onGetPendingTransactionTypesSuccess(pendingTransactionTypesOutput);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<PendingOperationsFilterView> { //Realization of ViewCommands
    public ShowLoadingCommand() { //Constructor
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PendingOperationsFilterView mvpView) {
      mvpView.showLoading();
    }
  }
}
