/*
 * Relays QuickActionsView calls from a presenter to every attached view, and Moxy's view state
 * keeps a command queue for the time when no view is attached. Each interface method wraps its
 * arguments in a ViewCommand subclass, passes it to viewCommands.beforeApply, calls the same
 * method on each view in views, then calls afterApply. Every command uses
 * OneExecutionStateStrategy. A call made while no view is attached stays queued and is applied
 * once to the next view that attaches. A call that reached the attached views is removed, so it is
 * not replayed when a view attaches again.
 */
package com.obledor.android.core.features.views.quickActions;

import com.obledor.android.core.model.network.objects.quickActions.QuickAction;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implementing QuickActionsView lets a presenter call view methods on this object whether or not a
 * real view is attached at that moment.
 */
public class QuickActionsView$$State extends MvpViewState<QuickActionsView> implements QuickActionsView {
    /**
     * hideLoading and showLoading are declared above QuickActionsView, through BaseView, and take
     * no arguments, so their commands carry only the tag and strategy.
     */
    @Override
    public void hideLoading() {
        QuickActionsView$$State.HideLoadingCommand hideLoadingCommand = new QuickActionsView$$State.HideLoadingCommand();
        // beforeApply has to run before the no-view check: with OneExecutionStateStrategy it adds
        // the command to the queue, and that queued command is what reaches a view attached later.
        this.viewCommands.beforeApply(hideLoadingCommand);
        // Returning here skips afterApply, so with no view attached the command stays queued
        // instead of being lost.
        if (this.hasNotView()) {
            return;
        }

        // Attached views get the call directly rather than through the command's apply method.
        for (QuickActionsView v : this.views) {
            v.hideLoading();
        }

        // afterApply lets the strategy drop the command now that it has been delivered, so a view
        // that attaches again does not get this hide a second time.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetAllQuickActions(ArrayList<QuickAction> allQuickActionArrayList) {
        // The command holds the same list object the caller passed, so any change made to that
        // list before a queued command is replayed is what the view then receives.
        QuickActionsView$$State.OnGetAllQuickActionsCommand onGetAllQuickActionsCommand = new QuickActionsView$$State.OnGetAllQuickActionsCommand(allQuickActionArrayList);
        this.viewCommands.beforeApply(onGetAllQuickActionsCommand);
        if (this.hasNotView()) {
            return;
        }

        for (QuickActionsView v : this.views) {
            v.onGetAllQuickActions(allQuickActionArrayList);
        }

        this.viewCommands.afterApply(onGetAllQuickActionsCommand);
    }

    @Override
    public void onGetSelectedQuickActions(ArrayList<QuickAction> selectedQuickActionArrayList) {
        // Same queue, deliver, remove order as hideLoading, and the selected list is also held by
        // reference.
        QuickActionsView$$State.OnGetSelectedQuickActionsCommand onGetSelectedQuickActionsCommand = new QuickActionsView$$State.OnGetSelectedQuickActionsCommand(selectedQuickActionArrayList);
        this.viewCommands.beforeApply(onGetSelectedQuickActionsCommand);
        if (this.hasNotView()) {
            return;
        }

        for (QuickActionsView v : this.views) {
            v.onGetSelectedQuickActions(selectedQuickActionArrayList);
        }

        this.viewCommands.afterApply(onGetSelectedQuickActionsCommand);
    }

    @Override
    public void onSetQuickActionsListResult(boolean result, String errorMessage) {
        // result and errorMessage are captured as a pair, so a replay gives the view the same flag
        // and text. For example, false with a message stays false with that message, stored in the
        // field named message.
        QuickActionsView$$State.OnSetQuickActionsListResultCommand onSetQuickActionsListResultCommand = new QuickActionsView$$State.OnSetQuickActionsListResultCommand(result, errorMessage);
        this.viewCommands.beforeApply(onSetQuickActionsListResultCommand);
        if (this.hasNotView()) {
            return;
        }

        for (QuickActionsView v : this.views) {
            v.onSetQuickActionsListResult(result, errorMessage);
        }

        this.viewCommands.afterApply(onSetQuickActionsListResultCommand);
    }

    @Override
    public void onUpdateQuickActionResult(boolean result, String errorMessage) {
        QuickActionsView$$State.OnUpdateQuickActionResultCommand onUpdateQuickActionResultCommand = new QuickActionsView$$State.OnUpdateQuickActionResultCommand(result, errorMessage);
        this.viewCommands.beforeApply(onUpdateQuickActionResultCommand);
        if (this.hasNotView()) {
            return;
        }

        for (QuickActionsView v : this.views) {
            v.onUpdateQuickActionResult(result, errorMessage);
        }

        this.viewCommands.afterApply(onUpdateQuickActionResultCommand);
    }

    @Override
    public void showLoading() {
        QuickActionsView$$State.ShowLoadingCommand showLoadingCommand = new QuickActionsView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        for (QuickActionsView v : this.views) {
            v.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays hideLoading on a view that attaches while this command is still queued. The tag
     * names the command, and the strategy class decides when it leaves the queue.
     */
    public class HideLoadingCommand extends ViewCommand<QuickActionsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QuickActionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetAllQuickActionsCommand extends ViewCommand<QuickActionsView> {
        /**
         * Public and final, so the queued command keeps exactly the argument that apply later
         * passes back to the view.
         */
        public final ArrayList<QuickAction> allQuickActionArrayList;

        public OnGetAllQuickActionsCommand(ArrayList<QuickAction> allQuickActionArrayList) {
            super("onGetAllQuickActions", OneExecutionStateStrategy.class);
            this.allQuickActionArrayList = allQuickActionArrayList;
        }

        @Override
        public void apply(QuickActionsView mvpView) {
            mvpView.onGetAllQuickActions(this.allQuickActionArrayList);
        }
    }

    public class OnGetSelectedQuickActionsCommand extends ViewCommand<QuickActionsView> {
        public final ArrayList<QuickAction> selectedQuickActionArrayList;

        public OnGetSelectedQuickActionsCommand(ArrayList<QuickAction> selectedQuickActionArrayList) {
            super("onGetSelectedQuickActions", OneExecutionStateStrategy.class);
            this.selectedQuickActionArrayList = selectedQuickActionArrayList;
        }

        @Override
        public void apply(QuickActionsView mvpView) {
            mvpView.onGetSelectedQuickActions(this.selectedQuickActionArrayList);
        }
    }

    /**
     * Applies the stored success flag and message to a late-attaching view, so a save result is
     * not lost when no view was present.
     */
    public class OnSetQuickActionsListResultCommand extends ViewCommand<QuickActionsView> {
        public final boolean result;
        public final String message;

        public OnSetQuickActionsListResultCommand(boolean result, String message) {
            super("onSetQuickActionsListResult", OneExecutionStateStrategy.class);
            this.result = result;
            this.message = message;
        }

        @Override
        public void apply(QuickActionsView mvpView) {
            mvpView.onSetQuickActionsListResult(this.result, this.message);
        }
    }

    public class OnUpdateQuickActionResultCommand extends ViewCommand<QuickActionsView> {
        public final boolean result;
        public final String message;

        public OnUpdateQuickActionResultCommand(boolean result, String message) {
            super("onUpdateQuickActionResult", OneExecutionStateStrategy.class);
            this.result = result;
            this.message = message;
        }

        @Override
        public void apply(QuickActionsView mvpView) {
            mvpView.onUpdateQuickActionResult(this.result, this.message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<QuickActionsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QuickActionsView mvpView) {
            mvpView.showLoading();
        }
    }
}
