/*
 * Relays the flow-definition result or its failure, plus the loading calls, from a presenter to
 * every attached ProductFlowDefinitionView. Each method wraps its arguments in a command and
 * registers it with viewCommands before checking for views. If there are none, it returns and the
 * command stays queued. Otherwise it calls each view directly and marks the command applied,
 * which, under the one-execution strategy shared by all four commands, removes it from the queue.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductFlowDefinitionOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters treat this as their single view. The inherited views field holds the attached
 * instances, and viewCommands holds calls not yet delivered.
 */
public class ProductFlowDefinitionView$$State extends MvpViewState<ProductFlowDefinitionView> implements ProductFlowDefinitionView {
    @Override
    public void onProductFlowDefinitionSuccess(ProductFlowDefinitionOutput output) {

        // Built before the view check so the output survives inside the command if no view is
        // attached.
        OnProductFlowDefinitionSuccessCommand onProductFlowDefinitionSuccessCommand = new OnProductFlowDefinitionSuccessCommand(output);
        viewCommands.beforeApply(onProductFlowDefinitionSuccessCommand);

        // Returning here without afterApply keeps the call pending; when a view attaches, the
        // queued command's apply delivers it once.
        if (hasNotView()) return;

        // With three views attached, the loop makes three calls with the same output object.
        for (ProductFlowDefinitionView view : views) {
            view.onProductFlowDefinitionSuccess(output);
        }

        // Reached only when the loop ran, so a command is cleared only once it has been delivered.
        viewCommands.afterApply(onProductFlowDefinitionSuccessCommand);
    }

    @Override
    public void onProductFlowDefinitionFailed(String errorMessage, ErrorObj error) {

        // The failure path keeps the same order: record, check, deliver, clear.
        OnProductFlowDefinitionFailedCommand onProductFlowDefinitionFailedCommand = new OnProductFlowDefinitionFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onProductFlowDefinitionFailedCommand);

        if (hasNotView()) return;

        for (ProductFlowDefinitionView view : views) {
            view.onProductFlowDefinitionFailed(errorMessage, error);
        }

        viewCommands.afterApply(onProductFlowDefinitionFailedCommand);
    }

    @Override
    public void showLoading() {

        // The loading commands take no arguments, so a queued showLoading replays the same way on
        // attach.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (ProductFlowDefinitionView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {

        // A showLoading followed by a hideLoading while detached leaves both queued, and the next
        // view receives them in that order.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (ProductFlowDefinitionView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Stores the output so apply can call onProductFlowDefinitionSuccess later on a newly attached
     * view; the string given to super is the command's tag.
     */
    public class OnProductFlowDefinitionSuccessCommand extends ViewCommand<ProductFlowDefinitionView> {
        public final ProductFlowDefinitionOutput output;

        public OnProductFlowDefinitionSuccessCommand(ProductFlowDefinitionOutput output) {
            super("onProductFlowDefinitionSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(ProductFlowDefinitionView mvpView) {
            mvpView.onProductFlowDefinitionSuccess(output);
        }
    }

    /**
     * Keeps the message and ErrorObj exactly as given for replay; neither is checked for null.
     */
    public class OnProductFlowDefinitionFailedCommand extends ViewCommand<ProductFlowDefinitionView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnProductFlowDefinitionFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onProductFlowDefinitionFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductFlowDefinitionView mvpView) {
            mvpView.onProductFlowDefinitionFailed(errorMessage, errorObj);
        }
    }

    /**
     * Stateless; apply forwards showLoading to the view passed in.
     */
    public class ShowLoadingCommand extends ViewCommand<ProductFlowDefinitionView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductFlowDefinitionView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Replays hideLoading in the same way.
     */
    public class HideLoadingCommand extends ViewCommand<ProductFlowDefinitionView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductFlowDefinitionView mvpView) {
            mvpView.hideLoading();
        }
    }
}
