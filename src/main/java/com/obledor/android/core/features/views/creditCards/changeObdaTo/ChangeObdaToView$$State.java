/*
 * Implements the view interface as a Moxy view state that sits between a presenter and any
 * attached views. Each interface method wraps its arguments in a matching ViewCommand, registers
 * it in the shared viewCommands queue, and then calls the same method on every attached view. All
 * commands use OneExecutionStateStrategy. A command issued while no view is attached stays queued
 * and is replayed through its apply method when a view attaches. A command that has reached the
 * views is removed by afterApply, so it is not replayed on a later attach.
 */
package com.obledor.android.core.features.views.creditCards.changeObdaTo;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.CardPaymentOptionOutput;
import com.obledor.android.core.model.output.creditCards.ChangeObdaToOutput;
import com.obledor.android.core.model.output.creditCards.CreditCardDetailsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views collection and the viewCommands queue used by every method below are inherited from
 * MvpViewState and shared by all the command types.
 */
public class ChangeObdaToView$$State extends MvpViewState<ChangeObdaToView> implements ChangeObdaToView {

    public ChangeObdaToView$$State() {
        super();
    }

    /**
     * Keeps the list response so apply can deliver it to a view that attaches after the call. The
     * field is final, so a replay passes the same reference the caller gave.
     */
    public class OnGetCreditCardsSuccessCommand extends ViewCommand<ChangeObdaToView> {
        public final ListCreditCardsOutput listCreditCardsOutput;

        public OnGetCreditCardsSuccessCommand(ListCreditCardsOutput listCreditCardsOutput) {
            // The tag string matches the view method name. The strategy class decides how the
            // queue treats this command: under OneExecutionStateStrategy it is dropped once it has
            // reached a view.
            super("onGetCreditCardsSuccess", OneExecutionStateStrategy.class);
            this.listCreditCardsOutput = listCreditCardsOutput;
        }

        @Override
        public void apply(ChangeObdaToView mvpView) {
            mvpView.onGetCreditCardsSuccess(listCreditCardsOutput);
        }
    }

    @Override
    public void onGetCreditCardsSuccess(ListCreditCardsOutput response) {
        OnGetCreditCardsSuccessCommand onGetCreditCardsSuccessCommand = new OnGetCreditCardsSuccessCommand(response);
        // Queuing happens before the view check so the call is not lost when no view is attached.
        viewCommands.beforeApply(onGetCreditCardsSuccessCommand);

        // With no view attached the method returns here and skips afterApply, so the command stays
        // queued and replays on the next attach.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly rather than through apply. For example, two
        // attached views each receive the same response object.
        for(ChangeObdaToView view : views) {
            view.onGetCreditCardsSuccess(response);
        }

        // Only after delivery is the command handed to afterApply, which removes it under the
        // one-execution strategy so a re-attaching view does not see the result twice.
        viewCommands.afterApply(onGetCreditCardsSuccessCommand);
    }

