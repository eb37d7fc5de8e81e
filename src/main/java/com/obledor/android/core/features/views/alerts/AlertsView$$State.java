/*
 * Passes every AlertsView callback through Moxy's view state, so each one reaches all attached
 * views at once or, when none is attached, waits in a queue for the next view. The twelve methods
 * share one shape: build a ViewCommand holding the arguments, pass it to viewCommands.beforeApply,
 * return if hasNotView, otherwise call the same method on each view in views and finish with
 * afterApply. Each of the twelve nested command classes pairs with one method and uses
 * OneExecutionStateStrategy, so a queued callback is delivered a single time and then removed.
 */
package com.obledor.android.core.features.views.alerts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.alerts.ActiveNotificationsOutput;
import com.obledor.android.core.model.output.alerts.AlertChannelsOutput;
import com.obledor.android.core.model.output.alerts.AlertGroupsOutput;
import com.obledor.android.core.model.output.alerts.AlertSubscriptionsOutput;
import com.obledor.android.core.model.output.alerts.SubscribeNotificationsAccountOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Extends MvpViewState, which supplies the views collection and the viewCommands queue that every
 * method below reads; it implements AlertsView so it can be held wherever a view is expected.
 */
public class AlertsView$$State extends MvpViewState<AlertsView> implements AlertsView {
    @Override
    public void onGetActiveNotificationsSuccess(ActiveNotificationsOutput activeNotificationsOutput) {
        OnGetActiveNotificationsSuccessCommand onGetActiveNotificationsSuccessCommand = new OnGetActiveNotificationsSuccessCommand(activeNotificationsOutput);
        // The command is created before the view check because beforeApply queues this object and
        // afterApply is later given the same instance, so the strategy removes exactly what it
        // queued.
        viewCommands.beforeApply(onGetActiveNotificationsSuccessCommand);

        // hasNotView is true when views is empty; returning here leaves the command queued, so the
        // next attached view gets onGetActiveNotificationsSuccess with the same output, even a
        // null one.
        if (hasNotView()) {
            return;
        }

        // When several views are attached, each one receives the call in the iteration order of
        // views, and all of them are called before afterApply runs.
        for (AlertsView view : views) {
            view.onGetActiveNotificationsSuccess(activeNotificationsOutput);
        }

        // The command leaves the queue only after every view has been called, so a view attached
        // afterwards does not see this result again.
        viewCommands.afterApply(onGetActiveNotificationsSuccessCommand);
    }

    @Override
    public void onGetActiveNotificationsFailed(String message, ErrorObj error) {
        OnGetActiveNotificationsFailedCommand onGetActiveNotificationsFailedCommand = new OnGetActiveNotificationsFailedCommand(message, error);
        // Failure callbacks follow the same order; the message and ErrorObj are stored on the
        // command exactly as received, with no null check.
        viewCommands.beforeApply(onGetActiveNotificationsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AlertsView view : views) {
            view.onGetActiveNotificationsFailed(message, error);
        }

        viewCommands.afterApply(onGetActiveNotificationsFailedCommand);
    }

