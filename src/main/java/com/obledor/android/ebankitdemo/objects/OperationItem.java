/*
 * Describes one operation entry: two int fields, icon and title, and a string action, with plain
 * getters and setters and no logic. The int fields cannot be null and default to 0. Only
 * gotoAction can be missing.
 */
package com.obledor.android.ebankitdemo.objects;

import java.io.Serializable;

public class OperationItem implements Serializable {

    private int icon;
    private int title;
    private String gotoAction;

    public OperationItem(int icon, int title, String gotoAction) {
        this.icon = icon;
        this.title = title;
        this.gotoAction = gotoAction;
    }


    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getGotoAction() {
        return gotoAction;
    }

    public void setGotoAction(String gotoAction) {
        this.gotoAction = gotoAction;
    }

    @Override
    public String toString() {
        // gotoAction is printed without quotes, so a null action and the text "null" look the
        // same.
        return "OperationItem{" +
                "icon=" + icon +
                ", title=" + title +
                ", gotoAction=" + gotoAction +
                '}';
    }
}
