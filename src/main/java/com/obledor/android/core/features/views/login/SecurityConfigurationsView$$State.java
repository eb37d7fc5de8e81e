/*
 * Relays a presenter's calls for the security-configurations screen to whatever views are
 * attached, recording each call as a command so it is not lost while no view is present. Every
 * method builds its command and hands it to the inherited viewCommands queue. It stops there if no
 * view is attached; otherwise it calls each view in the inherited views set and finally tells the
 * queue the command was applied. With the one-execution strategy, a queued call is delivered once
 * on the next attach, and a call delivered live is removed from the queue afterwards.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the view, so the presenter can call it without checking whether a screen is
 * attached.
 */
public class SecurityConfigurationsView$$State extends MvpViewState<com.obledor.android.core.features.views.login.SecurityConfigurationsView> implements com.obledor.android.core.features.views.login.SecurityConfigurationsView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (SecurityConfigurationsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetSecurityConfigurationsFailed(String operationId, ErrorObj error) {
        OnGetSecurityConfigurationsFailedCommand onGetSecurityConfigurationsFailedCommand
                = new OnGetSecurityConfigurationsFailedCommand(operationId, error);
        // Must come before the view check; moving it after the return would drop failures reported
        // while the screen is detached.
        viewCommands.beforeApply(onGetSecurityConfigurationsFailedCommand);

        // On return the command remains in the queue, and the matching afterApply does not run for
        // this call.
        if (hasNotView()) return;

        // Each attached view gets the call directly, in the set's iteration order.
        for (SecurityConfigurationsView view : views) {
            view.onGetSecurityConfigurationsFailed(operationId, error);
        }

        // Skipping this would leave the command queued, so the failure would be shown a second
        // time when a view next attaches.
        viewCommands.afterApply(onGetSecurityConfigurationsFailedCommand);
    }

    @Override
    public void onGetSecurityConfigurationsSuccess(ResponseSecurityConfigurations responseSecurityConfigurations) {
        OnGetSecurityConfigurationsSuccessCommand onGetSecurityConfigurationsSuccessCommand
                = new OnGetSecurityConfigurationsSuccessCommand(responseSecurityConfigurations);
        viewCommands.beforeApply(onGetSecurityConfigurationsSuccessCommand);

        if (hasNotView()) return;

        for (SecurityConfigurationsView view : views) {
            view.onGetSecurityConfigurationsSuccess(responseSecurityConfigurations);
        }

        viewCommands.afterApply(onGetSecurityConfigurationsSuccessCommand);
    }

    @Override
    public void onMandatoryPermissionsFailed(String operationId, ErrorObj error, List<String> permissions) {
        OnMandatoryPermissionsFailedCommand onMandatoryPermissionsFailedCommand
                = new OnMandatoryPermissionsFailedCommand(operationId, error, permissions);
        // Same queue-then-forward order as the other methods; the permissions list travels by
        // reference into the command.
        viewCommands.beforeApply(onMandatoryPermissionsFailedCommand);

        if (hasNotView()) return;

        for (SecurityConfigurationsView view : views) {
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

        for (SecurityConfigurationsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Argument-free command; a queued hide is replayed simply by calling hideLoading on the newly
     * attached view.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.login.SecurityConfigurationsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecurityConfigurationsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetSecurityConfigurationsFailedCommand extends ViewCommand<com.obledor.android.core.features.views.login.SecurityConfigurationsView> {
        /**
         * Stores whatever the caller passed as the first argument, which the interface names
         * message and the state method names operationId.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetSecurityConfigurationsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetSecurityConfigurationsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(SecurityConfigurationsView mvpView) {
            mvpView.onGetSecurityConfigurationsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetSecurityConfigurationsSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.login.SecurityConfigurationsView> {
        /**
         * Held so a success reported while detached can still be delivered with the same response
         * object on attach.
         */
        public final ResponseSecurityConfigurations response;

        public OnGetSecurityConfigurationsSuccessCommand(ResponseSecurityConfigurations response) {
            super("onGetSecurityConfigurationsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(SecurityConfigurationsView mvpView) {
            mvpView.onGetSecurityConfigurationsSuccess(response);
        }
    }

    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<com.obledor.android.core.features.views.login.SecurityConfigurationsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        /**
         * Same list instance the caller passed; it is not copied here.
         */
        public final List<String> deniedPermissions;

        public OnMandatoryPermissionsFailedCommand(String errorMessage, ErrorObj errorObj, List<String> deniedPermissions) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
            this.deniedPermissions = deniedPermissions;
        }

        @Override
        public void apply(SecurityConfigurationsView mvpView) {
            // Replay path used by the queue; live calls bypass apply and go straight to the views.
            mvpView.onMandatoryPermissionsFailed(errorMessage, errorObj, deniedPermissions);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.login.SecurityConfigurationsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecurityConfigurationsView mvpView) {
            mvpView.showLoading();
        }
    }
}
