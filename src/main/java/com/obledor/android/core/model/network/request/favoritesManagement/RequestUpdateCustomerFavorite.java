/*
 * Bundles the new values for a customer favorite (customer number, favorite id, image, name and
 * visibility) into one Gson-serialized request body beside the inherited extended properties.
 * Every key here starts with a capital letter, for example "FavoritId", whereas the delete and
 * insert requests use "favoritId" and other lower-camel keys.
 */
package com.obledor.android.core.model.network.request.favoritesManagement;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestUpdateCustomerFavorite extends RequestObject {

    @SerializedName("CustomerNumber")
    private String customerNumber;
    @SerializedName("FavoritId")
    private String favoritId;
    @SerializedName("Image")
    private String image;
    @SerializedName("Name")
    private String name;
    /**
     * Visibility is a Boolean wrapper, so null is possible; with Gson's default settings a null
     * value is omitted from the JSON instead of being sent as false.
     */
    @SerializedName("IsVisible")
    private Boolean isVisible;

    public RequestUpdateCustomerFavorite(List<ExtendedPropertie> extendedPropertieList, final String customerNumber, final String favoritId, final String image, final String name, final Boolean isVisible) {
        super(extendedPropertieList);
        this.customerNumber = customerNumber;
        this.favoritId = favoritId;
        this.image = image;
        this.name = name;
        this.isVisible = isVisible;
    }


    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getFavoritId() {
        return favoritId;
    }

    public void setFavoritId(String favoritId) {
        this.favoritId = favoritId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessor names drop the "is" prefix of the field; Gson serializes the field itself, so
     * the key stays "IsVisible" whatever these methods are called.
     */
    public Boolean getVisible() {
        return isVisible;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    /**
     * Covers the five fields of this class only; the inherited extended properties are not
     * included.
     */
    @Override
    public String toString() {
        return "RequestUpdateCustomerFavorite{" +
                "customerNumber='" + customerNumber + '\'' +
                ", favoritId='" + favoritId + '\'' +
                ", image='" + image + '\'' +
                ", name='" + name + '\'' +
                ", isVisible=" + isVisible +
                '}';
    }

}
