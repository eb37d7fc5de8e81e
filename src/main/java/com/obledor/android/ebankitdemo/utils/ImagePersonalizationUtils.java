package com.obledor.android.ebankitdemo.utils;

import android.graphics.Bitmap;

import com.obledor.android.core.utils.ImageUtils;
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
    /**
     * First in, first out: index 0 is the oldest pending load.
     */
    static final List<PendingImageLoader> pendingImageLoaders = new ArrayList<>();

    /**
     * Called when a load ends: starts the next queued load, if any.
     */
    public static void executePendingImageLoader() {
        // Each call starts at most one queued load, the oldest, and removes it from the queue.
        isLoading = false;
        if (!pendingImageLoaders.isEmpty()) {
            PendingImageLoader pendingImageLoader = pendingImageLoaders.remove(0);
            // The queued listener receives the result, the same as for a direct load.
            EbkGlideHelper.loadBitmapFromResource(pendingImageLoader.getFileUri(), pendingImageLoader.getBitmapLoadingListener());
        }
    }

    /**
     * Crops the bitmap to the circle inscribed in its smaller side; null for a null bitmap.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        return ImageUtils.getCircledBitmap(bitmap);
    }

    public enum ImageType {
        /**
         * Pictures of this type are saved under names starting with "background_".
         */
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
