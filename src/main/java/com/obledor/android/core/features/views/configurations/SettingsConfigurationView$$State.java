/*
 * Sits between a presenter and any SettingsConfigurationView screens and turns each view call into
 * a queued command, so results of reading and saving settings survive while no screen is attached.
 * Every method follows one sequence: build a command holding the call's argument, hand it to the
 * inherited viewCommands queue, and return early if no view is attached. Otherwise it calls the
 * method on each attached view and marks the command applied. All commands use the one-execution
 * strategy, so a pending command is delivered once to the next attaching view and then leaves the
 * queue. The inner command classes carry the argument each call needs for that replay.
 */
package com.obledor.android.core.features.views.configurations;

import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SettingsConfigurationView$$State extends MvpViewState<SettingsConfigurationView> implements SettingsConfigurationView {

    @Override
    public void hideLoading() {
        SettingsConfigurationView$$State.HideLoadingCommand hideLoadingCommand = new SettingsConfigurationView$$State.HideLoadingCommand();
        // This must come before the view check; if no screen is attached, the queued command is
        // the only record of the call and is replayed on attach.
        viewCommands.beforeApply(hideLoadingCommand);

        // True when no view is attached; the method then stops with the command still pending
        // rather than marking it applied.
        if (hasNotView()) {
            return;
        }

        for (SettingsConfigurationView view : views) {
            view.hideLoading();
        }

        // Marks the command executed only after each attached view has received the call; it then
        // leaves the queue, so views attaching afterwards do not get it twice.
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * The command copies the primitive flag when it is built, so a replay delivers the value as it
     * was at call time; for example, true stays true even if the setting changes before a screen
     * attaches.
     */
    @Override
    public void onGetEncryptedBodySuccess(boolean shouldUseAdvancedMode) {
        SettingsConfigurationView$$State.OnGetEncryptedBodySuccessCommand onGetEncryptedBodySuccessCommand = new SettingsConfigurationView$$State.OnGetEncryptedBodySuccessCommand(shouldUseAdvancedMode);
        viewCommands.beforeApply(onGetEncryptedBodySuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsConfigurationView view : views) {
            view.onGetEncryptedBodySuccess(shouldUseAdvancedMode);
        }

        viewCommands.afterApply(onGetEncryptedBodySuccessCommand);
    }

    /**
     * Passes the endpoint String through unchanged; the command keeps that reference, and a null
     * is queued and replayed as null because nothing here checks it.
     */
    @Override
    public void onGetEndpointSuccess(String shouldUseAdvancedMode) {
        SettingsConfigurationView$$State.OnGetEndpointSuccessCommand onGetEndpointSuccessCommand = new SettingsConfigurationView$$State.OnGetEndpointSuccessCommand(shouldUseAdvancedMode);
        viewCommands.beforeApply(onGetEndpointSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsConfigurationView view : views) {
            view.onGetEndpointSuccess(shouldUseAdvancedMode);
        }

        viewCommands.afterApply(onGetEndpointSuccessCommand);
    }

    /**
     * The command stores a reference to the LanguageRegionDefinition, and no copy is made here. A
     * view receiving the replay later therefore sees the object in whatever state it is in at that
     * time.
     */
    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition result) {
        SettingsConfigurationView$$State.OnGetLanguageRegionDefinitionSuccessCommand onGetLanguageRegionDefinitionSuccessCommand = new SettingsConfigurationView$$State.OnGetLanguageRegionDefinitionSuccessCommand(result);
        viewCommands.beforeApply(onGetLanguageRegionDefinitionSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsConfigurationView view : views) {
            view.onGetLanguageRegionDefinitionSuccess(result);
        }

        viewCommands.afterApply(onGetLanguageRegionDefinitionSuccessCommand);
    }

    /**
     * Same queue-then-deliver sequence, with the OAuth flag held as a primitive, so this command
     * can never carry null.
     */
    @Override
    public void onGetOAuthSuccess(boolean shouldUseOAuth) {
        SettingsConfigurationView$$State.OnGetOAuthSuccessCommand onGetOAuthSuccessCommand = new SettingsConfigurationView$$State.OnGetOAuthSuccessCommand(shouldUseOAuth);
        viewCommands.beforeApply(onGetOAuthSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsConfigurationView view : views) {
            view.onGetOAuthSuccess(shouldUseOAuth);
        }

        viewCommands.afterApply(onGetOAuthSuccessCommand);
    }

    /**
     * Same pattern for the offline-mode flag; false is queued and replayed as false, not as a
     * missing value.
     */
    @Override
    public void onGetOfflineModeSuccess(boolean shouldUseOfflineMode) {
        SettingsConfigurationView$$State.OnGetOfflineModeSuccessCommand onGetOfflineModeSuccessCommand = new SettingsConfigurationView$$State.OnGetOfflineModeSuccessCommand(shouldUseOfflineMode);
        viewCommands.beforeApply(onGetOfflineModeSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsConfigurationView view : views) {
            view.onGetOfflineModeSuccess(shouldUseOfflineMode);
        }

        viewCommands.afterApply(onGetOfflineModeSuccessCommand);
    }

    /**
     * Unlike the get callbacks, the set callbacks take a boxed Boolean, so null passes through the
     * queue and to the views unchanged; nothing here inspects the value.
     */
    @Override
    public void onSetEncryptedBodySuccess(Boolean result) {
        SettingsConfigurationView$$State.OnSetEncryptedBodySuccessCommand onSetEncryptedBodySuccessCommand = new SettingsConfigurationView$$State.OnSetEncryptedBodySuccessCommand(result);
        viewCommands.beforeApply(onSetEncryptedBodySuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsConfigurationView view : views) {
            view.onSetEncryptedBodySuccess(result);
        }

        viewCommands.afterApply(onSetEncryptedBodySuccessCommand);
    }

    /**
     * Reports the outcome of saving the endpoint with the same pending-until-delivered behaviour.
     */
    @Override
    public void onSetEndpointSuccess(Boolean result) {
        SettingsConfigurationView$$State.OnSetEndpointSuccessCommand onSetEndpointSuccessCommand = new SettingsConfigurationView$$State.OnSetEndpointSuccessCommand(result);
        viewCommands.beforeApply(onSetEndpointSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsConfigurationView view : views) {
            view.onSetEndpointSuccess(result);
        }

        viewCommands.afterApply(onSetEndpointSuccessCommand);
    }

    /**
     * Carries only the Boolean outcome of saving a language region definition; the definition
     * itself travels through onGetLanguageRegionDefinitionSuccess.
     */
    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean result) {
        SettingsConfigurationView$$State.OnSetLanguageRegionDefinitionSuccessCommand onSetLanguageRegionDefinitionSuccessCommand = new SettingsConfigurationView$$State.OnSetLanguageRegionDefinitionSuccessCommand(result);
        viewCommands.beforeApply(onSetLanguageRegionDefinitionSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsConfigurationView view : views) {
            view.onSetLanguageRegionDefinitionSuccess(result);
        }

        viewCommands.afterApply(onSetLanguageRegionDefinitionSuccessCommand);
    }

    @Override
    public void onSetOAuthSuccess(Boolean result) {
        SettingsConfigurationView$$State.OnSetOAuthSuccessCommand onSetOAuthSuccessCommand = new SettingsConfigurationView$$State.OnSetOAuthSuccessCommand(result);
        viewCommands.beforeApply(onSetOAuthSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsConfigurationView view : views) {
            view.onSetOAuthSuccess(result);
        }

        viewCommands.afterApply(onSetOAuthSuccessCommand);
    }

    @Override
    public void onSetOfflineModeSuccess(Boolean result) {
        SettingsConfigurationView$$State.OnSetOfflineModeSuccessCommand onSetOfflineModeSuccessCommand = new SettingsConfigurationView$$State.OnSetOfflineModeSuccessCommand(result);
        viewCommands.beforeApply(onSetOfflineModeSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsConfigurationView view : views) {
            view.onSetOfflineModeSuccess(result);
        }

        viewCommands.afterApply(onSetOfflineModeSuccessCommand);
    }

    /**
     * Uses the same strategy as hideLoading, but each is a separate command. If both are issued
     * while no view is attached, both stay queued and are replayed in the order they were issued.
     */
    @Override
    public void showLoading() {
        SettingsConfigurationView$$State.ShowLoadingCommand showLoadingCommand = new SettingsConfigurationView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsConfigurationView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replay form of hideLoading; the tag passed to super names the view method, and the strategy
     * class decides how this command is kept in and removed from the queue.
     */
    public class HideLoadingCommand extends ViewCommand<SettingsConfigurationView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetEncryptedBodySuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Final, so the replayed value always matches the value captured when the call was made.
         */
        public final boolean encryptedBody;
        public OnGetEncryptedBodySuccessCommand(boolean shouldUseEncryptedBody) {
            super("onGetEncryptedBodySuccess", OneExecutionStateStrategy.class);
            this.encryptedBody = shouldUseEncryptedBody;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onGetEncryptedBodySuccess(this.encryptedBody);
        }
    }

    public class OnGetEndpointSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Holds the endpoint reference exactly as given, including null.
         */
        public final String endpoint;
        public OnGetEndpointSuccessCommand(String endPoint) {
            super("onGetEndpointSuccess", OneExecutionStateStrategy.class);
            this.endpoint = endPoint;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onGetEndpointSuccess(this.endpoint);
        }
    }

    public class OnGetLanguageRegionDefinitionSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Shared reference to the definition passed in, not a snapshot.
         */
        public final LanguageRegionDefinition languageRegionDefinition;
        public OnGetLanguageRegionDefinitionSuccessCommand(LanguageRegionDefinition languageRegionDefinition) {
            super("onGetLanguageRegionDefinitionSuccess", OneExecutionStateStrategy.class);
            this.languageRegionDefinition = languageRegionDefinition;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onGetLanguageRegionDefinitionSuccess(this.languageRegionDefinition);
        }
    }

    public class OnGetOAuthSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        public final boolean oauth;
        public OnGetOAuthSuccessCommand(boolean shouldUseOAuth) {
            super("onGetOAuthSuccess", OneExecutionStateStrategy.class);
            this.oauth = shouldUseOAuth;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onGetOAuthSuccess(this.oauth);
        }
    }

    public class OnGetOfflineModeSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        public final boolean offlineMode;
        public OnGetOfflineModeSuccessCommand(boolean offlineMode) {
            super("onGetOfflineModeSuccess", OneExecutionStateStrategy.class);
            this.offlineMode = offlineMode;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onGetOfflineModeSuccess(this.offlineMode);
        }
    }

    public class OnSetEncryptedBodySuccessCommand extends ViewCommand<SettingsConfigurationView> {
        /**
         * Boxed outcome of the save, which may be null.
         */
        public final Boolean result;
        public OnSetEncryptedBodySuccessCommand(Boolean isForceNewEndPointSet) {
            super("onSetEncryptedBodySuccess", OneExecutionStateStrategy.class);
            this.result = isForceNewEndPointSet;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onSetEncryptedBodySuccess(this.result);
        }
    }

    public class OnSetEndpointSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        public final Boolean result;
        public OnSetEndpointSuccessCommand(Boolean isForceNewEndPointSet) {
            super("onSetEndpointSuccess", OneExecutionStateStrategy.class);
            this.result = isForceNewEndPointSet;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onSetEndpointSuccess(this.result);
        }
    }

    /**
     * Stores the save outcome passed to onSetLanguageRegionDefinitionSuccess for later replay.
     */
    public class OnSetLanguageRegionDefinitionSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        public final Boolean result;
        public OnSetLanguageRegionDefinitionSuccessCommand(Boolean shouldUseOAuth) {
            super("onSetLanguageRegionDefinitionSuccess", OneExecutionStateStrategy.class);
            this.result = shouldUseOAuth;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onSetLanguageRegionDefinitionSuccess(this.result);
        }
    }

    /**
     * Stores the save outcome passed to onSetOAuthSuccess for later replay.
     */
    public class OnSetOAuthSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        public final Boolean result;
        public OnSetOAuthSuccessCommand(Boolean shouldUseOAuth) {
            super("onSetOAuthSuccess", OneExecutionStateStrategy.class);
            this.result = shouldUseOAuth;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onSetOAuthSuccess(this.result);
        }
    }

    /**
     * Stores the save outcome passed to onSetOfflineModeSuccess for later replay.
     */
    public class OnSetOfflineModeSuccessCommand extends ViewCommand<SettingsConfigurationView> {
        public final Boolean result;
        public OnSetOfflineModeSuccessCommand(Boolean offlineMode) {
            super("onSetOfflineModeSuccess", OneExecutionStateStrategy.class);
            this.result = offlineMode;
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.onSetOfflineModeSuccess(this.result);
        }
    }

    /**
     * Replay form of showLoading, delivered once to the next attaching view if no view was present
     * when it was issued.
     */
    public class ShowLoadingCommand extends ViewCommand<SettingsConfigurationView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsConfigurationView mvpView) {
            mvpView.showLoading();
        }
    }
}
