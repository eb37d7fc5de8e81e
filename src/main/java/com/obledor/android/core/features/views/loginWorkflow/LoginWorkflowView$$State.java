/*
 * Forwards LoginWorkflowView calls to every attached view and records each as a one-time command,
 * so a workflow result, failure or loading change still reaches a view that attaches afterwards.
 * Each method wraps its arguments in a nested command, queues it through viewCommands.beforeApply,
 * and calls the same method on every view in views. It then calls afterApply. When no view is
 * attached, the method returns early, so the command stays queued and is applied once on the next
 * attach.
 */
package com.obledor.android.core.features.views.loginWorkflow;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoginWorkflowView$$State extends MvpViewState<LoginWorkflowView> implements LoginWorkflowView {
    @Override
    public void onExecuteSuccess(LoginWorkflowOutput workflowOutput) {
        OnExecuteSuccessCommand onExecuteSuccessCommand = new OnExecuteSuccessCommand(workflowOutput);
        // Queuing must come before the attachment check; moving it below the early return would
        // lose results produced while the screen is detached.
        this.viewCommands.beforeApply(onExecuteSuccessCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<LoginWorkflowView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            LoginWorkflowView view = iterator.next();
            // Views receive the caller's arguments directly, not the copies held by the command.
            view.onExecuteSuccess(workflowOutput);
        }

        // Reached only after live delivery, this lets OneExecutionStateStrategy remove the command
        // so a reattached view does not get the same result twice.
        this.viewCommands.afterApply(onExecuteSuccessCommand);
    }

    @Override
    public void onExecuteFailed(String messageToShow, ErrorObj errorObj) {
        // Same flow as onExecuteSuccess, with messageToShow kept in the command as errorMessage.
        OnExecuteFailedCommand onExecuteFailedCommand = new OnExecuteFailedCommand(messageToShow, errorObj);
        this.viewCommands.beforeApply(onExecuteFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<LoginWorkflowView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            LoginWorkflowView view = iterator.next();
            view.onExecuteFailed(messageToShow, errorObj);
        }

        this.viewCommands.afterApply(onExecuteFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<LoginWorkflowView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            LoginWorkflowView view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // hideLoading is queued like any other command, so a pending showLoading followed by
        // hideLoading replays in order and leaves the loader hidden.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<LoginWorkflowView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            LoginWorkflowView view = iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<LoginWorkflowView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginWorkflowView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<LoginWorkflowView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginWorkflowView mvpView) {
            mvpView.showLoading();
        }
    }

    public class OnExecuteFailedCommand extends ViewCommand<LoginWorkflowView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnExecuteFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onExecuteFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoginWorkflowView mvpView) {
            mvpView.onExecuteFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Keeps the LoginWorkflowOutput reference for replay; the object is not copied, so later
     * changes to it show up on replay.
     */
    public class OnExecuteSuccessCommand extends ViewCommand<LoginWorkflowView> {
        public final LoginWorkflowOutput output;

        public OnExecuteSuccessCommand(LoginWorkflowOutput output) {
            super("onExecuteSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(LoginWorkflowView mvpView) {
            mvpView.onExecuteSuccess(this.output);
        }
    }
}
