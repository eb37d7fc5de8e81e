/*
 * Queues calls aimed at a ChallengeCredentialsView so they still reach a view that attaches later.
 * Each overridden method wraps its arguments in a matching command and passes it to the inherited
 * command queue with beforeApply. If views are attached, it then forwards the call to every one of
 * them and reports delivery with afterApply. Every command uses OneExecutionStateStrategy, so a
 * call made while no view is attached stays queued until a view attaches. The command's apply then
 * replays it to that view, and the command is removed.
 */
package com.obledor.android.core.features.views.generic;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.ChallengeOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChallengeCredentialsView$$State extends MvpViewState<ChallengeCredentialsView> implements ChallengeCredentialsView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // This must run before delivery, because the strategy records the command here, and that
        // record is what lets it outlast a moment with no attached view.
        viewCommands.beforeApply(hideLoadingCommand);

        // Returning here skips afterApply, so the command queued above stays pending for the next
        // view rather than being discarded.
        if (hasNotView())
            return;

        for (ChallengeCredentialsView view : views) {
            view.hideLoading();
        }

        // This tells the strategy the command was delivered, so it leaves the queue and is not
        // replayed when a view attaches again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onChallengeFailed(String errorMessage, ErrorObj errorObj) {
        // The message and error object are captured in the command, so a later replay passes
        // exactly what this call received.
        OnChallengeFailedCommand onChallengeFailedCommand = new OnChallengeFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onChallengeFailedCommand);

        if (hasNotView())
            return;

        for (ChallengeCredentialsView view : views) {
            view.onChallengeFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onChallengeFailedCommand);
    }

    @Override
    public void onChallengeSuccess(ChallengeOutput challengeOutput) {
        OnChallengeSuccessCommand onChallengeSuccessCommand = new OnChallengeSuccessCommand(challengeOutput);
        viewCommands.beforeApply(onChallengeSuccessCommand);

        if (hasNotView())
            return;

        for (ChallengeCredentialsView view : views) {
            view.onChallengeSuccess(challengeOutput);
        }

        viewCommands.afterApply(onChallengeSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
            return;

        for (ChallengeCredentialsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ChallengeCredentialsView> {
        public HideLoadingCommand() {

            // The tag names the view method that this command stands for in the queue.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChallengeCredentialsView mvpView) {

            // This runs when the queue replays the command to a view that attached after
            // hideLoading was issued.
            mvpView.hideLoading();
        }
    }

    public class OnChallengeFailedCommand extends ViewCommand<ChallengeCredentialsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnChallengeFailedCommand(String errorMessage, ErrorObj errorObj) {

            super("onChallengeFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChallengeCredentialsView mvpView) {

            mvpView.onChallengeFailed(errorMessage, errorObj);
        }
    }

    public class OnChallengeSuccessCommand extends ViewCommand<ChallengeCredentialsView> {
        /**
         * This holds the result until a view receives it, so a success that arrives while no view
         * is attached is not lost.
         */
        public final ChallengeOutput output;

        public OnChallengeSuccessCommand(ChallengeOutput challengeOutput) {

            super("onChallengeSuccess", OneExecutionStateStrategy.class);
            this.output = challengeOutput;
        }

        @Override
        public void apply(ChallengeCredentialsView mvpView) {

            mvpView.onChallengeSuccess(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ChallengeCredentialsView> {
        public ShowLoadingCommand() {

            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChallengeCredentialsView mvpView) {

            mvpView.showLoading();
        }
    }
}
