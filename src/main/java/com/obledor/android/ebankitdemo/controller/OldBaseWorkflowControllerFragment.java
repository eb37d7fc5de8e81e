/*
 * Runs a multi-step workflow inside one fragment. getPages supplies ordered page classes, and
 * onCreate stores them and shows the first page. Each page is created with newInstance and placed
 * as a child fragment in R.id.fragmentTransactionContainer. pageIndex and fragments are parallel
 * stacks of visited positions and live instances: forward moves push both and hide the prior
 * fragment, and previousPage pops both and shows the one beneath. Pages opened through
 * goToFirstPage or goToPage receive the controller's PageData, and the action bar title is set
 * from getTitleCurrentPage on every resume.
 */
package com.obledor.android.ebankitdemo.controller;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obledor.android.ebankitdemo.Private.PrivateActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.List;

public abstract class OldBaseWorkflowControllerFragment extends BaseFragment {

    protected List<Class<? extends BaseFragment>> pages;
    protected List<Integer> pageIndex = new ArrayList<>();
    protected List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getTitleCurrentPage());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages = getPages();
        goToFirstPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction_manager, container, false);
    }

    @Override
    public boolean onBackPressed() {
        // Back moves within the workflow only between the first and last positions: with three
        // pages, top index 1 goes back and returns true, while index 0 or 2 uses the default
        // handling.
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
        if (getActivity() instanceof PrivateActivity) {
            ((PrivateActivity) getActivity()).setDisplayHomeAsUpEnabled();
        }
        super.onDestroy();
    }

    public abstract List<Class<? extends BaseFragment>> getPages();

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect navigation.
     */
    public List<Class<? extends BaseFragment>> getSavedPages() {
        return pages;
    }

    public void goToFirstPage() {
        pageIndex = new ArrayList<>();
        fragments = new ArrayList<>();

        // Fetched once and handed to the first page before it is attached.
        PageData pageData = getPageData();

        pageIndex.add(0);
        try {
            BaseFragment fragment = pages.get(0).newInstance();
            fragment.setPageData(pageData);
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
        int tempIndex = pageIndex.get(pageIndex.size() - 1) + 1;

        if (tempIndex > pages.size() - 1) {
            return;
        }
        pageIndex.add(tempIndex);

        // Reuses an instance only if the stack already holds one at that position; instances
        // created here get no PageData, unlike those from goToFirstPage and goToPage.
        if (tempIndex > fragments.size() - 1) {
            try {
                BaseFragment fragment = pages.get(tempIndex).newInstance();
                fragments.add(fragment);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                return;
            }
        }
        // The previous top is hidden so it keeps its state; the new top is added in its own
        // transaction.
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
     * Jumps to any position and always creates a fresh instance with the current PageData, so
     * pageIndex may become non-consecutive, for example 0 then 2.
     */
    public void goToPage(int index) {
        hideKeyboard();

        if (index > pages.size() - 1 ) {
            return;
        }

        pageIndex.add(index);

        try {
            BaseFragment fragment = pages.get(index).newInstance();
            fragment.setPageData(getPageData());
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
     * True when the top fragment's class is the last page class; false on an empty stack.
     */
    public boolean isLastPage() {
        if (fragments.size() > 0) {
            return fragments.get(fragments.size() - 1).getClass().equals(pages.get(pages.size() - 1));
        } else {
            return false;
        }
    }

    /**
     * Expects a non-empty fragments stack.
     */
    public boolean isFirstPage() {
        return fragments.get(fragments.size() - 1).getClass().equals(pages.get(0));
    }

    /**
     * Pops both stacks without an emptiness check, so it needs at least two fragments: the top one
     * is removed and the one beneath is shown.
     */
    public void previousPage() {
        hideKeyboard();
        pageIndex.remove(pageIndex.size() - 1);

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

        // Toolbar icons are reformatted and onResume is called by hand, since show only makes a
        // hidden fragment visible again.
        fragment.formatToolbarIcons();
        fragment.onResume();
    }

    /**
     * One remove transaction per fragment, then both stacks are replaced with empty lists.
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

    /*-------------------------MISSING ENABLE PERMISSION PAGE-------------------------*/

    public void showEnablePermissionsScreen(String message) {
        // Clears the whole workflow first, so the permission screen becomes the only entry,
        // recorded at position 0.
        removeOldFragments();

        pageIndex.add(0);
        try {
            // The fragment built by setupMissingPermissionScreen for this container, message and
            // current title becomes the only stack entry, so onBackPressed treats it as the first
            // page and defers to the default handling.
            fragments.add(setupMissingPermissionScreen(R.id.fragmentTransactionContainer, message, getTitleCurrentPage()));
        } catch (Exception e) {
            Log.e("", "");
        }
    }
}
