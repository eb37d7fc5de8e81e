/*
 * Carries a status code and a process identifier, mapped by Gson from "Status" and "ProcessId".
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProgressObj implements Serializable {

    /**
     * Fixed so serialized instances stay readable after compatible class changes.
     */
    private static final long serialVersionUID = -2312601358556299641L;

    /**
     * Boxed, so an absent "Status" key leaves null rather than 0, and callers comparing it with an
     * int must check for null first.
     */
    @SerializedName("Status")
    private Integer status;

    @SerializedName("ProcessId")
    private String processId;

    public ProgressObj(Integer status, String processId) {
        this.status = status;
        this.processId = processId;
    }

    public String getProcessId() {
        return processId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ProgressObj{" +
                "status=" + status +
                ", processId='" + processId + '\'' +
                '}';
    }
}
