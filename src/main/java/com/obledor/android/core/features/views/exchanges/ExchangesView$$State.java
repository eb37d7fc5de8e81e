/*
 * Turns each presenter call on an ExchangesView into a Moxy ViewCommand and delivers it to every
 * attached view, keeping it for views that attach later. The pattern is the same in each override:
 * build the command, hand it to viewCommands.beforeApply, stop if hasNotView() is true, otherwise
 * call each view in views, then call afterApply. Every command here is tagged with its view
 * method's name and uses OneExecutionStateStrategy, so a call is delivered at most once, either
 * now or when a view next attaches.
 */
package com.obledor.android.core.features.views.exchanges;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ExchangesView$$State extends MvpViewState<ExchangesView> implements ExchangesView
{
    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Calling beforeApply first puts the command in the queue whether or not a view is
        // present.
        viewCommands.beforeApply(hideLoadingCommand);

        // If no view is attached, returning here leaves the command queued; a view that attaches
        // later runs its apply instead.
        if (hasNotView()) return;

        for(ExchangesView view : views) {
            view.hideLoading();
        }

        // Reached only after direct delivery; with OneExecutionStateStrategy this removes the
        // command so it is not replayed on a later attach.
        viewCommands.afterApply(hideLoadingCommand);
    }
    public class HideLoadingCommand extends ViewCommand<ExchangesView>
    {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangesView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onGetExchangesFailed(String message, ErrorObj errorObj)
    {
        OnGetExchangesFailedCommand onGetExchangesFailedCommand = new OnGetExchangesFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetExchangesFailedCommand);

        if (hasNotView()) return;

        for(ExchangesView view : views) {
            view.onGetExchangesFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetExchangesFailedCommand);
    }
    /**
     * The message and error object are stored as final fields so apply can repeat the exact call
     * during replay.
     */
    public class OnGetExchangesFailedCommand extends ViewCommand<ExchangesView>
    {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnGetExchangesFailedCommand(String errorMessage,ErrorObj errorObj) {
            super("onGetExchangesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ExchangesView mvpView)
        {
            mvpView.onGetExchangesFailed(errorMessage,errorObj);
        }
    }

    @Override
    public void onGetExchangesSuccess(ResponseExchanges response)
    {
        OnGetExchangesSuccessCommand onGetExchangesSuccessCommand = new OnGetExchangesSuccessCommand(response);
        viewCommands.beforeApply(onGetExchangesSuccessCommand);

        if (hasNotView()) return;

        for(ExchangesView view : views) {
            view.onGetExchangesSuccess(response);
        }

        viewCommands.afterApply(onGetExchangesSuccessCommand);
    }
    /**
     * Keeps the whole response object; a view attaching after the call receives this same instance
     * through apply.
     */
    public class OnGetExchangesSuccessCommand extends ViewCommand<ExchangesView>
    {
        public final ResponseExchanges response;
        public OnGetExchangesSuccessCommand(ResponseExchanges response) {
            super("onGetExchangesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ExchangesView mvpView)
        {
            mvpView.onGetExchangesSuccess(response);
        }
    }

    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for(ExchangesView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }
    public class ShowLoadingCommand extends ViewCommand<ExchangesView>
    {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangesView mvpView)
        {
            mvpView.showLoading();
        }
    }

}
