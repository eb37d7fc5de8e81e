/*
 * Passes the product-list result or its failure, and the loading calls, from a presenter to every
 * attached ProductListProductsView. Each method first records a command in viewCommands and then
 * checks for attached views. With none attached, it stops and the command waits to be replayed.
 * With views attached, it calls each one directly and then marks the command applied. Because all
 * four commands use the one-execution strategy, a command is removed once delivered and is never
 * replayed to a later view.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductListProductsOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters hold this object in place of the view; attached views live in views, pending calls in
 * viewCommands.
 */
public class ProductListProductsView$$State extends MvpViewState<ProductListProductsView> implements ProductListProductsView {
    @Override
    public void onProductListProductsSuccess(ProductListProductsOutput output) {

        // Holding the output in the command lets a view that attaches after this call still
        // receive it.
        OnProductListProductsSuccessCommand onProductListProductsSuccessCommand = new OnProductListProductsSuccessCommand(output);
        // Registering before the view check is what lets a call made while detached survive until
        // a view attaches.
        viewCommands.beforeApply(onProductListProductsSuccessCommand);

        // The early return skips afterApply, so the queued command is not cleared.
        if (hasNotView()) return;

        // All attached views receive the same output object, one after another.
        for (ProductListProductsView view : views) {
            view.onProductListProductsSuccess(output);
        }

        // Only delivered commands reach this line, so only they are removed from the queue.
        viewCommands.afterApply(onProductListProductsSuccessCommand);
    }

    @Override
    public void onProductListProductsFailed(String errorMessage, ErrorObj error) {

        // Failures pass through the same record, check, deliver and clear steps.
        OnProductListProductsFailedCommand onProductListProductsFailedCommand = new OnProductListProductsFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onProductListProductsFailedCommand);

        if (hasNotView()) return;

        for (ProductListProductsView view : views) {
            view.onProductListProductsFailed(errorMessage, error);
        }

        viewCommands.afterApply(onProductListProductsFailedCommand);
    }

    @Override
    public void showLoading() {

        // The loading commands hold nothing but are still queued when no view is attached.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (ProductListProductsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {

        // A showLoading followed by a hideLoading while detached are both replayed, in that order,
        // to the next view that attaches.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (ProductListProductsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Deferred form of onProductListProductsSuccess; the super call supplies its tag and strategy,
     * and apply makes the call on a given view.
     */
    public class OnProductListProductsSuccessCommand extends ViewCommand<ProductListProductsView> {
        public final ProductListProductsOutput output;

        public OnProductListProductsSuccessCommand(ProductListProductsOutput output) {
            super("onProductListProductsSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ProductListProductsView mvpView) {
            mvpView.onProductListProductsSuccess(output);
        }
    }

    /**
     * Stores the message and ErrorObj unchanged so the replay passes the same values.
     */
    public class OnProductListProductsFailedCommand extends ViewCommand<ProductListProductsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnProductListProductsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onProductListProductsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductListProductsView mvpView) {
            mvpView.onProductListProductsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Argument-free; apply invokes showLoading on the view passed in.
     */
    public class ShowLoadingCommand extends ViewCommand<ProductListProductsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductListProductsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Same as ShowLoadingCommand but for hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<ProductListProductsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductListProductsView mvpView) {
            mvpView.hideLoading();
        }
    }
}
