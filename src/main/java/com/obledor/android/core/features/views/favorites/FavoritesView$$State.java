/*
 * Delivers a presenter's FavoritesView calls, which cover the favorites list result and loading
 * changes, to the attached screens. Each call becomes a command in the shared viewCommands queue
 * before the attached views are invoked, and afterApply runs only if at least one view was
 * reached. All four commands use OneExecutionStateStrategy. A call made while no view is attached
 * is therefore kept and replayed once through apply when a view attaches. Commands already
 * delivered are not replayed.
 */
package com.obledor.android.core.features.views.favorites;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FavoritesView$$State extends MvpViewState<com.obledor.android.core.features.views.favorites.FavoritesView> implements com.obledor.android.core.features.views.favorites.FavoritesView
{
    @Override
    public void hideLoading()
    {
        com.obledor.android.core.features.views.favorites.FavoritesView$$State.HideLoadingCommand hideLoadingCommand
                = new com.obledor.android.core.features.views.favorites.FavoritesView$$State.HideLoadingCommand();
        // Registering first lets the strategy queue the command even when the check below returns
        // early.
        viewCommands.beforeApply(hideLoadingCommand);

        // An empty views set leaves the command queued, so a later attach still hides the loader.
        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favorites.FavoritesView view : views)
        {
            view.hideLoading();
        }

        // Skipped on the early return above. Without this call a delivered command would be
        // replayed on every reattach.
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.favorites.FavoritesView>
    {
        public HideLoadingCommand()
        {
            // The tag matches the view method name, and the strategy class sets the command's
            // queue lifetime to a single delivery.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favorites.FavoritesView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onFavoritesFailed(String message, com.obledor.android.core.model.network.objects.generic.ErrorObj error)
    {
        com.obledor.android.core.features.views.favorites.FavoritesView$$State.OnFavoritesFailedCommand onFavoritesFailedCommand
                = new com.obledor.android.core.features.views.favorites.FavoritesView$$State.OnFavoritesFailedCommand(message, error);
        // This line queues the failure before delivery so that a detached screen still receives it
        // later.
        viewCommands.beforeApply(onFavoritesFailedCommand);

        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favorites.FavoritesView view : views)
        {
            // Each attached view gets the identical message and ErrorObj, with no null check here.
            view.onFavoritesFailed(message, error);
        }

        viewCommands.afterApply(onFavoritesFailedCommand);
    }

    public class OnFavoritesFailedCommand extends ViewCommand<com.obledor.android.core.features.views.favorites.FavoritesView>
    {
        /**
         * These fields keep the call's arguments so that apply can repeat it exactly on a view
         * that attaches later.
         */
        public final String errorMessage;
        public final com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj;
        public OnFavoritesFailedCommand(String message, com.obledor.android.core.model.network.objects.generic.ErrorObj error)
        {
            super("onFavoritesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favorites.FavoritesView mvpView)
        {
            mvpView.onFavoritesFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onFavoritesSuccess(com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites responseCustomerFavorites)
    {
        com.obledor.android.core.features.views.favorites.FavoritesView$$State.OnFavoritesSuccessCommand onFavoritesSuccessCommand
                = new com.obledor.android.core.features.views.favorites.FavoritesView$$State.OnFavoritesSuccessCommand(responseCustomerFavorites);
        viewCommands.beforeApply(onFavoritesSuccessCommand);

        // A list result arriving with no view attached stays queued and is handed to the first
        // view that attaches.
        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favorites.FavoritesView view : views)
        {
            view.onFavoritesSuccess(responseCustomerFavorites);
        }

        viewCommands.afterApply(onFavoritesSuccessCommand);
    }

    public class OnFavoritesSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.favorites.FavoritesView>
    {
        /**
         * Only the reference is stored. The replayed call sees the response object in whatever
         * state it has at replay time.
         */
        public final com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites response;
        public OnFavoritesSuccessCommand(com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites responseCustomerFavorites)
        {
            super("onFavoritesSuccess", OneExecutionStateStrategy.class);
            this.response = responseCustomerFavorites;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favorites.FavoritesView mvpView)
        {
            mvpView.onFavoritesSuccess(response);
        }
    }

    @Override
    public void showLoading()
    {
        com.obledor.android.core.features.views.favorites.FavoritesView$$State.ShowLoadingCommand showLoadingCommand
                = new com.obledor.android.core.features.views.favorites.FavoritesView$$State.ShowLoadingCommand();
        // The loading command is queued before delivery. If it is still pending when a view
        // attaches, that view starts in the loading state.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favorites.FavoritesView view : views)
        {
            view.showLoading();
        }

        // This line drops the command after delivery, so reattaching views do not show the loader
        // again from this call.
        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.favorites.FavoritesView>
    {
        public ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favorites.FavoritesView mvpView)
        {
            mvpView.showLoading();
        }
    }
}
