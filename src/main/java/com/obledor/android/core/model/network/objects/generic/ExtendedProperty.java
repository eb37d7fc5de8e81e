/*
 * Holds one extended property record: a numeric id, a description, a value with its own
 * description, and creation and update dates, each mapped by Gson to the JSON key in its
 * @SerializedName. The dates stay as strings, unlike in GenericTableLanguage, which uses Date, so
 * callers have to parse them. The class is Java-serializable with no declared serialVersionUID, so
 * the JVM derives one from its fields and any field change alters it.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtendedProperty implements Serializable {

    /**
     * This is a boxed Integer, so a missing id stays null; comparing two ids with == compares
     * Integer references, not values, once they fall outside the small range that Integer caches.
     */
    @SerializedName("ExtendedPropertyId")
    private Integer extendedPropertyId;

    @SerializedName("ExtendedPropertyDescription")
    private String extendedPropertyDescription;

    /**
     * The value and its description are separate strings, and nothing here checks that they agree.
     */
    @SerializedName("ExtendedPropertyValue")
    private String extendedPropertyValue;

    @SerializedName("ExtendedPropertyValueDescription")
    private String extendedPropertyValueDescription;

    @SerializedName("CreationDate")
    private String creationDate;

    @SerializedName("UpdateDate")
    private String updateDate;


    public ExtendedProperty(Integer extendedPropertyId, String extendedPropertyDescription, String extendedPropertyValue, String extendedPropertyValueDescription, String creationDate, String updateDate) {
        this.extendedPropertyId = extendedPropertyId;
        this.extendedPropertyDescription = extendedPropertyDescription;
        this.extendedPropertyValue = extendedPropertyValue;
        this.extendedPropertyValueDescription = extendedPropertyValueDescription;
        this.creationDate = creationDate;
        this.updateDate = updateDate;
    }

    public String getCreationDate() { return creationDate; }
    public String getExtendedPropertyDescription() { return extendedPropertyDescription; }
    public Integer getExtendedPropertyId() { return extendedPropertyId; }
    public String getExtendedPropertyValue() { return extendedPropertyValue; }
    public String getExtendedPropertyValueDescription() { return extendedPropertyValueDescription; }
    public String getUpdateDate() { return updateDate; }
    public void setCreationDate(String creationDate) { this.creationDate = creationDate; }
    public void setExtendedPropertyDescription(String extendedPropertyDescription) { this.extendedPropertyDescription = extendedPropertyDescription; }
    public void setExtendedPropertyId(Integer extendedPropertyId) { this.extendedPropertyId = extendedPropertyId; }
    public void setExtendedPropertyValue(String extendedPropertyValue) { this.extendedPropertyValue = extendedPropertyValue; }
    public void setExtendedPropertyValueDescription(String extendedPropertyValueDescription) { this.extendedPropertyValueDescription = extendedPropertyValueDescription; }
    public void setUpdateDate(String updateDate) { this.updateDate = updateDate; }




    /**
     * A null string field prints as 'null' inside the quotes, exactly like the text null, while
     * the id prints without quotes.
     */
    @Override
    public String toString() {
        return "ExtendedProperty{" +
                "extendedPropertyId=" + extendedPropertyId +
                ", extendedPropertyDescription='" + extendedPropertyDescription + '\'' +
                ", extendedPropertyValue='" + extendedPropertyValue + '\'' +
                ", extendedPropertyValueDescription='" + extendedPropertyValueDescription + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                '}';
    }
}
