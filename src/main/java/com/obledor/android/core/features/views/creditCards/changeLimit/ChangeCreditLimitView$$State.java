/*
 * Keeps calls to a ChangeCreditLimitView from being lost when no screen is attached, using Moxy's
 * view-state queue. Each interface method wraps its arguments in a matching nested command and
 * registers it with the shared viewCommands through beforeApply. It then forwards the call to each
 * attached view and calls afterApply. Every command uses OneExecutionStateStrategy, so a command
 * issued while no view is attached stays queued and is replayed when a view attaches, while a
 * delivered command is removed. The two hooks must keep that order around the view loop.
 */
package com.obledor.android.core.features.views.creditCards.changeLimit;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.ChangeCreditLimitOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChangeCreditLimitView$$State extends MvpViewState<ChangeCreditLimitView> implements ChangeCreditLimitView {
    public ChangeCreditLimitView$$State() {
        super();
    }

    @Override
    public void hideLoading() {
        // The command is built even when no view exists, because the queue needs it for a later
        // replay.
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering before the view check is what lets an unattached call survive: the early
        // return below skips afterApply, so the command stays queued.
        this.viewCommands.beforeApply(command);
        // With zero attached views the method stops here, and the loading change waits for the
        // next view that attaches.
        if (this.hasNotView()) {
            return;
        } else {
            for (ChangeCreditLimitView view : views) {
                view.hideLoading();
            }
        }

        // Reached only after delivery; under OneExecutionStateStrategy this drops the command, so
        // a view attaching later is not told to hide loading a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeCreditLimitFailed(String message, ErrorObj errors) {
        // The message and error object are stored in final fields, so a replay passes the same
        // references the caller sent.
        OnChangeCreditLimitFailedCommand command = new OnChangeCreditLimitFailedCommand(message, errors);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (ChangeCreditLimitView view : views) {
                view.onChangeCreditLimitFailed(message, errors);
            }
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeCreditLimitSuccess(ChangeCreditLimitOutput transactionOutput) {
        // The output object is kept by reference, so a replay after a view attaches delivers the
        // same result.
        OnChangeCreditLimitSuccessCommand command = new OnChangeCreditLimitSuccessCommand(transactionOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (ChangeCreditLimitView view : views) {
                view.onChangeCreditLimitSuccess(transactionOutput);
            }
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsFailed(String message, ErrorObj errors) {
        OnGetCreditCardsFailedCommand command = new OnGetCreditCardsFailedCommand(message, errors);
        this.viewCommands.beforeApply(command);
        // As with the other calls, a failure raised with no view attached returns here and is
        // shown once a view arrives.
        if (this.hasNotView()) {
            return;
        } else {
            for (ChangeCreditLimitView view : views) {
                view.onGetCreditCardsFailed(message, errors);
            }
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsSuccess(ListCreditCardsOutput responseCreditCards) {
        // The card list response waits in the queue if no view is attached yet, then reaches the
        // view that attaches.
        OnGetCreditCardsSuccessCommand command = new OnGetCreditCardsSuccessCommand(responseCreditCards);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (ChangeCreditLimitView view : views) {
                view.onGetCreditCardsSuccess(responseCreditCards);
            }
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading follows the same steps; a queued show and a queued hide both replay in the
        // order they were issued.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (ChangeCreditLimitView view : views) {
                view.showLoading();
            }
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Replay form of hideLoading; the tag string and strategy class passed to super tell the queue
     * how to handle it.
     */
    public class HideLoadingCommand extends ViewCommand<ChangeCreditLimitView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCreditLimitView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the failure arguments so the replayed call matches the original one exactly.
     */
    public class OnChangeCreditLimitFailedCommand extends ViewCommand<ChangeCreditLimitView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnChangeCreditLimitFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onChangeCreditLimitFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeCreditLimitView mvpView) {
            mvpView.onChangeCreditLimitFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnChangeCreditLimitSuccessCommand extends ViewCommand<ChangeCreditLimitView> {
        public final ChangeCreditLimitOutput transactionOutput;

        public OnChangeCreditLimitSuccessCommand(ChangeCreditLimitOutput transactionOutput) {
            super("onChangeCreditLimitSuccess", OneExecutionStateStrategy.class);
            this.transactionOutput = transactionOutput;
        }

        @Override
        public void apply(ChangeCreditLimitView mvpView) {
            mvpView.onChangeCreditLimitSuccess(this.transactionOutput);
        }
    }

    public class OnGetCreditCardsFailedCommand extends ViewCommand<ChangeCreditLimitView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCreditCardsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCreditCardsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeCreditLimitView mvpView) {
            mvpView.onGetCreditCardsFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnGetCreditCardsSuccessCommand extends ViewCommand<ChangeCreditLimitView> {
        public final ListCreditCardsOutput responseCreditCards;

        public OnGetCreditCardsSuccessCommand(ListCreditCardsOutput responseCreditCards) {
            super("onGetCreditCardsSuccess", OneExecutionStateStrategy.class);
            this.responseCreditCards = responseCreditCards;
        }

        @Override
        public void apply(ChangeCreditLimitView mvpView) {
            mvpView.onGetCreditCardsSuccess(this.responseCreditCards);
        }
    }

    /**
     * Replay form of showLoading; it has no arguments, so the command carries only its tag and
     * strategy.
     */
    public class ShowLoadingCommand extends ViewCommand<ChangeCreditLimitView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCreditLimitView mvpView) {
            mvpView.showLoading();
        }
    }
}
