/*
 * Holds and forwards every callback that the first password recovery screen's presenter sends, so
 * that results arriving while no view is attached are not lost. Each interface method wraps its
 * arguments in a command. It hands that command to the shared viewCommands queue and calls the
 * same method on every view in views, if at least one is attached. Then it reports the command as
 * applied. Every command uses Moxy's OneExecutionStateStrategy, so it stays queued only until it
 * has reached a view once. The nested classes' apply methods replay a queued command onto a view
 * that attaches later.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The presenter calls this object in place of the real view, and it decides whether to deliver now
 * or to keep the call for later. The views and viewCommands fields come from MvpViewState.
 */
public class PasswordRecoveryStep1View$$State extends MvpViewState<PasswordRecoveryStep1View> implements PasswordRecoveryStep1View {


    @Override
    public void hideLoading() {
        // A new command is made on each call; hideLoading has no arguments, so the command carries
        // only its tag and strategy.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // beforeApply must run before the early return below, because it is what puts the command
        // into the queue under its strategy. A hide issued while the screen is detached is then
        // still waiting when a view attaches.
        viewCommands.beforeApply(hideLoadingCommand);


        // With no view attached the method stops here and afterApply is skipped, which is what
        // leaves the command in the queue for replay.
        if (hasNotView()) {
            return;
        }


        // Attached views get the call directly, not through the command's apply; with two views
        // attached, both hide their loading indicator.
        for (PasswordRecoveryStep1View view : views) {
            view.hideLoading();
        }

        // Under OneExecutionStateStrategy this takes the command back out of the queue, so a view
        // that attaches afterwards, for example after a configuration change, does not hide
        // loading a second time.
        viewCommands.afterApply(hideLoadingCommand);
    }


    @Override
    public void onGetIdentityKeysFailed(String errorMessage, ErrorObj error) {
        // The message and ErrorObj are captured in the command so a later replay sees the same
        // values; null arguments are stored and forwarded unchanged, since nothing here checks
        // them.
        OnGetIdentityKeysFailedCommand onGetIdentityKeysFailedCommand = new OnGetIdentityKeysFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onGetIdentityKeysFailedCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep1View view : views) {
            view.onGetIdentityKeysFailed(errorMessage, error);
        }

