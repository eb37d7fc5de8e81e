/*
 * Adapts a ResponseAlertGroups into an output. BaseOutput receives the error, the status, the
 * extended properties from the result and the headers, while this class keeps the list of
 * notification groups.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertNotificationGroup;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

public class AlertGroupsOutput extends BaseOutput {

    private List<AlertNotificationGroup> alertGroups;

    /**
     * The response and its result must both be non-null, because getResult() is dereferenced
     * twice: once for the extended properties and once for the groups.
     */
    public AlertGroupsOutput(ResponseAlertGroups groups) {
        super(groups.getError(), groups.getStatus(), groups.getResult().getExtendedProperties(), groups.getHeaders());
        this.alertGroups = groups.getResult().getAlertGroups();
    }

    public List<AlertNotificationGroup> getAlertGroups() {
        return alertGroups;
    }

    public void setAlertGroups(List<AlertNotificationGroup> alertGroups) {
        this.alertGroups = alertGroups;
    }

    @Override
    public String toString() {
        return "AlertGroupsOutput{" +
                "alertGroups=" + alertGroups +
                '}';
    }
}
