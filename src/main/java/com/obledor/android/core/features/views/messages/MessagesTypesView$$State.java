/*
 * Delivers message-type lookup results and loading toggles to attached MessagesTypesView instances
 * through Moxy's command queue. Each method creates a ViewCommand and passes it to beforeApply.
 * When at least one view is attached, it calls every view and then passes the same command to
 * afterApply. OneExecutionStateStrategy makes a command queued while detached run once on the next
 * attached view, and keeps delivered commands out of later replays.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MessagesTypesView$$State extends MvpViewState<MessagesTypesView> implements MessagesTypesView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queued ahead of the view check so the hide step is not lost when no view is attached.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagesTypesView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetMessagesTypesFailed(String message, ErrorObj errorObj) {
        // The failure text and ErrorObj stay in this command until a view receives them.
        OnGetMessagesTypesFailedCommand onGetMessagesTypesFailedCommand = new OnGetMessagesTypesFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetMessagesTypesFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagesTypesView view : views) {
            view.onGetMessagesTypesFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetMessagesTypesFailedCommand);
    }

    @Override
    public void onGetMessagesTypesSuccess(MessagesTypesOutput response) {
        // Created before knowing whether any view exists, because the queued command is how a view
        // attached later gets the types.
        OnGetMessagesTypesSuccessCommand onGetMessagesTypesSuccessCommand
                = new OnGetMessagesTypesSuccessCommand(response);
        viewCommands.beforeApply(onGetMessagesTypesSuccessCommand);

        // Leaving here bypasses afterApply, so the command remains in the queue.
        if (hasNotView()) {
            return;
        }

        for (MessagesTypesView view : views) {
            view.onGetMessagesTypesSuccess(response);
        }

        // Removed after delivery so attaching another view later does not repeat this result.
        viewCommands.afterApply(onGetMessagesTypesSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagesTypesView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<MessagesTypesView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesTypesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * apply hands the stored values to the view in the interface's parameter order, message first.
     */
    public class OnGetMessagesTypesFailedCommand extends ViewCommand<MessagesTypesView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetMessagesTypesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetMessagesTypesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessagesTypesView mvpView) {
            mvpView.onGetMessagesTypesFailed(errorMessage, errorObj);
        }
    }

    /**
     * Stores the MessagesTypesOutput reference for replay to a view attached later.
     */
    public class OnGetMessagesTypesSuccessCommand extends ViewCommand<MessagesTypesView> {
        public final MessagesTypesOutput response;

        public OnGetMessagesTypesSuccessCommand(MessagesTypesOutput response) {
            super("onGetMessagesTypesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MessagesTypesView mvpView) {
            mvpView.onGetMessagesTypesSuccess(response);
        }
    }

    /**
     * Tagged with the name of the method it replays; holds no arguments.
     */
    public class ShowLoadingCommand extends ViewCommand<MessagesTypesView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesTypesView mvpView) {
            mvpView.showLoading();
        }
    }
}
