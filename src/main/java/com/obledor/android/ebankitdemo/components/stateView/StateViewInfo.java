/*
 * Holds what a state view shows and how it is laid out: an icon, a title and a description, a
 * button text resource, a bigger-text flag, a click-on-button flag, optional top margins and a
 * click listener. The title and the description can each come from a string resource id or from a
 * literal string. Every constructor uses -1 to mean "no id", so getTitle and getDescription load
 * the resource through the application context when the id is set and otherwise return the stored
 * string. The object can be written to a Parcel, and writeToParcel must write fields in exactly
 * the order the Parcel constructor reads them.
 */
package com.obledor.android.ebankitdemo.components.stateView;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;

import java.io.Serializable;

public class StateViewInfo implements Serializable, Parcelable {

    private IconInfo icon;
    /**
     * A value of -1 in titleId or descriptionId makes the matching getter return the literal title
     * or description field instead.
     */
    private int titleId, descriptionId, buttonTextId;
    private boolean isToShowBiggerText;
    private StateClickListener stateClickListener;
    private String title;
    private boolean clickOnButton;
    /**
     * Both margins are -1 unless one of the margin-taking constructors supplies them; callers read
     * them through the getters.
     */
    private int titleMarginTop;
    private int descriptionMarginTop;
    private String description;

    /**
     * Defaults are normal text size, the generic try-again button text and clicks routed to the
     * button. The title and description strings stay null, so both texts come from resources.
     */
    public StateViewInfo(IconInfo icon, int titleId, int descriptionId) {
        this.icon = icon;
        this.titleId = titleId;
        this.descriptionId = descriptionId;
        this.isToShowBiggerText = false;
        this.buttonTextId = R.string.generic_tryAgain;
        this.clickOnButton = true;

        this.titleMarginTop = -1;
        this.descriptionMarginTop = -1;
    }

    /**
     * With descriptionId at -1 and description never assigned, getDescription returns null for
     * objects built this way.
     */
    public StateViewInfo(IconInfo icon, int titleId, boolean isToShowBiggerText) {
        this.icon = icon;
        this.titleId = titleId;
        this.descriptionId = -1;
        this.isToShowBiggerText = isToShowBiggerText;
        this.buttonTextId = R.string.generic_tryAgain;
        this.clickOnButton = true;

        this.titleMarginTop = -1;
        this.descriptionMarginTop = -1;
    }

    public StateViewInfo(IconInfo icon, int titleId, boolean isToShowBiggerText,int titleTop) {
        this.icon = icon;
        this.titleId = titleId;
        this.descriptionId = -1;
        this.isToShowBiggerText = isToShowBiggerText;
        this.buttonTextId = R.string.generic_tryAgain;
        this.clickOnButton = true;

        this.titleMarginTop=titleTop;
        this.descriptionMarginTop = -1;
    }

    public StateViewInfo(IconInfo icon, int titleId, int descriptionId, boolean isToShowBiggerText) {
        this.icon = icon;
        this.titleId = titleId;
        this.descriptionId = descriptionId;
        this.isToShowBiggerText = isToShowBiggerText;
        this.buttonTextId = R.string.generic_tryAgain;
        this.clickOnButton = true;

        this.titleMarginTop = -1;
        this.descriptionMarginTop = -1;
    }

    /**
     * A literal title is stored with titleId -1, so getTitle returns this string without a
     * resource lookup.
     */
    public StateViewInfo(IconInfo icon, String title, int descriptionId, boolean isToShowBiggerText) {
        this.icon = icon;
        this.titleId = -1;
        this.title = title;
        this.descriptionId = descriptionId;
        this.isToShowBiggerText = isToShowBiggerText;
        this.buttonTextId = R.string.generic_tryAgain;
        this.clickOnButton = true;

        this.titleMarginTop = -1;
        this.descriptionMarginTop = -1;
    }


    /**
     * This is the only constructor that lets the caller set clickOnButton to false.
     */
    public StateViewInfo(IconInfo icon, int titleId, int descriptionId, boolean isToShowBiggerText, boolean clickOnButton) {
        this.icon = icon;
        this.titleId = titleId;
        this.title = null;
        this.descriptionId = descriptionId;
        this.isToShowBiggerText = isToShowBiggerText;
        this.buttonTextId = R.string.generic_tryAgain;
        this.clickOnButton = clickOnButton;

        this.titleMarginTop = -1;
        this.descriptionMarginTop = -1;
    }

