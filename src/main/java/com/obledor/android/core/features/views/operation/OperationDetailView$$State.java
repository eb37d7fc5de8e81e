/*
 * Moxy view state between a presenter and OperationDetailView screens, covering two separate
 * requests: the operation's details and its related operations. Each request has a success and a
 * failure callback, alongside the loading calls from BaseView. Each method wraps its arguments in
 * a command and hands it to the shared viewCommands queue. It then calls each attached view and
 * tells the queue the command was applied. With OneExecutionStateStrategy on all six commands,
 * calls made while detached are replayed once, in call order, to the next attached view.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.operations.RelatedOperationsOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OperationDetailView$$State extends MvpViewState<com.obledor.android.core.features.views.operation.OperationDetailView> implements com.obledor.android.core.features.views.operation.OperationDetailView {

    @Override
    public void hideLoading() {
        OperationDetailView$$State.HideLoadingCommand hideLoadingCommand
                = new OperationDetailView$$State.HideLoadingCommand();
        // beforeApply precedes the hasNotView check so the command is queued even when nothing is
        // attached.
        viewCommands.beforeApply(hideLoadingCommand);

        // Returning here skips afterApply, which is what keeps the command queued until a view
        // attaches.
        if (hasNotView()) return;

        for (OperationDetailView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj) {
        OperationDetailView$$State.OnGetOperationDetailsFailedCommand onGetOperationDetailsFailedCommand
                = new OperationDetailView$$State.OnGetOperationDetailsFailedCommand(errorMessage, errorObj);
        // errorMessage and errorObj are stored without checks, so a replay forwards exactly what
        // the presenter passed, null included.
        viewCommands.beforeApply(onGetOperationDetailsFailedCommand);

        if (hasNotView()) return;

        for (OperationDetailView view : views) {
            view.onGetOperationDetailsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetOperationDetailsFailedCommand);
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail) {
        OperationDetailView$$State.OnGetOperationDetailsSuccessCommand onGetOperationDetailsSuccessCommand
                = new OperationDetailView$$State.OnGetOperationDetailsSuccessCommand(responseOperationDetail);
        // Example: details succeed while detached, then related operations fail while still
        // detached. Both commands wait, and the next view gets onGetOperationDetailsSuccess first
        // and onGetRelatedOperationsFailed second.
        viewCommands.beforeApply(onGetOperationDetailsSuccessCommand);

        if (hasNotView()) return;

        for (OperationDetailView view : views) {
            view.onGetOperationDetailsSuccess(responseOperationDetail);
        }

        // Removing the delivered command keeps a later attach from receiving the details twice.
        viewCommands.afterApply(onGetOperationDetailsSuccessCommand);
    }

    @Override
    public void onGetRelatedOperationsFailed(String errorMessage, ErrorObj errorObj) {
        OperationDetailView$$State.OnGetRelatedOperationsFailedCommand onGetRelatedOperationsFailedCommand
                = new OperationDetailView$$State.OnGetRelatedOperationsFailedCommand(errorMessage, errorObj);
        // The related-operations failure is queued as its own command, independent of any details
        // command already waiting.
        viewCommands.beforeApply(onGetRelatedOperationsFailedCommand);

        if (hasNotView()) return;

        for (OperationDetailView view : views) {
            view.onGetRelatedOperationsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetRelatedOperationsFailedCommand);
    }

    @Override
    public void onGetRelatedOperationsSuccess(RelatedOperationsOutput relatedOperationsOutput) {
        OperationDetailView$$State.OnGetRelatedOperationsSuccessCommand onGetRelatedOperationsSuccessCommand
                = new OperationDetailView$$State.OnGetRelatedOperationsSuccessCommand(relatedOperationsOutput);
        // The command holds a reference to relatedOperationsOutput, so a replayed view receives
        // the same instance.
        viewCommands.beforeApply(onGetRelatedOperationsSuccessCommand);

        if (hasNotView()) return;

        for (OperationDetailView view : views) {
            view.onGetRelatedOperationsSuccess(relatedOperationsOutput);
        }

        viewCommands.afterApply(onGetRelatedOperationsSuccessCommand);
    }

    @Override
    public void showLoading() {
        OperationDetailView$$State.ShowLoadingCommand showLoadingCommand
                = new OperationDetailView$$State.ShowLoadingCommand();
        // showLoading follows the same queue and replay rules as the result callbacks.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (OperationDetailView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Takes no arguments; the name passed to super is the command's tag in the queue.
     */
    public class HideLoadingCommand extends ViewCommand<OperationDetailView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OperationDetailView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetOperationDetailsFailedCommand extends ViewCommand<OperationDetailView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetOperationDetailsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetOperationDetailsFailed", OneExecutionStateStrategy.class);

            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationDetailView mvpView) {
            mvpView.onGetOperationDetailsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetOperationDetailsSuccessCommand extends ViewCommand<OperationDetailView> {
        /**
         * response keeps the details result for delivery through apply.
         */
        public final ResponseOperationDetail response;

        public OnGetOperationDetailsSuccessCommand(ResponseOperationDetail responseOperationDetail) {
            super("onGetOperationDetailsSuccess", OneExecutionStateStrategy.class);

            this.response = responseOperationDetail;
        }

        @Override
        public void apply(OperationDetailView mvpView) {
            mvpView.onGetOperationDetailsSuccess(response);
        }
    }

    public class OnGetRelatedOperationsFailedCommand extends ViewCommand<OperationDetailView> {
        /**
         * Final fields preserve the failure arguments for replay.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetRelatedOperationsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetRelatedOperationsFailed", OneExecutionStateStrategy.class);

            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationDetailView mvpView) {
            mvpView.onGetRelatedOperationsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetRelatedOperationsSuccessCommand extends ViewCommand<OperationDetailView> {
        /**
         * Holds the related operations output until apply hands it to a view.
         */
        public final RelatedOperationsOutput relatedOperationsOutput;

        public OnGetRelatedOperationsSuccessCommand(RelatedOperationsOutput relatedOperationsOutput) {
            super("onGetRelatedOperationsSuccess", OneExecutionStateStrategy.class);

            this.relatedOperationsOutput = relatedOperationsOutput;
        }

        @Override
        public void apply(OperationDetailView mvpView) {
            mvpView.onGetRelatedOperationsSuccess(relatedOperationsOutput);
        }
    }

    /**
     * Uses the same strategy as HideLoadingCommand, so queuing one never removes the other.
     */
    public class ShowLoadingCommand extends ViewCommand<OperationDetailView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OperationDetailView mvpView) {
            mvpView.showLoading();
        }
    }
}
