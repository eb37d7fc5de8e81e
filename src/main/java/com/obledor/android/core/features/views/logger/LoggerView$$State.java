/*
 * Passes logger view callbacks to the attached views through a Moxy command queue: log sending
 * results, the crash report result and the loading toggles. Each method builds the inner command
 * matching its call, queues it with viewCommands.beforeApply, and stops there if hasNotView
 * reports no attached view. Otherwise it invokes the same method on each view in views and then
 * calls afterApply. Under OneExecutionStateStrategy a queued command is removed after its first
 * run. A result reported while no view is attached therefore reaches the next view once, and one
 * delivered live is not replayed.
 */
package com.obledor.android.core.features.views.logger;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoggerView$$State extends MvpViewState<com.obledor.android.core.features.views.logger.LoggerView> implements com.obledor.android.core.features.views.logger.LoggerView {
    @Override
    public void hideLoading() {
        LoggerView$$State.HideLoadingCommand hideLoadingCommand = new LoggerView$$State.HideLoadingCommand();
        // Queuing first is what preserves the call for replay when the check below finds no view.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        // Each attached view receives the same arguments in turn, and all of them get the call
        // before the command leaves the queue.
        for (LoggerView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onSendCrashReportResult(String error) {
        // The error string is stored in the command field result, and apply passes it back as the
        // only argument of onSendCrashReportResult.
        LoggerView$$State.OnSendCrashReportResultCommand onSendCrashReportResultCommand = new LoggerView$$State.OnSendCrashReportResultCommand(error);
        viewCommands.beforeApply(onSendCrashReportResultCommand);

        if (hasNotView()) {
            return;
        }

        for (LoggerView view : views) {
            view.onSendCrashReportResult(error);
        }

        // Skipped on the early return, leaving the crash report result queued until a view
        // attaches and consumes it.
        viewCommands.afterApply(onSendCrashReportResultCommand);
    }

    @Override
    public void onSendLogMultipleRequestsFailed(String code, ErrorObj error) {
        // code and error are captured together, so a replay passes both to the view in their
        // original order.
        LoggerView$$State.OnSendLogMultipleRequestsFailedCommand onSendLogMultipleRequestsFailedCommand = new LoggerView$$State.OnSendLogMultipleRequestsFailedCommand(code, error);
        viewCommands.beforeApply(onSendLogMultipleRequestsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (LoggerView view : views) {
            view.onSendLogMultipleRequestsFailed(code, error);
        }

        viewCommands.afterApply(onSendLogMultipleRequestsFailedCommand);
    }

    @Override
    public void onSendLogMultipleRequestsSuccess(ResponseGenericConfirmation responseGenericConfirmation) {
        LoggerView$$State.OnSendLogMultipleRequestsSuccessCommand onSendLogMultipleRequestsSuccessCommand = new LoggerView$$State.OnSendLogMultipleRequestsSuccessCommand(responseGenericConfirmation);
        viewCommands.beforeApply(onSendLogMultipleRequestsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (LoggerView view : views) {
            view.onSendLogMultipleRequestsSuccess(responseGenericConfirmation);
        }

        viewCommands.afterApply(onSendLogMultipleRequestsSuccessCommand);
    }

    @Override
    public void showLoading() {
        LoggerView$$State.ShowLoadingCommand showLoadingCommand = new LoggerView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (LoggerView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * The string given to super is the command's tag in the queue; it matches the name of the view
     * method that apply calls.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.logger.LoggerView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoggerView mvpView) {
            mvpView.hideLoading();
        }
    }


    public class OnSendCrashReportResultCommand extends ViewCommand<com.obledor.android.core.features.views.logger.LoggerView> {
        public final String result;

        public OnSendCrashReportResultCommand(String result) {
            super("onSendCrashReportResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(LoggerView mvpView) {
            mvpView.onSendCrashReportResult(result);
        }
    }


    public class OnSendLogMultipleRequestsFailedCommand extends ViewCommand<com.obledor.android.core.features.views.logger.LoggerView> {
        /**
         * Receives the code argument of onSendLogMultipleRequestsFailed.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnSendLogMultipleRequestsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSendLogMultipleRequestsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoggerView mvpView) {
            mvpView.onSendLogMultipleRequestsFailed(errorMessage, errorObj);
        }
    }


    public class OnSendLogMultipleRequestsSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.logger.LoggerView> {
        /**
         * Holds the confirmation object given to onSendLogMultipleRequestsSuccess; a replay reuses
         * this same reference.
         */
        public final ResponseGenericConfirmation response;

        public OnSendLogMultipleRequestsSuccessCommand(ResponseGenericConfirmation response) {
            super("onSendLogMultipleRequestsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(LoggerView mvpView) {
            mvpView.onSendLogMultipleRequestsSuccess(response);
        }
    }


    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.logger.LoggerView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoggerView mvpView) {
            mvpView.showLoading();
        }
    }

}
