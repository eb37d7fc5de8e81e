/*
 * Moxy view state for MessageSendView, standing between the caller and any attached view
 * instances. Each call first becomes a ViewCommand queued through beforeApply. If views are
 * attached they are invoked directly and the command is removed through afterApply; otherwise it
 * waits in the queue. OneExecutionStateStrategy on all four commands means a queued result is
 * delivered once to the next attached view and not kept afterwards.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageActionOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MessageSendView$$State extends MvpViewState<MessageSendView> implements MessageSendView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queued before checking for views so the hide request survives a period with no view
        // attached.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (MessageSendView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onSendMessageFailed(String message, ErrorObj errorObj) {
        // Built even when no view is attached, since the queued command is then the only thing
        // carrying the failure to a later view.
        OnSendMessageFailedCommand onSendMessageFailedCommand = new OnSendMessageFailedCommand(message, errorObj);
        viewCommands.beforeApply(onSendMessageFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (MessageSendView view : views) {
            view.onSendMessageFailed(message, errorObj);
        }

        viewCommands.afterApply(onSendMessageFailedCommand);
    }

    @Override
    public void onSendMessageSuccess(MessageActionOutput response) {
        OnSendMessageSuccessCommand onSendMessageSuccessCommand = new OnSendMessageSuccessCommand(response);
        viewCommands.beforeApply(onSendMessageSuccessCommand);

        // The early return leaves the command queued; afterApply runs only after live views have
        // been called.
        if (hasNotView()) {
            return;
        }

        for (MessageSendView view : views) {
            view.onSendMessageSuccess(response);
        }

        // Removing the delivered command prevents a second success callback when a view attaches
        // again.
        viewCommands.afterApply(onSendMessageSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (MessageSendView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<MessageSendView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageSendView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * A snapshot of one failure report; apply replays it with the stored string and ErrorObj.
     */
    public class OnSendMessageFailedCommand extends ViewCommand<MessageSendView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnSendMessageFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSendMessageFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessageSendView mvpView) {
            mvpView.onSendMessageFailed(errorMessage, errorObj);
        }
    }

    /**
     * Wraps the send result so it can still be delivered to a view that was absent when the call
     * completed.
     */
    public class OnSendMessageSuccessCommand extends ViewCommand<MessageSendView> {
        public final MessageActionOutput response;

        public OnSendMessageSuccessCommand(MessageActionOutput response) {
            super("onSendMessageSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MessageSendView mvpView) {
            mvpView.onSendMessageSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MessageSendView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageSendView mvpView) {
            mvpView.showLoading();
        }
    }
}
