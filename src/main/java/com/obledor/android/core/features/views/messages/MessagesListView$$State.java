/*
 * Buffers and forwards the results of three list requests (inbox, outbox and deleted), plus
 * loading toggles, to any attached MessagesListView. Each of the eight methods follows the same
 * sequence. It builds a ViewCommand holding the arguments, queues it with beforeApply, and stops
 * if hasNotView reports no view; otherwise it calls each attached view and removes the command
 * with afterApply. All commands use OneExecutionStateStrategy, so results produced while detached
 * are replayed once, in call order, when a view attaches, and results already shown are not
 * replayed. The three list outcomes are separate commands, so a queued inbox result does not
 * replace a queued outbox one.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageListOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MessagesListView$$State extends MvpViewState<MessagesListView> implements MessagesListView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queued first so that, if loading is toggled while detached, both show and hide are
        // replayed in the order they were called.
        viewCommands.beforeApply(hideLoadingCommand);

        // Skipping afterApply when detached is what keeps the command queued for the next view.
        if (hasNotView()) {
            return;
        }

        for (MessagesListView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetDeletedMessagesFailed(String message, ErrorObj errorObj) {
        // Captures the failure text and ErrorObj so a view that attaches later receives the same
        // values.
        OnGetDeletedMessagesFailedCommand onGetDeletedMessagesFailedCommand = new OnGetDeletedMessagesFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetDeletedMessagesFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagesListView view : views) {
            view.onGetDeletedMessagesFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetDeletedMessagesFailedCommand);
    }

    @Override
    public void onGetDeletedMessagesSuccess(MessageListOutput response) {
        // The response reference is stored in the command; a view attaching later receives that
        // same object.
        OnGetDeletedMessagesSuccessCommand onGetDeletedMessagesSuccessCommand = new OnGetDeletedMessagesSuccessCommand(response);
        viewCommands.beforeApply(onGetDeletedMessagesSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagesListView view : views) {
            view.onGetDeletedMessagesSuccess(response);
        }

        // Delivered results are dropped from the queue so the deleted list is not pushed again
        // when a view reattaches.
        viewCommands.afterApply(onGetDeletedMessagesSuccessCommand);
    }

    @Override
    public void onGetInboxMessagesFailed(String message, ErrorObj errorObj) {
        // Inbox failures get their own command type, so they queue separately from outbox and
        // deleted failures.
        OnGetInboxMessagesFailedCommand onGetInboxMessagesFailedCommand = new OnGetInboxMessagesFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetInboxMessagesFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagesListView view : views) {
            view.onGetInboxMessagesFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetInboxMessagesFailedCommand);
    }

    @Override
    public void onGetInboxMessagesSuccess(MessageListOutput response) {
        // Two inbox successes while detached queue two commands; the view receives both, oldest
        // first.
        OnGetInboxMessagesSuccessCommand onGetInboxMessagesSuccessCommand = new OnGetInboxMessagesSuccessCommand(response);
        viewCommands.beforeApply(onGetInboxMessagesSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagesListView view : views) {
            view.onGetInboxMessagesSuccess(response);
        }

        viewCommands.afterApply(onGetInboxMessagesSuccessCommand);
    }

    @Override
    public void onGetOutboxMessagesFailed(String message, ErrorObj errorObj) {
        // The outbox failure is queued before the view check so it is not lost while no view is
        // attached.
        OnGetOutboxMessagesFailedCommand onGetOutboxMessagesFailedCommand = new OnGetOutboxMessagesFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetOutboxMessagesFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagesListView view : views) {
            view.onGetOutboxMessagesFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetOutboxMessagesFailedCommand);
    }

    @Override
    public void onGetOutboxMessagesSuccess(MessageListOutput response) {
        OnGetOutboxMessagesSuccessCommand onGetOutboxMessagesSuccessCommand = new OnGetOutboxMessagesSuccessCommand(response);
        viewCommands.beforeApply(onGetOutboxMessagesSuccessCommand);

        if (hasNotView()) {
            return;
        }

        // Each attached view is handed the same response instance.
        for (MessagesListView view : views) {
            view.onGetOutboxMessagesSuccess(response);
        }

        viewCommands.afterApply(onGetOutboxMessagesSuccessCommand);
    }

    @Override
    public void showLoading() {
        // A showLoading queued while detached is replayed together with any later hideLoading, in
        // the order they were called.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagesListView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<MessagesListView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Queued form of onGetDeletedMessagesFailed; apply replays the stored message and ErrorObj.
     */
    public class OnGetDeletedMessagesFailedCommand extends ViewCommand<MessagesListView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetDeletedMessagesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetDeletedMessagesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.onGetDeletedMessagesFailed(errorMessage, errorObj);
        }
    }

    /**
     * Queued form of a deleted-list result; holds the MessageListOutput until a view can take it.
     */
    public class OnGetDeletedMessagesSuccessCommand extends ViewCommand<MessagesListView> {
        public final MessageListOutput response;

        public OnGetDeletedMessagesSuccessCommand(MessageListOutput response) {
            super("onGetDeletedMessagesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.onGetDeletedMessagesSuccess(response);
        }
    }

    /**
     * Holds an inbox failure; its fields are final, so the replayed arguments are those given when
     * it was built.
     */
    public class OnGetInboxMessagesFailedCommand extends ViewCommand<MessagesListView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetInboxMessagesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetInboxMessagesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.onGetInboxMessagesFailed(errorMessage, errorObj);
        }
    }

    /**
     * The first constructor argument is the tag naming the view method that apply calls.
     */
    public class OnGetInboxMessagesSuccessCommand extends ViewCommand<MessagesListView> {
        public final MessageListOutput response;

        public OnGetInboxMessagesSuccessCommand(MessageListOutput response) {
            super("onGetInboxMessagesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.onGetInboxMessagesSuccess(response);
        }
    }

    public class OnGetOutboxMessagesFailedCommand extends ViewCommand<MessagesListView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetOutboxMessagesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetOutboxMessagesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.onGetOutboxMessagesFailed(errorMessage, errorObj);
        }
    }

    /**
     * An outbox result waiting for a view; apply forwards the stored response unchanged.
     */
    public class OnGetOutboxMessagesSuccessCommand extends ViewCommand<MessagesListView> {
        public final MessageListOutput response;

        public OnGetOutboxMessagesSuccessCommand(MessageListOutput response) {
            super("onGetOutboxMessagesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.onGetOutboxMessagesSuccess(response);
        }
    }

    /**
     * Carries no data, so replaying it only triggers showLoading on the view.
     */
    public class ShowLoadingCommand extends ViewCommand<MessagesListView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesListView mvpView) {
            mvpView.showLoading();
        }
    }
}
