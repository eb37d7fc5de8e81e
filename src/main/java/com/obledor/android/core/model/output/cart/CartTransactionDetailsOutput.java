/*
 * Holds one cart transaction item, built in one of three ways. It can be built from the item
 * alone, from explicit error, status, extended properties and headers passed to BaseOutput along
 * with the item, or from a transaction-detail response.
 */
package com.obledor.android.core.model.output.cart;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactionDetail;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class CartTransactionDetailsOutput extends BaseOutput {

    private CartTransactionItem cartTransactionItem;

    /**
     * This implicitly calls BaseOutput's no-argument constructor, so error, status, properties and
     * headers keep whatever that constructor sets.
     */
    public CartTransactionDetailsOutput(CartTransactionItem cartTransactionItem) {
        this.cartTransactionItem = cartTransactionItem;
    }

    public CartTransactionDetailsOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, CartTransactionItem cartTransactionItem) {
        super(error, status, extendedProperties, headers);
        this.cartTransactionItem = cartTransactionItem;
    }

    /**
     * A null response is tolerated and leaves the item null. Only the item is copied from the
     * response; error, status and headers are not, and they rely on BaseOutput's no-argument
     * constructor.
     */
    public CartTransactionDetailsOutput(ResponseCartTransactionDetail responseCartTransactionDetails) {
        if (responseCartTransactionDetails != null)
            this.cartTransactionItem = responseCartTransactionDetails.getCartTransactionItem();
    }

    public CartTransactionItem getCartTransactionItem() {
        return cartTransactionItem;
    }

    public void setCartTransactionItem(CartTransactionItem cartTransactionItem) {
        this.cartTransactionItem = cartTransactionItem;
    }

    @Override
    public String toString() {
        return "CartTransactionDetailsOutput{" +
                "cartTransactionItem=" + cartTransactionItem +
                '}';
    }
}
