/*
 * Records each call made on the pending-operations screen's view interface as a Moxy ViewCommand
 * and forwards it to every attached view, so a call made while no view is attached is not lost.
 * Every interface method follows the same steps: build a command holding the call's arguments,
 * pass it to viewCommands.beforeApply, then, only if a view is attached, call the same method on
 * each view and finish with afterApply. All commands use OneExecutionStateStrategy, so a command
 * queued while detached is replayed once to the next attached view and then dropped, and one
 * delivered directly is dropped at once. The nested command classes carry the arguments and repeat
 * the call in apply when the queue is replayed.
 */
package com.obledor.android.core.features.views.operation.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views and viewCommands fields come from MvpViewState: views holds the currently attached
 * views, and viewCommands is the queue whose per-command strategies decide what is kept for
 * replay. Each interface method is overridden here with the same steps, and each has a matching
 * nested command class below.
 */
public class PendingOperationsManagementView$$State extends MvpViewState<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> implements com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView {

    /**
     * Shows the loading indicator on attached views; the steps here are the pattern that every
     * other method in this class repeats.
     */
    @Override
    public void showLoading() {
        // A new command object is built on every call, even with no view attached, because the
        // queue may need to hold it for later.
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.ShowLoadingCommand showLoadingCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.ShowLoadingCommand();
        // The command is queued before the view check, so if hasNotView() returns true it waits in
        // viewCommands and is applied when a view attaches.
        viewCommands.beforeApply(showLoadingCommand);

        // With no view attached, the method returns early and the command stays queued; running
        // afterApply here would remove it before any view had seen it.
        if (hasNotView()) return;

        // Every attached view gets the call directly with the same arguments; it is not routed
        // through the command's apply method.
        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.showLoading();
        }

        // Under OneExecutionStateStrategy, afterApply removes the command from the queue, so a
        // view that attaches later does not receive this showLoading again.
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Same steps as showLoading, under the tag hideLoading.
     */
    @Override
    public void hideLoading() {
        // showLoading and hideLoading are separate commands with separate tags, so if both are
        // called while detached, both stay queued and are replayed in queue order when a view
        // attaches.
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.HideLoadingCommand hideLoadingCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Reports a failed single cancel; both arguments go into the command first, so a screen that
     * is detached at this moment still gets the error when it reattaches.
     */
    @Override
    public void onCancelOperationFailed(String errorDescription, ErrorObj errorObj) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnCancelOperationFailedCommand onCancelOperationFailedCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnCancelOperationFailedCommand(errorDescription, errorObj);
        viewCommands.beforeApply(onCancelOperationFailedCommand);

        // Returning here skips afterApply, and that is what keeps this failure in the queue for
        // the next view.
        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onCancelOperationFailed(errorDescription, errorObj);
        }

