/*
 * Sits between a presenter and any attached PrepaidCardsListView, using Moxy's view state so calls
 * are not lost while no screen is attached. Each method wraps its arguments in a nested
 * ViewCommand and queues it with beforeApply. It then forwards the call to every attached view, if
 * there is one, and calls afterApply. All four commands use OneExecutionStateStrategy: a command
 * queued while detached is applied once to the next view that attaches, and one already delivered
 * is removed from the queue.
 */
package com.obledor.android.core.features.views.prepaidCards;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface so a presenter can call it as if it were the screen; views and
 * viewCommands are inherited from MvpViewState.
 */
public class PrepaidCardsListView$$State extends MvpViewState<com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView> implements com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView
{
    /**
     * Loading calls go through the same queue as the card results, so after a reattach they are
     * applied in the order they were made.
     */
    @Override
    public void hideLoading()
    {
        com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView$$State.HideLoadingCommand hideLoadingCommand
                = new com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // Without a view the command stays queued and afterApply is skipped until the command is
        // replayed.
        if (hasNotView())
            return;

        for(com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView view : views) {
            view.hideLoading();
        }

        // Drops the delivered command from the queue so it is not applied again to a later view.
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * The message and ErrorObj are stored in the command, so a failure reported while detached
     * reaches the next attached view with the same values.
     */
    @Override
    public void onGetPrepaidCardsFailed(String message, ErrorObj errorObj)
    {
        com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView$$State.OnGetPrepaidCardsFailedCommand onGetPrepaidCardsFailedCommand
                = new com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView$$State.OnGetPrepaidCardsFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetPrepaidCardsFailedCommand);

        if (hasNotView())
            return;

        for(com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView view : views) {
            view.onGetPrepaidCardsFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetPrepaidCardsFailedCommand);
    }

    /**
     * The card list response is held by reference in the command; a result that arrives while
     * detached is shown once when a view attaches.
     */
    @Override
    public void onGetPrepaidCardsSuccess(ResponseGenericCards prepaidCardsList)
    {
        com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView$$State.OnGetPrepaidCardsSuccessCommand onGetPrepaidCardsSuccessCommand
                = new com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView$$State.OnGetPrepaidCardsSuccessCommand(prepaidCardsList);
        viewCommands.beforeApply(onGetPrepaidCardsSuccessCommand);

        if (hasNotView())
            return;

        for(com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView view : views) {
            view.onGetPrepaidCardsSuccess(prepaidCardsList);
        }

        viewCommands.afterApply(onGetPrepaidCardsSuccessCommand);
    }

    @Override
    public void showLoading()
    {
        com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView$$State.ShowLoadingCommand showLoadingCommand
                = new com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
            return;

        for(com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays hideLoading for a view that attaches after the call.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView> {
        public HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    /**
     * Its fields are named errorMessage and errorObj and correspond, in order, to the interface's
     * message and errorObj.
     */
    public class OnGetPrepaidCardsFailedCommand extends ViewCommand<com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetPrepaidCardsFailedCommand(String errorMessage, ErrorObj errorObj)
        {
            super("onGetPrepaidCardsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView mvpView)
        {
            mvpView.onGetPrepaidCardsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetPrepaidCardsSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView> {
        /**
         * Kept only until the command is applied and afterApply removes it.
         */
        public final ResponseGenericCards response;

        public OnGetPrepaidCardsSuccessCommand(ResponseGenericCards response)
        {
            super("onGetPrepaidCardsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView mvpView)
        {
            mvpView.onGetPrepaidCardsSuccess(response);
        }
    }

    /**
     * Carries no data; replaying it just calls showLoading on the view.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView> {
        public ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView mvpView)
        {
            mvpView.showLoading();
        }
    }
}
