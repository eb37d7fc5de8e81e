/*
 * Request to print one digital document, identified by its name, date and type within an entity,
 * sent alongside the parent's extended properties. All four values are strings written verbatim
 * under the PascalCase keys shown, and any of them can be replaced through setters before Gson
 * serializes the object.
 */
package com.obledor.android.core.model.network.request.zalbeLix;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDocumentPrint extends RequestObject {

    @SerializedName("DigitalDocumentName")
    private String digitalDocumentName;
    /**
     * Stored as a plain String, so whatever format the caller supplies is sent unchanged.
     */
    @SerializedName("DigitalDocumentDate")
    private String digitalDocumentDate;
    @SerializedName("DigitalDocumentType")
    private String digitalDocumentType;
    /**
     * Sent under the same "Entity" key as in RequestZalbeLix, so a value taken from the
     * listing request can be passed through unchanged.
     */
    @SerializedName("Entity")
    private String entity;

    /**
     * The four Strings are positional: name, date, type, entity. The getters and setters below are
     * in alphabetical order instead, so matching them to this signature needs care.
     */
    public RequestDocumentPrint(List<ExtendedPropertie> extendedProperties,
                                String digitalDocumentName, String digitalDocumentDate,
                                String digitalDocumentType, String entity) {
        super(extendedProperties);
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
        // Prints all four fields with single quotes but leaves out the parent's extended
        // properties.
        return "RequestDocumentPrint{" +
                "digitalDocumentName='" + digitalDocumentName + '\'' +
                ", digitalDocumentDate='" + digitalDocumentDate + '\'' +
                ", digitalDocumentType='" + digitalDocumentType + '\'' +
                ", entity='" + entity + '\'' +
                '}';
    }
}
