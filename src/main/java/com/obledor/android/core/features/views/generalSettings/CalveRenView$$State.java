/*
 * Relays CalveRenView calls for two separate operations, an insert and a get, each with its own
 * success and failure callback, plus the shared loading pair. Every override builds a command that
 * carries its arguments and hands it to viewCommands.beforeApply. If no view is attached, the
 * method stops there and the command waits until a view attaches, when Moxy calls the command's
 * apply. Otherwise each attached view receives the call directly, and afterApply lets
 * OneExecutionStateStrategy discard the command, so each result is shown only once.
 */
package com.obledor.android.core.features.views.generalSettings;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generalSettings.CalveRenOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CalveRenView$$State extends MvpViewState<CalveRenView> implements CalveRenView {

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Queues the command ahead of the view check, so a loading indicator requested while
        // detached still appears on the next attach.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (CalveRenView v : views) {
            v.showLoading();
        }

        // Reached only when views exist; this is the point where the one-time command is taken off
        // the queue.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (CalveRenView v : views) {
            v.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onInsertCalveRenSuccess(GenericOutput genericOutput) {
        // The insert result is stored in the command, so a delayed delivery passes this same
        // GenericOutput object.
        OnInsertCalveRenSuccessCommand onInsertCalveRenSuccessCommand = new OnInsertCalveRenSuccessCommand(genericOutput);
        viewCommands.beforeApply(onInsertCalveRenSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (CalveRenView v : views) {
            v.onInsertCalveRenSuccess(genericOutput);
        }

        viewCommands.afterApply(onInsertCalveRenSuccessCommand);
    }

    @Override
    public void onInsertCalveRenFailed(String message, ErrorObj errorObj) {
        OnInsertCalveRenFailedCommand onInsertCalveRenFailedCommand = new OnInsertCalveRenFailedCommand(message, errorObj);
        // Insert and get failures use separate commands, so an insert error and a get error are
        // queued and delivered as distinct calls.
        viewCommands.beforeApply(onInsertCalveRenFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (CalveRenView v : views) {
            v.onInsertCalveRenFailed(message, errorObj);
        }

        viewCommands.afterApply(onInsertCalveRenFailedCommand);
    }

    @Override
    public void onGetCalveRenSuccess(CalveRenOutput calveRenOutput) {
        // Uses the same buffering path as the insert callbacks but carries a CalveRenOutput
        // instead of a GenericOutput.
        OnGetCalveRenSuccessCommand onGetCalveRenSuccessCommand = new OnGetCalveRenSuccessCommand(calveRenOutput);
        viewCommands.beforeApply(onGetCalveRenSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (CalveRenView v : views) {
            v.onGetCalveRenSuccess(calveRenOutput);
        }

        viewCommands.afterApply(onGetCalveRenSuccessCommand);
    }

    @Override
    public void onGetCalveRenFailed(String message, ErrorObj errorObj) {
        OnGetCalveRenFailedCommand onGetCalveRenFailedCommand = new OnGetCalveRenFailedCommand(message, errorObj);
        // Queued before the attachment check like the other calls, so a get failure reported while
        // detached is delivered on the next attach.
        viewCommands.beforeApply(onGetCalveRenFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (CalveRenView v : views) {
            v.onGetCalveRenFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetCalveRenFailedCommand);
    }

    /**
     * Used only when the command was left queued; apply repeats the showLoading call on the view
     * being attached.
     */
    public class ShowLoadingCommand extends ViewCommand<CalveRenView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CalveRenView v) {
            v.showLoading();
        }
    }

    /**
     * Mirrors ShowLoadingCommand; the tag passed to super is what distinguishes the two loading
     * commands in the queue.
     */
    public class HideLoadingCommand extends ViewCommand<CalveRenView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CalveRenView v) {
            v.hideLoading();
        }
    }

    /**
     * Keeps the insert result in a final field so that apply can pass it unchanged to a
     * late-attaching view.
     */
    public class OnInsertCalveRenSuccessCommand extends ViewCommand<CalveRenView> {
        public final GenericOutput genericOutput;

        public OnInsertCalveRenSuccessCommand(GenericOutput genericOutput) {
            super("onInsertCalveRenSuccess", OneExecutionStateStrategy.class);
            this.genericOutput = genericOutput;
        }

        @Override
        public void apply(CalveRenView v) {
            v.onInsertCalveRenSuccess(this.genericOutput);
        }
    }

    public class OnInsertCalveRenFailedCommand extends ViewCommand<CalveRenView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnInsertCalveRenFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onInsertCalveRenFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CalveRenView v) {
            v.onInsertCalveRenFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Holds the fetched CalveRenOutput for replay to a view that was not attached when the result
     * arrived.
     */
    public class OnGetCalveRenSuccessCommand extends ViewCommand<CalveRenView> {
        public final CalveRenOutput calveRenOutput;

        public OnGetCalveRenSuccessCommand(CalveRenOutput calveRenOutput) {
            super("onGetCalveRenSuccess", OneExecutionStateStrategy.class);
            this.calveRenOutput = calveRenOutput;
        }

        @Override
        public void apply(CalveRenView v) {
            v.onGetCalveRenSuccess(this.calveRenOutput);
        }
    }

    /**
     * Stores the message under errorMessage together with the ErrorObj, and apply passes both back
     * in the original order.
     */
    public class OnGetCalveRenFailedCommand extends ViewCommand<CalveRenView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCalveRenFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCalveRenFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CalveRenView v) {
            v.onGetCalveRenFailed(this.errorMessage, this.errorObj);
        }
    }
}
