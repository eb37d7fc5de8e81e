/*
 * Passes limit-validation results from a presenter to attached screens through Moxy's
 * MvpViewState. Each of the four view methods builds a ViewCommand carrying its arguments and
 * passes it to the inherited viewCommands queue with beforeApply. It then calls every attached
 * view, followed by afterApply. All commands use OneExecutionStateStrategy, so a result reported
 * while no screen is attached waits in the queue and is delivered once when a screen attaches.
 */
package com.obledor.android.core.features.views.transationWorkflow;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.UserTransactionLimitsOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TransactionLimitsValidationView$$State extends MvpViewState<com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView> implements TransactionLimitsValidationView {

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Queueing happens first so that the loading state is not lost when no screen is attached
        // at this moment.
        viewCommands.beforeApply(showLoadingCommand);

        // Returning here skips afterApply, which leaves the command pending for the next view that
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView view : views) {
            view.showLoading();
        }

        // Once every view has run the call, afterApply clears the command so a view attaching
        // later does not receive it again.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onValidateLimitsSuccess(UserTransactionLimitsOutput operationLimitOutput) {
        // The limits output is captured in the command, so a replay gives a late-attaching view
        // the same object the presenter reported.
        OnValidateLimitsSuccessCommand onValidateLimitsSuccessCommand = new OnValidateLimitsSuccessCommand(operationLimitOutput);
        viewCommands.beforeApply(onValidateLimitsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView view : views) {
            view.onValidateLimitsSuccess(operationLimitOutput);
        }

        viewCommands.afterApply(onValidateLimitsSuccessCommand);
    }

    @Override
    public void onValidateLimitsFailed(String message, ErrorObj error) {
        // The message parameter is stored in the errorMessage field, and apply passes it back
        // together with the unchanged ErrorObj.
        OnValidateLimitsFailedCommand onValidateLimitsFailedCommand = new OnValidateLimitsFailedCommand(message, error);
        viewCommands.beforeApply(onValidateLimitsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView view : views) {
            view.onValidateLimitsFailed(message, error);
        }

        viewCommands.afterApply(onValidateLimitsFailedCommand);
    }

    /**
     * Tag and strategy are fixed for each command class; the queue uses the strategy to decide how
     * the command is added and removed.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnValidateLimitsSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView> {
        /**
         * Final, so replaying the command always reports the value captured at the time of the
         * call.
         */
        public final UserTransactionLimitsOutput userTransactionLimitsOutput;

        public OnValidateLimitsSuccessCommand(UserTransactionLimitsOutput operationLimitOutput) {
            super("onValidateLimitsSuccess", OneExecutionStateStrategy.class);
            this.userTransactionLimitsOutput = operationLimitOutput;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView mvpView) {
            mvpView.onValidateLimitsSuccess(userTransactionLimitsOutput);
        }
    }

    public class OnValidateLimitsFailedCommand extends ViewCommand<com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnValidateLimitsFailedCommand(String message, ErrorObj error) {
            super("onValidateLimitsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        /**
         * The queue calls this on replay, which restores the failure on the new view with both
         * captured values.
         */
        @Override
        public void apply(com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView mvpView) {
            mvpView.onValidateLimitsFailed(errorMessage, errorObj);
        }
    }

}
