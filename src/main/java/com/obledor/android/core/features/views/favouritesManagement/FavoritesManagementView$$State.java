/*
 * Delivers a presenter's FavoritesManagementView calls to the attached screens. These cover the
 * success and failure of deleting and updating a favorite, plus loading changes. Each call is
 * wrapped in its own command and registered with viewCommands. The call is then forwarded to every
 * view in views and marked done through afterApply. Delete and update each have a separate command
 * type and tag, so their results queue independently even though both successes carry a
 * ResponseGeneric. All six commands use OneExecutionStateStrategy. A call made with no screen
 * attached is replayed once on attach, and a delivered call is never replayed.
 */
package com.obledor.android.core.features.views.favouritesManagement;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FavoritesManagementView$$State extends MvpViewState<com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView> implements com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView
{
    @Override
    public void hideLoading()
    {
        com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State.HideLoadingCommand hideLoadingCommand
                = new com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State.HideLoadingCommand();
        // The command is queued before the view check, so a hide issued while detached still
        // applies when a view attaches.
        viewCommands.beforeApply(hideLoadingCommand);

        // An empty views set returns here and leaves the command queued for replay.
        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView view : views)
        {
            view.hideLoading();
        }

        // This line runs only after delivery and removes the command so later attaches do not
        // repeat it.
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView>
    {
        public HideLoadingCommand()
        {
            // The tag names the view method, and the strategy class sets single delivery.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onDeleteFavoriteFailed(String message, com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj)
    {
        com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State.OnDeleteFavoriteFailedCommand onDeleteFavoriteFailedCommand
                = new com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State.OnDeleteFavoriteFailedCommand(message, errorObj);
        // A delete failure is queued first so that it survives the screen being detached.
        viewCommands.beforeApply(onDeleteFavoriteFailedCommand);

        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView view : views)
        {
            // The same message and ErrorObj reach every attached view, and neither is checked for
            // null here.
            view.onDeleteFavoriteFailed(message, errorObj);
        }

        viewCommands.afterApply(onDeleteFavoriteFailedCommand);
    }

    public class OnDeleteFavoriteFailedCommand extends ViewCommand<com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView>
    {
        /**
         * These fields hold the failure's arguments until apply replays the call on a newly
         * attached view.
         */
        public final String errorMessage;
        public final com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj;
        public OnDeleteFavoriteFailedCommand(String message, com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj)
        {
            // This tag is distinct from the update failure's tag, so a pending delete failure and
            // a pending update failure are kept as separate commands.
            super("onDeleteFavoriteFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView mvpView)
        {
            mvpView.onDeleteFavoriteFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onDeleteFavoriteSuccess(com.obledor.android.core.model.network.response.generic.ResponseGeneric responseGeneric)
    {
        com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State.OnDeleteFavoriteSuccessCommand onDeleteFavoriteSuccessCommand
                = new com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State.OnDeleteFavoriteSuccessCommand(responseGeneric);
        // A delete success is queued first. If no view is attached it waits and is delivered on
        // attach.
        viewCommands.beforeApply(onDeleteFavoriteSuccessCommand);

        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView view : views)
        {
            view.onDeleteFavoriteSuccess(responseGeneric);
        }

        // Once a view has handled the delete result, the command is removed so the screen does not
        // react to it twice after reattaching.
        viewCommands.afterApply(onDeleteFavoriteSuccessCommand);
    }

    public class OnDeleteFavoriteSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView>
    {
        /**
         * Only the reference is stored. The object passed to the replayed call is the same one the
         * presenter supplied.
         */
        public final com.obledor.android.core.model.network.response.generic.ResponseGeneric response;
        public OnDeleteFavoriteSuccessCommand(com.obledor.android.core.model.network.response.generic.ResponseGeneric responseGeneric)
        {
            super("onDeleteFavoriteSuccess", OneExecutionStateStrategy.class);
            this.response = responseGeneric;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView mvpView)
        {
            mvpView.onDeleteFavoriteSuccess(response);
        }
    }

    @Override
    public void onUpdateFavoriteFailed(String message, com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj)
    {
        com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State.OnUpdateFavoriteFailedCommand onUpdateFavoriteFailedCommand
                = new com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State.OnUpdateFavoriteFailedCommand(message, errorObj);
        // An update failure is queued before delivery, using the same one-execution lifetime as
        // the delete failure.
        viewCommands.beforeApply(onUpdateFavoriteFailedCommand);

        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView view : views)
        {
            // Each attached view receives the identical message and ErrorObj.
            view.onUpdateFavoriteFailed(message, errorObj);
        }

        viewCommands.afterApply(onUpdateFavoriteFailedCommand);
    }

    public class OnUpdateFavoriteFailedCommand extends ViewCommand<com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView>
    {
        public final String errorMessage;
        /**
         * These fields keep the update failure's arguments for replay on a view that attaches
         * later.
         */
        public final com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj;
        public OnUpdateFavoriteFailedCommand(String message, com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj)
        {
            super("onUpdateFavoriteFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView mvpView)
        {
            mvpView.onUpdateFavoriteFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onUpdateFavoriteSuccess(com.obledor.android.core.model.network.response.generic.ResponseGeneric responseGeneric)
    {
        com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State.OnUpdateFavoriteSuccessCommand onUpdateFavoriteSuccessCommand
                = new com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State.OnUpdateFavoriteSuccessCommand(responseGeneric);
        // An update success with no attached view stays queued until one attaches.
        viewCommands.beforeApply(onUpdateFavoriteSuccessCommand);

        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView view : views)
        {
            view.onUpdateFavoriteSuccess(responseGeneric);
        }

        // This line drops the update success after delivery so it is not replayed.
        viewCommands.afterApply(onUpdateFavoriteSuccessCommand);
    }

    public class OnUpdateFavoriteSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView>
    {
        /**
         * The response is stored by reference, and the replayed call receives that same object.
         */
        public final com.obledor.android.core.model.network.response.generic.ResponseGeneric response;
        public OnUpdateFavoriteSuccessCommand(com.obledor.android.core.model.network.response.generic.ResponseGeneric responseGeneric)
        {
            super("onUpdateFavoriteSuccess", OneExecutionStateStrategy.class);
            this.response = responseGeneric;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView mvpView)
        {
            mvpView.onUpdateFavoriteSuccess(response);
        }
    }

    @Override
    public void showLoading()
    {
        com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State.ShowLoadingCommand showLoadingCommand
                = new com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView$$State.ShowLoadingCommand();
        // The command is queued first so that a view attaching while it is still pending starts in
        // the loading state.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView view : views)
        {
            view.showLoading();
        }

        // This line removes the loading command after it reached a view, so a later attach does
        // not show the loader from this call.
        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView>
    {
        public ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView mvpView)
        {
            mvpView.showLoading();
        }
    }
}
