/*
 * Carries a single cart transaction UUID for a details request, with the component tag, extended
 * properties and optional headers handed to BaseInput. The id is set by either constructor or by
 * the setter, and it is the only field that toString prints.
 */
package com.obledor.android.core.model.input.cart;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CartTransactionDetailsInput extends BaseInput {

    /**
     * May be null; nothing in this class checks it.
     */
    private UUID cartTransactionId;

    public CartTransactionDetailsInput(Integer componentTag,
                                       List<ExtendedPropertie> extendedProperties,
                                       HashMap<String, String> headers,
                                       UUID cartTransactionId) {
        super(componentTag, extendedProperties, headers);
        this.cartTransactionId = cartTransactionId;
    }
    /**
     * Form without headers; it calls the two-argument BaseInput constructor, so any header default
     * comes from that class.
     */
    public CartTransactionDetailsInput(Integer componentTag,
                                       List<ExtendedPropertie> extendedProperties,
                                       UUID cartTransactionId) {
        super(componentTag, extendedProperties);
        this.cartTransactionId = cartTransactionId;
    }

    public UUID getCartTransactionId() {
        return cartTransactionId;
    }

    public void setCartTransactionId(UUID cartTransactionId) {
        this.cartTransactionId = cartTransactionId;
    }

    @Override
    public String toString() {
        return "CartTransactionDetailsInput{" +
                "cartTransactionId=" + cartTransactionId +
                '}';
    }
}