    public StateViewInfo(IconInfo icon, int titleId, int descriptionId, int buttonTextId, boolean isToShowBiggerText) {
        this.icon = icon;
        this.titleId = titleId;
        this.descriptionId = descriptionId;
        this.buttonTextId = buttonTextId;
        this.isToShowBiggerText = isToShowBiggerText;
        this.clickOnButton = true;

        this.titleMarginTop = -1;
        this.descriptionMarginTop = -1;
    }

    /**
     * A literal title plus both explicit top margins; a margin argument of -1 behaves like the
     * default.
     */
    public StateViewInfo(IconInfo icon, String title, int descriptionId, int buttonTextId, boolean isToShowBiggerText, int titleTop, int descriptionTop) {
        this.icon = icon;
        this.titleId = -1;
        this.title = title;
        this.descriptionId = descriptionId;
        this.isToShowBiggerText = isToShowBiggerText;
        this.buttonTextId = buttonTextId;
        this.clickOnButton = true;

        this.titleMarginTop=titleTop;
        this.descriptionMarginTop=descriptionTop;
    }

    /**
     * buttonTextId and clickOnButton are not assigned here, so they keep the Java defaults 0 and
     * false. The description is a literal string, read because descriptionId is -1.
     */
    public StateViewInfo(IconInfo icon, int titleId, String description, boolean isToShowBiggerText, int titleTop, int descriptionTop) {
        this.icon = icon;
        this.titleId = titleId;
        this.description = description;
        this.descriptionId = -1;
        this.isToShowBiggerText = isToShowBiggerText;


        this.titleMarginTop=titleTop;
        this.descriptionMarginTop=descriptionTop;
    }

    public IconInfo getIcon() {
        return icon;
    }

    /**
     * Each call resolves the id again through the application-wide context. For example, titleId
     * -1 with title "Error" returns "Error", while any other titleId returns the string for that
     * resource.
     */
    public String getTitle() {
        if(titleId!=-1)
            return MobileApplicationClass.getInstance().getContext().getString(titleId);
        else
            return title;
    }

    public String getDescription() {
        if(descriptionId!=-1)
            return MobileApplicationClass.getInstance().getContext().getString(descriptionId);
        else
            return description;
    }

    public int getButtonTextId() {
        return buttonTextId;
    }

    public boolean isToShowBiggerText() {
        return isToShowBiggerText;
    }

    public int getTitleMarginTop() {
        return titleMarginTop;
    }

    public int getDescriptionMarginTop() {
        return descriptionMarginTop;
    }

    public StateClickListener getStateClickListener() {
        return stateClickListener;
    }

    public void setStateClickListener(StateClickListener stateClickListener) {
        this.stateClickListener = stateClickListener;
    }

    public boolean isClickOnButton() {
        return clickOnButton;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.icon);
        dest.writeInt(this.titleId);
        dest.writeString(this.title);
        dest.writeInt(this.descriptionId);
        dest.writeByte(this.isToShowBiggerText ? (byte) 1 : (byte) 0);
        dest.writeInt(this.buttonTextId);
        // The click listener is not parcelled; a placeholder keeps the layout read by the constructor
        dest.writeSerializable(null);
        dest.writeByte(this.clickOnButton ? (byte) 1 : (byte) 0);
        dest.writeInt(this.titleMarginTop);
        dest.writeInt(this.descriptionMarginTop);
        dest.writeString(this.description);
    }

    /**
     * Reads each field back in the same order it was written. A non-zero byte becomes true, and
     * the listener slot reads back the null written in its place, so a restored object has no
     * listener until setStateClickListener is called.
     */
    protected StateViewInfo(Parcel in) {
        this.icon = (IconInfo) in.readSerializable();
        this.titleId = in.readInt();
        this.title = in.readString();
        this.descriptionId = in.readInt();
        this.isToShowBiggerText = in.readByte() != 0;
        this.buttonTextId = in.readInt();
        this.stateClickListener = (StateClickListener) in.readSerializable();
        this.clickOnButton = in.readByte() != 0;
        this.titleMarginTop = in.readInt();
        this.descriptionMarginTop = in.readInt();
        this.description = in.readString();
    }

    /**
     * Android builds Parcelable objects through this static CREATOR field, which delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<StateViewInfo> CREATOR = new Parcelable.Creator<StateViewInfo>() {
        @Override
        public StateViewInfo createFromParcel(Parcel source) {
            return new StateViewInfo(source);
        }

        @Override
        public StateViewInfo[] newArray(int size) {
            return new StateViewInfo[size];
        }
    };
}
