/*
 * Batches several LogRequestIn entries into one request under the JSON key Logs, alongside the
 * extended-property list passed to RequestObject.
 */
package com.obledor.android.core.model.network.request.logger;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.logger.LogRequestIn;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestLogMultipleRequests extends RequestObject {
    @SerializedName(value = "Logs")
    private List<LogRequestIn> logs = new ArrayList<>();

    public RequestLogMultipleRequests(List<ExtendedPropertie> extendedProperties, List<LogRequestIn> logs) {
        super(extendedProperties);
        // Stores the caller's list itself, so later additions to that list also appear in this
        // request and in getLogs.
        this.logs = logs;
    }

    public List<LogRequestIn> getLogs() {
        return logs;
    }

    public void setLogs(List<LogRequestIn> logs) {
        this.logs = logs;
    }

    @Override
    public String toString() {
        return "RequestLogMultipleRequests{" +
                "logs=" + logs +
                '}';
    }
}
