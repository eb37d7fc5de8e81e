/*
 * Static conversions for layout and image transport. Dp and pixel values are converted with the
 * screen density taken from the context's display metrics. Images are turned into and out of
 * Base64 text, and a drawable is first drawn into a bitmap and then PNG-encoded.
 */
package com.obledor.android.ebankitdemo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.TypedValue;

import java.io.ByteArrayOutputStream;

/**
 * Conversions between dp and pixels, and between images and Base64 text.
 */
public class UnitConverterClass {

    /**
     * Rounds to the nearest pixel. At density 2.75, 10 dp is 27.5 px, which rounds to 28.
     */
    public static int convertDpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Divides by the density without rounding, so 28 px at density 2.75 gives about 10.18 dp.
     */
    public static float convertPxToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Decodes a Base64 image; null when the text is not a decodable image.
     */
    public static Bitmap base64toBitmap(String base64) {
        try {
            // Base64.decode throws IllegalArgumentException on malformed text, which is caught
            // below. decodeByteArray returns null instead of throwing when the bytes are not an
            // image.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * PNG-encodes the bitmap as Base64 text without line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The quality value of 100 is ignored for PNG, which is lossless, so the whole image is
        // kept, transparency included.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

    public static String drawableToBase64(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A bitmap drawable already holds its pixels, so it is encoded directly instead of being
        // redrawn.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return bitmapToBase64(((BitmapDrawable) drawable).getBitmap());
        }
        // Intrinsic sizes are -1 for drawables that have none, such as color drawables. Clamping
        // to at least 1 keeps createBitmap from failing on a zero or negative size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the canvas. Otherwise the drawable draws at whatever bounds it had
        // before, possibly outside the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmapToBase64(bitmap);
    }
}
