/*
 * Sits between a presenter and its CartCheckoutView instances. Each view call made on this object
 * is wrapped in a command, recorded in viewCommands, forwarded to every attached view, then handed
 * back to the queue. All four commands use OneExecutionStateStrategy. A call made while no view is
 * attached therefore stays queued and is run once when a view attaches, while a call delivered to
 * live views is removed from the queue after afterApply. beforeApply must run before the
 * hasNotView check, or calls made while detached would be lost.
 */
package com.obledor.android.core.features.views.cart;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.cart.CartCheckoutPresenterOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements CartCheckoutView so a presenter can call it as if it were the view; the views set and
 * the viewCommands queue used below come from MvpViewState.
 */
public class CartCheckoutView$$State extends MvpViewState<CartCheckoutView> implements CartCheckoutView {
    @Override
    public void hideLoading() {
        // A fresh command is built on every call, so two calls in a row queue two separate
        // commands instead of updating one.
        CartCheckoutView$$State.HideLoadingCommand hideLoadingCommand = new CartCheckoutView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // Returning here skips afterApply, and that is what leaves the command queued for replay
        // when a view attaches later.
        if (hasNotView())
            return;

        for (CartCheckoutView view : views) {
            view.hideLoading();
        }

        // Runs only after every attached view got the call, so the one-shot strategy can take the
        // command off the queue and a later attach does not show it again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onCartCheckoutFailed(String errorMessage, ErrorObj errorObj) {
        // The command captures the message and error object by reference, so a replay passes the
        // same instances, null ones included, that this call received.
        CartCheckoutView$$State.OnCartCheckoutFailedCommand onCartCheckoutFailedCommand = new CartCheckoutView$$State.OnCartCheckoutFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onCartCheckoutFailedCommand);

        if (hasNotView())
            return;

        for (CartCheckoutView view : views) {
            view.onCartCheckoutFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onCartCheckoutFailedCommand);
    }

    @Override
    public void onCartCheckoutSuccess(CartCheckoutPresenterOutput output) {
        // If no view is attached now, this same output object reaches the first view that
        // attaches.
        CartCheckoutView$$State.OnCartCheckoutSuccessCommand onCartCheckoutSuccessCommand = new CartCheckoutView$$State.OnCartCheckoutSuccessCommand(output);
        viewCommands.beforeApply(onCartCheckoutSuccessCommand);

        if (hasNotView())
            return;

        for (CartCheckoutView view : views) {
            view.onCartCheckoutSuccess(output);
        }

        viewCommands.afterApply(onCartCheckoutSuccessCommand);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading queue independent commands, so showLoading then hideLoading
        // while detached replays as a show followed by a hide, in that order.
        CartCheckoutView$$State.ShowLoadingCommand showLoadingCommand = new CartCheckoutView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
            return;

        for (CartCheckoutView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * The string passed to super is the command tag and the class picks the queueing rule; apply
     * repeats the call on one view during replay.
     */
    public class HideLoadingCommand extends ViewCommand<CartCheckoutView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CartCheckoutView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnCartCheckoutFailedCommand extends ViewCommand<CartCheckoutView> {
        /**
         * Final fields fix the arguments at construction, so what a replay delivers cannot drift
         * from the original call.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnCartCheckoutFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onCartCheckoutFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CartCheckoutView mvpView) {
            mvpView.onCartCheckoutFailed(errorMessage, errorObj);
        }
    }

    public class OnCartCheckoutSuccessCommand extends ViewCommand<CartCheckoutView> {
        public final CartCheckoutPresenterOutput transactionOutput;

        public OnCartCheckoutSuccessCommand(CartCheckoutPresenterOutput transactionOutput) {
            super("onCartCheckoutSuccess", OneExecutionStateStrategy.class);
            this.transactionOutput = transactionOutput;
        }

        @Override
        public void apply(CartCheckoutView mvpView) {
            mvpView.onCartCheckoutSuccess(transactionOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CartCheckoutView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CartCheckoutView mvpView) {
            mvpView.showLoading();
        }
    }
}
