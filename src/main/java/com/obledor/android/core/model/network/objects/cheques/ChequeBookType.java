/*
 * Describes one kind of cheque book the server offers, mapped from JSON keys through Gson's
 * SerializedName and kept as plain strings. That includes the cheque count, which callers must
 * parse before using it as a number. The only constructor takes all five values, and getters and
 * setters expose each field directly. The fixed serialVersionUID keeps Java-serialized copies
 * readable as long as field changes stay compatible.
 */
package com.obledor.android.core.model.network.objects.cheques;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChequeBookType implements Serializable {

    private static final long serialVersionUID = 1196985653693478359L;

    @SerializedName("ChequeBookType")
    private String chequeBookType;

    @SerializedName("ChequeBookTypeId")
    private String chequeBookTypeId;

    @SerializedName("ChequeQuantity")
    private String chequeQuantity;

    @SerializedName("EntityTypeId")
    private String entityTypeId;

    /**
     * Because the class has no no-argument constructor, Gson creates instances without running any
     * constructor, so this initializer does not apply to parsed objects and a response lacking the
     * key leaves the list null.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    /**
     * Arguments come in a different order from the fields: id before type name, and entity type
     * before quantity. The list reference is kept as given.
     */
    public ChequeBookType(String chequeBookTypeId, String chequeBookType, String entityTypeId, String chequeQuantity, List<ExtendedPropertie> extendedProperties) {
        this.chequeBookTypeId = chequeBookTypeId;
        this.chequeBookType = chequeBookType;
        this.entityTypeId = entityTypeId;
        this.chequeQuantity = chequeQuantity;
        this.extendedProperties = extendedProperties;
    }

    public String getChequeBookType() {
        return chequeBookType;
    }

    public String getChequeBookTypeId() {
        return chequeBookTypeId;
    }

    public String getChequeQuantity() {
        return chequeQuantity;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    /**
     * Hands out the stored list itself rather than a copy, so edits by the caller change this
     * object.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public void setChequeBookType(String chequeBookType) {
        this.chequeBookType = chequeBookType;
    }

    public void setChequeBookTypeId(String chequeBookTypeId) {
        this.chequeBookTypeId = chequeBookTypeId;
    }

    public void setChequeQuantity(String chequeQuantity) {
        this.chequeQuantity = chequeQuantity;
    }

    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    @Override
    public String toString() {
        return "ChequeBookType{" +
                "chequeBookTypeId='" + chequeBookTypeId + '\'' +
                ", chequeBookType='" + chequeBookType + '\'' +
                ", entityTypeId='" + entityTypeId + '\'' +
                ", chequeQuantity='" + chequeQuantity + '\'' +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}
