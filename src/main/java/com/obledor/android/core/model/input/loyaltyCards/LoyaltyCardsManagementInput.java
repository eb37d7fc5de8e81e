/*
 * Holds one LoyaltyCard alongside the component tag, extended properties and optional custom
 * headers that the two constructors forward to BaseInput. Callers without headers use the
 * three-argument form, and the card can be swapped later through the setter.
 */
package com.obledor.android.core.model.input.loyaltyCards;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;

import java.util.HashMap;
import java.util.List;

public class LoyaltyCardsManagementInput extends BaseInput {

    private LoyaltyCard loyaltyCard;

    public LoyaltyCardsManagementInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                       LoyaltyCard loyaltyCard) {
        super(componentTag, extendedProperties);
        this.loyaltyCard = loyaltyCard;
    }

    /**
     * Passes customHeaders to the three-argument BaseInput constructor; the header map must be a
     * HashMap, not any Map.
     */
    public LoyaltyCardsManagementInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                       HashMap<String, String> customHeaders, LoyaltyCard loyaltyCard) {
        super(componentTag, extendedProperties, customHeaders);
        this.loyaltyCard = loyaltyCard;
    }

    public LoyaltyCard getLoyaltyCard() {
        return loyaltyCard;
    }

    public void setLoyaltyCard(LoyaltyCard loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    @Override
    public String toString() {
        // Omits the BaseInput values and takes the card text from LoyaltyCard's toString; a null
        // card prints as null.
        return "LoyaltyCardsManagementInput{" +
                "loyaltyCard=" + loyaltyCard +
                '}';
    }
}
