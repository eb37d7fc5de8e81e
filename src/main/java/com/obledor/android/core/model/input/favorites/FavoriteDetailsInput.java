/*
 * Identifies a single favorite by its String id, passing the component tag and extended
 * properties, and optionally custom extra headers, to the BaseInput constructor.
 */
package com.obledor.android.core.model.input.favorites;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class FavoriteDetailsInput extends BaseInput {

    /**
     * Stored as given and replaceable through setFavoriteId; no format or emptiness check is made.
     */
    private String favoriteId;

    public FavoriteDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String favoriteId) {
        super(componentTag, extendedProperties);
        this.favoriteId = favoriteId;
    }

    public FavoriteDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String favoriteId) {
        super(componentTag, extendedProperties, customExtraHeaders);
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
        // A null id prints as favoriteId='null'.
        return "FavoriteDetailsInput{" +
                "favoriteId='" + favoriteId + '\'' +
                '}';
    }

}
