/*
 * Records card-account-detail callbacks as commands and forwards them to each attached
 * CardAccountsDetailsView. Every interface method builds a ViewCommand holding its arguments and
 * passes it to viewCommands.beforeApply. When at least one view is attached, it calls the same
 * method on each view in views and then passes the command to afterApply. All four commands use
 * OneExecutionStateStrategy, so a call made while no view is attached waits in the queue and
 * reaches the next attached view once.
 */
package com.obledor.android.core.features.views.cardAccount;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CardAccountsDetailsView$$State extends MvpViewState<CardAccountsDetailsView> implements CardAccountsDetailsView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached. The early return below then skips afterApply and leaves the command pending
        // for replay.
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) return;
        for (CardAccountsDetailsView cardAccountsDetailsView : views) {
            cardAccountsDetailsView.hideLoading();
        }
        // afterApply lets the one-shot strategy remove the command after delivery, so a view
        // attached later does not get this hide again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetCreditCardsDetailsFailed(String errorMessage, ErrorObj errorObj) {
        // Both arguments are kept in the command so a view that attaches later receives the same
        // failure details.
        OnGetCreditCardsDetailsFailedCommand onGetCreditCardsDetailsFailedCommand = new OnGetCreditCardsDetailsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetCreditCardsDetailsFailedCommand);
        if (hasNotView()) return;
        for (CardAccountsDetailsView cardAccountsDetailsView : views) {
            cardAccountsDetailsView.onGetCreditCardsDetailsFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(onGetCreditCardsDetailsFailedCommand);
    }

    @Override
    public void onGetCreditCardsDetailsSuccess(ResponseCardAccountDetail response) {
        OnGetCreditCardsDetailsSuccessCommand onGetCreditCardsDetailsSuccessCommand = new OnGetCreditCardsDetailsSuccessCommand(response);
        viewCommands.beforeApply(onGetCreditCardsDetailsSuccessCommand);
        if (hasNotView()) return;
        for (CardAccountsDetailsView cardAccountsDetailsView : views) {
            cardAccountsDetailsView.onGetCreditCardsDetailsSuccess(response);
        }
        viewCommands.afterApply(onGetCreditCardsDetailsSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) return;
        for (CardAccountsDetailsView cardAccountsDetailsView : views) {
            cardAccountsDetailsView.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    public class OnGetCreditCardsDetailsSuccessCommand extends ViewCommand<CardAccountsDetailsView> {
        public final ResponseCardAccountDetail response;

        public OnGetCreditCardsDetailsSuccessCommand(ResponseCardAccountDetail response) {
            // The tag is the interface method name, and OneExecutionStateStrategy drops the
            // command from the queue once a view has received it.
            super("onGetCreditCardsDetailsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CardAccountsDetailsView mvpView) {
            mvpView.onGetCreditCardsDetailsSuccess(response);
        }
    }

    public class OnGetCreditCardsDetailsFailedCommand extends ViewCommand<CardAccountsDetailsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCreditCardsDetailsFailedCommand(String errorMessage, ErrorObj errorObj) {
            // Null errorMessage or errorObj values are stored and passed through unchanged;
            // nothing here checks them.
            super("onGetCreditCardsDetailsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CardAccountsDetailsView mvpView) {
            mvpView.onGetCreditCardsDetailsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Replays showLoading. Like the other commands, it is delivered once and then dropped, so a
     * reattached view does not show loading again unless the command was still pending.
     */
    public class ShowLoadingCommand extends ViewCommand<CardAccountsDetailsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardAccountsDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CardAccountsDetailsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardAccountsDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }
}
