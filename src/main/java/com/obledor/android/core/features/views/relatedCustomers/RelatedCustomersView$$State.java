/*
 * Sends results to every attached related-customers screen through a command queue, so a result
 * that arrives while no screen is attached is not lost. Each override builds a command and
 * registers it with beforeApply. It then forwards the call to each attached view and calls
 * afterApply. Under Moxy's OneExecutionStateStrategy, a command queued while no view is attached
 * waits and is replayed once to the next view that attaches.
 */
package com.obledor.android.core.features.views.relatedCustomers;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RelatedCustomersView$$State extends MvpViewState<RelatedCustomersView> implements RelatedCustomersView {
    @Override
    public void onGetRelatedCustomersSuccess(ResponseRelatedCustomers result) {
        // The command is queued before the view check because, when nothing is attached, it is the
        // only record of this result.
        OnGetRelatedCustomersSuccessCommand onGetRelatedCustomersSuccessCommand = new OnGetRelatedCustomersSuccessCommand(result);
        viewCommands.beforeApply(onGetRelatedCustomersSuccessCommand);

        // Returning here skips afterApply, so the command stays queued for the next view that
        // attaches.
        if (hasNotView()) return;

        // Attached views get the call directly rather than through the command's apply.
        for (RelatedCustomersView view : views) {
            view.onGetRelatedCustomersSuccess(result);
        }

        // Reached only after every attached view got the call; under the one-execution strategy
        // this drops the command so it is not replayed again.
        viewCommands.afterApply(onGetRelatedCustomersSuccessCommand);
    }

    @Override
    public void onGetRelatedCustomersFailed(String errorMessage, ErrorObj error) {
        OnGetRelatedCustomersFailedCommand onGetRelatedCustomersFailedCommand = new OnGetRelatedCustomersFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onGetRelatedCustomersFailedCommand);

        if (hasNotView()) return;

        for (RelatedCustomersView view : views) {
            view.onGetRelatedCustomersFailed(errorMessage, error);
        }

        viewCommands.afterApply(onGetRelatedCustomersFailedCommand);
    }

    /**
     * Loading calls use the same queue. A showLoading made while detached, followed by
     * hideLoading, replays in that order on attach.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (RelatedCustomersView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (RelatedCustomersView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Stores the response so the queue can replay the success call later. The string given to
     * super is the command's tag.
     */
    public class OnGetRelatedCustomersSuccessCommand extends ViewCommand<RelatedCustomersView> {
        public final ResponseRelatedCustomers response;

        public OnGetRelatedCustomersSuccessCommand(ResponseRelatedCustomers response) {
            super("onGetRelatedCustomersSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(RelatedCustomersView mvpView) {
            mvpView.onGetRelatedCustomersSuccess(response);
        }
    }

    /**
     * Keeps both failure arguments, so a replayed failure reaches the view exactly as a direct
     * call would.
     */
    public class OnGetRelatedCustomersFailedCommand extends ViewCommand<RelatedCustomersView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetRelatedCustomersFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetRelatedCustomersFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(RelatedCustomersView mvpView) {
            mvpView.onGetRelatedCustomersFailed(errorMessage, errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RelatedCustomersView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RelatedCustomersView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RelatedCustomersView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RelatedCustomersView mvpView) {
            mvpView.hideLoading();
        }
    }
}
