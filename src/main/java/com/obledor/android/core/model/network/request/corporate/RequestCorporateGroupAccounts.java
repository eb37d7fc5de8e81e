/*
 * Adds the group id to the extended properties that the superclass constructor receives; Gson
 * writes the id under "IdGroup" next to whatever the superclass serializes.
 */
package com.obledor.android.core.model.network.request.corporate;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for the accounts of one corporate group.
 */
public class RequestCorporateGroupAccounts extends RequestObject {

    /**
     * Boxed Integer, so the constructor accepts null as well as any int value.
     */
    @SerializedName("IdGroup")
    private Integer idGroup;

    public RequestCorporateGroupAccounts(List<ExtendedPropertie> extendedProperties, Integer idGroup) {
        super(extendedProperties);
        this.idGroup = idGroup;
    }

    @Override
    public String toString() {
        return "RequestCorporateGroupAccounts{" +
                "idGroup=" + idGroup +
                '}';
    }
}
