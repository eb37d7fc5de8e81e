/*
 * Holds a numeric AuditData value paired with a description and an image source string; the JSON
 * keys come from the annotations, not the field names. Unlike the file record beside it, every
 * field has a setter, so instances can change after construction.
 */
package com.obledor.android.core.model.network.objects.exportData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuditDataType implements Serializable {

    @SerializedName("AuditData")
    private Integer auditData;

    @SerializedName("Description")
    private String description;

    @SerializedName("ImgSrc")
    private String imgSrc;

    public AuditDataType(Integer auditData, String description, String imgSrc) {
        this.auditData = auditData;
        this.description = description;
        this.imgSrc = imgSrc;
    }

    public Integer getAuditData() {
        return auditData;
    }

    public String getDescription() {
        return description;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    /**
     * Accepts null. getAuditData then returns null, and unboxing that to an int throws
     * NullPointerException.
     */
    public void setAuditData(Integer auditData) {
        this.auditData = auditData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    @Override
    public String toString() {
        return "AuditDataType{" +
                "auditData=" + auditData +
                ", description='" + description + '\'' +
                ", imgSrc='" + imgSrc + '\'' +
                '}';
    }
}
