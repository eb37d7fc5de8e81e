/*
 * Passes a presenter's profile-selection results and loading toggles on to the attached
 * profile-selection views, keeping each call as a queued command when no view is attached. All
 * four methods run the same sequence against the inherited queue and view set. Each registers the
 * command, returns early if there is no view, calls each view, then marks the command applied so
 * the one-execution strategy removes it. Inner command classes hold the arguments and replay them
 * through apply when a view attaches later.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SelectProfileView$$State extends MvpViewState<com.obledor.android.core.features.views.login.SelectProfileView> implements com.obledor.android.core.features.views.login.SelectProfileView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        // Queues the call first so a hide issued while detached is still applied when a view
        // appears.
        viewCommands.beforeApply(hideLoadingCommand);

        // The early return leaves the command pending for the next attach.
        if (hasNotView()) return;

        for (SelectProfileView view : views) {
            view.hideLoading();
        }

        // Removes the command after a live delivery so an attaching view does not receive it
        // again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onSelectProfileFailed(String operationId, ErrorObj error) {
        OnSelectProfileFailedCommand onSelectProfileFailedCommand
                = new OnSelectProfileFailedCommand(operationId, error);
        // The failure is recorded before delivery, so a failure reported while detached still
        // reaches the screen once.
        viewCommands.beforeApply(onSelectProfileFailedCommand);

        if (hasNotView()) return;

        for (SelectProfileView view : views) {
            view.onSelectProfileFailed(operationId, error);
        }

        viewCommands.afterApply(onSelectProfileFailedCommand);
    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile responseSelectProfile) {
        OnSelectProfileSuccessCommand onSelectProfileSuccessCommand
                = new OnSelectProfileSuccessCommand(responseSelectProfile);
        viewCommands.beforeApply(onSelectProfileSuccessCommand);

        if (hasNotView()) return;

        for (SelectProfileView view : views) {
            view.onSelectProfileSuccess(responseSelectProfile);
        }

        viewCommands.afterApply(onSelectProfileSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (SelectProfileView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.login.SelectProfileView> {
        /**
         * Carries no state; its tag names it within the queue.
         */
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SelectProfileView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnSelectProfileFailedCommand extends ViewCommand<com.obledor.android.core.features.views.login.SelectProfileView> {
        /**
         * Final fields keep the arguments from being reassigned while the command waits in the
         * queue.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnSelectProfileFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSelectProfileFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SelectProfileView mvpView) {
            mvpView.onSelectProfileFailed(errorMessage, errorObj);
        }
    }

    public class OnSelectProfileSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.login.SelectProfileView> {
        /**
         * The response reference is kept for replay; the command does not copy it.
         */
        public final ResponseSelectProfile response;

        public OnSelectProfileSuccessCommand(ResponseSelectProfile response) {
            super("onSelectProfileSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(SelectProfileView mvpView) {
            // Invoked on replay for a view attached after the success was reported.
            mvpView.onSelectProfileSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.login.SelectProfileView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SelectProfileView mvpView) {
            mvpView.showLoading();
        }
    }
}
