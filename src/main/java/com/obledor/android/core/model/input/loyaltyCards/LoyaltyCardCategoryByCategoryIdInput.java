/*
 * Request input that adds a UUID category id to the component tag and extended properties. It has
 * no custom-header parameter.
 */
package com.obledor.android.core.model.input.loyaltyCards;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;
import java.util.UUID;

/**
 * The loyalty card category to look up by its id.
 */
public class LoyaltyCardCategoryByCategoryIdInput extends BaseInput {

    private UUID categoryId;

    /**
     * Uses the two-argument BaseInput constructor, so callers cannot attach extra headers to this
     * request.
     */
    public LoyaltyCardCategoryByCategoryIdInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, UUID categoryId) {
        super(componentTag, extendedProperties);
        this.categoryId = categoryId;
    }

    public UUID getCategoryId() {
        return categoryId;
    }

    @Override
    public String toString() {
        // The UUID prints in its standard hyphenated text form, or as "null" when no id was given.
        return "LoyaltyCardCategoryByCategoryIdInput{" +
                "categoryId=" + categoryId +
                '}';
    }
}
