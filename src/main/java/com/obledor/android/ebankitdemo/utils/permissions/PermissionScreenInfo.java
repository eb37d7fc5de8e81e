package com.obledor.android.ebankitdemo.utils.permissions;

/**
 * Icon, title and message of the screen that asks the user to allow a permission in the device
 * settings.
 */
public class PermissionScreenInfo {

    /**
     * A drawable resource id. The title and message are shown as given.
     */
    private int icon;
    private String title;
    private String message;

    public PermissionScreenInfo(int icon, String title, String message) {
        this.icon = icon;
        this.title = title;
        this.message = message;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
