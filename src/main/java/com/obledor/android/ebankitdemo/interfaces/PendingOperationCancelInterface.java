/*
 * Serializable no-argument callback for the cancel step of a pending operation.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface PendingOperationCancelInterface extends Serializable {
    void onCancelOperationFragmentStep2();
}
