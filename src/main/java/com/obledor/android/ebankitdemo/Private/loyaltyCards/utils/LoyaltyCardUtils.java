/*
 * Static helpers for showing a loyalty card: rendering its barcode into an ImageView, optionally
 * rotated, and raising window brightness, which helps a reader scan the screen.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class LoyaltyCardUtils {

    public LoyaltyCardUtils() {
    }

    /**
     * format must name a ZXing BarcodeFormat constant; null means CODE_128. Returns true once the
     * bitmap is set on the view.
     */
    public static boolean startBarCodeGenerator(ImageView imageView, int width, int height, String data, String format, int orientation) {


        BarcodeFormat barCodeFormat = null;

        if (format != null) {
            barCodeFormat = BarcodeFormat.valueOf(format);
        } else {
            barCodeFormat = BarcodeFormat.CODE_128;
        }

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

        try {

            BitMatrix bitMatrix = multiFormatWriter.encode(data, barCodeFormat, width, height);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);

            // Any non-zero orientation rotates the bitmap 90° counter-clockwise.
            if (orientation != 0) {
                bitmap = rotateBitmap(bitmap, -90);
            }

            imageView.setImageBitmap(bitmap);
            return true;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            // A failed encode in another format is retried once as CODE_128. A CODE_128 failure
            // returns false, so the recursion is at most two calls deep.
            if (barCodeFormat != BarcodeFormat.CODE_128) {
                return startBarCodeGenerator(imageView, width, height, data, "CODE_128", orientation);
            } else {
                return false;
            }
        }
    }

    public static void changeDeviceScreenBrightness(Window window) {
        android.view.WindowManager.LayoutParams layout = window.getAttributes();
        // 1F is full brightness and applies only to this window, not to the system setting.
        layout.screenBrightness = 1F;
        window.setAttributes(layout);
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // Rotating by 90° swaps the output's width and height; true enables filtering during the
        // transform.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
