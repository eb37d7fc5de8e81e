/*
 * Carries the request parameters for listing cards. Both constructors pass componentTag and the
 * extended properties, and one also passes headers, up to BaseInput. The class then adds a single
 * flag that asks for only active cards.
 */
package com.obledor.android.core.model.input.creditCards;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CardListInput extends BaseInput {
    /**
     * Specifies whether only active cards should be listed.
     */
    private Boolean showOnlyActive;

    public CardListInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Boolean showOnlyActive) {
        super(componentTag, extendedProperties);
        this.showOnlyActive = showOnlyActive;
    }

    public CardListInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, Boolean showOnlyActive) {
        super(componentTag, extendedProperties, headers);
        this.showOnlyActive = showOnlyActive;
    }

    /**
     * This may return null, because the flag is a boxed Boolean and neither constructor gives it a
     * default.
     */
    public Boolean getShowOnlyActive() {
        return showOnlyActive;
    }

    /**
     * The setter accepts null, which clears the flag back to unset rather than to false.
     */
    public void setShowOnlyActive(Boolean showOnlyActive) {
        this.showOnlyActive = showOnlyActive;
    }

    @Override
    public String toString() {
        // Only showOnlyActive is printed; inherited values such as componentTag are left out of
        // the text.
        return "CardListInput{" +
                "showOnlyActive=" + showOnlyActive +
                '}';
    }
}
