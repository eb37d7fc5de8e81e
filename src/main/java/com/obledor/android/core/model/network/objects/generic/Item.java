/*
 * Holds an integer identifier and a name, filled by Gson from the JSON keys "ID" and "Name" and
 * readable and writable as a plain bean.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable {

    @SerializedName("ID")
    private Integer identifier;

    @SerializedName("Name")
    private String name;


    public Item(Integer identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Integer getiD() {
        return identifier;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setiD(Integer identifier) {
        this.identifier = identifier;
    }


    /**
     * Prints the identifier under the label "iD" and quotes the name, so a null name shows as
     * name='null' inside quotes.
     */
    @Override
    public String toString() {
        return "Item{" +
                "iD=" + identifier +
                ", name='" + name + '\'' +
                '}';
    }
}
