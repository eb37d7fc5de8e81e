/*
 * Relays presenter calls for three campaign event requests, each with a success and a failure
 * callback, plus the loading calls, to every attached CampaignEventsView. Every method builds a
 * command holding its arguments and gives it to the view command queue before checking for views.
 * It then calls the same method on each attached view, and only after that tells the queue the
 * command was applied. Because all commands use OneExecutionStateStrategy, a call made while no
 * view is attached waits in the queue and reaches the next attached view once through the
 * command's apply method; a call that was already delivered is not replayed.
 */
package com.obledor.android.core.features.views.campaigns;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.campaigns.CampaignEventResponseCodesOutput;
import com.obledor.android.core.model.output.campaigns.CampaignEventsResponseTypesOutput;
import com.obledor.android.core.model.output.campaigns.SetCampaignResponseOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CampaignEventsView$$State extends MvpViewState<CampaignEventsView> implements CampaignEventsView {
    @Override
    public void hideLoading() {
        // Each method follows the same three steps, and changing the order of beforeApply, the
        // view check and afterApply changes whether a call is queued, lost or replayed.
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // Returning here leaves the command queued, since afterApply is never reached without a
        // view.
        if (hasNotView()) return;


        // Each attached view is called directly here; the queued command's apply method is used
        // only when a view attaches later.
        for (CampaignEventsView v : views) {
            v.hideLoading();
        }

        // Marks the command as delivered, so the one-execution strategy removes it from the queue.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetResponseCodesFailed(String errorMsg, ErrorObj errorObj) {
        // The failure payload is a message string plus an ErrorObj, both kept unchanged for a
        // possible replay.
        OnGetResponseCodesFailedCommand onGetResponseCodesFailedCommand
                = new OnGetResponseCodesFailedCommand(errorMsg, errorObj);
        viewCommands.beforeApply(onGetResponseCodesFailedCommand);

        if (hasNotView()) return;


        for (CampaignEventsView v : views) {
            v.onGetResponseCodesFailed(errorMsg, errorObj);
        }

        viewCommands.afterApply(onGetResponseCodesFailedCommand);
    }

    @Override
    public void onGetResponseCodesSuccess(CampaignEventResponseCodesOutput campaignEventResponseCodesOutput) {
        // The success output object is captured by reference, so if it is changed after this call,
        // a later replay delivers the changed object.
        OnGetResponseCodesSuccessCommand onGetResponseCodesSuccessCommand
                = new OnGetResponseCodesSuccessCommand(campaignEventResponseCodesOutput);
        viewCommands.beforeApply(onGetResponseCodesSuccessCommand);

        if (hasNotView()) return;


        for (CampaignEventsView v : views) {
            v.onGetResponseCodesSuccess(campaignEventResponseCodesOutput);
        }

        viewCommands.afterApply(onGetResponseCodesSuccessCommand);
    }

    @Override
    public void onGetResponseTypesFailed(String errorMsg, ErrorObj errorObj) {
        OnGetResponseTypesFailedCommand onGetResponseTypesFailedCommand
                = new OnGetResponseTypesFailedCommand(errorMsg, errorObj);
        viewCommands.beforeApply(onGetResponseTypesFailedCommand);

        if (hasNotView()) return;


        for (CampaignEventsView v : views) {
            v.onGetResponseTypesFailed(errorMsg, errorObj);
        }

        viewCommands.afterApply(onGetResponseTypesFailedCommand);
    }

    @Override
    public void onGetResponseTypesSuccess(CampaignEventsResponseTypesOutput campaignEventsResponseTypesOutput) {
        OnGetResponseTypesSuccessCommand onGetResponseTypesSuccessCommand
                = new OnGetResponseTypesSuccessCommand(campaignEventsResponseTypesOutput);
        viewCommands.beforeApply(onGetResponseTypesSuccessCommand);

        if (hasNotView()) return;


        for (CampaignEventsView v : views) {
            v.onGetResponseTypesSuccess(campaignEventsResponseTypesOutput);
        }

        viewCommands.afterApply(onGetResponseTypesSuccessCommand);
    }

    @Override
    public void onSetCampaignResponseFailed(String errorMsg, ErrorObj errorObj) {
        OnSetCampaignResponseFailedCommand onSetCampaignResponseFailedCommand
                = new OnSetCampaignResponseFailedCommand(errorMsg, errorObj);
        viewCommands.beforeApply(onSetCampaignResponseFailedCommand);

        if (hasNotView()) return;


        for (CampaignEventsView v : views) {
            v.onSetCampaignResponseFailed(errorMsg, errorObj);
        }

        viewCommands.afterApply(onSetCampaignResponseFailedCommand);
    }

    @Override
    public void onSetCampaignResponseSuccess(SetCampaignResponseOutput setCampaignResponseOutput) {
        OnSetCampaignResponseSuccessCommand onSetCampaignResponseSuccessCommand
                = new OnSetCampaignResponseSuccessCommand(setCampaignResponseOutput);
        viewCommands.beforeApply(onSetCampaignResponseSuccessCommand);

        if (hasNotView()) return;


        for (CampaignEventsView v : views) {
            v.onSetCampaignResponseSuccess(setCampaignResponseOutput);
        }

        viewCommands.afterApply(onSetCampaignResponseSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;


        for (CampaignEventsView v : views) {
            v.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Command classes are inner, non-static classes, so each instance also keeps a reference to
     * this state object while it sits in the queue.
     */
    public class HideLoadingCommand extends ViewCommand<CampaignEventsView> {
        public HideLoadingCommand() {
            // The first argument is this command's tag, the method name, and the second picks the
            // strategy that decides how the queue stores and removes the command.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetResponseCodesFailedCommand extends ViewCommand<CampaignEventsView> {
        /**
         * Public final fields fix the failure arguments at construction time, and apply reads them
         * back.
         */
        public final String errorMsg;
        public final ErrorObj errorObj;

        public OnGetResponseCodesFailedCommand(String errorMsg, ErrorObj errorObj) {
            super("onGetResponseCodesFailed", OneExecutionStateStrategy.class);
            this.errorMsg = errorMsg;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            // Replays the failure on a view that attaches after the original call, with the same
            // message and error object.
            mvpView.onGetResponseCodesFailed(errorMsg, errorObj);
        }
    }

    public class OnGetResponseCodesSuccessCommand extends ViewCommand<CampaignEventsView> {
        /**
         * Holds the response codes output exactly as it was passed to onGetResponseCodesSuccess.
         */
        public final CampaignEventResponseCodesOutput campaignEventResponseCodesOutput;

        public OnGetResponseCodesSuccessCommand(CampaignEventResponseCodesOutput campaignEventResponseCodesOutput) {
            super("onGetResponseCodesSuccess", OneExecutionStateStrategy.class);
            this.campaignEventResponseCodesOutput = campaignEventResponseCodesOutput;
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.onGetResponseCodesSuccess(campaignEventResponseCodesOutput);
        }
    }

    /**
     * Same shape as the response codes failure command, but its tag and apply target the response
     * types failure callback.
     */
    public class OnGetResponseTypesFailedCommand extends ViewCommand<CampaignEventsView> {
        public final String errorMsg;
        public final ErrorObj errorObj;

        public OnGetResponseTypesFailedCommand(String errorMsg, ErrorObj errorObj) {
            super("onGetResponseTypesFailed", OneExecutionStateStrategy.class);
            this.errorMsg = errorMsg;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.onGetResponseTypesFailed(errorMsg, errorObj);
        }
    }

    /**
     * Carries the response types output so that a view attached later still gets the success
     * result.
     */
    public class OnGetResponseTypesSuccessCommand extends ViewCommand<CampaignEventsView> {
        public final CampaignEventsResponseTypesOutput campaignEventsResponseTypesOutput;

        public OnGetResponseTypesSuccessCommand(CampaignEventsResponseTypesOutput campaignEventsResponseTypesOutput) {
            super("onGetResponseTypesSuccess", OneExecutionStateStrategy.class);
            this.campaignEventsResponseTypesOutput = campaignEventsResponseTypesOutput;
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.onGetResponseTypesSuccess(campaignEventsResponseTypesOutput);
        }
    }

    /**
     * Replays onSetCampaignResponseFailed; as with the other failure commands, null arguments are
     * stored and passed on without checks.
     */
    public class OnSetCampaignResponseFailedCommand extends ViewCommand<CampaignEventsView> {
        public final String errorMsg;
        public final ErrorObj errorObj;

        public OnSetCampaignResponseFailedCommand(String errorMsg, ErrorObj errorObj) {
            super("onSetCampaignResponseFailed", OneExecutionStateStrategy.class);
            this.errorMsg = errorMsg;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.onSetCampaignResponseFailed(errorMsg, errorObj);
        }
    }

    /**
     * Holds the result of setting a campaign response until a view receives it.
     */
    public class OnSetCampaignResponseSuccessCommand extends ViewCommand<CampaignEventsView> {
        public final SetCampaignResponseOutput setCampaignResponseOutput;

        public OnSetCampaignResponseSuccessCommand(SetCampaignResponseOutput setCampaignResponseOutput) {
            super("onSetCampaignResponseSuccess", OneExecutionStateStrategy.class);
            this.setCampaignResponseOutput = setCampaignResponseOutput;
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.onSetCampaignResponseSuccess(setCampaignResponseOutput);
        }
    }

    /**
     * Loading commands carry no data; a queued show and a queued hide are each applied once, in
     * the order they were queued.
     */
    public class ShowLoadingCommand extends ViewCommand<CampaignEventsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CampaignEventsView mvpView) {
            mvpView.showLoading();
        }
    }
}
