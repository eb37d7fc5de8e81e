/*
 * Carries one favorite identifier in a Gson-serialized request body, beside the extended
 * properties list inherited from RequestObject.
 */
package com.obledor.android.core.model.network.request.favorites;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestFavoriteDetail extends RequestObject {

    private static final long serialVersionUID = 4157608943016106348L;
    /**
     * The JSON key is "favoritId" while the field is favoriteId; Gson writes the annotation's
     * spelling, so renaming the field leaves the wire key unchanged.
     */
    @SerializedName("favoritId")
    private String favoriteId;

    public RequestFavoriteDetail(final List<ExtendedPropertie> extendedPropertieList, final String favoriteId) {
        super(extendedPropertieList);
        this.favoriteId = favoriteId;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    @Override
    public String toString() {
        return "RequestFavoriteDetail{" +
                "favoriteId='" + favoriteId + '\'' +
                '}';
    }
}
