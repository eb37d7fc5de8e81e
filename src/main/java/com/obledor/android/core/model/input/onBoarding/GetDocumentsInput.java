/*
 * Carries an instance id and a document id on top of the component tag, extended properties and
 * headers, which its only constructor hands straight to BaseInput.
 */
package com.obledor.android.core.model.input.onBoarding;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class GetDocumentsInput extends BaseInput {
    /**
     * Both ids are boxed Integers, so null is a possible value, and nothing here checks them.
     */
    private Integer instanceId;
    private Integer documentId;

    public GetDocumentsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, Integer instanceId, Integer documentId) {
        super(componentTag, extendedProperties, headers);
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

    /**
     * Prints only the two ids; the values given to BaseInput do not appear.
     */
    @Override
    public String toString() {
        return "GetDocumentsInput{" +
                "instanceId=" + instanceId +
                ", documentId=" + documentId +
                '}';
    }
}
