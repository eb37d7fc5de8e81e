/*
 * Carries an operation status code, its description and a short language identifier, mapped by
 * Gson from the keys OperationStatus, Description and ShortLanguageId, with plain accessors and
 * Java serialization support.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OperationStatusIn implements Serializable{

    /**
     * Serialization version stamp; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 750116366729061514L;

    @SerializedName("OperationStatus")
    private String operationStatus;

    @SerializedName("Description")
    private String description;

    /**
     * All three values are unvalidated strings; the language identifier's format is not checked
     * here.
     */
    @SerializedName("ShortLanguageId")
    private String shortLanguageId;

    /**
     * Stores the three arguments as given; since all are String, swapping their order compiles but
     * mislabels the values.
     */
    public OperationStatusIn(String operationStatus, String description, String shortLanguageId) {
        this.operationStatus = operationStatus;
        this.description = description;
        this.shortLanguageId = shortLanguageId;
    }

    public String getDescription() {
        return description;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public String getShortLanguageId() {
        return shortLanguageId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public void setShortLanguageId(String shortLanguageId) {
        this.shortLanguageId = shortLanguageId;
    }

    @Override
    public String toString() {
        // A null field prints inside its quotes, so a missing description shows as
        // description='null'.
        return "OperationStatusIn{" +
                "operationStatus='" + operationStatus + '\'' +
                ", description='" + description + '\'' +
                ", shortLanguageId='" + shortLanguageId + '\'' +
                '}';
    }
}
