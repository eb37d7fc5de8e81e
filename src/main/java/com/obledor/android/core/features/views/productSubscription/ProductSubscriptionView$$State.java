/*
 * Relays every call on the product subscription view to the Moxy views attached now, and keeps a
 * replay queue so a screen that is detached when a result arrives still receives it when it
 * attaches. Each interface method wraps its arguments in a matching ViewCommand and hands it to
 * viewCommands.beforeApply. It then calls each view in views directly and finishes with
 * afterApply. Every command uses OneExecutionStateStrategy, under which beforeApply enqueues the
 * command and afterApply drops it, so each result reaches a view once: at once if a view is
 * attached, or later when Moxy replays the queue to a newly attached view.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductAbortOutput;
import com.obledor.android.core.model.output.productSubscription.ProductCreateOutput;
import com.obledor.android.core.model.output.productSubscription.ProductExecuteOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands between a presenter and its views: the presenter calls these methods, and MvpViewState
 * supplies the views set, hasNotView and the viewCommands queue used throughout.
 */
public class ProductSubscriptionView$$State extends MvpViewState<ProductSubscriptionView> implements ProductSubscriptionView {
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // The command is enqueued before the view check so that it is kept even when no view is
        // attached to receive it now.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply and leaves the command queued, so a showLoading call
        // made with no view attached is delivered when a view later attaches instead of being
        // lost.
        if(hasNotView()) return;

        // With two views attached, both get the call in one pass, and the command is removed only
        // after the loop finishes.
        for (ProductSubscriptionView view : views) {
            view.showLoading();
        }

        // Under the one-execution strategy this removes the command, so a view that attaches
        // afterwards does not get the same call replayed.
        viewCommands.afterApply(command);
    }


    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for (ProductSubscriptionView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }


    public void onProductCreateSuccess(ProductCreateOutput response) {
        // The command holds the same response reference that was passed in, so a replay delivers
        // that object as given.
        OnProductCreateSuccessCommand command = new OnProductCreateSuccessCommand(response);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for (ProductSubscriptionView view : views) {
            view.onProductCreateSuccess(response);
        }

        viewCommands.afterApply(command);
    }


    public void onProductCreateFailed(String errorMessage, ErrorObj errorObj) {
        // The message and the ErrorObj are both stored as given, including null, and passed
        // unchanged to each view, now or on replay.
        OnProductCreateFailedCommand command = new OnProductCreateFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for (ProductSubscriptionView view : views) {
            view.onProductCreateFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(command);
    }


    public void onProductExecuteSuccess(ProductExecuteOutput response) {
        OnProductExecuteSuccessCommand command = new OnProductExecuteSuccessCommand(response);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for (ProductSubscriptionView view : views) {
            view.onProductExecuteSuccess(response);
        }

        viewCommands.afterApply(command);
    }


    public void onProductExecuteFailed(String errorMessage, ErrorObj errorObj) {
        OnProductExecuteFailedCommand command = new OnProductExecuteFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for (ProductSubscriptionView view : views) {
            view.onProductExecuteFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(command);
    }


    public void onProductAbortSuccess(ProductAbortOutput response) {
        OnProductAbortSuccessCommand command = new OnProductAbortSuccessCommand(response);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for (ProductSubscriptionView view : views) {
            view.onProductAbortSuccess(response);
        }

        viewCommands.afterApply(command);
    }


    public void onProductAbortFailed(String errorMessage, ErrorObj errorObj) {
        OnProductAbortFailedCommand command = new OnProductAbortFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for (ProductSubscriptionView view : views) {
            view.onProductAbortFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Resume success reports a ProductCreateOutput, the same result type as create success, but it
     * travels as its own command with its own tag.
     */
    public void onProductResumeSuccess(ProductCreateOutput response) {
        OnProductResumeSuccessCommand command = new OnProductResumeSuccessCommand(response);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for (ProductSubscriptionView view : views) {
            view.onProductResumeSuccess(response);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Same shape as the other failure methods: the message and ErrorObj are queued, then forwarded
     * to each attached view.
     */
    public void onProductResumeFailed(String errorMessage, ErrorObj errorObj) {
        OnProductResumeFailedCommand command = new OnProductResumeFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for (ProductSubscriptionView view : views) {
            view.onProductResumeFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued form of showLoading. Moxy calls its apply method when it replays the pending command
     * to a view that attaches later.
     */
    public class ShowLoadingCommand extends ViewCommand<ProductSubscriptionView> {
        public ShowLoadingCommand() {
            // The string is the command tag, and OneExecutionStateStrategy decides how beforeApply
            // and afterApply treat the queue. Every command class in this file pairs its own
            // method name with this same strategy.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.showLoading();
        }
    }


    public class HideLoadingCommand extends ViewCommand<ProductSubscriptionView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.hideLoading();
        }
    }


    public class OnProductCreateSuccessCommand extends ViewCommand<ProductSubscriptionView> {
        /**
         * Final, so a replayed command delivers exactly the payload captured when the presenter
         * made the call.
         */
        public final ProductCreateOutput response;

        public OnProductCreateSuccessCommand(ProductCreateOutput response) {
            super("onProductCreateSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            // Called for each view on replay and delivers the stored response.
            mvpView.onProductCreateSuccess(response);
        }
    }


    public class OnProductCreateFailedCommand extends ViewCommand<ProductSubscriptionView> {
        /**
         * Kept as two fields to match the two-argument failure callback, so apply can rebuild the
         * exact call.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnProductCreateFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onProductCreateFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductCreateFailed(errorMessage, errorObj);
        }
    }


    public class OnProductExecuteSuccessCommand extends ViewCommand<ProductSubscriptionView> {
        public final ProductExecuteOutput response;

        public OnProductExecuteSuccessCommand(ProductExecuteOutput response) {
            super("onProductExecuteSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductExecuteSuccess(response);
        }
    }


    public class OnProductExecuteFailedCommand extends ViewCommand<ProductSubscriptionView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnProductExecuteFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onProductExecuteFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductExecuteFailed(errorMessage, errorObj);
        }
    }


    public class OnProductAbortSuccessCommand extends ViewCommand<ProductSubscriptionView> {
        public final ProductAbortOutput response;

        public OnProductAbortSuccessCommand(ProductAbortOutput response) {
            super("onProductAbortSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductAbortSuccess(response);
        }
    }


    public class OnProductAbortFailedCommand extends ViewCommand<ProductSubscriptionView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnProductAbortFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onProductAbortFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductAbortFailed(errorMessage, errorObj);
        }
    }


    /**
     * Replays onProductResumeSuccess. It matches OnProductCreateSuccessCommand field for field but
     * keeps a separate tag, so the two results stay distinct in the queue.
     */
    public class OnProductResumeSuccessCommand extends ViewCommand<ProductSubscriptionView> {
        public final ProductCreateOutput response;

        public OnProductResumeSuccessCommand(ProductCreateOutput response) {
            super("onProductResumeSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            mvpView.onProductResumeSuccess(response);
        }
    }


    public class OnProductResumeFailedCommand extends ViewCommand<ProductSubscriptionView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnProductResumeFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onProductResumeFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductSubscriptionView mvpView) {
            // Replay path for the last failure callback. Like every apply here, it makes one
            // direct call on the single view passed in.
            mvpView.onProductResumeFailed(errorMessage, errorObj);
        }
    }

}
