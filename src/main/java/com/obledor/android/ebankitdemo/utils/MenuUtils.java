/*
 * Returns the child menus of the menu whose URL matches a page tag, keeping only those the page
 * manager grants general access to, optionally sorted by order. The lookup searches a flat list of
 * every menu in the session. When the cached copy is empty, that list is built depth-first from
 * the nested menu tree and cached in SessionInformation.
 */
package com.obledor.android.ebankitdemo.utils;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.helpers.ApplicationPageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuUtils  {

    /**
     * Sorting is ascending by getOrder and acts on the new filtered list, so the session's own
     * lists keep their order.
     */
    public static List<MobileMenu> getMobileMenuListWithAccessForApplicationPageTag(ApplicationPageTag applicationPageTag, ApplicationPageManager applicationPageManager, boolean applySorting) {
        List<MobileMenu> menuList = filterAuthorizedMenus(getListOfChildMenusForApplicationPageTag(applicationPageTag), applicationPageManager);
        if(applySorting){
            Collections.sort(menuList, (MobileMenu lhs, MobileMenu rhs)-> lhs.getOrder().compareTo(rhs.getOrder()));
        }
        return menuList;
    }

    private static List<MobileMenu> getListOfChildMenusForApplicationPageTag(ApplicationPageTag applicationPageTag){
        // When CollectionUtils reports the cached flat list empty, the tree from getMenus() is
        // flattened and a copy is stored back for later calls.
        List<MobileMenu> menus = SessionInformation.getSingleton().getMenusFlatList();
            if(CollectionUtils.isEmpty(menus)){
                menus = flatMapMobileMenuListWithChildLists(SessionInformation.getSingleton().getMenus());
                ArrayList<MobileMenu> mobileMenuArrayList = new ArrayList<>();
                mobileMenuArrayList.addAll(menus);
                SessionInformation.getSingleton().setMenusFlatList(mobileMenuArrayList);
            }


        List<MobileMenu> mobileMenuList = new ArrayList<>();
        if(menus != null){
            // The first menu whose URL equals the tag's value wins. Its submenu list is returned
            // as is and may be null, while no match returns a new empty list.
            for(MobileMenu menu : menus) {
                if (menu.getUrl().equals(applicationPageTag.value())) {
                    mobileMenuList = menu.getSubMenus();
                    break;
                }
            }
        }
        return mobileMenuList;
    }

    private static List<MobileMenu> filterAuthorizedMenus(List<MobileMenu> menuList, ApplicationPageManager applicationPageManager){
        List<MobileMenu> authorizedMenuList = new ArrayList<>();
        if (menuList != null) {
            for (MobileMenu menu : menuList) {
                // Each menu URL is mapped back to a page tag, and that tag's general access
                // decides inclusion.
                if(applicationPageManager.hasGeneralAccess(ApplicationPageTag.fromString(menu.getUrl()))){
                    authorizedMenuList.add(menu);
                }
            }
        }
        return authorizedMenuList;
    }

    /**
     * Depth-first pre-order: a parent comes before its descendants, which come before the next
     * sibling. For example, A with children B and C, followed by sibling D, gives A, B, C, D.
     */
    private static List<MobileMenu> flatMapMobileMenuListWithChildLists(List<MobileMenu> menuList) {
        List<MobileMenu> flatList = new ArrayList<>();
        for (MobileMenu menuItem : menuList) {
            flatList.add(menuItem);
            if (menuItem.getSubMenus() != null && !menuItem.getSubMenus().isEmpty()) {
                flatList.addAll(flatMapMobileMenuListWithChildLists(menuItem.getSubMenus()));
            }
        }
        return flatList;
    }
}
