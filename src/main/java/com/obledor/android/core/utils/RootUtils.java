/*
 * Sends an in-app broadcast whose action string comes from the native keysCore library, then
 * reports the device as rooted.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class RootUtils {

    static {
        System.loadLibrary("keysCore");
    }

    public native String getStringAlert();


    public boolean isDeviceRooted(Context context) {
        try {
            String alert = getStringAlert();
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(alert));
        } catch (Exception e) {
            // do nothing
        }

        // Returns true whether or not the broadcast went out, because exceptions above are
        // swallowed.
        return true;
    }
}
