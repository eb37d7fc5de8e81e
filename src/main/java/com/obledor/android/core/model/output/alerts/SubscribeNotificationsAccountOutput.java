/*
 * Turns the account's alert subscription response into an output. It passes the envelope and
 * extended properties to BaseOutput and keeps only the boolean result.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.response.alerts.ResponseSubscribeNotification;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Outcome of saving the account's alert subscriptions.
 */
public class SubscribeNotificationsAccountOutput extends BaseOutput {
    private Boolean result;

    public SubscribeNotificationsAccountOutput(ResponseSubscribeNotification response) {
        // When the response has no result, null extended properties go to BaseOutput instead of a
        // call on null.
        super(response.getError(), response.getStatus(), response.getResult() != null ? response.getResult().getExtendedProperties() : null, response.getHeaders());
        // Unwraps the inner boolean; a missing result payload leaves this null, not false.
        this.result = response.getResult() != null ? response.getResult().getResult() : null;
    }

    public Boolean getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "SubscribeNotificationsAccountOutput{" +
                "result=" + result +
                '}';
    }
}
