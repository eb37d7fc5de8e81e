/*
 * Relays DeleteConsentView calls from a presenter to attached screens using one-execution
 * commands. Each public method wraps its arguments in a command and queues it with beforeApply. If
 * views are attached, it calls them directly and then removes the command with afterApply. If none
 * are attached, it returns early, leaving the command queued to be replayed once on the next
 * attach. Loading calls and the consent-deletion result follow the same sequence.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the real screen, so a presenter's calls reach the views held by MvpViewState
 * through this class.
 */
public class DeleteConsentView$$State extends MvpViewState<com.obledor.android.core.features.views.openBanking.DeleteConsentView> implements com.obledor.android.core.features.views.openBanking.DeleteConsentView {
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.DeleteConsentView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(com.obledor.android.core.features.views.openBanking.DeleteConsentView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the error pair so that a replay calls onDeleteConsentFailed with the same values.
     */
    public class OnDeleteConsentFailedCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.DeleteConsentView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnDeleteConsentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onDeleteConsentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(com.obledor.android.core.features.views.openBanking.DeleteConsentView mvpView) {
            mvpView.onDeleteConsentFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Keeps the deletion result for delivery to a view that attaches later.
     */
    public class OnDeleteConsentSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.DeleteConsentView> {
        public final GenericOutput genericOutput;
        public OnDeleteConsentSuccessCommand(GenericOutput genericOutput) {
            super("onDeleteConsentSuccess", OneExecutionStateStrategy.class);
            this.genericOutput = genericOutput;
        }

        public void apply(com.obledor.android.core.features.views.openBanking.DeleteConsentView mvpView) {
            mvpView.onDeleteConsentSuccess(this.genericOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.DeleteConsentView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(com.obledor.android.core.features.views.openBanking.DeleteConsentView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Queues the command first, returns early when no view is attached, and otherwise calls each
     * view and then releases the command.
     */
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // The command must be queued before the views run. This queueing is what allows the call
        // to be replayed if no view is attached.
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.DeleteConsentView hideLoading : this.views) {
                hideLoading.hideLoading();
            }
            this.viewCommands.afterApply(hideLoadingCommand);
            return;
        }
    }

    /**
     * Stores the error pair in the command and also passes it straight to each attached view. It
     * is removed from the queue only after every view has handled it.
     */
    public void onDeleteConsentFailed(String errorMessage, ErrorObj errorObj) {
        OnDeleteConsentFailedCommand onDeleteConsentFailedCommand = new OnDeleteConsentFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onDeleteConsentFailedCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.DeleteConsentView onDeleteConsentFailed : this.views) {
                onDeleteConsentFailed.onDeleteConsentFailed(errorMessage, errorObj);
            }
            this.viewCommands.afterApply(onDeleteConsentFailedCommand);
            return;
        }
    }

    /**
     * Same sequence for a successful deletion. If called while detached, the GenericOutput reaches
     * the screen once it attaches, and is then dropped.
     */
    public void onDeleteConsentSuccess(GenericOutput genericOutput) {
        OnDeleteConsentSuccessCommand onDeleteConsentSuccessCommand = new OnDeleteConsentSuccessCommand(genericOutput);
        this.viewCommands.beforeApply(onDeleteConsentSuccessCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.DeleteConsentView onDeleteConsentSuccess : this.views) {
                onDeleteConsentSuccess.onDeleteConsentSuccess(genericOutput);
            }
            this.viewCommands.afterApply(onDeleteConsentSuccessCommand);
            return;
        }
    }

    /**
     * Queues and delivers showLoading like the other calls. With the one-execution strategy it is
     * shown once, not kept for every later attach.
     */
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.DeleteConsentView showLoading : this.views) {
                showLoading.showLoading();
            }
            this.viewCommands.afterApply(showLoadingCommand);
            return;
        }
    }
}
