/*
 * Pairs a digital document type id with its name, both kept as Strings that Gson fills from the
 * capitalized keys.
 */
package com.obledor.android.core.model.network.objects.zalbeLix;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike DocumentsDetail, it does not implement Serializable, so it cannot go through Java
 * serialization, for example as a field of a Serializable object.
 */
public class DigitalDocumentTypes {

    @SerializedName("DigitalDocumentTypeId")
    private String digitalDocumentTypeId;

    @SerializedName("DigitalDocumentType")
    private String digitalDocumentType;

    /**
     * Arguments are id first and name second, and both are stored without checks.
     */
    public DigitalDocumentTypes(String digitalDocumentTypeId, String digitalDocumentType) {
        this.digitalDocumentTypeId = digitalDocumentTypeId;
        this.digitalDocumentType = digitalDocumentType;
    }

    public String getDigitalDocumentType() {
        return digitalDocumentType;
    }

    public String getDigitalDocumentTypeId() {
        return digitalDocumentTypeId;
    }

    public void setDigitalDocumentType(String digitalDocumentType) {
        this.digitalDocumentType = digitalDocumentType;
    }

    public void setDigitalDocumentTypeId(String digitalDocumentTypeId) {
        this.digitalDocumentTypeId = digitalDocumentTypeId;
    }

    @Override
    public String toString() {
        return "DigitalDocumentTypes{" +
                "digitalDocumentTypeId='" + digitalDocumentTypeId + '\'' +
                ", digitalDocumentType='" + digitalDocumentType + '\'' +
                '}';
    }
}