        viewCommands.afterApply(onGetIdentityKeysFailedCommand);
    }


    @Override
    public void onGetIdentityKeysSuccess(ResponseIdentityKeys responseIdentityKeys) {
        // The response is held by the command until it has been delivered once, then released with
        // the command.
        OnGetIdentityKeysSuccessCommand onGetIdentityKeysSuccessCommand = new OnGetIdentityKeysSuccessCommand(responseIdentityKeys);
        viewCommands.beforeApply(onGetIdentityKeysSuccessCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep1View view : views) {
            view.onGetIdentityKeysSuccess(responseIdentityKeys);
        }

        viewCommands.afterApply(onGetIdentityKeysSuccessCommand);
    }


    @Override
    public void onMandatoryPermissionsFailed(String errorMessage, ErrorObj error, List<String> notGrantedPermissionsResult) {
        // The command keeps the same list reference it was given, so changes the caller makes to
        // that list before a delayed replay are visible to the view.
        OnMandatoryPermissionsFailedCommand onMandatoryPermissionsFailedCommand = new OnMandatoryPermissionsFailedCommand(errorMessage, error, notGrantedPermissionsResult);
        viewCommands.beforeApply(onMandatoryPermissionsFailedCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep1View view : views) {
            view.onMandatoryPermissionsFailed(errorMessage, error, notGrantedPermissionsResult);
        }

        viewCommands.afterApply(onMandatoryPermissionsFailedCommand);
    }


    @Override
    public void onValidateRecoverUserFailed(String errorMessage, ErrorObj error) {
        // If no view is attached, this failure waits in the queue and is shown exactly once, on
        // the first view that attaches.
        OnValidateRecoverUserFailedCommand onValidateRecoverUserFailedCommand = new OnValidateRecoverUserFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onValidateRecoverUserFailedCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep1View view : views) {
            view.onValidateRecoverUserFailed(errorMessage, error);
        }

        viewCommands.afterApply(onValidateRecoverUserFailedCommand);
    }


    @Override
    public void onValidateRecoverUserSuccess(ResponseValidateRecoverUser validateRecoverUser) {
        // Example: validation succeeds while the screen is detached. beforeApply queues the
        // command, hasNotView is true and the method returns. When a view attaches, Moxy calls
        // apply on it once and then drops the command.
        OnValidateRecoverUserSuccessCommand onValidateRecoverUserSuccessCommand = new OnValidateRecoverUserSuccessCommand(validateRecoverUser);
        viewCommands.beforeApply(onValidateRecoverUserSuccessCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep1View view : views) {
            view.onValidateRecoverUserSuccess(validateRecoverUser);
        }

        viewCommands.afterApply(onValidateRecoverUserSuccessCommand);
    }


    @Override
    public void showLoading() {
        // showLoading and hideLoading are separate one-shot commands, so a detached screen that
        // receives show and then hide gets both, in that order, when it attaches.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);


        if (hasNotView()) {
            return;
        }


        for (PasswordRecoveryStep1View view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replayable form of hideLoading, used when the call reached the queue with no view to receive
     * it.
     */
    public class HideLoadingCommand extends ViewCommand<PasswordRecoveryStep1View> {
        public HideLoadingCommand() {
            // The tag names the command in the queue, and the strategy class makes it drop out
            // after its first delivery.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Moxy calls apply when it replays queued commands onto a newly attached view.
         */
        @Override
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Carries a failed identity-keys result; its public final fields are set once in the
     * constructor and read back by apply.
     */
    public class OnGetIdentityKeysFailedCommand extends ViewCommand<PasswordRecoveryStep1View> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetIdentityKeysFailedCommand(String errorMessage, ErrorObj error) {
            super("onGetIdentityKeysFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = error;
        }

        @Override
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.onGetIdentityKeysFailed(errorMessage, errorObj);
        }
    }

    /**
     * Carries the identity-keys response until its single delivery.
     */
    public class OnGetIdentityKeysSuccessCommand extends ViewCommand<PasswordRecoveryStep1View> {
        public final ResponseIdentityKeys response;

        public OnGetIdentityKeysSuccessCommand(ResponseIdentityKeys responseIdentityKeys) {
            super("onGetIdentityKeysSuccess", OneExecutionStateStrategy.class);
            this.response = responseIdentityKeys;
        }

        @Override
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.onGetIdentityKeysSuccess(response);
        }
    }

    /**
     * Carries the message, error and denied permission list in the same order the interface method
     * takes them.
     */
    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<PasswordRecoveryStep1View> {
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
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.onMandatoryPermissionsFailed(errorMessage, errorObj, deniedPermissions);
        }
    }

    /**
     * Carries a failed user validation until it has been shown once.
     */
    public class OnValidateRecoverUserFailedCommand extends ViewCommand<PasswordRecoveryStep1View> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnValidateRecoverUserFailedCommand(String errorMessage, ErrorObj error) {
            super("onValidateRecoverUserFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = error;
        }

        @Override
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.onValidateRecoverUserFailed(errorMessage, errorObj);
        }
    }

    /**
     * Carries the validation response; apply passes it on unchanged.
     */
    public class OnValidateRecoverUserSuccessCommand extends ViewCommand<PasswordRecoveryStep1View> {
        public final ResponseValidateRecoverUser response;

        public OnValidateRecoverUserSuccessCommand(ResponseValidateRecoverUser validateRecoverUser) {
            super("onValidateRecoverUserSuccess", OneExecutionStateStrategy.class);
            this.response = validateRecoverUser;
        }

        @Override
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.onValidateRecoverUserSuccess(response);
        }
    }

    /**
     * Replayable form of showLoading, queued and dropped like every other command here.
     */
    public class ShowLoadingCommand extends ViewCommand<PasswordRecoveryStep1View> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PasswordRecoveryStep1View mvpView) {
            mvpView.showLoading();
        }
    }
}
