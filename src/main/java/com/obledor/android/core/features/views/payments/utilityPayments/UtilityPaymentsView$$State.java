/*
 * Sits between a presenter and every attached UtilityPaymentsView. Each interface call is wrapped
 * in a command object, handed to the shared viewCommands queue, forwarded to each view in views,
 * and then released. Every method runs the same steps in the same order: beforeApply, a check for
 * attached views, delivery, then afterApply. Because of that order, a call made while no view is
 * attached stays queued and is replayed later. Every command uses OneExecutionStateStrategy, so
 * once a command has reached the views it leaves the queue and is not replayed to views that
 * attach afterwards.
 */
package com.obledor.android.core.features.views.payments.utilityPayments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * views and viewCommands both come from MvpViewState. views holds the currently attached views and
 * viewCommands holds the pending command queue; they are the only state these methods touch.
 */
public class UtilityPaymentsView$$State extends MvpViewState<UtilityPaymentsView> implements UtilityPaymentsView {
    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj error) {
        // The command keeps message and error so the same failure can be given later to a view
        // that attaches after this call.
        OnGetPaymentEntitiesFailedCommand onGetPaymentEntitiesFailedCommand = new OnGetPaymentEntitiesFailedCommand(message, error);
        // beforeApply must run before the view check, because it lets the strategy queue the
        // command even when nothing is attached. If the order were swapped, a failure reported
        // while the screen is detached would be lost.
        this.viewCommands.beforeApply(onGetPaymentEntitiesFailedCommand);
        if (hasNotView()) {
            return;
        } else {
            Iterator<UtilityPaymentsView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                UtilityPaymentsView view = iterator.next();
                view.onGetPaymentEntitiesFailed(message, error);
            }

            // afterApply runs only after every attached view has had the call. Under
            // OneExecutionStateStrategy it drops the command, so a view that reattaches later does
            // not get the error a second time. The early return above skips this step, which is
            // what keeps the command queued.
            this.viewCommands.afterApply(onGetPaymentEntitiesFailedCommand);
        }
    }

    @Override
    public void onGetPaymentEntitiesSuccess(ResponsePaymentEntities response) {
        OnGetPaymentEntitiesSuccessCommand onGetPaymentEntitiesSuccessCommand = new OnGetPaymentEntitiesSuccessCommand(response);
        this.viewCommands.beforeApply(onGetPaymentEntitiesSuccessCommand);
        if (hasNotView()) {
            return;
        } else {
            // Each attached view receives the same response reference, in the iteration order of
            // views.
            for (UtilityPaymentsView view : views) {
                view.onGetPaymentEntitiesSuccess(response);
            }
            this.viewCommands.afterApply(onGetPaymentEntitiesSuccessCommand);
        }
    }

    @Override
    public void onUtilityPaymentFailed(String error, ErrorObj errorObj) {
        OnUtilityPaymentFailedCommand onUtilityPaymentFailedCommand = new OnUtilityPaymentFailedCommand(error, errorObj);
        this.viewCommands.beforeApply(onUtilityPaymentFailedCommand);
        if (hasNotView()) {
            return;
        } else {
            for (UtilityPaymentsView view : views) {
                view.onUtilityPaymentFailed(error, errorObj);
            }
            this.viewCommands.afterApply(onUtilityPaymentFailedCommand);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        } else {
            for (UtilityPaymentsView view : views) {
               view.hideLoading();
            }
            this.viewCommands.afterApply(hideLoadingCommand);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        // Example: showLoading and then hideLoading called while detached leave two commands
        // queued. When a view attaches they are replayed in that order, so the view ends with
        // loading hidden.
        if (hasNotView()) {
            return;
        } else {
            for (UtilityPaymentsView view : views) {
                view.showLoading();
            }
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public void onUtilityPaymentSuccess(BaseTransactionOutput transactionOutput) {
        UtilityPaymentsView$$State.OnUtilityPaymentSuccessCommand onUtilityPaymentSuccessCommand = new UtilityPaymentsView$$State.OnUtilityPaymentSuccessCommand(transactionOutput);
        this.viewCommands.beforeApply(onUtilityPaymentSuccessCommand);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator<UtilityPaymentsView> iterator = this.views.iterator();
            while(iterator.hasNext()) {
                UtilityPaymentsView view = iterator.next();
                view.onUtilityPaymentSuccess(transactionOutput);
            }
            this.viewCommands.afterApply(onUtilityPaymentSuccessCommand);
        }
    }

    /**
     * Holds the arguments of onGetPaymentEntitiesFailed so that apply can repeat the call on a
     * view at any later time.
     */
    public class OnGetPaymentEntitiesFailedCommand extends ViewCommand<UtilityPaymentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetPaymentEntitiesFailedCommand(String errorMessage, ErrorObj errorObj) {
            // The tag is the interface method name. The strategy class decides how the queue
            // treats the command: it stays queued until it has been applied once.
            super("onGetPaymentEntitiesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;

        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.onGetPaymentEntitiesFailed(errorMessage, errorObj);
        }
    }

    public class OnGetPaymentEntitiesSuccessCommand extends ViewCommand<UtilityPaymentsView> {
        public final ResponsePaymentEntities response;

        public OnGetPaymentEntitiesSuccessCommand(ResponsePaymentEntities response) {
            super("onGetPaymentEntitiesSuccess", OneExecutionStateStrategy.class);
            this.response= response;
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.onGetPaymentEntitiesSuccess(response);
        }
    }


    /**
     * Takes no arguments, so every instance replays the same call. Repeated hideLoading calls made
     * while detached each queue a command of their own.
     */
    public class HideLoadingCommand extends ViewCommand<UtilityPaymentsView> {

        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.hideLoading();
        }
    }


    public class ShowLoadingCommand extends ViewCommand<UtilityPaymentsView> {

        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Keeps the transaction result so that a payment finishing while the screen is detached still
     * reaches the next view to attach, exactly once.
     */
    public class OnUtilityPaymentSuccessCommand extends ViewCommand<UtilityPaymentsView> {
        public final BaseTransactionOutput transactionOutput;

        public OnUtilityPaymentSuccessCommand(BaseTransactionOutput transactionOutput) {
            super("onUtilityPaymentSuccess", OneExecutionStateStrategy.class);
            this.transactionOutput = transactionOutput;
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.onUtilityPaymentSuccess(this.transactionOutput);
        }
    }

    public class OnUtilityPaymentFailedCommand extends ViewCommand<UtilityPaymentsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnUtilityPaymentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onUtilityPaymentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.onUtilityPaymentFailed(errorMessage, errorObj);
        }
    }

}
