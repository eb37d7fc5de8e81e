/*
 * Holds calls to a CreditCardPaymentView in Moxy's view-state queue so they reach screens that
 * attach later. Each interface method builds a nested command holding its arguments and passes it
 * to viewCommands.beforeApply. It then forwards the call to each attached view and finishes with
 * afterApply. With OneExecutionStateStrategy on every command, a call made while no view is
 * attached remains queued and is replayed on attach, and a delivered call is then dropped from the
 * queue. Payment results and card list results follow the same path.
 */
package com.obledor.android.core.features.views.creditCards.payments;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.CreditCardPaymentOutput;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CreditCardPaymentView$$State extends MvpViewState<CreditCardPaymentView> implements CreditCardPaymentView {
    public CreditCardPaymentView$$State() {
        super();
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // This must run before the view check; otherwise a result issued with no view attached
        // would vanish instead of waiting in the queue.
        this.viewCommands.beforeApply(command);
        // Zero attached views end the call here, skipping afterApply, so the command stays queued
        // for replay.
        if (this.hasNotView()) {
            return;
        } else {
            for (CreditCardPaymentView view : views) {
                view.hideLoading();
            }
        }

        // Runs once after all views were called, and under this strategy removes the command so it
        // is not replayed later.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCreditCardPaymentFailed(String message, ErrorObj errors) {
        // The failure message and ErrorObj are captured in final fields for a possible replay.
        OnCreditCardPaymentFailedCommand command = new OnCreditCardPaymentFailedCommand(message, errors);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (CreditCardPaymentView view : views) {
                view.onCreditCardPaymentFailed(message, errors);
            }
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCreditCardPaymentSuccess(CreditCardPaymentOutput response) {
        // A payment success that reaches no view is not lost; it is applied when a view attaches
        // and then removed.
        OnCreditCardPaymentSuccessCommand command = new OnCreditCardPaymentSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (CreditCardPaymentView view : views) {
                view.onCreditCardPaymentSuccess(response);
            }
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsFailed(String message, ErrorObj errors) {
        OnGetCreditCardsFailedCommand command = new OnGetCreditCardsFailedCommand(message, errors);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (CreditCardPaymentView view : views) {
                view.onGetCreditCardsFailed(message, errors);
            }
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsSuccess(List<Card> creditCards) {
        // The card list is captured by reference, because the command field is assigned the same
        // list; changes made to it before a replay appear in the replayed call.
        OnGetCreditCardsSuccessCommand command = new OnGetCreditCardsSuccessCommand(creditCards);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (CreditCardPaymentView view : views) {
                // Each attached view receives the same list instance.
                view.onGetCreditCardsSuccess(creditCards);
            }
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Loading commands join the same queue, so a replay runs showLoading and the results in
        // the order they were issued.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (CreditCardPaymentView view : views) {
                view.showLoading();
            }
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Replay form of hideLoading, tagged and given the one-execution strategy through super.
     */
    public class HideLoadingCommand extends ViewCommand<CreditCardPaymentView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreditCardPaymentView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps both failure arguments so apply can repeat the exact call.
     */
    public class OnCreditCardPaymentFailedCommand extends ViewCommand<CreditCardPaymentView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnCreditCardPaymentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onCreditCardPaymentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CreditCardPaymentView mvpView) {
            mvpView.onCreditCardPaymentFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Replay form of onCreditCardPaymentSuccess, holding the response passed in.
     */
    public class OnCreditCardPaymentSuccessCommand extends ViewCommand<CreditCardPaymentView> {
        public final CreditCardPaymentOutput response;

        public OnCreditCardPaymentSuccessCommand(CreditCardPaymentOutput response) {
            super("onCreditCardPaymentSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CreditCardPaymentView mvpView) {
            mvpView.onCreditCardPaymentSuccess(this.response);
        }
    }

    public class OnGetCreditCardsFailedCommand extends ViewCommand<CreditCardPaymentView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCreditCardsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCreditCardsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CreditCardPaymentView mvpView) {
            mvpView.onGetCreditCardsFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * The field name differs from the interface parameter, but it holds the same list passed to
     * onGetCreditCardsSuccess.
     */
    public class OnGetCreditCardsSuccessCommand extends ViewCommand<CreditCardPaymentView> {
        public final List<Card> responseCreditCards;

        public OnGetCreditCardsSuccessCommand(List<Card> responseCreditCards) {
            super("onGetCreditCardsSuccess", OneExecutionStateStrategy.class);
            this.responseCreditCards = responseCreditCards;
        }

        @Override
        public void apply(CreditCardPaymentView mvpView) {
            mvpView.onGetCreditCardsSuccess(this.responseCreditCards);
        }
    }

    /**
     * Replay form of showLoading; with no arguments it carries only its tag and strategy.
     */
    public class ShowLoadingCommand extends ViewCommand<CreditCardPaymentView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreditCardPaymentView mvpView) {
            mvpView.showLoading();
        }
    }
}
