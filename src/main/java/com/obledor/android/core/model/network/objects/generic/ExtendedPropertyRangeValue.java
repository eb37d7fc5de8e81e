/*
 * Holds one entry of a property's range: a position number, a value string and its description,
 * which Gson maps to RangeValueOrder, RangeValue and RangeValueDescription. ExtendedPropertyList
 * keeps a list of these, and this class has to stay Serializable for that list to serialize along
 * with its owner.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtendedPropertyRangeValue implements Serializable {

    private static final long serialVersionUID = -3530997336938607386L;

    /**
     * This is a boxed Integer, and nothing here sorts by it, so entries keep the order in which
     * Gson or the caller supplied them.
     */
    @SerializedName("RangeValueOrder")
    private Integer rangeValueOrder;

    @SerializedName("RangeValue")
    private String rangeValue;

    @SerializedName("RangeValueDescription")
    private String rangeValueDescription;


    public ExtendedPropertyRangeValue(Integer rangeValueOrder, String rangeValue, String rangeValueDescription) {
        this.rangeValueOrder = rangeValueOrder;
        this.rangeValue = rangeValue;
        this.rangeValueDescription = rangeValueDescription;
    }

    public String getRangeValue() { return rangeValue; }
    public String getRangeValueDescription() { return rangeValueDescription; }
    public Integer getRangeValueOrder() { return rangeValueOrder; }
    public void setRangeValue(String rangeValue) { this.rangeValue = rangeValue; }
    public void setRangeValueDescription(String rangeValueDescription) { this.rangeValueDescription = rangeValueDescription; }
    public void setRangeValueOrder(Integer rangeValueOrder) { this.rangeValueOrder = rangeValueOrder; }



    @Override
    public String toString() {
        return "ExtendedPropertyRangeValue{" +
                "rangeValueOrder=" + rangeValueOrder +
                ", rangeValue='" + rangeValue + '\'' +
                ", rangeValueDescription='" + rangeValueDescription + '\'' +
                '}';
    }
}
