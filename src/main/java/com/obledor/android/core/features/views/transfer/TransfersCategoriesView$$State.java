/*
 * Stands between a presenter and any number of attached TransfersCategoriesView instances. Each
 * view call is wrapped in a command, registered with the inherited viewCommands queue, forwarded
 * to every attached view, and then reported back to the queue. All four commands use
 * OneExecutionStateStrategy. A call made while no view is attached stays queued and is replayed
 * once to the next view that attaches, while a call that reached live views is removed after
 * delivery.
 */
package com.obledor.android.core.features.views.transfer;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TransfersCategoriesView$$State extends MvpViewState<TransfersCategoriesView> implements TransfersCategoriesView {

    @Override
    public void hideLoading() {
        com.obledor.android.core.features.views.transfer.TransfersCategoriesView$$State.HideLoadingCommand hideLoadingCommand = new com.obledor.android.core.features.views.transfer.TransfersCategoriesView$$State.HideLoadingCommand();
        // The command is registered before the view check on purpose. When hasNotView() returns
        // early, afterApply is skipped, so the command stays queued and the next attaching view
        // gets hideLoading exactly once.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call, so with two views attached it runs twice, yet the
        // queue is updated only once.
        for (TransfersCategoriesView view : views) {
            view.hideLoading();
        }

        // Reached only after live delivery, this lets the strategy drop the command so a view
        // attaching later is not sent it again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetTransferCategoriesFailed(String message, ErrorObj error) {
        // Message and error are stored as given, with no null check, so nulls reach the views both
        // now and on replay.
        com.obledor.android.core.features.views.transfer.TransfersCategoriesView$$State.OnGetTransferCategoriesFailedCommand onGetTransferCategoriesFailedCommand = new com.obledor.android.core.features.views.transfer.TransfersCategoriesView$$State.OnGetTransferCategoriesFailedCommand(message, error);
        viewCommands.beforeApply(onGetTransferCategoriesFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (TransfersCategoriesView view : views) {
            view.onGetTransferCategoriesFailed(message, error);
        }

        viewCommands.afterApply(onGetTransferCategoriesFailedCommand);
    }

    @Override
    public void onGetTransferCategoriesSuccess(ResponseGenericParameter response) {
        // The command keeps a reference to response while queued, so a view attaching later
        // receives the same object that was passed here.
        com.obledor.android.core.features.views.transfer.TransfersCategoriesView$$State.OnGetTransferCategoriesSuccessCommand onGetTransferCategoriesSuccessCommand = new com.obledor.android.core.features.views.transfer.TransfersCategoriesView$$State.OnGetTransferCategoriesSuccessCommand(response);
        viewCommands.beforeApply(onGetTransferCategoriesSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (TransfersCategoriesView view : views) {
            view.onGetTransferCategoriesSuccess(response);
        }

        viewCommands.afterApply(onGetTransferCategoriesSuccessCommand);
    }

    @Override
    public void showLoading() {
        com.obledor.android.core.features.views.transfer.TransfersCategoriesView$$State.ShowLoadingCommand showLoadingCommand = new com.obledor.android.core.features.views.transfer.TransfersCategoriesView$$State.ShowLoadingCommand();
        // If showLoading and then hideLoading arrive while no view is attached, both stay queued
        // and are replayed in call order, leaving the new view with loading hidden.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (TransfersCategoriesView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<TransfersCategoriesView> {

        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransfersCategoriesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetTransferCategoriesFailedCommand extends ViewCommand<TransfersCategoriesView> {

        /**
         * Public final fields set once in the constructor; apply reads them to repeat the failure
         * call with the original arguments.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetTransferCategoriesFailedCommand(String message, ErrorObj error) {
            super("onGetTransferCategoriesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(TransfersCategoriesView mvpView) {
            mvpView.onGetTransferCategoriesFailed(errorMessage, errorObj);
        }
    }

    public class OnGetTransferCategoriesSuccessCommand extends ViewCommand<TransfersCategoriesView> {

        public final ResponseGenericParameter response;

        public OnGetTransferCategoriesSuccessCommand(ResponseGenericParameter response) {
            super("onGetTransferCategoriesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(TransfersCategoriesView mvpView) {
            mvpView.onGetTransferCategoriesSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<TransfersCategoriesView> {

        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransfersCategoriesView mvpView) {
            mvpView.showLoading();
        }
    }
}
