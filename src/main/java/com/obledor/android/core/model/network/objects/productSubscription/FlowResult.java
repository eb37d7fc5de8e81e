/*
 * Carries the outcome of a flow call: the instance id, the step that is now current, and its
 * status. Gson parses these from "InstanceId", "CurrentStep" and "Status". There are no setters,
 * so after construction the fields change only through reflection, such as Gson's.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlowResult extends ResponseResultObject  {

    @SerializedName("InstanceId")
    private Integer instanceId;

    @SerializedName("CurrentStep")
    private FlowStepInstance currentStep;

    @SerializedName("Status")
    private StepStatus status;

    public FlowResult(List<ExtendedPropertie> extendedProperties,
                      Integer instanceId,
                      FlowStepInstance currentStep,
                      StepStatus status) {
        super(extendedProperties);
        this.instanceId = instanceId;
        this.currentStep = currentStep;
        this.status = status;
    }

    public FlowStepInstance getCurrentStep() {
        return currentStep;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public StepStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, including the numeric id and the nested
        // objects, so this text is for logs and is not JSON.
        return "FlowResult {" +
                "InstanceId='" + instanceId + '\'' +
                ", CurrentStep='" + currentStep + '\'' +
                ", Status='" + status + '\'' +
                '}';
    }

}
