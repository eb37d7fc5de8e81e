/*
 * Records and forwards every BackgroundImageManagementView call so a presenter can report to the
 * screen whether or not one is attached. Each interface method wraps its arguments in a matching
 * ViewCommand, passes it to viewCommands.beforeApply, returns early when hasNotView() finds no
 * attached view, and otherwise calls the same method on each view in views before passing the
 * command to afterApply. Every command uses OneExecutionStateStrategy, so a call made with no view
 * attached stays queued and is replayed once to the next view that attaches, while a delivered
 * call leaves the queue. The views collection and the viewCommands queue come from MvpViewState
 * and are shared by all four methods.
 */
package com.obledor.android.core.features.views.backgroundImageManagement;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BackgroundImageManagementView$$State extends MvpViewState<com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView> implements com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView {
    /**
     * Carries no data; applying it only calls hideLoading, which is what a view attaching later
     * receives if this call was queued.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView mvpView) {
            mvpView.hideLoading();
        }
    }


    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queued before the view check so the call is kept even when nothing is attached; the
        // early return below leaves it waiting in the queue.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView view : views) {
            view.hideLoading();
        }

        // Reached only after every attached view got the call; with the one-execution strategy
        // this removes the command so it is not replayed on a later attach.
        viewCommands.afterApply(command);
    }

    public class OnGetBackgroundImagePathResultCommand extends ViewCommand<com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView> {
        /**
         * Stored as passed, null included, so a replay hands the view exactly the value the
         * presenter reported.
         */
        public final String backgroundImagePath;

        public OnGetBackgroundImagePathResultCommand(String path) {
            super("onGetBackgroundImagePathResult", OneExecutionStateStrategy.class);
            this.backgroundImagePath = path;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView mvpView) {
            mvpView.onGetBackgroundImagePathResult(backgroundImagePath);
        }
    }


    @Override
    public void onGetBackgroundImagePathResult(String path) {
        OnGetBackgroundImagePathResultCommand command = new OnGetBackgroundImagePathResultCommand(path);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView view : views) {
            view.onGetBackgroundImagePathResult(path);
        }

        viewCommands.afterApply(command);
    }

    public class OnSetBackgroundImagePathResultCommand extends ViewCommand<com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView> {
        /**
         * Boxed, so a null success value is stored and delivered as null rather than failing here.
         */
        public final Boolean result;

        public OnSetBackgroundImagePathResultCommand(Boolean success) {
            super("onSetBackgroundImagePathResult", OneExecutionStateStrategy.class);
            this.result = success;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView mvpView) {
            mvpView.onSetBackgroundImagePathResult(result);
        }
    }


    @Override
    public void onSetBackgroundImagePathResult(Boolean success) {
        OnSetBackgroundImagePathResultCommand command = new OnSetBackgroundImagePathResultCommand(success);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView view : views) {
            view.onSetBackgroundImagePathResult(success);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView mvpView) {
            mvpView.showLoading();
        }
    }


    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }
}
