/*
 * Holds and forwards the second recovery screen's callbacks so that they survive periods with no
 * view attached. Each method queues a command, delivers the call directly to every attached view,
 * then marks the command applied. Every command uses OneExecutionStateStrategy, so a command
 * queued while detached is replayed once on the next attached view and then removed.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands between the presenter and the real view; views and viewCommands are inherited from
 * MvpViewState.
 */
public class PasswordRecoveryStep2View$$State extends MvpViewState<PasswordRecoveryStep2View> implements PasswordRecoveryStep2View {


    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queueing comes first so the call is kept even when the method returns early below.
        viewCommands.beforeApply(hideLoadingCommand);


        // No attached view: the command stays queued for replay, and afterApply does not run.
        if (hasNotView()) {
            return;
        }


        // Each attached view gets the call at once.
        for (PasswordRecoveryStep2View view : views) {
            view.hideLoading();
        }

        // Removes the one-shot command, so a view that attaches later does not run it again.
        viewCommands.afterApply(hideLoadingCommand);
    }


    @Override
    public void onValidateRecoverQuestionsFailed(String errorMessage, ErrorObj error) {
        // Message and error are stored as passed, null included.
        OnValidateRecoverQuestionsFailedCommand onValidateRecoverQuestionsFailedCommand = new OnValidateRecoverQuestionsFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onValidateRecoverQuestionsFailedCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep2View view : views) {
            view.onValidateRecoverQuestionsFailed(errorMessage, error);
        }

        viewCommands.afterApply(onValidateRecoverQuestionsFailedCommand);
    }


    @Override
    public void onValidateRecoverQuestionsSuccess(Boolean answerQuestionsValid) {
        // If the screen is detached, the answer result is queued and delivered once on
        // reattachment.
        OnValidateRecoverQuestionsSuccessCommand onValidateRecoverQuestionsSuccessCommand = new OnValidateRecoverQuestionsSuccessCommand(answerQuestionsValid);
        viewCommands.beforeApply(onValidateRecoverQuestionsSuccessCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep2View view : views) {
            view.onValidateRecoverQuestionsSuccess(answerQuestionsValid);
        }

        viewCommands.afterApply(onValidateRecoverQuestionsSuccessCommand);
    }


    @Override
    public void showLoading() {
        // Show and hide are queued separately and replayed in the order they were called.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep2View view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays hideLoading on a view that attaches after the call.
     */
    public class HideLoadingCommand extends ViewCommand<PasswordRecoveryStep2View> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryStep2View mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps a failed answer check for a single delivery.
     */
    public class OnValidateRecoverQuestionsFailedCommand extends ViewCommand<PasswordRecoveryStep2View> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnValidateRecoverQuestionsFailedCommand(String errorMessage, ErrorObj error) {
            super("onValidateRecoverQuestionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = error;
        }

        @Override
        public void apply(PasswordRecoveryStep2View mvpView) {
            mvpView.onValidateRecoverQuestionsFailed(errorMessage, errorObj);
        }
    }

    public class OnValidateRecoverQuestionsSuccessCommand extends ViewCommand<PasswordRecoveryStep2View> {
        /**
         * The Boolean object type means null can be queued and replayed as well as true or false,
         * since nothing here unboxes it.
         */
        public final Boolean answerQuestionsValid;

        public OnValidateRecoverQuestionsSuccessCommand(Boolean answerQuestionsValid) {
            super("onValidateRecoverQuestionsSuccess", OneExecutionStateStrategy.class);
            this.answerQuestionsValid = answerQuestionsValid;
        }

        @Override
        public void apply(PasswordRecoveryStep2View mvpView) {
            mvpView.onValidateRecoverQuestionsSuccess(answerQuestionsValid);
        }
    }

    /**
     * Replays showLoading on a view that attaches after the call.
     */
    public class ShowLoadingCommand extends ViewCommand<PasswordRecoveryStep2View> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryStep2View mvpView) {
            mvpView.showLoading();
        }
    }
}
