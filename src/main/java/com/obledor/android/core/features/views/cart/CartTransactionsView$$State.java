/*
 * Stands in for every attached CartTransactionsView. Each view call builds a command holding its
 * arguments, records it with beforeApply, forwards the call to all attached views, then reports it
 * through afterApply. The calls come in success and failure pairs for listing transactions,
 * deleting one, loading one transaction's details and loading the cart counter, plus showLoading
 * and hideLoading. Every command uses OneExecutionStateStrategy, so a call made with no view
 * attached waits in the queue and runs once when a view attaches, while a delivered call is
 * removed after afterApply. Every method follows the same order: beforeApply, hasNotView, loop,
 * afterApply. Replay depends on that order.
 */
package com.obledor.android.core.features.views.cart;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;
import com.obledor.android.core.model.output.cart.CartTransactionDetailsOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters hold this object as their CartTransactionsView; the views set and the viewCommands
 * queue are inherited from MvpViewState and shared by every method below.
 */
public class CartTransactionsView$$State extends MvpViewState<CartTransactionsView> implements CartTransactionsView {
    /**
     * hideLoading and showLoading are not declared in CartTransactionsView itself, so they reach
     * this class through BaseView or its supertypes; the command carries no data and a replay only
     * repeats the call.
     */
    @Override
    public void hideLoading() {
        CartTransactionsView$$State.HideLoadingCommand hideLoadingCommand = new CartTransactionsView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // hasNotView is true when no view is attached; the early return skips afterApply, which
        // keeps the command queued for the next attach.
        if (hasNotView())
            return;

        // With several views attached, each one receives the same call in turn before the command
        // is released.
        for (CartTransactionsView view : views) {
            view.hideLoading();
        }

        // Called only once all attached views got the call; under the one-shot strategy this drops
        // the command so the hide is not replayed on a later attach.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onDeleteCartTransactionFailed(String errorMessage, ErrorObj errorObj) {
        // Both the message and the ErrorObj are stored as given, null or not, because the command
        // only keeps references.
        CartTransactionsView$$State.OnDeleteCartTransactionFailedCommand onDeleteCartTransactionFailedCommand = new CartTransactionsView$$State.OnDeleteCartTransactionFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onDeleteCartTransactionFailedCommand);

        if (hasNotView())
            return;

