/*
 * Stands in for SendToWorkflowView between a presenter and its screens. Every call becomes a
 * command that is registered with viewCommands before delivery, so it survives when no screen is
 * attached. With views present, the call goes straight to each of them, and afterApply then tells
 * the strategy the command was consumed. OneExecutionStateStrategy makes a success or failure
 * result show once on the next attach rather than on every reattach.
 */
package com.obledor.android.core.features.views.forgetData;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SendToWorkflowView$$State extends MvpViewState<SendToWorkflowView> implements SendToWorkflowView {

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Registering first is what allows a later-attached view to receive showLoading through
        // ShowLoadingCommand.apply.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SendToWorkflowView v : views) {
            v.showLoading();
        }

        // Runs only after every attached view has been called; with OneExecutionStateStrategy this
        // drops the command from the queue.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SendToWorkflowView v : views) {
            v.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onSendToWorkflowSuccess(BaseTransactionOutput baseTransactionOutput) {
        // The transaction output is stored on the command, so a delayed delivery hands over the
        // very object given here.
        OnSendToWorkflowSuccessCommand onSendToWorkflowSuccessCommand = new OnSendToWorkflowSuccessCommand(baseTransactionOutput);
        viewCommands.beforeApply(onSendToWorkflowSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SendToWorkflowView v : views) {
            v.onSendToWorkflowSuccess(baseTransactionOutput);
        }

        viewCommands.afterApply(onSendToWorkflowSuccessCommand);
    }

    @Override
    public void onSendToWorkflowFailed(String message, ErrorObj errorObj) {
        OnSendToWorkflowFailedCommand onSendToWorkflowFailedCommand = new OnSendToWorkflowFailedCommand(message, errorObj);
        // A failure is queued like any other command, so it is not lost when it arrives while no
        // screen is shown.
        viewCommands.beforeApply(onSendToWorkflowFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (SendToWorkflowView v : views) {
            v.onSendToWorkflowFailed(message, errorObj);
        }

        viewCommands.afterApply(onSendToWorkflowFailedCommand);
    }

    /**
     * Moxy calls apply on a newly attached view while the command is still queued, repeating the
     * original showLoading call.
     */
    public class ShowLoadingCommand extends ViewCommand<SendToWorkflowView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendToWorkflowView v) {
            v.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<SendToWorkflowView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SendToWorkflowView v) {
            v.hideLoading();
        }
    }

    /**
     * Holds the BaseTransactionOutput in a final field so the replayed success matches the
     * original call.
     */
    public class OnSendToWorkflowSuccessCommand extends ViewCommand<SendToWorkflowView> {
        public final BaseTransactionOutput baseTransactionOutput;

        public OnSendToWorkflowSuccessCommand(BaseTransactionOutput baseTransactionOutput) {
            super("onSendToWorkflowSuccess", OneExecutionStateStrategy.class);
            this.baseTransactionOutput = baseTransactionOutput;
        }

        @Override
        public void apply(SendToWorkflowView v) {
            v.onSendToWorkflowSuccess(this.baseTransactionOutput);
        }
    }

    /**
     * The fields are named errorMessage while the interface parameter is message; apply passes
     * them back in the same order.
     */
    public class OnSendToWorkflowFailedCommand extends ViewCommand<SendToWorkflowView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnSendToWorkflowFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSendToWorkflowFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SendToWorkflowView v) {
            v.onSendToWorkflowFailed(this.errorMessage, this.errorObj);
        }
    }
}
