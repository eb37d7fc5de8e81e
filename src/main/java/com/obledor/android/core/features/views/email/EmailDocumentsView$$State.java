/*
 * Sits between a presenter and the attached email-documents views. Each view call becomes a
 * command object, is offered to the shared viewCommands queue, and is then delivered straight to
 * every attached view when at least one exists. All six public methods take the same steps in the
 * same order. Each has a matching inner command whose apply() replays the call with the arguments
 * it captured. All commands use Moxy's one-execution strategy, so a call made while no view is
 * attached is kept and replayed once later.
 */
package com.obledor.android.core.features.views.email;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class EmailDocumentsView$$State extends MvpViewState<EmailDocumentsView> implements EmailDocumentsView {
    /**
     * beforeApply must run before the hasNotView() check: with the one-execution strategy it puts
     * the command in the queue, so a result that arrives while no view is attached is not lost but
     * replayed when one attaches.
     */
    @Override
    public void onSendEmailOperationSuccess(ResponseGeneric response) {
        OnSendEmailOperationSuccessCommand onSendEmailOperationSuccessCommand = new OnSendEmailOperationSuccessCommand(response);
        viewCommands.beforeApply(onSendEmailOperationSuccessCommand);
        // Returning here skips afterApply, which leaves the command queued; example: a success
        // arriving during a screen rotation waits in viewCommands and reaches the new view once
        // when it attaches.
        if (hasNotView()) return;
        for (EmailDocumentsView view : views) {
            view.onSendEmailOperationSuccess(response);
        }
        // afterApply lets the strategy drop the command again, since every attached view has
        // already received the call; without it the call would be repeated on the next attach.
        viewCommands.afterApply(onSendEmailOperationSuccessCommand);
    }

    /**
     * Same order of steps as the success path; the message string and ErrorObj are captured
     * together so a replay passes both unchanged.
     */
    @Override
    public void onSendEmailOperationFailed(String errorMessage, ErrorObj errorObj) {
        OnSendEmailOperationFailedCommand onSendEmailOperationFailedCommand = new OnSendEmailOperationFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onSendEmailOperationFailedCommand);
        if (hasNotView()) return;
        for (EmailDocumentsView view : views) {
            view.onSendEmailOperationFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(onSendEmailOperationFailedCommand);
    }

    @Override
    public void onSendEmailWithAttachmentSuccess(ResponseGeneric response) {
        OnSendEmailWithAttachmentSuccessCommand onSendEmailWithAttachmentSuccessCommand = new OnSendEmailWithAttachmentSuccessCommand(response);
        viewCommands.beforeApply(onSendEmailWithAttachmentSuccessCommand);
        if (hasNotView()) return;
        for (EmailDocumentsView view : views) {
            view.onSendEmailWithAttachmentSuccess(response);
        }
        viewCommands.afterApply(onSendEmailWithAttachmentSuccessCommand);
    }

    @Override
    public void onSendEmailWithAttachmentFailed(String errorMessage, ErrorObj errorObj) {
        OnSendEmailWithAttachmentFailedCommand onSendEmailWithAttachmentFailedCommand = new OnSendEmailWithAttachmentFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onSendEmailWithAttachmentFailedCommand);
        if (hasNotView()) return;
        for (EmailDocumentsView view : views) {
            view.onSendEmailWithAttachmentFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(onSendEmailWithAttachmentFailedCommand);
    }

    /**
     * Loading calls are queued like the results. Example: showLoading then hideLoading while
     * detached gives two queued commands, replayed in that order on attach, so the view ends with
     * loading hidden.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) return;
        for (EmailDocumentsView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) return;
        for (EmailDocumentsView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Holds the response reference passed to the view call; apply() is what the queue invokes when
     * replaying the command on a view attached later.
     */
    public class OnSendEmailOperationSuccessCommand extends ViewCommand<EmailDocumentsView> {
        public final ResponseGeneric response;

        public OnSendEmailOperationSuccessCommand(ResponseGeneric response) {
            // The first argument is the command's tag and the second selects the strategy class
            // that viewCommands uses for this command.
            super("onSendEmailOperationSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(EmailDocumentsView mvpView) {
            mvpView.onSendEmailOperationSuccess(response);
        }
    }

    /**
     * Keeps both failure arguments as public final fields so a replay delivers the same pair the
     * presenter passed.
     */
    public class OnSendEmailOperationFailedCommand extends ViewCommand<EmailDocumentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnSendEmailOperationFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSendEmailOperationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(EmailDocumentsView mvpView) {
            mvpView.onSendEmailOperationFailed(errorMessage, errorObj);
        }
    }

    public class OnSendEmailWithAttachmentSuccessCommand extends ViewCommand<EmailDocumentsView> {
        public final ResponseGeneric response;

        public OnSendEmailWithAttachmentSuccessCommand(ResponseGeneric response) {
            super("onSendEmailWithAttachmentSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(EmailDocumentsView mvpView) {
            mvpView.onSendEmailWithAttachmentSuccess(response);
        }
    }

    public class OnSendEmailWithAttachmentFailedCommand extends ViewCommand<EmailDocumentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnSendEmailWithAttachmentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSendEmailWithAttachmentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(EmailDocumentsView mvpView) {
            mvpView.onSendEmailWithAttachmentFailed(errorMessage, errorObj);
        }
    }

    /**
     * Carries no state, so every replay of it is identical; the tag names the view method it
     * calls.
     */
    public class ShowLoadingCommand extends ViewCommand<EmailDocumentsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EmailDocumentsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<EmailDocumentsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EmailDocumentsView mvpView) {
            mvpView.hideLoading();
        }
    }
}
