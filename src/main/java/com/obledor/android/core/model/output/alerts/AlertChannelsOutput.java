/*
 * Adapts a ResponseAlertChannels into an output. BaseOutput receives the error, the status, the
 * result's extended properties and the headers, and this class keeps the alert channel list.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

public class AlertChannelsOutput extends BaseOutput {

    private List<AlertChannel> alertChannels;

    /**
     * The response and its getResult() must both be non-null, since each is dereferenced here. The
     * list is read from the result's getAlertChanel().
     */
    public AlertChannelsOutput(ResponseAlertChannels channels) {
        super(channels.getError(), channels.getStatus(), channels.getResult().getExtendedProperties(), channels.getHeaders());
        this.alertChannels = channels.getResult().getAlertChanel();
    }

    public List<AlertChannel> getAlertChannels() {
        return alertChannels;
    }

    public void setAlertChannels(List<AlertChannel> alertChannels) {
        this.alertChannels = alertChannels;
    }

    @Override
    public String toString() {
        return "AlertChannelsOutput{" +
                "alertChannels=" + alertChannels +
                '}';
    }
}
