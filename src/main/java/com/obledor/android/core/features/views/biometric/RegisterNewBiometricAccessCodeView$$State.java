/*
 * Delivers the presenter's calls for the screen that registers a new biometric access code, either
 * at once to the attached views or later when a view attaches. Each public method builds a command
 * holding its arguments and passes it to viewCommands.beforeApply. If views are present, it calls
 * them directly and then runs afterApply. Under OneExecutionStateStrategy, beforeApply queues the
 * command and afterApply removes it. A command therefore stays queued only while no view exists,
 * and each apply method replays the stored call on the view that attaches.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RegisterNewBiometricAccessCodeView$$State extends MvpViewState<RegisterNewBiometricAccessCodeView> implements RegisterNewBiometricAccessCodeView {

    @Override
    public void onRegisterNewBiometricAccessSuccess(ResponseRegisterNewBiometricAccessCode response) {
        // The registration response is captured in the command so the same object can be handed
        // over later if delivery has to wait.
        OnRegisterNewBiometricAccessSuccessCommand command = new OnRegisterNewBiometricAccessSuccessCommand(response);
        viewCommands.beforeApply(command);
        // Without an attached view, the command stays in the queue because afterApply is never
        // reached.
        if (hasNotView()) return ;
        // Every attached view gets the call, not only the first one.
        for (RegisterNewBiometricAccessCodeView view : views) {
            view.onRegisterNewBiometricAccessSuccess(response);
        }
        // Removes the delivered command so the registration result is not replayed on the next
        // attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void onRegisterNewBiometricAccessFailed(String errorMessage, ErrorObj error) {
        // If this runs twice before any view attaches, both failures are queued and replayed in
        // the order they were reported.
        OnRegisterNewBiometricAccessFailedCommand command = new OnRegisterNewBiometricAccessFailedCommand(errorMessage, error);
        viewCommands.beforeApply(command);
        if (hasNotView()) return ;
        for (RegisterNewBiometricAccessCodeView view : views) {
            view.onRegisterNewBiometricAccessFailed(errorMessage, error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return ;
        for (RegisterNewBiometricAccessCodeView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return ;
        for (RegisterNewBiometricAccessCodeView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    public class OnRegisterNewBiometricAccessSuccessCommand extends ViewCommand<RegisterNewBiometricAccessCodeView> {

        public final ResponseRegisterNewBiometricAccessCode response;

        public OnRegisterNewBiometricAccessSuccessCommand(ResponseRegisterNewBiometricAccessCode response) {
            // The tag identifies the view method this command stands for.
            super("onRegisterNewBiometricAccessSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(RegisterNewBiometricAccessCodeView view) {
            view.onRegisterNewBiometricAccessSuccess(response);
        }
    }



    /**
     * Stores the error text and the error object separately so that a replay passes both exactly
     * as the presenter first gave them.
     */
    public class OnRegisterNewBiometricAccessFailedCommand extends ViewCommand<RegisterNewBiometricAccessCodeView> {

        public final String errorMessage;
        public final ErrorObj errorObj;


        public OnRegisterNewBiometricAccessFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onRegisterNewBiometricAccessFailed", OneExecutionStateStrategy.class);
            this.errorMessage=errorMessage;
            this.errorObj=errorObj;
        }

        @Override
        public void apply(RegisterNewBiometricAccessCodeView view) {
            view.onRegisterNewBiometricAccessFailed(errorMessage, errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RegisterNewBiometricAccessCodeView> {

        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterNewBiometricAccessCodeView view) {
            view.showLoading();
        }
    }

    /**
     * Carries no arguments, so replaying it only calls hideLoading on the view.
     */
    public class HideLoadingCommand extends ViewCommand<RegisterNewBiometricAccessCodeView> {

        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterNewBiometricAccessCodeView view) {
            view.hideLoading();
        }
    }
}
