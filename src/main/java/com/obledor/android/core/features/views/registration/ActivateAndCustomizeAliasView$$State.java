/*
 * Forwards the alias activation screen's calls to every attached ActivateAndCustomizeAliasView
 * through Moxy's view state. Each method builds a ViewCommand holding its arguments, passes it to
 * viewCommands.beforeApply, calls the same method on each view in views, and finishes with
 * afterApply. Under OneExecutionStateStrategy, a call made while no view is attached waits in the
 * queue and is delivered when one attaches. A call that was delivered is removed and not replayed.
 */
package com.obledor.android.core.features.views.registration;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ActivateAndCustomizeAliasView$$State extends MvpViewState<ActivateAndCustomizeAliasView> implements ActivateAndCustomizeAliasView {
    @Override
    public void hideLoading() {
        ActivateAndCustomizeAliasView$$State.HideLoadingCommand hideLoadingCommand = new ActivateAndCustomizeAliasView$$State.HideLoadingCommand();
        // Queuing first is what keeps the command if the check below finds no attached view.
        this.viewCommands.beforeApply(hideLoadingCommand);
        // Leaving before afterApply keeps the command queued for the next view that attaches.
        if (this.hasNotView()) {
            return;
        }

        for (ActivateAndCustomizeAliasView v : this.views) {
            v.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onActivateAndCustomizeAliasFailed(String error, ErrorObj errorObj) {
        // Both the text and the ErrorObj are captured, so a replayed failure carries the same
        // details. The parameter named error is stored in the command's errorMessage field.
        ActivateAndCustomizeAliasView$$State.OnActivateAndCustomizeAliasFailedCommand onActivateAndCustomizeAliasFailedCommand = new ActivateAndCustomizeAliasView$$State.OnActivateAndCustomizeAliasFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(onActivateAndCustomizeAliasFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        for (ActivateAndCustomizeAliasView v : this.views) {
            v.onActivateAndCustomizeAliasFailed(error, errorObj);
        }

        this.viewCommands.afterApply(onActivateAndCustomizeAliasFailedCommand);
    }

    @Override
    public void onActivateAndCustomizeAliasSuccess(ResponseGenericConfirmation result) {
        // The response object is held by reference until the command is applied to a view.
        ActivateAndCustomizeAliasView$$State.OnActivateAndCustomizeAliasSuccessCommand onActivateAndCustomizeAliasSuccessCommand = new ActivateAndCustomizeAliasView$$State.OnActivateAndCustomizeAliasSuccessCommand(result);
        this.viewCommands.beforeApply(onActivateAndCustomizeAliasSuccessCommand);
        if (this.hasNotView()) {
            return;
        }

        for (ActivateAndCustomizeAliasView v : this.views) {
            v.onActivateAndCustomizeAliasSuccess(result);
        }

        // Removing the success command after delivery stops a view that attaches again from
        // handling the same success twice.
        this.viewCommands.afterApply(onActivateAndCustomizeAliasSuccessCommand);
    }

    @Override
    public void showLoading() {
        ActivateAndCustomizeAliasView$$State.ShowLoadingCommand showLoadingCommand = new ActivateAndCustomizeAliasView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        for (ActivateAndCustomizeAliasView v : this.views) {
            v.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ActivateAndCustomizeAliasView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ActivateAndCustomizeAliasView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Reapplies the failure, with its stored message and ErrorObj, when a view attaches while this
     * command is still queued.
     */
    public class OnActivateAndCustomizeAliasFailedCommand extends ViewCommand<ActivateAndCustomizeAliasView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnActivateAndCustomizeAliasFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onActivateAndCustomizeAliasFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ActivateAndCustomizeAliasView mvpView) {
            mvpView.onActivateAndCustomizeAliasFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnActivateAndCustomizeAliasSuccessCommand extends ViewCommand<ActivateAndCustomizeAliasView> {
        public final ResponseGenericConfirmation response;

        public OnActivateAndCustomizeAliasSuccessCommand(ResponseGenericConfirmation response) {
            super("onActivateAndCustomizeAliasSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ActivateAndCustomizeAliasView mvpView) {
            mvpView.onActivateAndCustomizeAliasSuccess(this.response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ActivateAndCustomizeAliasView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ActivateAndCustomizeAliasView mvpView) {
            mvpView.showLoading();
        }
    }
}
