/*
 * Delivers the presenter's calls for the fingerprint authentication screen to the attached views,
 * or keeps them until a view attaches. The methods cover the authentication result, two boolean
 * capability reports about the sensor and the enrolled fingerprint, and the loading calls. Each
 * method records a command through viewCommands.beforeApply and calls every attached view. It then
 * calls afterApply, which under OneExecutionStateStrategy removes the command again. While no view
 * is attached, commands pile up in call order and are each replayed once through their apply
 * methods.
 */
package com.obledor.android.core.features.views.biometric.fingerprint;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FingerprintAuthenticationView$$State extends MvpViewState<FingerprintAuthenticationView> implements FingerprintAuthenticationView {

    @Override
    public void onFingerprintAuthenticationSuccess() {
        // The success command carries no data, because the view method takes no arguments.
        OnFingerprintAuthenticationSuccessCommand command = new OnFingerprintAuthenticationSuccessCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return ;
        for (FingerprintAuthenticationView view : views) {
            view.onFingerprintAuthenticationSuccess();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onFingerprintAuthenticationFailed(CharSequence errString) {
        // The failure text is kept as a CharSequence, exactly as passed, and stored in the
        // command's errorMessage field.
        OnFingerprintAuthenticationFailedCommand command = new OnFingerprintAuthenticationFailedCommand(errString);
        viewCommands.beforeApply(command);
        // Skipping delivery here leaves the failure queued, so a view attaching later still learns
        // that authentication failed.
        if (hasNotView()) return ;
        for (FingerprintAuthenticationView view : views) {
            view.onFingerprintAuthenticationFailed(errString);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void isFingerprintSensorAvailable(boolean isFingerprintSensorAvailable) {
        // Each call queues its own command, even when the value repeats. For example, reporting
        // true and then false with no view attached replays both in order, so the view ends up
        // with false.
        IsFingerprintSensorAvailableCommand command = new IsFingerprintSensorAvailableCommand(isFingerprintSensorAvailable);
        viewCommands.beforeApply(command);
        if (hasNotView()) return ;
        for (FingerprintAuthenticationView view : views) {
            view.isFingerprintSensorAvailable(isFingerprintSensorAvailable);
        }
        // Once the command is removed, a reattached view does not receive this flag again; it gets
        // the flag only if the presenter reports it again.
        viewCommands.afterApply(command);
    }

    @Override
    public void hasFingerprintRegistered(boolean hasFingerprintRegistered) {
        // Handled in the same way as the sensor flag, but kept as a separate command, so the two
        // flags are queued and replayed independently.
        HasFingerprintRegisteredCommand command = new HasFingerprintRegisteredCommand(hasFingerprintRegistered);
        viewCommands.beforeApply(command);
        if (hasNotView()) return ;
        for (FingerprintAuthenticationView view : views) {
            view.hasFingerprintRegistered(hasFingerprintRegistered);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return ;
        for (FingerprintAuthenticationView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return ;
        for (FingerprintAuthenticationView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }



    public class OnFingerprintAuthenticationSuccessCommand extends ViewCommand<FingerprintAuthenticationView> {


        public OnFingerprintAuthenticationSuccessCommand() {
            super("onFingerprintAuthenticationSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FingerprintAuthenticationView view) {
            view.onFingerprintAuthenticationSuccess();
        }
    }


    public class OnFingerprintAuthenticationFailedCommand extends ViewCommand<FingerprintAuthenticationView> {

        /**
         * The value passed in as errString is stored here and sent back unchanged to
         * onFingerprintAuthenticationFailed.
         */
        public final CharSequence errorMessage;

        public OnFingerprintAuthenticationFailedCommand(CharSequence errorMessage) {
            super("onFingerprintAuthenticationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(FingerprintAuthenticationView view) {
            view.onFingerprintAuthenticationFailed(errorMessage);
        }
    }

    public class IsFingerprintSensorAvailableCommand extends ViewCommand<FingerprintAuthenticationView> {

        /**
         * Holds the value of the isFingerprintSensorAvailable call; apply passes it straight back
         * to that method.
         */
        public final boolean hasSensor;

        public IsFingerprintSensorAvailableCommand(boolean hasSensor) {
            super("isFingerprintSensorAvailable", OneExecutionStateStrategy.class);
            this.hasSensor = hasSensor;
        }

        @Override
        public void apply(FingerprintAuthenticationView view) {
            view.isFingerprintSensorAvailable(hasSensor);
        }
    }

    public class HasFingerprintRegisteredCommand extends ViewCommand<FingerprintAuthenticationView> {

        /**
         * Holds the value of the hasFingerprintRegistered call for replay.
         */
        public final boolean hasFingerprint;

        public HasFingerprintRegisteredCommand(boolean hasFingerprint) {
            super("hasFingerprintRegistered", OneExecutionStateStrategy.class);
            this.hasFingerprint = hasFingerprint;
        }

        @Override
        public void apply(FingerprintAuthenticationView view) {
            view.hasFingerprintRegistered(hasFingerprint);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<FingerprintAuthenticationView> {

        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FingerprintAuthenticationView view) {
            view.showLoading();
        }
    }

    /**
     * Carries no arguments, so replaying it only calls hideLoading on the view.
     */
    public class HideLoadingCommand extends ViewCommand<FingerprintAuthenticationView> {

        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FingerprintAuthenticationView view) {
            view.hideLoading();
        }
    }
}
