/*
 * Stores card-transaction callbacks and forwards them to every attached CardTransactionsView. Each
 * method builds a command with its arguments and passes it to viewCommands.beforeApply. Only if a
 * view is attached does it call the method on each view, then pass the command to afterApply.
 * Commands use OneExecutionStateStrategy, so a result reported while detached is delivered once to
 * the next view that attaches.
 */
package com.obledor.android.core.features.views.cardTransactions;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CardTransactionsView$$State extends MvpViewState<CardTransactionsView> implements CardTransactionsView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Placed before the attach check so that a hide reported while detached is queued rather
        // than lost.
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) return;
        for (CardTransactionsView cardTransactionsView : views) {
            cardTransactionsView.hideLoading();
        }
        // Only reached when views were called; afterApply then lets the strategy remove the
        // delivered command.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetCardTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetCardTransactionsFailedCommand onGetCardTransactionsFailedCommand = new OnGetCardTransactionsFailedCommand(errorMessage, errorObj);
        // If several failures arrive while detached, each is queued, and all are replayed in order
        // on the next attach.
        viewCommands.beforeApply(onGetCardTransactionsFailedCommand);
        if (hasNotView()) return;
        for (CardTransactionsView cardTransactionsView : views) {
            cardTransactionsView.onGetCardTransactionsFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(onGetCardTransactionsFailedCommand);
    }

    @Override
    public void onGetCardTransactionsSuccess(ResponseCardTransactions response) {
        OnGetCardTransactionsSuccessCommand onGetCardTransactionsSuccessCommand = new OnGetCardTransactionsSuccessCommand(response);
        // The command retains the response until a view receives it, after which it is released
        // from the queue.
        viewCommands.beforeApply(onGetCardTransactionsSuccessCommand);
        if (hasNotView()) return;
        for (CardTransactionsView cardTransactionsView : views) {
            cardTransactionsView.onGetCardTransactionsSuccess(response);
        }
        viewCommands.afterApply(onGetCardTransactionsSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) return;
        for (CardTransactionsView cardTransactionsView : views) {
            cardTransactionsView.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays a card-transactions success by calling the matching method with the stored response.
     */
    public class OnGetCardTransactionsSuccessCommand extends ViewCommand<CardTransactionsView> {
        public final ResponseCardTransactions response;

        public OnGetCardTransactionsSuccessCommand(ResponseCardTransactions response) {
            super("onGetCardTransactionsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CardTransactionsView mvpView) {
            mvpView.onGetCardTransactionsSuccess(response);
        }
    }

    /**
     * Keeps a failed request's message and ErrorObj together so a replayed failure matches the
     * original call; null values pass through unchanged.
     */
    public class OnGetCardTransactionsFailedCommand extends ViewCommand<CardTransactionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCardTransactionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCardTransactionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CardTransactionsView mvpView) {
            mvpView.onGetCardTransactionsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Loading commands take no arguments, but each call is still queued separately while detached.
     */
    public class ShowLoadingCommand extends ViewCommand<CardTransactionsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardTransactionsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * A pending hide is replayed in its queued position, after any earlier pending show.
     */
    public class HideLoadingCommand extends ViewCommand<CardTransactionsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardTransactionsView mvpView) {
            mvpView.hideLoading();
        }
    }
}
