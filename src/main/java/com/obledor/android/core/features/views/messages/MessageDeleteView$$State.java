/*
 * Buffers and forwards delete-message callbacks for MessageDeleteView. Each interface method wraps
 * its arguments in a ViewCommand and hands it to the Moxy command queue through beforeApply. It
 * then calls every attached view directly and finally passes the same command to afterApply. All
 * four commands use OneExecutionStateStrategy. A command raised while no view is attached
 * therefore stays queued and is delivered once when a view attaches, while a command already shown
 * to attached views is removed and not replayed.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageActionOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MessageDeleteView$$State extends MvpViewState<MessageDeleteView> implements MessageDeleteView
{
    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queuing happens before the view check, so a hide request made while no view is attached
        // is not lost but replayed when one attaches.
        viewCommands.beforeApply(hideLoadingCommand);

        // Returning here skips afterApply, the call that removes a one-execution command, so the
        // command stays queued for the next view.
        if (hasNotView()) {
            return;
        }

        for (MessageDeleteView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onDeleteMessageFailed(String message, ErrorObj errorObj)
    {
        // The message and error object are captured so a replay delivers the same values; two
        // failures while detached queue two commands, replayed in call order.
        OnDeleteMessageFailedCommand onDeleteMessageFailedCommand = new OnDeleteMessageFailedCommand(message, errorObj);
        viewCommands.beforeApply(onDeleteMessageFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (MessageDeleteView view : views) {
            view.onDeleteMessageFailed(message, errorObj);
        }

        viewCommands.afterApply(onDeleteMessageFailedCommand);
    }

    @Override
    public void onDeleteMessageSuccess(MessageActionOutput response)
    {
        OnDeleteMessageSuccessCommand onDeleteMessageSuccessCommand = new OnDeleteMessageSuccessCommand(response);
        viewCommands.beforeApply(onDeleteMessageSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (MessageDeleteView view : views) {
            view.onDeleteMessageSuccess(response);
        }

        // Dropping the command after delivery keeps a view that attaches later from receiving the
        // same success response a second time.
        viewCommands.afterApply(onDeleteMessageSuccessCommand);
    }

    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (MessageDeleteView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<MessageDeleteView> {
        public HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageDeleteView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds a failure until a view can take it; apply passes the stored values back in the order
     * the interface method expects.
     */
    public class OnDeleteMessageFailedCommand extends ViewCommand<MessageDeleteView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnDeleteMessageFailedCommand(String errorMessage, ErrorObj errorObj)
        {
            super("onDeleteMessageFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessageDeleteView mvpView)
        {
            mvpView.onDeleteMessageFailed(errorMessage, errorObj);
        }
    }

    /**
     * Keeps the response reference itself, so a replay hands the view that same object rather than
     * a new result.
     */
    public class OnDeleteMessageSuccessCommand extends ViewCommand<MessageDeleteView> {
        public final MessageActionOutput response;

        public OnDeleteMessageSuccessCommand(MessageActionOutput response)
        {
            super("onDeleteMessageSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MessageDeleteView mvpView)
        {
            mvpView.onDeleteMessageSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MessageDeleteView> {
        public ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessageDeleteView mvpView)
        {
            mvpView.showLoading();
        }
    }
}
