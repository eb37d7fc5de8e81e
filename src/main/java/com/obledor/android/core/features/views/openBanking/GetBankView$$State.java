/*
 * Relays GetBankView calls from a presenter to any attached screens. The calls cover loading
 * state, a single bank lookup and a bank-list lookup. Each method builds a command holding its
 * arguments, queues it, and either returns early when no view is attached or calls every attached
 * view and then removes the command. With OneExecutionStateStrategy, a result that arrives while
 * detached is replayed once on the next attach. Single-bank and bank-list results use separate
 * commands, so both kinds can be queued at once.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.openBanking.GetBankOutput;
import com.obledor.android.core.model.output.openBanking.GetBanksOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements GetBankView so a presenter can treat it as the screen itself, while MvpViewState
 * supplies the views set and command queue.
 */
public class GetBankView$$State extends MvpViewState<com.obledor.android.core.features.views.openBanking.GetBankView> implements com.obledor.android.core.features.views.openBanking.GetBankView {
    /**
     * Carries no data and is replayed by calling hideLoading on the view.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.GetBankView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(com.obledor.android.core.features.views.openBanking.GetBankView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the error pair for the single-bank lookup. Its tag differs from the list failure so
     * the two stay separate in the queue.
     */
    public class OnGetBankFailedCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.GetBankView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnGetBankFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetBankFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(com.obledor.android.core.features.views.openBanking.GetBankView mvpView) {
            mvpView.onGetBankFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Keeps the single-bank output for one delivery to a view that attaches later.
     */
    public class OnGetBankSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.GetBankView> {
        public final GetBankOutput getBankOutput;
        public OnGetBankSuccessCommand(GetBankOutput getBankOutput) {
            super("onGetBankSuccess", OneExecutionStateStrategy.class);
            this.getBankOutput = getBankOutput;
        }

        public void apply(com.obledor.android.core.features.views.openBanking.GetBankView mvpView) {
            mvpView.onGetBankSuccess(this.getBankOutput);
        }
    }

    /**
     * Holds the error pair for the bank-list lookup, replayed through onGetBanksFailed.
     */
    public class OnGetBanksFailedCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.GetBankView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnGetBanksFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetBanksFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(com.obledor.android.core.features.views.openBanking.GetBankView mvpView) {
            mvpView.onGetBanksFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Keeps the bank-list output so that a view attaching after the result arrived still gets it
     * once.
     */
    public class OnGetBanksSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.GetBankView> {
        public final GetBanksOutput getBanksOutput;
        public OnGetBanksSuccessCommand(GetBanksOutput getBanksOutput) {
            super("onGetBanksSuccess", OneExecutionStateStrategy.class);
            this.getBanksOutput = getBanksOutput;
        }

        public void apply(com.obledor.android.core.features.views.openBanking.GetBankView mvpView) {
            mvpView.onGetBanksSuccess(this.getBanksOutput);
        }
    }

    /**
     * Replays showLoading, the counterpart of the hide command.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.GetBankView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(com.obledor.android.core.features.views.openBanking.GetBankView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Queues the command, returns if no view is attached, and otherwise calls each view and then
     * removes the command from the queue.
     */
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        // The early return leaves the command queued, and that queued command is what the next
        // attach replays.
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.GetBankView hideLoading : this.views) {
                hideLoading.hideLoading();
            }
            // Runs only after every attached view has run the call, so a later attach does not
            // repeat it.
            this.viewCommands.afterApply(hideLoadingCommand);
            return;
        }
    }

    /**
     * Queues the single-bank failure before fanning it out. If detached, the pair waits until a
     * view attaches.
     */
    public void onGetBankFailed(String errorCode, ErrorObj errorObj) {
        OnGetBankFailedCommand onGetBankFailedCommand = new OnGetBankFailedCommand(errorCode, errorObj);
        this.viewCommands.beforeApply(onGetBankFailedCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.GetBankView onGetBankFailed : this.views) {
                onGetBankFailed.onGetBankFailed(errorCode, errorObj);
            }
            this.viewCommands.afterApply(onGetBankFailedCommand);
            return;
        }
    }

    /**
     * Queues the single-bank result, delivers it to each attached view, then releases it.
     */
    public void onGetBankSuccess(GetBankOutput getBankOutput) {
        OnGetBankSuccessCommand onGetBankSuccessCommand = new OnGetBankSuccessCommand(getBankOutput);
        this.viewCommands.beforeApply(onGetBankSuccessCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.GetBankView onGetBankSuccess : this.views) {
                onGetBankSuccess.onGetBankSuccess(getBankOutput);
            }
            this.viewCommands.afterApply(onGetBankSuccessCommand);
            return;
        }
    }

    /**
     * Same sequence for a failed bank-list lookup.
     */
    public void onGetBanksFailed(String errorCode, ErrorObj errorObj) {
        OnGetBanksFailedCommand onGetBanksFailedCommand = new OnGetBanksFailedCommand(errorCode, errorObj);
        this.viewCommands.beforeApply(onGetBanksFailedCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.GetBankView onGetBanksFailed : this.views) {
                onGetBanksFailed.onGetBanksFailed(errorCode, errorObj);
            }
            this.viewCommands.afterApply(onGetBanksFailedCommand);
            return;
        }
    }

    /**
     * Same sequence for the bank-list result. A view attaching after an early return receives the
     * stored GetBanksOutput once.
     */
    public void onGetBanksSuccess(GetBanksOutput getBanksOutput) {
        OnGetBanksSuccessCommand onGetBanksSuccessCommand = new OnGetBanksSuccessCommand(getBanksOutput);
        this.viewCommands.beforeApply(onGetBanksSuccessCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.GetBankView onGetBanksSuccess : this.views) {
                onGetBanksSuccess.onGetBanksSuccess(getBanksOutput);
            }
            this.viewCommands.afterApply(onGetBanksSuccessCommand);
            return;
        }
    }

    /**
     * Queues and delivers showLoading with the same one-execution handling as the other calls.
     */
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.GetBankView showLoading : this.views) {
                showLoading.showLoading();
            }
            this.viewCommands.afterApply(showLoadingCommand);
            return;
        }
    }
}
