/*
 * Sits between a presenter and the screens showing corporate groups, implementing
 * CorporateGroupsView so the presenter can call it as if it were the screen. Each view method
 * wraps its arguments in a command, registers it with the inherited viewCommands queue, forwards
 * the call to every attached view, then reports it applied. The nested command classes keep those
 * arguments so Moxy can replay a call on a view that attaches later. All six commands use
 * OneExecutionStateStrategy, so a queued call reaches a view once and is then removed instead of
 * being replayed on every reattach.
 */
package com.obledor.android.core.features.views.corporate;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.corporate.CorporateCustomGroupsOutput;
import com.obledor.android.core.model.output.corporate.CorporateGroupAccountsOutput;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CorporateGroupsView$$State extends MvpViewState<CorporateGroupsView> implements CorporateGroupsView {
    @Override
    public void hideLoading() {
        CorporateGroupsView$$State.HideLoadingCommand hideLoadingCommand = new CorporateGroupsView$$State.HideLoadingCommand();
        // beforeApply must come before the early return: under OneExecutionStateStrategy it
        // appends the command to the queue, and that queued entry is what a screen attaching later
        // will receive.
        this.viewCommands.beforeApply(hideLoadingCommand);
        // With no view attached the method stops here and skips afterApply, so the command stays
        // queued; for example, a hideLoading sent while the screen is detached is applied once a
        // screen attaches.
        if (this.hasNotView()) {
            return;
        }

        // Every attached view gets the call directly here rather than through the command's apply;
        // views may hold several screens.
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CorporateGroupsView view = (CorporateGroupsView) iterator.next();
            view.hideLoading();
        }
        // afterApply runs only after all views have handled the call; the strategy then drops the
        // command, so a view that reattaches does not get the same call a second time.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetCorporateCustomGroupsFailed(String errorMessage, ErrorObj errorObj) {
        // Same queue, check and forward order as hideLoading; the message and ErrorObj are stored
        // in the command as given, so a replay hands the screen the same objects.
        CorporateGroupsView$$State.OnGetCorporateCustomGroupsFailedCommand onGetCorporateCustomGroupsFailedCommand = new CorporateGroupsView$$State.OnGetCorporateCustomGroupsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onGetCorporateCustomGroupsFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CorporateGroupsView view = (CorporateGroupsView) iterator.next();
            view.onGetCorporateCustomGroupsFailed(errorMessage, errorObj);
        }
        this.viewCommands.afterApply(onGetCorporateCustomGroupsFailedCommand);
    }

    @Override
    public void onGetCorporateCustomGroupsSuccess(CorporateCustomGroupsOutput corporateCustomGroupsOutput) {
        // The output is held by the command until delivered, so a screen that attaches after the
        // request completed still gets the groups; once applied it is dropped.
        CorporateGroupsView$$State.OnGetCorporateCustomGroupsSuccessCommand onGetCorporateCustomGroupsSuccessCommand = new CorporateGroupsView$$State.OnGetCorporateCustomGroupsSuccessCommand(corporateCustomGroupsOutput);
        this.viewCommands.beforeApply(onGetCorporateCustomGroupsSuccessCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CorporateGroupsView view = (CorporateGroupsView) iterator.next();
            view.onGetCorporateCustomGroupsSuccess(corporateCustomGroupsOutput);
        }
        this.viewCommands.afterApply(onGetCorporateCustomGroupsSuccessCommand);
    }

    @Override
    public void onGetCorporateGroupAccountsFailed(String errorMessage, ErrorObj errorObj) {
        // Mirrors the custom-groups failure path but queues its own command type, so a pending
        // accounts failure and a pending groups failure can both wait in the queue and reach the
        // screen in the order they were sent.
        CorporateGroupsView$$State.OnGetCorporateGroupAccountsFailedCommand onGetCorporateGroupAccountsFailedCommand = new CorporateGroupsView$$State.OnGetCorporateGroupAccountsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onGetCorporateGroupAccountsFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CorporateGroupsView view = (CorporateGroupsView) iterator.next();
            view.onGetCorporateGroupAccountsFailed(errorMessage, errorObj);
        }
        this.viewCommands.afterApply(onGetCorporateGroupAccountsFailedCommand);
    }

    @Override
    public void onGetCorporateGroupAccountsSuccess(CorporateGroupAccountsOutput corporateGroupAccountsOutput) {
        CorporateGroupsView$$State.OnGetCorporateGroupAccountsSuccessCommand onGetCorporateGroupAccountsSuccessCommand = new CorporateGroupsView$$State.OnGetCorporateGroupAccountsSuccessCommand(corporateGroupAccountsOutput);
        this.viewCommands.beforeApply(onGetCorporateGroupAccountsSuccessCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CorporateGroupsView view = (CorporateGroupsView) iterator.next();
            view.onGetCorporateGroupAccountsSuccess(corporateGroupAccountsOutput);
        }
        this.viewCommands.afterApply(onGetCorporateGroupAccountsSuccessCommand);
    }

    @Override
    public void showLoading() {
        // showLoading queues like the others; if a later hideLoading is also sent while detached,
        // both wait in order and the attaching screen sees show then hide.
        CorporateGroupsView$$State.ShowLoadingCommand showLoadingCommand = new CorporateGroupsView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CorporateGroupsView view = (CorporateGroupsView) iterator.next();
            view.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Carries no arguments; the string passed to super is the command's tag, and apply is what
     * Moxy calls when replaying a queued hideLoading on a newly attached view.
     */
    public class HideLoadingCommand extends ViewCommand<CorporateGroupsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CorporateGroupsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CorporateGroupsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CorporateGroupsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Keeps both failure arguments in final fields set once in the constructor, so apply replays
     * what the presenter passed. As a non-static inner class each instance also holds a reference
     * to this state object while it waits in the queue.
     */
    public class OnGetCorporateGroupAccountsFailedCommand extends ViewCommand<CorporateGroupsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCorporateGroupAccountsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCorporateGroupAccountsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CorporateGroupsView mvpView) {
            mvpView.onGetCorporateGroupAccountsFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnGetCorporateGroupAccountsSuccessCommand extends ViewCommand<CorporateGroupsView> {
        public final CorporateGroupAccountsOutput corporateGroupAccountsOutput;

        public OnGetCorporateGroupAccountsSuccessCommand(CorporateGroupAccountsOutput corporateGroupAccountsOutput) {
            super("onGetCorporateGroupAccountsSuccess", OneExecutionStateStrategy.class);
            this.corporateGroupAccountsOutput = corporateGroupAccountsOutput;
        }

        @Override
        public void apply(CorporateGroupsView mvpView) {
            mvpView.onGetCorporateGroupAccountsSuccess(this.corporateGroupAccountsOutput);
        }
    }

    public class OnGetCorporateCustomGroupsFailedCommand extends ViewCommand<CorporateGroupsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCorporateCustomGroupsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCorporateCustomGroupsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CorporateGroupsView mvpView) {
            mvpView.onGetCorporateCustomGroupsFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Same shape as the accounts success command, differing only in tag and payload type;
     * declaration order of these classes has no effect on delivery order, which follows the queue.
     */
    public class OnGetCorporateCustomGroupsSuccessCommand extends ViewCommand<CorporateGroupsView> {
        public final CorporateCustomGroupsOutput corporateCustomGroupsOutput;

        public OnGetCorporateCustomGroupsSuccessCommand(CorporateCustomGroupsOutput corporateCustomGroupsOutput) {
            super("onGetCorporateCustomGroupsSuccess", OneExecutionStateStrategy.class);
            this.corporateCustomGroupsOutput = corporateCustomGroupsOutput;
        }

        @Override
        public void apply(CorporateGroupsView mvpView) {
            mvpView.onGetCorporateCustomGroupsSuccess(this.corporateCustomGroupsOutput);
        }
    }
}
