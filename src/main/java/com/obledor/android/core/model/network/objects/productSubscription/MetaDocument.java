/*
 * Describes a document attached to a flow step, without its content: its ids, upload and download
 * flags, whether it was already uploaded, its type and its filename. Lists of these sit in
 * FlowStepDefinition and FlowStepInstance and are filled by Gson. ProductGetDocument carries a
 * document's data under different keys, for example ExternalId where this class uses
 * ExternalReferenceId.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetaDocument implements Serializable {

    @SerializedName("Id")
    private Integer id;

    @SerializedName("ExternalReferenceId")
    private String externalReferenceId;

    @SerializedName("IsUpload")
    private Boolean isUpload;

    @SerializedName("IsDownload")
    private Boolean isDownload;

    @SerializedName("AlreadyUploaded")
    private Boolean isAlreadyUploaded;

    @SerializedName("Type")
    private String type;

    @SerializedName("Filename")
    private String filename;

    public MetaDocument(Integer id,
                        String externalReferenceId,
                        Boolean isUpload,
                        Boolean isDownload,
                        Boolean isAlreadyUploaded,
                        String type,
                        String filename) {
        this.id = id;
        this.externalReferenceId = externalReferenceId;
        this.isUpload = isUpload;
        this.isDownload = isDownload;
        this.isAlreadyUploaded = isAlreadyUploaded;
        this.type = type;
        this.filename = filename;
    }

    /**
     * Accessor names drop the "is" prefix. Gson ignores accessors, so renaming them has no effect
     * on parsing.
     */
    public Boolean getAlreadyUploaded() {
        return isAlreadyUploaded;
    }

    public Boolean getDownload() {
        return isDownload;
    }

    public String getExternalReferenceId() {
        return externalReferenceId;
    }

    public String getFilename() {
        return filename;
    }

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Boolean getUpload() {
        return isUpload;
    }

    public void setAlreadyUploaded(Boolean alreadyUploaded) {
        isAlreadyUploaded = alreadyUploaded;
    }

    public void setDownload(Boolean download) {
        isDownload = download;
    }

    public void setExternalReferenceId(String externalReferenceId) {
        this.externalReferenceId = externalReferenceId;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpload(Boolean upload) {
        isUpload = upload;
    }

    @Override
    public String toString() {
        return "MetaDocument{" +
                "id=" + id +
                ", externalReferenceId='" + externalReferenceId + '\'' +
                ", isUpload=" + isUpload +
                ", isDownload=" + isDownload +
                ", isAlreadyUploaded=" + isAlreadyUploaded +
                ", type='" + type + '\'' +
                ", filename='" + filename + '\'' +
                '}';
    }

}
