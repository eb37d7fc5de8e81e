/*
 * Sits between a presenter and the attached screens for the payment entity products request, so
 * results are not lost while a screen is detached. A presenter calls it like a view. Each call
 * becomes a command object that is queued through viewCommands, forwarded directly to each
 * attached view, and then marked as applied. All four commands use OneExecutionStateStrategy, so a
 * command queued while no view is attached runs exactly once when one attaches, through its apply
 * method.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentsEntitiesProductsView$$State extends MvpViewState<PaymentsEntitiesProductsView> implements PaymentsEntitiesProductsView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queuing first matters: if no view is attached, the command is already held and
        // hideLoading still reaches the screen later.
        this.viewCommands.beforeApply(hideLoadingCommand);

        // When no view is attached, afterApply is not reached, which is what keeps the command
        // pending for replay.
        if (hasNotView()) return;

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PaymentsEntitiesProductsView view = (PaymentsEntitiesProductsView) iterator.next();
            view.hideLoading();
        }

        // Tells the queue the command has run on the current views, letting the one-execution
        // strategy discard it instead of replaying it on the next attach.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetPaymentEntitiesProductsFailed(String message, ErrorObj erroObj) {
        // The failure details are copied into the command's final fields so they can be replayed
        // unchanged; with two failures before a screen attaches, each queued command carries its
        // own message and ErrorObj.
        OnGetPaymentEntitiesProductsFailedCommand onGetPaymentEntitiesProductsFailedCommand = new OnGetPaymentEntitiesProductsFailedCommand(message, erroObj);
        this.viewCommands.beforeApply(onGetPaymentEntitiesProductsFailedCommand);

        if (hasNotView()) return;

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PaymentsEntitiesProductsView view = (PaymentsEntitiesProductsView) iterator.next();
            view.onGetPaymentEntitiesProductsFailed(message, erroObj);
        }

        this.viewCommands.afterApply(onGetPaymentEntitiesProductsFailedCommand);
    }

    @Override
    public void onGetPaymentEntitiesProductsSuccess(ResponsePaymentEntitiesProducts response) {
        OnGetPaymentEntitiesProductsSuccessCommand onGetPaymentEntitiesProductsSuccessCommand = new OnGetPaymentEntitiesProductsSuccessCommand(response);
        // Same order as the other methods: queue, deliver to attached views, then mark as applied;
        // skipping beforeApply would let a success result vanish while the screen is detached.
        this.viewCommands.beforeApply(onGetPaymentEntitiesProductsSuccessCommand);

        if (hasNotView()) return;

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PaymentsEntitiesProductsView view = (PaymentsEntitiesProductsView) iterator.next();
            view.onGetPaymentEntitiesProductsSuccess(response);
        }

        this.viewCommands.afterApply(onGetPaymentEntitiesProductsSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PaymentsEntitiesProductsView view = (PaymentsEntitiesProductsView) iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<PaymentsEntitiesProductsView> {
        public HideLoadingCommand() {
            // The string tag names the view method the command stands for, and the strategy class
            // controls its lifetime in the queue.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(PaymentsEntitiesProductsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetPaymentEntitiesProductsFailedCommand extends ViewCommand<PaymentsEntitiesProductsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetPaymentEntitiesProductsFailedCommand(String message, ErrorObj erroObj) {
            super("onGetPaymentEntitiesProductsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = erroObj;
        }

        /**
         * Invoked only on replay, passing back exactly the values captured when the command was
         * built.
         */
        public void apply(PaymentsEntitiesProductsView mvpView) {
            mvpView.onGetPaymentEntitiesProductsFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnGetPaymentEntitiesProductsSuccessCommand extends ViewCommand<PaymentsEntitiesProductsView> {
        public final ResponsePaymentEntitiesProducts response;

        public OnGetPaymentEntitiesProductsSuccessCommand(ResponsePaymentEntitiesProducts response) {
            super("onGetPaymentEntitiesProductsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(PaymentsEntitiesProductsView mvpView) {
            mvpView.onGetPaymentEntitiesProductsSuccess(this.response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PaymentsEntitiesProductsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(PaymentsEntitiesProductsView mvpView) {
            mvpView.showLoading();
        }
    }
}
