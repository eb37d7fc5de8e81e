/*
 * Serializable single-method callback for requesting that an SMS token be resent.
 */
package com.obledor.android.ebankitdemo.interfaces.transactions;

import java.io.Serializable;

public interface ResendSmsTokenInterface extends Serializable {
    void onResendSmsToken();
}
