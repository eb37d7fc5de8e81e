/*
 * Stands between a presenter and any attached CustomerImageView instances, so loading and
 * image-result calls are not lost while no view is attached. Each interface method wraps its
 * arguments in a command, queues it, forwards the call to every attached view, and then reports it
 * as applied. Under Moxy's one-execution strategy, a command that reached a live view is dropped
 * from the queue. A command issued with no view attached stays queued and is replayed once to the
 * next view that attaches.
 */
package com.obledor.android.core.features.views.customerImage;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CustomerImageView$$State extends MvpViewState<CustomerImageView> implements CustomerImageView {

    @Override
    public void hideLoading() {
    	HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
		// Queueing before the view check is what lets a call reach a view later; for example, an
		// image result that arrives while the screen is detached is kept and applied once when a
		// view attaches.
		viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached this returns before afterApply, so the command stays in the queue.
        if (hasNotView()) return;

        for(CustomerImageView view : views) {
            view.hideLoading();
        }
    	// Reached only after every attached view has handled the call, so the strategy can remove
    	// the command and it is not replayed.
    	viewCommands.afterApply(hideLoadingCommand);
	}

	@Override
    public void onCustomerImageFailed(String resultDescription, ErrorObj errorObj) {
    	OnCustomerImageFailedCommand onCustomerImageFailedCommand = new OnCustomerImageFailedCommand(resultDescription, errorObj);
		viewCommands.beforeApply(onCustomerImageFailedCommand);

        if (hasNotView()) return;

        for(CustomerImageView view : views) {
            view.onCustomerImageFailed(resultDescription, errorObj);
        }
    	viewCommands.afterApply(onCustomerImageFailedCommand);
	}

	@Override
    public void onCustomerImageSuccess(ResponseBase64 response) {
    	OnCustomerImageSuccessCommand onCustomerImageSuccessCommand = new OnCustomerImageSuccessCommand(response);
		viewCommands.beforeApply(onCustomerImageSuccessCommand);

        if (hasNotView()) return;

        for(CustomerImageView view : views) {
            view.onCustomerImageSuccess(response);
        }
    	viewCommands.afterApply(onCustomerImageSuccessCommand);
	}

	@Override
    public void showLoading() {
    	ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
		viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for(CustomerImageView view : views) {
            view.showLoading();
        }
    	viewCommands.afterApply(showLoadingCommand);
	}

	public class HideLoadingCommand extends ViewCommand<CustomerImageView> {
		public HideLoadingCommand() {
			super("hideLoading", OneExecutionStateStrategy.class);
		}

        @Override
        public void apply(CustomerImageView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnCustomerImageFailedCommand extends ViewCommand<CustomerImageView> {
        /**
         * Holds the resultDescription argument under a different name, and apply passes it back in
         * the first position.
         */
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnCustomerImageFailedCommand(String resultDescription, ErrorObj errorObj) {
            super("onCustomerImageFailed", OneExecutionStateStrategy.class);
            this.errorMessage = resultDescription;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CustomerImageView mvpView) {
            mvpView.onCustomerImageFailed(errorMessage, errorObj);
        }
    }

    public class OnCustomerImageSuccessCommand extends ViewCommand<CustomerImageView> {
        public final ResponseBase64 response;

        public OnCustomerImageSuccessCommand(ResponseBase64 response) {
            super("onCustomerImageSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(CustomerImageView mvpView) {
            mvpView.onCustomerImageSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CustomerImageView> {
		public ShowLoadingCommand() {
			super("showLoading", OneExecutionStateStrategy.class);
		}

        @Override
        public void apply(CustomerImageView mvpView) {
            mvpView.showLoading();
        }
    }

}
