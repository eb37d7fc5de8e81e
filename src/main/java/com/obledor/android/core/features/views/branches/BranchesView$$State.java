/*
 * Stands between a presenter and the attached BranchesView instances, turning each view call into
 * a queued command object. Each method hands its command to the view command queue, forwards the
 * call to every attached view, and then lets the queue drop the command. With
 * OneExecutionStateStrategy, a command stays queued while no view is attached, so a view attached
 * later receives it once through the command's apply method. The nested command classes hold the
 * call's arguments and replay the matching view method.
 */
package com.obledor.android.core.features.views.branches;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BranchesView$$State extends MvpViewState<BranchesView> implements BranchesView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queueing must come before the view check; otherwise a call made while no view is
        // attached would be lost instead of replayed later.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no attached view the method returns here and skips afterApply, which leaves the
        // command in the queue for the next view to attach.
        if (hasNotView()) return;

        for (BranchesView v : views) {
            v.hideLoading();
        }

        // Runs only after every attached view has received the call, so the queue removes a
        // command that was already delivered and a reattached view does not see it again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onBranchesFailed(String error, ErrorObj errorObj) {
        OnBranchesFailedCommand onBranchesFailedCommand = new OnBranchesFailedCommand(error, errorObj);
        viewCommands.beforeApply(onBranchesFailedCommand);

        if (hasNotView()) return;

        for (BranchesView v : views) {
            v.onBranchesFailed(error, errorObj);
        }

        viewCommands.afterApply(onBranchesFailedCommand);
    }

    @Override
    public void onBranchesSuccess(ResponseBranches response) {
        OnBranchesSuccessCommand onBranchesSuccessCommand =
                new OnBranchesSuccessCommand(response);
        viewCommands.beforeApply(onBranchesSuccessCommand);

        if (hasNotView()) return;

        for (BranchesView v : views) {
            v.onBranchesSuccess(response);
        }

        viewCommands.afterApply(onBranchesSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (BranchesView v : views) {
            v.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<BranchesView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BranchesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnBranchesFailedCommand extends ViewCommand<BranchesView> {

        /**
         * Arguments are stored as given, null included, so a replay passes the same string and
         * object references that the presenter sent.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnBranchesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onBranchesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(BranchesView mvpView) {
            mvpView.onBranchesFailed(errorMessage, errorObj);
        }
    }

    public class OnBranchesSuccessCommand extends ViewCommand<BranchesView> {

        public final ResponseBranches response;

        public OnBranchesSuccessCommand(ResponseBranches response) {
            super("onBranchesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(BranchesView mvpView) {
            mvpView.onBranchesSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<BranchesView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BranchesView mvpView) {
            mvpView.showLoading();
        }
    }
}
