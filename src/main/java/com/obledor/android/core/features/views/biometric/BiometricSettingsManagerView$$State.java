/*
 * Forwards every BiometricSettingsManagerView call to the attached views and queues it for views
 * that are not yet attached. Each method wraps its arguments in a command, registers it with
 * viewCommands.beforeApply, returns when hasNotView() is true, otherwise calls the matching method
 * on each entry of views and then calls afterApply. With OneExecutionStateStrategy on every
 * command, a result reported during a detach is replayed once on the next attach and is not
 * repeated after that. Results for the settings item map, the default biometric login and a new
 * default each have a success and a failure path, plus showLoading and hideLoading through
 * BaseView.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.BiometricSettingsItemMapOutput;
import com.obledor.android.core.model.output.biometric.DefaultBiometricLoginOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BiometricSettingsManagerView$$State extends MvpViewState<com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView> implements com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView {
    /**
     * No arguments to keep; applying it later simply calls hideLoading on the view being restored.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView mvpView) {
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

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the message under errorMessage from the parameter named code, and the error object
     * unchanged, for replay to a view that attaches later.
     */
    public class OnGetBiometricSettingsItemMapFailedCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetBiometricSettingsItemMapFailedCommand(String code, ErrorObj error) {
            super("onGetBiometricSettingsItemMapFailed", OneExecutionStateStrategy.class);
            this.errorMessage = code;
            this.errorObj = error;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView mvpView) {
            mvpView.onGetBiometricSettingsItemMapFailed(errorMessage, errorObj);
        }
    }


    @Override
    public void onGetBiometricSettingsItemMapFailed(String code, ErrorObj error) {
        OnGetBiometricSettingsItemMapFailedCommand command = new OnGetBiometricSettingsItemMapFailedCommand(code, error);
        // Must come before the view check; calling it after the early return would drop a failure
        // raised while the screen is away.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView view : views) {
            view.onGetBiometricSettingsItemMapFailed(code, error);
        }

        // Removes the command only once every attached view has handled it, so a delivered failure
        // is not shown a second time on reattach.
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView mvpView) {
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

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same message and error pair as the other failure commands, but its own tag keeps it apart
     * from the read failures in the queue.
     */
    public class OnSetNewDefaultBiometricFailedCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnSetNewDefaultBiometricFailedCommand(String code, ErrorObj error) {
            super("onSetNewDefaultBiometricFailed", OneExecutionStateStrategy.class);
            this.errorMessage = code;
            this.errorObj = error;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView mvpView) {
            mvpView.onSetNewDefaultBiometricFailed(errorMessage, errorObj);
        }
    }


    @Override
    public void onSetNewDefaultBiometricFailed(String code, ErrorObj error) {
        OnSetNewDefaultBiometricFailedCommand command = new OnSetNewDefaultBiometricFailedCommand(code, error);
        // Queued first so a failed attempt to set the default is still reported if the view
        // attaches later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView view : views) {
            view.onSetNewDefaultBiometricFailed(code, error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Success of setting a new default carries no data, so the command holds nothing but its tag
     * and strategy.
     */
    public class OnSetNewDefaultBiometricSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView> {
        public OnSetNewDefaultBiometricSuccessCommand() {
            super("onSetNewDefaultBiometricSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView mvpView) {
            mvpView.onSetNewDefaultBiometricSuccess();
        }
    }


    @Override
    public void onSetNewDefaultBiometricSuccess() {
        OnSetNewDefaultBiometricSuccessCommand command = new OnSetNewDefaultBiometricSuccessCommand();
        // Even an argument-free success is queued, so a view attaching later still learns that the
        // default changed.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView view : views) {
            view.onSetNewDefaultBiometricSuccess();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Failure of reading the default login; a null code or error is stored and delivered as is.
     */
    public class OnGetDefaultBiometricFailedCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetDefaultBiometricFailedCommand(String code, ErrorObj error) {
            super("onGetDefaultBiometricFailed", OneExecutionStateStrategy.class);
            this.errorMessage = code;
            this.errorObj = error;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView mvpView) {
            mvpView.onGetDefaultBiometricFailed(errorMessage, errorObj);
        }
    }


    @Override
    public void onGetDefaultBiometricFailed(String code, ErrorObj error) {
        OnGetDefaultBiometricFailedCommand command = new OnGetDefaultBiometricFailedCommand(code, error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView view : views) {
            view.onGetDefaultBiometricFailed(code, error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the item map output object as passed; the view reads it when the command is applied.
     */
    public class OnGetBiometricSettingsItemMapSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView> {
        public final BiometricSettingsItemMapOutput output;

        public OnGetBiometricSettingsItemMapSuccessCommand(BiometricSettingsItemMapOutput output) {
            super("onGetBiometricSettingsItemMapSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView mvpView) {
            mvpView.onGetBiometricSettingsItemMapSuccess(output);
        }
    }


    @Override
    public void onGetBiometricSettingsItemMapSuccess(BiometricSettingsItemMapOutput output) {
        OnGetBiometricSettingsItemMapSuccessCommand command = new OnGetBiometricSettingsItemMapSuccessCommand(output);
        // Queued before the view check, so the map is kept for a view that attaches later; the
        // early return below leaves it in the queue.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView view : views) {
            view.onGetBiometricSettingsItemMapSuccess(output);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the default login output for the same once-only delivery as the other success
     * commands.
     */
    public class OnGetDefaultBiometricSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView> {
        public final DefaultBiometricLoginOutput output;

        public OnGetDefaultBiometricSuccessCommand(DefaultBiometricLoginOutput output) {
            super("onGetDefaultBiometricSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView mvpView) {
            mvpView.onGetDefaultBiometricSuccess(output);
        }
    }


    @Override
    public void onGetDefaultBiometricSuccess(DefaultBiometricLoginOutput output) {
        OnGetDefaultBiometricSuccessCommand command = new OnGetDefaultBiometricSuccessCommand(output);
        viewCommands.beforeApply(command);

        // With nothing attached, the command stays queued and afterApply is skipped, so the next
        // view to attach receives this output.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView view : views) {
            view.onGetDefaultBiometricSuccess(output);
        }

        // Runs only after the loop, so removal never happens for a result that no view has
        // received.
        viewCommands.afterApply(command);
    }
}
