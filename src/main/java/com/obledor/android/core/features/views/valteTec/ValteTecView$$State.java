/*
 * Queues calls for a ValteTecView so that results reach the screen even across detach and attach.
 * Each method wraps its arguments in a command and registers it with beforeApply. If views are
 * attached, it calls the same method on each and confirms with afterApply. If none are attached,
 * the command stays queued under OneExecutionStateStrategy, and its apply replays the call on the
 * next attach before the command is removed.
 */
package com.obledor.android.core.features.views.valteTec;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.valteTec.ValteTecOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ValteTecView$$State extends MvpViewState<ValteTecView> implements ValteTecView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // The strategy queues the command here, before any view is checked, so nothing is lost
        // when no view is attached.
        viewCommands.beforeApply(hideLoadingCommand);

        // An early return leaves the command in the queue, which is how the replay on attach gets
        // its input.
        if (hasNotView())
            return;

        for (ValteTecView view : views) {
            view.hideLoading();
        }

        // Confirming delivery removes the command, so the one-execution rule holds for views that
        // were attached at call time.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetValteTecFailed(String errorMessage, ErrorObj errorObj) {
        // The failure command keeps the message and error object, so a delayed replay shows the
        // same failure.
        OnGetValteTecFailedCommand onGetValteTecFailedCommand = new OnGetValteTecFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetValteTecFailedCommand);

        if (hasNotView())
            return;

        for (ValteTecView view : views) {
            view.onGetValteTecFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetValteTecFailedCommand);
    }

    @Override
    public void onGetValteTecSuccess(ValteTecOutput valteTecOutput) {
        OnGetValteTecSuccessCommand onGetValteTecSuccessCommand = new OnGetValteTecSuccessCommand(valteTecOutput);
        // Even with no attached view, the output is now held in the queue until a view receives
        // it.
        viewCommands.beforeApply(onGetValteTecSuccessCommand);

        if (hasNotView())
            return;

        for (ValteTecView view : views) {
            view.onGetValteTecSuccess(valteTecOutput);
        }

        viewCommands.afterApply(onGetValteTecSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
            return;

        for (ValteTecView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ValteTecView> {
        public HideLoadingCommand() {

            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ValteTecView mvpView) {

            mvpView.hideLoading();
        }
    }

    public class OnGetValteTecFailedCommand extends ViewCommand<ValteTecView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetValteTecFailedCommand(String errorMessage, ErrorObj errorObj) {

            super("onGetValteTecFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ValteTecView mvpView) {

            mvpView.onGetValteTecFailed(errorMessage, errorObj);
        }
    }

    public class OnGetValteTecSuccessCommand extends ViewCommand<ValteTecView> {
        public final ValteTecOutput valteTecOutput;

        public OnGetValteTecSuccessCommand(ValteTecOutput valteTecOutput) {

            // The tag passed here identifies this command as the onGetValteTecSuccess call inside
            // the queue.
            super("onGetValteTecSuccess", OneExecutionStateStrategy.class);
            this.valteTecOutput = valteTecOutput;
        }

        @Override
        public void apply(ValteTecView mvpView) {

            // On replay, the stored output goes to the newly attached view, and the strategy then
            // drops the command.
            mvpView.onGetValteTecSuccess(valteTecOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ValteTecView> {
        public ShowLoadingCommand() {

            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ValteTecView mvpView) {

            mvpView.showLoading();
        }
    }
}
