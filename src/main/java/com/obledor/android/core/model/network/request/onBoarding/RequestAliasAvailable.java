/*
 * Holds the alias to test, serialized under "Alias"; the constructor first passes the extended
 * properties to the superclass.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body asking whether an alias is still free.
 */
public class RequestAliasAvailable extends RequestObject {

    /**
     * Stored exactly as passed, with no trimming or case change.
     */
    @SerializedName("Alias")
    private String alias;

    public RequestAliasAvailable(List<ExtendedPropertie> extendedProperties, String alias) {
        super(extendedProperties);
        this.alias = alias;
    }

    /**
     * Prints the alias only, without the superclass fields.
     */
    @Override
    public String toString() {
        return "RequestAliasAvailable{" +
                "alias=" + alias +
                '}';
    }
}
