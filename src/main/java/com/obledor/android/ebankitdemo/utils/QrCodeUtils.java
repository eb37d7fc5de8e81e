/*
 * Turns text into a code image with ZXing. The writer builds a matrix of modules at the requested
 * size, and each cell of that matrix becomes one black or white ARGB pixel of the returned bitmap.
 */
package com.obledor.android.ebankitdemo.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeUtils {

    /**
     * Encodes the contents as a black on white code of the given format and size; null for null
     * contents.
     */
    public static Bitmap encodeQRAsBitmap(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        if (contents == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Declares UTF-8 so that non-ASCII text is encoded as UTF-8 bytes inside the code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix bitMatrix = new MultiFormatWriter().encode(contents, format, width, height, hints);
        // The bitmap size is taken from the matrix, not from the arguments, because the writer can
        // return a larger matrix when the code needs more modules than the requested size allows.
        int matrixWidth = bitMatrix.getWidth();
        int matrixHeight = bitMatrix.getHeight();
        // The pixels are filled row by row, so the cell at x, y sits at index y * width + x. For
        // example, x 3 and y 2 on a matrix 200 wide lands at index 403.
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array holds the rows back to back with no
        // padding between them.
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }
}
