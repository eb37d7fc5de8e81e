/*
 * Records each call a presenter makes on an EntitiesView as a Moxy ViewCommand and forwards it to
 * every attached view, so a screen that attaches later still gets calls it missed. Each override
 * builds its command, passes it to viewCommands.beforeApply, returns early when no view is
 * attached, and otherwise calls the same method on each view in views before calling afterApply.
 * All four commands use OneExecutionStateStrategy, so a call made while detached is queued and run
 * once on reattach, and a call that has run is not replayed.
 */
package com.obledor.android.core.features.views.entities;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.entities.EntitiesOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class EntitiesView$$State extends MvpViewState<EntitiesView> implements EntitiesView
{
    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queuing comes before the attachment check, so the command is kept even when no view can
        // receive it yet.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached the method stops here, so the command stays in the queue for
        // replay and afterApply is not reached.
        if (hasNotView()) return;

        for(EntitiesView view : views) {
            view.hideLoading();
        }

        // This runs only after every attached view has handled the call; under
        // OneExecutionStateStrategy it drops the command, so a later reattach does not hide the
        // loader a second time.
        viewCommands.afterApply(hideLoadingCommand);
    }
    public class HideLoadingCommand extends ViewCommand<EntitiesView>
    {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EntitiesView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onGetEntitiesFailed(String message, ErrorObj errorObj)
    {
        OnGetEntitiesFailedCommand onGetEntitiesFailedCommand = new OnGetEntitiesFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetEntitiesFailedCommand);

        if (hasNotView()) return;

        for(EntitiesView view : views) {
            view.onGetEntitiesFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetEntitiesFailedCommand);
    }
    /**
     * Holds the message and error object, so a view that attaches later is replayed the same
     * arguments the presenter passed.
     */
    public class OnGetEntitiesFailedCommand extends ViewCommand<EntitiesView>
    {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnGetEntitiesFailedCommand(String errorMessage,ErrorObj errorObj) {
            super("onGetEntitiesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(EntitiesView mvpView)
        {
            mvpView.onGetEntitiesFailed(errorMessage,errorObj);
        }
    }

    @Override
    public void onGetEntitiesSuccess(EntitiesOutput entitiesOutput)
    {
        OnGetEntitiesSuccessCommand onGetEntitiesSuccessCommand = new OnGetEntitiesSuccessCommand(entitiesOutput);
        viewCommands.beforeApply(onGetEntitiesSuccessCommand);

        if (hasNotView()) return;

        for(EntitiesView view : views) {
            view.onGetEntitiesSuccess(entitiesOutput);
        }

        viewCommands.afterApply(onGetEntitiesSuccessCommand);
    }
    public class OnGetEntitiesSuccessCommand extends ViewCommand<EntitiesView>
    {
        /**
         * The output stays on the command until replay, so the queue keeps a reference to it while
         * the command is pending.
         */
        public final EntitiesOutput entitiesOutput;
        public OnGetEntitiesSuccessCommand(EntitiesOutput entitiesOutput) {
            super("onGetEntitiesSuccess", OneExecutionStateStrategy.class);
            this.entitiesOutput = entitiesOutput;
        }

        @Override
        public void apply(EntitiesView mvpView)
        {
            mvpView.onGetEntitiesSuccess(entitiesOutput);
        }
    }

    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for(EntitiesView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }
    public class ShowLoadingCommand extends ViewCommand<EntitiesView>
    {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EntitiesView mvpView)
        {
            mvpView.showLoading();
        }
    }

}
