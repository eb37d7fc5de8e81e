/*
 * Moxy view state for SavingsAccountsListView, built the same way as the other view states. Each
 * interface call becomes a command that is queued, forwarded to all attached views, and then
 * released. Every command here uses OneExecutionStateStrategy. If the savings-account list result
 * or a loading change arrives while no view is attached, it is kept and replayed a single time on
 * the next attach. If a view is present, the command is removed as soon as it has run.
 */
package com.obledor.android.core.features.views.savingsAccounts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SavingsAccountsListView$$State extends MvpViewState<SavingsAccountsListView> implements SavingsAccountsListView {
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queueing must come first. Otherwise a result that arrives while the screen is detached
        // would be lost instead of being held for replay.
        viewCommands.beforeApply(command);
        // The early return leaves the command queued for the next attach. Only delivered commands
        // reach afterApply below.
        if (hasNotView()) return;
        for (SavingsAccountsListView view : views) {
            view.hideLoading();
        }
        // Releases the command once every current view has been updated, so it is not repeated on
        // re-attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetSavingsAccountsFailed(String errorMessage, ErrorObj errorObj) {
        // The message and error object are frozen into the command, so a replayed failure shows
        // the same values.
        OnGetSavingsAccountsFailedCommand command = new OnGetSavingsAccountsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SavingsAccountsListView view : views) {
            view.onGetSavingsAccountsFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetSavingsAccountsSuccess(ResponseGenericAccounts response) {
        // The accounts response is kept inside the command until some view has received it.
        OnGetSavingsAccountsSuccessCommand command = new OnGetSavingsAccountsSuccessCommand(response);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SavingsAccountsListView view : views) {
            view.onGetSavingsAccountsSuccess(response);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SavingsAccountsListView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The command name and strategy class passed to super are what the queue uses to identify and
     * keep this call.
     */
    public class HideLoadingCommand extends ViewCommand<SavingsAccountsListView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingsAccountsListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * apply replays the failure with the stored arguments, matching the direct call in
     * onGetSavingsAccountsFailed.
     */
    public class OnGetSavingsAccountsFailedCommand extends ViewCommand<SavingsAccountsListView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetSavingsAccountsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetSavingsAccountsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SavingsAccountsListView mvpView) {
            mvpView.onGetSavingsAccountsFailed(errorMessage, errorObj);
        }
    }

    /**
     * The response field is final, so the replayed success carries the object captured when the
     * presenter made the call.
     */
    public class OnGetSavingsAccountsSuccessCommand extends ViewCommand<SavingsAccountsListView> {
        public final ResponseGenericAccounts response;

        public OnGetSavingsAccountsSuccessCommand(ResponseGenericAccounts response) {
            super("onGetSavingsAccountsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(SavingsAccountsListView mvpView) {
            mvpView.onGetSavingsAccountsSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SavingsAccountsListView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingsAccountsListView mvpView) {
            mvpView.showLoading();
        }
    }
}
