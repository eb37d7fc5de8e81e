/*
 * Holds a single extended property record: the same six fields as ExtendedProperty plus an image
 * URL string, a label type description, an Order, a Length, and a list of
 * ExtendedPropertyRangeValue entries read from the nested JSON array ExtendedPropertyRangeValues.
 * Gson maps each field to the key in its @SerializedName, and the constructor and setters store
 * every value as given. Despite the List in its name, one instance is one record, and only the
 * range values form a list. Nothing here sorts entries by Order or checks values against Length.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExtendedPropertyList implements Serializable {

    /**
     * The declared serialVersionUID fixes the version of the serialized form, so instances written
     * before a compatible field change can still be read; ExtendedProperty declares none and gets
     * an id computed by the JVM.
     */
    private static final long serialVersionUID = 785490885337486436L;

    @SerializedName("ExtendedPropertyId")
    private Integer extendedPropertyId;

    @SerializedName("ExtendedPropertyDescription")
    private String extendedPropertyDescription;

    @SerializedName("ExtendedPropertyValue")
    private String extendedPropertyValue;

    @SerializedName("ExtendedPropertyValueDescription")
    private String extendedPropertyValueDescription;

    @SerializedName("ExtendedPropertyImageUrl")
    private String extendedPropertyImageUrl;

    @SerializedName("LabelTypeDescription")
    private String labelTypeDescription;

    /**
     * This is a boxed Integer; a null Order that gets unboxed, for example in
     * Integer.compare(a.getOrder(), b.getOrder()), throws a NullPointerException.
     */
    @SerializedName("Order")
    private Integer order;

    /**
     * Stored as received; nothing here truncates Value or checks it against this length.
     */
    @SerializedName("Length")
    private Integer length;

    @SerializedName("CreationDate")
    private String creationDate;

    @SerializedName("UpdateDate")
    private String updateDate;

    /**
     * The constructor replaces this empty-list initializer, so a list is present only when the
     * caller passes one; if the caller passes null, the field stays null.
     */
    @SerializedName("ExtendedPropertyRangeValues")
    private List<ExtendedPropertyRangeValue> extendedPropertyRangeValues = new ArrayList<>();


    public ExtendedPropertyList(Integer extendedPropertyId, String extendedPropertyDescription, String extendedPropertyValue, String extendedPropertyValueDescription, String extendedPropertyImageUrl, String labelTypeDescription, Integer order, Integer length, String creationDate, String updateDate, List<ExtendedPropertyRangeValue> extendedPropertyRangeValues) {
        this.extendedPropertyId = extendedPropertyId;
        this.extendedPropertyDescription = extendedPropertyDescription;
        this.extendedPropertyValue = extendedPropertyValue;
        this.extendedPropertyValueDescription = extendedPropertyValueDescription;
        this.extendedPropertyImageUrl = extendedPropertyImageUrl;
        this.labelTypeDescription = labelTypeDescription;
        this.order = order;
        this.length = length;
        this.creationDate = creationDate;
        this.updateDate = updateDate;
        this.extendedPropertyRangeValues = extendedPropertyRangeValues;
    }

    public String getCreationDate() { return creationDate; }
    public String getExtendedPropertyDescription() { return extendedPropertyDescription; }
    public Integer getExtendedPropertyId() { return extendedPropertyId; }
    public String getExtendedPropertyImageUrl() { return extendedPropertyImageUrl; }
    /**
     * Returns the stored list, not a copy, so adding or removing entries through it changes this
     * object.
     */
    public List<ExtendedPropertyRangeValue> getExtendedPropertyRangeValues() { return extendedPropertyRangeValues; }
    public String getExtendedPropertyValue() { return extendedPropertyValue; }
    public String getExtendedPropertyValueDescription() { return extendedPropertyValueDescription; }
    public String getLabelTypeDescription() { return labelTypeDescription; }
    public Integer getLength() { return length; }
    public Integer getOrder() { return order; }
    public String getUpdateDate() { return updateDate; }
    public void setCreationDate(String creationDate) { this.creationDate = creationDate; }
    public void setExtendedPropertyDescription(String extendedPropertyDescription) { this.extendedPropertyDescription = extendedPropertyDescription; }
    public void setExtendedPropertyId(Integer extendedPropertyId) { this.extendedPropertyId = extendedPropertyId; }
    public void setExtendedPropertyImageUrl(String extendedPropertyImageUrl) { this.extendedPropertyImageUrl = extendedPropertyImageUrl; }
    /**
     * Stores the given list by reference, so later changes to the caller's list show up here.
     */
    public void setExtendedPropertyRangeValues(List<ExtendedPropertyRangeValue> extendedPropertyRangeValues) { this.extendedPropertyRangeValues = extendedPropertyRangeValues; }
    public void setExtendedPropertyValue(String extendedPropertyValue) { this.extendedPropertyValue = extendedPropertyValue; }
    public void setExtendedPropertyValueDescription(String extendedPropertyValueDescription) { this.extendedPropertyValueDescription = extendedPropertyValueDescription; }
    public void setLabelTypeDescription(String labelTypeDescription) { this.labelTypeDescription = labelTypeDescription; }
    public void setLength(Integer length) { this.length = length; }
    public void setOrder(Integer order) { this.order = order; }
    public void setUpdateDate(String updateDate) { this.updateDate = updateDate; }



    /**
     * Nested entries print through ExtendedPropertyRangeValue.toString, so an ArrayList with one
     * entry ends with extendedPropertyRangeValues=[ExtendedPropertyRangeValue{rangeValueOrder=1,
     * rangeValue='A', rangeValueDescription='First'}]}.
     */
    @Override
    public String toString() {
        return "ExtendedPropertyList{" +
                "extendedPropertyId=" + extendedPropertyId +
                ", extendedPropertyDescription='" + extendedPropertyDescription + '\'' +
                ", extendedPropertyValue='" + extendedPropertyValue + '\'' +
                ", extendedPropertyValueDescription='" + extendedPropertyValueDescription + '\'' +
                ", extendedPropertyImageUrl='" + extendedPropertyImageUrl + '\'' +
                ", labelTypeDescription='" + labelTypeDescription + '\'' +
                ", order=" + order +
                ", length=" + length +
                ", creationDate='" + creationDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", extendedPropertyRangeValues=" + extendedPropertyRangeValues +
                '}';
    }


}
