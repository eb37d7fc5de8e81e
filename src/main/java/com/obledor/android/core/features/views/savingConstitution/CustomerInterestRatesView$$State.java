/*
 * Delivers customer interest-rate results and loading-indicator calls to attached screens through
 * Moxy's command queue. Each override first records a command with beforeApply, then calls every
 * attached view directly, then calls afterApply. If no view is attached, the method returns before
 * afterApply, so the command stays queued. The one-execution strategy then replays it once when a
 * view attaches and discards it.
 */
package com.obledor.android.core.features.views.savingConstitution;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CustomerInterestRatesView$$State extends MvpViewState<CustomerInterestRatesView> implements CustomerInterestRatesView {
    @Override
    public void onGetInterestRatesSuccess(ResponseCustomerInterestRates result) {
        // Built and queued before checking for views, since a detached screen depends on this
        // queued command to see the rates later.
        OnGetInterestRatesSuccessCommand onGetInterestRatesSuccessCommand = new OnGetInterestRatesSuccessCommand(result);
        viewCommands.beforeApply(onGetInterestRatesSuccessCommand);

        // Skipping afterApply here is what keeps the command pending for replay.
        if (hasNotView()) return;

        // Each attached view receives the same result instance.
        for (CustomerInterestRatesView view : views) {
            view.onGetInterestRatesSuccess(result);
        }

        // Marks the command as executed; with the one-execution strategy it leaves the queue and
        // is not replayed to a view attached later.
        viewCommands.afterApply(onGetInterestRatesSuccessCommand);
    }

    @Override
    public void onGetInterestRatesFailed(String errorMessage, ErrorObj error) {
        OnGetInterestRatesFailedCommand onGetInterestRatesFailedCommand = new OnGetInterestRatesFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onGetInterestRatesFailedCommand);

        if (hasNotView()) return;

        for (CustomerInterestRatesView view : views) {
            view.onGetInterestRatesFailed(errorMessage, error);
        }

        viewCommands.afterApply(onGetInterestRatesFailedCommand);
    }

    /**
     * Loading calls share the queue with the rate callbacks, so after reattaching they replay in
     * the order they were made, for example showLoading, then onGetInterestRatesSuccess, then
     * hideLoading.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (CustomerInterestRatesView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (CustomerInterestRatesView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Holds the rates so the success call can be replayed after a view attaches.
     */
    public class OnGetInterestRatesSuccessCommand extends ViewCommand<CustomerInterestRatesView> {
        public final ResponseCustomerInterestRates response;

        public OnGetInterestRatesSuccessCommand(ResponseCustomerInterestRates response) {
            super("onGetInterestRatesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CustomerInterestRatesView mvpView) {
            mvpView.onGetInterestRatesSuccess(response);
        }
    }

    /**
     * Stores the message and error object so a replayed failure carries the same arguments.
     */
    public class OnGetInterestRatesFailedCommand extends ViewCommand<CustomerInterestRatesView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetInterestRatesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetInterestRatesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CustomerInterestRatesView mvpView) {
            mvpView.onGetInterestRatesFailed(errorMessage, errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CustomerInterestRatesView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerInterestRatesView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CustomerInterestRatesView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomerInterestRatesView mvpView) {
            mvpView.hideLoading();
        }
    }
}
