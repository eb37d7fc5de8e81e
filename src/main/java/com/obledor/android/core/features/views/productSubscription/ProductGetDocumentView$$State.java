/*
 * Forwards the get-document result, its failure and the loading calls from a presenter to every
 * attached ProductGetDocumentView. Each call becomes a command that is registered with
 * viewCommands before the method checks for attached views. When none are attached, the command is
 * left queued for the next view. When views are attached, each is called directly and the command
 * is then marked applied. The one-execution strategy used by all four commands means that last
 * step removes it, so nothing is replayed twice.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductGetDocumentOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * It stands in for the real view on the presenter's side, keeping pending calls in viewCommands
 * and attached views in views.
 */
public class ProductGetDocumentView$$State extends MvpViewState<ProductGetDocumentView> implements ProductGetDocumentView {

    @Override
    public void onProductGetDocumentSuccess(ProductGetDocumentOutput output) {

        // The output is captured in the command so it can still be delivered if no view is present
        // yet.
        OnProductGetDocumentSuccessCommand onProductGetDocumentSuccessCommand = new OnProductGetDocumentSuccessCommand(output);
        // This must come first; placed after the early return, a call made while detached would be
        // lost.
        viewCommands.beforeApply(onProductGetDocumentSuccessCommand);

        // Exits before afterApply when detached, which is what keeps the command in the queue.
        if (hasNotView()) return;

        // Each attached view is called in turn with the same output.
        for (ProductGetDocumentView view : views) {
            view.onProductGetDocumentSuccess(output);
        }

        // Clears the delivered command so a later attach does not receive it again.
        viewCommands.afterApply(onProductGetDocumentSuccessCommand);
    }

    @Override
    public void onProductGetDocumentFailed(String errorMessage, ErrorObj error) {

        // Failure calls are queued and delivered by the same steps as success calls.
        OnProductGetDocumentFailedCommand onProductGetDocumentFailedCommand = new OnProductGetDocumentFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onProductGetDocumentFailedCommand);

        if (hasNotView()) return;

        for (ProductGetDocumentView view : views) {
            view.onProductGetDocumentFailed(errorMessage, error);
        }

        viewCommands.afterApply(onProductGetDocumentFailedCommand);
    }

    @Override
    public void showLoading() {

        // Even without arguments, the loading call is recorded so a view attaching later still
        // receives it.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (ProductGetDocumentView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {

        // When hideLoading follows an undelivered showLoading, both are replayed to the next view
        // in the order they were issued.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (ProductGetDocumentView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Carries the output for a deferred onProductGetDocumentSuccess; apply makes that call on the
     * view it receives.
     */
    public class OnProductGetDocumentSuccessCommand extends ViewCommand<ProductGetDocumentView> {
        public final ProductGetDocumentOutput output;

        public OnProductGetDocumentSuccessCommand(ProductGetDocumentOutput output) {
            super("onProductGetDocumentSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ProductGetDocumentView mvpView) {
            mvpView.onProductGetDocumentSuccess(output);
        }
    }

    /**
     * Both failure values are kept as final fields so the replayed call matches the original.
     */
    public class OnProductGetDocumentFailedCommand extends ViewCommand<ProductGetDocumentView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnProductGetDocumentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onProductGetDocumentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductGetDocumentView mvpView) {
            mvpView.onProductGetDocumentFailed(errorMessage, errorObj);
        }
    }

    /**
     * No data; apply calls showLoading on the given view.
     */
    public class ShowLoadingCommand extends ViewCommand<ProductGetDocumentView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductGetDocumentView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Mirror of ShowLoadingCommand for hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<ProductGetDocumentView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductGetDocumentView mvpView) {
            mvpView.hideLoading();
        }
    }
}
