/*
 * Bundles what is needed to run an action on a product instance. It holds the instance id, the
 * action id, a string body and a list of ProductDocument objects, plus the component tag, extended
 * properties and extraParams passed to BaseInput. The fields are stored as given and exposed
 * through plain getters and setters.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.productSubscription.ProductDocument;

import java.util.HashMap;
import java.util.List;

public class ProductExecuteInput extends BaseInput {

    private Integer instanceId, actionId;
    private String body;
    /**
     * Kept by reference, so a caller that edits the list after passing it changes the documents
     * this input holds.
     */
    private List<ProductDocument> documents;

    public ProductExecuteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraParams, Integer instanceId, Integer actionId, String body, List<ProductDocument> documents) {
        super(componentTag, extendedProperties, extraParams);
        this.instanceId = instanceId;
        this.actionId = actionId;
        this.body = body;
        this.documents = documents;
    }

    public Integer getActionId() {
        return actionId;
    }

    public String getBody() {
        return body;
    }

    public List<ProductDocument> getDocuments() {
        return documents;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDocuments(List<ProductDocument> documents) {
        this.documents = documents;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * Every value is placed in single quotes, including the ids and the list, which prints through
     * its own toString. For example, an empty list shows as documents='[]'.
     */
    @Override
    public String toString() {
        return "ProductExecuteInput{" +
                "instanceId='" + instanceId + '\'' +
                ", actionId='" + actionId + '\'' +
                ", body='" + body + '\'' +
                ", documents='" + documents + '\'' +
                '}';
    }
}
