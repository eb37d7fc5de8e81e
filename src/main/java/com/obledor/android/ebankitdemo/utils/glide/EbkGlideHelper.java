/*
 * Static wrapper over Glide with two load paths. loadImageFromUrl binds a request to an ImageView,
 * so Glide ties the request to that view's lifecycle and replaces any earlier request on the view.
 * loadBitmapFromResource loads through the application context into a CustomTarget and relays each
 * of its events to an EbkGlideCustomTargetBitmapListener.
 */
package com.obledor.android.ebankitdemo.utils.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obledor.android.ebankitdemo.MobileApplicationClass;

/**
 * Image loading through Glide.
 */
public class EbkGlideHelper {

    /**
     * The constructor is private so the class is used only through its static methods.
     */
    private EbkGlideHelper() {
    }

    /**
     * Loads the image at the data's url into its view, with the data's placeholder and error
     * drawables.
     */
    public static void loadImageFromUrl(EbkGlideData ebkGlideData) {
        // With no data or no view there is nothing to load into, so the call returns without
        // loading. A null url is passed to Glide unchanged.
        if (ebkGlideData == null || ebkGlideData.getImageView() == null) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(ebkGlideData.getImageView()).load(ebkGlideData.getUrl());
        // The placeholder and error drawables are both optional, and a null id leaves Glide's
        // default for that state.
        if (ebkGlideData.getPlaceholderResId() != null) {
            requestBuilder = requestBuilder.placeholder(ebkGlideData.getPlaceholderResId());
        }
        if (ebkGlideData.getErrorResId() != null) {
            requestBuilder = requestBuilder.error(ebkGlideData.getErrorResId());
        }
        requestBuilder.into(ebkGlideData.getImageView());
    }

    /**
     * Loads the image at the url (a web address or a content/file uri) as a bitmap and reports it
     * to the listener.
     */
    public static void loadBitmapFromResource(String url, EbkGlideCustomTargetBitmapListener listener) {
        // The load is bound to the application context, not to a screen, so the listener can still
        // receive a bitmap after the screen that asked for it has closed. The target is created
        // without a size, so Glide loads the image at its original size.
        Glide.with(MobileApplicationClass.getInstance().getContext())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        listener.onLoadingStarted();
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        listener.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        listener.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide calls this when it clears the target. After this the bitmap from
                        // onResourceReady must not be used, because Glide may reuse it.
                        listener.onLoadingCancelled(placeholder);
                    }
                });
    }
}
