/*
 * Stands between a presenter and every attached ProductDocumentView by turning each view call into
 * a command object. Each public method builds its command and hands it to viewCommands first. It
 * then returns early when no view is attached; otherwise it calls the same method on every
 * attached view and reports the command as applied. All six commands use the one-execution
 * strategy, so a call made while no view is attached stays queued. It is replayed once to the next
 * view that attaches and then dropped.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductDocumentOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters call this object as if it were one view. It keeps attached views in views and
 * undelivered calls in viewCommands, both inherited from MvpViewState.
 */
public class ProductDocumentView$$State extends MvpViewState<ProductDocumentView> implements ProductDocumentView {
    @Override
    public void onProductDocumentSuccess(ProductDocumentOutput output) {

        // The command captures the argument now, so a view that attaches later receives the same
        // output object that was passed here.
        OnProductDocumentSuccessCommand onProductDocumentSuccessCommand = new OnProductDocumentSuccessCommand(output);
        // beforeApply runs ahead of the attached-view check so the call is recorded even when
        // nobody is listening. Moving it below the early return would lose calls made while
        // detached.
        viewCommands.beforeApply(onProductDocumentSuccessCommand);

        // With no view attached the method stops here and skips afterApply, which leaves the
        // command queued for the next view that attaches.
        if (hasNotView()) return;

        // Attached views are called directly rather than through the command's apply method; with
        // two views attached, both see the same output object.
        for (ProductDocumentView view : views) {
            view.onProductDocumentSuccess(output);
        }

        // Reached only after every attached view was called. Under the one-execution strategy this
        // clears the command so it is not replayed on the next attach.
        viewCommands.afterApply(onProductDocumentSuccessCommand);
    }

    @Override
    public void onProductDocumentFailed(String errorMessage, ErrorObj error) {

        // The message and ErrorObj are stored together in the command; nothing here checks either
        // for null.
        OnProductDocumentFailedCommand onProductDocumentFailedCommand = new OnProductDocumentFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onProductDocumentFailedCommand);

        // As on the success path, a failure reported while detached waits in the queue and is
        // delivered once.
        if (hasNotView()) return;

        for (ProductDocumentView view : views) {
            view.onProductDocumentFailed(errorMessage, error);
        }

        viewCommands.afterApply(onProductDocumentFailedCommand);
    }

    @Override
    public void onDeleteProductDocumentSuccess(ProductDocumentOutput output) {

        // Delete results get their own command type and tag, so a queued delete success stays
        // separate from a queued load success even though both carry a ProductDocumentOutput.
        OnDeleteProductDocumentSuccessCommand onDeleteProductDocumentSuccessCommand = new OnDeleteProductDocumentSuccessCommand(output);
        viewCommands.beforeApply(onDeleteProductDocumentSuccessCommand);

        if (hasNotView()) return;

        for (ProductDocumentView view : views) {
            view.onDeleteProductDocumentSuccess(output);
        }

        viewCommands.afterApply(onDeleteProductDocumentSuccessCommand);
    }

    @Override
    public void onDeleteProductDocumentFailed(String errorMessage, ErrorObj error) {

        // The delete failure follows the same order as every other method: record, check for
        // views, deliver, clear.
        OnDeleteProductDocumentFailedCommand onDeleteProductDocumentFailedCommand = new OnDeleteProductDocumentFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onDeleteProductDocumentFailedCommand);

        if (hasNotView()) return;

        for (ProductDocumentView view : views) {
            view.onDeleteProductDocumentFailed(errorMessage, error);
        }

        viewCommands.afterApply(onDeleteProductDocumentFailedCommand);
    }

    @Override
    public void showLoading() {

        // Loading commands carry no data, yet a showLoading issued while detached is still queued
        // and replayed on attach like the result commands.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (ProductDocumentView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {

        // If showLoading and then hideLoading both arrive while detached, both stay queued, and
        // the next view receives them in that order, ending on hideLoading.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (ProductDocumentView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Replayable form of onProductDocumentSuccess. The string passed to super is the command's
     * tag, and apply repeats the original call on whichever view it is given.
     */
    public class OnProductDocumentSuccessCommand extends ViewCommand<ProductDocumentView> {
        public final ProductDocumentOutput output;

        public OnProductDocumentSuccessCommand(ProductDocumentOutput output) {
            super("onProductDocumentSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ProductDocumentView mvpView) {
            mvpView.onProductDocumentSuccess(output);
        }
    }

    /**
     * Holds both failure arguments as final fields so a replay uses exactly the values first
     * passed in.
     */
    public class OnProductDocumentFailedCommand extends ViewCommand<ProductDocumentView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnProductDocumentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onProductDocumentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductDocumentView mvpView) {
            mvpView.onProductDocumentFailed(errorMessage, errorObj);
        }
    }

    /**
     * Same shape as the load-success command, but apply calls onDeleteProductDocumentSuccess.
     */
    public class OnDeleteProductDocumentSuccessCommand extends ViewCommand<ProductDocumentView> {
        public final ProductDocumentOutput output;

        public OnDeleteProductDocumentSuccessCommand(ProductDocumentOutput output) {
            super("onDeleteProductDocumentSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ProductDocumentView mvpView) {
            mvpView.onDeleteProductDocumentSuccess(output);
        }
    }

    /**
     * Replays onDeleteProductDocumentFailed with the stored message and ErrorObj.
     */
    public class OnDeleteProductDocumentFailedCommand extends ViewCommand<ProductDocumentView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnDeleteProductDocumentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onDeleteProductDocumentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductDocumentView mvpView) {
            mvpView.onDeleteProductDocumentFailed(errorMessage, errorObj);
        }
    }

    /**
     * Has no fields; apply only calls showLoading on the view passed in.
     */
    public class ShowLoadingCommand extends ViewCommand<ProductDocumentView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductDocumentView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Counterpart to ShowLoadingCommand that replays hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<ProductDocumentView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductDocumentView mvpView) {
            mvpView.hideLoading();
        }
    }
}
