// Stand-in for Play Services Vision (com.google.android.gms.vision): a barcode found in a frame, its format and text.
package com.google.android.gms.vision.barcode;

public class Barcode {

    /**
     * The real value is 256.
     */
    public static final int QR_CODE = 1;

    public final int format;
    public final String displayValue;

    public Barcode(int format, String displayValue) {
        this.format = format;
        this.displayValue = displayValue;
    }
}
