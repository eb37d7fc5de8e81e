/*
 * Holds and forwards the third recovery screen's callbacks, covering the recovery token, the
 * password recovery, the login and the permissions results. Each interface method builds a command
 * from its arguments and queues it in viewCommands. It then calls the same method on every
 * attached view, and only when views were present does it mark the command applied. Every command
 * uses OneExecutionStateStrategy, so a call made while no view is attached waits in the queue,
 * runs once on the next attached view and is then removed. Calls made while detached are replayed
 * in the order they were made. For example, a login failure followed by a retry's success reaches
 * the view as failure, then success.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the view from the presenter's side; views and viewCommands come from MvpViewState.
 */
public class PasswordRecoveryStep3View$$State extends MvpViewState<PasswordRecoveryStep3View> implements PasswordRecoveryStep3View {


    @Override
    public void hideLoading() {
        // A new command per call, with no arguments to capture.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // beforeApply must come before the early return so that a call made while detached is
        // kept.
        viewCommands.beforeApply(hideLoadingCommand);


        // Returning here skips afterApply, which is what leaves the command queued.
        if (hasNotView()) {
            return;
        }


        // Attached views receive the call directly; the command's apply is used only for replay.
        for (PasswordRecoveryStep3View view : views) {
            view.hideLoading();
        }

        // Removes the one-shot command once every attached view has handled the call.
        viewCommands.afterApply(hideLoadingCommand);
    }


    @Override
    public void onGetSendRecoverTokenFailed(String errorMessage, ErrorObj error) {
        // The message and error are captured for a possible later replay, null values included.
        OnGetSendRecoverTokenFailedCommand onGetSendRecoverTokenFailedCommand = new OnGetSendRecoverTokenFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onGetSendRecoverTokenFailedCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep3View view : views) {
            view.onGetSendRecoverTokenFailed(errorMessage, error);
        }

