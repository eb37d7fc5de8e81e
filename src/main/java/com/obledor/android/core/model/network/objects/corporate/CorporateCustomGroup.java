/*
 * Holds one group record (id, name, order) as a Gson-mapped value object. The SerializedName keys,
 * not the Java names, must match the JSON. Serializable lets it be passed in serialized form.
 */
package com.obledor.android.core.model.network.objects.corporate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CorporateCustomGroup implements Serializable {

    @SerializedName("IdGroup")
    private Integer idGroup;
    @SerializedName("Name")
    private String name;
    @SerializedName("Order")
    private Integer order;

    public CorporateCustomGroup(Integer idGroup, String name, Integer order) {
        this.idGroup = idGroup;
        this.name = name;
        this.order = order;
    }

    public Integer getIdGroup() {
        return idGroup;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public void setIdGroup(Integer idGroup) {
        this.idGroup = idGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Strings are quoted and numbers are not, so new CorporateCustomGroup(3, "Sales", 1) prints
     * CorporateCustomGroup{idGroup=3, name='Sales', order=1}; null fields print as null.
     */
    @Override
    public String toString() {
        return "CorporateCustomGroup{" +
                "idGroup=" + idGroup +
                ", name='" + name + '\'' +
                ", order=" + order +
                '}';
    }

}
