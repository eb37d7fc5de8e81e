package com.obledor.android.core.features.views.alerts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.alerts.ActiveNotificationsOutput;
import com.obledor.android.core.model.output.alerts.AlertChannelsOutput;
import com.obledor.android.core.model.output.alerts.AlertGroupsOutput;
import com.obledor.android.core.model.output.alerts.AlertSubscriptionsOutput;
import com.obledor.android.core.model.output.alerts.SubscribeNotificationsAccountOutput;

/**
 * Alerts screen contract; each of the five requests has its own success and failure pair, so one
 * failure does not hide the result of another.
 */
public interface AlertsView extends BaseView {

    void onGetActiveNotificationsSuccess(ActiveNotificationsOutput activeNotificationsOutput);

    void onGetActiveNotificationsFailed(String message, ErrorObj error);

    /**
     * Channel results come apart from group results; a view may get them in any order.
     */
    void onGetAlertChannelsSuccess(AlertChannelsOutput alertChannelsOutput);

    void onGetAlertChannelsFailed(String message, ErrorObj error);

    void onGetAlertGroupsSuccess(AlertGroupsOutput alertGroupsOutput);

    void onGetAlertGroupsFailed(String message, ErrorObj error);

    /**
     * The parameter name differs from the other success callbacks; the state class stores it under
     * its own field name.
     */
    void onGetAlertSubscriptionsSuccess(AlertSubscriptionsOutput outputModel);

    void onGetAlertSubscriptionsFailed(String message, ErrorObj error);

    /**
     * Reports the result of a subscribe call, unlike the other four, which report fetched data.
     */
    void onSubscribeNotificationsAccountSuccess(SubscribeNotificationsAccountOutput response);

    void onSubscribeNotificationsAccountFailed(String message, ErrorObj error);
}
