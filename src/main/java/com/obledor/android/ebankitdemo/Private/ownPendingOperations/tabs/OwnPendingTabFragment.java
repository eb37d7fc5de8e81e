/*
 * Gives each own-pending-operations tab a shared base: a reference to the manager fragment that
 * performs requests and navigation, the root layout that shows the loading overlay, and the status
 * ids of the current query. The manager and root view arrive through setters rather than the
 * constructor, so they stay null until the owner sets them. Subclasses must supply their current
 * filter and a reload for page changes; applying filters is optional and does nothing by default.
 */
package com.obledor.android.ebankitdemo.Private.ownPendingOperations.tabs;

import com.obledor.android.ebankitdemo.Private.ownPendingOperations.OwnPendingOperationsManagerFragment;
import com.obledor.android.ebankitdemo.Private.ownPendingOperations.filter.OwnPendingFilter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class OwnPendingTabFragment extends BaseFragment {
    private OwnPendingOperationsManagerFragment ownPendingOperationsManagerFragment;
    private SuperRelativeLayout ownPendingRootView;
    /**
     * Null until a subclass or caller sets it; the not-executed tab passes it straight into its
     * request input.
     */
    private List<Integer> currentStatusIds;

    public OwnPendingTabFragment() {
        // Required empty public constructor
    }

    public OwnPendingOperationsManagerFragment getOwnPendingOperationsManagerFragment() {
        return ownPendingOperationsManagerFragment;
    }

    public void setOwnPendingOperationsManagerFragment(OwnPendingOperationsManagerFragment ownPendingOperationsManagerFragment) {
        this.ownPendingOperationsManagerFragment = ownPendingOperationsManagerFragment;
    }

    public SuperRelativeLayout getOwnPendingRootView() {
        return ownPendingRootView;
    }

    public void setOwnPendingRootView(SuperRelativeLayout ownPendingRootView) {
        this.ownPendingRootView = ownPendingRootView;
    }

    public abstract OwnPendingFilter getSelectedFilter();

    public void applyFilters(ArrayList<GenericFilterDialog.GenericFilterResult> selectedValues) {
    }

    public abstract void requestPendingOnPageChange();

    public List<Integer> getCurrentStatusIds() {
        return currentStatusIds;
    }

    public void setCurrentStatusIds(List<Integer> currentStatusIds) {
        this.currentStatusIds = currentStatusIds;
    }

    /**
     * Loading calls go to the root layout and are silently skipped while it is unset.
     */
    @Override
    public void showLoading() {
        if (ownPendingRootView != null) {
            ownPendingRootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (ownPendingRootView != null) {
            ownPendingRootView.hideLoadingView();
        }
    }
}
