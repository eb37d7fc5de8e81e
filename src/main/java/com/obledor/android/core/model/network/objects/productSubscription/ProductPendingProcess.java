/*
 * Describes a process tied to a product: its process id, product id, creation date, task
 * definition, state and name, read from JSON by Gson. Unlike most models here, three of the ids
 * are primitive int, so a missing key gives 0 rather than null. The remaining members are plain
 * getters, setters and a log-style toString.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductPendingProcess implements Serializable {

    @SerializedName("ProcessId")
    private Double processId;

    @SerializedName("ProductId")
    private int productId;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("TaskDefinitionId")
    private int taskDefinitionId;

    @SerializedName("ProcessStateId")
    private int processStateId;

    @SerializedName("Name")
    private String name;

    public ProductPendingProcess(Double processId, int productId,
                                 String createdDate, int taskDefinitionId,
                                 int processStateId, String name) {
        this.processId = processId;
        this.productId = productId;
        this.createdDate = createdDate;
        this.taskDefinitionId = taskDefinitionId;
        this.processStateId = processStateId;
        this.name = name;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getName() {
        return name;
    }

    public Double getProcessId() {
        return processId;
    }

    public int getProcessStateId() {
        return processStateId;
    }

    public int getProductId() {
        return productId;
    }

    public int getTaskDefinitionId() {
        return taskDefinitionId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcessId(Double processId) {
        this.processId = processId;
    }

    public void setProcessStateId(int processStateId) {
        this.processStateId = processStateId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTaskDefinitionId(int taskDefinitionId) {
        this.taskDefinitionId = taskDefinitionId;
    }

    @Override
    public String toString() {
        // The Double processId prints with a decimal point, as in processId=12345.0.
        return "ProductPendingProcess{" +
                "processId=" + processId +
                ", productId=" + productId +
                ", createdDate='" + createdDate + '\'' +
                ", taskDefinitionId=" + taskDefinitionId +
                ", processStateId=" + processStateId +
                ", name='" + name + '\'' +
                '}';
    }

}
