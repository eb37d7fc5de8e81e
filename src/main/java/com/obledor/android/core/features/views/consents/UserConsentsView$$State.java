/*
 * Relays presenter calls to every attached UserConsentsView and keeps each call as a command, so a
 * view that attaches later still receives it. Each method builds its nested ViewCommand and queues
 * it with beforeApply on viewCommands. It then either stops, when no view is attached, or calls
 * every view in views and removes the command with afterApply. A call made while detached
 * therefore survives until a view attaches, and that view replays it through the command's apply
 * method exactly once. Calls made while a view is attached run immediately and are not replayed on
 * a later attach.
 */
package com.obledor.android.core.features.views.consents;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class UserConsentsView$$State extends MvpViewState<UserConsentsView> implements UserConsentsView {
    /**
     * Keeps the user's consents list for replay; apply gives the same output object to whichever
     * view is being restored.
     */
    public class OnGetUserConsentsSuccessCommand extends ViewCommand<UserConsentsView> {
        public final ConsentsListOutput consentsListOutput;

        public OnGetUserConsentsSuccessCommand(ConsentsListOutput consentsListOutput) {
            // The one-execution strategy class tells the queue to discard this command after
            // delivery instead of holding it as lasting screen state.
            super("onGetUserConsentsSuccess", OneExecutionStateStrategy.class);
            this.consentsListOutput = consentsListOutput;
        }

        @Override
        public void apply(UserConsentsView userConsentsView) {
            userConsentsView.onGetUserConsentsSuccess(this.consentsListOutput);
        }
    }

    @Override
    public void onGetUserConsentsSuccess(ConsentsListOutput consentsListOutput) {
        // Each call produces its own command, so repeated fetch results are queued side by side
        // rather than merged.
        ViewCommand onGetUserConsentsSuccessCommand = new OnGetUserConsentsSuccessCommand(consentsListOutput);
        // Queueing first guarantees the result is kept even if no view is attached at this moment.
        this.viewCommands.beforeApply(onGetUserConsentsSuccessCommand);
        // An early return here deliberately bypasses afterApply, which is what keeps the command
        // pending.
        if (hasNotView()) {
            return;
        }
        // Every attached view receives the call with the caller's arguments; with several views
        // attached, each is called in the order views iterates.
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((UserConsentsView) it.next()).onGetUserConsentsSuccess(consentsListOutput);
        }
        // Reached only when at least one view was called; the strategy drops the command here so
        // it is not delivered twice.
        this.viewCommands.afterApply(onGetUserConsentsSuccessCommand);
    }

    /**
     * The failure for a user-consents fetch, kept separate from update failures so the view can
     * tell the two apart.
     */
    public class OnGetUserConsentsFailedCommand extends ViewCommand<UserConsentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        /**
         * str becomes errorMessage, and the pair is replayed in the same argument order the
         * interface expects.
         */
        public OnGetUserConsentsFailedCommand(String str, ErrorObj errorObj) {
            super("onGetUserConsentsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = str;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UserConsentsView userConsentsView) {
            userConsentsView.onGetUserConsentsFailed(this.errorMessage, this.errorObj);
        }
    }

    @Override
    public void onGetUserConsentsFailed(String str, ErrorObj errorObj) {
        // A fetch failure while detached is queued and shown once when a view next attaches,
        // together with any other queued commands in call order.
        ViewCommand onGetUserConsentsFailedCommand = new OnGetUserConsentsFailedCommand(str, errorObj);
        this.viewCommands.beforeApply(onGetUserConsentsFailedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((UserConsentsView) it.next()).onGetUserConsentsFailed(str, errorObj);
        }
        this.viewCommands.afterApply(onGetUserConsentsFailedCommand);
    }

    /**
     * Holds the update's generic result; a view attaching after it was delivered will not see it
     * again.
     */
    public class OnUpdateConsentsSuccessCommand extends ViewCommand<UserConsentsView> {
        public final GenericOutput genericOutput;

        public OnUpdateConsentsSuccessCommand(GenericOutput genericOutput) {
            super("onUpdateConsentsSuccess", OneExecutionStateStrategy.class);
            this.genericOutput = genericOutput;
        }

        @Override
        public void apply(UserConsentsView userConsentsView) {
            userConsentsView.onUpdateConsentsSuccess(this.genericOutput);
        }
    }

    @Override
    public void onUpdateConsentsSuccess(GenericOutput genericOutput) {
        // Same record, check and deliver sequence as the fetch path, applied to update results.
        ViewCommand onUpdateConsentsSuccessCommand = new OnUpdateConsentsSuccessCommand(genericOutput);
        this.viewCommands.beforeApply(onUpdateConsentsSuccessCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((UserConsentsView) it.next()).onUpdateConsentsSuccess(genericOutput);
        }
        this.viewCommands.afterApply(onUpdateConsentsSuccessCommand);
    }

    /**
     * Update failure command; both fields pass through unchecked, so nulls reach the view
     * unchanged.
     */
    public class OnUpdateConsentsFailedCommand extends ViewCommand<UserConsentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnUpdateConsentsFailedCommand(String str, ErrorObj errorObj) {
            super("onUpdateConsentsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = str;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UserConsentsView userConsentsView) {
            userConsentsView.onUpdateConsentsFailed(this.errorMessage, this.errorObj);
        }
    }

    @Override
    public void onUpdateConsentsFailed(String str, ErrorObj errorObj) {
        ViewCommand onUpdateConsentsFailedCommand = new OnUpdateConsentsFailedCommand(str, errorObj);
        this.viewCommands.beforeApply(onUpdateConsentsFailedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((UserConsentsView) it.next()).onUpdateConsentsFailed(str, errorObj);
        }
        this.viewCommands.afterApply(onUpdateConsentsFailedCommand);
    }

    /**
     * Takes no arguments, so replay is just another showLoading call on the restored view.
     */
    public class ShowLoadingCommand extends ViewCommand<UserConsentsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserConsentsView userConsentsView) {
            userConsentsView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        // Loading calls are queued like any result, so a show and hide pair made while detached
        // replays in order and leaves the view hidden.
        ViewCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((UserConsentsView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Counterpart to showLoading; neither command removes the other from the queue.
     */
    public class HideLoadingCommand extends ViewCommand<UserConsentsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserConsentsView userConsentsView) {
            userConsentsView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        // The hide is queued behind any pending show, so its replay follows that show.
        ViewCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((UserConsentsView) it.next()).hideLoading();
        }
        // Removing the command after delivery means a view re-created later starts without a stale
        // hide call.
        this.viewCommands.afterApply(hideLoadingCommand);
    }
}
