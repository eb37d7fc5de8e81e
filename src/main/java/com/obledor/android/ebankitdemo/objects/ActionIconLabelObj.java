/*
 * Holds an int icon, a label, a click listener and an int text color for one action entry. Only
 * the icon and label travel in a Parcel: writeToParcel writes them, and CREATOR rebuilds an
 * instance from them through the protected constructor.
 */
package com.obledor.android.ebankitdemo.objects;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ActionIconLabelObj implements Parcelable {

    private int icon;
    private String label;
    private View.OnClickListener listener;

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Read back by getTextColor; it holds -1 after the three-argument constructor, and whatever
     * was passed after the four-argument one.
     */
    private int textColor;

    public ActionIconLabelObj(int icon, String label, View.OnClickListener listener) {
        this.icon = icon;
        this.label = label;
        this.listener = listener;
        // -1 stands for no color given; nothing in this class swaps it for a real color, so
        // getTextColor returns -1 as is.
        this.textColor = -1;
    }

    public ActionIconLabelObj(int icon, String label, View.OnClickListener listener, int textColor) {
        this.icon = icon;
        this.label = label;
        this.listener = listener;
        this.textColor = textColor;
    }

    /**
     * Reads icon and then label, the same order writeToParcel writes them; listener stays null and
     * textColor keeps the int default 0, since neither is in the Parcel.
     */
    protected ActionIconLabelObj(Parcel in) {
        icon = in.readInt();
        label = in.readString();
    }

    public static final Creator<ActionIconLabelObj> CREATOR = new Creator<ActionIconLabelObj>() {
        @Override
        public ActionIconLabelObj createFromParcel(Parcel in) {
            return new ActionIconLabelObj(in);
        }

        @Override
        public ActionIconLabelObj[] newArray(int size) {
            return new ActionIconLabelObj[size];
        }
    };

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes icon then label only; changing this order or adding a field needs the same change
        // in the Parcel constructor, or later reads pick up the wrong values.
        dest.writeInt(icon);
        dest.writeString(label);
    }

    @Override
    public String toString() {
        return "ActionIconLabelObj{" +
                "icon=" + icon +
                ", label='" + label + '\'' +
                ", listener=" + listener +
                ", textColor=" + textColor +
                '}';
    }

}
