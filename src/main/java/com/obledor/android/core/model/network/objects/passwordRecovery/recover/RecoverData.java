/*
 * Groups an alias string with a list of RecoverDataItem entries, mapped by Gson to "Alias" and
 * "Items"; the class is Serializable and gives each field a getter and setter.
 */
package com.obledor.android.core.model.network.objects.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecoverData implements Serializable {

    private static final long serialVersionUID = -2443957144602613320L;

    @SerializedName("Alias")
    private String alias;
    @SerializedName("Items")
    private List<RecoverDataItem> items;

    /**
     * The items list is stored by reference, so this object and the caller share the same list.
     */
    public RecoverData(String alias, List<RecoverDataItem> items) {
        this.alias = alias;
        this.items = items;
    }

    public String getAlias() {
        return alias;
    }

    public List<RecoverDataItem> getItems() {
        return items;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setItems(List<RecoverDataItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Items print through the list's own toString, which calls RecoverDataItem.toString on
        // each entry; a null list prints as items=null.
        return "RecoverData{" +
                "alias='" + alias + '\'' +
                ", items=" + items +
                '}';
    }
}
