/*
 * Mirrors LogoutView calls to all attached views and keeps each as a command that
 * OneExecutionStateStrategy delivers once, either at once or when a view next attaches. Every
 * method follows the same order: build the command, queue it with viewCommands.beforeApply, and
 * return early if hasNotView. Otherwise it calls each view and then drops the command with
 * viewCommands.afterApply. The nested command classes store the call's arguments and repeat the
 * call in apply.
 */
package com.obledor.android.core.features.views.logout;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LogoutView$$State extends MvpViewState<LogoutView> implements LogoutView {
    @Override
    public void onLogoutSuccess(ResponseLogout response) {
        OnLogoutSuccessCommand onLogoutSuccessCommand = new OnLogoutSuccessCommand(response);
        // The command is queued before the view check, so a logout result that arrives while the
        // screen is detached is still shown later.
        this.viewCommands.beforeApply(onLogoutSuccessCommand);
        // Returning here skips afterApply, which keeps the command pending for the next attach.
        if (this.hasNotView()) {
            return;
        }
        Iterator<LogoutView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            LogoutView view = iterator.next();
            view.onLogoutSuccess(response);
        }

        // Removes the command from the queue after live delivery; without this step the logout
        // result would be shown again on every reattach.
        this.viewCommands.afterApply(onLogoutSuccessCommand);
    }

    @Override
    public void onLogoutFailed(String messageToShow, ErrorObj errorObj) {
        // Same order of steps as onLogoutSuccess, with the message and error object stored in the
        // command.
        OnLogoutFailedCommand onLogoutFailedCommand = new OnLogoutFailedCommand(messageToShow, errorObj);
        this.viewCommands.beforeApply(onLogoutFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<LogoutView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            LogoutView view = iterator.next();
            view.onLogoutFailed(messageToShow, errorObj);
        }

        this.viewCommands.afterApply(onLogoutFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<LogoutView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            LogoutView view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<LogoutView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            LogoutView view = iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<LogoutView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LogoutView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<LogoutView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LogoutView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Stores messageToShow in the field errorMessage, and apply passes it back in the same
     * position.
     */
    public class OnLogoutFailedCommand extends ViewCommand<LogoutView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnLogoutFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onLogoutFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LogoutView mvpView) {
            mvpView.onLogoutFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Holds the ResponseLogout reference until apply runs on a view during restore.
     */
    public class OnLogoutSuccessCommand extends ViewCommand<LogoutView> {
        public final ResponseLogout response;

        public OnLogoutSuccessCommand(ResponseLogout response) {
            super("onLogoutSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(LogoutView mvpView) {
            mvpView.onLogoutSuccess(this.response);
        }
    }
}
