/*
 * Passes activation and deactivation outcomes from a presenter to the screens attached to it,
 * using Moxy's MvpViewState. Each view method wraps its arguments in a matching ViewCommand and
 * hands that command to the shared viewCommands queue. It then calls the same method on every
 * attached view and tells the queue the command ran. All six commands use
 * OneExecutionStateStrategy, so a call made while no view is attached is kept and replayed once to
 * the next view that attaches. The nested command classes hold the arguments that replay needs.
 */
package com.obledor.android.core.features.views.garlaNix;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericResultOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so a presenter can call it as if it were the screen; views
 * and viewCommands come from MvpViewState.
 */
public class GarlaNixManageSubscriptionView$$State extends MvpViewState<com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView> implements GarlaNixManageSubscriptionView {

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // The command is offered to the queue before the attached-view check; otherwise a call
        // made with no screen attached would leave nothing to replay later.
        viewCommands.beforeApply(showLoadingCommand);

        // With no view attached the method returns without calling afterApply, so under the
        // one-execution strategy the command stays queued. For example, showLoading called while
        // no screen is attached runs once on the next screen that attaches instead of being
        // dropped.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call directly, with the same arguments the presenter
        // passed.
        for (com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView view : views) {
            view.showLoading();
        }

        // Marks the command as executed; under this strategy that removes it from the queue, so a
        // view attaching afterwards does not get it again.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGarlaNixActivationSuccess(GenericResultOutput result) {
        // The result is stored in the command, so a replay hands the later view the same reference
        // the presenter passed.
        OnGarlaNixActivationSuccessCommand onGarlaNixActivationSuccessCommand = new OnGarlaNixActivationSuccessCommand(result);
        viewCommands.beforeApply(onGarlaNixActivationSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView view : views) {
            view.onGarlaNixActivationSuccess(result);
        }

        viewCommands.afterApply(onGarlaNixActivationSuccessCommand);
    }

    @Override
    public void onGarlaNixActivationFailed(String errorMessage, ErrorObj error) {
        // The message and the ErrorObj are kept together in one command so a replayed failure
        // shows the same text and details; nothing here checks either of them for null.
        OnGarlaNixActivationFailedCommand onGarlaNixActivationFailedCommand = new OnGarlaNixActivationFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onGarlaNixActivationFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView view : views) {
            view.onGarlaNixActivationFailed(errorMessage, error);
        }

        viewCommands.afterApply(onGarlaNixActivationFailedCommand);
    }

    @Override
    public void onGarlaNixDeactivationSuccess(GenericResultOutput result) {
        OnGarlaNixDeactivationSuccessCommand onGarlaNixDeactivationSuccessCommand = new OnGarlaNixDeactivationSuccessCommand(result);
        viewCommands.beforeApply(onGarlaNixDeactivationSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView view : views) {
            view.onGarlaNixDeactivationSuccess(result);
        }

        viewCommands.afterApply(onGarlaNixDeactivationSuccessCommand);
    }

    @Override
    public void onGarlaNixDeactivationFailed(String errorMessage, ErrorObj error) {
        OnGarlaNixDeactivationFailedCommand onGarlaNixDeactivationFailedCommand = new OnGarlaNixDeactivationFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onGarlaNixDeactivationFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView view : views) {
            view.onGarlaNixDeactivationFailed(errorMessage, error);
        }

        viewCommands.afterApply(onGarlaNixDeactivationFailedCommand);
    }

    /**
     * The string is the command's tag and the class is its strategy type, and Moxy's queue reads
     * both; each command class here pairs its own method name with OneExecutionStateStrategy.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        /**
         * The queue calls apply when it replays a pending command to a newly attached view.
         */
        @Override
        public void apply(com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGarlaNixActivationSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView> {
        /**
         * Final, so the replayed call sees exactly the value captured when the presenter made the
         * call.
         */
        public final GenericResultOutput genericResultOutput;

        public OnGarlaNixActivationSuccessCommand(GenericResultOutput result) {
            super("onGarlaNixActivationSuccess", OneExecutionStateStrategy.class);
            this.genericResultOutput = result;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView mvpView) {
            mvpView.onGarlaNixActivationSuccess(genericResultOutput);
        }
    }

    public class OnGarlaNixActivationFailedCommand extends ViewCommand<com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView> {
        /**
         * The field names differ from the method's parameter names, but apply passes the values
         * back in the order the interface declares.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGarlaNixActivationFailedCommand(String errorMessage, ErrorObj error) {
            super("onGarlaNixActivationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = error;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView mvpView) {
            mvpView.onGarlaNixActivationFailed(errorMessage, errorObj);
        }
    }

    public class OnGarlaNixDeactivationSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView> {
        public final GenericResultOutput genericResultOutput;

        public OnGarlaNixDeactivationSuccessCommand(GenericResultOutput result) {
            super("onGarlaNixDeactivationSuccess", OneExecutionStateStrategy.class);
            this.genericResultOutput = result;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView mvpView) {
            mvpView.onGarlaNixDeactivationSuccess(genericResultOutput);
        }
    }

    /**
     * Same layout as the activation failure command, except that apply routes to the deactivation
     * callback.
     */
    public class OnGarlaNixDeactivationFailedCommand extends ViewCommand<com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGarlaNixDeactivationFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGarlaNixDeactivationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView mvpView) {
            mvpView.onGarlaNixDeactivationFailed(errorMessage, errorObj);
        }
    }

}
