/*
 * Asks for a product to be created, carrying a product id and a force flag that Gson writes under
 * the capitalized keys ProductId and Force next to the RequestObject fields. The constructor
 * stores both values as given, and the accessors only read or replace them.
 */
package com.obledor.android.core.model.network.request.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestProductCreate extends RequestObject {

    @SerializedName(value = "ProductId")
    private Integer productId;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when no value is given.
     */
    @SerializedName(value = "Force")
    private Boolean force;

    public RequestProductCreate(List<ExtendedPropertie> extendedProperties, Integer productId, Boolean force) {
        super(extendedProperties);
        this.productId = productId;
        this.force = force;
    }

    public Boolean getForce() {
        return force;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "RequestProductCreate{" +
                "productId=" + productId +
                ", force=" + force +
                '}';
    }
}
