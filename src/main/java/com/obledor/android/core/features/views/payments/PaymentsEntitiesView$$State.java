/*
 * Buffers presenter calls for the payment entities screen so that they reach every attached view
 * now, or a view that attaches later. Every method follows one sequence: build a command holding
 * the arguments, queue it with beforeApply, call the method on each attached view, then call
 * afterApply. Under OneExecutionStateStrategy, afterApply removes the command, so it is replayed
 * only if it was never applied, such as when no view was attached.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentsEntitiesView$$State extends MvpViewState<PaymentsEntitiesView> implements PaymentsEntitiesView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queued before the attached-view check so that a hideLoading issued while no screen is
        // attached is not lost.
        this.viewCommands.beforeApply(hideLoadingCommand);

        // An early return leaves the command queued; when a view attaches, the queue replays it
        // via HideLoadingCommand.apply.
        if (hasNotView()) return;

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PaymentsEntitiesView view = (PaymentsEntitiesView) iterator.next();
            view.hideLoading();
        }

        // Once every attached view has handled the call, afterApply removes the command from the
        // queue so it does not run a second time.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj erroObj) {
        OnGetPaymentEntitiesFailedCommand onGetPaymentEntitiesFailedCommand = new OnGetPaymentEntitiesFailedCommand(message, erroObj);
        // Both arguments are kept in the command; a failure reported while no view is attached is
        // shown when the next view attaches.
        this.viewCommands.beforeApply(onGetPaymentEntitiesFailedCommand);

        if (hasNotView()) return;

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PaymentsEntitiesView view = (PaymentsEntitiesView) iterator.next();
            view.onGetPaymentEntitiesFailed(message, erroObj);
        }

        this.viewCommands.afterApply(onGetPaymentEntitiesFailedCommand);
    }

    @Override
    public void onGetPaymentEntitiesSuccess(ResponsePaymentEntities response) {
        OnGetPaymentEntitiesSuccessCommand onGetPaymentEntitiesSuccessCommand = new OnGetPaymentEntitiesSuccessCommand(response);
        // Delivering directly to each view and also queuing the command keeps attached and
        // later-attached screens consistent; removing either step would leave one of them without
        // the result.
        this.viewCommands.beforeApply(onGetPaymentEntitiesSuccessCommand);

        if (hasNotView()) return;

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PaymentsEntitiesView view = (PaymentsEntitiesView) iterator.next();
            view.onGetPaymentEntitiesSuccess(response);
        }

        this.viewCommands.afterApply(onGetPaymentEntitiesSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            PaymentsEntitiesView view = (PaymentsEntitiesView) iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<PaymentsEntitiesView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(PaymentsEntitiesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetPaymentEntitiesFailedCommand extends ViewCommand<PaymentsEntitiesView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetPaymentEntitiesFailedCommand(String message, ErrorObj erroObj) {
            // The tag and strategy passed here decide how the queue identifies the command and
            // when it is dropped.
            super("onGetPaymentEntitiesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = erroObj;
        }

        public void apply(PaymentsEntitiesView mvpView) {
            mvpView.onGetPaymentEntitiesFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnGetPaymentEntitiesSuccessCommand extends ViewCommand<PaymentsEntitiesView> {
        public final ResponsePaymentEntities response;

        public OnGetPaymentEntitiesSuccessCommand(ResponsePaymentEntities response) {
            super("onGetPaymentEntitiesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        /**
         * Runs during replay to a newly attached view, with the response captured when the
         * presenter reported success.
         */
        public void apply(PaymentsEntitiesView mvpView) {
            mvpView.onGetPaymentEntitiesSuccess(this.response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PaymentsEntitiesView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(PaymentsEntitiesView mvpView) {
            mvpView.showLoading();
        }
    }
}
