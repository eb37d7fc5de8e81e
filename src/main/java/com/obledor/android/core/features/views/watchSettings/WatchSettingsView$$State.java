/*
 * Records each WatchSettingsView call as a command and forwards it to every attached view, so the
 * caller can use the view whether or not a screen exists. Each public method builds its command,
 * offers it to the inherited viewCommands queue, delivers it to the views set if that set is not
 * empty, then lets the queue drop it. All four commands use OneExecutionStateStrategy, so a call
 * made while no view is attached waits in the queue and reaches the next attached view once, in
 * call order.
 */
package com.obledor.android.core.features.views.watchSettings;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class WatchSettingsView$$State extends MvpViewState<WatchSettingsView> implements WatchSettingsView
{

    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        // Queuing before the view check is what lets a call made with no view survive: for
        // example, showLoading then hideLoading with no screen leaves both queued, and a view
        // attaching later receives showLoading and then hideLoading.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no attached view the method returns with the command still queued, rather than
        // losing the call.
        if (hasNotView())
        {
            return;
        }

        for (WatchSettingsView view : views)
        {
            view.hideLoading();
        }

        // afterApply drops the delivered command, so a view attached afterwards does not receive
        // this call again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onSetWatchEnabledFailed(String message, ErrorObj error)
    {
        OnSetWatchEnabledFailedCommand onSetWatchEnabledFailedCommand
                = new OnSetWatchEnabledFailedCommand(message, error);
        viewCommands.beforeApply(onSetWatchEnabledFailedCommand);

        if (hasNotView())
        {
            return;
        }

        for (WatchSettingsView view : views)
        {
            view.onSetWatchEnabledFailed(message, error);
        }

        viewCommands.afterApply(onSetWatchEnabledFailedCommand);
    }

    @Override
    public void onSetWatchEnabledSuccess()
    {
        OnSetWatchEnabledSuccessCommand onSetWatchEnabledSuccessCommand
                = new OnSetWatchEnabledSuccessCommand();
        viewCommands.beforeApply(onSetWatchEnabledSuccessCommand);

        if (hasNotView())
        {
            return;
        }

        for (WatchSettingsView view : views)
        {
            view.onSetWatchEnabledSuccess();
        }

        viewCommands.afterApply(onSetWatchEnabledSuccessCommand);
    }

    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for (WatchSettingsView view : views)
        {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<WatchSettingsView>
    {
        public HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WatchSettingsView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    public class OnSetWatchEnabledFailedCommand extends ViewCommand<WatchSettingsView>
    {
        /**
         * Both values are kept so a replay passes the view the same message and error; nothing
         * here checks them, so a null from the caller is replayed as null.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnSetWatchEnabledFailedCommand(String message, ErrorObj error)
        {
            super("onSetWatchEnabledFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
                        this.errorObj = error;
                    }

        @Override
        public void apply(WatchSettingsView mvpView)
        {
            mvpView.onSetWatchEnabledFailed(errorMessage, errorObj);
        }
    }

    public class OnSetWatchEnabledSuccessCommand extends ViewCommand<WatchSettingsView>
    {
        public OnSetWatchEnabledSuccessCommand()
        {
            super("onSetWatchEnabledSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WatchSettingsView mvpView)
        {
            mvpView.onSetWatchEnabledSuccess();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<WatchSettingsView>
    {
        public ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WatchSettingsView mvpView)
        {
            mvpView.showLoading();
        }
    }
}
