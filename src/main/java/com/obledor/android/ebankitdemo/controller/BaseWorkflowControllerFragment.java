/*
 * Runs a multi-step workflow inside one fragment. A subclass supplies an ordered list of page
 * classes through getPages, which onCreate stores before showing the first page. Each page is
 * created with newInstance and placed as a child fragment in R.id.fragmentTransactionContainer.
 * Two parallel stacks track the visit: pageIndex holds page positions and fragments holds the live
 * instances. Forward moves push onto both, hide the previous fragment and add the new one, while
 * previousPage pops both and shows the fragment beneath. When a page is created or returned to and
 * has an application page, its toolbar configuration is copied onto this controller's
 * applicationPage.
 */
package com.obledor.android.ebankitdemo.controller;

import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obledor.android.ebankitdemo.Private.PrivateActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.permissions.EnablePermissionOnDeviceSettingsFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWorkflowControllerFragment extends BaseFragment {

    /**
     * Page classes in workflow order, filled from getPages in onCreate; position n in this list is
     * the value stored in pageIndex.
     */
    protected List<Class<? extends BaseFragment>> pages;
    /**
     * Stack of visited page positions with the top at the end; goToFirstPage seeds it with 0.
     */
    protected List<Integer> pageIndex = new ArrayList<>();
    /**
     * Stack of page instances kept alongside pageIndex; lower entries are hidden rather than
     * removed, so they keep their state until shown again.
     */
    protected List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pages must be set before goToFirstPage, which reads pages.get(0).
        pages = getPages();
        goToFirstPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction_manager, container, false);
    }

    @Override
    public boolean onBackPressed() {
        // Back steps inside the workflow except on the first and last positions: with four pages,
        // top index 2 goes to previousPage and consumes the event, while index 0 or 3 falls
        // through to the default handling.
        int tempIndex = pageIndex.get(pageIndex.size() - 1);
        if (tempIndex > 0 && tempIndex != pages.size() - 1) {
            previousPage();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Only a PrivateActivity host gets setDisplayHomeAsUpEnabled; other hosts are left alone.
        if (getActivity() instanceof PrivateActivity) {
            ((PrivateActivity) getActivity()).setDisplayHomeAsUpEnabled();
        }
        super.onDestroy();
    }

    /**
     * Each returned class needs an accessible no-argument constructor, because pages are created
     * with newInstance.
     */
    public abstract List<Class<? extends BaseFragment>> getPages();

    public void goToFirstPage() {
        // Fresh lists drop any earlier stack, so calling this restarts the workflow, and replace
        // below swaps out whatever the container held.
        pageIndex = new ArrayList<>();
        fragments = new ArrayList<>();

        pageIndex.add(0);
        try {
            BaseFragment fragment = pages.get(0).newInstance();
            if (fragment.getApplicationPage() != null) {
                // Copies the new page's toolbar configuration onto the controller's own
                // applicationPage so the toolbar matches the page being shown.
                applicationPage.setToolbarPageConfigs(fragment.getApplicationPage().getToolbarPageConfigs());
                fragment.updateToolbarMenuForExistingFragment();
            }
            fragments.add(fragment);

            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentTransactionContainer, fragment)
                    .commit();

        } catch (Exception e) {
            Log.e("", "");
        }
    }

    public void nextPage() {
        hideKeyboard();
        // The next position is one past the top of pageIndex; past the last page the call does
        // nothing.
        int tempIndex = pageIndex.get(pageIndex.size() - 1) + 1;

        if (tempIndex > pages.size() - 1) {
            return;
        }
        pageIndex.add(tempIndex);

        // A new instance is created only when the fragments stack has no entry at that position
        // yet.
        if (tempIndex > fragments.size() - 1) {
            try {
                BaseFragment fragment = pages.get(tempIndex).newInstance();
                if (fragment.getApplicationPage() != null) {
                    applicationPage.setToolbarPageConfigs(fragment.getApplicationPage().getToolbarPageConfigs());
                    fragment.updateToolbarMenuForExistingFragment();
                }
                fragments.add(fragment);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                return;
            }
        }
        // The previous top is hidden, not removed, so previousPage can show it again; the new top
        // is then added in a separate transaction.
        getChildFragmentManager()
                .beginTransaction()
                .hide(fragments.get(fragments.size() - 2))
                .commit();

        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fragmentTransactionContainer, fragments.get(fragments.size() - 1))
                .commit();
    }

    /**
     * Unlike nextPage, jumps to any position and always creates a new instance, so pageIndex can
     * hold non-consecutive positions such as 0 then 3.
     */
    public void goToPage(int index) {
        hideKeyboard();

        if (index > pages.size() - 1 ) {
            return;
        }

        pageIndex.add(index);

        try {
            BaseFragment fragment = pages.get(index).newInstance();
            if (fragment.getApplicationPage() != null) {
                applicationPage.setToolbarPageConfigs(fragment.getApplicationPage().getToolbarPageConfigs());
                fragment.updateToolbarMenuForExistingFragment();
            }
            fragments.add(fragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            return;
        }

        getChildFragmentManager()
                .beginTransaction()
                .hide(fragments.get(fragments.size() - 2))
                .commit();

        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fragmentTransactionContainer, fragments.get(fragments.size() - 1))
                .commit();
    }

    public void goToLastPage() {
        goToPage(pages.size() - 1);
    }

    /**
     * Compares the top fragment's class with the last page class, so it is true whenever that page
     * type is on top, however it was reached; false with no fragments.
     */
    public boolean isLastPage() {
        if (fragments.size() > 0) {
            return fragments.get(fragments.size() - 1).getClass().equals(pages.get(pages.size() - 1));
        } else {
            return false;
        }
    }

    /**
     * Same class test against the first page class; it expects at least one fragment on the stack.
     */
    public boolean isFirstPage() {
        return fragments.get(fragments.size() - 1).getClass().equals(pages.get(0));
    }

    /**
     * pageIndex and fragments are popped together: the top fragment is removed for good, the one
     * below is shown and its toolbar configuration re-applied.
     */
    public void previousPage() {
        hideKeyboard();
        if (!pageIndex.isEmpty()) {
            pageIndex.remove(pageIndex.size() - 1);
        }

        if (!fragments.isEmpty()) {
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(fragments.get(fragments.size() - 1))
                    .commit();

            fragments.remove(fragments.size() - 1);

            BaseFragment fragment = fragments.get(fragments.size() - 1);

            getChildFragmentManager()
                    .beginTransaction()
                    .show(fragment)
                    .commit();

            if (fragment.getApplicationPage() != null) {
                applicationPage.setToolbarPageConfigs(fragment.getApplicationPage().getToolbarPageConfigs());
                fragment.updateToolbarMenuForExistingFragment();
            }

            // Called directly because showing a hidden fragment only changes its visibility and
            // does not run its resume callback.
            fragment.onResume();
        }
    }

    /**
     * Removes every stacked fragment from the child manager, one transaction each, then empties
     * both stacks.
     */
    public void removeOldFragments() {
        for (Fragment f : fragments) {
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(f)
                    .commit();
        }

        pageIndex = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    public List<Integer> getPageIndex() {
        return pageIndex;
    }

    /*-------------------------MISSING ENABLE PERMISSION PAGE-------------------------*/

    public void showEnablePermissionsScreen(String message, final EnablePermissionOnDeviceSettingsFragment.RefreshDataInterface rdi) {
        // Uses the tag-based goToPage overload, packing the message, the current toolbar title and
        // the refresh callback into the page arguments.
        goToPage(ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG,
                true,
                true,
                null,
                new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(message, applicationPage.getToolbarPageConfigs().getTitle(), rdi),
                EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class, null);
    }


    /**
     * Public entry points to the inherited navigation icon listener setters, callable from outside
     * the class hierarchy.
     */
    public void setCustomBaseNavigationIconClickListener(SafeClickListener safeClickListener) {
        setCustomNavigationIconClickListener(safeClickListener);
    }

    public void setDefaultBaseNavigationClickListener() {
        setDefaultNavigationClickListener();
    }
}
