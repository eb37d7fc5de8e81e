/*
 * Holds one document attached to an adherent: a number, a numeric type with its text description,
 * a country code, and creation and update dates. Gson maps each field from the JSON key in its
 * @SerializedName. Adherent nests a list of these, so serializing or printing an Adherent reaches
 * into this class.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdherentDocument implements Serializable {
    /**
     * Keep this fixed so that serialized AdherentDocument objects, including those inside a
     * serialized Adherent, still read back; a new value breaks that.
     */
    private static final long serialVersionUID = -6788594002813631363L;

    @SerializedName("NumberId")
    private String numberId;
    /**
     * Boxed Integer, so a missing or null "TypeId" stays null instead of 0; unboxing it unchecked
     * throws NullPointerException.
     */
    @SerializedName("TypeId")
    private Integer typeId;
    @SerializedName("TypeDescription")
    private String typeDescription;
    @SerializedName("CountryCode")
    private String countryCode;
    @SerializedName("CreationDate")
    private String creationDate;
    @SerializedName("UpdateDate")
    private String updateDate;

    /**
     * Parameters follow field order, and typeId is the only one that is not a String, so swapping
     * two String arguments still compiles and fills the wrong fields.
     */
    public AdherentDocument(String numberId, Integer typeId, String typeDescription, String countryCode, String creationDate, String updateDate) {
        this.numberId = numberId;
        this.typeId = typeId;
        this.typeDescription = typeDescription;
        this.countryCode = countryCode;
        this.creationDate = creationDate;
        this.updateDate = updateDate;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getNumberId() {
        return numberId;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setNumberId(String numberId) {
        this.numberId = numberId;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // String fields are quoted and typeId is not, so a null numberId prints as numberId='null'
        // while a null typeId prints as typeId=null.
        return "AdherentDocument{" +
                "numberId='" + numberId + '\'' +
                ", typeId=" + typeId +
                ", typeDescription='" + typeDescription + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                '}';
    }
}
