/*
 * Relays the push-token update calls to every attached UpdatePushTokenView and records each call
 * as a command, so a view that attaches later still receives it. Each interface method follows the
 * same order. It builds a command that holds its arguments, queues it with
 * viewCommands.beforeApply, and returns early when no view is attached. Otherwise it calls the
 * same method on each view and then passes the command to afterApply. Every command uses
 * OneExecutionStateStrategy, so under Moxy's rules it stays queued only until it has been
 * delivered once.
 */
package com.obledor.android.core.features.views.updatePushToken;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.updatePushToken.UpdatePushTokenOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class UpdatePushTokenView$$State extends MvpViewState<UpdatePushTokenView>
        implements UpdatePushTokenView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queuing comes before the view check so that a call made while no view is attached is not
        // lost; the held command is replayed when a view next attaches.
        this.viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached, afterApply is skipped, which leaves the command queued under its
        // one-execution strategy.
        if (this.hasNotView()) return;

        for (UpdatePushTokenView view : views) {
            view.hideLoading();
        }

        // This runs only after every view has run the method, so the strategy can drop the command
        // and it is not replayed on a later attach.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onUpdatePushTokenFailed(String errorMessage, ErrorObj errorObj) {
        // The command keeps both arguments, so a view that attaches later gets the same message
        // and error object.
        OnUpdatePushTokenFailedCommand onUpdatePushTokenFailedCommand = new OnUpdatePushTokenFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onUpdatePushTokenFailedCommand);

        if (this.hasNotView()) return;

        for (UpdatePushTokenView view : views) {
            view.onUpdatePushTokenFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onUpdatePushTokenFailedCommand);
    }

    @Override
    public void onUpdatePushTokenSuccess(UpdatePushTokenOutput updatePushTokenOutput) {
        OnUpdatePushTokenSuccessCommand onUpdatePushTokenSuccessCommand = new OnUpdatePushTokenSuccessCommand(updatePushTokenOutput);
        this.viewCommands.beforeApply(onUpdatePushTokenSuccessCommand);

        if (this.hasNotView()) return;

        for (UpdatePushTokenView view : views) {
            view.onUpdatePushTokenSuccess(updatePushTokenOutput);
        }

        this.viewCommands.afterApply(onUpdatePushTokenSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) return;

        for (UpdatePushTokenView view : views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Each command passes super a tag naming the view method it replays, and its apply method
     * calls that method with the stored values.
     */
    public class HideLoadingCommand extends ViewCommand<UpdatePushTokenView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdatePushTokenView view) {
            view.hideLoading();
        }
    }

    public class OnUpdatePushTokenFailedCommand extends ViewCommand<UpdatePushTokenView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnUpdatePushTokenFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onUpdatePushTokenFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UpdatePushTokenView view) {
            view.onUpdatePushTokenFailed(errorMessage, errorObj);
        }
    }

    public class OnUpdatePushTokenSuccessCommand extends ViewCommand<UpdatePushTokenView> {

        public final UpdatePushTokenOutput output;

        public OnUpdatePushTokenSuccessCommand(UpdatePushTokenOutput output) {
            super("onUpdatePushTokenSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(UpdatePushTokenView view) {
            view.onUpdatePushTokenSuccess(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UpdatePushTokenView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdatePushTokenView view) {
            view.showLoading();
        }
    }

}
