/*
 * Manages one back stack per bottom navigation tab on top of BaseCoordinator, creating stacks for
 * five tab ids and starting on defaultTabId. Selecting a tab either shows again the fragment on
 * top of its stack or pushes the tab's root page, which getInitialFragmentForTabId chooses;
 * reselecting clears the stack back to that root. Back from the root of a non-default tab jumps to
 * the default tab and resets it. bottomNavigationState gates reselection, and bottomNavigationView
 * keeps the visible selection and visibility in step.
 */
package com.obledor.android.ebankitdemo.navigation.coordinators;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.interfaces.ToolbarInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.helpers.ApplicationPageManager;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class PrivateCoordinator extends BaseCoordinator {

    /**
     * Being transient, the view is skipped by Java serialization and is null in a deserialized
     * copy.
     */
    private transient BottomNavigationView bottomNavigationView;
    private Integer defaultTabId;

    /**
     * Page shown instead of the default tab's root, only on the first showStartingFragment call.
     */
    private ApplicationPageTag internalLinkTag;

    public PrivateCoordinator(FragmentManager fragmentManager, ToolbarInterface toolbarInterface, ApplicationPageManager applicationPageManager, Integer containerId, Integer defaultTabId, BottomNavigationView bottomNavigationView, ApplicationPageTag internalLinkTag) {
        super(fragmentManager, toolbarInterface, applicationPageManager, containerId);

        this.defaultTabId = defaultTabId;
        selectedStackId = defaultTabId;
        this.bottomNavigationView = bottomNavigationView;
        this.internalLinkTag = internalLinkTag;

        List<Integer> stackIdList = new ArrayList<>();
        stackIdList.add(R.id.nav_dashboard);
        stackIdList.add(R.id.nav_my_products);
        stackIdList.add(R.id.nav_move_money);
        stackIdList.add(R.id.nav_activity);
        stackIdList.add(R.id.nav_more);
        createInitialStackIdList(stackIdList);

    }

    @Override
    public boolean popFragment(Integer containersId) {

        // Back on a non-default tab that holds only its root switches tabs instead of returning
        // false; for example, on the activity tab with one fragment, the default tab is selected
        // and its stack is reset to its root page.
        if (!selectedStackId.equals(defaultTabId) &&
                getStackIdSize(selectedStackId) == 1) {
            selectedStackId = defaultTabId;
            bottomNavigationView.setSelectedItemId(selectedStackId);
            pushPageTag(selectedStackId, getInitialFragmentForTabId(selectedStackId), true, true, containersId, null, null, null);
            return true;
        }

        return super.popFragment(containersId);
    }

    public void showStartingFragment() {
        if (internalLinkTag != null) {
            pushInternalLinkPage(internalLinkTag);
            // Cleared so that a later call shows the default tab root instead of repeating the
            // link.
            internalLinkTag = null;
        } else {
            pushPageTag(defaultTabId, getInitialFragmentForTabId(defaultTabId), true, false, null, null, null, null);
        }
    }

    public boolean selectTab(Integer tabId) {
        // selectedStackId changes even when the id is unknown and false is returned.
        selectedStackId = tabId;
        if (isStackIdInList(selectedStackId)) {
            if (hasElementsInStackId(tabId)) {
                BaseFragment baseFragment = peekLastFragmentInStackId(tabId);
                setBottomNavigationState(BottomNavigationState.COMPLETE);
                // The top fragment is shown again without being pushed, so the stack size stays
                // the same.
                pushFragment(tabId, baseFragment, false, false, null, baseFragment.getPageArgs(), null);
            } else {
                pushPageTag(tabId, getInitialFragmentForTabId(tabId), true, false, null, null, null, null);
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean reSelectTab(Integer tabId, PageData pageData) {
        // A null state does not block reselection; only a non-null state other than COMPLETE does.
        if (bottomNavigationState != null && !BottomNavigationState.COMPLETE.equals(bottomNavigationState)) {
            return false;
        }
        selectedStackId = tabId;
        if (isStackIdInList(selectedStackId)) {
            // Clearing and then pushing leaves the tab's stack holding just its root page, which
            // carries pageData when given.
            pushPageTag(tabId, getInitialFragmentForTabId(tabId), true, true, null, null, null, pageData);
            return true;
        } else {
            return false;
        }
    }

    public boolean hasElementsInCurrentStackId() {
        return getStackIdSize(selectedStackId) >= 1;
    }

    public void showInitialPageFromCurrentStackId() {
        reSelectTab(selectedStackId, null);
    }

    public void showInitialPageFromCurrentStackId(PageData pageData) {
        reSelectTab(selectedStackId, pageData);
    }

    public void showBottomNavigationView() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    public void hideBottomNavigationView() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    private ApplicationPageTag getInitialFragmentForTabId(Integer tabId) {
        // The Integer is unboxed for the switch, so a null tab id throws NullPointerException; ids
        // other than the five tabs map to NO_ACCESS_PAGE_TAG.
        switch (tabId) {
            case R.id.nav_activity:
                return ApplicationPageTag.PERSONAL_ACTIVITY_PAGE_TAG;
            case R.id.nav_dashboard:
                return ApplicationPageTag.DASHBOARD_PAGE_TAG;
            case R.id.nav_move_money:
                return ApplicationPageTag.MOVE_MONEY_PAGE_TAG;
            case R.id.nav_more:
                return ApplicationPageTag.MORE_PAGE_TAG;
            case R.id.nav_my_products:
                return ApplicationPageTag.MY_PRODUCTS_PAGE_TAG;
        }
        return ApplicationPageTag.NO_ACCESS_PAGE_TAG;
    }

}
