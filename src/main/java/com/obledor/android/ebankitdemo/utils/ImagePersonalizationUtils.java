package com.obledor.android.ebankitdemo.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the user's own pictures (background, profile) and the queue of their loads, run one
 * at a time.
 */
public class ImagePersonalizationUtils {

    /**
     * True while a personalized image is being loaded.
     */
    public static boolean isLoading = false;
    static final List<PendingImageLoader> pendingImageLoaders = new ArrayList<>();

    /**
     * Called when a load ends: starts the next queued load, if any.
     */
    public static void executePendingImageLoader() {
        isLoading = false;
        if (!pendingImageLoaders.isEmpty()) {
            PendingImageLoader pendingImageLoader = pendingImageLoaders.remove(0);
            EbkGlideHelper.loadBitmapFromResource(pendingImageLoader.getFileUri(), pendingImageLoader.getBitmapLoadingListener());
        }
    }

    /**
     * Crops the bitmap to the circle inscribed in its smaller side; null for a null bitmap.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    public enum ImageType {
        Background("background_");

        private final String filename;

        ImageType(String filename) {
            this.filename = filename;
        }

        /**
         * Prefix of the file names the pictures of this type are saved under.
         */
        public String getFilename() {
            return filename;
        }
    }
}
