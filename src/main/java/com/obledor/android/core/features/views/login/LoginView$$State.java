/*
 * Forwards every LoginView call from a presenter to the attached screens, and keeps a replay queue
 * for screens that are not attached yet. Each override wraps its arguments in a matching inner
 * ViewCommand and hands it to viewCommands.beforeApply. If any view is attached, it then calls the
 * same method on each view in views and finishes with viewCommands.afterApply. The inner command
 * classes keep the arguments in final fields and call the method again in apply when the Moxy
 * framework replays the queue. Every command uses OneExecutionStateStrategy, so a queued command
 * reaches a view once and is then dropped.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Inherits views and viewCommands from MvpViewState and adds no fields, so the only ordering rule
 * is the beforeApply, deliver, afterApply sequence each override repeats.
 */
public class LoginView$$State extends MvpViewState<LoginView> implements LoginView {
    @Override
    public void hideLoading() {
        // The command is built even when no view is attached, because the queue needs it to replay
        // hideLoading later.
        ViewCommand<LoginView> command = new HideLoadingCommand();
        // Under OneExecutionStateStrategy this enqueues the command, and it stays there until
        // afterApply removes it.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the command stays queued and the next view to attach
        // receives hideLoading once.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly rather than through command.apply; the command
        // object serves only the queue.
        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.hideLoading();
        }

