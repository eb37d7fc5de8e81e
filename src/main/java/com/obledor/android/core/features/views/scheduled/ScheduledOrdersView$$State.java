/*
 * Moxy view state for ScheduledOrdersView. It relays three operations (listing scheduled orders,
 * loading detail, cancelling) plus the loading indicator calls. Every method wraps its arguments
 * in a command, queues it, forwards it to each attached view, and releases it with afterApply. All
 * seven commands use OneExecutionStateStrategy, so calls made while the screen is detached pile up
 * in arrival order and replay once on attach. For example, if showLoading,
 * onGetScheduledOrdersSuccess and hideLoading all arrive with no view, the next view runs those
 * three in that order, and the queue is then empty.
 */
package com.obledor.android.core.features.views.scheduled;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.output.scheduled.ScheduledOrdersDetailOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ScheduledOrdersView$$State extends MvpViewState<ScheduledOrdersView> implements ScheduledOrdersView {
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued before the view check, so a loading change made while detached is kept for the
        // next attach.
        viewCommands.beforeApply(command);
        // The early return skips afterApply, which leaves the command in the queue to be run once
        // later.
        if (hasNotView()) return;
        for (ScheduledOrdersView view : views) {
            view.hideLoading();
        }
        // Reached only when views exist and have all run the method. The one-shot strategy now
        // drops the command.
        viewCommands.afterApply(command);
    }

    @Override
    public void onCancelScheduledOrdersFailed(String errorMessage, ErrorObj errorObj) {
        // The cancel failure's message and error object are captured, so a delayed replay reports
        // the same error.
        OnCancelScheduledOrdersFailedCommand command = new OnCancelScheduledOrdersFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ScheduledOrdersView view : views) {
            view.onCancelScheduledOrdersFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onCancelScheduledOrdersSuccess(ResponseCancelScheduledOrders response) {
        // The cancel response is kept in the command until a view has been given it.
        OnCancelScheduledOrdersSuccessCommand command = new OnCancelScheduledOrdersSuccessCommand(response);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ScheduledOrdersView view : views) {
            view.onCancelScheduledOrdersSuccess(response);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetScheduledOrdersDetailFailed(String errorMessage, ErrorObj errorObj) {
        // The detail failure is queued like the other failures. A view that attaches later still
        // learns the detail could not be loaded.
        OnGetScheduledOrdersDetailFailedCommand command = new OnGetScheduledOrdersDetailFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ScheduledOrdersView view : views) {
            view.onGetScheduledOrdersDetailFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetScheduledOrdersDetailSuccess(ScheduledOrdersDetailOutput response) {
        // Unlike the other results, the detail arrives as a ScheduledOrdersDetailOutput. The
        // command stores it as is.
        OnGetScheduledOrdersDetailSuccessCommand command = new OnGetScheduledOrdersDetailSuccessCommand(response);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ScheduledOrdersView view : views) {
            view.onGetScheduledOrdersDetailSuccess(response);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetScheduledOrdersFailed(String errorMessage, ErrorObj errorObj) {
        // The list failure is captured with both arguments for replay.
        OnGetScheduledOrdersFailedCommand command = new OnGetScheduledOrdersFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ScheduledOrdersView view : views) {
            view.onGetScheduledOrdersFailed(errorMessage, errorObj);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetScheduledOrdersSuccess(ResponseScheduledTransactions response) {
        // The list response waits in the queue if no view is attached, and is forwarded right away
        // otherwise.
        OnGetScheduledOrdersSuccessCommand command = new OnGetScheduledOrdersSuccessCommand(response);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ScheduledOrdersView view : views) {
            view.onGetScheduledOrdersSuccess(response);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Same queue-then-forward pattern. A showLoading queued while detached is replayed before
        // any result queued after it.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ScheduledOrdersView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replay form of hideLoading. The name string and strategy class passed to super are what the
     * queue keeps and identifies it by.
     */
    public class HideLoadingCommand extends ViewCommand<ScheduledOrdersView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the cancel failure's arguments in final fields. apply repeats the original call with
     * them.
     */
    public class OnCancelScheduledOrdersFailedCommand extends ViewCommand<ScheduledOrdersView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnCancelScheduledOrdersFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onCancelScheduledOrdersFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onCancelScheduledOrdersFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the cancel response for a view that attaches after the call.
     */
    public class OnCancelScheduledOrdersSuccessCommand extends ViewCommand<ScheduledOrdersView> {
        public final ResponseCancelScheduledOrders response;

        public OnCancelScheduledOrdersSuccessCommand(ResponseCancelScheduledOrders response) {
            super("onCancelScheduledOrdersSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onCancelScheduledOrdersSuccess(response);
        }
    }

    /**
     * Carries the detail failure's message and error object for a one-time replay.
     */
    public class OnGetScheduledOrdersDetailFailedCommand extends ViewCommand<ScheduledOrdersView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetScheduledOrdersDetailFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetScheduledOrdersDetailFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onGetScheduledOrdersDetailFailed(errorMessage, errorObj);
        }
    }

    public class OnGetScheduledOrdersDetailSuccessCommand extends ViewCommand<ScheduledOrdersView> {
        /**
         * Named output here although the view method calls the same value response. It is the
         * detail object passed to onGetScheduledOrdersDetailSuccess.
         */
        public final ScheduledOrdersDetailOutput output;

        public OnGetScheduledOrdersDetailSuccessCommand(ScheduledOrdersDetailOutput output) {
            super("onGetScheduledOrdersDetailSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onGetScheduledOrdersDetailSuccess(output);
        }
    }

    /**
     * Replays a failed list load with the captured message and error object.
     */
    public class OnGetScheduledOrdersFailedCommand extends ViewCommand<ScheduledOrdersView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetScheduledOrdersFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetScheduledOrdersFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onGetScheduledOrdersFailed(errorMessage, errorObj);
        }
    }

    /**
     * Keeps the list response so apply can hand it to a view later.
     */
    public class OnGetScheduledOrdersSuccessCommand extends ViewCommand<ScheduledOrdersView> {
        public final ResponseScheduledTransactions response;

        public OnGetScheduledOrdersSuccessCommand(ResponseScheduledTransactions response) {
            super("onGetScheduledOrdersSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.onGetScheduledOrdersSuccess(response);
        }
    }

    /**
     * Replay form of showLoading, discarded after it has run once.
     */
    public class ShowLoadingCommand extends ViewCommand<ScheduledOrdersView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScheduledOrdersView mvpView) {
            mvpView.showLoading();
        }
    }
}
