/*
 * Describes the icon a state screen shows: either an inline Lottie JSON animation or a drawable
 * resource, plus width and height as dimension resource ids that the fragment resolves to pixels.
 * The choice between them depends only on whether lottieJson is non-null.
 */
package com.obledor.android.ebankitdemo.components.stateView;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.obledor.android.ebankitdemo.R;

import java.io.Serializable;

public class IconInfo implements Serializable, Parcelable {
    private String lottieJson;

    @DrawableRes
    private int iconDrawable;

    @DimenRes
    private int width;

    @DimenRes
    private int height;

    /**
     * Leaves iconDrawable at the int default of 0.
     */
    public IconInfo(String lottieJson, int width, int height) {
        this.lottieJson = lottieJson;
        this.width = width;
        this.height = height;
    }

    /**
     * lottieJson is cleared explicitly because hasAnimation decides the rendering path from it.
     */
    public IconInfo(int iconDrawable, int width, int height) {
        this.iconDrawable = iconDrawable;
        this.lottieJson = null;
        this.width = width;
        this.height = height;
    }

    public IconInfo(int iconDrawable) {
        this.iconDrawable = iconDrawable;
        this.lottieJson = null;
        this.width = R.dimen.genericStateIconSize;
        this.height = R.dimen.genericStateIconSize;
    }

    /**
     * Marks iconDrawable as -1, since the drawable path is not used when the animation JSON is
     * non-null.
     */
    public IconInfo(String lottieJson) {
        this.iconDrawable = -1;
        this.lottieJson = lottieJson;
        this.width = R.dimen.genericStateIconSize;
        this.height = R.dimen.genericStateIconSize;
    }

    public boolean hasAnimation() {
        return lottieJson != null;
    }

    public String getLottieJson() {
        return lottieJson;
    }

    public int getIconDrawable() {
        return iconDrawable;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected IconInfo(Parcel in) {
    }

    public static final Creator<IconInfo> CREATOR = new Creator<IconInfo>() {
        @Override
        public IconInfo createFromParcel(Parcel source) {
            return new IconInfo(source);
        }

        @Override
        public IconInfo[] newArray(int size) {
            return new IconInfo[size];
        }
    };
}
