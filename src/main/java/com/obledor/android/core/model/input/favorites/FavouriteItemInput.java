/*
 * Serializable label-and-value pair for one favourite entry, built either from a FavouriteItem or
 * from explicit values, with both fields replaceable through setters.
 */
package com.obledor.android.core.model.input.favorites;

import com.obledor.android.core.model.network.objects.favourites.FavouriteItem;

import java.io.Serializable;

public class FavouriteItemInput implements Serializable {

    private Integer labelId;

    private String value;

    /**
     * Copies labelId and value from the item; a null item throws NullPointerException.
     */
    public FavouriteItemInput(FavouriteItem item) {
        this.labelId = item.getLabelId();
        this.value = item.getValue();
    }

    public FavouriteItemInput(Integer labelId, String value) {
        this.labelId = labelId;
        this.value = value;
    }

    public Integer getLabelId() {
        return labelId;
    }

    public String getValue() {
        return value;
    }

    public void setLabelId(Integer labelId) {
        this.labelId = labelId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
