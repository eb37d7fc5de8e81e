/*
 * Carries an execute call for a product instance: the instance id, the action id, a free-form body
 * string and a list of ProductDocument entries. Gson serializes these under the capitalized keys
 * InstanceId, ActionId, Body and Documents. The constructor passes the extended properties to
 * RequestObject and stores the rest as given, with no checks for null or empty values.
 */
package com.obledor.android.core.model.network.request.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.productSubscription.ProductDocument;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestProductExecute extends RequestObject {

    @SerializedName(value = "InstanceId")
    private Integer instanceId;
    @SerializedName(value = "ActionId")
    private Integer actionId;
    /**
     * Sent as a single JSON string value, so any structured content placed here arrives as escaped
     * text rather than as a nested object.
     */
    @SerializedName(value = "Body")
    private String body;
    /**
     * Stored by reference, so documents added to the caller's list after construction are also
     * sent.
     */
    @SerializedName(value = "Documents")
    private List<ProductDocument> documents;

    public RequestProductExecute(List<ExtendedPropertie> extendedProperties, Integer instanceId, Integer actionId, String body, List<ProductDocument> documents) {
        super(extendedProperties);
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

    @Override
    public String toString() {
        return "RequestProductCreate{" +
                "instanceId=" + instanceId +
                ", actionId=" + actionId +
                ", body=" + body +
                ", documents=" + documents +
                '}';
    }
}
