/*
 * Describes the state of one flow instance: its id, the step it is on, that step's status, and the
 * linked process and product. Gson parses the current step into a FlowStepInstance and the status
 * into a StepStatus. Apart from productId, the fields can only be set through the constructor or
 * by Gson's reflection, because there are no other setters.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlowOverview extends ResponseResultObject  {

    @SerializedName("Groups")
    private List<Integer> groups;

    @SerializedName("InstanceId")
    private Integer instanceId;

    @SerializedName("CurrentStep")
    private FlowStepInstance currentStep;

    @SerializedName("Status")
    private StepStatus status;

    @SerializedName("ProcessId")
    private String processId;

    @SerializedName("ProductId")
    private Integer productId;

    public FlowOverview(List<ExtendedPropertie> extendedProperties,
                        List<Integer> groups,
                        Integer instanceId,
                        FlowStepInstance currentStep,
                        StepStatus status,
                        String processId,
                        Integer productId) {
        super(extendedProperties);
        this.groups = groups;
        this.instanceId = instanceId;
        this.currentStep = currentStep;
        this.status = status;
        this.processId = processId;
        this.productId = productId;
    }

    public FlowStepInstance getCurrentStep() {
        return currentStep;
    }

    public List<Integer> getGroups() {
        return groups;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public String getProcessId() {
        return processId;
    }

    public Integer getProductId() {
        return productId;
    }

    public StepStatus getStatus() {
        return status;
    }

    /**
     * productId is the only field a caller can change after construction or parsing.
     */
    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "FlowOverview{" +
                "groups=" + groups +
                ", instanceId=" + instanceId +
                ", currentStep=" + currentStep +
                ", status=" + status +
                ", processId='" + processId + '\'' +
                ", productId=" + productId +
                '}';
    }

}
