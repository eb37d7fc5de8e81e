/*
 * Describes one alert type, read through Gson from the ID, Name, Operators and IsRangeType keys,
 * with a list of Operator objects and an extra alertsDefined string. Because it is Serializable,
 * serializing it also serializes every Operator in the list. All of its state can be replaced
 * through setters.
 */
package com.obledor.android.core.model.network.objects.notifications;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AlertType implements Serializable {
    private static final long serialVersionUID = -3088736201620029891L;
    @SerializedName("ID")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Operators")
    private List<Operator> operators;
    @SerializedName("IsRangeType")
    private Boolean isRangeType;

    private String alertsDefined;

    public AlertType() {
    }

    public AlertType(String id, String name, List<Operator> operators, Boolean isRangeType) {
        this.id = id;
        this.name = name;
        this.operators = operators;
        this.isRangeType = isRangeType;
    }

    public String getAlertsDefined() {
        return alertsDefined;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes made to it change this alert type.
     */
    public List<Operator> getOperators() {
        return operators;
    }

    /**
     * Backed by IsRangeType and null when that key is missing.
     */
    public Boolean getRangeType() {
        return isRangeType;
    }

    public void setAlertsDefined(String alertsDefined) {
        this.alertsDefined = alertsDefined;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperators(List<Operator> operators) {
        this.operators = operators;
    }

    public void setRangeType(Boolean rangeType) {
        isRangeType = rangeType;
    }

    @Override
    public String toString() {
        return "AlertType{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", operators=" + operators +
                ", isRangeType=" + isRangeType +
                ", alertsDefined='" + alertsDefined + '\'' +
                '}';
    }
}
