// Stand-in for the Samsung Mobile SDK (com.samsung.android.sdk): thrown when a Samsung SDK part cannot run on this device.
package com.samsung.android.sdk;

import android.os.Build;

public class SsdkUnsupportedException extends Exception {

    public static final int VENDOR_NOT_SUPPORTED = 0;
    public static final int DEVICE_NOT_SUPPORTED = 1;
    public static final int LIBRARY_NOT_INSTALLED = 2;
    public static final int LIBRARY_UPDATE_IS_REQUIRED = 3;
    public static final int LIBRARY_UPDATE_IS_RECOMMENDED = 4;

    private final int type;

    public SsdkUnsupportedException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The Samsung service apps this SDK talks to are not on this device: tells why. */
    public static SsdkUnsupportedException forThisDevice(String part) {
        if (!"samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            return new SsdkUnsupportedException(part + " needs a Samsung device", VENDOR_NOT_SUPPORTED);
        }
        return new SsdkUnsupportedException(part + " is not installed", LIBRARY_NOT_INSTALLED);
    }
}
