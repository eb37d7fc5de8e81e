/*
 * Implements BelbeVexView for a credit card screen that runs three requests: the card list, the
 * BelbeVex reasons and the BelbeVex action itself. Each request is reported as success or failure,
 * alongside showLoading and hideLoading. Every view method follows one order: build a command,
 * pass it to viewCommands.beforeApply, return early if no view is attached, otherwise call the
 * same method on each attached view and finish with afterApply. The eight nested command classes
 * all use OneExecutionStateStrategy, so each call reaches a screen once, either directly or by
 * replay, and is then removed.
 */
package com.obledor.android.core.features.views.creditCards.belbeVex;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.BelbeVexOutput;
import com.obledor.android.core.model.output.creditCards.BelbeVexReasonsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for BelbeVexView; calls are queued as commands so a screen that is
 * detached during a request still gets the result when it attaches again.
 */
public class BelbeVexView$$State extends MvpViewState<BelbeVexView> implements BelbeVexView {
    @Override
    public void hideLoading() {
        BelbeVexView$$State.HideLoadingCommand hideLoadingCommand = new BelbeVexView$$State.HideLoadingCommand();
        // Registering first is what makes the replay possible: beforeApply appends to the queue
        // before the attach check can return.
        this.viewCommands.beforeApply(hideLoadingCommand);
        // Returning here leaves the command in the queue because afterApply is skipped; it stays
        // until a view attaches and Moxy applies it.
        if (this.hasNotView()) {
            return;
        }

        // Each attached view is called directly; the command's apply is only used for replay.
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            BelbeVexView view = (BelbeVexView) iterator.next();
            view.hideLoading();
        }
        // Under OneExecutionStateStrategy this removes the command once every attached view has
        // handled it.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onBelbeVexFailed(String errorMessage, ErrorObj errorObj) {
        // A failed BelbeVex action queues separately from a failed reasons or card-list request,
        // since each has its own command class and tag.
        BelbeVexView$$State.OnBelbeVexFailedCommand onBelbeVexFailedCommand = new BelbeVexView$$State.OnBelbeVexFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onBelbeVexFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            BelbeVexView view = (BelbeVexView) iterator.next();
            view.onBelbeVexFailed(errorMessage, errorObj);
        }
        this.viewCommands.afterApply(onBelbeVexFailedCommand);
    }

    @Override
    public void onBelbeVexSuccess(BelbeVexOutput belbeVexOutput) {
        // For example, if onGetBelbeVexReasonsSuccess arrived earlier and the BelbeVex action then
        // succeeds while the screen is away, the queue holds reasons success then BelbeVex
        // success, and the returning screen gets them in that order.
        BelbeVexView$$State.OnBelbeVexSuccessCommand onBelbeVexSuccessCommand = new BelbeVexView$$State.OnBelbeVexSuccessCommand(belbeVexOutput);
        this.viewCommands.beforeApply(onBelbeVexSuccessCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            BelbeVexView view = (BelbeVexView) iterator.next();
            view.onBelbeVexSuccess(belbeVexOutput);
        }
        this.viewCommands.afterApply(onBelbeVexSuccessCommand);
    }

    @Override
    public void onGetBelbeVexReasonsFailed(String errorMessage, ErrorObj errorObj) {
        BelbeVexView$$State.OnGetBelbeVexReasonsFailedCommand onGetBelbeVexReasonsFailedCommand = new BelbeVexView$$State.OnGetBelbeVexReasonsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onGetBelbeVexReasonsFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            BelbeVexView view = (BelbeVexView) iterator.next();
            view.onGetBelbeVexReasonsFailed(errorMessage, errorObj);
        }
        this.viewCommands.afterApply(onGetBelbeVexReasonsFailedCommand);
    }

    @Override
    public void onGetBelbeVexReasonsSuccess(BelbeVexReasonsOutput belbeVexReasonsOutput) {
        // The reasons output is stored as given and applied to each view once; no earlier reasons
        // result is replaced, because this strategy appends rather than replacing by tag.
        BelbeVexView$$State.OnGetBelbeVexReasonsSuccessCommand onGetBelbeVexReasonsSuccessCommand = new BelbeVexView$$State.OnGetBelbeVexReasonsSuccessCommand(belbeVexReasonsOutput);
        this.viewCommands.beforeApply(onGetBelbeVexReasonsSuccessCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            BelbeVexView view = (BelbeVexView) iterator.next();
            view.onGetBelbeVexReasonsSuccess(belbeVexReasonsOutput);
        }
        this.viewCommands.afterApply(onGetBelbeVexReasonsSuccessCommand);
    }

    @Override
    public void onGetCreditCardsFailed(String errorMessage, ErrorObj errorObj) {
        BelbeVexView$$State.OnGetCreditCardsFailedCommand onGetCreditCardsFailedCommand = new BelbeVexView$$State.OnGetCreditCardsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onGetCreditCardsFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            BelbeVexView view = (BelbeVexView) iterator.next();
            view.onGetCreditCardsFailed(errorMessage, errorObj);
        }
        this.viewCommands.afterApply(onGetCreditCardsFailedCommand);
    }

    @Override
    public void onGetCreditCardsSuccess(ListCreditCardsOutput listCreditCardsOutput) {
        // This variant takes a ListCreditCardsOutput rather than the List of Card used by
        // CreditCardsListView, so its command class is a different type despite the shared name.
        BelbeVexView$$State.OnGetCreditCardsSuccessCommand onGetCreditCardsSuccessCommand = new BelbeVexView$$State.OnGetCreditCardsSuccessCommand(listCreditCardsOutput);
        this.viewCommands.beforeApply(onGetCreditCardsSuccessCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            BelbeVexView view = (BelbeVexView) iterator.next();
            view.onGetCreditCardsSuccess(listCreditCardsOutput);
        }
        this.viewCommands.afterApply(onGetCreditCardsSuccessCommand);
    }

    @Override
    public void showLoading() {
        BelbeVexView$$State.ShowLoadingCommand showLoadingCommand = new BelbeVexView$$State.ShowLoadingCommand();
        // Queued like the rest; a showLoading with no matching hideLoading yet stays pending and
        // is replayed once on attach.
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            BelbeVexView view = (BelbeVexView) iterator.next();
            view.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * No arguments to keep; the tag string given to super identifies the command, and apply
     * replays hideLoading on an attaching view.
     */
    public class HideLoadingCommand extends ViewCommand<BelbeVexView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BelbeVexView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Final fields capture the failure arguments at creation, so replay delivers the message and
     * ErrorObj that were passed, even if the state later queues newer failures.
     */
    public class OnBelbeVexFailedCommand extends ViewCommand<BelbeVexView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnBelbeVexFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onBelbeVexFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(BelbeVexView mvpView) {
            mvpView.onBelbeVexFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Holds the action's output for replay; as a non-static inner class, each queued instance also
     * keeps a reference to the enclosing state.
     */
    public class OnBelbeVexSuccessCommand extends ViewCommand<BelbeVexView> {
        public final BelbeVexOutput belbeVexOutput;

        public OnBelbeVexSuccessCommand(BelbeVexOutput belbeVexOutput) {
            super("onBelbeVexSuccess", OneExecutionStateStrategy.class);
            this.belbeVexOutput = belbeVexOutput;
        }

        @Override
        public void apply(BelbeVexView mvpView) {
            mvpView.onBelbeVexSuccess(this.belbeVexOutput);
        }
    }

    public class OnGetBelbeVexReasonsFailedCommand extends ViewCommand<BelbeVexView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetBelbeVexReasonsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetBelbeVexReasonsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(BelbeVexView mvpView) {
            mvpView.onGetBelbeVexReasonsFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Carries the reasons output to apply, which calls onGetBelbeVexReasonsSuccess on the view
     * being restored.
     */
    public class OnGetBelbeVexReasonsSuccessCommand extends ViewCommand<BelbeVexView> {
        public final BelbeVexReasonsOutput belbeVexReasonsOutput;

        public OnGetBelbeVexReasonsSuccessCommand(BelbeVexReasonsOutput belbeVexReasonsOutput) {
            super("onGetBelbeVexReasonsSuccess", OneExecutionStateStrategy.class);
            this.belbeVexReasonsOutput = belbeVexReasonsOutput;
        }

        @Override
        public void apply(BelbeVexView mvpView) {
            mvpView.onGetBelbeVexReasonsSuccess(this.belbeVexReasonsOutput);
        }
    }

    public class OnGetCreditCardsFailedCommand extends ViewCommand<BelbeVexView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCreditCardsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCreditCardsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(BelbeVexView mvpView) {
            mvpView.onGetCreditCardsFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * apply forwards the stored ListCreditCardsOutput unchanged; the command keeps the instance
     * passed in, not a copy.
     */
    public class OnGetCreditCardsSuccessCommand extends ViewCommand<BelbeVexView> {
        public final ListCreditCardsOutput listCreditCardsOutput;

        public OnGetCreditCardsSuccessCommand(ListCreditCardsOutput listCreditCardsOutput) {
            super("onGetCreditCardsSuccess", OneExecutionStateStrategy.class);
            this.listCreditCardsOutput = listCreditCardsOutput;
        }

        @Override
        public void apply(BelbeVexView mvpView) {
            mvpView.onGetCreditCardsSuccess(this.listCreditCardsOutput);
        }
    }

    /**
     * Nothing links this to HideLoadingCommand; each is queued and removed on its own, so their
     * relative order in the queue is the order they were sent.
     */
    public class ShowLoadingCommand extends ViewCommand<BelbeVexView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BelbeVexView mvpView) {
            mvpView.showLoading();
        }
    }
}
