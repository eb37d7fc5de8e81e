/*
 * Callbacks reporting a tap on an associated account, or on that account's other-options control.
 */
package com.obledor.android.ebankitdemo.Private.products;

import com.obledor.android.ebankitdemo.objects.openBanking.AssociatedAccount;

public interface AssociatedAccountAdapterInterface {
    void onAssociatedAccountClick(AssociatedAccount associatedAccount);

    void onOtherOptionsClick(AssociatedAccount associatedAccount);
}
