/*
 * Relays message-details results and loading toggles to every attached MessageDetailsView,
 * recording each call as a ViewCommand in the Moxy queue. The order in each method is fixed:
 * beforeApply queues the command, hasNotView decides whether anyone can receive it now, the views
 * are called directly, and afterApply then removes the command. Every command here uses
 * OneExecutionStateStrategy. A call made with no view attached is therefore replayed once to the
 * next view, and a call already delivered is not replayed.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageDetailsOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MessageDetailsView$$State extends MvpViewState<MessageDetailsView> implements MessageDetailsView
{
    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queuing before the check means a hide issued while detached is still replayed, so a view
        // attaching after a queued showLoading also gets the matching hide.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (MessageDetailsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onMessageDetailsFailed(String message, ErrorObj errorObj)
    {
        OnMessageDetailsFailedCommand onMessageDetailsFailedCommand = new OnMessageDetailsFailedCommand(message, errorObj);
        // Failure details travel in the command's fields, so a view attaching after the failure
        // still receives the message and ErrorObj.
        viewCommands.beforeApply(onMessageDetailsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (MessageDetailsView view : views) {
            view.onMessageDetailsFailed(message, errorObj);
        }

        viewCommands.afterApply(onMessageDetailsFailedCommand);
    }

    @Override
    public void onMessageDetailsSuccess(MessageDetailsOutput response)
    {
        OnMessageDetailsSuccessCommand onMessageDetailsSuccessCommand = new OnMessageDetailsSuccessCommand(response);
        viewCommands.beforeApply(onMessageDetailsSuccessCommand);

        // With no view, afterApply is never reached and the command remains queued for replay.
        if (hasNotView()) {
            return;
        }

        for (MessageDetailsView view : views) {
            view.onMessageDetailsSuccess(response);
        }

        viewCommands.afterApply(onMessageDetailsSuccessCommand);
    }

    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (MessageDetailsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<MessageDetailsView> {
        public HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageDetailsView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    /**
     * Both fields are final and set at construction, so a replay passes the same references that
     * were given when the failure was reported.
     */
    public class OnMessageDetailsFailedCommand extends ViewCommand<MessageDetailsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnMessageDetailsFailedCommand(String errorMessage, ErrorObj errorObj)
        {
            super("onMessageDetailsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessageDetailsView mvpView)
        {
            mvpView.onMessageDetailsFailed(errorMessage, errorObj);
        }
    }

    public class OnMessageDetailsSuccessCommand extends ViewCommand<MessageDetailsView> {
        public final MessageDetailsOutput response;

        public OnMessageDetailsSuccessCommand(MessageDetailsOutput response)
        {
            // The first argument is the command's tag, set to the name of the view method this
            // command replays.
            super("onMessageDetailsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MessageDetailsView mvpView)
        {
            mvpView.onMessageDetailsSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MessageDetailsView> {
        public ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageDetailsView mvpView)
        {
            mvpView.showLoading();
        }
    }
}
