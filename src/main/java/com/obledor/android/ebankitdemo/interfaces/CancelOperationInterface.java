/*
 * Single-method callback that signals an operation was cancelled; it is not serializable.
 */
package com.obledor.android.ebankitdemo.interfaces;

public interface CancelOperationInterface {
    void onCancel();
}
