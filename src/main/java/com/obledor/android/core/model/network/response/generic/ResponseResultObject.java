/*
 * Base for each "Result" payload that carries an "ExtendedProperties" array from the server.
 * Subclasses call the one-argument constructor and add their own annotated fields next to it.
 */
package com.obledor.android.core.model.network.response.generic;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the "Result" payload of a response; each subclass adds its fields next to
 * "ExtendedProperties".
 */
public class ResponseResultObject implements Serializable {

    private static final long serialVersionUID = 3021406164911560254L;

    /**
     * Stays null when the JSON has no "ExtendedProperties" key; it is not replaced with an empty
     * list.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;

    /**
     * Leaves the extended properties null for subclasses built without them.
     */
    public ResponseResultObject() {
    }

    public ResponseResultObject(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    /**
     * Replaces the list reference itself; no copy is made here.
     */
    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    @Override
    public String toString() {
        return "ResponseResultObject{" +
                "extendedProperties=" + extendedProperties +
                '}';
    }
}
