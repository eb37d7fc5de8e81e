/*
 * Carries the pending-process result or its failure, and the loading calls, from a presenter to
 * every attached ProductPendingProcessView. Each method creates a command and registers it with
 * viewCommands before looking for attached views. If none are found, it returns and the command
 * remains queued. Otherwise it calls every view directly and then marks the command applied. All
 * four commands use the one-execution strategy, so that step removes the command and each call is
 * delivered at most once to views that attach later.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters address this object as their view; it relays to the views list and buffers
 * undelivered calls in viewCommands.
 */
public class ProductPendingProcessView$$State extends MvpViewState<ProductPendingProcessView> implements ProductPendingProcessView {
    @Override
    public void onProductPendingProcessSuccess(ProductPendingProcessesListOutput output) {

        // The ProductPendingProcessesListOutput is kept in the command so it can be handed to a
        // view that is not yet attached.
        OnProductPendingProcessSuccessCommand onProductPendingProcessSuccessCommand = new OnProductPendingProcessSuccessCommand(output);
        // Recording must precede the view check, or calls issued while detached would be dropped.
        viewCommands.beforeApply(onProductPendingProcessSuccessCommand);

        // Stopping here leaves afterApply uncalled and the command waiting in the queue.
        if (hasNotView()) return;

        // Each attached view receives the same output in turn; with two views attached, that is
        // two calls.
        for (ProductPendingProcessView view : views) {
            view.onProductPendingProcessSuccess(output);
        }

        // Clears the command once delivered so a later attach does not see it again.
        viewCommands.afterApply(onProductPendingProcessSuccessCommand);
    }

    @Override
    public void onProductPendingProcessFailed(String errorMessage, ErrorObj error) {

        // The failure call follows the same sequence as the success call.
        OnProductPendingProcessFailedCommand onProductPendingProcessFailedCommand = new OnProductPendingProcessFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onProductPendingProcessFailedCommand);

        if (hasNotView()) return;

        for (ProductPendingProcessView view : views) {
            view.onProductPendingProcessFailed(errorMessage, error);
        }

        viewCommands.afterApply(onProductPendingProcessFailedCommand);
    }

    @Override
    public void showLoading() {

        // Recorded like the others despite having no arguments, so a newly attached view can still
        // be told loading began.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (ProductPendingProcessView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {

        // An undelivered showLoading followed by hideLoading reaches the next view as both calls
        // in that order.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (ProductPendingProcessView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Wraps the output for a later onProductPendingProcessSuccess call; apply performs it on the
     * view it is given.
     */
    public class OnProductPendingProcessSuccessCommand extends ViewCommand<ProductPendingProcessView> {
        public final ProductPendingProcessesListOutput output;

        public OnProductPendingProcessSuccessCommand(ProductPendingProcessesListOutput output) {
            super("onProductPendingProcessSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ProductPendingProcessView mvpView) {
            mvpView.onProductPendingProcessSuccess(output);
        }
    }

    /**
     * Keeps the message and ErrorObj as final fields for an exact replay.
     */
    public class OnProductPendingProcessFailedCommand extends ViewCommand<ProductPendingProcessView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnProductPendingProcessFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onProductPendingProcessFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductPendingProcessView mvpView) {
            mvpView.onProductPendingProcessFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds nothing; apply calls showLoading on the supplied view.
     */
    public class ShowLoadingCommand extends ViewCommand<ProductPendingProcessView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductPendingProcessView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Does for hideLoading what ShowLoadingCommand does for showLoading.
     */
    public class HideLoadingCommand extends ViewCommand<ProductPendingProcessView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductPendingProcessView mvpView) {
            mvpView.hideLoading();
        }
    }
}
