/*
 * Passes a presenter's FavoriteDetailsView calls on to the attached screens and keeps them until a
 * screen can receive them. Each view method wraps its arguments in a command and registers it with
 * the shared viewCommands queue. It then calls the same method on every view in views and reports
 * completion to the queue. Every command here uses OneExecutionStateStrategy. Under that strategy
 * Moxy keeps a command from beforeApply until afterApply. A call made while no screen is attached
 * therefore waits and is replayed through the command's apply. A call that did reach a screen is
 * dropped and not replayed.
 */
package com.obledor.android.core.features.views.favorites;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FavoriteDetailsView$$State extends MvpViewState<com.obledor.android.core.features.views.favorites.FavoriteDetailsView> implements com.obledor.android.core.features.views.favorites.FavoriteDetailsView
{
    @Override
    public void hideLoading()
    {
        com.obledor.android.core.features.views.favorites.FavoriteDetailsView$$State.HideLoadingCommand hideLoadingCommand
                = new com.obledor.android.core.features.views.favorites.FavoriteDetailsView$$State.HideLoadingCommand();
        // The command is queued before the view check so that the call is not lost when no screen
        // is attached.
        viewCommands.beforeApply(hideLoadingCommand);

        // hasNotView is true when the views set is empty. Returning here skips afterApply, so the
        // command stays queued and is replayed when a view attaches.
        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favorites.FavoriteDetailsView view : views)
        {
            view.hideLoading();
        }

        // This line runs only after at least one view has handled the call. Removing the command
        // here keeps it from being replayed to a view that attaches later.
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.favorites.FavoriteDetailsView>
    {
        public HideLoadingCommand()
        {
            // The tag names the view method the command stands for. The strategy class decides how
            // long the command stays in the queue.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favorites.FavoriteDetailsView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onGetFavoriteDetailsFailed(String message, com.obledor.android.core.model.network.objects.generic.ErrorObj error)
    {
        com.obledor.android.core.features.views.favorites.FavoriteDetailsView$$State.OnGetFavoriteDetailsFailedCommand onGetFavoriteDetailsFailedCommand
                = new com.obledor.android.core.features.views.favorites.FavoriteDetailsView$$State.OnGetFavoriteDetailsFailedCommand(message, error);
        viewCommands.beforeApply(onGetFavoriteDetailsFailedCommand);

        // With no screen attached, the failure stays queued together with its message and error
        // until a view attaches.
        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favorites.FavoriteDetailsView view : views)
        {
            // The same message and error objects go to every attached view, and neither is checked
            // for null here.
            view.onGetFavoriteDetailsFailed(message, error);
        }

        viewCommands.afterApply(onGetFavoriteDetailsFailedCommand);
    }

    public class OnGetFavoriteDetailsFailedCommand extends ViewCommand<com.obledor.android.core.features.views.favorites.FavoriteDetailsView>
    {
        /**
         * These fields keep the original arguments so that a replayed failure shows the same
         * message and error as the live call would have.
         */
        public final String errorMessage;
        public final com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj;
        public OnGetFavoriteDetailsFailedCommand(String message, com.obledor.android.core.model.network.objects.generic.ErrorObj error)
        {
            super("onGetFavoriteDetailsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favorites.FavoriteDetailsView mvpView)
        {
            mvpView.onGetFavoriteDetailsFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onGetFavoriteDetailsSuccess(com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail responseFavoriteDetail)
    {
        com.obledor.android.core.features.views.favorites.FavoriteDetailsView$$State.OnGetFavoriteDetailsSuccessCommand onGetFavoriteDetailsSuccessCommand
                = new com.obledor.android.core.features.views.favorites.FavoriteDetailsView$$State.OnGetFavoriteDetailsSuccessCommand(responseFavoriteDetail);
        viewCommands.beforeApply(onGetFavoriteDetailsSuccessCommand);

        // A success that arrives while the screen is detached waits here and is delivered once on
        // attachment.
        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favorites.FavoriteDetailsView view : views)
        {
            view.onGetFavoriteDetailsSuccess(responseFavoriteDetail);
        }

        viewCommands.afterApply(onGetFavoriteDetailsSuccessCommand);
    }

    public class OnGetFavoriteDetailsSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.favorites.FavoriteDetailsView>
    {
        /**
         * Only the reference is stored. Changes made to the response object before replay appear
         * in the replayed call.
         */
        public final com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail response;
        public OnGetFavoriteDetailsSuccessCommand(com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail responseFavoriteDetail)
        {
            super("onGetFavoriteDetailsSuccess", OneExecutionStateStrategy.class);
            this.response = responseFavoriteDetail;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favorites.FavoriteDetailsView mvpView)
        {
            mvpView.onGetFavoriteDetailsSuccess(response);
        }
    }

    @Override
    public void showLoading()
    {
        com.obledor.android.core.features.views.favorites.FavoriteDetailsView$$State.ShowLoadingCommand showLoadingCommand
                = new com.obledor.android.core.features.views.favorites.FavoriteDetailsView$$State.ShowLoadingCommand();
        // A showLoading and a later hideLoading issued while detached are both queued and are
        // replayed in the order they were added.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favorites.FavoriteDetailsView view : views)
        {
            view.showLoading();
        }

        // The command leaves the queue once a view has shown the loading state, so a view
        // attaching later does not show the spinner from this call.
        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.favorites.FavoriteDetailsView>
    {
        public ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favorites.FavoriteDetailsView mvpView)
        {
            mvpView.showLoading();
        }
    }
}
