/*
 * Holds one submenu entry of the navigation drawer: the text shown in its row and the action
 * string handed to the child-click callback when that row is tapped.
 */
package com.obledor.android.ebankitdemo.Private.navigationDrawer;

public class MenuChild {

    private String label; // child label
    /**
     * Action key sent on click; entries are only created when this url maps to a known application
     * page.
     */
    private String gotoAction;

    public MenuChild(String label, String gotoAction) {
        this.label = label;
        this.gotoAction = gotoAction;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getGotoAction() {
        return gotoAction;
    }

    public void setGotoAction(String gotoAction) {
        this.gotoAction = gotoAction;
    }

    @Override
    public String toString() {
        return "MenuChild{" +
                "label='" + label + '\'' +
                ", gotoAction='" + gotoAction + '\'' +
                '}';
    }
}
