/*
 * Pairs a single LoyaltyCardCategory with the component tag and extended properties passed to
 * BaseInput; the category is set at construction and can be replaced through the setter.
 */
package com.obledor.android.core.model.input.loyaltyCards;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;

import java.util.List;

public class LoyaltyCardCategoriesManagementInput extends BaseInput {

    private LoyaltyCardCategory loyaltyCardCategory;

    /**
     * The only constructor, so a component tag and extended properties must always be supplied,
     * and there is no custom-headers form.
     */
    public LoyaltyCardCategoriesManagementInput(Integer componentTag, List<ExtendedPropertie> extendedProperties
            , LoyaltyCardCategory loyaltyCardCategory) {
        super(componentTag, extendedProperties);
        this.loyaltyCardCategory = loyaltyCardCategory;
    }

    public LoyaltyCardCategory getLoyaltyCardCategory() {
        return loyaltyCardCategory;
    }

    public void setLoyaltyCardCategory(LoyaltyCardCategory loyaltyCardCategory) {
        this.loyaltyCardCategory = loyaltyCardCategory;
    }

    @Override
    public String toString() {
        // Prints only the category, using LoyaltyCardCategory's own toString, or null when unset.
        return "LoyaltyCardCategoriesManagementInput{" +
                "loyaltyCardCategory=" + loyaltyCardCategory +
                '}';
    }
}
