/*
 * Queues and forwards presenter calls to every attached CampaignsView for two requests, fetching
 * campaigns and fetching campaign positions, plus the loading calls. Each method wraps its
 * arguments in a command, registers it with the view command queue, delivers the call to each
 * attached view, and then reports the command as applied so the queue drops it. While no view is
 * attached, the method stops after queuing, so the next view to attach gets the pending calls
 * once, in queue order, through each command's apply method.
 */
package com.obledor.android.core.features.views.campaigns;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.campaigns.GetCampaignContentOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignPositionsOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CampaignsView$$State extends MvpViewState<CampaignsView> implements CampaignsView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Registering before the view check is what lets a loading change made with no view
        // attached survive until a view appears.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view, the method returns early and keeps the command queued for replay.
        if (hasNotView()) return;

        for (CampaignsView v : views) {
            v.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetCampaignPositionsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetCampaignPositionsFailedCommand onGetCampaignsFailedCommand
                = new OnGetCampaignPositionsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetCampaignsFailedCommand);

        if (hasNotView()) return;

        for (CampaignsView v : views) {
            v.onGetCampaignPositionsFailed(errorMessage, errorObj);
        }

        // afterApply is reached only after every attached view was called, so a delivered failure
        // is not shown again when a view reattaches.
        viewCommands.afterApply(onGetCampaignsFailedCommand);
    }

    @Override
    public void onGetCampaignPositionsSuccess(GetCampaignPositionsOutput output) {
        // The positions output reference is stored in the command rather than copied, so the
        // replayed object is the one passed here.
        OnGetCampaignPositionsSuccessCommand onGetCampaignPositionsSuccessCommand
                = new OnGetCampaignPositionsSuccessCommand(output);
        viewCommands.beforeApply(onGetCampaignPositionsSuccessCommand);

        if (hasNotView()) return;

        // Each attached view receives the same output object.
        for (CampaignsView v : views) {
            v.onGetCampaignPositionsSuccess(output);
        }

        viewCommands.afterApply(onGetCampaignPositionsSuccessCommand);
    }

    @Override
    public void onGetCampaignsFailed(String errorMessage, ErrorObj errorObj) {
        // Campaign failures and positions failures use separate commands, and both can be pending
        // in the queue at the same time.
        OnGetCampaignsFailedCommand onGetCampaignsFailedCommand
                = new OnGetCampaignsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetCampaignsFailedCommand);

        if (hasNotView()) return;

        for (CampaignsView v : views) {
            v.onGetCampaignsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetCampaignsFailedCommand);
    }

    @Override
    public void onGetCampaignsSuccess(GetCampaignContentOutput output) {
        OnGetCampaignsSuccessCommand onGetCampaignsSuccessCommand
                = new OnGetCampaignsSuccessCommand(output);
        viewCommands.beforeApply(onGetCampaignsSuccessCommand);

        if (hasNotView()) return;

        for (CampaignsView v : views) {
            v.onGetCampaignsSuccess(output);
        }

        viewCommands.afterApply(onGetCampaignsSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (CampaignsView v : views) {
            v.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<CampaignsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CampaignsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the positions failure message and ErrorObj for a view that attaches later.
     */
    public class OnGetCampaignPositionsFailedCommand extends ViewCommand<CampaignsView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCampaignPositionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCampaignPositionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CampaignsView mvpView) {
            mvpView.onGetCampaignPositionsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetCampaignPositionsSuccessCommand extends ViewCommand<CampaignsView> {

        public final GetCampaignPositionsOutput output;

        public OnGetCampaignPositionsSuccessCommand(GetCampaignPositionsOutput output) {
            super("onGetCampaignPositionsSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(CampaignsView mvpView) {
            mvpView.onGetCampaignPositionsSuccess(output);
        }
    }

    public class OnGetCampaignsFailedCommand extends ViewCommand<CampaignsView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        /**
         * Passes the tag and strategy to the base class; the tag names the view method this
         * command replays.
         */
        public OnGetCampaignsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCampaignsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CampaignsView mvpView) {
            mvpView.onGetCampaignsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Keeps the campaign content output until apply hands it to a view.
     */
    public class OnGetCampaignsSuccessCommand extends ViewCommand<CampaignsView> {

        public final GetCampaignContentOutput output;

        public OnGetCampaignsSuccessCommand(GetCampaignContentOutput output) {
            super("onGetCampaignsSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(CampaignsView mvpView) {
            mvpView.onGetCampaignsSuccess(output);
        }
    }

    /**
     * Carries no data; replay simply calls showLoading on the view that attaches.
     */
    public class ShowLoadingCommand extends ViewCommand<CampaignsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CampaignsView mvpView) {
            mvpView.showLoading();
        }
    }
}
