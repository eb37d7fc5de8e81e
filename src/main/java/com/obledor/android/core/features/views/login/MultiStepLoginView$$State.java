/*
 * Stands between a presenter and the multi-step login screens. Each interface call is wrapped in a
 * command object, registered with the inherited viewCommands queue, and then forwarded to every
 * view in the inherited views set. Every command uses the one-execution strategy. A call made
 * while no view is attached therefore stays queued and is replayed once when a view attaches, and
 * a call delivered live is taken back out of the queue right after it runs. All six methods follow
 * the same order: register the command, check for a view, forward the call, then mark it applied.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseLogin;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface, so a presenter can call it as if it were the screen even while no
 * screen is attached.
 */
public class MultiStepLoginView$$State extends MvpViewState<com.obledor.android.core.features.views.login.MultiStepLoginView> implements com.obledor.android.core.features.views.login.MultiStepLoginView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        // Queues the command before checking for views, so a call made while detached is kept for
        // replay rather than lost.
        viewCommands.beforeApply(hideLoadingCommand);

        // Leaves the command queued and skips afterApply, so the call waits until a view attaches
        // and is then replayed through apply.
        if (hasNotView()) return;

        // Forwards straight to each attached view with the caller's arguments instead of going
        // through the command's apply.
        for (MultiStepLoginView view : views) {
            view.hideLoading();
        }

        // Runs only after all views have been called; under the one-execution strategy it takes
        // the command back out of the queue so it is not replayed on the next attach.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onLoginFailed(String message, ErrorObj error) {
        OnLoginFailedCommand onLoginFailedCommand
                = new OnLoginFailedCommand(message, error);
        viewCommands.beforeApply(onLoginFailedCommand);

        if (hasNotView()) return;

        for (MultiStepLoginView view : views) {
            // The first argument reaches the view unchanged; the interface calls it message and
            // the command stores it as errorMessage.
            view.onLoginFailed(message, error);
        }

        viewCommands.afterApply(onLoginFailedCommand);
    }

    @Override
    public void onLoginSuccess(ResponseLogin responseLogin) {
        OnLoginSuccessCommand onLoginSuccessCommand
                = new OnLoginSuccessCommand(responseLogin);
        viewCommands.beforeApply(onLoginSuccessCommand);

        if (hasNotView()) return;

        for (MultiStepLoginView view : views) {
            view.onLoginSuccess(responseLogin);
        }

        viewCommands.afterApply(onLoginSuccessCommand);
    }

    @Override
    public void onMandatoryPermissionsFailed(String operationId, ErrorObj error, List<String> permissions) {
        OnMandatoryPermissionsFailedCommand onMandatoryPermissionsFailedCommand
                = new OnMandatoryPermissionsFailedCommand(operationId, error, permissions);
        viewCommands.beforeApply(onMandatoryPermissionsFailedCommand);

        if (hasNotView()) return;

        for (MultiStepLoginView view : views) {
            view.onMandatoryPermissionsFailed(operationId, error, permissions);
        }

        viewCommands.afterApply(onMandatoryPermissionsFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (MultiStepLoginView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void userInvalidateMandatoryPermission(String operationId, ErrorObj error, List<String> permissions) {
        UserInvalidateMandatoryPermissionCommand userInvalidateMandatoryPermissionCommand
                = new UserInvalidateMandatoryPermissionCommand(operationId, error, permissions);
        // Handled exactly like the failed-permissions call, but under its own command class and
        // tag.
        viewCommands.beforeApply(userInvalidateMandatoryPermissionCommand);

        if (hasNotView()) return;

        for (MultiStepLoginView view : views) {
            view.userInvalidateMandatoryPermission(operationId, error, permissions);
        }

        viewCommands.afterApply(userInvalidateMandatoryPermissionCommand);
    }

    /**
     * Holds no arguments, so replaying a queued hide call needs only the view; the tag string
     * identifies the command in the queue.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.login.MultiStepLoginView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MultiStepLoginView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnLoginFailedCommand extends ViewCommand<com.obledor.android.core.features.views.login.MultiStepLoginView> {
        /**
         * Final fields fix the arguments when the call is made; a later replay hands the view
         * these same values.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnLoginFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onLoginFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(MultiStepLoginView mvpView) {
            // Called by the queue when a view attaches after the call was recorded while no view
            // was present.
            mvpView.onLoginFailed(errorMessage, errorObj);
        }
    }

    public class OnLoginSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.login.MultiStepLoginView> {
        public final ResponseLogin response;

        public OnLoginSuccessCommand(ResponseLogin response) {
            super("onLoginSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MultiStepLoginView mvpView) {
            // The stored response object is handed over as is, so a replayed success sees the same
            // instance the presenter passed.
            mvpView.onLoginSuccess(response);
        }
    }

    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<com.obledor.android.core.features.views.login.MultiStepLoginView> {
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
        public void apply(MultiStepLoginView mvpView) {
            mvpView.onMandatoryPermissionsFailed(errorMessage, errorObj, deniedPermissions);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.login.MultiStepLoginView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MultiStepLoginView mvpView) {
            mvpView.showLoading();
        }
    }

    public class UserInvalidateMandatoryPermissionCommand extends ViewCommand<com.obledor.android.core.features.views.login.MultiStepLoginView> {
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
        public void apply(MultiStepLoginView mvpView) {
            mvpView.userInvalidateMandatoryPermission(errorMessage, errorObj, deniedPermissions);
        }
    }
}
