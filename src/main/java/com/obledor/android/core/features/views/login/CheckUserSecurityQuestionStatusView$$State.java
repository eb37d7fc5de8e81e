/*
 * Forwards the security question status check callbacks to the attached views, queuing each call
 * as a Moxy view command. Every method creates its inner command, registers it through
 * viewCommands.beforeApply, and returns at once if hasNotView finds no attached view. Otherwise it
 * repeats the call on each view in views and ends with afterApply. Because each command uses
 * OneExecutionStateStrategy, a call that arrives with no view attached is held and delivered once
 * to the next view. A call that reaches the views directly is removed from the queue.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CheckUserSecurityQuestionStatusView$$State extends MvpViewState<com.obledor.android.core.features.views.login.CheckUserSecurityQuestionStatusView> implements com.obledor.android.core.features.views.login.CheckUserSecurityQuestionStatusView {
    @Override
    public void hideLoading() {
        // A new command object is built on each call, so repeated calls made while detached are
        // each queued separately.
        CheckUserSecurityQuestionStatusView$$State.HideLoadingCommand hideLoadingCommand = new CheckUserSecurityQuestionStatusView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // The early return comes after queuing, so this check decides only whether the call is
        // delivered now or later.
        if (hasNotView()) {
            return;
        }

        for (CheckUserSecurityQuestionStatusView view : views) {
            view.hideLoading();
        }

        // Runs only after every attached view has handled the call, clearing the command so that a
        // re-attaching view does not get it twice.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onCheckUserSecurityQuestionStatusFailed(String code, ErrorObj error) {
        // The code and error arguments become the command fields errorMessage and errorObj, and
        // apply passes them back in that order.
        CheckUserSecurityQuestionStatusView$$State.OnCheckUserSecurityQuestionStatusFailedCommand onCheckUserSecurityQuestionStatusFailedCommand = new CheckUserSecurityQuestionStatusView$$State.OnCheckUserSecurityQuestionStatusFailedCommand(code, error);
        viewCommands.beforeApply(onCheckUserSecurityQuestionStatusFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckUserSecurityQuestionStatusView view : views) {
            view.onCheckUserSecurityQuestionStatusFailed(code, error);
        }

        viewCommands.afterApply(onCheckUserSecurityQuestionStatusFailedCommand);
    }

    @Override
    public void onCheckUserSecurityQuestionStatusSuccess(ResponseGenericConfirmation responseGenericConfirmation) {
        // The response is kept by reference in the command, so a queued success hands that same
        // object to the view that attaches later.
        CheckUserSecurityQuestionStatusView$$State.OnCheckUserSecurityQuestionStatusSuccessCommand onCheckUserSecurityQuestionStatusSuccessCommand = new CheckUserSecurityQuestionStatusView$$State.OnCheckUserSecurityQuestionStatusSuccessCommand(responseGenericConfirmation);
        viewCommands.beforeApply(onCheckUserSecurityQuestionStatusSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckUserSecurityQuestionStatusView view : views) {
            view.onCheckUserSecurityQuestionStatusSuccess(responseGenericConfirmation);
        }

        viewCommands.afterApply(onCheckUserSecurityQuestionStatusSuccessCommand);
    }

    @Override
    public void showLoading() {
        // Like the other methods, a showLoading issued with no view attached waits in the queue
        // and is applied once when a view arrives.
        CheckUserSecurityQuestionStatusView$$State.ShowLoadingCommand showLoadingCommand = new CheckUserSecurityQuestionStatusView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckUserSecurityQuestionStatusView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Each command's apply makes the same call on the single view that the queue passes to it
     * during replay.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.login.CheckUserSecurityQuestionStatusView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckUserSecurityQuestionStatusView mvpView) {
            mvpView.hideLoading();
        }
    }


    public class OnCheckUserSecurityQuestionStatusFailedCommand extends ViewCommand<com.obledor.android.core.features.views.login.CheckUserSecurityQuestionStatusView> {
        /**
         * Holds the value passed as code to onCheckUserSecurityQuestionStatusFailed.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnCheckUserSecurityQuestionStatusFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onCheckUserSecurityQuestionStatusFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CheckUserSecurityQuestionStatusView mvpView) {
            mvpView.onCheckUserSecurityQuestionStatusFailed(errorMessage, errorObj);
        }
    }


    public class OnCheckUserSecurityQuestionStatusSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.login.CheckUserSecurityQuestionStatusView> {
        /**
         * Holds the confirmation response given to onCheckUserSecurityQuestionStatusSuccess.
         */
        public final ResponseGenericConfirmation response;

        public OnCheckUserSecurityQuestionStatusSuccessCommand(ResponseGenericConfirmation response) {
            super("onCheckUserSecurityQuestionStatusSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CheckUserSecurityQuestionStatusView mvpView) {
            mvpView.onCheckUserSecurityQuestionStatusSuccess(response);
        }
    }


    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.login.CheckUserSecurityQuestionStatusView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckUserSecurityQuestionStatusView mvpView) {
            mvpView.showLoading();
        }
    }

}
