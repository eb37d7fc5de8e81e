/*
 * Carries a product id and a force flag for a product creation request, with the component tag,
 * extended properties and extraParams passed to BaseInput.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ProductCreateInput extends BaseInput {

    private Integer productId;
    /**
     * A boxed Boolean, so besides true and false it can be null. Code that unboxes getForce() into
     * a boolean would then throw NullPointerException.
     */
    private Boolean force;

    public ProductCreateInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraParams, Integer productId, Boolean force) {
        super(componentTag, extendedProperties, extraParams);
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

    /**
     * Wraps both values in single quotes even though neither is a string, e.g. productId 7 and
     * force true print as productId='7', force='true'.
     */
    @Override
    public String toString() {
        return "ProductCreateInput{" +
                "productId='" + productId + '\'' +
                ", force='" + force + '\'' +
                '}';
    }
}
