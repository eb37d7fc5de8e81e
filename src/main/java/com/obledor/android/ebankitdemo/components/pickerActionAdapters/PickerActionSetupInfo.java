package com.obledor.android.ebankitdemo.components.pickerActionAdapters;

import android.view.View;

/**
 * One row of a PickerActionAdapter list: icon, title and the action run when the row is tapped.
 * A highlighted row shows its title in bold.
 */
public class PickerActionSetupInfo {

    /**
     * Drawable resource id. 0 or less shows the row without an icon.
     */
    private int icon;
    private String title;
    private boolean highlighted;
    private View.OnClickListener action;

    /**
     * Not highlighted, so the title is shown in normal weight.
     */
    public PickerActionSetupInfo(int icon, String title, View.OnClickListener action) {
        this(icon, title, false, action);
    }

    public PickerActionSetupInfo(int icon, String title, boolean highlighted, View.OnClickListener action) {
        this.icon = icon;
        this.title = title;
        this.highlighted = highlighted;
        this.action = action;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public View.OnClickListener getAction() {
        return action;
    }
}
