/*
 * Keeps presenter calls for a screen that shows a generic-transactions response or a failure, so
 * that calls made while the screen is detached are delivered when it attaches. Each of the four
 * methods, two of them loading calls inherited through BaseView, turns its call into a command and
 * records it in viewCommands. It then invokes the same method on every attached view and signals
 * the queue that the command ran. Because every command uses the one-execution strategy, a command
 * is kept only until it is delivered once, either directly or by replay on attach.
 */
package com.obledor.android.core.features.views.gardaTra;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoansAccountTransactionsView$$State extends MvpViewState<LoansAccountTransactionsView> implements LoansAccountTransactionsView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // The command is registered before the attached-view check, so a call made while detached
        // is stored rather than lost.
        viewCommands.beforeApply(hideLoadingCommand);

        // Returning here without afterApply keeps the command queued, and the next attached view
        // then receives it through apply.
        if (hasNotView()) {
            return;
        }

        // Each view in views, the set of attached views kept by MvpViewState, is called in turn.
        for (LoansAccountTransactionsView view : views) {
            view.hideLoading();
        }

        // The command has now been delivered, so it is removed from the queue and will not be
        // replayed on a later attach.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onLoansAccountTransactionsFailed(String message, ErrorObj errorObj) {
        // The message and error object are copied into the command fields, so a replay uses the
        // values from this call.
        OnLoansAccountTransactionsFailedCommand onLoansAccountTransactionsFailedCommand = new OnLoansAccountTransactionsFailedCommand(message, errorObj);
        viewCommands.beforeApply(onLoansAccountTransactionsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (LoansAccountTransactionsView view : views) {
            view.onLoansAccountTransactionsFailed(message, errorObj);
        }

        viewCommands.afterApply(onLoansAccountTransactionsFailedCommand);
    }

    @Override
    public void onLoansAccountTransactionsSuccess(ResponseGenericTransactions response) {
        // The transactions response is wrapped so it can be handed to a view that attaches after
        // this call.
        OnLoansAccountTransactionsSuccessCommand onLoansAccountTransactionsSuccessCommand = new OnLoansAccountTransactionsSuccessCommand(response);
        viewCommands.beforeApply(onLoansAccountTransactionsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (LoansAccountTransactionsView view : views) {
            view.onLoansAccountTransactionsSuccess(response);
        }

        viewCommands.afterApply(onLoansAccountTransactionsSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (LoansAccountTransactionsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * The queue replays a command through apply, and the strategy class given to super decides
     * whether it is kept after replay.
     */
    public class HideLoadingCommand extends ViewCommand<LoansAccountTransactionsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoansAccountTransactionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnLoansAccountTransactionsFailedCommand extends ViewCommand<LoansAccountTransactionsView> {
        /**
         * Holds the message argument, which apply passes back as the first parameter.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnLoansAccountTransactionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onLoansAccountTransactionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoansAccountTransactionsView mvpView) {
            mvpView.onLoansAccountTransactionsFailed(errorMessage, errorObj);
        }
    }

    public class OnLoansAccountTransactionsSuccessCommand extends ViewCommand<LoansAccountTransactionsView> {
        /**
         * The response is held by reference until the command is delivered.
         */
        public final ResponseGenericTransactions response;

        public OnLoansAccountTransactionsSuccessCommand(ResponseGenericTransactions response) {
            super("onLoansAccountTransactionsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(LoansAccountTransactionsView mvpView) {
            mvpView.onLoansAccountTransactionsSuccess(response);
        }
    }

    /**
     * A show request made while detached is replayed on attach and then dropped under the
     * one-execution strategy.
     */
    public class ShowLoadingCommand extends ViewCommand<LoansAccountTransactionsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoansAccountTransactionsView mvpView) {
            mvpView.showLoading();
        }
    }
}