        viewCommands.afterApply(onGetSendRecoverTokenFailedCommand);
    }


    @Override
    public void onGetSendRecoverTokenSuccess(ResponseOtpTokenPasswordRecovery responseOtpTokenPasswordRecovery) {
        // The token response is held by the command until its single delivery.
        OnGetSendRecoverTokenSuccessCommand onGetSendRecoverTokenSuccessCommand = new OnGetSendRecoverTokenSuccessCommand(responseOtpTokenPasswordRecovery);
        viewCommands.beforeApply(onGetSendRecoverTokenSuccessCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep3View view : views) {
            view.onGetSendRecoverTokenSuccess(responseOtpTokenPasswordRecovery);
        }

        viewCommands.afterApply(onGetSendRecoverTokenSuccessCommand);
    }


    @Override
    public void onLoginFailed(String errorMessage, ErrorObj error) {
        // A login failure raised while detached is replayed once, when a view next attaches.
        OnLoginFailedCommand onLoginFailedCommand = new OnLoginFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onLoginFailedCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep3View view : views) {
            view.onLoginFailed(errorMessage, error);
        }

        viewCommands.afterApply(onLoginFailedCommand);
    }


    @Override
    public void onLoginSuccess(ResponseLogin response) {
        // If no view is attached, the login response is held and handed to the next view that
        // attaches.
        OnLoginSuccessCommand onLoginSuccessCommand = new OnLoginSuccessCommand(response);
        viewCommands.beforeApply(onLoginSuccessCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep3View view : views) {
            view.onLoginSuccess(response);
        }

        viewCommands.afterApply(onLoginSuccessCommand);
    }


    @Override
    public void onMandatoryPermissionsFailed(String errorMessage, ErrorObj error, List<String> notGrantedPermissionsResult) {
        // The denied permission list is stored by reference, so later changes to it by the caller
        // are seen on replay.
        OnMandatoryPermissionsFailedCommand onMandatoryPermissionsFailedCommand = new OnMandatoryPermissionsFailedCommand(errorMessage, error, notGrantedPermissionsResult);
        viewCommands.beforeApply(onMandatoryPermissionsFailedCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep3View view : views) {
            view.onMandatoryPermissionsFailed(errorMessage, error, notGrantedPermissionsResult);
        }

        viewCommands.afterApply(onMandatoryPermissionsFailedCommand);
    }


    @Override
    public void onRecoverPasswordFailed(String errorMessage, ErrorObj error) {
        // A recovery failure is queued the same way as the other failures and shown once.
        OnRecoverPasswordFailedCommand onRecoverPasswordFailedCommand = new OnRecoverPasswordFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onRecoverPasswordFailedCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep3View view : views) {
            view.onRecoverPasswordFailed(errorMessage, error);
        }

        viewCommands.afterApply(onRecoverPasswordFailedCommand);
    }


    @Override
    public void onRecoverPasswordSuccess(PasswordRecoveryOutput passwordRecoveryOutput) {
        // The recovery output is handed unchanged to each attached view or kept for the next one.
        OnRecoverPasswordSuccessCommand onRecoverPasswordSuccessCommand = new OnRecoverPasswordSuccessCommand(passwordRecoveryOutput);
        viewCommands.beforeApply(onRecoverPasswordSuccessCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep3View view : views) {
            view.onRecoverPasswordSuccess(passwordRecoveryOutput);
        }

        viewCommands.afterApply(onRecoverPasswordSuccessCommand);
    }


    @Override
    public void showLoading() {
        // Show and hide are independent commands, so both are replayed, in call order, if they
        // arrive while detached.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep3View view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays hideLoading on a view that attaches after the call was made.
     */
    public class HideLoadingCommand extends ViewCommand<PasswordRecoveryStep3View> {
        public HideLoadingCommand() {
            // The tag names the command; the strategy class removes it after its first delivery.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Moxy invokes apply when it restores queued commands onto a newly attached view.
         */
        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Carries a failed token request until it has been shown once.
     */
    public class OnGetSendRecoverTokenFailedCommand extends ViewCommand<PasswordRecoveryStep3View> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetSendRecoverTokenFailedCommand(String errorMessage, ErrorObj error) {
            super("onGetSendRecoverTokenFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = error;
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.onGetSendRecoverTokenFailed(errorMessage, errorObj);
        }
    }

    /**
     * Carries the token response for a delayed delivery.
     */
    public class OnGetSendRecoverTokenSuccessCommand extends ViewCommand<PasswordRecoveryStep3View> {
        public final ResponseOtpTokenPasswordRecovery response;

        public OnGetSendRecoverTokenSuccessCommand(ResponseOtpTokenPasswordRecovery responseOtpTokenPasswordRecovery) {
            super("onGetSendRecoverTokenSuccess", OneExecutionStateStrategy.class);
            this.response = responseOtpTokenPasswordRecovery;
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.onGetSendRecoverTokenSuccess(response);
        }
    }

    /**
     * Carries a login failure for a single delivery.
     */
    public class OnLoginFailedCommand extends ViewCommand<PasswordRecoveryStep3View> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnLoginFailedCommand(String errorMessage, ErrorObj error) {
            super("onLoginFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = error;
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.onLoginFailed(errorMessage, errorObj);
        }
    }

    /**
     * Carries the login response until a view receives it.
     */
    public class OnLoginSuccessCommand extends ViewCommand<PasswordRecoveryStep3View> {
        public final ResponseLogin response;

        public OnLoginSuccessCommand(ResponseLogin response) {
            super("onLoginSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.onLoginSuccess(response);
        }
    }

    /**
     * Carries message, error and denied permissions in the interface method's parameter order.
     */
    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<PasswordRecoveryStep3View> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public final List<String> deniedPermissions;

        public OnMandatoryPermissionsFailedCommand(String errorMessage, ErrorObj error, List<String> notGrantedPermissionsResult) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = error;
            this.deniedPermissions = notGrantedPermissionsResult;
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.onMandatoryPermissionsFailed(errorMessage, errorObj, deniedPermissions);
        }
    }

    /**
     * Carries a failed recovery until it has been delivered once.
     */
    public class OnRecoverPasswordFailedCommand extends ViewCommand<PasswordRecoveryStep3View> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnRecoverPasswordFailedCommand(String errorMessage, ErrorObj error) {
            super("onRecoverPasswordFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = error;
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.onRecoverPasswordFailed(errorMessage, errorObj);
        }
    }

    /**
     * Carries the recovery output; apply passes it on unchanged.
     */
    public class OnRecoverPasswordSuccessCommand extends ViewCommand<PasswordRecoveryStep3View> {
        public final PasswordRecoveryOutput passwordRecoveryOutput;

        public OnRecoverPasswordSuccessCommand(PasswordRecoveryOutput passwordRecoveryOutput) {
            super("onRecoverPasswordSuccess", OneExecutionStateStrategy.class);
            this.passwordRecoveryOutput = passwordRecoveryOutput;
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.onRecoverPasswordSuccess(passwordRecoveryOutput);
        }
    }

    /**
     * Replays showLoading on a view that attaches after the call.
     */
    public class ShowLoadingCommand extends ViewCommand<PasswordRecoveryStep3View> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryStep3View mvpView) {
            mvpView.showLoading();
        }
    }
}
