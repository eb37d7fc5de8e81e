/*
 * Holds the identifier of a customer favorite under the key "favoritId" in a Gson-serialized
 * request body, together with the inherited extended properties list.
 */
package com.obledor.android.core.model.network.request.favoritesManagement;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDeleteCustomerFavorite extends RequestObject {

    @SerializedName("favoritId")
    private String favoritId;

    public RequestDeleteCustomerFavorite(List<ExtendedPropertie> extendedPropertieList, final String favoritId) {
        super(extendedPropertieList);
        this.favoritId = favoritId;
    }

    public String getFavoritId() {
        return favoritId;
    }

    public void setFavoritId(String favoritId) {
        this.favoritId = favoritId;
    }

    /**
     * Reports only favoritId; it does not call the superclass version, so the extended properties
     * never appear in this text.
     */
    @Override
    public String toString() {
        return "RequestDeleteCustomerFavorite{" +
                "favoritId='" + favoritId + '\'' +
                '}';
    }
}
