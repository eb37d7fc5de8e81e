/*
 * Lets a presenter report cheque-type loading and its result whether or not a screen is attached.
 * Each interface method wraps its arguments in a command, hands it to the shared viewCommands
 * queue through beforeApply, forwards the call to every attached view, then calls afterApply.
 * Under the one-execution strategy a command stays queued only until a view has received it. So a
 * result that arrives while no view is attached is replayed once on the next attach and then
 * dropped.
 */
package com.obledor.android.core.features.views.cheques;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The loading calls overridden here are not declared in ChequeTypesView itself, so they reach it
 * through BaseView.
 */
public class ChequeTypesView$$State extends MvpViewState<ChequeTypesView> implements ChequeTypesView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queuing must come before the attach check; if it came after the early return, a call
        // made with no view attached would be lost instead of replayed later.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached, returning here skips afterApply, so the command stays queued. Two
        // such calls both stay and both replay, in the order they were made.
        if (hasNotView()) return;

        for (ChequeTypesView $$view : views) {
            $$view.hideLoading();
        }

        // Reached only after delivery, so this drops the command from the queue and a later attach
        // does not show the loading change again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetChequeTypesFailed(String responseErrorMessage, ErrorObj error) {
        // The message and error are stored in the command so that a delayed replay passes the same
        // values the presenter gave.
        OnGetChequeTypesFailedCommand onGetChequeTypesFailedCommand = new OnGetChequeTypesFailedCommand(responseErrorMessage, error);
        viewCommands.beforeApply(onGetChequeTypesFailedCommand);

        if (hasNotView()) return;

        for (ChequeTypesView $$view : views) {
            $$view.onGetChequeTypesFailed(responseErrorMessage, error);
        }

        viewCommands.afterApply(onGetChequeTypesFailedCommand);
    }

    @Override
    public void onGetChequeTypesSuccess(ResponseChequeTypes response) {
        // Same build, queue, deliver, unqueue sequence; if no view is attached, the response waits
        // inside the command until one attaches.
        OnGetChequeTypesSuccessCommand onGetChequeTypesSuccessCommand = new OnGetChequeTypesSuccessCommand(response);
        viewCommands.beforeApply(onGetChequeTypesSuccessCommand);

        if (hasNotView()) return;

        for (ChequeTypesView $$view : views) {
            $$view.onGetChequeTypesSuccess(response);
        }

        viewCommands.afterApply(onGetChequeTypesSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (ChequeTypesView $$view : views) {
            $$view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replay form of hideLoading: apply is what the queue runs when it delivers the command to a
     * view that attaches later.
     */
    public class HideLoadingCommand extends ViewCommand<ChequeTypesView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChequeTypesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetChequeTypesFailedCommand extends ViewCommand<ChequeTypesView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetChequeTypesFailedCommand(String responseErrorMessage, ErrorObj error) {
            super("onGetChequeTypesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = responseErrorMessage;
            this.errorObj = error;
        }

        @Override
        public void apply(ChequeTypesView mvpView) {
            mvpView.onGetChequeTypesFailed(errorMessage, errorObj);
        }
    }

    public class OnGetChequeTypesSuccessCommand extends ViewCommand<ChequeTypesView> {
        public final ResponseChequeTypes response;

        public OnGetChequeTypesSuccessCommand(ResponseChequeTypes response) {
            super("onGetChequeTypesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ChequeTypesView mvpView) {
            mvpView.onGetChequeTypesSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ChequeTypesView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChequeTypesView mvpView) {
            mvpView.showLoading();
        }
    }
}
