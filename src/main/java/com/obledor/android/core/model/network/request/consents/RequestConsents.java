/*
 * Request body that carries a single defaultArea string together with the extended properties
 * handled by RequestObject. Gson writes the field under the lowercase key "defaultArea".
 */
package com.obledor.android.core.model.network.request.consents;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestConsents extends RequestObject {

    @SerializedName("defaultArea")
    private String defaultArea;

    public RequestConsents(List<ExtendedPropertie> extendedProperties, String defaultArea) {
        super(extendedProperties);
        this.defaultArea = defaultArea;
    }

    public String getDefaultArea() {
        return defaultArea;
    }

    public void setDefaultArea(String defaultArea) {
        this.defaultArea = defaultArea;
    }

    /**
     * Prints only defaultArea and leaves out the inherited extended properties.
     */
    @Override
    public String toString() {
        return "RequestConsents{" +
                "defaultArea='" + defaultArea + '\'' +
                '}';
    }
}
