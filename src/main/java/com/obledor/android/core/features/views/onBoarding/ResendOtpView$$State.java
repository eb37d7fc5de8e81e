/*
 * Passes one-time-code resend callbacks to attached ResendOtpView instances and also queues each
 * call as a Moxy ViewCommand, so a view that attaches afterwards still receives it. Every method
 * runs the same steps. It creates the command and passes it to viewCommands.beforeApply. If no
 * view is attached it returns. Otherwise it calls each view and then runs afterApply. Because
 * every command uses OneExecutionStateStrategy, a queued call is applied once and then discarded.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ResendOtpView$$State extends MvpViewState<ResendOtpView> implements ResendOtpView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queuing through beforeApply happens even when no view is attached, which is how a resend
        // result outlives a detached screen.
        this.viewCommands.beforeApply(hideLoadingCommand);

        // hasNotView decides whether to deliver now; when it is true the queued command is left
        // for the next attach instead of being run here.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            // The raw iterator needs this cast; every view currently attached gets the call once,
            // in set iteration order.
            ResendOtpView view = (ResendOtpView) iterator.next();
            view.hideLoading();
        }

        // afterApply is reached only after direct delivery, and the one-execution strategy then
        // drops the command so re-attach does not repeat it.
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onResendOtpFailed(String errorMessage, ErrorObj errorObj) {
        // The failure text and ErrorObj are held by the command without checks, so replay sends
        // exactly what was passed here.
        OnResendOtpFailedCommand onResendOtpFailedCommand = new OnResendOtpFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onResendOtpFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ResendOtpView view = (ResendOtpView) iterator.next();
            view.onResendOtpFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onResendOtpFailedCommand);
    }

    @Override
    public void onResendOtpSuccess(GenericOutput response) {
        // The GenericOutput reference is kept until the command is applied.
        OnResendOtpSuccessCommand onResendOtpSuccessCommand = new OnResendOtpSuccessCommand(response);
        this.viewCommands.beforeApply(onResendOtpSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ResendOtpView view = (ResendOtpView) iterator.next();
            view.onResendOtpSuccess(response);
        }

        this.viewCommands.afterApply(onResendOtpSuccessCommand);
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
            ResendOtpView view = (ResendOtpView) iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ResendOtpView> {
        public HideLoadingCommand() {
            // The tag names the command in the queue, and OneExecutionStateStrategy makes it a
            // one-shot command rather than lasting state.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ResendOtpView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnResendOtpFailedCommand extends ViewCommand<ResendOtpView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnResendOtpFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onResendOtpFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(ResendOtpView mvpView) {
            mvpView.onResendOtpFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnResendOtpSuccessCommand extends ViewCommand<ResendOtpView> {
        public final GenericOutput response;

        public OnResendOtpSuccessCommand(GenericOutput response) {
            super("onResendOtpSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(ResendOtpView mvpView) {
            mvpView.onResendOtpSuccess(this.response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ResendOtpView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ResendOtpView mvpView) {
            mvpView.showLoading();
        }
    }
}
