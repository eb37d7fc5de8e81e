/*
 * Delivers product-list loading results from a presenter to attached Moxy views, queueing each
 * call so a view that is not attached yet still receives it. Each method wraps its arguments in a
 * ViewCommand and enqueues it with beforeApply. It returns early when no view is attached;
 * otherwise it calls every attached view, and afterApply then removes the command. All four
 * commands use OneExecutionStateStrategy, so a delivered result is not replayed again on a later
 * reattach.
 */
package com.obledor.android.core.features.views.products;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ProductsView$$State extends MvpViewState<ProductsView> implements ProductsView {
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        // Leaving before afterApply keeps the command queued. It is applied once a view attaches
        // and is then dropped.
        if(hasNotView()) return;

        for (ProductsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }


    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for (ProductsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }


    /**
     * If the list arrives while the screen is detached, the queued command keeps the response
     * object until a view attaches and receives it.
     */
    public void onGetProductsSuccess(ResponseCustomerProducts response) {
        OnGetProductsSuccessCommand command = new OnGetProductsSuccessCommand(response);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for (ProductsView view : views) {
            view.onGetProductsSuccess(response);
        }

        // The command is removed only after every view in the loop has been called, so no attached
        // view misses the result.
        viewCommands.afterApply(command);
    }


    public void onGetProductsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetProductsFailedCommand command = new OnGetProductsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for (ProductsView view : views) {
            view.onGetProductsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<ProductsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductsView mvpView) {
            mvpView.showLoading();
        }
    }


    public class HideLoadingCommand extends ViewCommand<ProductsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductsView mvpView) {
            mvpView.hideLoading();
        }
    }


    public class OnGetProductsSuccessCommand extends ViewCommand<ProductsView> {
        public final ResponseCustomerProducts response;

        public OnGetProductsSuccessCommand(ResponseCustomerProducts response) {
            super("onGetProductsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ProductsView mvpView) {
            mvpView.onGetProductsSuccess(response);
        }
    }


    /**
     * Holds the message and ErrorObj exactly as passed, null included, for a delayed delivery.
     */
    public class OnGetProductsFailedCommand extends ViewCommand<ProductsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetProductsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetProductsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ProductsView mvpView) {
            // Moxy invokes this during replay, with one view at a time.
            mvpView.onGetProductsFailed(errorMessage, errorObj);
        }
    }

}
