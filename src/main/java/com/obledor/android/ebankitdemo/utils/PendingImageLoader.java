/*
 * Holds a file URI together with a BitmapLoadingListener as one mutable value. It has no behaviour
 * beyond getters and setters, and either field can be replaced after construction.
 */
package com.obledor.android.ebankitdemo.utils;

public class PendingImageLoader {

    private String fileUri;
    private BitmapLoadingListener bitmapLoadingListener;

    public PendingImageLoader(String fileUri, BitmapLoadingListener bitmapLoadingListener) {
        this.fileUri = fileUri;
        this.bitmapLoadingListener = bitmapLoadingListener;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public BitmapLoadingListener getBitmapLoadingListener() {
        return bitmapLoadingListener;
    }

    public void setBitmapLoadingListener(BitmapLoadingListener bitmapLoadingListener) {
        this.bitmapLoadingListener = bitmapLoadingListener;
    }
}
