package com.obledor.android.ebankitdemo.utils.glide;

import android.widget.ImageView;

/**
 * What EbkGlideHelper.loadImageFromUrl loads: the image url, the view it goes into and the
 * drawables shown while loading and when loading fails (null for none).
 */
public class EbkGlideData {

    private String url;
    private ImageView imageView;
    /**
     * Integer, not int, so null means no drawable. The value is a drawable resource id.
     */
    private Integer placeholderResId;
    private Integer errorResId;

    /**
     * No placeholder and no error drawable.
     */
    public EbkGlideData(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    public EbkGlideData(String url, ImageView imageView, Integer placeholderResId, Integer errorResId) {
        this.url = url;
        this.imageView = imageView;
        this.placeholderResId = placeholderResId;
        this.errorResId = errorResId;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public Integer getPlaceholderResId() {
        return placeholderResId;
    }

    public Integer getErrorResId() {
        return errorResId;
    }
}
