/*
 * Queues and forwards calls from a presenter to attached TransfersPeriodicitiesView instances.
 * Each method builds a command, hands it to viewCommands.beforeApply and returns early if no view
 * is attached. Otherwise it calls every attached view and then hands the command to afterApply.
 * Because every command here uses OneExecutionStateStrategy, an undelivered call waits in the
 * queue and is played once to the next attached view, while a delivered call is removed.
 */
package com.obledor.android.core.features.views.transfer;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TransfersPeriodicitiesView$$State extends MvpViewState<TransfersPeriodicitiesView> implements TransfersPeriodicitiesView {

    @Override
    public void hideLoading() {
        com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView$$State.HideLoadingCommand hideLoadingCommand = new com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // Returning here leaves the command queued, since afterApply below never runs; without the
        // earlier beforeApply the call would simply be lost while detached.
        if (hasNotView()) {
            return;
        }

        for (TransfersPeriodicitiesView view : views) {
            view.hideLoading();
        }

        // Removal happens only after the loop, so an exception thrown by a view leaves the command
        // queued for the next attach.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String message, ErrorObj error) {
        // Both message and error are captured, and either may be null, since nothing here checks
        // them.
        com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView$$State.OnGetTransferPeriodicitiesFailedCommand onGetTransferPeriodicitiesFailedCommand = new com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView$$State.OnGetTransferPeriodicitiesFailedCommand(message, error);
        viewCommands.beforeApply(onGetTransferPeriodicitiesFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (TransfersPeriodicitiesView view : views) {
            view.onGetTransferPeriodicitiesFailed(message, error);
        }

        viewCommands.afterApply(onGetTransferPeriodicitiesFailedCommand);
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter response) {
        // The one-execution strategy does not merge commands, so two success calls made while
        // detached are both kept. An attaching view then receives
        // onGetTransferPeriodicitiesSuccess twice, oldest response first.
        com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView$$State.OnGetTransferPeriodicitiesSuccessCommand onGetTransferPeriodicitiesSuccessCommand = new com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView$$State.OnGetTransferPeriodicitiesSuccessCommand(response);
        viewCommands.beforeApply(onGetTransferPeriodicitiesSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (TransfersPeriodicitiesView view : views) {
            view.onGetTransferPeriodicitiesSuccess(response);
        }

        viewCommands.afterApply(onGetTransferPeriodicitiesSuccessCommand);
    }

    @Override
    public void showLoading() {
        // A showLoading made while detached is replayed on attach; a hideLoading made later while
        // still detached is queued behind it, so the view ends with loading hidden.
        com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView$$State.ShowLoadingCommand showLoadingCommand = new com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (TransfersPeriodicitiesView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<TransfersPeriodicitiesView> {

        public HideLoadingCommand() {
            // The command takes no arguments, so replay only needs the tag and strategy given to
            // super and a call to hideLoading.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransfersPeriodicitiesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetTransferPeriodicitiesFailedCommand extends ViewCommand<TransfersPeriodicitiesView> {

        /**
         * Held until replay; apply passes them back in the same order they were received.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetTransferPeriodicitiesFailedCommand(String message, ErrorObj error) {
            super("onGetTransferPeriodicitiesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(TransfersPeriodicitiesView mvpView) {
            mvpView.onGetTransferPeriodicitiesFailed(errorMessage, errorObj);
        }
    }

    public class OnGetTransferPeriodicitiesSuccessCommand extends ViewCommand<TransfersPeriodicitiesView> {

        /**
         * Kept by reference for the queued replay of the success call.
         */
        public final ResponseGenericParameter response;

        public OnGetTransferPeriodicitiesSuccessCommand(ResponseGenericParameter response) {
            super("onGetTransferPeriodicitiesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(TransfersPeriodicitiesView mvpView) {
            mvpView.onGetTransferPeriodicitiesSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<TransfersPeriodicitiesView> {

        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransfersPeriodicitiesView mvpView) {
            mvpView.showLoading();
        }
    }
}
