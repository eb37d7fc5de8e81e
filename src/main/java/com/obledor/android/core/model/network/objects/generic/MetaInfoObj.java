/*
 * Holds execution timing metadata from a JSON payload: a start value kept as unparsed text, an
 * integer duration and a list of ExtraInfo entries, each mapped by Gson from its annotated key.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MetaInfoObj implements Serializable {

    /**
     * Fixed so instances Java-serialized earlier still deserialize after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -7058404269713133343L;

    @SerializedName("ExecutionStart")
    private String executionStart;

    /**
     * A primitive int, so it reads 0 when the key is absent and a missing value can't be told
     * apart from a zero duration.
     */
    @SerializedName("ExecutionTime")
    private int executionTime;

    @SerializedName("ExtraInfo")
    private List<ExtraInfo> extraInfo;


    public MetaInfoObj(String executionStart, int executionTime, List<ExtraInfo> extraInfo) {
        this.executionStart = executionStart;
        this.executionTime = executionTime;
        this.extraInfo = extraInfo;
    }

    public String getExecutionStart() {
        return executionStart;
    }

    public int getExecutionTime() {
        return executionTime;
    }

    /**
     * Returns the stored list reference, which may be null if none was provided.
     */
    public List<ExtraInfo> getExtraInfo() {
        return extraInfo;
    }

    public void setExecutionStart(String executionStart) {
        this.executionStart = executionStart;
    }

    public void setExecutionTime(int executionTime) {
        this.executionTime = executionTime;
    }

    public void setExtraInfo(List<ExtraInfo> extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        return "MetaInfoObj{" +
                "executionStart='" + executionStart + '\'' +
                ", executionTime=" + executionTime +
                ", extraInfo=" + extraInfo +
                '}';
    }


}
