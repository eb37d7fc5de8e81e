/*
 * Serializable callback with a single no-argument action for cancelling password recovery.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface PasswordRecoveryCancelInterface extends Serializable {

    void actionCancel();

}
