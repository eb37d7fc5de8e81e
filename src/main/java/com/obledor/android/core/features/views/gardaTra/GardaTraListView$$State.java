/*
 * Queues and forwards presenter calls to a screen that receives a generic-accounts response or a
 * failure, so that calls survive while no screen is attached. Every method builds a command from
 * its arguments and offers it to viewCommands before it checks for views. Attached views are
 * called directly, and the command is then marked as applied. One-execution commands stay queued
 * only until one attach replays them.
 */
package com.obledor.android.core.features.views.gardaTra;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GardaTraListView$$State extends MvpViewState<GardaTraListView> implements GardaTraListView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queueing first matters: if no view is attached, this command is the only record of the
        // call.
        viewCommands.beforeApply(hideLoadingCommand);

        // An early return skips afterApply, so the command stays pending and is replayed on the
        // next attach.
        if (hasNotView()) {
            return;
        }

        // A call made while attached reaches all attached views here and is not replayed from the
        // queue later.
        for (GardaTraListView view : views) {
            view.hideLoading();
        }

        // This drops the command from the queue once the views have received it, following the
        // one-execution strategy.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetGardaTraFailed(String message, ErrorObj errorObj) {
        // The failure arguments are captured here so that a delayed replay shows the same message
        // and error.
        OnGetGardaTraFailedCommand onGetGardaTraFailedCommand = new OnGetGardaTraFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetGardaTraFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (GardaTraListView view : views) {
            view.onGetGardaTraFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetGardaTraFailedCommand);
    }

    @Override
    public void onGetGardaTraSuccess(ResponseGenericAccounts response) {
        OnGetGardaTraSuccessCommand onGetGardaTraSuccessCommand = new OnGetGardaTraSuccessCommand(response);
        viewCommands.beforeApply(onGetGardaTraSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (GardaTraListView view : views) {
            view.onGetGardaTraSuccess(response);
        }

        viewCommands.afterApply(onGetGardaTraSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (GardaTraListView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * apply runs when the queue replays this command to a view that attaches later.
     */
    public class HideLoadingCommand extends ViewCommand<GardaTraListView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GardaTraListView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetGardaTraFailedCommand extends ViewCommand<GardaTraListView> {
        /**
         * Stores the message argument, which apply passes back unchanged.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetGardaTraFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetGardaTraFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(GardaTraListView mvpView) {
            mvpView.onGetGardaTraFailed(errorMessage, errorObj);
        }
    }

    public class OnGetGardaTraSuccessCommand extends ViewCommand<GardaTraListView> {
        /**
         * A reference to the accounts response is held for replay.
         */
        public final ResponseGenericAccounts response;

        public OnGetGardaTraSuccessCommand(ResponseGenericAccounts response) {
            super("onGetGardaTraSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(GardaTraListView mvpView) {
            mvpView.onGetGardaTraSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<GardaTraListView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GardaTraListView mvpView) {
            mvpView.showLoading();
        }
    }
}
