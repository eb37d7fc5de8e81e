/*
 * Sits between a presenter and its OpenBankingAccountDetailsView screens as a Moxy view state.
 * Every interface call is wrapped in a command object and handed to the shared viewCommands queue.
 * It is then forwarded to each attached view in views, and the queue is told it was applied. All
 * six commands use OneExecutionStateStrategy, so a call made while no view is attached waits in
 * the queue and is replayed once when a view attaches. A call that reached a view is dropped
 * afterwards. The command classes keep the call's arguments so a replay passes the same values.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionDetailsOutput;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionsOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views collection and viewCommands queue from MvpViewState are shared by every method here.
 * The presenter calls this object in place of a real view, and the methods differ only in the
 * command they build and the view method they forward to.
 */
public class OpenBankingAccountDetailsView$$State extends MvpViewState<com.obledor.android.core.features.views.openBanking.OpenBankingAccountDetailsView> implements com.obledor.android.core.features.views.openBanking.OpenBankingAccountDetailsView {

    /**
     * hideLoading and showLoading are not declared in OpenBankingAccountDetailsView, so they come
     * through BaseView, yet they are queued and replayed like the result callbacks.
     */
    @Override
    public void hideLoading() {
        OpenBankingAccountDetailsView$$State.HideLoadingCommand hideLoadingCommand
                = new OpenBankingAccountDetailsView$$State.HideLoadingCommand();
        // beforeApply has to run before the attached-view check, because it is the step that puts
        // the command in the queue; moving it below the check would drop calls made while no view
        // is attached.
        viewCommands.beforeApply(hideLoadingCommand);

        // For example, if hideLoading is called while the screen is detached, the method returns
        // here with the command still queued, and the command is delivered when a view next
        // attaches.
        if (hasNotView()) return;

        for (OpenBankingAccountDetailsView view : views) {
            view.hideLoading();
        }

        // afterApply lets OneExecutionStateStrategy remove the command, so a view that attaches
        // later does not get this call again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetConsentAccountTransactionDetailsFailed(String errorMessage, ErrorObj errorObj) {
        OpenBankingAccountDetailsView$$State.OnGetConsentAccountTransactionDetailsFailedCommand onGetConsentAccountTransactionDetailsFailedCommand
                = new OpenBankingAccountDetailsView$$State.OnGetConsentAccountTransactionDetailsFailedCommand(errorMessage, errorObj);
        // The error pair is stored in the command unchanged, with no null check, so a replay gives
        // a later view the same message and ErrorObj.
        viewCommands.beforeApply(onGetConsentAccountTransactionDetailsFailedCommand);

        if (hasNotView()) return;

        for (OpenBankingAccountDetailsView view : views) {
            view.onGetConsentAccountTransactionDetailsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetConsentAccountTransactionDetailsFailedCommand);
    }

    @Override
    public void onGetConsentAccountTransactionDetailsSuccess(GetConsentAccountTransactionDetailsOutput getConsentAccountTransactionDetailsOutput) {
        OpenBankingAccountDetailsView$$State.OnGetConsentAccountTransactionDetailsSuccessCommand onGetConsentAccountTransactionDetailsSuccessCommand
                = new OpenBankingAccountDetailsView$$State.OnGetConsentAccountTransactionDetailsSuccessCommand(getConsentAccountTransactionDetailsOutput);
        // The command holds a reference to this output until it is delivered, so a replayed view
        // receives the same instance.
        viewCommands.beforeApply(onGetConsentAccountTransactionDetailsSuccessCommand);

        if (hasNotView()) return;

        for (OpenBankingAccountDetailsView view : views) {
            view.onGetConsentAccountTransactionDetailsSuccess(getConsentAccountTransactionDetailsOutput);
        }

        viewCommands.afterApply(onGetConsentAccountTransactionDetailsSuccessCommand);
    }

    @Override
    public void onGetConsentAccountTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        OpenBankingAccountDetailsView$$State.OnGetConsentAccountTransactionsFailedCommand onGetConsentAccountTransactionsFailedCommand
                = new OpenBankingAccountDetailsView$$State.OnGetConsentAccountTransactionsFailedCommand(errorMessage, errorObj);
        // Same queue pattern as the details failure, but forwarded to
        // onGetConsentAccountTransactionsFailed for the transaction list request.
        viewCommands.beforeApply(onGetConsentAccountTransactionsFailedCommand);

