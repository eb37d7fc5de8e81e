/*
 * Moxy view state for SavingsAccountTransactionsView. The presenter calls the interface methods on
 * this object. Each call is wrapped in a named command, handed to the command queue, forwarded to
 * every attached view, and then settled by the queue. All four commands use
 * OneExecutionStateStrategy. A call made while no view is attached therefore stays queued and is
 * replayed once to the next view that attaches. A call that reaches a live view is removed from
 * the queue by afterApply.
 */
package com.obledor.android.core.features.views.savingsAccounts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SavingsAccountTransactionsView$$State extends MvpViewState<SavingsAccountTransactionsView> implements SavingsAccountTransactionsView {
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command is queued before the view check, so it survives when nothing is attached.
        // The early return below skips afterApply, which leaves the command waiting to be
        // replayed.
        viewCommands.beforeApply(command);
        // With no attached view the loop would do nothing. Returning here keeps the queued command
        // alive instead of letting afterApply discard it.
        if (hasNotView()) return;
        for (SavingsAccountTransactionsView view : views) {
            view.hideLoading();
        }
        // This runs only after every attached view has run the method. The one-shot strategy then
        // drops the command, so a later attach does not run it again.
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetSavingsAccountTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        // Both arguments are captured in the command, so a delayed replay passes the view the same
        // message and error object, null or not.
        OnGetSavingsAccountTransactionsFailedCommand command = new OnGetSavingsAccountTransactionsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SavingsAccountTransactionsView view : views) {
            view.onGetSavingsAccountTransactionsFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetSavingsAccountTransactionsSuccess(ResponseGenericTransactions response) {
        // The response is stored with the command so a view attaching later receives exactly this
        // object.
        OnGetSavingsAccountTransactionsSuccessCommand command = new OnGetSavingsAccountTransactionsSuccessCommand(response);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SavingsAccountTransactionsView view : views) {
            view.onGetSavingsAccountTransactionsSuccess(response);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SavingsAccountTransactionsView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replay form of hideLoading. The string names the command for the queue, and the strategy
     * class decides how long the queue keeps it.
     */
    public class HideLoadingCommand extends ViewCommand<SavingsAccountTransactionsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingsAccountTransactionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The fields are final and set once in the constructor, so a replay repeats the original
     * arguments unchanged.
     */
    public class OnGetSavingsAccountTransactionsFailedCommand extends ViewCommand<SavingsAccountTransactionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetSavingsAccountTransactionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetSavingsAccountTransactionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SavingsAccountTransactionsView mvpView) {
            mvpView.onGetSavingsAccountTransactionsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the response until a view is available. Its apply makes the same call the outer method
     * forwards directly.
     */
    public class OnGetSavingsAccountTransactionsSuccessCommand extends ViewCommand<SavingsAccountTransactionsView> {
        public final ResponseGenericTransactions response;

        public OnGetSavingsAccountTransactionsSuccessCommand(ResponseGenericTransactions response) {
            super("onGetSavingsAccountTransactionsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(SavingsAccountTransactionsView mvpView) {
            mvpView.onGetSavingsAccountTransactionsSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SavingsAccountTransactionsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingsAccountTransactionsView mvpView) {
            mvpView.showLoading();
        }
    }
}
