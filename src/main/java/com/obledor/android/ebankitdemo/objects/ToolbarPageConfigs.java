/*
 * Holds the toolbar setup for one page: how the title is shown, the title text and an optional
 * override, an icon resource, menu ids, colour and style values, and flags for tabs, elevation,
 * collapse animation and hiding the navigation icon. Four public constructors fill different
 * subsets of fields and leave the rest at null or false, and most fields can be changed later
 * through setters. The navigation Bitmap is transient, so Java serialization handles it through
 * writeObject and readObject as PNG bytes after the default fields. A Parcel constructor restores
 * a subset of fields in a fixed read order.
 */
package com.obledor.android.ebankitdemo.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.List;

/**
 * Toolbar configurations for the pages
 */
public class ToolbarPageConfigs implements Serializable {
    /**
     * Kept out of default serialization; writeObject appends it as PNG bytes and readObject
     * rebuilds it, so it survives a round trip only when compression succeeds.
     */
    private transient Bitmap customNavigationIcon;

    /**
     * Enum to determine the main title of the screen either text or an icon
     */
    public enum ToolbarTitleType {
        /**
         * Title shows text, Icon shows an image and None shows neither.
         */
        Title, Icon, None
    }

    private ToolbarTitleType toolbarTitleType;

    private String title;

    /**
     * When non-null, getTitle returns this instead of title, so it overrides the plain title
     * without erasing it.
     */
    private String customTitle;

    /**
     * Boxed so that null can mean no icon; the Parcel constructor relies on this by reading a
     * presence byte before the int.
     */
    private Integer iconIdRes;

    /**
     * Stored as passed and returned by the getter, so changes made to the caller's list show up
     * here too.
     */
    private List<Integer> listMenuIds;

    private Integer backgroundColor;

    private Integer titleStyle;

    private boolean showTabs;

    private boolean hasElevation;

    private boolean hideNavigationIcon;

    private boolean hasCollapseAnimation;

    /**
     * backgroundColor and titleStyle stay null and showTabs, hasElevation and hasCollapseAnimation
     * stay false.
     */
    public ToolbarPageConfigs(ToolbarTitleType toolbarTitleType, String title, Integer iconIdRes, Bitmap customNavigationIcon, List<Integer> listMenuIds) {
        this.toolbarTitleType = toolbarTitleType;
        this.title = title;
        this.iconIdRes = iconIdRes;
        this.customNavigationIcon = customNavigationIcon;
        this.listMenuIds = listMenuIds;
        this.customTitle = null;
        this.hideNavigationIcon = false;
    }

    /**
     * Same as the shorter constructor but also sets showTabs and hasElevation; colour, style and
     * collapse animation stay unset.
     */
    public ToolbarPageConfigs(ToolbarTitleType toolbarTitleType, String title, Integer iconIdRes, Bitmap customNavigationIcon, List<Integer> listMenuIds, boolean showTabs, boolean hasElevation) {
        this.toolbarTitleType = toolbarTitleType;
        this.title = title;
        this.iconIdRes = iconIdRes;
        this.customNavigationIcon = customNavigationIcon;
        this.listMenuIds = listMenuIds;
        this.customTitle = null;
        this.showTabs = showTabs;
        this.hasElevation = hasElevation;
        this.hideNavigationIcon = false;
    }

    /**
     * Sets colour, style and collapse animation but leaves showTabs false; the only constructor
     * that sets hasCollapseAnimation.
     */
    public ToolbarPageConfigs(ToolbarTitleType toolbarTitleType, String title, String customTitle, Integer iconIdRes, Bitmap customNavigationIcon, List<Integer> listMenuIds, Integer backgroundColor, Integer titleStyle, boolean hasElevation, boolean hasCollapseAnimation) {
        this.toolbarTitleType = toolbarTitleType;
        this.title = title;
        this.customTitle = customTitle;
        this.iconIdRes = iconIdRes;
        this.customNavigationIcon = customNavigationIcon;
        this.listMenuIds = listMenuIds;
        this.backgroundColor = backgroundColor;
        this.titleStyle = titleStyle;
        this.hasElevation = hasElevation;
        this.hideNavigationIcon = false;
        this.hasCollapseAnimation = hasCollapseAnimation;
    }

    /**
     * Sets every field except hasCollapseAnimation, which stays false, and is the only constructor
     * that takes hideNavigationIcon.
     */
    public ToolbarPageConfigs(ToolbarTitleType toolbarTitleType, String title, String customTitle, Integer iconIdRes, Bitmap customNavigationIcon, List<Integer> listMenuIds, Integer backgroundColor, Integer titleStyle, boolean showTabs, boolean hasElevation, boolean hideNavigationIcon) {
        this.toolbarTitleType = toolbarTitleType;
        this.title = title;
        this.customTitle = customTitle;
        this.iconIdRes = iconIdRes;
        this.customNavigationIcon = customNavigationIcon;
        this.listMenuIds = listMenuIds;
        this.backgroundColor = backgroundColor;
        this.titleStyle = titleStyle;
        this.showTabs = showTabs;
        this.hasElevation = hasElevation;
        this.hideNavigationIcon = hideNavigationIcon;
    }

