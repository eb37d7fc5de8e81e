/*
 * Serializable callback that reports a clicked product row by its account number string.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface ProductListItemPositionInterface extends Serializable {
    void onItemClickedAccountNumber(String accountNumber);
}
