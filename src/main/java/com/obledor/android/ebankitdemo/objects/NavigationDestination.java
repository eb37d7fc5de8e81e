package com.obledor.android.ebankitdemo.objects;

/**
 * Class to group the object related to the navigation of the
 * application.
 */
public class NavigationDestination {

    private int pageNameId;
    private String pageTag;
    private int iconRes;

    public NavigationDestination(int pageNameId, String pageTag, int iconRes) {
        this.pageNameId = pageNameId;
        this.pageTag = pageTag;
        this.iconRes = iconRes;
    }

    public int getPageNameId() {
        return pageNameId;
    }

    public String getPageTag() {
        return pageTag;
    }

    public int getIconRes() {
        return iconRes;
    }
}
