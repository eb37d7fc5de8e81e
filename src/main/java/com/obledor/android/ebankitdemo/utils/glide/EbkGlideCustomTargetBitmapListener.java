package com.obledor.android.ebankitdemo.utils.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Callbacks of a bitmap load started with EbkGlideHelper.loadBitmapFromResource; only the loaded
 * bitmap has to be handled, so a lambda can take it.
 */
public interface EbkGlideCustomTargetBitmapListener {

    default void onLoadingStarted() {
    }

    /**
     * The only method an implementation has to provide.
     */
    void onResourceReady(Bitmap resource);

    default void onLoadFailed(Drawable errorDrawable) {
    }

    /**
     * Called when Glide clears the target; the bitmap given earlier must not be used after this.
     */
    default void onLoadingCancelled(Drawable placeholder) {
    }
}
