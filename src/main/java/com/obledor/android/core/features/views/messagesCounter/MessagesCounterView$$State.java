/*
 * Passes each messages-counter callback to every attached MessagesCounterView and records it as a
 * Moxy ViewCommand, so a view that attaches later still gets the calls it missed. Each of the four
 * methods builds its command and passes it to viewCommands.beforeApply. It then calls the same
 * method on each view in the inherited views set and finishes with afterApply. With no view
 * attached it returns right after beforeApply, so the command stays queued. Every command uses
 * OneExecutionStateStrategy, so a queued call is replayed once and then dropped rather than kept
 * as lasting screen state.
 */
package com.obledor.android.core.features.views.messagesCounter;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MessagesCounterView$$State extends MvpViewState<MessagesCounterView> implements MessagesCounterView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // beforeApply must come before the no-view check: it queues the command under its
        // strategy, and that queue is the only record of a call made while nothing is attached.
        this.viewCommands.beforeApply(hideLoadingCommand);

        // Returning here skips afterApply, so the command stays queued until a view attaches; two
        // calls made while detached are both kept and replayed in order.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            // The iterator is raw, hence the cast; each attached view gets the same call, in the
            // set's iteration order.
            MessagesCounterView view = (MessagesCounterView) iterator.next();
            view.hideLoading();
        }

        // afterApply lets the one-execution strategy remove the command once the attached views
        // have run it, so re-attaching does not replay it.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetMessagesCounterFailed(String errorMessage, ErrorObj errorObj) {
        // The message and ErrorObj are captured unchanged, neither checked for null, so a replay
        // passes the same arguments.
        OnGetMessagesCounterFailedCommand onGetMessagesCounterFailedCommand = new OnGetMessagesCounterFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onGetMessagesCounterFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessagesCounterView view = (MessagesCounterView) iterator.next();
            view.onGetMessagesCounterFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onGetMessagesCounterFailedCommand);
    }

    @Override
    public void onGetMessagesCounterSuccess(ResponseMessageNewCount response) {
        // The command keeps this response reference until it is applied, so a view attaching later
        // gets the same object.
        OnGetMessagesCounterSuccessCommand onGetMessagesCounterSuccessCommand = new OnGetMessagesCounterSuccessCommand(response);
        this.viewCommands.beforeApply(onGetMessagesCounterSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessagesCounterView view = (MessagesCounterView) iterator.next();
            view.onGetMessagesCounterSuccess(response);
        }

        this.viewCommands.afterApply(onGetMessagesCounterSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MessagesCounterView view = (MessagesCounterView) iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<MessagesCounterView> {
        public HideLoadingCommand() {
            // The string tags the command, and the strategy class decides how beforeApply and
            // afterApply treat it in the queue.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(MessagesCounterView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetMessagesCounterFailedCommand extends ViewCommand<MessagesCounterView> {
        public final String errorMessage;
        public final ErrorObj errorObj;


        public OnGetMessagesCounterFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetMessagesCounterFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(MessagesCounterView mvpView) {
            mvpView.onGetMessagesCounterFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnGetMessagesCounterSuccessCommand extends ViewCommand<MessagesCounterView> {
        public final ResponseMessageNewCount response;

        public OnGetMessagesCounterSuccessCommand(ResponseMessageNewCount response) {
            super("onGetMessagesCounterSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(MessagesCounterView mvpView) {
            mvpView.onGetMessagesCounterSuccess(this.response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MessagesCounterView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(MessagesCounterView mvpView) {
            mvpView.showLoading();
        }
    }
}
