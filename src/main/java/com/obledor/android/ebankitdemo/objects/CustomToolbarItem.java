/*
 * Describes one toolbar menu entry: its id, title, accessibility text, click listener and an icon.
 * The icon comes from either a ready Drawable or a base64 image string. Each constructor sets only
 * one of the two icon sources and leaves the other null. getIcon then picks the icon when asked.
 */
package com.obledor.android.ebankitdemo.objects;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.obledor.android.core.utils.ImageUtils;

/**
 * Class that stores the information about each menu item
 * an id, an icon, a title and a callback to be invoked on click.
 */
public class CustomToolbarItem {
    /**
     * These fields have package access, so other classes in this package can read or change them
     * without the getters.
     */
    int id;
    Drawable drawable;
    String title;
    String contentDescription;
    MenuItem.OnMenuItemClickListener callback;
    String base64Img;


    /**
     * This constructor leaves drawable null, so getIcon falls through to decoding the base64
     * string.
     */
    public CustomToolbarItem(int id,String base64, String title, String contentDescription, MenuItem.OnMenuItemClickListener callback) {
        this.id = id;
        this.base64Img = base64;
        this.title = title;
        this.contentDescription = contentDescription;
        this.callback = callback;
    }

    public CustomToolbarItem(int id, Drawable drawable, String title, String contentDescription, MenuItem.OnMenuItemClickListener callback) {
        this.id = id;
        this.drawable = drawable;
        this.title = title;
        this.contentDescription = contentDescription;
        this.callback = callback;
    }

    private String getBase64Img() {
        return base64Img;
    }

    private Drawable getDrawable() {
        return drawable;
    }

    /**
     * A Drawable, if present, always wins over the base64 string. If neither is set, the result is
     * null. Only the base64 path needs the context, for its resources.
     */
    public Drawable getIcon(Context context) {
        if (getDrawable() != null) {
            return getDrawable();
        } else if (getBase64Img() != null) {
            // The string is decoded again on every call and a new BitmapDrawable is built each
            // time. Nothing is cached.
            return new BitmapDrawable(context.getResources(), ImageUtils.convertBase64ToBitmap(base64Img));
        }else{
            return null;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public MenuItem.OnMenuItemClickListener getCallback() {
        return callback;
    }

    public int getId() {
        return id;
    }
}
