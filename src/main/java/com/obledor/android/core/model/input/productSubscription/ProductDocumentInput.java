/*
 * Describes one document for a product subscription instance: its instance id, its document id, a
 * content type, a file name and the document content as a string. The single constructor takes
 * documentData first and the BaseInput values last, unlike the argument order of the other inputs,
 * so positional calls must follow this exact signature. After BaseInput is set up, the five fields
 * are stored as given.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ProductDocumentInput extends BaseInput {

    private Integer instanceId, id;
    /**
     * documentData is held as one String, and no encoding is set or checked here. contentType and
     * filename are also stored unvalidated.
     */
    private String contentType, filename, documentData;

    public ProductDocumentInput(String documentData, Integer instanceId, Integer id, String contentType, String filename, Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraParams) {
        super(componentTag, extendedProperties, extraParams);
        this.instanceId = instanceId;
        this.id = id;
        this.contentType = contentType;
        this.filename = filename;
        this.documentData = documentData;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDocumentData() {
        return documentData;
    }

    public String getFilename() {
        return filename;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDocumentData(String documentData) {
        this.documentData = documentData;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * Appends documentData in full and without quotes, so the length of this string grows with the
     * size of the document.
     */
    @Override
    public String toString() {
        return "ProductDocumentInput{" +
                "instanceId=" + instanceId +
                ", id=" + id +
                ", contentType='" + contentType + '\'' +
                ", filename='" + filename + '\'' +
                ", documentData=" + documentData +
                '}';
    }
}
