/*
 * Describes one step of a flow: its id, name, body and grouping data, the action ids and document
 * descriptors it carries, and flags for visibility, finality and closing the process. Gson builds
 * these objects inside FlowDefinition's "Steps" list. The class is Serializable, and its list
 * elements, Integer and MetaDocument, are serializable too, so a parsed step can be written with
 * Java serialization when its lists are serializable types such as the ArrayList Gson creates. Six
 * of its JSON keys match those in FlowStepInstance.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlowStepDefinition implements Serializable {

    @SerializedName("Id")
    private Integer flowStepId;

    @SerializedName("StepBodyAssemblyQualifiedName")
    private String stepBodyAssemblyQualifiedName;

    @SerializedName("CloseProcess")
    private Boolean closeProcess;

    @SerializedName("IsVisible")
    private Boolean isVisible;

    @SerializedName("GroupId")
    private Integer groupId;

    @SerializedName("ClientId")
    private String clientId;

    @SerializedName("Actions")
    private List<Integer> actions;

    @SerializedName("Documents")
    private List<MetaDocument> documents;

    @SerializedName("Body")
    private String body;

    @SerializedName("StepName")
    private String stepName;

    @SerializedName("Order")
    private Integer order;

    @SerializedName("IsFinal")
    private Boolean isFinal;

    public FlowStepDefinition(Integer flowStepId,
                              String stepBodyAssemblyQualifiedName,
                              Boolean closeProcess,
                              Boolean isVisible,
                              Integer groupId,
                              String clientId,
                              List<Integer> actions,
                              List<MetaDocument> documents,
                              String body,
                              String stepName,
                              Integer order,
                              Boolean isFinal) {
        this.flowStepId = flowStepId;
        this.stepBodyAssemblyQualifiedName = stepBodyAssemblyQualifiedName;
        this.closeProcess = closeProcess;
        this.isVisible = isVisible;
        this.groupId = groupId;
        this.clientId = clientId;
        this.actions = actions;
        this.documents = documents;
        this.body = body;
        this.stepName = stepName;
        this.order = order;
        this.isFinal = isFinal;
    }

    public List<Integer> getActions() {
        return actions;
    }

    public String getBody() {
        return body;
    }

    public String getClientId() {
        return clientId;
    }

    public Boolean getCloseProcess() {
        return closeProcess;
    }

    public List<MetaDocument> getDocuments() {
        return documents;
    }

    /**
     * The getter is named getFinal, not isFinal. Gson maps by field and annotation, not by
     * accessor names, so renaming this getter does not affect the JSON.
     */
    public Boolean getFinal() {
        return isFinal;
    }

    public Integer getFlowStepId() {
        return flowStepId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public Integer getOrder() {
        return order;
    }

    public String getStepBodyAssemblyQualifiedName() {
        return stepBodyAssemblyQualifiedName;
    }

    public String getStepName() {
        return stepName;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setActions(List<Integer> actions) {
        this.actions = actions;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCloseProcess(Boolean closeProcess) {
        this.closeProcess = closeProcess;
    }

    public void setDocuments(List<MetaDocument> documents) {
        this.documents = documents;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix.
     */
    public void setFinal(Boolean aFinal) {
        isFinal = aFinal;
    }

    public void setFlowStepId(Integer flowStepId) {
        this.flowStepId = flowStepId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setStepBodyAssemblyQualifiedName(String stepBodyAssemblyQualifiedName) {
        this.stepBodyAssemblyQualifiedName = stepBodyAssemblyQualifiedName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    @Override
    public String toString() {
        // Strings are quoted, while numbers, booleans and lists are not. Documents print through
        // MetaDocument.toString.
        return "FlowStepDefinition{" +
                "flowStepId=" + flowStepId +
                ", stepBodyAssemblyQualifiedName='" + stepBodyAssemblyQualifiedName + '\'' +
                ", closeProcess=" + closeProcess +
                ", isVisible=" + isVisible +
                ", groupId=" + groupId +
                ", clientId='" + clientId + '\'' +
                ", actions=" + actions +
                ", documents=" + documents +
                ", body='" + body + '\'' +
                ", stepName='" + stepName + '\'' +
                ", order=" + order +
                ", isFinal=" + isFinal +
                '}';
    }
}