        for (CartTransactionsView view : views) {
            view.onDeleteCartTransactionFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onDeleteCartTransactionFailedCommand);
    }

    @Override
    public void onDeleteCartTransactionSuccess(ResponseCartProcess response) {
        // The ResponseCartProcess is kept whole in the command; a view that attaches after a
        // delete finished while detached still receives this exact response, once.
        CartTransactionsView$$State.OnDeleteCartTransactionSuccessCommand onDeleteCartTransactionSuccessCommand = new CartTransactionsView$$State.OnDeleteCartTransactionSuccessCommand(response);
        viewCommands.beforeApply(onDeleteCartTransactionSuccessCommand);

        if (hasNotView())
            return;

        for (CartTransactionsView view : views) {
            view.onDeleteCartTransactionSuccess(response);
        }

        viewCommands.afterApply(onDeleteCartTransactionSuccessCommand);
    }

    @Override
    public void onGetCartCounterFailed(String errorMessage, ErrorObj errorObj) {
        // Counter failures get their own command type, distinct from the other failure commands
        // even though all carry the same two arguments.
        CartTransactionsView$$State.OnGetCartCounterFailedCommand onGetCartCounterFailedCommand = new CartTransactionsView$$State.OnGetCartCounterFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetCartCounterFailedCommand);

        if (hasNotView())
            return;

        for (CartTransactionsView view : views) {
            view.onGetCartCounterFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetCartCounterFailedCommand);
    }

    @Override
    public void onGetCartCounterSuccess(ResponseCartCounter response) {
        // If two counter responses arrive while detached, both commands stay queued and the
        // attaching view gets both, oldest first, ending on the newer count.
        CartTransactionsView$$State.OnGetCartCounterSuccessCommand onGetCartCounterSuccessCommand = new CartTransactionsView$$State.OnGetCartCounterSuccessCommand(response);
        viewCommands.beforeApply(onGetCartCounterSuccessCommand);

        if (hasNotView())
            return;

        for (CartTransactionsView view : views) {
            view.onGetCartCounterSuccess(response);
        }

        viewCommands.afterApply(onGetCartCounterSuccessCommand);
    }

    @Override
    public void onGetCartTransactionDetailsFailed(String errorMessage, ErrorObj errorObj) {
        // A details failure replays on its own; a queued details success from an earlier call is
        // not removed by it.
        CartTransactionsView$$State.OnGetCartTransactionDetailsFailedCommand onGetCartTransactionDetailsFailedCommand = new CartTransactionsView$$State.OnGetCartTransactionDetailsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetCartTransactionDetailsFailedCommand);

        if (hasNotView())
            return;

        for (CartTransactionsView view : views) {
            view.onGetCartTransactionDetailsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetCartTransactionDetailsFailedCommand);
    }

    @Override
    public void onGetCartTransactionDetailsSuccess(CartTransactionDetailsOutput detailsOutput) {
        // Details success carries a CartTransactionDetailsOutput rather than a network response
        // type, unlike the list, delete and counter successes.
        CartTransactionsView$$State.OnGetCartTransactionDetailsSuccessCommand onGetCartTransactionDetailsSuccessCommand = new CartTransactionsView$$State.OnGetCartTransactionDetailsSuccessCommand(detailsOutput);
        viewCommands.beforeApply(onGetCartTransactionDetailsSuccessCommand);

        if (hasNotView())
            return;

        for (CartTransactionsView view : views) {
            view.onGetCartTransactionDetailsSuccess(detailsOutput);
        }

        viewCommands.afterApply(onGetCartTransactionDetailsSuccessCommand);
    }

    @Override
    public void onGetCartTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        // List failures follow the same queue-then-deliver path, so a detached screen sees the
        // error on its next attach.
        CartTransactionsView$$State.OnGetCartTransactionsFailedCommand onGetCartTransactionsFailedCommand = new CartTransactionsView$$State.OnGetCartTransactionsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetCartTransactionsFailedCommand);

        if (hasNotView())
            return;

        for (CartTransactionsView view : views) {
            view.onGetCartTransactionsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetCartTransactionsFailedCommand);
    }

    @Override
    public void onGetCartTransactionsSuccess(ResponseCartTransactions output) {
        // The parameter is named output but holds a ResponseCartTransactions, which every attached
        // view receives unchanged.
        CartTransactionsView$$State.OnGetCartTransactionsSuccessCommand onGetCartTransactionsSuccessCommand = new CartTransactionsView$$State.OnGetCartTransactionsSuccessCommand(output);
        viewCommands.beforeApply(onGetCartTransactionsSuccessCommand);

        if (hasNotView())
            return;

        for (CartTransactionsView view : views) {
            view.onGetCartTransactionsSuccess(output);
        }

        viewCommands.afterApply(onGetCartTransactionsSuccessCommand);
    }

    @Override
    public void showLoading() {
        // Queued like the other calls, so a showLoading made while detached still reaches the
        // screen on its next attach.
        CartTransactionsView$$State.ShowLoadingCommand showLoadingCommand = new CartTransactionsView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
            return;

        for (CartTransactionsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * No fields: apply only needs the target view to repeat hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<CartTransactionsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The tag passed to super matches the method it replays; OneExecutionStateStrategy decides
     * that the queue drops the command once it has been delivered.
     */
    public class OnDeleteCartTransactionFailedCommand extends ViewCommand<CartTransactionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnDeleteCartTransactionFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onDeleteCartTransactionFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onDeleteCartTransactionFailed(errorMessage, errorObj);
        }
    }

    public class OnDeleteCartTransactionSuccessCommand extends ViewCommand<CartTransactionsView> {
        /**
         * Holds the delete response for replay; final, so the replayed value is the one passed in.
         */
        public final ResponseCartProcess response;

        public OnDeleteCartTransactionSuccessCommand(ResponseCartProcess response) {
            super("onDeleteCartTransactionSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onDeleteCartTransactionSuccess(response);
        }
    }

    /**
     * Same shape as the other failure commands, but only onGetCartCounterFailed runs on replay.
     */
    public class OnGetCartCounterFailedCommand extends ViewCommand<CartTransactionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCartCounterFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCartCounterFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onGetCartCounterFailed(errorMessage, errorObj);
        }
    }

    public class OnGetCartCounterSuccessCommand extends ViewCommand<CartTransactionsView> {
        /**
         * Keeps the counter response so a late-attaching view can still update from it.
         */
        public final ResponseCartCounter response;

        public OnGetCartCounterSuccessCommand(ResponseCartCounter response) {
            super("onGetCartCounterSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onGetCartCounterSuccess(response);
        }
    }

    public class OnGetCartTransactionDetailsFailedCommand extends ViewCommand<CartTransactionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCartTransactionDetailsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCartTransactionDetailsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onGetCartTransactionDetailsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetCartTransactionDetailsSuccessCommand extends ViewCommand<CartTransactionsView> {
        /**
         * Stored under the interface's parameter type, so apply can pass it straight to
         * onGetCartTransactionDetailsSuccess.
         */
        public final CartTransactionDetailsOutput detailsOutput;

        public OnGetCartTransactionDetailsSuccessCommand(CartTransactionDetailsOutput detailsOutput) {
            super("onGetCartTransactionDetailsSuccess", OneExecutionStateStrategy.class);
            this.detailsOutput = detailsOutput;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onGetCartTransactionDetailsSuccess(detailsOutput);
        }
    }

    public class OnGetCartTransactionsFailedCommand extends ViewCommand<CartTransactionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCartTransactionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCartTransactionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onGetCartTransactionsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetCartTransactionsSuccessCommand extends ViewCommand<CartTransactionsView> {
        /**
         * The list response travels in this field from the outer method to apply during replay.
         */
        public final ResponseCartTransactions response;

        public OnGetCartTransactionsSuccessCommand(ResponseCartTransactions response) {
            super("onGetCartTransactionsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onGetCartTransactionsSuccess(response);
        }
    }

    /**
     * Like every command here, apply targets a single view; the outer method loops over all
     * attached views itself.
     */
    public class ShowLoadingCommand extends ViewCommand<CartTransactionsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.showLoading();
        }
    }
}
