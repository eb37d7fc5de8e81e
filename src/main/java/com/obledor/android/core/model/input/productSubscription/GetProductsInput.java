/*
 * Request input that adds one product type id to the component tag, extended properties and extra
 * headers, which it passes on to BaseInput.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * The product type whose products are listed.
 */
public class GetProductsInput extends BaseInput {

    private Integer productTypeId;

    /**
     * The type id is stored as a boxed Integer without any check, so it may be null.
     */
    public GetProductsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, Integer productTypeId) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.productTypeId = productTypeId;
    }

    public Integer getProductTypeId() {
        return productTypeId;
    }

    @Override
    public String toString() {
        // Only the product type id is printed; the data inherited from BaseInput is not shown.
        return "GetProductsInput{" +
                "productTypeId=" + productTypeId +
                '}';
    }
}
