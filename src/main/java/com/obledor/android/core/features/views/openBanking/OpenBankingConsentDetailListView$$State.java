/*
 * Moxy view state between a presenter and the consent detail list screen. Every call builds a
 * command and passes it to the shared viewCommands queue with beforeApply. It forwards the call to
 * each view in views when any is attached, then calls afterApply. All four commands use
 * OneExecutionStateStrategy, so a call made while detached is held and replayed once to the next
 * view that attaches, and a delivered call is dropped.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.openBanking.UserConsentDetailListOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenBankingConsentDetailListView$$State extends MvpViewState<com.obledor.android.core.features.views.openBanking.OpenBankingConsentDetailListView> implements com.obledor.android.core.features.views.openBanking.OpenBankingConsentDetailListView {

    @Override
    public void hideLoading() {
        OpenBankingConsentDetailListView$$State.HideLoadingCommand hideLoadingCommand
                = new OpenBankingConsentDetailListView$$State.HideLoadingCommand();
        // Queuing comes first so that a hideLoading issued while no view is attached is kept
        // rather than lost.
        viewCommands.beforeApply(hideLoadingCommand);

        // When detached, the method ends here and skips afterApply, leaving the command in the
        // queue for the next attach.
        if (hasNotView()) return;

        for (OpenBankingConsentDetailListView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetUserConsentDetailListFailed(String errorMessage, ErrorObj errorObj) {
        OpenBankingConsentDetailListView$$State.OnGetUserConsentDetailListFailedCommand onGetUserConsentDetailListFailedCommand
                = new OpenBankingConsentDetailListView$$State.OnGetUserConsentDetailListFailedCommand(errorMessage, errorObj);
        // The message and ErrorObj are stored as given, without null checks, for delivery now or
        // on replay.
        viewCommands.beforeApply(onGetUserConsentDetailListFailedCommand);

        if (hasNotView()) return;

        for (OpenBankingConsentDetailListView view : views) {
            view.onGetUserConsentDetailListFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetUserConsentDetailListFailedCommand);
    }

    @Override
    public void onGetUserConsentDetailListSuccess(UserConsentDetailListOutput userConsentDetailListOutput) {
        OpenBankingConsentDetailListView$$State.OnGetUserConsentDetailListSuccessCommand onGetUserConsentDetailListSuccessCommand
                = new OpenBankingConsentDetailListView$$State.OnGetUserConsentDetailListSuccessCommand(userConsentDetailListOutput);
        // If the list arrives while the screen is detached, the command waits in the queue holding
        // this output. The attaching view receives it through apply before the command is removed.
        viewCommands.beforeApply(onGetUserConsentDetailListSuccessCommand);

        if (hasNotView()) return;

        for (OpenBankingConsentDetailListView view : views) {
            view.onGetUserConsentDetailListSuccess(userConsentDetailListOutput);
        }

        viewCommands.afterApply(onGetUserConsentDetailListSuccessCommand);
    }

    @Override
    public void showLoading() {
        OpenBankingConsentDetailListView$$State.ShowLoadingCommand showLoadingCommand
                = new OpenBankingConsentDetailListView$$State.ShowLoadingCommand();
        // Like hideLoading, showLoading is inherited through BaseView and goes through the same
        // queue.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (OpenBankingConsentDetailListView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Carries no data; the name passed to super is the command's tag in the queue.
     */
    public class HideLoadingCommand extends ViewCommand<OpenBankingConsentDetailListView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenBankingConsentDetailListView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetUserConsentDetailListFailedCommand extends ViewCommand<OpenBankingConsentDetailListView> {
        /**
         * The fields keep the failure details so a replay passes the same values.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetUserConsentDetailListFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetUserConsentDetailListFailed", OneExecutionStateStrategy.class);

            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OpenBankingConsentDetailListView mvpView) {
            mvpView.onGetUserConsentDetailListFailed(errorMessage, errorObj);
        }
    }

    public class OnGetUserConsentDetailListSuccessCommand extends ViewCommand<OpenBankingConsentDetailListView> {
        /**
         * Holds the list output from the call until the command is applied.
         */
        public final UserConsentDetailListOutput userConsentDetailListOutput;

        public OnGetUserConsentDetailListSuccessCommand(UserConsentDetailListOutput userConsentDetailListOutput) {
            super("onGetUserConsentDetailListSuccess", OneExecutionStateStrategy.class);

            this.userConsentDetailListOutput = userConsentDetailListOutput;
        }

        @Override
        public void apply(OpenBankingConsentDetailListView mvpView) {
            mvpView.onGetUserConsentDetailListSuccess(userConsentDetailListOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OpenBankingConsentDetailListView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenBankingConsentDetailListView mvpView) {
            mvpView.showLoading();
        }
    }
}
