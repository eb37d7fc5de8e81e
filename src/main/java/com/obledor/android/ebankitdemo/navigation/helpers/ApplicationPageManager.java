/*
 * Builds and queries the set of pages a session may open, starting from the full page catalogue
 * that AllApplicationPages returns. One constructor keeps catalogue pages whose tag value appears
 * in a string list and whose transaction ids all pass the session check. The other keeps pages
 * whose enum name matches a menu url, then records each kept page's child tags from the menu
 * parent ids. Lookups answer against that filtered map, but getApplicationPage first runs role
 * checks and can return the no-access page carrying denial data. Transaction checks read the
 * config ids and transaction configuration items held by the SessionInformation singleton.
 */
package com.obledor.android.ebankitdemo.navigation.helpers;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.ebankitdemo.Private.noAccess.NoAccessFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.ApplicationPage;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplicationPageManager implements Serializable {
    /**
     * Pages this manager allows, keyed by tag. Only the constructors fill it; hasGeneralAccess,
     * getApplicationPage and the transaction and class lookups read it.
     */
    private HashMap<ApplicationPageTag, ApplicationPage> validApplicationPageList;

    /**
     * Tags are matched through applicationPageTag.value(), not the enum name. For example, a page
     * with transaction ids {0, 42} is kept only if 42 is in the session config ids and its
     * configuration item is enabled, because 0 always passes.
     */
    public ApplicationPageManager(List<String> pageTags) {
        HashMap<ApplicationPageTag, ApplicationPage> allPagesMap = AllApplicationPages.getAllApplicationPageMap();
        validApplicationPageList = new HashMap<>();
        for (ApplicationPageTag applicationPageTag : allPagesMap.keySet()) {
            if (pageTags.contains(applicationPageTag.value())) {
                ApplicationPage applicationPage = allPagesMap.get(applicationPageTag);
                boolean isAuthorized = true;
                if (applicationPage != null) {
                    // The loop does not stop at the first failure, but any single failing id
                    // leaves isAuthorized false and excludes the page.
                    for (int transactionId : applicationPage.getTransactionIds()) {
                        if (!checkTransactionIdAuthorization(transactionId)) {
                            isAuthorized = false;
                        }
                    }
                }
                if (isAuthorized) {
                    validApplicationPageList.put(applicationPageTag, allPagesMap.get(applicationPageTag));
                }
            }
        }
    }

    /**
     * The second parameter is never read. It only gives this constructor a different signature,
     * since List<MobileMenu> and List<String> erase to the same type.
     */
    public ApplicationPageManager(List<MobileMenu> menus, String dummy) {
        HashMap<ApplicationPageTag, ApplicationPage> allPagesMap = AllApplicationPages.getAllApplicationPageMap();
        validApplicationPageList = new HashMap<>();
        // fillValidList must run first, because fillPagesWithChildes resolves pages through
        // validApplicationPageList. It also narrows menus to entries whose url matched a page.
        menus = fillValidList(allPagesMap, menus);
        fillPagesWithChildes(menus);
    }


    public ApplicationPage getApplicationPage(ApplicationPageTag pageTag) {
        // first check if user has needed access
        PageData roleAccessDeniedData = hasRoleAccessDenied(AllApplicationPages.getApplicationPage(pageTag));
        if (roleAccessDeniedData != null) {
            ApplicationPage page = AllApplicationPages.getApplicationPage(ApplicationPageTag.NO_ACCESS_PAGE_TAG);
            page.setPageData(roleAccessDeniedData);
            return page;
        }
        if (validApplicationPageList.keySet().contains(pageTag)) {
            return validApplicationPageList.get(pageTag);
        }
        ApplicationPage noAccessPage = AllApplicationPages.getApplicationPage(ApplicationPageTag.NO_ACCESS_PAGE_TAG);
        // In this fallback the page data is reset, so the no-access page carries no title or
        // denial type.
        noAccessPage.setPageData(null);
        return noAccessPage;
    }

    public static Boolean existApplicationPage(ApplicationPageTag pageTag) {
        return AllApplicationPages.getApplicationPage(pageTag) != null;
    }

    /**
     * Returns null when access is allowed. NEED_ACCOUNT is tested before IS_ADHERENT, so a page
     * with both flags, for a user with no products and no customer id, reports NEED_ACCOUNT. The
     * title put into the map is what getMenuLabelName later shows.
     */
    private PageData hasRoleAccessDenied(ApplicationPage applicationPage) {
        if (applicationPage == null) {
            return null;
        }
        HashMap<String, Object> others = new HashMap<>();
        others.put(NoAccessFragment.TITLE_TAG, applicationPage.getToolbarPageConfigs().getTitle());
        if (applicationPage.isNeedAccount() && !SessionInformation.getSingleton().isUserHasProducts()) {
            others.put(NoAccessFragment.ACCESS_DENIED_STATE_TAG, NoAccessFragment.AccessDeniedType.NEED_ACCOUNT);
            return new PageData(null, null, null, null, others);
        } else if (applicationPage.isAdherentNotAllowed() && SessionInformation.getSingleton().getCustomerId() == null) {
            others.put(NoAccessFragment.ACCESS_DENIED_STATE_TAG, NoAccessFragment.AccessDeniedType.IS_ADHERENT);
            return new PageData(null, null, null, null, others);
        }
        return null;
    }

    public boolean hasGeneralAccess(ApplicationPageTag pageTag) {
        return validApplicationPageList.keySet().contains(pageTag);
    }

    /**
     * If several kept pages share an id, the first one met in HashMap iteration order wins, and
     * that order is unspecified. Returns null when no kept page lists the id.
     */
    public ApplicationPageTag getApplicationPageTagFromTransactionId(int transactionId) {
        for (ApplicationPage applicationPage : validApplicationPageList.values()) {
            int[] transactionIds = applicationPage.getTransactionIds();
            for (int pageTransactionId : transactionIds) {
                if (pageTransactionId == transactionId) {
                    return applicationPage.getPageTag();
                }
            }
        }
        return null;
    }

    /**
     * Returns true only if some kept page both lists the id and allows reuse. A match on a
     * non-reusable page keeps the search going.
     */
    public boolean getCanReuseFromTransactionId(int transactionId) {
        for (ApplicationPage applicationPage : validApplicationPageList.values()) {
            int[] transactionIds = applicationPage.getTransactionIds();
            for (int pageTransactionId : transactionIds) {
                if (pageTransactionId == transactionId && applicationPage.isCanReuse()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matching uses equals on the Class, so only the exact fragment class matches, not a subclass.
     */
    public ApplicationPage getApplicationPageFromClass(Class class_) {
        for (ApplicationPage applicationPage : validApplicationPageList.values()) {
            if (applicationPage.getFragmentClass().equals(class_)) {
                return applicationPage;
            }
        }
        return null;
    }

    /**
     * A class with no kept page passes. For a matching page, one passing id is enough, which is
     * looser than the constructor's rule that every id must pass. A page with ids {0} therefore
     * always passes. Only the first matching page in iteration order decides.
     */
    public boolean checkClassAuthorization(Class class_){
        for (ApplicationPage applicationPage : validApplicationPageList.values()) {
            if(applicationPage.getFragmentClass().equals(class_)) {
                int[] transactionIds = applicationPage.getTransactionIds();
                for (int transactionId : transactionIds) {
                    if (checkTransactionIdAuthorization(transactionId)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    public String getMenuLabelName(ApplicationPage applicationPage) {
        // A title stored in the page data, such as the one hasRoleAccessDenied sets, takes
        // priority over the toolbar title.
        if (applicationPage.getPageData() != null && applicationPage.getPageData().getOtherData() != null &&
                applicationPage.getPageData().getOtherData().get(NoAccessFragment.TITLE_TAG) != null) {
            return (String) applicationPage.getPageData().getOtherData().get(NoAccessFragment.TITLE_TAG);
        } else {
            return applicationPage.getToolbarPageConfigs().getTitle();
        }
    }

    /**
     * Adds each matching catalogue page to the valid map and returns only the menus that matched,
     * in their original order.
     */
    private List<MobileMenu> fillValidList(HashMap<ApplicationPageTag, ApplicationPage> allPagesMap, List<MobileMenu> menus) {
        List<MobileMenu> newList = new ArrayList<>();
        for (MobileMenu mobileMenu : menus) {
            ApplicationPage applicationPage = getApplicationPageByStringName(allPagesMap, mobileMenu.getUrl());
            if (applicationPage != null) {
                validApplicationPageList.put(applicationPage.getPageTag(), applicationPage);
                newList.add(mobileMenu);
            }
        }
        return newList;
    }

    private ApplicationPage getApplicationPageByStringName(HashMap<ApplicationPageTag, ApplicationPage> allPagesMap, String pageTag) {
        // valueOf throws IllegalArgumentException for a url that is not a tag name, so an
        // unmatched menu url is skipped.
        ApplicationPageTag applicationPageTag;
        try {
            applicationPageTag = ApplicationPageTag.valueOf(pageTag);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // UNKNOWN is a valid enum name but is treated as no page.
        return applicationPageTag == ApplicationPageTag.UNKNOWN ? null : allPagesMap.get(applicationPageTag);
    }

    /**
     * Sets child tags on the page objects held in the valid map. Those objects come from the
     * catalogue map, so the change is made on them directly. The put stores the same page again
     * under its own tag.
     */
    private void fillPagesWithChildes(List<MobileMenu> menus) {
        for (MobileMenu mobileMenu : menus) {
            ApplicationPage applicationPage = getApplicationPageByStringName(validApplicationPageList, mobileMenu.getUrl());
            if (applicationPage != null) {
                applicationPage.setListAuthorizedChildTags(getChildsForApplicationPage(menus, mobileMenu.getId()));
                validApplicationPageList.put(applicationPage.getPageTag(), applicationPage);
            }
        }
    }

    /**
     * Children are menus whose parent id equals this menu's id and whose url resolves to a page
     * already in the valid map. Menus that did not resolve are left out.
     */
    private List<ApplicationPageTag> getChildsForApplicationPage(List<MobileMenu> menus, String mobileMenuId) {
        List<ApplicationPageTag> pageTags = new ArrayList<>();
        for (MobileMenu mobileMenu : menus) {
            if (mobileMenu.getParentId().equals(mobileMenuId)) {
                ApplicationPage childPage = getApplicationPageByStringName(validApplicationPageList, mobileMenu.getUrl());
                if (childPage != null) {
                    pageTags.add(childPage.getPageTag());
                }
            }
        }
        return pageTags;
    }

    /**
     * Id 0 means no transaction is required and always passes. Any other id must appear in
     * configsIds, and then the first configuration item with that id decides through its enable
     * flag. A missing list or a missing item denies access.
     */
    private boolean checkTransactionIdAuthorization(int transactionId) {
        if (transactionId != 0) {
            ArrayList<Integer> configsIds = SessionInformation.getSingleton().getConfigsIds();
            if (configsIds == null || !configsIds.contains(transactionId)) {
                return false;
            }
            ArrayList<TransactionConfigurationItem> transactionConfigurationItems = SessionInformation.getSingleton().getTransactionConfigurationItems();
            if (transactionConfigurationItems == null) {
                return false;
            }
            for (TransactionConfigurationItem transactionConfigurationItem : transactionConfigurationItems) {
                if (transactionConfigurationItem.getContactTransactionID().equals(transactionId)) {
                    return transactionConfigurationItem.getEnable();
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Clears the shared catalogue in AllApplicationPages, not this instance's
     * validApplicationPageList.
     */
    public void clearApplicationPageList(){
        AllApplicationPages.clearList();
    }
}