    /**
     * Failure commands carry the message and the ErrorObj unchanged, with no null check here, so a
     * view must cope with whatever the caller passed.
     */
    public class OnGetCreditCardsFailedCommand extends ViewCommand<ChangeObdaToView> {
        public final java.lang.String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCreditCardsFailedCommand(java.lang.String errorMessage, ErrorObj errorObj) {
            super("onGetCreditCardsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeObdaToView mvpView) {
            mvpView.onGetCreditCardsFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onGetCreditCardsFailed(java.lang.String message, ErrorObj error) {
        OnGetCreditCardsFailedCommand onGetCreditCardsFailedCommand = new OnGetCreditCardsFailedCommand(message, error);
        // A failure issued while detached is queued and replayed on attach in the same way as a
        // success.
        viewCommands.beforeApply(onGetCreditCardsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeObdaToView view : views) {
            view.onGetCreditCardsFailed(message, error);
        }

        viewCommands.afterApply(onGetCreditCardsFailedCommand);
    }

    /**
     * Holds the details response for replay and follows the same queue-then-deliver flow as the
     * list command.
     */
    public class OnGetCreditCardsDetailsSuccessCommand extends ViewCommand<ChangeObdaToView> {
        public final com.obledor.android.core.model.output.creditCards.CreditCardDetailsOutput creditCardDetailsOutput;

        public OnGetCreditCardsDetailsSuccessCommand(com.obledor.android.core.model.output.creditCards.CreditCardDetailsOutput creditCardDetailsOutput) {
            super("onGetCreditCardsDetailsSuccess", OneExecutionStateStrategy.class);
            this.creditCardDetailsOutput = creditCardDetailsOutput;
        }

        @Override
        public void apply(ChangeObdaToView mvpView) {
            mvpView.onGetCreditCardsDetailsSuccess(creditCardDetailsOutput);
        }
    }

    @Override
    public void onGetCreditCardsDetailsSuccess(com.obledor.android.core.model.output.creditCards.CreditCardDetailsOutput response) {
        OnGetCreditCardsDetailsSuccessCommand onGetCreditCardsDetailsSuccessCommand = new OnGetCreditCardsDetailsSuccessCommand(response);
        viewCommands.beforeApply(onGetCreditCardsDetailsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeObdaToView view : views) {
            view.onGetCreditCardsDetailsSuccess(response);
        }

        viewCommands.afterApply(onGetCreditCardsDetailsSuccessCommand);
    }

    public class OnGetCreditCardsDetailsFailedCommand extends ViewCommand<ChangeObdaToView> {
        public final java.lang.String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCreditCardsDetailsFailedCommand(java.lang.String errorMessage, ErrorObj errorObj) {
            super("onGetCreditCardsDetailsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeObdaToView mvpView) {
            mvpView.onGetCreditCardsDetailsFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onGetCreditCardsDetailsFailed(java.lang.String message, ErrorObj error) {
        OnGetCreditCardsDetailsFailedCommand onGetCreditCardsDetailsFailedCommand = new OnGetCreditCardsDetailsFailedCommand(message, error);
        viewCommands.beforeApply(onGetCreditCardsDetailsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeObdaToView view : views) {
            view.onGetCreditCardsDetailsFailed(message, error);
        }

        viewCommands.afterApply(onGetCreditCardsDetailsFailedCommand);
    }

    /**
     * Keeps the payment-option output for replay to a later-attaching view.
     */
    public class OnGetObdaToSuccessCommand extends ViewCommand<ChangeObdaToView> {
        public final CardPaymentOptionOutput cardPaymentOptionOutput;

        public OnGetObdaToSuccessCommand(CardPaymentOptionOutput cardPaymentOptionOutput) {
            super("onGetObdaToSuccess", OneExecutionStateStrategy.class);
            this.cardPaymentOptionOutput = cardPaymentOptionOutput;
        }

        @Override
        public void apply(ChangeObdaToView mvpView) {
            mvpView.onGetObdaToSuccess(cardPaymentOptionOutput);
        }
    }

    @Override
    public void onGetObdaToSuccess(CardPaymentOptionOutput cardPaymentOptionOutput) {
        OnGetObdaToSuccessCommand onGetObdaToSuccessCommand = new OnGetObdaToSuccessCommand(cardPaymentOptionOutput);
        viewCommands.beforeApply(onGetObdaToSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeObdaToView view : views) {
            view.onGetObdaToSuccess(cardPaymentOptionOutput);
        }

        viewCommands.afterApply(onGetObdaToSuccessCommand);
    }

    public class OnGetObdaToFailedCommand extends ViewCommand<ChangeObdaToView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetObdaToFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetObdaToFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeObdaToView mvpView) {
            mvpView.onGetObdaToFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onGetObdaToFailed(String message, ErrorObj error) {
        // The same failure pattern applies here: the message and error are queued first, then
        // delivered to each attached view.
        OnGetObdaToFailedCommand onGetObdaToFailedCommand = new OnGetObdaToFailedCommand(message,error);
        viewCommands.beforeApply(onGetObdaToFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeObdaToView view : views) {
            view.onGetObdaToFailed(message,error);
        }

        viewCommands.afterApply(onGetObdaToFailedCommand);
    }

    /**
     * Unlike the other success commands, the field is simply named response, and apply passes it
     * straight to the change-success callback.
     */
    public class OnChangeObdaToSuccessCommand extends ViewCommand<ChangeObdaToView> {
        public final ChangeObdaToOutput response;

        public OnChangeObdaToSuccessCommand(ChangeObdaToOutput response) {
            super("onChangeObdaToSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ChangeObdaToView mvpView) {
            mvpView.onChangeObdaToSuccess(response);
        }
    }

    @Override
    public void onChangeObdaToSuccess(ChangeObdaToOutput response) {
        OnChangeObdaToSuccessCommand onChangeObdaToSuccessCommand = new OnChangeObdaToSuccessCommand(response);
        viewCommands.beforeApply(onChangeObdaToSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeObdaToView view : views) {
            view.onChangeObdaToSuccess(response);
        }

        viewCommands.afterApply(onChangeObdaToSuccessCommand);
    }

    public class OnChangeObdaToFailedCommand extends ViewCommand<ChangeObdaToView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnChangeObdaToFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onChangeObdaToFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeObdaToView mvpView) {
            mvpView.onChangeObdaToFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onChangeObdaToFailed(String message, ErrorObj errorObj) {
        // The failure for the change call is queued before delivery, just like the lookup failures
        // above.
        OnChangeObdaToFailedCommand onChangeObdaToFailedCommand = new OnChangeObdaToFailedCommand(message, errorObj);
        viewCommands.beforeApply(onChangeObdaToFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeObdaToView view : views) {
            view.onChangeObdaToFailed(message, errorObj);
        }

        viewCommands.afterApply(onChangeObdaToFailedCommand);
    }

    /**
     * Carries no data. Several showLoading calls made while detached each add their own queued
     * instance, and each one replays in turn.
     */
    public class ShowLoadingCommand extends ViewCommand<ChangeObdaToView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeObdaToView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Overrides a method not declared in ChangeObdaToView, so it comes from BaseView, yet it still
     * passes through this state like the callbacks above.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeObdaToView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ChangeObdaToView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeObdaToView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        // If hideLoading follows a showLoading while detached, both stay queued. An attaching view
        // then receives showLoading and then hideLoading, in that order.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(ChangeObdaToView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }
}
