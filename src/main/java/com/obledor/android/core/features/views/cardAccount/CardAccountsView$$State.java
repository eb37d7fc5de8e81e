/*
 * Queues the card-account screen's callbacks and fans them out to every attached CardAccountsView,
 * covering both the card detail request and the card-account transactions request. Each of the six
 * methods wraps its arguments in a matching ViewCommand and calls viewCommands.beforeApply,
 * returning early if no view is attached. Otherwise it invokes the method on each view and then
 * calls afterApply. Every command uses OneExecutionStateStrategy, so results that arrive while the
 * screen is detached are held and handed to the next attached view a single time.
 */
package com.obledor.android.core.features.views.cardAccount;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CardAccountsView$$State extends MvpViewState<CardAccountsView> implements CardAccountsView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queueing comes before the view check, so a hide issued while detached is replayed on the
        // next attach rather than lost.
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) return;
        for (CardAccountsView cardAccountsView : views) {
            cardAccountsView.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetCardAccountTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetCardAccountTransactionsFailedCommand onGetCardAccountTransactionsFailedCommand = new OnGetCardAccountTransactionsFailedCommand(errorMessage, errorObj);
        // The failure is queued with its message and ErrorObj before the attach check. If no view
        // is attached, the method stops here and the command stays pending.
        viewCommands.beforeApply(onGetCardAccountTransactionsFailedCommand);
        if (hasNotView()) return;
        for (CardAccountsView cardAccountsView : views) {
            cardAccountsView.onGetCardAccountTransactionsFailed(errorMessage, errorObj);
        }
        // Removes the delivered failure from the queue under OneExecutionStateStrategy so it is
        // not shown twice.
        viewCommands.afterApply(onGetCardAccountTransactionsFailedCommand);
    }

    @Override
    public void onGetCardAccountTransactionsSuccess(ResponseGenericTransactions response) {
        OnGetCardAccountTransactionsSuccessCommand onGetCardAccountTransactionsSuccessCommand = new OnGetCardAccountTransactionsSuccessCommand(response);
        // The transactions response is captured in the command first, so a response that arrives
        // while the screen is detached is not dropped.
        viewCommands.beforeApply(onGetCardAccountTransactionsSuccessCommand);
        if (hasNotView()) return;
        for (CardAccountsView cardAccountsView : views) {
            // Every attached view receives the same response instance.
            cardAccountsView.onGetCardAccountTransactionsSuccess(response);
        }
        viewCommands.afterApply(onGetCardAccountTransactionsSuccessCommand);
    }

    @Override
    public void onGetCreditCardsDetailsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetCreditCardsDetailsFailedCommand onGetCreditCardsDetailsFailedCommand = new OnGetCreditCardsDetailsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetCreditCardsDetailsFailedCommand);
        if (hasNotView()) return;
        for (CardAccountsView cardAccountsView : views) {
            cardAccountsView.onGetCreditCardsDetailsFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(onGetCreditCardsDetailsFailedCommand);
    }

    @Override
    public void onGetCreditCardsDetailsSuccess(ResponseCardAccountDetail response) {
        OnGetCreditCardsDetailsSuccessCommand onGetCreditCardsDetailsSuccessCommand = new OnGetCreditCardsDetailsSuccessCommand(response);
        viewCommands.beforeApply(onGetCreditCardsDetailsSuccessCommand);
        if (hasNotView()) return;
        for (CardAccountsView cardAccountsView : views) {
            cardAccountsView.onGetCreditCardsDetailsSuccess(response);
        }
        viewCommands.afterApply(onGetCreditCardsDetailsSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) return;
        for (CardAccountsView cardAccountsView : views) {
            cardAccountsView.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Holds the card-detail response so it can be applied to a view that attaches after the
     * request finished.
     */
    public class OnGetCreditCardsDetailsSuccessCommand extends ViewCommand<CardAccountsView> {
        public final ResponseCardAccountDetail response;

        public OnGetCreditCardsDetailsSuccessCommand(ResponseCardAccountDetail response) {
            super("onGetCreditCardsDetailsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CardAccountsView mvpView) {
            mvpView.onGetCreditCardsDetailsSuccess(response);
        }
    }

    /**
     * Keeps the failure arguments of the card-detail request for delivery after a view reattaches.
     */
    public class OnGetCreditCardsDetailsFailedCommand extends ViewCommand<CardAccountsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCreditCardsDetailsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCreditCardsDetailsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CardAccountsView mvpView) {
            mvpView.onGetCreditCardsDetailsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Replays a transactions success. Its tag is the interface method name, and because it is
     * one-shot it is removed once applied.
     */
    public class OnGetCardAccountTransactionsSuccessCommand extends ViewCommand<CardAccountsView> {
        public final ResponseGenericTransactions response;

        public OnGetCardAccountTransactionsSuccessCommand(ResponseGenericTransactions response) {
            super("onGetCardAccountTransactionsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CardAccountsView mvpView) {
            mvpView.onGetCardAccountTransactionsSuccess(response);
        }
    }

    /**
     * Pairs the message and ErrorObj of a failed transactions request so both reach the view
     * together on replay.
     */
    public class OnGetCardAccountTransactionsFailedCommand extends ViewCommand<CardAccountsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCardAccountTransactionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCardAccountTransactionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CardAccountsView mvpView) {
            mvpView.onGetCardAccountTransactionsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Loading commands carry no arguments, yet each showLoading or hideLoading call still adds its
     * own command while no view is attached.
     */
    public class ShowLoadingCommand extends ViewCommand<CardAccountsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardAccountsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Replaying a pending hide after a pending show restores the final loading state, since the
     * queue keeps call order.
     */
    public class HideLoadingCommand extends ViewCommand<CardAccountsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardAccountsView mvpView) {
            mvpView.hideLoading();
        }
    }
}