    /**
     * Reads values in a fixed order that the writer must match exactly; toolbarTitleType,
     * listMenuIds and hasCollapseAnimation are not read and keep their defaults.
     */
    protected ToolbarPageConfigs(Parcel in) {
        title = in.readString();
        customTitle = in.readString();
        // A zero byte marks a null Integer and no int follows; any other byte means an int comes
        // next.
        if (in.readByte() == 0) {
            iconIdRes = null;
        } else {
            iconIdRes = in.readInt();
        }
        // The Bitmap class loader is passed so the parcelled bitmap can be recreated.
        customNavigationIcon = in.readParcelable(Bitmap.class.getClassLoader());
        if (in.readByte() == 0) {
            backgroundColor = null;
        } else {
            backgroundColor = in.readInt();
        }
        if (in.readByte() == 0) {
            titleStyle = null;
        } else {
            titleStyle = in.readInt();
        }
        // Booleans travel as single bytes, and any non-zero value reads as true.
        showTabs = in.readByte() != 0;
        hasElevation = in.readByte() != 0;
        hideNavigationIcon = in.readByte() != 0;
    }

    public ToolbarTitleType getToolbarTitleType() {
        return toolbarTitleType;
    }

    public void setToolbarTitleType(ToolbarTitleType toolbarTitleType) {
        this.toolbarTitleType = toolbarTitleType;
    }

    /**
     * Example: with title "Accounts" and customTitle "Savings" this returns "Savings"; with
     * customTitle null it returns "Accounts".
     */
    public String getTitle() {
        return customTitle == null ? title : customTitle;
    }

    /**
     * Only changes the plain title, so it has no visible effect through getTitle while customTitle
     * is non-null.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getIconIdRes() {
        return iconIdRes;
    }

    public void setIconIdRes(Integer iconIdRes) {
        this.iconIdRes = iconIdRes;
    }

    public Bitmap getCustomNavigationIcon() {
        return customNavigationIcon;
    }

    public void setCustomNavigationIcon(Bitmap customNavigationIcon) {
        this.customNavigationIcon = customNavigationIcon;
    }

    public List<Integer> getListMenuIds() {
        return listMenuIds;
    }

    public void setListMenuIds(List<Integer> listMenuIds) {
        this.listMenuIds = listMenuIds;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }


    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Integer getTitleStyle() {
        return titleStyle;
    }

    public void setTitleStyle(Integer titleStyle) {
        this.titleStyle = titleStyle;
    }

    public boolean isShowTabs() {
        return showTabs;
    }

    public boolean isHasElevation() {
        return hasElevation;
    }

    public void setShowTabs(boolean showTabs) {
        this.showTabs = showTabs;
    }

    public void setHasElevation(boolean hasElevation) {
        this.hasElevation = hasElevation;
    }

    /**
     * Writes all non-transient fields first, then optionally one byte array; readObject must read
     * them in the same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        if (customNavigationIcon != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the image data comes back unchanged.
            boolean success = customNavigationIcon.compress(Bitmap.CompressFormat.PNG, 100, bos);
            // If compression fails nothing extra is written, which readObject treats the same as
            // having no icon.
            if (success) {
                out.writeObject(bos.toByteArray());
            }
        }
    }

    /**
     * Reads the default fields, then tries to read the optional icon bytes appended by
     * writeObject.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            // When writeObject appended nothing, this hits the end of the object's custom data and
            // throws OptionalDataException instead of returning.
            byte[] image = (byte[]) in.readObject();
            // An empty array leaves the transient field at its default null.
            if (image != null && image.length > 0) {
                customNavigationIcon = BitmapFactory.decodeByteArray(image, 0, image.length);
            }
        } catch (OptionalDataException e) {
            customNavigationIcon = null;
        }
    }

    public boolean isHideNavigationIcon() {
        return hideNavigationIcon;
    }

    public void setHideNavigationIcon(boolean hideNavigationIcon) {
        this.hideNavigationIcon = hideNavigationIcon;
    }

    @Override
    public String toString() {
        // Prints the raw title and customTitle separately rather than the value getTitle resolves,
        // and leaves out hasCollapseAnimation.
        return "ToolbarPageConfigs{" +
                "toolbarTitleType=" + toolbarTitleType +
                ", title='" + title + '\'' +
                ", customTitle='" + customTitle + '\'' +
                ", iconIdRes=" + iconIdRes +
                ", customNavigationIcon=" + customNavigationIcon +
                ", listMenuIds=" + listMenuIds +
                ", backgroundColor=" + backgroundColor +
                ", titleStyle=" + titleStyle +
                ", showTabs=" + showTabs +
                ", hasElevation=" + hasElevation +
                ", hideNavigationIcon=" + hideNavigationIcon +
                '}';
    }

    /**
     * Has no setter, so the value can only come from the third constructor.
     */
    public boolean hasCollapseAnimation() {
        return hasCollapseAnimation;
    }
}
