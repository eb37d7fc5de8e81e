/*
 * Records and dispatches presenter calls for ContentView screens that show a single content item.
 * Every method builds a command from its arguments and hands it to the inherited viewCommands
 * before checking for views. It then calls the same method on each attached view and finally calls
 * afterApply. All four commands here use Moxy's OneExecutionStateStrategy: a command issued while
 * no view is attached waits in the queue and runs once through apply on the next attach, after
 * which it is removed. A command delivered live is removed as soon as afterApply runs.
 */
package com.obledor.android.core.features.views.contents;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ContentView$$State extends MvpViewState<ContentView> implements ContentView {
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        // With no view attached, the method stops here before afterApply, so the queued command
        // stays until a view attaches and replays it.
        if (hasNotView()) {
            return;
        }

        for (ContentView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetContentFailed(String errorTitle, ErrorObj error) {
        OnGetContentFailedCommand command = new OnGetContentFailedCommand(errorTitle, error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view : views) {
            view.onGetContentFailed(errorTitle, error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetContentSuccess(ResponseContent response) {
        // The command stores the response object itself, not a copy, so a replay hands a late view
        // the same instance that live views received.
        OnGetContentSuccessCommand command = new OnGetContentSuccessCommand(response);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view : views) {
            view.onGetContentSuccess(response);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command pairs a tag naming the view method with the strategy class. apply repeats the
     * live call, so a replay behaves like the original dispatch.
     */
    public class HideLoadingCommand extends ViewCommand<ContentView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetContentFailedCommand extends ViewCommand<ContentView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetContentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetContentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.onGetContentFailed(errorMessage, errorObj);
        }
    }

    public class OnGetContentSuccessCommand extends ViewCommand<ContentView> {
        public final ResponseContent response;

        public OnGetContentSuccessCommand(ResponseContent response) {
            super("onGetContentSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.onGetContentSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ContentView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContentView mvpView) {
            mvpView.showLoading();
        }
    }
}
