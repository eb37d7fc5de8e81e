/*
 * Mirrors MiteDorView so that each call reaches the attached views or waits for one to attach.
 * Each method builds a command, registers it with viewCommands.beforeApply and returns if views is
 * empty; otherwise it calls every attached view and then afterApply. OneExecutionStateStrategy on
 * all four commands means a queued command is delivered once, on the next attach, and then
 * dropped.
 */
package com.obledor.android.core.features.views.miteDor;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseMiteDor;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MiteDorView$$State extends MvpViewState<MiteDorView> implements MiteDorView {
    @Override
    public void onMiteDorSuccess(ResponseMiteDor response) {
        OnMiteDorSuccessCommand onMiteDorSuccessCommand = new OnMiteDorSuccessCommand(response);
        viewCommands.beforeApply(onMiteDorSuccessCommand);

        // Returning before afterApply is what keeps the success command queued until a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (MiteDorView view : views) {
            view.onMiteDorSuccess(response);
        }

        viewCommands.afterApply(onMiteDorSuccessCommand);
    }

    @Override
    public void onMiteDorFailed(String message, ErrorObj error) {
        OnMiteDorFailedCommand onMiteDorFailedCommand = new OnMiteDorFailedCommand(message, error);
        viewCommands.beforeApply(onMiteDorFailedCommand);

        // A failure reported while no view is attached is queued the same way, with the message
        // and ErrorObj kept on the command as given, nulls included.
        if (hasNotView()) {
            return;
        }

        for (MiteDorView view : views) {
            view.onMiteDorFailed(message, error);
        }

        viewCommands.afterApply(onMiteDorFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (MiteDorView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (MiteDorView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }
    /**
     * Holds the ResponseMiteDor so that apply can deliver it later to a view that attaches after
     * the call.
     */
    public class OnMiteDorSuccessCommand extends ViewCommand<MiteDorView> {

        public final ResponseMiteDor response;

        public OnMiteDorSuccessCommand(final ResponseMiteDor response) {
            super("onMiteDorSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(final MiteDorView view) {
            view.onMiteDorSuccess(response);
        }
    }

    /**
     * Keeps the message and ErrorObj together, so a later delivery passes both in the same
     * argument order as the live call.
     */
    public class OnMiteDorFailedCommand extends ViewCommand<MiteDorView> {

        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnMiteDorFailedCommand(final String errorMessage, final ErrorObj errorObj) {
            super("onMiteDorFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(final MiteDorView view) {
            view.onMiteDorFailed(errorMessage, errorObj);
        }
    }

    /**
     * showLoading and hideLoading queue independently, so if both are called while no view is
     * attached, a new view receives them in call order.
     */
    public class ShowLoadingCommand extends ViewCommand<MiteDorView> {

        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final MiteDorView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<MiteDorView> {

        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final MiteDorView view) {
            view.hideLoading();
        }
    }
}
