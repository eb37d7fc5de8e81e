/*
 * Pairs a LoggerContext with a string payload for a crash report, which Gson serializes under
 * Context and DataBlob. Unlike the other requests, it implements Serializable directly instead of
 * extending RequestObject, so it carries no extended properties.
 */
package com.obledor.android.core.model.network.request.logger;

import com.obledor.android.core.model.network.objects.logger.LoggerContext;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestCrashReport implements Serializable {
    @SerializedName(value = "Context")
    private LoggerContext context;
    @SerializedName(value = "DataBlob")
    private String dataBlob;

    public RequestCrashReport(LoggerContext context, String dataBlob) {
        this.context = context;
        this.dataBlob = dataBlob;
    }

    public LoggerContext getContext() {
        return context;
    }

    public String getDataBlob() {
        return dataBlob;
    }

    public void setContext(LoggerContext context) {
        this.context = context;
    }

    public void setDataBlob(String dataBlob) {
        this.dataBlob = dataBlob;
    }

    /**
     * The context part comes from LoggerContext's own toString, and the full blob is included.
     */
    @Override
    public String toString() {
        return "RequestCrashReport{" +
                "context=" + context +
                ", dataBlob='" + dataBlob + '\'' +
                '}';
    }

}
