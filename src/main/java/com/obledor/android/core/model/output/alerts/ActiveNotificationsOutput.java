/*
 * Turns a ResponseActiveNotifications into an output object. The error, status, extended
 * properties and headers go to BaseOutput, and the alert notification list is taken from the
 * response's result.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

public class ActiveNotificationsOutput extends BaseOutput {

    private List<AlertNotification> alertNotifications;

    /**
     * Calls getResult() twice and dereferences it each time, so the response and its result must
     * both be non-null or a NullPointerException is thrown.
     */
    public ActiveNotificationsOutput(ResponseActiveNotifications notifications) {
        super(notifications.getError(), notifications.getStatus(), notifications.getResult().getExtendedProperties(), notifications.getHeaders());
        this.alertNotifications = notifications.getResult().getAlertNotifications();
    }

    public List<AlertNotification> getAlertNotifications() {
        return alertNotifications;
    }

    public void setAlertNotifications(List<AlertNotification> alertNotifications) {
        this.alertNotifications = alertNotifications;
    }

    @Override
    public String toString() {
        return "ActiveNotificationsOutput{" +
                "alertNotifications=" + alertNotifications +
                '}';
    }
}