        if (hasNotView()) return;

        for (OpenBankingAccountDetailsView view : views) {
            view.onGetConsentAccountTransactionsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetConsentAccountTransactionsFailedCommand);
    }

    @Override
    public void onGetConsentAccountTransactionsSuccess(GetConsentAccountTransactionsOutput getConsentAccountTransactionsOutput) {
        OpenBankingAccountDetailsView$$State.OnGetConsentAccountTransactionsSuccessCommand onGetConsentAccountTransactionsSuccessCommand
                = new OpenBankingAccountDetailsView$$State.OnGetConsentAccountTransactionsSuccessCommand(getConsentAccountTransactionsOutput);
        viewCommands.beforeApply(onGetConsentAccountTransactionsSuccessCommand);

        if (hasNotView()) return;

        for (OpenBankingAccountDetailsView view : views) {
            view.onGetConsentAccountTransactionsSuccess(getConsentAccountTransactionsOutput);
        }

        viewCommands.afterApply(onGetConsentAccountTransactionsSuccessCommand);
    }

    @Override
    public void showLoading() {
        OpenBankingAccountDetailsView$$State.ShowLoadingCommand showLoadingCommand
                = new OpenBankingAccountDetailsView$$State.ShowLoadingCommand();
        // A showLoading and a later hideLoading, both called while detached, stay queued side by
        // side, and a newly attached view receives them in the order they were called.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (OpenBankingAccountDetailsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Carries no arguments; the name passed to super is the tag the command is kept under, and the
     * strategy class decides when it is added and removed.
     */
    public class HideLoadingCommand extends ViewCommand<OpenBankingAccountDetailsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenBankingAccountDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetConsentAccountTransactionDetailsFailedCommand extends ViewCommand<OpenBankingAccountDetailsView> {
        /**
         * Final fields keep the arguments of the original call so a replay passes them to the view
         * unchanged.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetConsentAccountTransactionDetailsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetConsentAccountTransactionDetailsFailed", OneExecutionStateStrategy.class);

            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OpenBankingAccountDetailsView mvpView) {
            mvpView.onGetConsentAccountTransactionDetailsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetConsentAccountTransactionDetailsSuccessCommand extends ViewCommand<OpenBankingAccountDetailsView> {
        /**
         * apply hands response to the view as is.
         */
        public final GetConsentAccountTransactionDetailsOutput response;

        public OnGetConsentAccountTransactionDetailsSuccessCommand(GetConsentAccountTransactionDetailsOutput getConsentAccountTransactionDetailsOutput) {
            super("onGetConsentAccountTransactionDetailsSuccess", OneExecutionStateStrategy.class);

            this.response = getConsentAccountTransactionDetailsOutput;
        }

        @Override
        public void apply(OpenBankingAccountDetailsView mvpView) {
            mvpView.onGetConsentAccountTransactionDetailsSuccess(response);
        }
    }

    public class OnGetConsentAccountTransactionsFailedCommand extends ViewCommand<OpenBankingAccountDetailsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetConsentAccountTransactionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetConsentAccountTransactionsFailed", OneExecutionStateStrategy.class);

            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OpenBankingAccountDetailsView mvpView) {
            mvpView.onGetConsentAccountTransactionsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetConsentAccountTransactionsSuccessCommand extends ViewCommand<OpenBankingAccountDetailsView> {
        public final GetConsentAccountTransactionsOutput response;

        public OnGetConsentAccountTransactionsSuccessCommand(GetConsentAccountTransactionsOutput getConsentAccountTransactionsOutput) {
            super("onGetConsentAccountTransactionsSuccess", OneExecutionStateStrategy.class);

            this.response = getConsentAccountTransactionsOutput;
        }

        @Override
        public void apply(OpenBankingAccountDetailsView mvpView) {
            mvpView.onGetConsentAccountTransactionsSuccess(response);
        }
    }

    /**
     * Uses the same strategy as HideLoadingCommand, so queuing one never removes the other.
     */
    public class ShowLoadingCommand extends ViewCommand<OpenBankingAccountDetailsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenBankingAccountDetailsView mvpView) {
            mvpView.showLoading();
        }
    }
}
