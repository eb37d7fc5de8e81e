/*
 * Describes one digital document by its name, date, type and entity, as a Gson-mapped,
 * Java-serializable value object with getters and setters and no logic. The date and type are
 * plain Strings, so the type holds whatever text the JSON sent and is not tied to a
 * DigitalDocumentTypes object in this class. Matching the two is left to callers.
 */
package com.obledor.android.core.model.network.objects.zalbeLix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DocumentsDetail implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    @SerializedName("DigitalDocumentName")
    private String digitalDocumentName;
    @SerializedName("DigitalDocumentDate")
    private String digitalDocumentDate;
    @SerializedName("DigitalDocumentType")
    private String digitalDocumentType;
    @SerializedName("Entity")
    private String entity;

    /**
     * The constructor order is name, date, type, entity, which differs from the getter order. All
     * four are adjacent Strings, so swapped arguments compile without error.
     */
    public DocumentsDetail(String digitalDocumentName, String digitalDocumentDate, String digitalDocumentType, String entity) {
        this.digitalDocumentName = digitalDocumentName;
        this.digitalDocumentDate = digitalDocumentDate;
        this.digitalDocumentType = digitalDocumentType;
        this.entity = entity;
    }

    public String getDigitalDocumentDate() {
        return digitalDocumentDate;
    }
    public String getDigitalDocumentName() {
        return digitalDocumentName;
    }
    public String getDigitalDocumentType() {
        return digitalDocumentType;
    }
    public String getEntity() {
        return entity;
    }
    public void setDigitalDocumentDate(String digitalDocumentDate) {
        this.digitalDocumentDate = digitalDocumentDate;
    }
    public void setDigitalDocumentName(String digitalDocumentName) {
        this.digitalDocumentName = digitalDocumentName;
    }
    public void setDigitalDocumentType(String digitalDocumentType) {
        this.digitalDocumentType = digitalDocumentType;
    }
    public void setEntity(String entity) {
        this.entity = entity;
    }

    @Override
    public String toString() {
        return "DocumentsDetail{" +
                "digitalDocumentName='" + digitalDocumentName + '\'' +
                ", digitalDocumentDate='" + digitalDocumentDate + '\'' +
                ", digitalDocumentType='" + digitalDocumentType + '\'' +
                ", entity='" + entity + '\'' +
                '}';
    }
}
