/*
 * Cart item callback, not serializable: delete identifies the item by UUID, while edit passes the
 * whole CartTransactionItem.
 */
package com.obledor.android.ebankitdemo.interfaces;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;

import java.util.UUID;

public interface TransactionCartDetailInterface {

    void onDelete(UUID id);
    void onEdit(CartTransactionItem transactionItem);
}
