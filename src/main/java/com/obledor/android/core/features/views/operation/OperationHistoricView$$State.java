/*
 * Passes the operation-history presenter's calls on to every attached OperationHistoricView and
 * keeps a queue of calls for when no view is attached. Each interface method wraps its arguments
 * in a ViewCommand and hands it to viewCommands.beforeApply. It then returns early if no view is
 * attached; otherwise it calls the same method on every view in views and ends with afterApply.
 * Every command uses OneExecutionStateStrategy. A command delivered live is therefore released
 * from the queue, while one raised with no view waits and is applied once, through its apply
 * method, when a view attaches.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters call this object in place of the real view; MvpViewState holds the attached views in
 * views and the pending commands in viewCommands, which every method below reads.
 */
public class OperationHistoricView$$State extends MvpViewState<OperationHistoricView> implements OperationHistoricView {

    @Override
    public void showLoading() {
        // showLoading is not declared in OperationHistoricView itself and arrives through
        // BaseView; it is one of ten methods here that share the same record, deliver and release
        // steps.
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Recording comes before the no-view check so that a call made while the screen is
        // detached still lands in the queue; moved below the return, such a call would be lost.
        viewCommands.beforeApply(command);

        // With no attached view the method stops here and skips afterApply, so the command stays
        // queued; a showLoading raised while detached reaches the next view once it attaches.
        if (hasNotView()) {
            return;
        }

        // Views are called in the order the views collection yields them; an exception from a view
        // leaves before afterApply runs, so the command would stay queued.
        for (OperationHistoricView view : views) {
            view.showLoading();
        }
        // Under OneExecutionStateStrategy, afterApply takes the command back out of the queue, so
        // a view that attaches later is not shown loading a second time.
        viewCommands.afterApply(command);
    }

    /**
     * Replay form of showLoading, applied to a newly attached view when the queue is replayed; it
     * carries no data.
     */
    public class ShowLoadingCommand extends ViewCommand<OperationHistoricView> {
        public ShowLoadingCommand() {
            // The tag names the method, and the strategy class tells the queue how to store this
            // command and when to release it.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OperationHistoricView view) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Same path as showLoading; both are one-shot, so a show followed by a hide while detached
        // are both kept and reach the next view in the order they were recorded.
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OperationHistoricView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Mirror of ShowLoadingCommand for hiding, also holding no state.
     */
    public class HideLoadingCommand extends ViewCommand<OperationHistoricView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OperationHistoricView view) {
            view.hideLoading();
        }
    }

    @Override
    public void onGetLastOperationsSuccess(ResponseLastOperations responseLastOperations) {
        // The command stores the response reference as given, so a later replay hands over this
        // same object.
        OnGetLastOperationsSuccessCommand onGetLastOperationsSuccessCommand = new OnGetLastOperationsSuccessCommand(responseLastOperations);
        viewCommands.beforeApply(onGetLastOperationsSuccessCommand);

        // When detached, the response is kept in the queue and is delivered once through
        // OnGetLastOperationsSuccessCommand.apply.
        if (hasNotView()) {
            return;
        }

        // On this live path each view gets the original argument directly; the command object is
        // used only for queue bookkeeping.
        for (OperationHistoricView view : views) {
            view.onGetLastOperationsSuccess(responseLastOperations);
        }
        viewCommands.afterApply(onGetLastOperationsSuccessCommand);
    }

    public class OnGetLastOperationsSuccessCommand extends ViewCommand<OperationHistoricView> {

        /**
         * Final so that a replay passes exactly what the presenter passed; a null is stored as it
         * is and forwarded without checks.
         */
        public final ResponseLastOperations response;

        public OnGetLastOperationsSuccessCommand(ResponseLastOperations response) {
            super("onGetLastOperationsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(OperationHistoricView view) {
            view.onGetLastOperationsSuccess(response);
        }
    }

    @Override
    public void onGetLastOperationsFailed(String message, ErrorObj errorObj) {
        // Failure callbacks follow the same pattern; message and errorObj are stored side by side
        // so that a replay gives both arguments in their original order.
        OnGetLastOperationsFailedCommand onGetLastOperationsFailedCommand = new OnGetLastOperationsFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetLastOperationsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (OperationHistoricView view : views) {
            view.onGetLastOperationsFailed(message, errorObj);
        }
        viewCommands.afterApply(onGetLastOperationsFailedCommand);
    }

    public class OnGetLastOperationsFailedCommand extends ViewCommand<OperationHistoricView> {

