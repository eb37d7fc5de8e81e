/*
 * Turns a Bitmap into PNG bytes for storage and back again, and both methods map null to null so
 * an absent picture passes straight through.
 */
package com.obledor.android.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Converts pictures to and from the bytes kept in the database.
 */
public class BarcodeUtils {

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private BarcodeUtils() {
    }

    /**
     * PNG bytes of the picture (lossless, so the picture reads back unchanged); null for no picture,
     * which clears the stored one.
     */
    public static byte[] encodeBitmapToByteArray(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 100 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * The picture held in the given bytes, null when they hold none.
     */
    public static Bitmap decodeBitmapToByteArray(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
