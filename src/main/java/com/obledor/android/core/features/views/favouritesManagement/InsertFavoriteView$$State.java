/*
 * Delivers a presenter's InsertFavoriteView calls to the attached screens. These cover the result
 * of adding a favorite and loading changes. Each call is wrapped in a command and registered with
 * the shared viewCommands queue. It is then forwarded to every view in views, and afterApply is
 * reached only when at least one view was present. All four commands use
 * OneExecutionStateStrategy. An insert result produced while no screen is attached is therefore
 * replayed once through apply on attach and then dropped.
 */
package com.obledor.android.core.features.views.favouritesManagement;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class InsertFavoriteView$$State extends MvpViewState<com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView> implements com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView
{
    @Override
    public void hideLoading()
    {
        com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView$$State.HideLoadingCommand hideLoadingCommand
                = new com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView$$State.HideLoadingCommand();
        // The command is queued before the view check, so the hide is not lost while the screen is
        // detached.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no attached view, this early return leaves the command queued for the next attach.
        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView view : views)
        {
            view.hideLoading();
        }

        // This line removes the delivered command so it is not replayed to views that attach
        // later.
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView>
    {
        public HideLoadingCommand()
        {
            // The tag names the view method, and the strategy class limits the command to one
            // delivery.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onInsertFavoriteFailed(String message, com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj)
    {
        com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView$$State.OnInsertFavoriteFailedCommand onInsertFavoriteFailedCommand
                = new com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView$$State.OnInsertFavoriteFailedCommand(message, errorObj);
        // An insert failure is queued before delivery so that a detached screen still receives it
        // later.
        viewCommands.beforeApply(onInsertFavoriteFailedCommand);

        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView view : views)
        {
            // The same message and ErrorObj go to every attached view, without a null check.
            view.onInsertFavoriteFailed(message, errorObj);
        }

        viewCommands.afterApply(onInsertFavoriteFailedCommand);
    }

    public class OnInsertFavoriteFailedCommand extends ViewCommand<com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView>
    {
        /**
         * These fields keep the original arguments so that the replayed failure matches the live
         * one.
         */
        public final String errorMessage;
        public final com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj;
        public OnInsertFavoriteFailedCommand(String message, com.obledor.android.core.model.network.objects.generic.ErrorObj errorObj)
        {
            super("onInsertFavoriteFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView mvpView)
        {
            mvpView.onInsertFavoriteFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onInsertFavoriteSuccess(com.obledor.android.core.model.network.response.generic.ResponseGeneric responseGeneric)
    {
        com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView$$State.OnInsertFavoriteSuccessCommand onInsertFavoriteSuccessCommand
                = new com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView$$State.OnInsertFavoriteSuccessCommand(responseGeneric);
        // An insert success is queued first. It waits while no view is attached and is delivered
        // once on attach.
        viewCommands.beforeApply(onInsertFavoriteSuccessCommand);

        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView view : views)
        {
            view.onInsertFavoriteSuccess(responseGeneric);
        }

        // Removing the command after delivery keeps a reattached screen from handling the same
        // insert result twice.
        viewCommands.afterApply(onInsertFavoriteSuccessCommand);
    }

    public class OnInsertFavoriteSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView>
    {
        /**
         * Only the reference is stored, so the replayed call gets the same response object.
         */
        public final com.obledor.android.core.model.network.response.generic.ResponseGeneric response;
        public OnInsertFavoriteSuccessCommand(com.obledor.android.core.model.network.response.generic.ResponseGeneric responseGeneric)
        {
            super("onInsertFavoriteSuccess", OneExecutionStateStrategy.class);
            this.response = responseGeneric;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView mvpView)
        {
            mvpView.onInsertFavoriteSuccess(response);
        }
    }

    @Override
    public void showLoading()
    {
        com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView$$State.ShowLoadingCommand showLoadingCommand
                = new com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView$$State.ShowLoadingCommand();
        // The command is queued first so that a view attaching while the load is pending starts in
        // the loading state.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for(com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView view : views)
        {
            view.showLoading();
        }

        // This line drops the command once delivered, so reattaching does not show the loader
        // again from this call.
        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView>
    {
        public ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView mvpView)
        {
            mvpView.showLoading();
        }
    }
}
