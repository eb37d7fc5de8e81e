/*
 * Names one document to delete by its instance id and document id. It passes the component tag,
 * extended properties and extraParams to BaseInput. This class has only one constructor, so
 * callers always supply an extraParams argument.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class DeleteProductDocumentInput extends BaseInput {

    /**
     * Both ids are boxed Integers, so either may hold null, and nothing here rejects that.
     * toString prints them without quotes, e.g. instanceId=3, documentId=null.
     */
    private Integer instanceId;
    private Integer documentId;

    public DeleteProductDocumentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraParams, Integer instanceId, Integer documentId) {
        super(componentTag, extendedProperties, extraParams);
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
        return "DeleteProductDocumentInput{" +
                "instanceId=" + instanceId +
                ", documentId=" + documentId +
                '}';
    }
}