        viewCommands.afterApply(onCancelOperationFailedCommand);
    }

    /**
     * Reports a successful single cancel, passing the response object on as received.
     */
    @Override
    public void onCancelOperationSuccess(ResponseGeneric response) {
        // The command stores the reference to response, so a replay later passes the same instance
        // rather than a copy.
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnCancelOperationSuccessCommand onCancelOperationSuccessCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnCancelOperationSuccessCommand(response);
        viewCommands.beforeApply(onCancelOperationSuccessCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onCancelOperationSuccess(response);
        }

        viewCommands.afterApply(onCancelOperationSuccessCommand);
    }

    /**
     * Failure of the authorize-detail request, handled like every other Failed method here:
     * command first, then direct delivery only if views exist.
     */
    @Override
    public void onGetOperationAuthorizeDetailFailed(String errorDescription, ErrorObj errorObj) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetOperationAuthorizeDetailFailedCommand onGetOperationAuthorizeDetailFailedCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetOperationAuthorizeDetailFailedCommand(errorDescription, errorObj);
        viewCommands.beforeApply(onGetOperationAuthorizeDetailFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onGetOperationAuthorizeDetailFailed(errorDescription, errorObj);
        }

        viewCommands.afterApply(onGetOperationAuthorizeDetailFailedCommand);
    }

    /**
     * Delivers the authorize-detail output; with two views attached, both receive the same
     * instance in turn.
     */
    @Override
    public void onGetOperationAuthorizeDetailSuccess(OperationAuthorizeDetailOutput operationAuthorizeDetailOutput) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetOperationAuthorizeDetailSuccessCommand onGetOperationAuthorizeDetailSuccessCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetOperationAuthorizeDetailSuccessCommand(operationAuthorizeDetailOutput);
        viewCommands.beforeApply(onGetOperationAuthorizeDetailSuccessCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onGetOperationAuthorizeDetailSuccess(operationAuthorizeDetailOutput);
        }

        viewCommands.afterApply(onGetOperationAuthorizeDetailSuccessCommand);
    }

    /**
     * A failed pending-operations list load; if no view is attached, the error is queued and shown
     * once, on the next attach.
     */
    @Override
    public void onGetPendingOperationsFailed(String errorDescription, ErrorObj errorObj) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetPendingOperationsFailedCommand onGetPendingOperationsFailedCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetPendingOperationsFailedCommand(errorDescription, errorObj);
        viewCommands.beforeApply(onGetPendingOperationsFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onGetPendingOperationsFailed(errorDescription, errorObj);
        }

        viewCommands.afterApply(onGetPendingOperationsFailedCommand);
    }

    /**
     * Delivers the loaded pending-operations list to attached views, or queues it for the next
     * one.
     */
    @Override
    public void onGetPendingOperationsSuccess(GetPendingOperationsOutput pendingOperationsOutput) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetPendingOperationsSuccessCommand onGetPendingOperationsSuccessCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetPendingOperationsSuccessCommand(pendingOperationsOutput);
        viewCommands.beforeApply(onGetPendingOperationsSuccessCommand);

        // When a view is attached at call time, the list is delivered in the loop and then removed
        // by afterApply, so a later reattach will not get it from the queue again.
        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onGetPendingOperationsSuccess(pendingOperationsOutput);
        }

        viewCommands.afterApply(onGetPendingOperationsSuccessCommand);
    }

    /**
     * Failure of executing an authorization, carried as the description string plus the ErrorObj.
     */
    @Override
    public void onExecuteAuthorizationFailed(String errorDescription, ErrorObj errorObj) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnExecuteAuthorizationFailedCommand onExecuteAuthorizationFailedCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnExecuteAuthorizationFailedCommand(errorDescription, errorObj);
        viewCommands.beforeApply(onExecuteAuthorizationFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onExecuteAuthorizationFailed(errorDescription, errorObj);
        }

        viewCommands.afterApply(onExecuteAuthorizationFailedCommand);
    }

    /**
     * Success of executing an authorization; the output object passes through to the views
     * unchanged.
     */
    @Override
    public void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput executeAuthorizationOutput) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnExecuteAuthorizationSuccessCommand onExecuteAuthorizationSuccessCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnExecuteAuthorizationSuccessCommand(executeAuthorizationOutput);
        viewCommands.beforeApply(onExecuteAuthorizationSuccessCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onExecuteAuthorizationSuccess(executeAuthorizationOutput);
        }

        viewCommands.afterApply(onExecuteAuthorizationSuccessCommand);
    }

    /**
     * Failure of the pending-operations count request, queued or delivered like the other Failed
     * methods.
     */
    @Override
    public void onGetPendingOperationsCountFailed(String errorDescription, ErrorObj errorObj) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetPendingOperationsCountFailedCommand onGetPendingOperationsCountFailedCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetPendingOperationsCountFailedCommand(errorDescription, errorObj);
        viewCommands.beforeApply(onGetPendingOperationsCountFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onGetPendingOperationsCountFailed(errorDescription, errorObj);
        }

        viewCommands.afterApply(onGetPendingOperationsCountFailedCommand);
    }

    /**
     * Delivers the pending-operations count output; this method does not check or transform the
     * count.
     */
    @Override
    public void onGetPendingOperationsCountSuccess(CountOutput pendingOperationsCountOutput) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetPendingOperationsCountSuccessCommand onGetPendingOperationsCountSuccessCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetPendingOperationsCountSuccessCommand(pendingOperationsCountOutput);
        viewCommands.beforeApply(onGetPendingOperationsCountSuccessCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onGetPendingOperationsCountSuccess(pendingOperationsCountOutput);
        }

        viewCommands.afterApply(onGetPendingOperationsCountSuccessCommand);
    }

    /**
     * Failure of a bulk cancel; only the description and ErrorObj are passed, with no record of
     * which operations were involved.
     */
    @Override
    public void onCancelOperationsBulkFailed(String errorDescription, ErrorObj errorObj) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnCancelOperationsBulkFailedCommand onCancelOperationsBulkFailedCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnCancelOperationsBulkFailedCommand(errorDescription, errorObj);
        viewCommands.beforeApply(onCancelOperationsBulkFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onCancelOperationsBulkFailed(errorDescription, errorObj);
        }

        viewCommands.afterApply(onCancelOperationsBulkFailedCommand);
    }

    /**
     * Success of a bulk cancel, carrying a GenericTransactionOutput; its success counterpart for
     * bulk approve uses the same output type.
     */
    @Override
    public void onCancelOperationsBulkSuccess(GenericTransactionOutput genericTransactionOutput) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnCancelOperationsBulkSuccessCommand onCancelOperationsBulkSuccessCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnCancelOperationsBulkSuccessCommand(genericTransactionOutput);
        viewCommands.beforeApply(onCancelOperationsBulkSuccessCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onCancelOperationsBulkSuccess(genericTransactionOutput);
        }

        viewCommands.afterApply(onCancelOperationsBulkSuccessCommand);
    }

    /**
     * Failure of a bulk approve, handled by the same build, queue, check and deliver sequence.
     */
    @Override
    public void onApproveOperationsBulkFailed(String errorDescription, ErrorObj errorObj) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnApproveOperationsBulkFailedCommand onApproveOperationsBulkFailedCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnApproveOperationsBulkFailedCommand(errorDescription, errorObj);
        viewCommands.beforeApply(onApproveOperationsBulkFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onApproveOperationsBulkFailed(errorDescription, errorObj);
        }

        viewCommands.afterApply(onApproveOperationsBulkFailedCommand);
    }

    /**
     * Success of a bulk approve; the command tag differs from the bulk-cancel one, so the queue
     * treats them as separate entries.
     */
    @Override
    public void onApproveOperationsBulkSuccess(GenericTransactionOutput genericTransactionOutput) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnApproveOperationsBulkSuccessCommand onApproveOperationsBulkSuccessCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnApproveOperationsBulkSuccessCommand(genericTransactionOutput);
        viewCommands.beforeApply(onApproveOperationsBulkSuccessCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onApproveOperationsBulkSuccess(genericTransactionOutput);
        }

        viewCommands.afterApply(onApproveOperationsBulkSuccessCommand);
    }

    /**
     * Failure of loading pending transaction types.
     */
    @Override
    public void onGetPendingTransactionTypesFailed(String errorDescription, ErrorObj errorObj) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetPendingTransactionTypesFailedCommand onGetPendingTransactionTypesFailedCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetPendingTransactionTypesFailedCommand(errorDescription, errorObj);
        viewCommands.beforeApply(onGetPendingTransactionTypesFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onGetPendingTransactionTypesFailed(errorDescription, errorObj);
        }

        viewCommands.afterApply(onGetPendingTransactionTypesFailedCommand);
    }

    /**
     * Delivers the loaded pending transaction types; it is the last of the delegating methods, and
     * the command classes that replay them follow.
     */
    @Override
    public void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput pendingTransactionTypesOutput) {
        com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetPendingTransactionTypesSuccessCommand onGetPendingTransactionTypesSuccessCommand = new com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State.OnGetPendingTransactionTypesSuccessCommand(pendingTransactionTypesOutput);
        viewCommands.beforeApply(onGetPendingTransactionTypesSuccessCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView view : views) {
            view.onGetPendingTransactionTypesSuccess(pendingTransactionTypesOutput);
        }

        viewCommands.afterApply(onGetPendingTransactionTypesSuccessCommand);
    }

    /**
     * Replays showLoading; the constructor passes the method name as the command tag and
     * OneExecutionStateStrategy as the strategy that decides how long the command stays queued.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            // Called by the view state only when the queued command is replayed to a newly
            // attached view.
            mvpView.showLoading();
        }
    }

    /**
     * Replays hideLoading with no arguments, tagged hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the arguments of a failed single cancel; both fields are final, so a replay repeats
     * exactly the values from the original call.
     */
    public class OnCancelOperationFailedCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnCancelOperationFailedCommand(String errorDescription, ErrorObj errorObj) {
            super("onCancelOperationFailed", OneExecutionStateStrategy.class);
            // The errorDescription argument is stored in the field named errorMessage and passed
            // back as the first argument in apply.
            this.errorMessage = errorDescription;

            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onCancelOperationFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the ResponseGeneric from a successful single cancel for replay.
     */
    public class OnCancelOperationSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final ResponseGeneric response;

        public OnCancelOperationSuccessCommand(ResponseGeneric response) {
            super("onCancelOperationSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onCancelOperationSuccess(response);
        }
    }

    /**
     * Holds the description and ErrorObj of a failed authorize-detail request, stored the same way
     * as the other failure commands.
     */
    public class OnGetOperationAuthorizeDetailFailedCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetOperationAuthorizeDetailFailedCommand(String errorDescription, ErrorObj errorObj) {
            super("onGetOperationAuthorizeDetailFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorDescription;

            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onGetOperationAuthorizeDetailFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the authorize-detail output in the field named output.
     */
    public class OnGetOperationAuthorizeDetailSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final OperationAuthorizeDetailOutput output;

        public OnGetOperationAuthorizeDetailSuccessCommand(OperationAuthorizeDetailOutput operationAuthorizeDetailOutput) {
            super("onGetOperationAuthorizeDetailSuccess", OneExecutionStateStrategy.class);
            this.output = operationAuthorizeDetailOutput;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onGetOperationAuthorizeDetailSuccess(output);
        }
    }

    /**
     * Holds the description and ErrorObj of a failed pending-operations list load.
     */
    public class OnGetPendingOperationsFailedCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetPendingOperationsFailedCommand(String errorDescription, ErrorObj errorObj) {
            super("onGetPendingOperationsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorDescription;

            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingOperationsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the loaded list output so a view that attaches after the load still receives it once.
     */
    public class OnGetPendingOperationsSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final GetPendingOperationsOutput pendingOperationsOutput;

        public OnGetPendingOperationsSuccessCommand(GetPendingOperationsOutput pendingOperationsOutput) {
            super("onGetPendingOperationsSuccess", OneExecutionStateStrategy.class);
            this.pendingOperationsOutput = pendingOperationsOutput;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingOperationsSuccess(pendingOperationsOutput);
        }
    }

    /**
     * Holds the description and ErrorObj of a failed authorization execution.
     */
    public class OnExecuteAuthorizationFailedCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnExecuteAuthorizationFailedCommand(String errorDescription, ErrorObj errorObj) {
            super("onExecuteAuthorizationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorDescription;

            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onExecuteAuthorizationFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the authorization execution output for a single replay.
     */
    public class OnExecuteAuthorizationSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final ExecuteAuthorizationOutput output;

        public OnExecuteAuthorizationSuccessCommand(ExecuteAuthorizationOutput output) {
            super("onExecuteAuthorizationSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onExecuteAuthorizationSuccess(output);
        }
    }

    /**
     * Holds the description and ErrorObj of a failed count request.
     */
    public class OnGetPendingOperationsCountFailedCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetPendingOperationsCountFailedCommand(String errorDescription, ErrorObj errorObj) {
            super("onGetPendingOperationsCountFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorDescription;

            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingOperationsCountFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the count output under the field name pendingOperationsCountOutput.
     */
    public class OnGetPendingOperationsCountSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final CountOutput pendingOperationsCountOutput;

        public OnGetPendingOperationsCountSuccessCommand(CountOutput pendingOperationsCountOutput) {
            super("onGetPendingOperationsCountSuccess", OneExecutionStateStrategy.class);
            this.pendingOperationsCountOutput = pendingOperationsCountOutput;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingOperationsCountSuccess(pendingOperationsCountOutput);
        }
    }

    /**
     * Holds the description and ErrorObj of a failed bulk cancel.
     */
    public class OnCancelOperationsBulkFailedCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnCancelOperationsBulkFailedCommand(String errorDescription, ErrorObj errorObj) {
            super("onCancelOperationsBulkFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorDescription;

            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onCancelOperationsBulkFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the GenericTransactionOutput of a successful bulk cancel.
     */
    public class OnCancelOperationsBulkSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final GenericTransactionOutput output;

        public OnCancelOperationsBulkSuccessCommand(GenericTransactionOutput output) {
            super("onCancelOperationsBulkSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onCancelOperationsBulkSuccess(output);
        }
    }

    /**
     * Holds the description and ErrorObj of a failed bulk approve.
     */
    public class OnApproveOperationsBulkFailedCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnApproveOperationsBulkFailedCommand(String errorDescription, ErrorObj errorObj) {
            super("onApproveOperationsBulkFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorDescription;

            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onApproveOperationsBulkFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the GenericTransactionOutput of a successful bulk approve; its tag,
     * onApproveOperationsBulkSuccess, keeps it apart from the bulk-cancel command.
     */
    public class OnApproveOperationsBulkSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final GenericTransactionOutput output;

        public OnApproveOperationsBulkSuccessCommand(GenericTransactionOutput output) {
            super("onApproveOperationsBulkSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onApproveOperationsBulkSuccess(output);
        }
    }

    /**
     * Holds the description and ErrorObj of a failed transaction-types load.
     */
    public class OnGetPendingTransactionTypesFailedCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetPendingTransactionTypesFailedCommand(String errorDescription, ErrorObj errorObj) {
            super("onGetPendingTransactionTypesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorDescription;

            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingTransactionTypesFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the loaded transaction types output; apply passes it to
     * onGetPendingTransactionTypesSuccess on the view being restored.
     */
    public class OnGetPendingTransactionTypesSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView> {
        public final PendingTransactionTypesOutput pendingTransactionTypesOutput;

        public OnGetPendingTransactionTypesSuccessCommand(PendingTransactionTypesOutput pendingTransactionTypesOutput) {
            super("onGetPendingTransactionTypesSuccess", OneExecutionStateStrategy.class);
            this.pendingTransactionTypesOutput = pendingTransactionTypesOutput;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView mvpView) {
            mvpView.onGetPendingTransactionTypesSuccess(pendingTransactionTypesOutput);
        }
    }
}
