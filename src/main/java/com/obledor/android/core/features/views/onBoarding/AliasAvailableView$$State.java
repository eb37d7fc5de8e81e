/*
 * Passes each alias-availability callback to every attached AliasAvailableView and also records it
 * as a Moxy ViewCommand for views that are not attached yet. Every public method does the same
 * thing. It wraps its arguments in a command and passes that to viewCommands.beforeApply. If views
 * are attached, it calls each of them directly and then runs afterApply. Otherwise it stops early
 * and leaves the command queued. OneExecutionStateStrategy on all commands means a queued call
 * runs once on the next attached view and is then removed.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AliasAvailableView$$State extends MvpViewState<AliasAvailableView> implements AliasAvailableView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // This call comes first so the command is queued even when hasNotView is true below;
        // without it a result arriving while detached would be lost.
        this.viewCommands.beforeApply(hideLoadingCommand);

        // On this early return afterApply is never reached, which is what keeps the command
        // waiting for the next view to attach.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            // Each attached view is invoked synchronously in the set's iteration order; the cast
            // is needed because the iterator is raw.
            AliasAvailableView view = (AliasAvailableView) iterator.next();
            view.hideLoading();
        }

        // With the one-execution strategy this removes the command again, since every current view
        // has already handled it.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onAliasAvailableFailed(String errorMessage, ErrorObj errorObj) {
        // Both arguments are stored as given, including null, and reach any view that attaches
        // before replay through the command's apply.
        OnAliasAvailableFailedCommand onAliasAvailableFailedCommand = new OnAliasAvailableFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onAliasAvailableFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            AliasAvailableView view = (AliasAvailableView) iterator.next();
            view.onAliasAvailableFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onAliasAvailableFailedCommand);
    }

    @Override
    public void onAliasAvailableSuccess(GenericOutput response) {
        OnAliasAvailableSuccessCommand onAliasAvailableSuccessCommand = new OnAliasAvailableSuccessCommand(response);
        this.viewCommands.beforeApply(onAliasAvailableSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            AliasAvailableView view = (AliasAvailableView) iterator.next();
            view.onAliasAvailableSuccess(response);
        }

        this.viewCommands.afterApply(onAliasAvailableSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            AliasAvailableView view = (AliasAvailableView) iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<AliasAvailableView> {
        public HideLoadingCommand() {
            // The tag and strategy class given to the ViewCommand base decide how this command
            // sits in the queue between beforeApply and afterApply.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(AliasAvailableView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnAliasAvailableFailedCommand extends ViewCommand<AliasAvailableView> {
        public final String errorMessage;
        public final ErrorObj errorObj;


        public OnAliasAvailableFailedCommand(String errorMessage, ErrorObj errorObj) {
            // The final fields fix the arguments at the moment of the call, so a later replay
            // cannot see different values.
            super("onAliasAvailableFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(AliasAvailableView mvpView) {
            mvpView.onAliasAvailableFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnAliasAvailableSuccessCommand extends ViewCommand<AliasAvailableView> {
        public final GenericOutput response;

        public OnAliasAvailableSuccessCommand(GenericOutput response) {
            super("onAliasAvailableSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(AliasAvailableView mvpView) {
            mvpView.onAliasAvailableSuccess(this.response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AliasAvailableView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(AliasAvailableView mvpView) {
            mvpView.showLoading();
        }
    }
}
