/*
 * Passes registration results and loading calls to every attached RegistrationView through Moxy's
 * view state. Each method queues a ViewCommand via beforeApply, calls the views directly, then
 * lets afterApply remove it. With OneExecutionStateStrategy, a command issued while no view is
 * attached stays queued until one attaches.
 */
package com.obledor.android.core.features.views.registration;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RegistrationView$$State extends MvpViewState<RegistrationView> implements RegistrationView {
    @Override
    public void hideLoading() {
        RegistrationView$$State.HideLoadingCommand hideLoadingCommand = new RegistrationView$$State.HideLoadingCommand();
        // Must come before the no-view check so the command is queued even when no view is
        // attached.
        this.viewCommands.beforeApply(hideLoadingCommand);
        // Without a view, afterApply is skipped and the command remains queued for later delivery.
        if (this.hasNotView()) {
            return;
        }

        for (RegistrationView v : this.views) {
            v.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onRegistrationFailed(String error, ErrorObj errorObj) {
        // The command stores the error argument under errorMessage, together with the ErrorObj,
        // for replay.
        RegistrationView$$State.OnRegistrationFailedCommand onRegistrationFailedCommand = new RegistrationView$$State.OnRegistrationFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(onRegistrationFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        for (RegistrationView v : this.views) {
            v.onRegistrationFailed(error, errorObj);
        }

        this.viewCommands.afterApply(onRegistrationFailedCommand);
    }

    @Override
    public void onRegistrationSuccess(ResponseGeneric result) {
        RegistrationView$$State.OnRegistrationSuccessCommand onRegistrationSuccessCommand = new RegistrationView$$State.OnRegistrationSuccessCommand(result);
        this.viewCommands.beforeApply(onRegistrationSuccessCommand);
        if (this.hasNotView()) {
            return;
        }

        for (RegistrationView v : this.views) {
            v.onRegistrationSuccess(result);
        }

        // Dropping the delivered command means a view that attaches again does not handle the same
        // registration success again.
        this.viewCommands.afterApply(onRegistrationSuccessCommand);
    }

    @Override
    public void showLoading() {
        RegistrationView$$State.ShowLoadingCommand showLoadingCommand = new RegistrationView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        for (RegistrationView v : this.views) {
            v.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<RegistrationView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegistrationView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnRegistrationFailedCommand extends ViewCommand<RegistrationView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnRegistrationFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onRegistrationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(RegistrationView mvpView) {
            mvpView.onRegistrationFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Holds the ResponseGeneric by reference and hands it to a view that attaches while this
     * command is still queued.
     */
    public class OnRegistrationSuccessCommand extends ViewCommand<RegistrationView> {
        public final ResponseGeneric response;

        public OnRegistrationSuccessCommand(ResponseGeneric response) {
            super("onRegistrationSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(RegistrationView mvpView) {
            mvpView.onRegistrationSuccess(this.response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RegistrationView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegistrationView mvpView) {
            mvpView.showLoading();
        }
    }
}