        // Runs only after every attached view has been called, and removes the command so a later
        // reattach does not repeat it.
        viewCommands.afterApply(command);
    }

    @Override
    public void onBiometricValidationFailed(String errorMessage, ErrorObj errorObj) {
        // Both the message and the ErrorObj are captured, so a replay gives a reattached view the
        // same pair it would have received live.
        ViewCommand<LoginView> command = new OnBiometricValidationFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);

        // Example: a biometric failure reported while the screen is detached stays queued and is
        // shown once when a view attaches.
        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onBiometricValidationFailed(errorMessage, errorObj);
        }

        // If a view call above throws, this line is not reached and the command remains queued.
        viewCommands.afterApply(command);
    }

    @Override
    public void onChallengeFailed(String errorMessage, ErrorObj errorObj) {
        // A new command instance is created per call, so two challenge failures in a row queue as
        // two separate entries.
        ViewCommand<LoginView> command = new OnChallengeFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);

        // Same early exit as every override: skipping afterApply is what keeps the event pending
        // for a detached screen.
        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onChallengeFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onChallengeSuccess(ChallengeOutput output) {
        // The ChallengeOutput object is held by reference in the command until it is replayed or
        // removed.
        ViewCommand<LoginView> command = new OnChallengeSuccessCommand(output);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onChallengeSuccess(output);
        }

        // After delivery the success event is removed, so rotating or reattaching the screen does
        // not rerun the challenge success handling.
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String message, ErrorObj errorObj) {
        // The parameter here is named message, but it is stored in the command's errorMessage
        // field.
        ViewCommand<LoginView> command = new OnGetAliasAvailableCredentialsFailedCommand(message, errorObj);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onGetAliasAvailableCredentialsFailed(message, errorObj);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput result) {
        // The result object is queued as is; a view attaching later gets the same instance.
        ViewCommand<LoginView> command = new OnGetAliasAvailableCredentialsSuccessCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onGetAliasAvailableCredentialsSuccess(result);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetDefaultBiometricLoginCredentialFailed(String errorMessage, ErrorObj errorObj) {
        // Failures carry a message and an ErrorObj, mirroring every other failed callback in this
        // class.
        ViewCommand<LoginView> command = new OnGetDefaultBiometricLoginCredentialFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onGetDefaultBiometricLoginCredentialFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType selectedAuth) {
        // The CredentialType chosen upstream is passed through unchanged to each view and to the
        // queued command.
        ViewCommand<LoginView> command = new OnGetDefaultBiometricLoginCredentialSuccessCommand(selectedAuth);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onGetDefaultBiometricLoginCredentialSuccess(selectedAuth);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onLoginFailed(String errorMessage, ErrorObj errorObj) {
        // Queued until delivered, so a login error raised while detached is still reported once
        // when the screen returns.
        ViewCommand<LoginView> command = new OnLoginFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onLoginFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onLoginSuccess(ResponseLogin response) {
        // The ResponseLogin is kept in the command, which holds it in memory until the event has
        // been delivered.
        ViewCommand<LoginView> command = new OnLoginSuccessCommand(response);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onLoginSuccess(response);
        }

        // Removing the command here means a second attach after a successful login does not see
        // onLoginSuccess again.
        viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsFailed(String errorMessage, ErrorObj errorObj, List<String> permissionsDenied) {
        // The third argument is a list of permissions; the command stores the same list reference,
        // not a copy.
        ViewCommand<LoginView> command = new OnMandatoryPermissionsFailedCommand(errorMessage, errorObj, permissionsDenied);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onMandatoryPermissionsFailed(errorMessage, errorObj, permissionsDenied);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType selectedAuth) {
        // The credential type travels with the success event so the view knows which
        // authentication to start.
        ViewCommand<LoginView> command = new OnMandatoryPermissionsSuccessCommand(selectedAuth);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onMandatoryPermissionsSuccess(selectedAuth);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onSendOtpTokenFailed(String errorMessage, ErrorObj errorObj) {
        // Same pattern as the other failure callbacks: queue first, deliver to attached views,
        // then dequeue.
        ViewCommand<LoginView> command = new OnSendOtpTokenFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onSendOtpTokenFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken sendOtpTokenResponse) {
        // The OTP response is handed to each attached view in the iteration order of views.
        ViewCommand<LoginView> command = new OnSendOtpTokenSuccessCommand(sendOtpTokenResponse);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onSendOtpTokenSuccess(sendOtpTokenResponse);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onTwoFactorAuthenticationFailed(String errorMessage, ErrorObj errorObj) {
        // A two-factor failure is delivered once; nothing in this class merges or replaces earlier
        // queued failures.
        ViewCommand<LoginView> command = new OnTwoFactorAuthenticationFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onTwoFactorAuthenticationFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onTwoFactorAuthenticationSuccess(ResponseGeneric responseGeneric) {
        // The generic response object is forwarded untouched; this class never inspects its
        // contents.
        ViewCommand<LoginView> command = new OnTwoFactorAuthenticationSuccessCommand(responseGeneric);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.onTwoFactorAuthenticationSuccess(responseGeneric);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Loading state is treated as a one-time event like the others, so show and hide both
        // queue separately and replay in order.
        ViewCommand<LoginView> command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void userInvalidateMandatoryPermission(String errorMessage, ErrorObj errorObj, List<String> permissionsNeeded) {
        // The list passed as permissionsNeeded is stored in the command field named
        // deniedPermissions.
        ViewCommand<LoginView> command = new UserInvalidateMandatoryPermissionCommand(errorMessage, errorObj, permissionsNeeded);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<LoginView> viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            LoginView view = viewIterator.next();
            view.userInvalidateMandatoryPermission(errorMessage, errorObj, permissionsNeeded);
        }

        // Dequeues only after all attached views have handled the permission event.
        viewCommands.afterApply(command);
    }

    /**
     * Replay form of hideLoading; it takes no arguments, so every instance applies the same way.
     */
    public class HideLoadingCommand extends ViewCommand<LoginView> {
        public HideLoadingCommand() {
            // The tag string names the interface method, and the strategy class decides how the
            // queue treats the command.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Counterpart of HideLoadingCommand; because each has its own queue entry, a show followed by
     * a hide replays as both calls in order.
     */
    public class ShowLoadingCommand extends ViewCommand<LoginView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Holds the three arguments of userInvalidateMandatoryPermission so the view can be told about
     * them after it reattaches.
     */
    public class UserInvalidateMandatoryPermissionCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public final List<String> deniedPermissions;

        public UserInvalidateMandatoryPermissionCommand(String errorMessage, ErrorObj errorObj, List<String> deniedPermissions) {
            super("userInvalidateMandatoryPermission", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
            // The list reference is kept rather than copied, so changes made to it before replay
            // are visible to the view.
            this.deniedPermissions = deniedPermissions;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.userInvalidateMandatoryPermission(this.errorMessage, this.errorObj, this.deniedPermissions);
        }
    }

    /**
     * Every two-argument failure command below follows this shape: final message and ErrorObj
     * fields, replayed in the same order as the interface method.
     */
    public class OnChallengeFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnChallengeFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onChallengeFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onChallengeFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Wraps the single ChallengeOutput argument for replay.
     */
    public class OnChallengeSuccessCommand extends ViewCommand<LoginView> {
        public final ChallengeOutput output;

        public OnChallengeSuccessCommand(ChallengeOutput output) {
            super("onChallengeSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onChallengeSuccess(this.output);
        }
    }

    public class OnGetDefaultBiometricLoginCredentialFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetDefaultBiometricLoginCredentialFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetDefaultBiometricLoginCredentialFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onGetDefaultBiometricLoginCredentialFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * The field is named credentialType while the outer method calls the argument selectedAuth; it
     * is the same value.
     */
    public class OnGetDefaultBiometricLoginCredentialSuccessCommand extends ViewCommand<LoginView> {
        public final CredentialType credentialType;

        public OnGetDefaultBiometricLoginCredentialSuccessCommand(CredentialType credentialType) {
            super("onGetDefaultBiometricLoginCredentialSuccess", OneExecutionStateStrategy.class);
            this.credentialType = credentialType;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onGetDefaultBiometricLoginCredentialSuccess(this.credentialType);
        }
    }

    public class OnSendOtpTokenFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnSendOtpTokenFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSendOtpTokenFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onSendOtpTokenFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Replays onSendOtpTokenSuccess with the response captured when the presenter called it.
     */
    public class OnSendOtpTokenSuccessCommand extends ViewCommand<LoginView> {
        public final ResponseSendOtpToken response;

        public OnSendOtpTokenSuccessCommand(ResponseSendOtpToken response) {
            super("onSendOtpTokenSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onSendOtpTokenSuccess(this.response);
        }
    }

    public class OnTwoFactorAuthenticationFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnTwoFactorAuthenticationFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onTwoFactorAuthenticationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onTwoFactorAuthenticationFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Holds the ResponseGeneric from a successful two-factor step until a view receives it.
     */
    public class OnTwoFactorAuthenticationSuccessCommand extends ViewCommand<LoginView> {
        public final ResponseGeneric response;

        public OnTwoFactorAuthenticationSuccessCommand(ResponseGeneric response) {
            super("onTwoFactorAuthenticationSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onTwoFactorAuthenticationSuccess(this.response);
        }
    }

    public class OnGetAliasAvailableCredentialsFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetAliasAvailableCredentialsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetAliasAvailableCredentialsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onGetAliasAvailableCredentialsFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Field name output holds what the outer method received as result.
     */
    public class OnGetAliasAvailableCredentialsSuccessCommand extends ViewCommand<LoginView> {
        public final AliasAvailableCredentialsOutput output;

        public OnGetAliasAvailableCredentialsSuccessCommand(AliasAvailableCredentialsOutput output) {
            super("onGetAliasAvailableCredentialsSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onGetAliasAvailableCredentialsSuccess(this.output);
        }
    }

    /**
     * Like UserInvalidateMandatoryPermissionCommand, it stores three arguments, including the
     * permission list by reference.
     */
    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public final List<String> deniedPermissions;

        public OnMandatoryPermissionsFailedCommand(String errorMessage, ErrorObj errorObj, List<String> deniedPermissions) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
            this.deniedPermissions = deniedPermissions;
        }

        @Override
        public void apply(LoginView mvpView) {
            // Argument order must match the interface method: message, ErrorObj, then the list.
            mvpView.onMandatoryPermissionsFailed(this.errorMessage, this.errorObj, this.deniedPermissions);
        }
    }

    /**
     * Carries the credential type so a replayed success still tells the view which authentication
     * was selected.
     */
    public class OnMandatoryPermissionsSuccessCommand extends ViewCommand<LoginView> {
        public final CredentialType credentialType;

        public OnMandatoryPermissionsSuccessCommand(CredentialType credentialType) {
            super("onMandatoryPermissionsSuccess", OneExecutionStateStrategy.class);
            this.credentialType = credentialType;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onMandatoryPermissionsSuccess(this.credentialType);
        }
    }

    /**
     * Replays a biometric validation failure with its message and ErrorObj.
     */
    public class OnBiometricValidationFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnBiometricValidationFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onBiometricValidationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onBiometricValidationFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnLoginFailedCommand extends ViewCommand<LoginView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnLoginFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onLoginFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onLoginFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Holds the login response; once applied and removed by the strategy it is no longer
     * referenced by the queue.
     */
    public class OnLoginSuccessCommand extends ViewCommand<LoginView> {
        public final ResponseLogin response;

        public OnLoginSuccessCommand(ResponseLogin response) {
            super("onLoginSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.onLoginSuccess(this.response);
        }
    }
}
