/*
 * Holds the UUIDs of the cart transactions to delete, with the component tag, extended properties
 * and optional headers given to BaseInput. The list is the only state this class adds, and
 * toString prints just that list.
 */
package com.obledor.android.core.model.input.cart;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CartTransactionsPresenterDeleteInput extends BaseInput {

    /**
     * Stays a non-null empty list until a constructor with arguments or the setter puts the
     * caller's own list reference in its place.
     */
    private List<UUID> cartTransaction = new ArrayList<>();

    public CartTransactionsPresenterDeleteInput() {
    }

    public CartTransactionsPresenterDeleteInput(Integer componentTag,
                                                List<ExtendedPropertie> extendedProperties,
                                                HashMap<String, String> headers,
                                                List<UUID> cartTransaction) {
        super(componentTag, extendedProperties, headers);
        this.cartTransaction = cartTransaction;
    }

    /**
     * Variant without a headers map; it delegates to the two-argument BaseInput constructor.
     */
    public CartTransactionsPresenterDeleteInput(Integer componentTag,
                                                List<ExtendedPropertie> extendedProperties,
                                                List<UUID> cartTransaction) {
        super(componentTag, extendedProperties);
        this.cartTransaction = cartTransaction;
    }

    /**
     * Returns the held list itself, so edits made by the caller change this input.
     */
    public List<UUID> getCartTransaction() {
        return cartTransaction;
    }

    public void setCartTransaction(List<UUID> cartTransaction) {
        this.cartTransaction = cartTransaction;
    }

    @Override
    public String toString() {
        return "CartTransactionsPresenterDeleteInput{" +
                "cartTransaction=" + cartTransaction +
                '}';
    }
}
