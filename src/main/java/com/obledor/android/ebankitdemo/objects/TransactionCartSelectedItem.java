/*
 * Pairs one cart transaction with a mutable flag saying whether it is selected, for tracking which
 * cart entries a user has ticked. Serializing it also serializes the wrapped CartTransactionItem,
 * which must itself be serializable for that to succeed.
 */
package com.obledor.android.ebankitdemo.objects;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;

import java.io.Serializable;

public class TransactionCartSelectedItem implements Serializable
{

    private CartTransactionItem cartTransactionItem;

    /**
     * Changed in place by setSelected, so the same instance can be toggled without rebuilding the
     * wrapper.
     */
    private boolean isSelected;

    public TransactionCartSelectedItem(CartTransactionItem cartTransactionItem, boolean isSelected)
    {
        this.cartTransactionItem = cartTransactionItem;
        this.isSelected = isSelected;
    }

    public CartTransactionItem getCartTransactionItem()
    {
        return cartTransactionItem;
    }

    public void setCartTransactionItem(CartTransactionItem cartTransactionItem)
    {
        this.cartTransactionItem = cartTransactionItem;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    /**
     * Relies on CartTransactionItem's own toString for the nested part.
     */
    @Override
    public String toString() {
        return "TransactionCartSelectedItem{" +
                "cartTransactionItem=" + cartTransactionItem +
                ", isSelected=" + isSelected +
                '}';
    }
}
