/*
 * Queues and relays the startup results a presenter reports to CoreView screens: core
 * initialization success or failure, mandatory permission outcomes, loading changes and four
 * boolean check results. Every method follows one sequence: wrap the arguments in a command, call
 * viewCommands.beforeApply, and return early if no view is attached; otherwise call the method on
 * each attached view and then call afterApply. All nine commands use Moxy's
 * OneExecutionStateStrategy, so anything sent while the screen is detached is replayed once, in
 * queue order, when a view attaches, and is then removed. The boolean checks arrive as arguments,
 * so this class only carries their results.
 */
package com.obledor.android.core.features.views.core;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CoreView$$State extends MvpViewState<CoreView> implements CoreView {
    @Override
    public void appPackageInstallerState(boolean isFromValidStore) {
        // The boolean is captured at call time, so a replay delivers the value the presenter
        // reported then, not a recomputed one.
        AppPackageInstallerStateCommand command = new AppPackageInstallerStateCommand(isFromValidStore);
        viewCommands.beforeApply(command);

        // The early return skips afterApply and leaves the command queued, which lets a screen
        // that attaches later still receive this check's result.
        if (hasNotView()) {
            return;
        }

        for (CoreView view : views) {
            view.appPackageInstallerState(isFromValidStore);
        }

        // afterApply removes the command after live delivery, so a view attaching afterwards does
        // not receive the same check result a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public void appSignatureState(boolean isSignedByActualDeveloper) {
        AppSignatureStateCommand command = new AppSignatureStateCommand(isSignedByActualDeveloper);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CoreView view : views) {
            view.appSignatureState(isSignedByActualDeveloper);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void debuggableState(boolean debuggableState) {
        DebuggableStateCommand command = new DebuggableStateCommand(debuggableState);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CoreView view : views) {
            view.debuggableState(debuggableState);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void emulatorDetectionState(boolean isEmulator) {
        EmulatorDetectionStateCommand command = new EmulatorDetectionStateCommand(isEmulator);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CoreView view : views) {
            view.emulatorDetectionState(isEmulator);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CoreView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initCoreFailed(String message, ErrorObj errorObj) {
        // If the screen is detached, initCoreFailed waits in the queue with any earlier
        // showLoading command. On attach, both run in the order they were issued.
        InitCoreFailedCommand command = new InitCoreFailedCommand(message, errorObj);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CoreView view : views) {
            view.initCoreFailed(message, errorObj);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initCoreSuccess() {
        InitCoreSuccessCommand command = new InitCoreSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CoreView view : views) {
            view.initCoreSuccess();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> userDeniedPermissions) {
        // The command stores the denied-permission list by reference. Any change the caller makes
        // to that list before a replay is visible to the view that receives it.
        OnMandatoryPermissionsFailedCommand command = new OnMandatoryPermissionsFailedCommand(message, errorObj, userDeniedPermissions);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CoreView view : views) {
            view.onMandatoryPermissionsFailed(message, errorObj, userDeniedPermissions);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CoreView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void userInvalidateMandatoryPermission(String message, ErrorObj errorObj, List<String> userDeniedPermissions) {
        // This method takes the same three arguments as onMandatoryPermissionsFailed but is queued
        // under its own tag and command type, so the two permission outcomes stay separate calls
        // on the view.
        UserInvalidateMandatoryPermissionCommand command = new UserInvalidateMandatoryPermissionCommand(message, errorObj, userDeniedPermissions);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CoreView view : views) {
            view.userInvalidateMandatoryPermission(message, errorObj, userDeniedPermissions);
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<CoreView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The fields keep the constructor arguments so apply can pass them to a view that attaches
     * while this command is still queued. deniedPermissions is the userDeniedPermissions list from
     * the state method.
     */
    public class UserInvalidateMandatoryPermissionCommand extends ViewCommand<CoreView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public final List<String> deniedPermissions;

        public UserInvalidateMandatoryPermissionCommand(String errorMessage, ErrorObj errorObj, List<String> deniedPermissions) {
            super("userInvalidateMandatoryPermission", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
            this.deniedPermissions = deniedPermissions;
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.userInvalidateMandatoryPermission(errorMessage, errorObj, deniedPermissions);
        }
    }

    /**
     * Holds one flag, which apply forwards unchanged to appPackageInstallerState, so only the view
     * decides what true or false leads to.
     */
    public class AppPackageInstallerStateCommand extends ViewCommand<CoreView> {
        public final boolean isFromValidStore;

        public AppPackageInstallerStateCommand(boolean isFromValidStore) {
            super("appPackageInstallerState", OneExecutionStateStrategy.class);
            this.isFromValidStore = isFromValidStore;
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.appPackageInstallerState(isFromValidStore);
        }
    }

    public class AppSignatureStateCommand extends ViewCommand<CoreView> {
        /**
         * This field holds the isSignedByActualDeveloper value passed to appSignatureState, and
         * apply passes it back unchanged.
         */
        public final boolean appSignatureState;

        public AppSignatureStateCommand(boolean appSignatureState) {
            super("appSignatureState", OneExecutionStateStrategy.class);
            this.appSignatureState = appSignatureState;
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.appSignatureState(appSignatureState);
        }
    }

    /**
     * Has the same shape as UserInvalidateMandatoryPermissionCommand but is tagged
     * onMandatoryPermissionsFailed, and its apply calls that method, so a replay keeps the two
     * outcomes apart.
     */
    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<CoreView> {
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
        public void apply(CoreView mvpView) {
            mvpView.onMandatoryPermissionsFailed(errorMessage, errorObj, deniedPermissions);
        }
    }

    public class EmulatorDetectionStateCommand extends ViewCommand<CoreView> {
        public final boolean isEmulator;

        public EmulatorDetectionStateCommand(boolean isEmulator) {
            super("emulatorDetectionState", OneExecutionStateStrategy.class);
            this.isEmulator = isEmulator;
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.emulatorDetectionState(isEmulator);
        }
    }

    /**
     * The field is named isDebuggable while the state method's parameter is debuggableState. apply
     * passes the stored value to debuggableState.
     */
    public class DebuggableStateCommand extends ViewCommand<CoreView> {
        public final boolean isDebuggable;

        public DebuggableStateCommand(boolean isDebuggable) {
            super("debuggableState", OneExecutionStateStrategy.class);
            this.isDebuggable = isDebuggable;
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.debuggableState(isDebuggable);
        }
    }

    /**
     * Keeps the message and error together so that a view attaching after a failed initialization
     * can still show both.
     */
    public class InitCoreFailedCommand extends ViewCommand<CoreView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public InitCoreFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("initCoreFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.initCoreFailed(errorMessage, errorObj);
        }
    }

    /**
     * Takes no arguments. On replay it calls initCoreSuccess once on the attaching view, and its
     * one-execution strategy then removes it.
     */
    public class InitCoreSuccessCommand extends ViewCommand<CoreView> {
        public InitCoreSuccessCommand() {
            super("initCoreSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.initCoreSuccess();
        }
    }

    /**
     * Like the other argument-free commands, it records only that showLoading was called. Queue
     * order decides whether a later hideLoading replays after it.
     */
    public class ShowLoadingCommand extends ViewCommand<CoreView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CoreView mvpView) {
            mvpView.showLoading();
        }
    }
}
