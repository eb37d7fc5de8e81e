/*
 * Relays presenter calls to every attached OtherBankTransferView, a view that both loads transfer
 * categories and submits a transfer to another bank. Each of the six methods wraps its arguments
 * in a command, registers it with viewCommands, delivers it to any attached views and then
 * releases it. With OneExecutionStateStrategy on all commands, a call made while no view is
 * attached waits and is replayed once on the next attach. Category results and transfer results
 * travel as separate commands, so a pending result of one does not displace the other.
 */
package com.obledor.android.core.features.views.transfer.otherBank;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OtherBankTransferView$$State extends MvpViewState<OtherBankTransferView> implements OtherBankTransferView {

    @Override
    public void hideLoading() {
        // Creating and registering the command comes first, so the early return below still leaves
        // it in the queue; afterApply at the end runs only when views were present.
        com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView$$State.HideLoadingCommand hideLoadingCommand = new com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        // views may hold several attached views, and each receives the call in the iteration order
        // of that collection.
        for (OtherBankTransferView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetTransferCategoriesFailed(String message, ErrorObj error) {
        // The failure command keeps message and error as passed, so nulls or an empty message are
        // replayed unchanged.
        com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView$$State.OnGetTransferCategoriesFailedCommand onGetTransferCategoriesFailedCommand = new com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView$$State.OnGetTransferCategoriesFailedCommand(message, error);
        viewCommands.beforeApply(onGetTransferCategoriesFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (OtherBankTransferView view : views) {
            view.onGetTransferCategoriesFailed(message, error);
        }

        viewCommands.afterApply(onGetTransferCategoriesFailedCommand);
    }

    @Override
    public void onGetTransferCategoriesSuccess(ResponseGenericParameter response) {
        // Success and failure for categories use different commands and neither removes the other.
        // A failure and then a success, both queued while detached, are both replayed, failure
        // first.
        com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView$$State.OnGetTransferCategoriesSuccessCommand onGetTransferCategoriesSuccessCommand = new com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView$$State.OnGetTransferCategoriesSuccessCommand(response);
        viewCommands.beforeApply(onGetTransferCategoriesSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (OtherBankTransferView view : views) {
            view.onGetTransferCategoriesSuccess(response);
        }

        viewCommands.afterApply(onGetTransferCategoriesSuccessCommand);
    }

    @Override
    public void onOtherBankTransferFailed(String message, ErrorObj error) {
        // A transfer failure raised while no view is attached is kept and shown once on the next
        // attach, then dropped from the queue.
        com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView$$State.OnOtherBankTransferFailedCommand onOtherBankTransferFailedCommand = new com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView$$State.OnOtherBankTransferFailedCommand(message, error);
        viewCommands.beforeApply(onOtherBankTransferFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (OtherBankTransferView view : views) {
            view.onOtherBankTransferFailed(message, error);
        }

        viewCommands.afterApply(onOtherBankTransferFailedCommand);
    }

    @Override
    public void onOtherBankTransferSuccess(BaseTransactionOutput transactionOutput) {
        // The command holds the transaction output until delivery; if the transfer result arrives
        // while detached, the next attaching view still receives onOtherBankTransferSuccess
        // exactly once.
        com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView$$State.OnOtherBankTransferSuccessCommand onOtherBankTransferSuccessCommand = new com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView$$State.OnOtherBankTransferSuccessCommand(transactionOutput);
        viewCommands.beforeApply(onOtherBankTransferSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (OtherBankTransferView view : views) {
            view.onOtherBankTransferSuccess(transactionOutput);
        }

        // Placed after the loop, so if a view throws during delivery this line is skipped and the
        // command stays queued for replay.
        viewCommands.afterApply(onOtherBankTransferSuccessCommand);
    }

    @Override
    public void showLoading() {
        // Follows the same order as hideLoading; calling showLoading twice while detached queues
        // two commands, and both are replayed.
        com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView$$State.ShowLoadingCommand showLoadingCommand = new com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (OtherBankTransferView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<OtherBankTransferView> {

        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBankTransferView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetTransferCategoriesFailedCommand extends ViewCommand<OtherBankTransferView> {

        /**
         * Public and final: assigned once in the constructor and read by apply during replay.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetTransferCategoriesFailedCommand(String message, ErrorObj error) {
            super("onGetTransferCategoriesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(OtherBankTransferView mvpView) {
            mvpView.onGetTransferCategoriesFailed(errorMessage, errorObj);
        }
    }

    public class OnGetTransferCategoriesSuccessCommand extends ViewCommand<OtherBankTransferView> {

        public final ResponseGenericParameter response;

        public OnGetTransferCategoriesSuccessCommand(ResponseGenericParameter response) {
            super("onGetTransferCategoriesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(OtherBankTransferView mvpView) {
            mvpView.onGetTransferCategoriesSuccess(response);
        }
    }

    public class OnOtherBankTransferFailedCommand extends ViewCommand<OtherBankTransferView> {

        /**
         * Same layout as the categories failure command, but apply routes to
         * onOtherBankTransferFailed, which keeps transfer errors apart from category errors.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnOtherBankTransferFailedCommand(String message, ErrorObj error) {
            super("onOtherBankTransferFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(OtherBankTransferView mvpView) {
            mvpView.onOtherBankTransferFailed(errorMessage, errorObj);
        }
    }

    public class OnOtherBankTransferSuccessCommand extends ViewCommand<OtherBankTransferView> {

        /**
         * Reference to the transfer result, kept until the command is applied.
         */
        public final BaseTransactionOutput transactionOutput;

        public OnOtherBankTransferSuccessCommand(BaseTransactionOutput transactionOutput) {
            super("onOtherBankTransferSuccess", OneExecutionStateStrategy.class);
            this.transactionOutput = transactionOutput;
        }

        @Override
        public void apply(OtherBankTransferView mvpView) {
            mvpView.onOtherBankTransferSuccess(transactionOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OtherBankTransferView> {

        public ShowLoadingCommand() {
            // OneExecutionStateStrategy here means a queued loading indicator is shown once to an
            // attaching view and not again after that.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OtherBankTransferView mvpView) {
            mvpView.showLoading();
        }
    }
}
