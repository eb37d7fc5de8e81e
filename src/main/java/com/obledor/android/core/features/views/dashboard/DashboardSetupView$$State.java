/*
 * Relays dashboard setup outcomes and loading changes from a presenter to the attached
 * DashboardSetupView instances through Moxy's command queue. Each call becomes a command that is
 * queued, applied to every attached view, and then marked as applied. Under the one-execution
 * strategy, only commands issued while no view is attached remain queued, and they are replayed
 * once to the next view.
 */
package com.obledor.android.core.features.views.dashboard;

import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DashboardSetupView$$State extends MvpViewState<DashboardSetupView> implements DashboardSetupView {

    @Override
    public void hideLoading() {
    	HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
		viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for(DashboardSetupView view : views) {
            view.hideLoading();
        }
    	viewCommands.afterApply(hideLoadingCommand);
	}

	@Override
    public void onDashboardSetupFailed() {
    	// The failure carries no data, so a replay simply calls onDashboardSetupFailed on the next
    	// view.
    	OnDashboardSetupFailedCommand onDashboardSetupFailedCommand = new OnDashboardSetupFailedCommand();
		viewCommands.beforeApply(onDashboardSetupFailedCommand);

        if (hasNotView()) return;

        for(DashboardSetupView view : views) {
            view.onDashboardSetupFailed();
        }
    	viewCommands.afterApply(onDashboardSetupFailedCommand);
	}

	@Override
    public void onDashboardSetupSuccess(boolean hasGrantedAccount, boolean hasPendingProducts, ProductPendingProcessesListOutput productsPendingStatusMap) {
    	// The two flags and the pending-process list are captured together. A view that attaches
    	// later, for example after setup succeeded with hasGrantedAccount true and
    	// hasPendingProducts false, receives the same three values in the same order.
    	OnDashboardSetupSuccessCommand onDashboardSetupSuccessCommand = new OnDashboardSetupSuccessCommand(hasGrantedAccount, hasPendingProducts, productsPendingStatusMap);
		viewCommands.beforeApply(onDashboardSetupSuccessCommand);

        // With no attached view, afterApply is skipped and the success command waits in the queue.
        if (hasNotView()) return;

        for(DashboardSetupView view : views) {
            view.onDashboardSetupSuccess(hasGrantedAccount, hasPendingProducts, productsPendingStatusMap);
        }
    	viewCommands.afterApply(onDashboardSetupSuccessCommand);
	}

	@Override
    public void showLoading() {
    	ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
		viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for(DashboardSetupView view : views) {
            view.showLoading();
        }
    	viewCommands.afterApply(showLoadingCommand);
	}

	public class HideLoadingCommand extends ViewCommand<DashboardSetupView> {
		public HideLoadingCommand() {
			super("hideLoading", OneExecutionStateStrategy.class);
		}

        @Override
        public void apply(DashboardSetupView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnDashboardSetupFailedCommand extends ViewCommand<DashboardSetupView> {
        public OnDashboardSetupFailedCommand() {
            super("onDashboardSetupFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DashboardSetupView mvpView) {
            mvpView.onDashboardSetupFailed();
        }
    }

    public class OnDashboardSetupSuccessCommand extends ViewCommand<DashboardSetupView> {
        /**
         * Holds hasGrantedAccount under a different name, and apply passes the fields back in the
         * constructor's argument order.
         */
        public final boolean hasAccounts;

        public final boolean hasPendingProcesses;

        /**
         * Stored by reference only, so the list object passed in the presenter's call is the same
         * object replayed later.
         */
        public final ProductPendingProcessesListOutput pendingProcesses;

        public OnDashboardSetupSuccessCommand(boolean hasGrantedAccount, boolean hasPendingProducts, ProductPendingProcessesListOutput productsPendingStatusMap) {
            super("onDashboardSetupSuccess", OneExecutionStateStrategy.class);
            this.hasAccounts = hasGrantedAccount;
            this.hasPendingProcesses = hasPendingProducts;
            this.pendingProcesses = productsPendingStatusMap;
        }

        @Override
        public void apply(DashboardSetupView mvpView) {
            mvpView.onDashboardSetupSuccess(hasAccounts, hasPendingProcesses, pendingProcesses);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DashboardSetupView> {
		public ShowLoadingCommand() {
			super("showLoading", OneExecutionStateStrategy.class);
		}

        @Override
        public void apply(DashboardSetupView mvpView) {
            mvpView.showLoading();
        }
    }

}
