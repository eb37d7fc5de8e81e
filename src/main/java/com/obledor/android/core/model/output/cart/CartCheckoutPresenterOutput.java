/*
 * Pairs the transaction data that BaseTransactionOutput takes from a ResponseObject with the list
 * of cart items processed at checkout.
 */
package com.obledor.android.core.model.output.cart;

import com.obledor.android.core.model.network.objects.cart.CartProcessItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.List;

public class CartCheckoutPresenterOutput extends BaseTransactionOutput {

    /**
     * This empty default is overwritten by the only constructor, so it never outlives
     * construction.
     */
    private List<CartProcessItem> cartProcessItems = new ArrayList<>();

    /**
     * The list reference is stored as given, so the caller's list is shared, and a null argument
     * leaves the field null.
     */
    public CartCheckoutPresenterOutput(ResponseObject base, List<CartProcessItem> cartProcessItems) {
        super(base);
        this.cartProcessItems = cartProcessItems;
    }

    public List<CartProcessItem> getCartProcessItems() {
        return cartProcessItems;
    }

    public void setCartProcessItems(List<CartProcessItem> cartProcessItems) {
        this.cartProcessItems = cartProcessItems;
    }

    @Override
    public String toString() {
        return "CartCheckoutPresenterOutput{" +
                "cartProcessItems=" + cartProcessItems +
                '}';
    }
}
