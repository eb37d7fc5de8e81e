/*
 * Routes the outcomes of three saving-constitution requests to attached screens: loading saving
 * products, loading customer interest rates, and creating a term deposit. Every override follows
 * the same path. It registers a command with beforeApply, returns early when no view is attached,
 * and otherwise calls each attached view before afterApply. All commands, including the loading
 * ones, share one queue under the one-execution strategy. So while detached, calls such as
 * showLoading, onGetSavingProductsSuccess and hideLoading are kept in arrival order and replayed
 * once each on attach.
 */
package com.obledor.android.core.features.views.savingConstitution;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;
import com.obledor.android.core.model.output.transactions.savingConstitution.NewTermDepositOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SavingConstitutionView$$State extends MvpViewState<SavingConstitutionView> implements SavingConstitutionView {
    @Override
    public void onGetSavingProductsSuccess(ResponseSavingProductsImage result) {
        // The command is queued ahead of the view check so a product list arriving while detached
        // is not lost.
        OnGetSavingProductsSuccessCommand onGetSavingProductsSuccessCommand = new OnGetSavingProductsSuccessCommand(result);
        viewCommands.beforeApply(onGetSavingProductsSuccessCommand);

        // The early return leaves the command pending; afterApply runs only after views were
        // called.
        if (hasNotView()) return;

        for (SavingConstitutionView view : views) {
            view.onGetSavingProductsSuccess(result);
        }

        // Drops the executed command so a view attaching later does not receive the product list a
        // second time.
        viewCommands.afterApply(onGetSavingProductsSuccessCommand);
    }

    @Override
    public void onGetSavingProductsFailed(String errorMessage, ErrorObj error) {
        OnGetSavingProductsFailedCommand onGetSavingProductsFailedCommand = new OnGetSavingProductsFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onGetSavingProductsFailedCommand);

        if (hasNotView()) return;

        for (SavingConstitutionView view : views) {
            view.onGetSavingProductsFailed(errorMessage, error);
        }

        viewCommands.afterApply(onGetSavingProductsFailedCommand);
    }

    /**
     * This queue is separate from the one in CustomerInterestRatesView$$State, so rate results
     * sent here reach only saving-constitution views.
     */
    @Override
    public void onGetInterestRatesSuccess(ResponseCustomerInterestRates result) {
        OnGetInterestRatesSuccessCommand onGetInterestRatesSuccessCommand = new OnGetInterestRatesSuccessCommand(result);
        // Registered before the view check, like the other callbacks, so the rates survive a
        // period with no attached view.
        viewCommands.beforeApply(onGetInterestRatesSuccessCommand);

        if (hasNotView()) return;

        for (SavingConstitutionView view : views) {
            view.onGetInterestRatesSuccess(result);
        }

        viewCommands.afterApply(onGetInterestRatesSuccessCommand);
    }

    @Override
    public void onGetInterestRatesFailed(String errorMessage, ErrorObj error) {
        // Failure is queued the same way as success, so a detached screen still learns the rate
        // request failed.
        OnGetInterestRatesFailedCommand onGetInterestRatesFailedCommand = new OnGetInterestRatesFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onGetInterestRatesFailedCommand);

        if (hasNotView()) return;

        for (SavingConstitutionView view : views) {
            view.onGetInterestRatesFailed(errorMessage, error);
        }

        viewCommands.afterApply(onGetInterestRatesFailedCommand);
    }

    /**
     * Outcome of creating a term deposit. It is queued like the lookups, so a screen that attaches
     * after the request completes still receives it once.
     */
    @Override
    public void onCreateSavingSuccess(NewTermDepositOutput result) {
        OnCreateSavingSuccessCommand onCreateSavingSuccessCommand = new OnCreateSavingSuccessCommand(result);
        viewCommands.beforeApply(onCreateSavingSuccessCommand);

        // If no view is attached, the creation result waits in the queue instead of being
        // delivered now.
        if (hasNotView()) return;

        for (SavingConstitutionView view : views) {
            view.onCreateSavingSuccess(result);
        }

        viewCommands.afterApply(onCreateSavingSuccessCommand);
    }

    @Override
    public void onCreateSavingFailed(String errorMessage, ErrorObj error) {
        // A creation failure is kept with its message and error object until a view can receive
        // it.
        OnCreateSavingFailedCommand onCreateSavingFailedCommand = new OnCreateSavingFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onCreateSavingFailedCommand);

        if (hasNotView()) return;

        for (SavingConstitutionView view : views) {
            view.onCreateSavingFailed(errorMessage, error);
        }

        viewCommands.afterApply(onCreateSavingFailedCommand);
    }

    /**
     * Loading calls interleave with the three request flows in the same queue, so their relative
     * order is preserved on replay.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (SavingConstitutionView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * hideLoading is queued as its own command and does not remove an earlier pending showLoading;
     * both replay in order.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (SavingConstitutionView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Each command stores the arguments of one call so the queue can replay it later.
     */
    public class OnGetSavingProductsSuccessCommand extends ViewCommand<SavingConstitutionView> {
        public final ResponseSavingProductsImage response;

        public OnGetSavingProductsSuccessCommand(ResponseSavingProductsImage response) {
            // The tag matches the view method name; the strategy class decides that the command
            // runs once and is then removed.
            super("onGetSavingProductsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.onGetSavingProductsSuccess(response);
        }
    }

    public class OnGetSavingProductsFailedCommand extends ViewCommand<SavingConstitutionView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetSavingProductsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetSavingProductsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.onGetSavingProductsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Shares its tag string with the command of the same name in CustomerInterestRatesView$$State,
     * but it is a distinct class bound to SavingConstitutionView.
     */
    public class OnGetInterestRatesSuccessCommand extends ViewCommand<SavingConstitutionView> {
        public final ResponseCustomerInterestRates response;

        public OnGetInterestRatesSuccessCommand(ResponseCustomerInterestRates response) {
            super("onGetInterestRatesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.onGetInterestRatesSuccess(response);
        }
    }

    public class OnGetInterestRatesFailedCommand extends ViewCommand<SavingConstitutionView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetInterestRatesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetInterestRatesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.onGetInterestRatesFailed(errorMessage, errorObj);
        }
    }

    /**
     * Keeps the new term deposit output so a replay passes the same object the presenter supplied.
     */
    public class OnCreateSavingSuccessCommand extends ViewCommand<SavingConstitutionView> {
        public final NewTermDepositOutput response;

        public OnCreateSavingSuccessCommand(NewTermDepositOutput response) {
            super("onCreateSavingSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.onCreateSavingSuccess(response);
        }
    }

    /**
     * Both failure arguments are kept, so a replayed creation failure matches a direct call.
     */
    public class OnCreateSavingFailedCommand extends ViewCommand<SavingConstitutionView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnCreateSavingFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onCreateSavingFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.onCreateSavingFailed(errorMessage, errorObj);
        }
    }

    /**
     * Carries no data; replaying it simply calls showLoading on the attached view.
     */
    public class ShowLoadingCommand extends ViewCommand<SavingConstitutionView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Queued separately from ShowLoadingCommand, so a show and hide made while detached both reach
     * the view in order.
     */
    public class HideLoadingCommand extends ViewCommand<SavingConstitutionView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingConstitutionView mvpView) {
            mvpView.hideLoading();
        }
    }
}
