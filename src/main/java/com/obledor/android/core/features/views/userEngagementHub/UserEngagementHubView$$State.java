/*
 * Stands between the survey-related presenter calls and every attached UserEngagementHubView,
 * recording each call as a command so a view attached later still receives it. Two request flows
 * pass through it: fetching the available survey and submitting a survey response. Each flow ends
 * in a success call or a failure call, and the shared showLoading and hideLoading calls sit
 * alongside them. Every method follows one order: build a command holding its arguments, queue it
 * with beforeApply, return early when no view is attached, otherwise call the method on each view
 * and then pass the command to afterApply. All six commands use OneExecutionStateStrategy, so each
 * stays queued only until it has been delivered once.
 */
package com.obledor.android.core.features.views.userEngagementHub;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.userEngagementHub.AvailableSurveyOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class UserEngagementHubView$$State extends MvpViewState<UserEngagementHubView> implements UserEngagementHubView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queuing comes first; if it ran after the view check, a call made while no view is
        // attached would be lost instead of delivered on reattach.
        this.viewCommands.beforeApply(hideLoadingCommand);

        // The early return skips afterApply, so the queued command stays for the next view to
        // attach.
        if (this.hasNotView()) return;

        for (UserEngagementHubView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetAvailableSurveyFailed(String errorMessage, ErrorObj errorObj) {
        OnGetAvailableSurveyFailedCommand onGetAvailableSurveyFailedCommand = new OnGetAvailableSurveyFailedCommand(errorMessage, errorObj);
        // The command captures both the error text and the ErrorObj, so a view attaching later
        // sees the same failure.
        this.viewCommands.beforeApply(onGetAvailableSurveyFailedCommand);

        if (this.hasNotView()) return;

        for (UserEngagementHubView view : views) {
            view.onGetAvailableSurveyFailed(errorMessage, errorObj);
        }

        // Reporting the command after delivery lets the one-execution strategy remove it; without
        // this step, the failure would be shown again on every reattach.
        this.viewCommands.afterApply(onGetAvailableSurveyFailedCommand);
    }

    @Override
    public void onGetAvailableSurveySuccess(AvailableSurveyOutput availableSurveyOutput) {
        OnGetAvailableSurveySuccessCommand onGetAvailableSurveySuccessCommand = new OnGetAvailableSurveySuccessCommand(availableSurveyOutput);
        // The command holds the survey output by reference until the output has been delivered
        // once.
        this.viewCommands.beforeApply(onGetAvailableSurveySuccessCommand);

        if (this.hasNotView()) return;

        for (UserEngagementHubView view : views) {
            view.onGetAvailableSurveySuccess(availableSurveyOutput);
        }

        this.viewCommands.afterApply(onGetAvailableSurveySuccessCommand);
    }

    @Override
    public void onSetSurveyResponseFailed(String errorMessage, ErrorObj errorObj) {
        OnSetSurveyResponseFailedCommand onSetSurveyResponseFailedCommand = new OnSetSurveyResponseFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onSetSurveyResponseFailedCommand);

        if (this.hasNotView()) return;

        for (UserEngagementHubView view : views) {
            view.onSetSurveyResponseFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(onSetSurveyResponseFailedCommand);
    }

    @Override
    public void onSetSurveyResponseSuccess(GenericOutput genericOutput) {
        OnSetSurveyResponseSuccessCommand onSetSurveyResponseSuccessCommand = new OnSetSurveyResponseSuccessCommand(genericOutput);
        this.viewCommands.beforeApply(onSetSurveyResponseSuccessCommand);

        if (this.hasNotView()) return;

        for (UserEngagementHubView view : views) {
            view.onSetSurveyResponseSuccess(genericOutput);
        }

        this.viewCommands.afterApply(onSetSurveyResponseSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) return;

        for (UserEngagementHubView view : views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<UserEngagementHubView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserEngagementHubView view) {
            view.hideLoading();
        }
    }

    /**
     * Its arguments are public final fields set once in the constructor; apply passes them
     * unchanged to the view method named by the tag given to super.
     */
    public class OnGetAvailableSurveyFailedCommand extends ViewCommand<UserEngagementHubView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetAvailableSurveyFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetAvailableSurveyFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UserEngagementHubView view) {
            view.onGetAvailableSurveyFailed(errorMessage, errorObj);
        }
    }

    public class OnGetAvailableSurveySuccessCommand extends ViewCommand<UserEngagementHubView> {

        public final AvailableSurveyOutput availableSurveyOutput;

        public OnGetAvailableSurveySuccessCommand(AvailableSurveyOutput availableSurveyOutput) {
            super("onGetAvailableSurveySuccess", OneExecutionStateStrategy.class);
            this.availableSurveyOutput = availableSurveyOutput;
        }

        @Override
        public void apply(UserEngagementHubView view) {
            view.onGetAvailableSurveySuccess(availableSurveyOutput);
        }
    }

    /**
     * Has the same shape as OnGetAvailableSurveyFailedCommand but carries the failure of a survey
     * response submission, under its own tag.
     */
    public class OnSetSurveyResponseFailedCommand extends ViewCommand<UserEngagementHubView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnSetSurveyResponseFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSetSurveyResponseFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UserEngagementHubView view) {
            view.onSetSurveyResponseFailed(errorMessage, errorObj);
        }
    }

    public class OnSetSurveyResponseSuccessCommand extends ViewCommand<UserEngagementHubView> {

        public final GenericOutput genericOutput;

        public OnSetSurveyResponseSuccessCommand(GenericOutput genericOutput) {
            super("onSetSurveyResponseSuccess", OneExecutionStateStrategy.class);
            this.genericOutput = genericOutput;
        }

        @Override
        public void apply(UserEngagementHubView view) {
            view.onSetSurveyResponseSuccess(genericOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UserEngagementHubView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserEngagementHubView view) {
            view.showLoading();
        }
    }

}
