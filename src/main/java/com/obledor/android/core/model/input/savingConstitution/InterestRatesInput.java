/*
 * Pairs a product string and a component string with BaseInput's component tag and extended
 * properties, with one constructor for each choice of forwarding customExtraHeaders or not.
 */
package com.obledor.android.core.model.input.savingConstitution;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class InterestRatesInput extends BaseInput {
    /**
     * Both fields are plain strings with no format enforced here, and the setters can replace them
     * at any time.
     */
    private String product;
    private String component;

    /**
     * Delegates to BaseInput without customExtraHeaders.
     */
    public InterestRatesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,String product, String component) {
        super(componentTag, extendedProperties);
        this.product = product;
        this.component = component;
    }

    /**
     * Stores product and component unchecked, so either may be null or empty.
     */
    public InterestRatesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String product, String component) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.product = product;
        this.component = component;
    }

    public String getComponent() {
        return component;
    }

    public String getProduct() {
        return product;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    @Override
    public String toString() {
        // Puts both strings in single quotes, so a null product reads product='null'.
        return "InterestRatesInput{" +
                "product='" + product + '\'' +
                ", component='" + component + '\'' +
                '}';
    }
}
