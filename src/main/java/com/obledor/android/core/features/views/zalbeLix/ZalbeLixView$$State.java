/*
 * Buffers and delivers ZalbeLix screen results: three request outcomes (document types, the
 * ZalbeLix data itself, and a document print), each with a success and a failure callback, plus
 * loading show and hide. Each public method queues its command before checking for views, so
 * output produced while no view is attached waits in viewCommands. When views exist, they are
 * called directly and the command is then released. Every inner command uses the one-execution
 * strategy, so each queued call reaches a view once and is then removed.
 */
package com.obledor.android.core.features.views.zalbeLix;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseZalbeLix;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDocumentPrint;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for ZalbeLixView. Every call is wrapped in a command, handed to
 * viewCommands, then forwarded to each attached view.
 */
public class ZalbeLixView$$State extends MvpViewState<ZalbeLixView> implements ZalbeLixView {
    /**
     * With no view attached, the command stays in viewCommands after beforeApply; example: a types
     * list that arrives during a configuration change is delivered once to the recreated view
     * through the command's apply().
     */
    @Override
    public void onDigitalDocumentTypesSuccess(ResponseDigitalDocumentTypes response) {
        OnDigitalDocumentTypesSuccessCommand onDigitalDocumentTypesSuccessCommand = new OnDigitalDocumentTypesSuccessCommand(response);
        viewCommands.beforeApply(onDigitalDocumentTypesSuccessCommand);
        // hasNotView() is checked after queuing on purpose; moving it earlier would drop results
        // produced while detached.
        if (hasNotView()) return;
        for (ZalbeLixView view : views) {
            view.onDigitalDocumentTypesSuccess(response);
        }
        // Reached only after all attached views were called, so the strategy can release the
        // command instead of replaying it again.
        viewCommands.afterApply(onDigitalDocumentTypesSuccessCommand);
    }

    /**
     * The failure path mirrors the success path; the message and ErrorObj travel together into the
     * command and to every view.
     */
    @Override
    public void onDigitalDocumentTypesFailed(String errorMessage, ErrorObj errorObj) {
        OnDigitalDocumentTypesFailedCommand onDigitalDocumentTypesFailedCommand = new OnDigitalDocumentTypesFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onDigitalDocumentTypesFailedCommand);
        if (hasNotView()) return;
        for (ZalbeLixView view : views) {
            view.onDigitalDocumentTypesFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(onDigitalDocumentTypesFailedCommand);
    }

    @Override
    public void onGetZalbeLixSuccess(ResponseZalbeLix response) {
        OnGetZalbeLixSuccessCommand onGetZalbeLixSuccessCommand = new OnGetZalbeLixSuccessCommand(response);
        viewCommands.beforeApply(onGetZalbeLixSuccessCommand);
        if (hasNotView()) return;
        for (ZalbeLixView view : views) {
            view.onGetZalbeLixSuccess(response);
        }
        viewCommands.afterApply(onGetZalbeLixSuccessCommand);
    }

    @Override
    public void onGetZalbeLixFailed(String errorMessage, ErrorObj errorObj) {
        OnGetZalbeLixFailedCommand onGetZalbeLixFailedCommand = new OnGetZalbeLixFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetZalbeLixFailedCommand);
        if (hasNotView()) return;
        for (ZalbeLixView view : views) {
            view.onGetZalbeLixFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(onGetZalbeLixFailedCommand);
    }

    /**
     * The print response is forwarded as the same reference to every attached view, so all views
     * share one object.
     */
    @Override
    public void onPrintDigitalDocumentSuccess(ResponseDocumentPrint response) {
        OnPrintDigitalDocumentSuccessCommand onPrintDigitalDocumentSuccessCommand = new OnPrintDigitalDocumentSuccessCommand(response);
        viewCommands.beforeApply(onPrintDigitalDocumentSuccessCommand);
        if (hasNotView()) return;
        for (ZalbeLixView view : views) {
            view.onPrintDigitalDocumentSuccess(response);
        }
        viewCommands.afterApply(onPrintDigitalDocumentSuccessCommand);
    }

