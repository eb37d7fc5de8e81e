/*
 * Relays the loans payments plan view callbacks to the attached views while holding undelivered
 * ones in a Moxy command queue. Each interface method wraps its arguments in a matching inner
 * command and hands it to viewCommands.beforeApply. It then returns early when no view is
 * attached; otherwise it calls the same method on each view in views and passes the command to
 * afterApply. Every command uses OneExecutionStateStrategy, so a command stays queued only until
 * it has run once. A call made while no view is attached is therefore replayed to the next view
 * that attaches, and a call delivered live is dropped from the queue.
 */
package com.obledor.android.core.features.views.loansPaymentsPlan;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoansPaymentsPlanView$$State extends MvpViewState<com.obledor.android.core.features.views.loansPaymentsPlan.LoansPaymentsPlanView> implements com.obledor.android.core.features.views.loansPaymentsPlan.LoansPaymentsPlanView {
    @Override
    public void hideLoading() {
        // beforeApply must run before the view check: it queues the command, so when no view is
        // attached the early return leaves it waiting for replay instead of losing it.
        LoansPaymentsPlanView$$State.HideLoadingCommand hideLoadingCommand = new LoansPaymentsPlanView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // hasNotView is true when no view is attached; afterApply is then skipped, so the command
        // stays in the queue.
        if (hasNotView()) {
            return;
        }

        for (LoansPaymentsPlanView view : views) {
            view.hideLoading();
        }

        // Removes the command from the queue once every attached view has received it, so a view
        // that attaches later does not see it again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetLoansPaymentsPlanFailed(String code, ErrorObj error) {
        // The code argument is stored in the command field errorMessage, and the error object is
        // kept as given; apply later passes both back in the same order.
        LoansPaymentsPlanView$$State.OnGetLoansPaymentsPlanFailedCommand onGetLoansPaymentsPlanFailedCommand = new LoansPaymentsPlanView$$State.OnGetLoansPaymentsPlanFailedCommand(code, error);
        viewCommands.beforeApply(onGetLoansPaymentsPlanFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (LoansPaymentsPlanView view : views) {
            view.onGetLoansPaymentsPlanFailed(code, error);
        }

        viewCommands.afterApply(onGetLoansPaymentsPlanFailedCommand);
    }

    @Override
    public void onGetLoansPaymentsPlanSuccess(ResponsePaymentsPlan responsePaymentsPlan) {
        // The command keeps the response reference itself, so a replayed command hands the later
        // view the same object.
        LoansPaymentsPlanView$$State.OnGetLoansPaymentsPlanSuccessCommand onGetLoansPaymentsPlanSuccessCommand = new LoansPaymentsPlanView$$State.OnGetLoansPaymentsPlanSuccessCommand(responsePaymentsPlan);
        viewCommands.beforeApply(onGetLoansPaymentsPlanSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (LoansPaymentsPlanView view : views) {
            view.onGetLoansPaymentsPlanSuccess(responsePaymentsPlan);
        }

        viewCommands.afterApply(onGetLoansPaymentsPlanSuccessCommand);
    }

    @Override
    public void showLoading() {
        LoansPaymentsPlanView$$State.ShowLoadingCommand showLoadingCommand = new LoansPaymentsPlanView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (LoansPaymentsPlanView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Each inner command records its method name as a tag along with its strategy for the queue,
     * and its apply repeats the original call on one view when the queue replays it.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.loansPaymentsPlan.LoansPaymentsPlanView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoansPaymentsPlanView mvpView) {
            mvpView.hideLoading();
        }
    }


    public class OnGetLoansPaymentsPlanFailedCommand extends ViewCommand<com.obledor.android.core.features.views.loansPaymentsPlan.LoansPaymentsPlanView> {
        /**
         * Holds the value passed as code to onGetLoansPaymentsPlanFailed.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetLoansPaymentsPlanFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetLoansPaymentsPlanFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoansPaymentsPlanView mvpView) {
            mvpView.onGetLoansPaymentsPlanFailed(errorMessage, errorObj);
        }
    }


    public class OnGetLoansPaymentsPlanSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.loansPaymentsPlan.LoansPaymentsPlanView> {
        public final ResponsePaymentsPlan response;

        public OnGetLoansPaymentsPlanSuccessCommand(ResponsePaymentsPlan response) {
            super("onGetLoansPaymentsPlanSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(LoansPaymentsPlanView mvpView) {
            mvpView.onGetLoansPaymentsPlanSuccess(response);
        }
    }


    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.loansPaymentsPlan.LoansPaymentsPlanView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoansPaymentsPlanView mvpView) {
            mvpView.showLoading();
        }
    }

}
