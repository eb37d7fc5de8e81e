/*
 * Serializable callback for a transactions cart: actions on a single row take a position,
 * selection changes add a flag, and actions on all selected rows take nothing.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface TransactionsCartInterface extends Serializable {
    void getTransactionPosition(int position);

    void onEditButtonClick(int position);

    void onDeleteButtonClick(int position);

    void selectionChanged(int position, boolean status);

    void onExecuteAllSelectedButtonClick();

    void onDeleteAllSelectedButtonClick();
}
