/*
 * Buffers view calls between a presenter and its attached CustomerImageManagementView instances
 * for loading state, fetching a customer image and updating it. Each override builds a command
 * that holds its arguments, registers it with the queue, forwards the call to every attached view,
 * and marks it applied afterwards. All commands use Moxy's one-execution strategy. A command is
 * replayed once to a view that attaches later only if it was issued while no view was attached,
 * and once it reaches a live view it is removed.
 */
package com.obledor.android.core.features.views.customerImageManagement;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CustomerImageManagementView$$State extends MvpViewState<CustomerImageManagementView> implements CustomerImageManagementView {

    @Override
    public void hideLoading() {
    	// If showLoading and then hideLoading are both called while no view is attached, both
    	// commands stay queued and are replayed in that order, so the attaching view ends with
    	// loading hidden.
    	HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
		viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for(CustomerImageManagementView view : views) {
            view.hideLoading();
        }
    	viewCommands.afterApply(hideLoadingCommand);
	}

	@Override
    public void onCustomerImageFailed(String resultDescription, ErrorObj erroObj) {
    	OnCustomerImageFailedCommand onCustomerImageFailedCommand = new OnCustomerImageFailedCommand(resultDescription, erroObj);
		// The command is queued before the view check, so a failure reported while the screen is
		// detached is still shown once when a view attaches.
		viewCommands.beforeApply(onCustomerImageFailedCommand);

        // Returning early leaves the queued command in place because afterApply is never reached.
        if (hasNotView()) return;

        for(CustomerImageManagementView view : views) {
            view.onCustomerImageFailed(resultDescription, erroObj);
        }
    	// Removes the command now that the attached views have received it, so reattaching does
    	// not show the same error again.
    	viewCommands.afterApply(onCustomerImageFailedCommand);
	}

	@Override
    public void onCustomerImageSuccess(ResponseBase64 responseBase64) {
    	OnCustomerImageSuccessCommand onCustomerImageSuccessCommand = new OnCustomerImageSuccessCommand(responseBase64);
		viewCommands.beforeApply(onCustomerImageSuccessCommand);

        if (hasNotView()) return;

        for(CustomerImageManagementView view : views) {
            // Every attached view receives the same ResponseBase64 instance, and the command keeps
            // that reference for a possible replay.
            view.onCustomerImageSuccess(responseBase64);
        }
    	viewCommands.afterApply(onCustomerImageSuccessCommand);
	}

	@Override
    public void onUpdateCustomerImageFailed(String resultDescription, ErrorObj erroObj) {
    	OnUpdateCustomerImageFailedCommand onUpdateCustomerImageFailedCommand = new OnUpdateCustomerImageFailedCommand(resultDescription, erroObj);
		// Uses the same order as the fetch path, queue first and deliver second, so an update
		// failure that happens while no view is attached is not lost.
		viewCommands.beforeApply(onUpdateCustomerImageFailedCommand);

        if (hasNotView()) return;

        for(CustomerImageManagementView view : views) {
            view.onUpdateCustomerImageFailed(resultDescription, erroObj);
        }
    	viewCommands.afterApply(onUpdateCustomerImageFailedCommand);
	}

	@Override
    public void onUpdateCustomerImageSuccess(ResponseGeneric responseGeneric) {
    	OnUpdateCustomerImageSuccessCommand onUpdateCustomerImageSuccessCommand = new OnUpdateCustomerImageSuccessCommand(responseGeneric);
		// The update's ResponseGeneric is kept in its command, so a view that attaches after a
		// detached update still receives the result once.
		viewCommands.beforeApply(onUpdateCustomerImageSuccessCommand);

        if (hasNotView()) return;

        for(CustomerImageManagementView view : views) {
            view.onUpdateCustomerImageSuccess(responseGeneric);
        }
    	viewCommands.afterApply(onUpdateCustomerImageSuccessCommand);
	}

	@Override
    public void showLoading() {
    	ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
		viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for(CustomerImageManagementView view : views) {
            view.showLoading();
        }
    	viewCommands.afterApply(showLoadingCommand);
	}

	public class HideLoadingCommand extends ViewCommand<CustomerImageManagementView> {
		public HideLoadingCommand() {
			super("hideLoading", OneExecutionStateStrategy.class);
		}

        @Override
        public void apply(CustomerImageManagementView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnCustomerImageFailedCommand extends ViewCommand<CustomerImageManagementView> {
        /**
         * Stores resultDescription, which apply hands back as the first argument of
         * onCustomerImageFailed.
         */
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnCustomerImageFailedCommand(String resultDescription, ErrorObj erroObj) {
            super("onCustomerImageFailed", OneExecutionStateStrategy.class);
            this.errorMessage = resultDescription;
            this.errorObj = erroObj;
        }

        @Override
        public void apply(CustomerImageManagementView mvpView) {
            mvpView.onCustomerImageFailed(errorMessage, errorObj);
        }
    }

    public class OnCustomerImageSuccessCommand extends ViewCommand<CustomerImageManagementView> {
        public final ResponseBase64 response;

        public OnCustomerImageSuccessCommand(ResponseBase64 responseBase64) {
            super("onCustomerImageSuccess", OneExecutionStateStrategy.class);
            this.response = responseBase64;
        }

        @Override
        public void apply(CustomerImageManagementView mvpView) {
            mvpView.onCustomerImageSuccess(response);
        }
    }

    public class OnUpdateCustomerImageFailedCommand extends ViewCommand<CustomerImageManagementView> {
        /**
         * Stores the update's resultDescription, which is passed back first to
         * onUpdateCustomerImageFailed on replay.
         */
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnUpdateCustomerImageFailedCommand(String resultDescription, ErrorObj erroObj) {
            super("onUpdateCustomerImageFailed", OneExecutionStateStrategy.class);
            this.errorMessage = resultDescription;
            this.errorObj = erroObj;
        }

        @Override
        public void apply(CustomerImageManagementView mvpView) {
            mvpView.onUpdateCustomerImageFailed(errorMessage, errorObj);
        }
    }

    public class OnUpdateCustomerImageSuccessCommand extends ViewCommand<CustomerImageManagementView> {
        /**
         * Typed as ResponseGeneric, unlike the Base64 response kept by the fetch success command.
         */
        public final ResponseGeneric response;

        public OnUpdateCustomerImageSuccessCommand(ResponseGeneric responseGeneric) {
            super("onUpdateCustomerImageSuccess", OneExecutionStateStrategy.class);
            this.response = responseGeneric;
        }

        @Override
        public void apply(CustomerImageManagementView mvpView) {
            mvpView.onUpdateCustomerImageSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CustomerImageManagementView> {
		/**
		 * Carries no data, so replaying it only calls showLoading on the view.
		 */
		public ShowLoadingCommand() {
			super("showLoading", OneExecutionStateStrategy.class);
		}

        @Override
        public void apply(CustomerImageManagementView mvpView) {
            mvpView.showLoading();
        }
    }

}
