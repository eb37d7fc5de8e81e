/*
 * Forwards the outcomes of a voice navigation request to every attached VoiceNavigationView and
 * records each outcome as a command, so a view that attaches later still receives it. Besides
 * success and a service failure that carries a message and an ErrorObj, three argument-free
 * outcomes report an invalid command, an invalid favourite and a missing main account. showLoading
 * and hideLoading complete the seven calls. Each method builds its command, queues it with
 * beforeApply, and stops if no view is attached; otherwise it calls each view and then afterApply.
 * Every command uses OneExecutionStateStrategy, so it stays queued only until it has been
 * delivered once.
 */
package com.obledor.android.core.features.views.voiceNavigation;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceNavigationResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class VoiceNavigationView$$State extends MvpViewState<VoiceNavigationView> implements VoiceNavigationView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queuing before the view check means a call made while no view is attached is still
        // delivered when a view attaches.
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (this.hasNotView()) return;

        for (VoiceNavigationView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onVoiceNavigationInvalidCommand() {
        // This command carries no arguments, so a fresh one is created on each call, and each
        // stays queued until it has been delivered.
        OnVoiceNavigationInvalidCommandCommand onVoiceNavigationInvalidCommandCommand = new OnVoiceNavigationInvalidCommandCommand();
        this.viewCommands.beforeApply(onVoiceNavigationInvalidCommandCommand);

        // Returning here leaves the command queued, because only afterApply lets the one-execution
        // strategy drop it.
        if (this.hasNotView()) return;

        for (VoiceNavigationView view : views) {
            view.onVoiceNavigationInvalidCommand();
        }

        // This runs only after every attached view has run the method, so the outcome is not
        // replayed on a later attach.
        this.viewCommands.afterApply(onVoiceNavigationInvalidCommandCommand);
    }

    @Override
    public void onVoiceNavigationInvalidFavourite() {
        OnVoiceNavigationInvalidFavouriteCommand onVoiceNavigationInvalidFavouriteCommand = new OnVoiceNavigationInvalidFavouriteCommand();
        this.viewCommands.beforeApply(onVoiceNavigationInvalidFavouriteCommand);

        if (this.hasNotView()) return;

        for (VoiceNavigationView view : views) {
            view.onVoiceNavigationInvalidFavourite();
        }

        this.viewCommands.afterApply(onVoiceNavigationInvalidFavouriteCommand);
    }

    @Override
    public void onVoiceNavigationNoMainAccount() {
        OnVoiceNavigationNoMainAccountCommand onVoiceNavigationNoMainAccountCommand = new OnVoiceNavigationNoMainAccountCommand();
        this.viewCommands.beforeApply(onVoiceNavigationNoMainAccountCommand);

        if (this.hasNotView()) return;

        for (VoiceNavigationView view : views) {
            view.onVoiceNavigationNoMainAccount();
        }

        this.viewCommands.afterApply(onVoiceNavigationNoMainAccountCommand);
    }

    @Override
    public void onVoiceNavigationServiceFailed(String errorMessage, ErrorObj errorObj) {
        // The command keeps both the message and the ErrorObj, so a view that attaches late gets
        // the same failure details.
        OnVoiceNavigationServiceFailedCommand onVoiceNavigationServiceFailedCommand = new OnVoiceNavigationServiceFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onVoiceNavigationServiceFailedCommand);

        if (this.hasNotView()) return;

        for (VoiceNavigationView view : views) {
            view.onVoiceNavigationServiceFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onVoiceNavigationServiceFailedCommand);
    }

    @Override
    public void onVoiceNavigationSuccess(VoiceNavigationResult voiceNavigationResult) {
        // The command holds the result object by reference until its first delivery.
        OnVoiceNavigationSuccessCommand onVoiceNavigationSuccessCommand = new OnVoiceNavigationSuccessCommand(voiceNavigationResult);
        this.viewCommands.beforeApply(onVoiceNavigationSuccessCommand);

        if (this.hasNotView()) return;

        for (VoiceNavigationView view : views) {
            view.onVoiceNavigationSuccess(voiceNavigationResult);
        }

        this.viewCommands.afterApply(onVoiceNavigationSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) return;

        for (VoiceNavigationView view : views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<VoiceNavigationView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VoiceNavigationView view) {
            view.hideLoading();
        }
    }

    /**
     * Argument-free commands like this one name their view method only through the tag passed to
     * super, and apply makes the call with nothing stored.
     */
    public class OnVoiceNavigationNoMainAccountCommand extends ViewCommand<VoiceNavigationView> {
        public OnVoiceNavigationNoMainAccountCommand() {
            super("onVoiceNavigationNoMainAccount", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VoiceNavigationView view) {
            view.onVoiceNavigationNoMainAccount();
        }
    }

    /**
     * The failure details are public final fields, set once in the constructor and passed
     * unchanged by apply.
     */
    public class OnVoiceNavigationServiceFailedCommand extends ViewCommand<VoiceNavigationView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnVoiceNavigationServiceFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onVoiceNavigationServiceFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(VoiceNavigationView view) {
            view.onVoiceNavigationServiceFailed(errorMessage, errorObj);
        }
    }

    public class OnVoiceNavigationInvalidFavouriteCommand extends ViewCommand<VoiceNavigationView> {
        public OnVoiceNavigationInvalidFavouriteCommand() {
            super("onVoiceNavigationInvalidFavourite", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VoiceNavigationView view) {
            view.onVoiceNavigationInvalidFavourite();
        }
    }

    public class OnVoiceNavigationInvalidCommandCommand extends ViewCommand<VoiceNavigationView> {
        public OnVoiceNavigationInvalidCommandCommand() {
            super("onVoiceNavigationInvalidCommand", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VoiceNavigationView view) {
            view.onVoiceNavigationInvalidCommand();
        }
    }

    public class OnVoiceNavigationSuccessCommand extends ViewCommand<VoiceNavigationView> {

        public final VoiceNavigationResult voiceNavigationResult;

        public OnVoiceNavigationSuccessCommand(VoiceNavigationResult voiceNavigationResult) {
            super("onVoiceNavigationSuccess", OneExecutionStateStrategy.class);
            this.voiceNavigationResult = voiceNavigationResult;
        }

        @Override
        public void apply(VoiceNavigationView view) {
            view.onVoiceNavigationSuccess(voiceNavigationResult);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<VoiceNavigationView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VoiceNavigationView view) {
            view.showLoading();
        }
    }

}
