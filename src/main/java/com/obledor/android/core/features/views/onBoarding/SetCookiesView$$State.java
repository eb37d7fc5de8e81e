/*
 * Passes cookie-setting callbacks to attached SetCookiesView instances and records each call as a
 * Moxy ViewCommand, so a view that attaches later still receives it. Each method queues its
 * command through viewCommands.beforeApply. When views are attached, it calls each one directly
 * and then runs afterApply. When none are attached, it returns and leaves the command queued. All
 * four commands share OneExecutionStateStrategy, so a missed call is replayed once and then
 * removed.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SetCookiesView$$State extends MvpViewState<SetCookiesView> implements SetCookiesView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // The command is queued before checking for views so that a call made with nothing
        // attached is not lost.
        this.viewCommands.beforeApply(hideLoadingCommand);

        // Leaving here skips afterApply; the command stays queued and runs on the next view to
        // attach.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            // The cast is needed because the iterator is raw; each attached view is called once,
            // in the set's iteration order.
            SetCookiesView view = (SetCookiesView)iterator.next();
            view.hideLoading();
        }

        // Once direct delivery is done, afterApply lets the one-execution strategy discard the
        // command.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onSetCookiesFailed(String errorMessage, ErrorObj errorObj) {
        // The message and ErrorObj are captured as passed, with no null check, and reach a later
        // view unchanged on replay.
        OnSetCookiesFailedCommand onSetCookiesFailedCommand = new OnSetCookiesFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onSetCookiesFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            SetCookiesView view = (SetCookiesView)iterator.next();
            view.onSetCookiesFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onSetCookiesFailedCommand);
    }

    @Override
    public void onSetCookiesSuccess(ResponseSetCookies response) {
        // The ResponseSetCookies reference is held by the command until it is applied.
        OnSetCookiesSuccessCommand onSetCookiesSuccessCommand = new OnSetCookiesSuccessCommand(response);
        this.viewCommands.beforeApply(onSetCookiesSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            SetCookiesView view = (SetCookiesView)iterator.next();
            view.onSetCookiesSuccess(response);
        }

        this.viewCommands.afterApply(onSetCookiesSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            SetCookiesView view = (SetCookiesView)iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<SetCookiesView> {
        public HideLoadingCommand() {
            // The tag and strategy class passed to the ViewCommand base govern how beforeApply and
            // afterApply queue and remove this command.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(SetCookiesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnSetCookiesFailedCommand extends ViewCommand<SetCookiesView> {
        public final String errorMessage;
        public final ErrorObj errorObj;


        public OnSetCookiesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSetCookiesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(SetCookiesView mvpView) {
            mvpView.onSetCookiesFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnSetCookiesSuccessCommand extends ViewCommand<SetCookiesView> {
        public final ResponseSetCookies response;

        public OnSetCookiesSuccessCommand(ResponseSetCookies response) {
            super("onSetCookiesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(SetCookiesView mvpView) {
            mvpView.onSetCookiesSuccess(this.response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SetCookiesView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(SetCookiesView mvpView) {
            mvpView.showLoading();
        }
    }
}
