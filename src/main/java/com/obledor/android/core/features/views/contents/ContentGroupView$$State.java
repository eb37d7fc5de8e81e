/*
 * Relays presenter calls to whatever ContentGroupView screens are attached, and keeps calls that
 * arrive while no screen is attached so they are not lost. Each method wraps its arguments in a
 * matching command and registers it with the inherited viewCommands queue. It then forwards the
 * call directly to every attached view and lets the queue drop the command. All four commands use
 * Moxy's OneExecutionStateStrategy, so a command still in the queue is replayed through its apply
 * method once, when a view attaches, and is then removed. For example, showLoading followed by
 * onGetContentGroupSuccess with no view attached leaves both queued; the next attach runs them in
 * that order and empties the queue.
 */
package com.obledor.android.core.features.views.contents;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ContentGroupView$$State extends MvpViewState<ContentGroupView> implements ContentGroupView {
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queueing happens before the view check: when hasNotView() is true, the early return
        // leaves the command in the queue, which is how a detached screen later receives this
        // call.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentGroupView view : views) {
            view.hideLoading();
        }

        // This line is reached only after at least one view has been called. afterApply removes
        // the command under its one-execution strategy, so a screen attaching later does not see
        // the same loading change again.
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetContentGroupFailed(String errorTitle, ErrorObj error) {
        OnGetContentGroupFailedCommand command = new OnGetContentGroupFailedCommand(errorTitle, error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentGroupView view : views) {
            view.onGetContentGroupFailed(errorTitle, error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        OnGetContentGroupSuccessCommand command = new OnGetContentGroupSuccessCommand(response);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentGroupView view : views) {
            view.onGetContentGroupSuccess(response);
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

        for (ContentGroupView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<ContentGroupView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContentGroupView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetContentGroupFailedCommand extends ViewCommand<ContentGroupView> {
        /**
         * errorMessage holds the value passed as errorTitle to onGetContentGroupFailed. Both
         * fields are kept so that a replay gives a late view the same title and error pair.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetContentGroupFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetContentGroupFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ContentGroupView mvpView) {
            mvpView.onGetContentGroupFailed(errorMessage, errorObj);
        }
    }

    public class OnGetContentGroupSuccessCommand extends ViewCommand<ContentGroupView> {
        public final ResponseContentGroup response;

        public OnGetContentGroupSuccessCommand(ResponseContentGroup response) {
            super("onGetContentGroupSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ContentGroupView mvpView) {
            mvpView.onGetContentGroupSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ContentGroupView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContentGroupView mvpView) {
            mvpView.showLoading();
        }
    }
}
