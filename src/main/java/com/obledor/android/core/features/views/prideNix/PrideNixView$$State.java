/*
 * Buffers calls aimed at a PrideNixView and routes them to attached views through queued commands.
 * Each method first gives its command to the inherited queue with beforeApply. When no view is
 * attached, it returns early and leaves the command pending. Otherwise it calls the same method on
 * every attached view and then calls afterApply. With OneExecutionStateStrategy on every command,
 * a pending call is replayed once to the next view through the command's apply and then dropped.
 */
package com.obledor.android.core.features.views.prideNix;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.prideNix.PrideNixOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PrideNixView$$State extends MvpViewState<PrideNixView> implements PrideNixView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // Skipping afterApply on this path is what keeps the command queued for a view that
        // attaches later.
        if (hasNotView())
            return;

        for (PrideNixView view : views) {
            view.hideLoading();
        }

        // After delivery the strategy drops the command, so a view that reattaches does not see
        // the same hide call twice.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetPrideNixError(String errorMessage, ErrorObj errorObj) {
        // The command copies both arguments, because a replay may happen long after this call
        // returns.
        OnGetPrideNixErrorCommand onGetPrideNixErrorCommand = new OnGetPrideNixErrorCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetPrideNixErrorCommand);

        if (hasNotView())
            return;

        for (PrideNixView view : views) {
            view.onGetPrideNixError(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetPrideNixErrorCommand);
    }

    @Override
    public void onGetPrideNixSuccess(PrideNixOutput prideNixOutput) {
        OnGetPrideNixSuccessCommand onGetPrideNixSuccessCommand = new OnGetPrideNixSuccessCommand(prideNixOutput);
        // Queuing comes before the view check, so a success reported while no screen is attached
        // is still shown later.
        viewCommands.beforeApply(onGetPrideNixSuccessCommand);

        if (hasNotView())
            return;

        for (PrideNixView view : views) {
            view.onGetPrideNixSuccess(prideNixOutput);
        }

        viewCommands.afterApply(onGetPrideNixSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
            return;

        for (PrideNixView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<PrideNixView> {
        public HideLoadingCommand() {

            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PrideNixView mvpView) {

            mvpView.hideLoading();
        }
    }

    public class OnGetPrideNixErrorCommand extends ViewCommand<PrideNixView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetPrideNixErrorCommand(String errorMessage, ErrorObj errorObj) {

            super("onGetPrideNixError", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(PrideNixView mvpView) {

            // A replay hands the stored message and error object to a view that missed the
            // original call.
            mvpView.onGetPrideNixError(errorMessage, errorObj);
        }
    }

    public class OnGetPrideNixSuccessCommand extends ViewCommand<PrideNixView> {
        public final PrideNixOutput output;

        public OnGetPrideNixSuccessCommand(PrideNixOutput prideNixOutput) {

            super("onGetPrideNixSuccess", OneExecutionStateStrategy.class);
            // The success command keeps its payload in the field named output, and apply reads
            // that field back.
            this.output = prideNixOutput;
        }

        @Override
        public void apply(PrideNixView mvpView) {

            mvpView.onGetPrideNixSuccess(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PrideNixView> {
        public ShowLoadingCommand() {

            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PrideNixView mvpView) {

            mvpView.showLoading();
        }
    }
}
