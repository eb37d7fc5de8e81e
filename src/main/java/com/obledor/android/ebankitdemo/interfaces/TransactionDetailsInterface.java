/*
 * Serializable callback that reports a transaction by its integer position.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface TransactionDetailsInterface extends Serializable {
    void getTransactionPosition(int position);
}
