/*
 * Carries one document upload as a request body: the document content as a string plus its
 * instance id, document id, content type and file name, each under a PascalCase JSON key from its
 * SerializedName annotation. The constructor forwards the extended properties to RequestObject and
 * stores the rest as given. The setters let a caller fill or change a field before the object is
 * serialized.
 */
package com.obledor.android.core.model.network.request.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestProductDocument extends RequestObject {

    private static final long serialVersionUID = -1685890114559863142L;
    /**
     * The content travels as a single String, so the whole document is held in memory and written
     * into the JSON body in one piece.
     */
    @SerializedName("DocumentData")
    private String documentData;
    @SerializedName("InstanceId")
    private Integer instanceId;
    @SerializedName("Id")
    private Integer id;
    @SerializedName("ContentType")
    private String contentType;
    @SerializedName("Filename")
    private String filename;

    public RequestProductDocument(List<ExtendedPropertie> extendedProperties, String documentData, Integer instanceId, Integer id, String contentType, String filename) {
        super(extendedProperties);
        this.documentData = documentData;
        this.instanceId = instanceId;
        this.id = id;
        this.contentType = contentType;
        this.filename = filename;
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

    @Override
    public String toString() {
        // documentData is printed in full and without quotes, so the length of this text grows
        // with the document.
        return "RequestProductDocument{" +
                "documentData=" + documentData +
                ", instanceId=" + instanceId +
                ", id=" + id +
                ", contentType='" + contentType + '\'' +
                ", filename='" + filename + '\'' +
                '}';
    }
}