    @Override
    public void onPrintDigitalDocumentFailed(String errorMessage, ErrorObj errorObj) {
        OnPrintDigitalDocumentFailedCommand onPrintDigitalDocumentFailedCommand = new OnPrintDigitalDocumentFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onPrintDigitalDocumentFailedCommand);
        if (hasNotView()) return;
        for (ZalbeLixView view : views) {
            view.onPrintDigitalDocumentFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(onPrintDigitalDocumentFailedCommand);
    }

    /**
     * Loading state is not stored as a flag; it exists only as the order of queued commands.
     * Example: showLoading, then onPrintDigitalDocumentSuccess, then hideLoading while detached
     * replays all three in that order.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) return;
        for (ZalbeLixView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) return;
        for (ZalbeLixView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Captures the types response so the queue can replay the call; as an inner class, it also
     * refers to this state instance.
     */
    public class OnDigitalDocumentTypesSuccessCommand extends ViewCommand<ZalbeLixView> {
        public final ResponseDigitalDocumentTypes response;

        public OnDigitalDocumentTypesSuccessCommand(ResponseDigitalDocumentTypes response) {
            // The tag string matches the view method name, and OneExecutionStateStrategy tells
            // viewCommands to keep the command only until one delivery.
            super("onDigitalDocumentTypesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ZalbeLixView mvpView) {
            mvpView.onDigitalDocumentTypesSuccess(response);
        }
    }

    public class OnDigitalDocumentTypesFailedCommand extends ViewCommand<ZalbeLixView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnDigitalDocumentTypesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onDigitalDocumentTypesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ZalbeLixView mvpView) {
            mvpView.onDigitalDocumentTypesFailed(errorMessage, errorObj);
        }
    }

    /**
     * Replay wrapper for the ZalbeLix data result; the response field is final, so the command
     * always replays the value it was built with.
     */
    public class OnGetZalbeLixSuccessCommand extends ViewCommand<ZalbeLixView> {
        public final ResponseZalbeLix response;

        public OnGetZalbeLixSuccessCommand(ResponseZalbeLix response) {
            super("onGetZalbeLixSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ZalbeLixView mvpView) {
            mvpView.onGetZalbeLixSuccess(response);
        }
    }

    /**
     * Both failure fields are set once in the constructor; either may be null if the presenter
     * passed null, and apply() forwards it as is.
     */
    public class OnGetZalbeLixFailedCommand extends ViewCommand<ZalbeLixView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetZalbeLixFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetZalbeLixFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ZalbeLixView mvpView) {
            mvpView.onGetZalbeLixFailed(errorMessage, errorObj);
        }
    }

    public class OnPrintDigitalDocumentSuccessCommand extends ViewCommand<ZalbeLixView> {
        public final ResponseDocumentPrint response;

        public OnPrintDigitalDocumentSuccessCommand(ResponseDocumentPrint response) {
            super("onPrintDigitalDocumentSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ZalbeLixView mvpView) {
            mvpView.onPrintDigitalDocumentSuccess(response);
        }
    }

    /**
     * Print failure replay, with the same two-field shape as the other failure commands in this
     * class.
     */
    public class OnPrintDigitalDocumentFailedCommand extends ViewCommand<ZalbeLixView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnPrintDigitalDocumentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onPrintDigitalDocumentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ZalbeLixView mvpView) {
            mvpView.onPrintDigitalDocumentFailed(errorMessage, errorObj);
        }
    }

    /**
     * No arguments to capture, so this command only reissues showLoading on replay.
     */
    public class ShowLoadingCommand extends ViewCommand<ZalbeLixView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZalbeLixView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Paired with ShowLoadingCommand; when both are queued, replay order decides what the view
     * shows at the end.
     */
    public class HideLoadingCommand extends ViewCommand<ZalbeLixView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZalbeLixView mvpView) {
            mvpView.hideLoading();
        }
    }
}
