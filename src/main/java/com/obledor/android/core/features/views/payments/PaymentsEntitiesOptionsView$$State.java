/*
 * Lets a presenter report payment entity options results without knowing whether a screen is
 * currently attached. Each interface method wraps its arguments in a ViewCommand and passes it to
 * the inherited viewCommands queue. It then calls the same method on every attached view and
 * reports the command as applied. With OneExecutionStateStrategy a command stays queued only until
 * it has run once, so a call made while no screen is attached is delivered when one attaches.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentsEntitiesOptionsView$$State extends MvpViewState<PaymentsEntitiesOptionsView> implements PaymentsEntitiesOptionsView {
    @Override
    public void hideLoading() {
        // beforeApply comes before the attached-view check so the command is queued even with no
        // screen; moving it below the return would lose loading changes made while detached.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        // Returning here skips afterApply, so the command stays in the queue and is replayed
        // through its apply method once a view attaches.
        if (hasNotView()) return;

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PaymentsEntitiesOptionsView view = (PaymentsEntitiesOptionsView) iterator.next();
            view.hideLoading();
        }

        // afterApply runs only after every attached view has been called, so the one-execution
        // strategy can drop the command and it is not replayed on the next attach.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj erroObj) {
        // The message and erroObj are stored on the command as well as passed on directly, because
        // a later replay has only the command's fields to work from.
        OnGetPaymentEntitiesOptionsFailedCommand onGetPaymentEntitiesOptionsFailedCommand = new OnGetPaymentEntitiesOptionsFailedCommand(message, erroObj);
        this.viewCommands.beforeApply(onGetPaymentEntitiesOptionsFailedCommand);

        if (hasNotView()) return;

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PaymentsEntitiesOptionsView view = (PaymentsEntitiesOptionsView) iterator.next();
            view.onGetPaymentEntitiesOptionsFailed(message, erroObj);
        }

        this.viewCommands.afterApply(onGetPaymentEntitiesOptionsFailedCommand);
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions response) {
        // The command keeps a reference to the response until it is delivered, so a result that
        // arrives with no screen attached still reaches the first screen that attaches.
        OnGetPaymentEntitiesOptionsSuccessCommand onGetPaymentEntitiesOptionsSuccessCommand = new OnGetPaymentEntitiesOptionsSuccessCommand(response);
        this.viewCommands.beforeApply(onGetPaymentEntitiesOptionsSuccessCommand);

        if (hasNotView()) return;

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PaymentsEntitiesOptionsView view = (PaymentsEntitiesOptionsView) iterator.next();
            view.onGetPaymentEntitiesOptionsSuccess(response);
        }

        this.viewCommands.afterApply(onGetPaymentEntitiesOptionsSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PaymentsEntitiesOptionsView view = (PaymentsEntitiesOptionsView) iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<PaymentsEntitiesOptionsView> {
        public HideLoadingCommand() {
            // The first argument is the tag that identifies the command in the queue; the strategy
            // class decides how long it stays queued.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Used when the state replays queued commands to a newly attached view, not on the direct
         * call path above.
         */
        public void apply(PaymentsEntitiesOptionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetPaymentEntitiesOptionsFailedCommand extends ViewCommand<PaymentsEntitiesOptionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetPaymentEntitiesOptionsFailedCommand(String message, ErrorObj erroObj) {
            super("onGetPaymentEntitiesOptionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = erroObj;
        }

        public void apply(PaymentsEntitiesOptionsView mvpView) {
            mvpView.onGetPaymentEntitiesOptionsFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnGetPaymentEntitiesOptionsSuccessCommand extends ViewCommand<PaymentsEntitiesOptionsView> {
        public final ResponsePaymentEntitiesOptions response;

        public OnGetPaymentEntitiesOptionsSuccessCommand(ResponsePaymentEntitiesOptions response) {
            super("onGetPaymentEntitiesOptionsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(PaymentsEntitiesOptionsView mvpView) {
            mvpView.onGetPaymentEntitiesOptionsSuccess(this.response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PaymentsEntitiesOptionsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(PaymentsEntitiesOptionsView mvpView) {
            mvpView.showLoading();
        }
    }
}
