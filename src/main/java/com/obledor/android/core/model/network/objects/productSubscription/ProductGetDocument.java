/*
 * Holds one document together with its content, as Gson reads it: ids, content type, filename, and
 * the document data as a single string. No decoding happens here, so callers must turn
 * documentData into bytes or a file themselves.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductGetDocument implements Serializable {

    @SerializedName("Id")
    private Integer id;

    @SerializedName("ExternalId")
    private String externalId;

    @SerializedName("ContentType")
    private String contentType;

    @SerializedName("DocumentData")
    private String documentData;

    @SerializedName("Filename")
    private String filename;

    /**
     * Four String parameters follow one another. Passing them in the wrong order compiles without
     * error.
     */
    public ProductGetDocument(Integer id, String externalId, String contentType, String documentData, String filename) {
        this.id = id;
        this.externalId = externalId;
        this.contentType = contentType;
        this.documentData = documentData;
        this.filename = filename;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDocumentData() {
        return documentData;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFilename() {
        return filename;
    }

    public Integer getId() {
        return id;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDocumentData(String documentData) {
        this.documentData = documentData;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // The full documentData is included, so printing this object writes the entire payload
        // into the text.
        return "ProductGetDocument{" +
                "id=" + id +
                ", externalId='" + externalId + '\'' +
                ", contentType='" + contentType + '\'' +
                ", documentData='" + documentData + '\'' +
                ", filename='" + filename + '\'' +
                '}';
    }
}
