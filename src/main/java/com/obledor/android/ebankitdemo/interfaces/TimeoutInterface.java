/*
 * Serializable timeout callback that hands a FragmentActivity to the implementer.
 */
package com.obledor.android.ebankitdemo.interfaces;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

public interface TimeoutInterface extends Serializable {
    void onTimeOut(FragmentActivity activity);
}
