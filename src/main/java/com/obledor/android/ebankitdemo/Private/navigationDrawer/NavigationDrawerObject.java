/*
 * Represents a top-level drawer entry and also builds the whole drawer menu from session data.
 * generateDynamicMenuOptions reads the server menus held by SessionInformation and keeps only
 * entries whose url names an existing application page. It turns icon names into drawable ids,
 * stores the result in MobileSessionInformation and returns it. Each entry serves the expandable
 * adapter as a parent item whose children are its MenuChild list, and every entry starts
 * collapsed.
 */
package com.obledor.android.ebankitdemo.Private.navigationDrawer;

import android.content.Context;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.helpers.ApplicationPageManager;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerObject implements ParentListItem, Serializable {

    private int icon;
    private String label; //menu main options label
    private String gotoAction;
    private List<MenuChild> childs;

    /**
     * @param icon  Icon drawable resource id
     * @param label Label text
     */
    public NavigationDrawerObject(int icon, String label, String gotoAction, List<MenuChild> childs) {
        this.icon = icon;
        this.label = label;
        this.gotoAction = gotoAction;
        this.childs = childs;
    }

    /**
     * Looks up a drawable by name in the app package. It returns 0 when no application Context is
     * available, and getIdentifier also gives 0 when no drawable has that name. A null icon name
     * has already become "menu_default" before reaching here.
     */
    private static int getDrawableResource(String iconStr) {
        Context context = MobileApplicationClass.getInstance().getContext();
        int drawableResourceId = 0;
        if (context != null) {
            drawableResourceId = context.getResources().getIdentifier(iconStr, "drawable", context.getPackageName());
        }
        return drawableResourceId;
    }

    public static ArrayList<NavigationDrawerObject> generateDynamicMenuOptions(Context context) {
        ArrayList<MobileMenu> menuArrayList = new ArrayList<>();
        // A null menu list from the session leaves the empty list in place, so the method returns
        // and stores an empty menu.
        if (SessionInformation.getSingleton().getMenus() != null)
            menuArrayList = SessionInformation.getSingleton().getMenus();

        ArrayList<NavigationDrawerObject> navigationDrawerArrayList = new ArrayList<>();

        for (MobileMenu mobileMenu : menuArrayList) {
            String icon = mobileMenu.getIcon();
            if (icon == null)
                icon = "menu_default";
            String menuOption = mobileMenu.getDescription();
            String goToAction = mobileMenu.getUrl();
            // A menu without submenus becomes a leaf entry with null children, and it is added
            // only when its url maps to a known page.
            if (mobileMenu.getSubMenus() == null || mobileMenu.getSubMenus().isEmpty()) {
                if (ApplicationPageManager.existApplicationPage(ApplicationPageTag.fromString(goToAction)))
                    navigationDrawerArrayList.add(new NavigationDrawerObject(getDrawableResource(icon), menuOption, goToAction, null));
            } else {
                // Each submenu is kept only if its url maps to a known page. For example, two
                // submenus where one url is unknown give a group with one child. A group whose
                // submenus all fail is dropped. Surviving groups get an empty gotoAction, since
                // their children carry the actions.
                ArrayList<MenuChild> menuChildList = new ArrayList<>();
                for (MobileMenu subMobileMenu : mobileMenu.getSubMenus()) {
                    if (ApplicationPageManager.existApplicationPage(ApplicationPageTag.fromString(subMobileMenu.getUrl())))
                        menuChildList.add(new MenuChild(subMobileMenu.getDescription(), subMobileMenu.getUrl()));
                }
                if (menuChildList.size() != 0)
                    navigationDrawerArrayList.add(new NavigationDrawerObject(getDrawableResource(icon), menuOption, "", menuChildList));
            }
        }


        MobileSessionInformation.getSingleton().setMenuConstructionArrayList(navigationDrawerArrayList);
        return navigationDrawerArrayList;
    }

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

    public String getGotoAction() {
        return gotoAction;
    }

    public void setGotoAction(String gotoAction) {
        this.gotoAction = gotoAction;
    }

    public List<MenuChild> getChilds() {
        return childs;
    }

    public void setChilds(List<MenuChild> childs) {
        this.childs = childs;
    }

    @Override
    public List<?> getChildItemList() {
        return childs;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
