/*
 * Base of every request body here: holds the "ExtendedProperties" list that Gson writes into each
 * subclass's JSON, and makes requests Serializable.
 */
package com.obledor.android.core.model.network.request.generic;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestObject implements Serializable {

    private static final long serialVersionUID = 9140368265368394966L;

    /**
     * Starts as an empty ArrayList, so the no-argument constructor yields [] in JSON rather than
     * null.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    public RequestObject() {

    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show up
     * here; passing null replaces the default empty list with null.
     */
    public RequestObject(List<ExtendedPropertie> extendedPropertieList) {
        this.extendedProperties = extendedPropertieList;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    @Override
    public String toString() {
        return "RequestObject{" +
                "extendedProperties=" + extendedProperties +
                '}';
    }
}
