/*
 * Sits between a presenter and every attached UtilityTopupView. Each call is turned into a
 * command, queued through viewCommands, forwarded to each attached view, and then released. Every
 * command uses OneExecutionStateStrategy, so a call made while no view is attached waits in the
 * queue and reaches the next attached view once. A call that was already delivered is dropped and
 * is not repeated on a later attach. Options and entity results, top-up results, and loading
 * toggles all go through this same path, with one command class per interface method.
 */
package com.obledor.android.core.features.views.payments.utilityTopup;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Here each method returns early without an else block. The flow is still queue, skip delivery if
 * detached, deliver, then release.
 */
public class UtilityTopupView$$State extends MvpViewState<UtilityTopupView>
        implements UtilityTopupView {
    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj error) {
        OnGetPaymentEntitiesFailedCommand onUtilityTopupsFailedCommand = new OnGetPaymentEntitiesFailedCommand(message, error);
        // Queuing comes first, so an entities failure reported with no view attached is kept for
        // the next view to attach instead of being lost.
        viewCommands.beforeApply(onUtilityTopupsFailedCommand);
        // With no attached view the method stops here, leaving the command in the queue; this is
        // the case that later replay depends on.
        if (hasNotView()) {
            return;
        }
        for (UtilityTopupView view : views) {
            view.onGetPaymentEntitiesFailed(message, error);
        }
        // Dropping the command here keeps a reattached view from showing the same entities error
        // again.
        viewCommands.afterApply(onUtilityTopupsFailedCommand);
    }


    @Override
    public void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj error) {
        // The command keeps the message and ErrorObj so that a replay passes exactly the values
        // this call received.
        OnGetPaymentEntitiesOptionsFailedCommand onGetPaymentsOptionsFailedCommand = new OnGetPaymentEntitiesOptionsFailedCommand(message, error);
        viewCommands.beforeApply(onGetPaymentsOptionsFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (UtilityTopupView view : views) {
            view.onGetPaymentEntitiesOptionsFailed(message, error);
        }
        viewCommands.afterApply(onGetPaymentsOptionsFailedCommand);
    }


    @Override
    public void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions response) {
        OnGetPaymentEntitiesOptionsSuccessCommand onGetPaymentsOptionsSuccessCommand = new OnGetPaymentEntitiesOptionsSuccessCommand(response);
        // The options response is queued before delivery. A view that attaches later still
        // receives this response through apply, with no new request needed.
        viewCommands.beforeApply(onGetPaymentsOptionsSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (UtilityTopupView view : views) {
            view.onGetPaymentEntitiesOptionsSuccess(response);
        }
        // Runs only when at least one view took the options. The command is then removed and will
        // not be applied again.
        viewCommands.afterApply(onGetPaymentsOptionsSuccessCommand);
    }


    @Override
    public void onGetPaymentEntitiesSuccess(ResponsePaymentEntities response) {
        OnGetPaymentEntitiesSuccessCommand OnPaymentEntitiesSuccessCommand = new OnGetPaymentEntitiesSuccessCommand(response);
        viewCommands.beforeApply(OnPaymentEntitiesSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (UtilityTopupView view : views) {
            view.onGetPaymentEntitiesSuccess(response);
        }
        viewCommands.afterApply(OnPaymentEntitiesSuccessCommand);
    }

    @Override
    public void onUtilityTopupSuccess(BaseTransactionOutput transactionOutput) {
        // Example: a top-up succeeds while the screen is detached. The command stays queued, is
        // applied once when a view attaches, and is then removed, so a second attach does not show
        // the result again.
        OnUtilityTopupSuccessCommand onUtilityTopupSuccessCommand = new OnUtilityTopupSuccessCommand(transactionOutput);
        viewCommands.beforeApply(onUtilityTopupSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (UtilityTopupView view : views) {
            view.onUtilityTopupSuccess(transactionOutput);
        }
        viewCommands.afterApply(onUtilityTopupSuccessCommand);
    }

    @Override
    public void onUtilityTopupFailed(String message, ErrorObj error) {
        // The failure message and ErrorObj are kept in the command, so queued and live delivery
        // hand the view the same pair.
        OnUtilityTopupFailedCommand onUtilityTopupFailedCommand = new OnUtilityTopupFailedCommand(message, error);
        viewCommands.beforeApply(onUtilityTopupFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (UtilityTopupView view : views) {
            view.onUtilityTopupFailed(message, error);
        }
        viewCommands.afterApply(onUtilityTopupFailedCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (UtilityTopupView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }


    @Override
    public void showLoading() {
        // A loading toggle follows the same one-time rule. If several toggles are made while
        // detached, they all replay in call order and the last one decides the final state.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (UtilityTopupView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }


    /**
     * Repeats onGetPaymentEntitiesFailed on a view, using the values captured at construction.
     */
    public class OnGetPaymentEntitiesFailedCommand extends ViewCommand<UtilityTopupView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetPaymentEntitiesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetPaymentEntitiesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;

        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.onGetPaymentEntitiesFailed(errorMessage, errorObj);
        }
    }


    public class OnGetPaymentEntitiesOptionsFailedCommand extends ViewCommand<UtilityTopupView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetPaymentEntitiesOptionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            // The tag matches the interface method, so this command is identified as the options
            // failure in the queue.
            super("onGetPaymentEntitiesOptionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;

        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.onGetPaymentEntitiesOptionsFailed(errorMessage, errorObj);
        }
    }

    /**
     * apply passes the stored options response to the view unchanged.
     */
    public class OnGetPaymentEntitiesOptionsSuccessCommand extends ViewCommand<UtilityTopupView> {
        public final ResponsePaymentEntitiesOptions response;

        public OnGetPaymentEntitiesOptionsSuccessCommand(ResponsePaymentEntitiesOptions response) {
            super("onGetPaymentEntitiesOptionsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.onGetPaymentEntitiesOptionsSuccess(response);
        }
    }


    public class OnGetPaymentEntitiesSuccessCommand extends ViewCommand<UtilityTopupView> {
        public final ResponsePaymentEntities response;

        public OnGetPaymentEntitiesSuccessCommand(ResponsePaymentEntities response) {
            super("onGetPaymentEntitiesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.onGetPaymentEntitiesSuccess(response);
        }
    }


    /**
     * Holds the transaction result until the top-up outcome has been applied to a view once.
     */
    public class OnUtilityTopupSuccessCommand extends ViewCommand<UtilityTopupView> {
        public final BaseTransactionOutput transactionOutput;

        public OnUtilityTopupSuccessCommand(BaseTransactionOutput transactionOutput) {
            super("onUtilityTopupSuccess", OneExecutionStateStrategy.class);
            this.transactionOutput = transactionOutput;
        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.onUtilityTopupSuccess(transactionOutput);
        }
    }

    /**
     * Both fields are final, so a queued failure replays the values captured when it was reported.
     */
    public class OnUtilityTopupFailedCommand extends ViewCommand<UtilityTopupView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnUtilityTopupFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onUtilityTopupFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.onUtilityTopupFailed(errorMessage, errorObj);
        }
    }

    /**
     * With no fields, every queued instance replays the same hideLoading call.
     */
    public class HideLoadingCommand extends ViewCommand<UtilityTopupView> {

        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.hideLoading();
        }
    }


    /**
     * As with hiding, each showLoading call queues its own instance; instances are not merged.
     */
    public class ShowLoadingCommand extends ViewCommand<UtilityTopupView> {

        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.showLoading();
        }
    }
}
