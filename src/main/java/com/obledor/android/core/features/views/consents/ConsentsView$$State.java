/*
 * Passes each presenter call on to every attached ConsentsView and records it as a command, so
 * that a view attaching later can replay it. Every interface method wraps its arguments in the
 * matching nested ViewCommand. It then hands that command to the shared viewCommands queue through
 * beforeApply, calls each view in views directly, and finishes with afterApply. Under Moxy's
 * one-execution strategy, beforeApply queues the command and afterApply removes it, so each call
 * reaches the live views once. With no view attached the method returns before afterApply, and the
 * command stays queued until a view attaches and the command's apply method replays it.
 */
package com.obledor.android.core.features.views.consents;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ConsentsView$$State extends MvpViewState<ConsentsView> implements ConsentsView {
    /**
     * Holds one consents-list result so it can be replayed later; apply passes the stored output
     * to the given view unchanged.
     */
    public class OnGetConsentsSuccessCommand extends ViewCommand<ConsentsView> {
        public final ConsentsListOutput consentsListOutput;

        public OnGetConsentsSuccessCommand(ConsentsListOutput consentsListOutput) {
            // The tag repeats the interface method name, and the strategy class tells the queue to
            // drop this command once it has run.
            super("onGetConsentsSuccess", OneExecutionStateStrategy.class);
            this.consentsListOutput = consentsListOutput;
        }

        @Override
        public void apply(ConsentsView consentsView) {
            consentsView.onGetConsentsSuccess(this.consentsListOutput);
        }
    }

    @Override
    public void onGetConsentsSuccess(ConsentsListOutput consentsListOutput) {
        // A fresh command is built on every call, so two successes arriving while detached are
        // queued as two entries and replayed one after the other.
        ViewCommand onGetConsentsSuccessCommand = new OnGetConsentsSuccessCommand(consentsListOutput);
        // Recording has to come before the view check, otherwise a call made while no view is
        // attached would be lost.
        this.viewCommands.beforeApply(onGetConsentsSuccessCommand);
        // Returning here skips afterApply, and that skip is what leaves the command in the queue
        // for the next view that attaches.
        if (hasNotView()) {
            return;
        }
        // Live views get the original arguments directly rather than going through the command's
        // apply method.
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((ConsentsView) it.next()).onGetConsentsSuccess(consentsListOutput);
        }
        // This runs only after every view has been called, and it removes the command so that a
        // later re-attach does not show the same list again.
        this.viewCommands.afterApply(onGetConsentsSuccessCommand);
    }

    /**
     * Both the message text and the error object are stored without checks, so a null in either
     * reaches the view as is.
     */
    public class OnGetConsentsFailedCommand extends ViewCommand<ConsentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetConsentsFailedCommand(String str, ErrorObj errorObj) {
            super("onGetConsentsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = str;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ConsentsView consentsView) {
            consentsView.onGetConsentsFailed(this.errorMessage, this.errorObj);
        }
    }

    @Override
    public void onGetConsentsFailed(String str, ErrorObj errorObj) {
        // Same record-then-deliver order as the success path, so a failure raised while detached
        // is shown once on the next attach.
        ViewCommand onGetConsentsFailedCommand = new OnGetConsentsFailedCommand(str, errorObj);
        this.viewCommands.beforeApply(onGetConsentsFailedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((ConsentsView) it.next()).onGetConsentsFailed(str, errorObj);
        }
        this.viewCommands.afterApply(onGetConsentsFailedCommand);
    }

    /**
     * Holds the insert result; because the command is one-shot, a view that attaches after
     * delivery never sees it.
     */
    public class OnInsertConsentsSuccessCommand extends ViewCommand<ConsentsView> {
        public final GenericOutput genericOutput;

        public OnInsertConsentsSuccessCommand(GenericOutput genericOutput) {
            super("onInsertConsentsSuccess", OneExecutionStateStrategy.class);
            this.genericOutput = genericOutput;
        }

        @Override
        public void apply(ConsentsView consentsView) {
            consentsView.onInsertConsentsSuccess(this.genericOutput);
        }
    }

    @Override
    public void onInsertConsentsSuccess(GenericOutput genericOutput) {
        // Each insert outcome gets its own command, so an insert success and a get failure queued
        // while detached replay in the order they were called.
        ViewCommand onInsertConsentsSuccessCommand = new OnInsertConsentsSuccessCommand(genericOutput);
        this.viewCommands.beforeApply(onInsertConsentsSuccessCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((ConsentsView) it.next()).onInsertConsentsSuccess(genericOutput);
        }
        this.viewCommands.afterApply(onInsertConsentsSuccessCommand);
    }

    /**
     * Mirrors the fetch-failure command but replays through onInsertConsentsFailed, keeping insert
     * errors apart from fetch errors.
     */
    public class OnInsertConsentsFailedCommand extends ViewCommand<ConsentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnInsertConsentsFailedCommand(String str, ErrorObj errorObj) {
            super("onInsertConsentsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = str;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ConsentsView consentsView) {
            consentsView.onInsertConsentsFailed(this.errorMessage, this.errorObj);
        }
    }

    @Override
    public void onInsertConsentsFailed(String str, ErrorObj errorObj) {
        ViewCommand onInsertConsentsFailedCommand = new OnInsertConsentsFailedCommand(str, errorObj);
        this.viewCommands.beforeApply(onInsertConsentsFailedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((ConsentsView) it.next()).onInsertConsentsFailed(str, errorObj);
        }
        this.viewCommands.afterApply(onInsertConsentsFailedCommand);
    }

    /**
     * Carries no data, so replaying it only calls showLoading again.
     */
    public class ShowLoadingCommand extends ViewCommand<ConsentsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConsentsView consentsView) {
            consentsView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        // If showLoading and then hideLoading both arrive while detached, both stay queued in call
        // order, so on attach the view ends up hidden.
        ViewCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((ConsentsView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ConsentsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConsentsView consentsView) {
            consentsView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Called while detached after a showLoading, this queues behind it, so the replay does not
        // leave a spinner running.
        ViewCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((ConsentsView) it.next()).hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }
}
