/*
 * Delivers the presenter's calls for the biometric-deletion screen to every attached view, and
 * holds them for replay when no view is attached. Each public method wraps its arguments in a
 * command, hands it to the inherited viewCommands queue, calls the same method directly on each
 * attached view, then reports the command as applied. The nested command classes keep the captured
 * arguments and repeat the call through apply. All four use OneExecutionStateStrategy: a command
 * is queued before delivery and removed after it, so a result reaches a view once and is not shown
 * again when the view reattaches.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DeleteBiometricAccessCodeView$$State extends MvpViewState<DeleteBiometricAccessCodeView> implements DeleteBiometricAccessCodeView {

    @Override
    public void onDeleteBiometricAccessSuccess(ResponseGenericConfirmation successResponse) {
        // The command is built before the view check so that it can be queued even when nothing
        // can receive the call yet.
        OnDeleteBiometricAccessSuccessCommand command = new OnDeleteBiometricAccessSuccessCommand(successResponse);
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the command stays queued and runs once a view
        // attaches.
        if (hasNotView()) return ;
        for (DeleteBiometricAccessCodeView view : views) {
            view.onDeleteBiometricAccessSuccess(successResponse);
        }
        // Under the one-execution strategy this removes the command, so a reattached view does not
        // receive the success result a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteBiometricAccessFailed(String errorMessage, ErrorObj error) {
        // Both arguments are stored as given, null included, and reach each view unchanged.
        OnDeleteBiometricAccessFailedCommand command = new OnDeleteBiometricAccessFailedCommand(errorMessage, error);
        viewCommands.beforeApply(command);
        if (hasNotView()) return ;
        for (DeleteBiometricAccessCodeView view : views) {
            view.onDeleteBiometricAccessFailed(errorMessage, error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        // With no view attached, calling showLoading and then onDeleteBiometricAccessFailed leaves
        // both queued in that order, and both run once when a view attaches.
        if (hasNotView()) return ;
        for (DeleteBiometricAccessCodeView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return ;
        for (DeleteBiometricAccessCodeView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    public class OnDeleteBiometricAccessSuccessCommand extends ViewCommand<DeleteBiometricAccessCodeView> {

        public final ResponseGenericConfirmation response;

        public OnDeleteBiometricAccessSuccessCommand(ResponseGenericConfirmation response) {
            // The tag names the view method this command repeats.
            super("onDeleteBiometricAccessSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(DeleteBiometricAccessCodeView view) {
            view.onDeleteBiometricAccessSuccess(response);
        }
    }



    public class OnDeleteBiometricAccessFailedCommand extends ViewCommand<DeleteBiometricAccessCodeView> {

        public final String errorMessage;
        public final ErrorObj errorObj;


        public OnDeleteBiometricAccessFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onDeleteBiometricAccessFailed", OneExecutionStateStrategy.class);
            this.errorMessage=errorMessage;
            this.errorObj=errorObj;
        }

        @Override
        public void apply(DeleteBiometricAccessCodeView view) {
            view.onDeleteBiometricAccessFailed(errorMessage, errorObj);
        }
    }

    /**
     * Carries no arguments, so replaying it only calls showLoading on the view.
     */
    public class ShowLoadingCommand extends ViewCommand<DeleteBiometricAccessCodeView> {

        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeleteBiometricAccessCodeView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<DeleteBiometricAccessCodeView> {

        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeleteBiometricAccessCodeView view) {
            view.hideLoading();
        }
    }
}
