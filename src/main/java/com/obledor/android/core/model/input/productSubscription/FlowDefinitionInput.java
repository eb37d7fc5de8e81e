/*
 * Request input that adds one product id to the component tag, extended properties and extra
 * headers, which it passes on to BaseInput.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * The product whose subscription flow is fetched.
 */
public class FlowDefinitionInput extends BaseInput {

    private Integer productId;

    /**
     * The id is stored as a boxed Integer without any check, so it may be null.
     */
    public FlowDefinitionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, Integer productId) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.productId = productId;
    }

    public Integer getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        // Only the product id is printed; the fields inherited from BaseInput are left out.
        return "FlowDefinitionInput{" +
                "productId=" + productId +
                '}';
    }
}
