/*
 * Passes the operations-filter presenter's calls on to every attached OperationsFilterView and
 * queues them while no view is attached. Each method builds a ViewCommand holding its arguments
 * and records it with viewCommands.beforeApply. It then returns if hasNotView reports no view;
 * otherwise it calls the matching method on every view and finishes with afterApply. Because all
 * six commands use OneExecutionStateStrategy, a command that reached a view is released, and one
 * raised while detached is applied once to the next view that attaches.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.operations.GetCorporateGroupsOutput;
import com.obledor.android.core.model.output.operations.GetOperationsCreatorsOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the real filter view; views and viewCommands come from MvpViewState and are shared
 * by every method here.
 */
public class OperationsFilterView$$State extends MvpViewState<OperationsFilterView> implements OperationsFilterView {
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Queued before the check so that a showLoading issued with no view is not dropped.
        viewCommands.beforeApply(command);

        // Early return keeps the command in the queue because afterApply is never reached; the
        // next view to attach receives it through ShowLoadingCommand.apply.
        if (hasNotView()) {
            return;
        }

        for (OperationsFilterView view : views) {
            view.showLoading();
        }
        // Releases the command once delivered, so later views do not show loading again.
        viewCommands.afterApply(command);
    }

    /**
     * Replay form of showLoading with no data to carry.
     */
    public class ShowLoadingCommand extends ViewCommand<OperationsFilterView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OperationsFilterView view) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // hideLoading takes the same path; its queued form is HideLoadingCommand.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OperationsFilterView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<OperationsFilterView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OperationsFilterView view) {
            view.hideLoading();
        }
    }

    @Override
    public void onGetCorporateGroupsSuccess(GetCorporateGroupsOutput getCorporateGroups) {
        // Corporate-group results are stored by reference in the command, so a replay hands over
        // the same GetCorporateGroupsOutput instance.
        OnGetCorporateGroupsSuccessCommand onGetCorporateGroupsSuccessCommand = new OnGetCorporateGroupsSuccessCommand(getCorporateGroups);
        viewCommands.beforeApply(onGetCorporateGroupsSuccessCommand);

        // If detached, the groups result waits in the queue and is delivered once on attach.
        if (hasNotView()) {
            return;
        }

        for (OperationsFilterView view : views) {
            view.onGetCorporateGroupsSuccess(getCorporateGroups);
        }
        viewCommands.afterApply(onGetCorporateGroupsSuccessCommand);
    }

    public class OnGetCorporateGroupsSuccessCommand extends ViewCommand<OperationsFilterView> {

        /**
         * Held for replay; a null is kept and forwarded as it is.
         */
        public final GetCorporateGroupsOutput corporateGroupsOutput;

        public OnGetCorporateGroupsSuccessCommand(GetCorporateGroupsOutput corporateGroupsOutput) {
            super("onGetCorporateGroupsSuccess", OneExecutionStateStrategy.class);
            this.corporateGroupsOutput = corporateGroupsOutput;
        }

        @Override
        public void apply(OperationsFilterView view) {
            view.onGetCorporateGroupsSuccess(corporateGroupsOutput);
        }
    }

    @Override
    public void onGetCorporateGroupsFailed(String message, ErrorObj errorObj) {
        // The failure keeps message and errorObj together so that a replay restores both
        // arguments.
        OnGetCorporateGroupsFailedCommand onGetCorporateGroupsFailedCommand = new OnGetCorporateGroupsFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetCorporateGroupsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (OperationsFilterView view : views) {
            view.onGetCorporateGroupsFailed(message, errorObj);
        }
        viewCommands.afterApply(onGetCorporateGroupsFailedCommand);
    }

    public class OnGetCorporateGroupsFailedCommand extends ViewCommand<OperationsFilterView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCorporateGroupsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCorporateGroupsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationsFilterView view) {
            view.onGetCorporateGroupsFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onGetOperationsCreatorsSuccess(GetOperationsCreatorsOutput res) {
        // Creator results follow the same one-shot path; several results raised while detached are
        // all queued and replayed in order.
        OnGetOperationsCreatorsSuccessCommand onGetOperationsCreatorsSuccessCommand = new OnGetOperationsCreatorsSuccessCommand(res);
        viewCommands.beforeApply(onGetOperationsCreatorsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (OperationsFilterView view : views) {
            view.onGetOperationsCreatorsSuccess(res);
        }
        viewCommands.afterApply(onGetOperationsCreatorsSuccessCommand);
    }

    public class OnGetOperationsCreatorsSuccessCommand extends ViewCommand<OperationsFilterView> {

        /**
         * The creators output handed to a view that attaches later.
         */
        public final GetOperationsCreatorsOutput operationsCreatorsOutput;

        public OnGetOperationsCreatorsSuccessCommand(GetOperationsCreatorsOutput operationsCreatorsOutput) {
            super("onGetOperationsCreatorsSuccess", OneExecutionStateStrategy.class);
            this.operationsCreatorsOutput = operationsCreatorsOutput;
        }

        @Override
        public void apply(OperationsFilterView view) {
            view.onGetOperationsCreatorsSuccess(operationsCreatorsOutput);
        }
    }

    @Override
    public void onGetOperationsCreatorsFailed(String message, ErrorObj errorObj) {
        // Creator failures are recorded, delivered and released like the other commands.
        OnGetOperationsCreatorsFailedCommand onGetOperationsCreatorsFailedCommand = new OnGetOperationsCreatorsFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetOperationsCreatorsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (OperationsFilterView view : views) {
            view.onGetOperationsCreatorsFailed(message, errorObj);
        }
        viewCommands.afterApply(onGetOperationsCreatorsFailedCommand);
    }

    public class OnGetOperationsCreatorsFailedCommand extends ViewCommand<OperationsFilterView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetOperationsCreatorsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetOperationsCreatorsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationsFilterView view) {
            // Replays the creators failure with its stored message and ErrorObj, in that order.
            view.onGetOperationsCreatorsFailed(errorMessage, errorObj);
        }
    }
}
