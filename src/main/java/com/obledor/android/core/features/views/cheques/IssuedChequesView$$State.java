/*
 * Lets a presenter report loading state and the issued-cheque list result without knowing whether
 * a screen is attached. Each method builds a command carrying its arguments, registers it with
 * viewCommands through beforeApply, calls the same method on each attached view, and finally calls
 * afterApply. The one-execution strategy keeps a command queued only until a view has received it.
 * A result produced while no view is attached is therefore delivered once when a view attaches,
 * not on every later attach.
 */
package com.obledor.android.core.features.views.cheques;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseAccountCheques;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IssuedChequesView$$State extends MvpViewState<IssuedChequesView> implements IssuedChequesView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Registering first is what lets a call survive when no view is attached; moving it below
        // the check would silently drop such results.
        viewCommands.beforeApply(hideLoadingCommand);

        // hasNotView is true when there are no attached views; the early return leaves the command
        // in the queue for the next attach.
        if (hasNotView()) return;

        for (IssuedChequesView $$view : views) {
            $$view.hideLoading();
        }

        // Removes the command once the views have run it, so attaching again later does not repeat
        // the loading change.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetAccountChequeListFailed(String responseErrorMessage, ErrorObj error) {
        // The failure text and error object are captured in the command before delivery, so a view
        // that attaches later receives exactly these two values.
        OnGetAccountChequeListFailedCommand onGetAccountChequeListFailedCommand = new OnGetAccountChequeListFailedCommand(responseErrorMessage, error);
        viewCommands.beforeApply(onGetAccountChequeListFailedCommand);

        if (hasNotView()) return;

        for (IssuedChequesView $$view : views) {
            $$view.onGetAccountChequeListFailed(responseErrorMessage, error);
        }

        viewCommands.afterApply(onGetAccountChequeListFailedCommand);
    }

    @Override
    public void onGetAccountChequeListSuccess(ResponseAccountCheques response) {
        // The response object is held by the command until a view takes it; once delivered here,
        // afterApply below removes it and it is not replayed.
        OnGetAccountChequeListSuccessCommand onGetAccountChequeListSuccessCommand = new OnGetAccountChequeListSuccessCommand(response);
        viewCommands.beforeApply(onGetAccountChequeListSuccessCommand);

        if (hasNotView()) return;

        for (IssuedChequesView $$view : views) {
            $$view.onGetAccountChequeListSuccess(response);
        }

        viewCommands.afterApply(onGetAccountChequeListSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (IssuedChequesView $$view : views) {
            $$view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<IssuedChequesView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IssuedChequesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetAccountChequeListFailedCommand extends ViewCommand<IssuedChequesView> {
        /**
         * These final fields feed apply, so a delayed delivery sees the values from the original
         * call and they cannot change while the command waits.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetAccountChequeListFailedCommand(String responseErrorMessage, ErrorObj error) {
            super("onGetAccountChequeListFailed", OneExecutionStateStrategy.class);
            this.errorMessage = responseErrorMessage;
            this.errorObj = error;
        }

        @Override
        public void apply(IssuedChequesView mvpView) {
            mvpView.onGetAccountChequeListFailed(errorMessage, errorObj);
        }
    }

    public class OnGetAccountChequeListSuccessCommand extends ViewCommand<IssuedChequesView> {
        public final ResponseAccountCheques response;

        public OnGetAccountChequeListSuccessCommand(ResponseAccountCheques response) {
            super("onGetAccountChequeListSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(IssuedChequesView mvpView) {
            mvpView.onGetAccountChequeListSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<IssuedChequesView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IssuedChequesView mvpView) {
            mvpView.showLoading();
        }
    }
}
