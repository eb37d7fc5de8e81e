/*
 * Holds the icon, heading, description and two button labels with their click handlers that
 * NoAccessFragment shows when the page args ask for CUSTOM_TYPE. An instance travels inside
 * NoAccessPageArgs, and the fragment reads it only in that case, so with any other type its values
 * are ignored. Every value can be replaced after construction through its setter.
 */
package com.obledor.android.ebankitdemo.Private.noAccess;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Extra custom data to replace default data from no access page
 */
public class NoAccessCustom {
    /**
     * Passed straight to the page image; null clears the image.
     */
    private Drawable icon;
    private String descriptionTitle;
    private String description;
    private String button1Text;
    private String button2Text;
    /**
     * Attached to the first button as given, null included, but only when button1Text is not null.
     */
    private View.OnClickListener button1ClickListener;
    /**
     * Used for the second button when button2Text is set; when null, the fragment falls back to a
     * handler that goes to the root page.
     */
    private View.OnClickListener button2ClickListener;

    public NoAccessCustom(Drawable icon, String descriptionTitle, String description, String button1Text, String button2Text, View.OnClickListener button1ClickListener, View.OnClickListener button2ClickListener) {
        this.icon = icon;
        this.descriptionTitle = descriptionTitle;
        this.description = description;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
        this.button1ClickListener = button1ClickListener;
        this.button2ClickListener = button2ClickListener;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * Package-private like the button getters, so only classes in this package, such as
     * NoAccessFragment, can read these values.
     */
    String getDescriptionTitle() {
        return descriptionTitle;
    }

    public void setDescriptionTitle(String descriptionTitle) {
        this.descriptionTitle = descriptionTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    String getButton1Text() {
        return button1Text;
    }

    public void setButton1Text(String button1Text) {
        this.button1Text = button1Text;
    }

    String getButton2Text() {
        return button2Text;
    }

    public void setButton2Text(String button2Text) {
        this.button2Text = button2Text;
    }

    View.OnClickListener getButton1ClickListener() {
        return button1ClickListener;
    }

    public void setButton1ClickListener(View.OnClickListener button1ClickListener) {
        this.button1ClickListener = button1ClickListener;
    }

    View.OnClickListener getButton2ClickListener() {
        return button2ClickListener;
    }

    public void setButton2ClickListener(View.OnClickListener button2ClickListener) {
        this.button2ClickListener = button2ClickListener;
    }

    @Override
    public String toString() {
        // Prints the drawable and listeners through their own toString.
        return "NoAccessCustom{" +
                "icon=" + icon +
                ", descriptionTitle='" + descriptionTitle + '\'' +
                ", description='" + description + '\'' +
                ", button1Text='" + button1Text + '\'' +
                ", button2Text='" + button2Text + '\'' +
                ", button1ClickListener=" + button1ClickListener +
                ", button2ClickListener=" + button2ClickListener +
                '}';
    }
}
