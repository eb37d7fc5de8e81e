/*
 * Holds the data of the step that a flow instance is currently on, parsed by Gson from the
 * "CurrentStep" object in FlowOverview and FlowResult. It uses the same six JSON keys as the
 * matching FlowStepDefinition fields but has no id, order or flags. Its getters and setters pass
 * field values straight through, with no checks or copies.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlowStepInstance implements Serializable {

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

    public FlowStepInstance(Integer groupId,
                            String clientId,
                            List<Integer> actions,
                            List<MetaDocument> documents,
                            String body,
                            String stepName) {
        this.groupId = groupId;
        this.clientId = clientId;
        this.actions = actions;
        this.documents = documents;
        this.body = body;
        this.stepName = stepName;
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

    public List<MetaDocument> getDocuments() {
        return documents;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getStepName() {
        return stepName;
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

    public void setDocuments(List<MetaDocument> documents) {
        this.documents = documents;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    @Override
    public String toString() {
        // Every field is quoted, including numbers and lists. For example, a groupId of 3 prints
        // as groupId='3', so the text is only for logging.
        return "FlowStepInstance{" +
                "groupId='" + groupId + '\'' +
                ", clientId='" + clientId + '\'' +
                ", actions='" + actions + '\'' +
                ", documents='" + documents + '\'' +
                ", body='" + body + '\'' +
                ", stepName='" + stepName + '\'' +
                '}';
    }
}
