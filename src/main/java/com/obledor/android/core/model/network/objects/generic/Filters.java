/*
 * Pairs a list of Item objects under the JSON key Items with a Result_ object under Result, both
 * mapped by Gson. The list getter returns the stored list itself, and the constructor replaces the
 * empty-list initializer, so passing null leaves items null.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Filters implements Serializable {

    private static final long serialVersionUID = -8884229727053400479L;

    @SerializedName("Items")
    private List<Item> items = new ArrayList<>();

    @SerializedName("Result")
    private Result_ result;


    public Filters(List<Item> items, Result_ result) {
        this.items = items;
        this.result = result;
    }

    public List<Item> getItems() { return items; }
    public Result_ getResult() { return result; }
    public void setItems(List<Item> items) { this.items = items; }
    public void setResult(Result_ result) { this.result = result; }


    @Override
    public String toString() {
        return "Filters{" +
                "items=" + items +
                ", result=" + result +
                '}';
    }
}
