/*
 * Receives Glide bitmap load callbacks and shows the loaded bitmap on one view, as image content
 * for an ImageView or as a background for any other view. Its callbacks share state with
 * ImagePersonalizationUtils: the start callback sets its static isLoading flag, and each ready,
 * failed and cancelled callback then calls executePendingImageLoader. Blurring runs only when
 * blurImage is true, and waits for the view's next layout pass.
 */
package com.obledor.android.ebankitdemo.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.obledor.android.ebankitdemo.utils.glide.EbkGlideCustomTargetBitmapListener;

import jp.wasabeef.blurry.Blurry;

public class BitmapLoadingListener implements EbkGlideCustomTargetBitmapListener {
    private Resources resources;
    private View viewToSetBackground;
    private boolean blurImage = false;

    public BitmapLoadingListener(Resources resources, View viewToSetBackground) {
        this.resources = resources;
        this.viewToSetBackground = viewToSetBackground;
    }

    /**
     * A BitmapDrawable is built with the held Resources so that the bitmap is scaled for the
     * screen density.
     */
    public void setBitmapToView(Bitmap bitmap) {
        if(viewToSetBackground instanceof ImageView){
            ((ImageView) viewToSetBackground).setImageBitmap(bitmap);
        }else{
            viewToSetBackground.setBackground(new BitmapDrawable(resources, bitmap));
        }
    }

    @Override
    public void onLoadingStarted() {
        ImagePersonalizationUtils.isLoading = true;
    }

    @Override
    public void onResourceReady(Bitmap resource) {
        if (resource != null) {
            setBitmapToView(resource);

           if(blurImage){
              // Blurry needs a laid-out view with a real size, so the blur waits for a global
              // layout pass; the listener then removes itself, so the blur runs once per loaded
              // bitmap.
              viewToSetBackground.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if(viewToSetBackground instanceof ImageView){
                                    Blurry.with(viewToSetBackground.getContext())
                                            .radius(5)
                                            .capture(viewToSetBackground)
                                            .into((ImageView)viewToSetBackground);
                                }else {
                                    Blurry.with(viewToSetBackground.getContext())
                                            .radius(5)
                                            .from(resource)
                                            .into((ImageView)viewToSetBackground);
                                    viewToSetBackground.setBackground(new BitmapDrawable(resources, resource));
                                }
                                viewToSetBackground.getViewTreeObserver().removeOnGlobalLayoutListener(
                                        this
                                );
                            }
                        }
                );
              }
        }
        // Runs even when the resource is null, so a load that returns nothing does not hold up the
        // next pending image.
        ImagePersonalizationUtils.executePendingImageLoader();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        ImagePersonalizationUtils.executePendingImageLoader();
    }

    @Override
    public void onLoadingCancelled(Drawable placeholder) {
        ImagePersonalizationUtils.executePendingImageLoader();
    }
}
