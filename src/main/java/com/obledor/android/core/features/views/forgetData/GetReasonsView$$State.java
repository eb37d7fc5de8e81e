/*
 * Buffers and forwards GetReasonsView calls for the Moxy framework. Each override wraps its
 * arguments in a command, passes it to viewCommands.beforeApply, calls the same method on every
 * attached view, and then calls afterApply. When no view is attached, the method returns right
 * after beforeApply, so the command stays queued and is later replayed through its apply method
 * once a view attaches. All four commands use OneExecutionStateStrategy, so each one reaches a
 * view once and is then dropped instead of being replayed on every later attach.
 */
package com.obledor.android.core.features.views.forgetData;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.forgetData.GetReasonsOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GetReasonsView$$State extends MvpViewState<GetReasonsView> implements GetReasonsView {

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // The command is queued before the no-view check, so a call made while the screen is
        // detached is held rather than lost.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (GetReasonsView v : views) {
            v.showLoading();
        }

        // Lets the strategy drop the command now that the views have received it; the early return
        // skips this step, which is what keeps the command pending.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (GetReasonsView v : views) {
            v.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetReasonsSuccess(GetReasonsOutput getReasonsOutput) {
        // The output is captured in the command so that a later replay passes the same object the
        // caller supplied.
        OnGetReasonsSuccessCommand onGetReasonsSuccessCommand = new OnGetReasonsSuccessCommand(getReasonsOutput);
        viewCommands.beforeApply(onGetReasonsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (GetReasonsView v : views) {
            v.onGetReasonsSuccess(getReasonsOutput);
        }

        viewCommands.afterApply(onGetReasonsSuccessCommand);
    }

    @Override
    public void onGetReasonsFailed(String message, ErrorObj errorObj) {
        OnGetReasonsFailedCommand onGetReasonsFailedCommand = new OnGetReasonsFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetReasonsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (GetReasonsView v : views) {
            v.onGetReasonsFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetReasonsFailedCommand);
    }

    /**
     * Replays showLoading on a view that attaches later; the string passed to super is the tag the
     * state uses to identify this command.
     */
    public class ShowLoadingCommand extends ViewCommand<GetReasonsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetReasonsView v) {
            v.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<GetReasonsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetReasonsView v) {
            v.hideLoading();
        }
    }

    public class OnGetReasonsSuccessCommand extends ViewCommand<GetReasonsView> {
        public final GetReasonsOutput getReasonsOutput;

        public OnGetReasonsSuccessCommand(GetReasonsOutput getReasonsOutput) {
            super("onGetReasonsSuccess", OneExecutionStateStrategy.class);
            this.getReasonsOutput = getReasonsOutput;
        }

        @Override
        public void apply(GetReasonsView v) {
            v.onGetReasonsSuccess(this.getReasonsOutput);
        }
    }

    /**
     * Holds the message and the error object together, so a replayed failure reaches the view with
     * both values as they were at call time.
     */
    public class OnGetReasonsFailedCommand extends ViewCommand<GetReasonsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetReasonsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetReasonsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(GetReasonsView v) {
            v.onGetReasonsFailed(this.errorMessage, this.errorObj);
        }
    }
}
