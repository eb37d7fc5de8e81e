/*
 * Serializable dialog callback with two actions: close, or report the outcome of a delete.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface CloseDeleteGenericDialogInterface extends Serializable {
    void closeInterface();
    void deleteItem(boolean result);
}
