/*
 * A serializable holder that the caller fills through its one constructor; Gson writes its four
 * fields under the annotated keys, and there are no getters, so the values are only read back
 * through serialization.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A document sent with a product subscription step ("Documents" of the execute request).
 */
public class ProductDocument implements Serializable {

    @SerializedName("Id")
    private Integer id;

    @SerializedName("ContentType")
    private String contentType;

    @SerializedName("Filename")
    private String filename;

    @SerializedName("DocumentData")
    private String documentData;

    public ProductDocument(Integer id, String contentType, String filename, String documentData) {
        this.id = id;
        this.contentType = contentType;
        this.filename = filename;
        this.documentData = documentData;
    }

    /**
     * documentData is left out of this text, so logs show only the id, content type and file name.
     */
    @Override
    public String toString() {
        return "ProductDocument{" +
                "id=" + id +
                ", contentType='" + contentType + '\'' +
                ", filename='" + filename + '\'' +
                '}';
    }
}
