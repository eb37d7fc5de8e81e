/*
 * Holds a flow definition that Gson builds from JSON. Each field is filled from the key named in
 * its @SerializedName annotation, so a Java field can be renamed freely, but changing an
 * annotation value breaks the mapping. The steps of the flow are nested FlowStepDefinition
 * objects, while the integer ids link the flow to a process type and to applications. The
 * constructor passes the extended properties up to ResponseResultObject.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlowDefinition extends ResponseResultObject  {

    @SerializedName("Id")
    private Integer flowId;

    @SerializedName("Steps")
    private List<FlowStepDefinition> steps;

    @SerializedName("ProcessTypeId")
    private Integer processTypeId;

    @SerializedName("ApplicationId")
    private Integer applicationId;

    @SerializedName("WorkflowApplicationId")
    private Integer workflowApplicationId;

    @SerializedName("CreateProcess")
    private Boolean createProcess;

    public FlowDefinition(List<ExtendedPropertie> extendedProperties,
                          Integer flowId,
                          List<FlowStepDefinition> steps,
                          Integer processTypeId,
                          Integer applicationId,
                          Integer workflowApplicationId,
                          Boolean createProcess) {
        // The extended properties go to the ResponseResultObject constructor, which Java requires
        // to run before this class sets its own fields.
        super(extendedProperties);
        this.flowId = flowId;
        this.steps = steps;
        this.processTypeId = processTypeId;
        this.applicationId = applicationId;
        this.workflowApplicationId = workflowApplicationId;
        this.createProcess = createProcess;
    }

    public Integer getApplicationId() {
        return applicationId;
    }

    public Boolean getCreateProcess() {
        return createProcess;
    }

    public Integer getFlowId() {
        return flowId;
    }

    public Integer getProcessTypeId() {
        return processTypeId;
    }

    public List<FlowStepDefinition> getSteps() {
        return steps;
    }

    public Integer getWorkflowApplicationId() {
        return workflowApplicationId;
    }

    public void setApplicationId(Integer applicationId) {
        this.applicationId = applicationId;
    }

    public void setCreateProcess(Boolean createProcess) {
        this.createProcess = createProcess;
    }

    public void setFlowId(Integer flowId) {
        this.flowId = flowId;
    }

    public void setProcessTypeId(Integer processTypeId) {
        this.processTypeId = processTypeId;
    }

    public void setSteps(List<FlowStepDefinition> steps) {
        this.steps = steps;
    }

    public void setWorkflowApplicationId(Integer workflowApplicationId) {
        this.workflowApplicationId = workflowApplicationId;
    }

    @Override
    public String toString() {
        return "FlowDefinition{" +
                "flowId=" + flowId +
                ", steps=" + steps +
                ", processTypeId=" + processTypeId +
                ", applicationId=" + applicationId +
                ", workflowApplicationId=" + workflowApplicationId +
                ", createProcess=" + createProcess +
                '}';
    }

}
