/*
 * Adapts a ResponseAlertSubscriptions into an output. BaseOutput receives the error, status,
 * extended properties and headers, and this class keeps one AlertAccountSubscription object rather
 * than a list, despite the plural field name.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;
import com.obledor.android.core.model.output.BaseOutput;

public class AlertSubscriptionsOutput extends BaseOutput {

    private AlertAccountSubscription alertSubscriptions;

    /**
     * Requires a non-null response with a non-null result, since getResult() is dereferenced for
     * both the extended properties and the subscription.
     */
    public AlertSubscriptionsOutput(ResponseAlertSubscriptions subscriptions) {
        super(subscriptions.getError(), subscriptions.getStatus(), subscriptions.getResult().getExtendedProperties(), subscriptions.getHeaders());
        this.alertSubscriptions = subscriptions.getResult().getAlertSubscriptions();
    }

    public AlertAccountSubscription getAlertSubscriptions() {
        return alertSubscriptions;
    }

    public void setAlertSubscriptions(AlertAccountSubscription alertSubscriptions) {
        this.alertSubscriptions = alertSubscriptions;
    }

    @Override
    public String toString() {
        return "AlertSubscriptionsOutput{" +
                "alertSubscriptions=" + alertSubscriptions +
                '}';
    }
}
