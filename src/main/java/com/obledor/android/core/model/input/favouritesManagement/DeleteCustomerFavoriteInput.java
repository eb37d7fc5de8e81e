/*
 * Holds the identifier of a customer favourite to delete, next to the component tag and extended
 * properties kept by the parent input. The constructor that takes a header map forwards it to the
 * three-argument parent constructor. The other constructor uses the two-argument one.
 */
package com.obledor.android.core.model.input.favouritesManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class DeleteCustomerFavoriteInput extends BaseInput {

    private String favoriteId;

    public DeleteCustomerFavoriteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String favoriteId) {
        super(componentTag, extendedProperties);
        this.favoriteId = favoriteId;
    }

    public DeleteCustomerFavoriteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headerInformation, String favoriteId) {
        super(componentTag, extendedProperties, headerInformation);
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
        // Prints only favoriteId; none of the parent's fields are included.
        return "DeleteCustomerFavoriteInput{" +
                "favoriteId='" + favoriteId + '\'' +
                '}';
    }
}
