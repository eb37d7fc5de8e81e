/*
 * Names one document within one instance as the body of a delete request. It sends the two ids
 * under the PascalCase keys InstanceId and DocumentId, beside the extended properties kept by
 * RequestObject.
 */
package com.obledor.android.core.model.network.request.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDeleteProductDocument extends RequestObject {

    /**
     * Integer rather than int, so either id can be left null instead of defaulting to 0.
     */
    @SerializedName("InstanceId")
    private Integer instanceId;
    @SerializedName("DocumentId")
    private Integer documentId;

    public RequestDeleteProductDocument(List<ExtendedPropertie> extendedProperties, Integer instanceId, Integer documentId) {
        super(extendedProperties);
        this.instanceId = instanceId;
        this.documentId = documentId;
    }

    public Integer getDocumentId() {
        return documentId;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public String toString() {
        // With instanceId 5 and documentId 7 this gives RequestDeleteProductDocument{instanceId=5,
        // documentId=7}.
        return "RequestDeleteProductDocument{" +
                "instanceId=" + instanceId +
                ", documentId=" + documentId +
                '}';
    }
}
