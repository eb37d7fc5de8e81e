/*
 * Mirrors every BiometricSettingsDetailsView call as a queued command, so results of biometric
 * status changes and permission checks reach the screen even if it is detached when they arrive.
 * Each method builds a command holding its arguments, hands it to viewCommands.beforeApply, stops
 * when hasNotView() reports no attached view, and otherwise forwards the call to every view before
 * calling afterApply. Because each command uses OneExecutionStateStrategy, a result is shown once:
 * delivered at once when a view is present, or kept until the next attach and then dropped.
 * showLoading and hideLoading are reached through BaseView and follow the same pattern.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.ChangeBiometricStatusOutput;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BiometricSettingsDetailsView$$State extends MvpViewState<com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView> implements com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView {
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }


    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the failure text and error object together; the value passed as code becomes
     * errorMessage and goes back as the message argument when the command is applied.
     */
    public class OnChangeBiometricStatusFailedCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnChangeBiometricStatusFailedCommand(String code, ErrorObj error) {
            super("onChangeBiometricStatusFailed", OneExecutionStateStrategy.class);
            this.errorMessage = code;
            this.errorObj = error;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView mvpView) {
            mvpView.onChangeBiometricStatusFailed(errorMessage, errorObj);
        }
    }


    @Override
    public void onChangeBiometricStatusFailed(String code, ErrorObj error) {
        OnChangeBiometricStatusFailedCommand command = new OnChangeBiometricStatusFailedCommand(code, error);
        // Queuing before the view check means a failure reported while the screen is detached
        // still reaches it later; without this the error would be lost.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // With several views attached, each receives the same code and error object before the
        // command is cleared.
        for (com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView view : views) {
            view.onChangeBiometricStatusFailed(code, error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same shape as the permissions-failed command but under its own tag, so the two outcomes are
     * queued and replayed as separate calls.
     */
    public class UserInvalidateMandatoryPermissionCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public final List<String> deniedPermissions;

        public UserInvalidateMandatoryPermissionCommand(String code, ErrorObj error, List<String> missingDeniedPermissions) {
            super("userInvalidateMandatoryPermission", OneExecutionStateStrategy.class);
            this.errorMessage = code;
            this.errorObj = error;
            // The list is held by reference, so any change made to it before a replay is what the
            // view sees.
            this.deniedPermissions = missingDeniedPermissions;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView mvpView) {
            mvpView.userInvalidateMandatoryPermission(errorMessage, errorObj, deniedPermissions);
        }
    }


    @Override
    public void userInvalidateMandatoryPermission(String code, ErrorObj error, List<String> missingDeniedPermissions) {
        UserInvalidateMandatoryPermissionCommand command = new UserInvalidateMandatoryPermissionCommand(code, error, missingDeniedPermissions);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView view : views) {
            view.userInvalidateMandatoryPermission(code, error, missingDeniedPermissions);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView mvpView) {
            mvpView.showLoading();
        }
    }


    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Field names differ from the parameters: retCode is kept as errorMessage and
     * missingDeniedPermissions as deniedPermissions, and apply passes them back in the interface's
     * order.
     */
    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public final List<String> deniedPermissions;

        public OnMandatoryPermissionsFailedCommand(String retCode, ErrorObj errorObj, List<String> missingDeniedPermissions) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = retCode;
            this.errorObj = errorObj;
            this.deniedPermissions = missingDeniedPermissions;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView mvpView) {
            mvpView.onMandatoryPermissionsFailed(errorMessage, errorObj, deniedPermissions);
        }
    }


    @Override
    public void onMandatoryPermissionsFailed(String retCode, ErrorObj errorObj, List<String> missingDeniedPermissions) {
        OnMandatoryPermissionsFailedCommand command = new OnMandatoryPermissionsFailedCommand(retCode, errorObj, missingDeniedPermissions);
        // Recorded first so a permission failure reported during a detach is not lost; the view
        // gets it when it attaches again.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView view : views) {
            view.onMandatoryPermissionsFailed(retCode, errorObj, missingDeniedPermissions);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the credential type reported with a successful permission check; a null argument is
     * stored and replayed unchanged.
     */
    public class OnMandatoryPermissionsSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView> {
        public final CredentialType credentialType;

        public OnMandatoryPermissionsSuccessCommand(CredentialType enrolledCredentialType) {
            super("onMandatoryPermissionsSuccess", OneExecutionStateStrategy.class);
            this.credentialType = enrolledCredentialType;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView mvpView) {
            mvpView.onMandatoryPermissionsSuccess(credentialType);
        }
    }


    @Override
    public void onMandatoryPermissionsSuccess(CredentialType enrolledCredentialType) {
        OnMandatoryPermissionsSuccessCommand command = new OnMandatoryPermissionsSuccessCommand(enrolledCredentialType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView view : views) {
            view.onMandatoryPermissionsSuccess(enrolledCredentialType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the output object itself, so a view applying it later reads that object's state at the
     * time of applying.
     */
    public class OnChangeBiometricStatusSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView> {
        public final ChangeBiometricStatusOutput output;

        public OnChangeBiometricStatusSuccessCommand(ChangeBiometricStatusOutput output) {
            super("onChangeBiometricStatusSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView mvpView) {
            mvpView.onChangeBiometricStatusSuccess(output);
        }
    }


    @Override
    public void onChangeBiometricStatusSuccess(ChangeBiometricStatusOutput output) {
        OnChangeBiometricStatusSuccessCommand command = new OnChangeBiometricStatusSuccessCommand(output);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView view : views) {
            view.onChangeBiometricStatusSuccess(output);
        }

        // Clearing the command here rather than before the loop keeps it queued whenever
        // hasNotView() returned early, so a detached screen still sees the success once.
        viewCommands.afterApply(command);
    }
}
