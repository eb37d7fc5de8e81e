/*
 * Carries a list of widget id strings with the component tag and extended properties passed to
 * BaseInput. No constructor here takes a parameter map.
 */
package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.List;

public class StoreIdWidgetsInDatabaseInput extends BaseInput {

    /**
     * Typed as ArrayList rather than List, so callers must pass that concrete class. It is kept by
     * reference, not copied.
     */
    private ArrayList<String> idWidgetsArrayList;

    public StoreIdWidgetsInDatabaseInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, ArrayList<String> idWidgetsArrayList) {
        super(componentTag, extendedProperties);
        this.idWidgetsArrayList = idWidgetsArrayList;
    }


    public ArrayList<String> getIdWidgetsArrayList() {
        return idWidgetsArrayList;
    }

    public void setIdWidgetsArrayList(ArrayList<String> idWidgetsArrayList) {
        this.idWidgetsArrayList = idWidgetsArrayList;
    }


    @Override
    public String toString() {
        return "StoreIdWidgetsInDatabaseInput{" +
                "idWidgetsArrayList=" + idWidgetsArrayList +
                '}';
    }
}