    @Override
    public void onGetAlertChannelsSuccess(AlertChannelsOutput alertChannelsOutput) {
        OnGetAlertChannelsSuccessCommand onGetAlertChannelsSuccessCommand = new OnGetAlertChannelsSuccessCommand(alertChannelsOutput);
        // Channel results share the same queue, so if channel and group results both arrive while
        // no view is attached, a new view receives them in the order they were reported.
        viewCommands.beforeApply(onGetAlertChannelsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (AlertsView view : views) {
            view.onGetAlertChannelsSuccess(alertChannelsOutput);
        }

        viewCommands.afterApply(onGetAlertChannelsSuccessCommand);
    }

    @Override
    public void onGetAlertChannelsFailed(String message, ErrorObj error) {
        OnGetAlertChannelsFailedCommand onGetAlertChannelsFailedCommand = new OnGetAlertChannelsFailedCommand(message, error);
        viewCommands.beforeApply(onGetAlertChannelsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AlertsView view : views) {
            view.onGetAlertChannelsFailed(message, error);
        }

        viewCommands.afterApply(onGetAlertChannelsFailedCommand);
    }

    @Override
    public void onGetAlertGroupsSuccess(AlertGroupsOutput alertGroupsOutput) {
        OnGetAlertGroupsSuccessCommand onGetAlertGroupsSuccessCommand = new OnGetAlertGroupsSuccessCommand(alertGroupsOutput);
        viewCommands.beforeApply(onGetAlertGroupsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        // Groups mirror channels exactly; only the output type and the method called change.
        for (AlertsView view : views) {
            view.onGetAlertGroupsSuccess(alertGroupsOutput);
        }

        viewCommands.afterApply(onGetAlertGroupsSuccessCommand);
    }

    @Override
    public void onGetAlertGroupsFailed(String message, ErrorObj error) {
        OnGetAlertGroupsFailedCommand onGetAlertGroupsFailedCommand = new OnGetAlertGroupsFailedCommand(message, error);
        viewCommands.beforeApply(onGetAlertGroupsFailedCommand);

        // As elsewhere, the early return means a group failure waits to be delivered once rather
        // than being lost.
        if (hasNotView()) {
            return;
        }

        for (AlertsView view : views) {
            view.onGetAlertGroupsFailed(message, error);
        }

        viewCommands.afterApply(onGetAlertGroupsFailedCommand);
    }

    @Override
    public void onGetAlertSubscriptionsSuccess(AlertSubscriptionsOutput outputModel) {
        // The parameter outputModel ends up in the command field alertSubscriptionsOutput, and
        // apply passes that field back to the same method.
        OnGetAlertSubscriptionsSuccessCommand onGetAlertSubscriptionsSuccessCommand = new OnGetAlertSubscriptionsSuccessCommand(outputModel);
        viewCommands.beforeApply(onGetAlertSubscriptionsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (AlertsView view : views) {
            view.onGetAlertSubscriptionsSuccess(outputModel);
        }

        viewCommands.afterApply(onGetAlertSubscriptionsSuccessCommand);
    }

    @Override
    public void onGetAlertSubscriptionsFailed(String message, ErrorObj error) {
        // A queued subscriptions failure is independent of any queued subscriptions success; if
        // both were reported, both are delivered in call order.
        OnGetAlertSubscriptionsFailedCommand onGetAlertSubscriptionsFailedCommand = new OnGetAlertSubscriptionsFailedCommand(message, error);
        viewCommands.beforeApply(onGetAlertSubscriptionsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AlertsView view : views) {
            view.onGetAlertSubscriptionsFailed(message, error);
        }

        viewCommands.afterApply(onGetAlertSubscriptionsFailedCommand);
    }

    @Override
    public void onSubscribeNotificationsAccountSuccess(SubscribeNotificationsAccountOutput response) {
        // Subscribe results queue like the reads above; the strategy neither merges nor replaces
        // earlier commands, so each response from repeated calls made while detached is delivered.
        OnSubscribeNotificationsAccountSuccessCommand onSubscribeNotificationsAccountSuccessCommand = new OnSubscribeNotificationsAccountSuccessCommand(response);
        viewCommands.beforeApply(onSubscribeNotificationsAccountSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (AlertsView view : views) {
            view.onSubscribeNotificationsAccountSuccess(response);
        }

        viewCommands.afterApply(onSubscribeNotificationsAccountSuccessCommand);
    }

    @Override
    public void onSubscribeNotificationsAccountFailed(String message, ErrorObj error) {
        OnSubscribeNotificationsAccountFailedCommand onSubscribeNotificationsAccountFailedCommand = new OnSubscribeNotificationsAccountFailedCommand(message, error);
        viewCommands.beforeApply(onSubscribeNotificationsAccountFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AlertsView view : views) {
            view.onSubscribeNotificationsAccountFailed(message, error);
        }

        viewCommands.afterApply(onSubscribeNotificationsAccountFailedCommand);
    }

    @Override
    public void showLoading() {
        // Loading toggles are commands too, so a view that attaches during a request still gets
        // showLoading, and later hideLoading if that was also called while detached.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AlertsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // If hideLoading arrives while detached, after a showLoading that was delivered live, only
        // the hide is queued and delivered.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AlertsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }
    /**
     * Each command class captures one call in final public fields, and apply calls the matching
     * AlertsView method with them when the queue is applied to a view.
     */
    public class OnGetActiveNotificationsSuccessCommand extends ViewCommand<AlertsView> {

        public final ActiveNotificationsOutput activeNotificationsOutput;

        public OnGetActiveNotificationsSuccessCommand(final ActiveNotificationsOutput activeNotificationsOutput) {
            // The tag string matches the method name, and the strategy class given here governs
            // how long the command stays queued.
            super("onGetActiveNotificationsSuccess", OneExecutionStateStrategy.class);
            this.activeNotificationsOutput = activeNotificationsOutput;
        }

        @Override
        public void apply(final AlertsView view) {
            view.onGetActiveNotificationsSuccess(activeNotificationsOutput);
        }
    }

    /**
     * Failure commands keep the message in errorMessage and the error in errorObj, and apply uses
     * them in the callback's argument order.
     */
    public class OnGetActiveNotificationsFailedCommand extends ViewCommand<AlertsView> {

        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetActiveNotificationsFailedCommand(final String errorMessage, final ErrorObj errorObj) {
            super("onGetActiveNotificationsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(final AlertsView view) {
            view.onGetActiveNotificationsFailed(errorMessage, errorObj);
        }
    }

    /**
     * A fresh command is created for each call, so two deliveries of channel results never share a
     * command object.
     */
    public class OnGetAlertChannelsSuccessCommand extends ViewCommand<AlertsView> {

        public final AlertChannelsOutput alertChannelsOutput;

        public OnGetAlertChannelsSuccessCommand(final AlertChannelsOutput alertChannelsOutput) {
            super("onGetAlertChannelsSuccess", OneExecutionStateStrategy.class);
            this.alertChannelsOutput = alertChannelsOutput;
        }

        @Override
        public void apply(final AlertsView view) {
            view.onGetAlertChannelsSuccess(alertChannelsOutput);
        }
    }

    public class OnGetAlertChannelsFailedCommand extends ViewCommand<AlertsView> {

        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetAlertChannelsFailedCommand(final String errorMessage, final ErrorObj errorObj) {
            super("onGetAlertChannelsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(final AlertsView view) {
            view.onGetAlertChannelsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetAlertGroupsSuccessCommand extends ViewCommand<AlertsView> {

        public final AlertGroupsOutput alertGroupsOutput;

        public OnGetAlertGroupsSuccessCommand(final AlertGroupsOutput alertGroupsOutput) {
            super("onGetAlertGroupsSuccess", OneExecutionStateStrategy.class);
            this.alertGroupsOutput = alertGroupsOutput;
        }

        @Override
        public void apply(final AlertsView view) {
            view.onGetAlertGroupsSuccess(alertGroupsOutput);
        }
    }

    /**
     * apply reads only the values captured at construction, so what a restored view receives does
     * not depend on any later state.
     */
    public class OnGetAlertGroupsFailedCommand extends ViewCommand<AlertsView> {

        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetAlertGroupsFailedCommand(final String errorMessage, final ErrorObj errorObj) {
            super("onGetAlertGroupsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(final AlertsView view) {
            view.onGetAlertGroupsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetAlertSubscriptionsSuccessCommand extends ViewCommand<AlertsView> {

        public final AlertSubscriptionsOutput alertSubscriptionsOutput;

        public OnGetAlertSubscriptionsSuccessCommand(final AlertSubscriptionsOutput alertSubscriptionsOutput) {
            super("onGetAlertSubscriptionsSuccess", OneExecutionStateStrategy.class);
            this.alertSubscriptionsOutput = alertSubscriptionsOutput;
        }

        @Override
        public void apply(final AlertsView view) {
            // apply passes the stored reference back, so the view sees the same object the caller
            // supplied.
            view.onGetAlertSubscriptionsSuccess(alertSubscriptionsOutput);
        }
    }

    public class OnGetAlertSubscriptionsFailedCommand extends ViewCommand<AlertsView> {

        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetAlertSubscriptionsFailedCommand(final String errorMessage, final ErrorObj errorObj) {
            super("onGetAlertSubscriptionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(final AlertsView view) {
            view.onGetAlertSubscriptionsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the subscribe response so that apply can forward it unchanged to
     * onSubscribeNotificationsAccountSuccess.
     */
    public class OnSubscribeNotificationsAccountSuccessCommand extends ViewCommand<AlertsView> {

        public final SubscribeNotificationsAccountOutput subscribeNotificationsAccountOutput;

        public OnSubscribeNotificationsAccountSuccessCommand(final SubscribeNotificationsAccountOutput subscribeNotificationsAccountOutput) {
            super("onSubscribeNotificationsAccountSuccess", OneExecutionStateStrategy.class);
            this.subscribeNotificationsAccountOutput = subscribeNotificationsAccountOutput;
        }

        @Override
        public void apply(final AlertsView view) {
            view.onSubscribeNotificationsAccountSuccess(subscribeNotificationsAccountOutput);
        }
    }

    public class OnSubscribeNotificationsAccountFailedCommand extends ViewCommand<AlertsView> {

        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnSubscribeNotificationsAccountFailedCommand(final String errorMessage, final ErrorObj errorObj) {
            super("onSubscribeNotificationsAccountFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(final AlertsView view) {
            view.onSubscribeNotificationsAccountFailed(errorMessage, errorObj);
        }
    }

    /**
     * This command carries no arguments, so instances differ only by identity; each queued show
     * command is delivered once.
     */
    public class ShowLoadingCommand extends ViewCommand<AlertsView> {

        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final AlertsView view) {
            view.showLoading();
        }
    }

    /**
     * Closes the loading pair; a hide delivered live has already been dropped by afterApply, so a
     * later view does not receive it.
     */
    public class HideLoadingCommand extends ViewCommand<AlertsView> {

        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final AlertsView view) {
            view.hideLoading();
        }
    }
}
