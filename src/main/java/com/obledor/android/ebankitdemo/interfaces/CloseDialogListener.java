/*
 * Serializable callback that is notified, with no arguments, when a dialog closes.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface CloseDialogListener extends Serializable {
    void onClose();
}