        /**
         * Filled from the message parameter; apply passes it back as the first argument.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetLastOperationsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetLastOperationsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationHistoricView view) {
            view.onGetLastOperationsFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail res) {
        // Detail responses travel the same way; if several detail requests finish while detached,
        // every one of them is queued and replayed in order, not only the latest.
        OnGetOperationDetailsSuccessCommand onGetOperationDetailsSuccessCommand = new OnGetOperationDetailsSuccessCommand(res);
        viewCommands.beforeApply(onGetOperationDetailsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (OperationHistoricView view : views) {
            view.onGetOperationDetailsSuccess(res);
        }
        viewCommands.afterApply(onGetOperationDetailsSuccessCommand);
    }

    public class OnGetOperationDetailsSuccessCommand extends ViewCommand<OperationHistoricView> {

        /**
         * The detail response to give to views that attach later.
         */
        public final ResponseOperationDetail response;

        public OnGetOperationDetailsSuccessCommand(ResponseOperationDetail response) {
            super("onGetOperationDetailsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(OperationHistoricView view) {
            view.onGetOperationDetailsSuccess(response);
        }
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj errorObj) {
        OnGetOperationDetailsFailedCommand onGetOperationDetailsFailedCommand = new OnGetOperationDetailsFailedCommand(message, errorObj);
        // A details failure raised while detached is replayed with the same message and ErrorObj.
        viewCommands.beforeApply(onGetOperationDetailsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (OperationHistoricView view : views) {
            view.onGetOperationDetailsFailed(message, errorObj);
        }
        viewCommands.afterApply(onGetOperationDetailsFailedCommand);
    }

    public class OnGetOperationDetailsFailedCommand extends ViewCommand<OperationHistoricView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetOperationDetailsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetOperationDetailsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationHistoricView view) {
            view.onGetOperationDetailsFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onGetOperationStatusInSuccess(ResponseOperationStatusIn res) {
        // Incoming-status results are delivered through the same one-shot path as the other
        // responses.
        OnGetOperationStatusInSuccessCommand onGetOperationStatusInSuccessCommand = new OnGetOperationStatusInSuccessCommand(res);
        viewCommands.beforeApply(onGetOperationStatusInSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (OperationHistoricView view : views) {
            view.onGetOperationStatusInSuccess(res);
        }
        viewCommands.afterApply(onGetOperationStatusInSuccessCommand);
    }

    public class OnGetOperationStatusInSuccessCommand extends ViewCommand<OperationHistoricView> {

        /**
         * The status response held for replay.
         */
        public final ResponseOperationStatusIn response;

        public OnGetOperationStatusInSuccessCommand(ResponseOperationStatusIn response) {
            super("onGetOperationStatusInSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(OperationHistoricView view) {
            view.onGetOperationStatusInSuccess(response);
        }
    }

    @Override
    public void onGetOperationStatusInFailed(String message, ErrorObj errorObj) {
        // Status failures keep both arguments for a replay to a view that attaches later.
        OnGetOperationStatusInFailedCommand onGetOperationStatusInFailedCommand = new OnGetOperationStatusInFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetOperationStatusInFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (OperationHistoricView view : views) {
            view.onGetOperationStatusInFailed(message, errorObj);
        }
        viewCommands.afterApply(onGetOperationStatusInFailedCommand);
    }

    public class OnGetOperationStatusInFailedCommand extends ViewCommand<OperationHistoricView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetOperationStatusInFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetOperationStatusInFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationHistoricView view) {
            view.onGetOperationStatusInFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onGetOperationsFilterSuccess(ResponseOperationsList responseOperationsList) {
        // Filtered lists are one-shot too: a list delivered live is not sent again to a view
        // attached afterwards, which only gets lists that arrived while no view was attached.
        OnGetOperationsFilterSuccessCommand onGetOperationsFilterSuccessCommand = new OnGetOperationsFilterSuccessCommand(responseOperationsList);
        viewCommands.beforeApply(onGetOperationsFilterSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (OperationHistoricView view : views) {
            view.onGetOperationsFilterSuccess(responseOperationsList);
        }
        viewCommands.afterApply(onGetOperationsFilterSuccessCommand);
    }

    public class OnGetOperationsFilterSuccessCommand extends ViewCommand<OperationHistoricView> {

        public final ResponseOperationsList response;

        public OnGetOperationsFilterSuccessCommand(ResponseOperationsList response) {
            super("onGetOperationsFilterSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(OperationHistoricView view) {
            view.onGetOperationsFilterSuccess(response);
        }
    }

    @Override
    public void onGetOperationsFilterFailed(String message, ErrorObj errorObj) {
        // Filter failures go through the same record, deliver and release steps.
        OnGetOperationsFilterFailedCommand onGetOperationsFilterFailedCommand = new OnGetOperationsFilterFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetOperationsFilterFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (OperationHistoricView view : views) {
            view.onGetOperationsFilterFailed(message, errorObj);
        }
        viewCommands.afterApply(onGetOperationsFilterFailedCommand);
    }

    public class OnGetOperationsFilterFailedCommand extends ViewCommand<OperationHistoricView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetOperationsFilterFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetOperationsFilterFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationHistoricView view) {
            // Replays the filter failure with the stored message and error; it is the last command
            // this state can queue.
            view.onGetOperationsFilterFailed(errorMessage, errorObj);
        }
    }

}
