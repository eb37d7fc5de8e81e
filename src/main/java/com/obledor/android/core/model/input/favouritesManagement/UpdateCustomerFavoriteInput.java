/*
 * Carries the changes for an existing favourite identified by favouriteId: a new image, a new name
 * and a visibility flag. Both constructors require all four values. The variant with a header map
 * forwards it to the parent along with the component tag and extended properties.
 */
package com.obledor.android.core.model.input.favouritesManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class UpdateCustomerFavoriteInput extends BaseInput {

    private String favouriteId;
    private String image;
    private String name;
    /**
     * Primitive boolean, so unlike the flags in InsertFavouriteInput it can never be null and
     * always holds true or false.
     */
    private boolean isVisible;

    public UpdateCustomerFavoriteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String favouriteId,
                                       String image, String name, boolean isVisible) {
        super(componentTag, extendedProperties);
        this.favouriteId = favouriteId;
        this.image = image;
        this.name = name;
        this.isVisible = isVisible;
    }

    public UpdateCustomerFavoriteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headerInformation,
                                       String favouriteId, String image, String name, boolean isVisible) {
        super(componentTag, extendedProperties, headerInformation);
        this.favouriteId = favouriteId;
        this.image = image;
        this.name = name;
        this.isVisible = isVisible;
    }

    public String getFavouriteId() {
        return favouriteId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    /**
     * Bean-style pair isVisible and setVisible, both working directly on the isVisible field.
     */
    public boolean isVisible() {
        return isVisible;
    }

    public void setFavouriteId(String favouriteId) {
        this.favouriteId = favouriteId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @Override
    public String toString() {
        // Prints the four favourite fields only; a null image or name prints as the text null
        // inside the quotes.
        return "UpdateCustomerFavoriteInput{" +
                "favouriteId='" + favouriteId + '\'' +
                ", image='" + image + '\'' +
                ", name='" + name + '\'' +
                ", isVisible=" + isVisible +
                '}';
    }
}
