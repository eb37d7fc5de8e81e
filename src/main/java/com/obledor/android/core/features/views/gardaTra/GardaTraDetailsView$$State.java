/*
 * Holds and relays presenter calls for a screen that receives loans-account details or a failure,
 * so that calls made while no screen is attached are not lost. Each method wraps its arguments in
 * a command and passes it to the inherited viewCommands queue. It then forwards the call to every
 * attached view and reports the command as applied. Under the one-execution strategy a queued
 * command waits until a view attaches, is replayed there, and is then dropped, so later attaches
 * do not see it again.
 */
package com.obledor.android.core.features.views.gardaTra;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GardaTraDetailsView$$State extends MvpViewState<GardaTraDetailsView> implements GardaTraDetailsView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // The command is queued before the view check, so a call made while detached is still kept
        // and replayed on the next attach.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached this returns without afterApply, which leaves the command in the
        // queue for a later attach.
        if (hasNotView()) {
            return;
        }

        // views holds every currently attached view, and each one receives the same call.
        for (GardaTraDetailsView view : views) {
            view.hideLoading();
        }

        // Under OneExecutionStateStrategy this removes the command from the queue, because it has
        // just been delivered.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetLoansAccountDetailsFailed(String message, ErrorObj errorObj) {
        // The message and error object are stored in the command, so a replay after attach passes
        // exactly these values.
        OnGetLoansAccountDetailsFailedCommand onGetLoansAccountDetailsFailedCommand = new OnGetLoansAccountDetailsFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetLoansAccountDetailsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (GardaTraDetailsView view : views) {
            view.onGetLoansAccountDetailsFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetLoansAccountDetailsFailedCommand);
    }

    @Override
    public void onGetLoansAccountDetailsSuccess(ResponseLoansAccountDetails response) {
        OnGetLoansAccountDetailsSuccessCommand onGetLoansAccountDetailsSuccessCommand = new OnGetLoansAccountDetailsSuccessCommand(response);
        viewCommands.beforeApply(onGetLoansAccountDetailsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (GardaTraDetailsView view : views) {
            view.onGetLoansAccountDetailsSuccess(response);
        }

        viewCommands.afterApply(onGetLoansAccountDetailsSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (GardaTraDetailsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * The queue replays a command by calling apply on a newly attached view. The name string
     * labels the command, and the strategy class decides how long the queue keeps it.
     */
    public class HideLoadingCommand extends ViewCommand<GardaTraDetailsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GardaTraDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetLoansAccountDetailsFailedCommand extends ViewCommand<GardaTraDetailsView> {
        /**
         * Holds the message argument, which apply passes back in the same position.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetLoansAccountDetailsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetLoansAccountDetailsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(GardaTraDetailsView mvpView) {
            mvpView.onGetLoansAccountDetailsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetLoansAccountDetailsSuccessCommand extends ViewCommand<GardaTraDetailsView> {
        /**
         * The response is kept by reference until the command is replayed or removed.
         */
        public final ResponseLoansAccountDetails response;

        public OnGetLoansAccountDetailsSuccessCommand(ResponseLoansAccountDetails response) {
            super("onGetLoansAccountDetailsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(GardaTraDetailsView mvpView) {
            mvpView.onGetLoansAccountDetailsSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<GardaTraDetailsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GardaTraDetailsView mvpView) {
            mvpView.showLoading();
        }
    }
}
