/*
 * Shows the first bulk-operations screen as a ViewPager2 of three tab fragments and keeps the
 * parent BulkOperationManagerFragment in step with it. When the view is built, it registers as the
 * manager's toolbar filter handler, creates the tabs, restores the tab the manager remembers and
 * listens for page changes. A page change records the new tab in the manager and clears any saved
 * filter. It then wires the tab to the manager and root view before asking it to load. The filter
 * dialog starts from the manager's saved filter, or from the current tab's own ranges, and
 * confirmed values go back to that tab.
 */
package com.obledor.android.ebankitdemo.Private.bulkOperation;

import android.obledor.com.uicomponents.viewpager2.EbkViewPagerSetup;
import android.obledor.com.uicomponents.viewpager2.TabSetupInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.obledor.android.ebankitdemo.Private.bulkOperation.tabs.BulkOperationTabFragment;
import com.obledor.android.ebankitdemo.Private.bulkOperation.tabs.BulkYourApprovalFragment;
import com.obledor.android.ebankitdemo.Private.bulkOperation.tabs.NotExecutedFragment;
import com.obledor.android.ebankitdemo.Private.bulkOperation.tabs.ThirdPartyFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ToolbarFilterInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Step 1 of the bulk flow: the your-approval, third-party and not-executed lists in three tabs. It
 * is the manager's toolbar filter target and hands the chosen filter to the tab on screen.
 */
public class BulkOperationStep1Fragment extends BaseFragment implements ToolbarFilterInterface, PendingOperationsFilterFragment.BulkOperationFilterInterface {

    /**
     * These indices must match the order in which getTabsSetupInfoList adds the tabs; the manager
     * treats tab 0 as the user's own approvals and BulkOperationTabFragment puts the not-executed
     * badge on tab 2.
     */
    public final static int YOUR_APPROVAL_PAGE = 0;
    public final static int THIRD_PARTY_PAGE = 1;
    public final static int NOT_EXECUTED_PAGE = 2;

    private SuperRelativeLayout rootView;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private List<TabSetupInfo> tabs = new ArrayList<>();
    private BulkOperationManagerFragment bulkOperationManagerFragment;
    /**
     * Starts at -1, which matches no page, so the first onPageSelected after the view is built
     * always runs the page-change work.
     */
    private Integer currentTabPosition = -1;

    public BulkOperationStep1Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment must be hosted as a child of BulkOperationManagerFragment, otherwise this
        // cast throws.
        bulkOperationManagerFragment = (BulkOperationManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_bulk_operations_step_1, container, false);
        viewPager = rootView.findViewById(R.id.bulk_operations_tabs_view_pager);
        tabLayout = rootView.findViewById(R.id.bulk_operations_tab_layout);

        bulkOperationManagerFragment.setToolbarFilterInterface(this);

        // The view can be rebuilt while this instance lives on, for example after returning from
        // details. The tab list and last position are reset so tabs are not added twice and a
        // stale position cannot block the page-change work.
        tabs.clear();
        currentTabPosition = -1;
        getTabsSetupInfoList();
        // The tab list is filled first because it is handed to the pager setup here.
        EbkViewPagerSetup.setupGenericViewPager(this, tabs, viewPager, tabLayout);
        bulkOperationManagerFragment.setTabLayout(tabLayout);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setupOnPageChange(position);
            }
        });
        // Back from the details page the tab the user left is shown again.
        viewPager.setCurrentItem(bulkOperationManagerFragment.getSelectedTabPosition(), false);
        return rootView;
    }

    @Override
    public void onResume() {
        // Each time this step returns to the front, the manager is pointed back at it and its
        // toolbar title and menu are refreshed for this step.
        super.onResume();
        if (bulkOperationManagerFragment != null) {
            bulkOperationManagerFragment.setBaseView(this);
            bulkOperationManagerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.dashboard_pending_operations));
            bulkOperationManagerFragment.updateToolbarMenuForExistingFragment();
        }
    }

    @Override
    public void openFilter() {
        // Nothing opens while the pager has no valid current tab.
        BulkOperationTabFragment tab = getActualPageFragment();
        if (tab == null) {
            return;
        }
        PendingOperationsFilterFragment.FilteredValues filteredValues = bulkOperationManagerFragment.getFilteredValues();
        // Each field takes the saved filter value when one exists. Otherwise the status ids and
        // date bounds fall back to the tab's full ranges, and the other fields stay null, meaning
        // unfiltered. The last four arguments always pass the tab's allowed date limits, so the
        // dialog gets them alongside any narrower saved dates.
        PendingOperationsFilterFragmentArgs args = new PendingOperationsFilterFragmentArgs(
                this,
                tab.getDistinctOperationsStatus(),
                filteredValues != null ? filteredValues.getFilteredOperationsStatusIds() : tab.getAvailableOperationStatusId(),
                tab.getShowStatusPicker(),
                filteredValues != null ? filteredValues.getFilteredFromCreationDate() : tab.getMinimumCreationAllowedDate(),
                filteredValues != null ? filteredValues.getFilteredToCreationDate() : tab.getMaximumCreationAllowedDate(),
                filteredValues != null ? filteredValues.getFilteredFromExpirationDate() : tab.getMinimumExpirationAllowedDate(),
                filteredValues != null ? filteredValues.getFilteredToExpirationDate() : tab.getMaximumExpirationAllowedDate(),
                filteredValues != null ? filteredValues.getFilteredRangeFrom() : null,
                filteredValues != null ? filteredValues.getFilteredRangeTo() : null,
                filteredValues != null ? filteredValues.getFilteredCurrency() : null,
                filteredValues != null ? filteredValues.getFilteredSource() : null,
                filteredValues != null ? filteredValues.getFilteredBeneficiary() : null,
                filteredValues != null ? filteredValues.getAllOperatorCreators() : null,
                filteredValues != null ? filteredValues.getFilteredOperatorCreators() : null,
                filteredValues != null ? filteredValues.getFilteredCorporateGroups() : null,
                filteredValues != null ? filteredValues.getFilteredTransactionType() : null,
                tab.getMinimumCreationAllowedDate(),
                tab.getMaximumCreationAllowedDate(),
                tab.getMinimumExpirationAllowedDate(),
                tab.getMaximumExpirationAllowedDate());

        // This fragment is passed in the args as the receiver of onSearchConfirmClicked.
        showDialogFragment(ApplicationPageTag.PENDING_OPERATIONS_FILTER_PAGE_TAG, args, PendingOperationsFilterFragmentArgs.class);
    }

    @Override
    public void onSearchConfirmClicked(PendingOperationsFilterFragment.FilteredValues filteredValues) {
        BulkOperationTabFragment tab = getActualPageFragment();
        if (tab != null) {
            // The confirmed filter goes only to the tab on screen, and the other tabs are not
            // told.
            tab.applyFilter(filteredValues);
        }
    }

    public BulkOperationTabFragment getActualPageFragment() {
        // Returns the fragment stored at the pager's current index, or null when that index is
        // outside the list, such as before the tabs are built. The cast assumes every tab fragment
        // extends BulkOperationTabFragment.
        int index = viewPager.getCurrentItem();
        if (index >= 0 && index < tabs.size()) {
            return (BulkOperationTabFragment) tabs.get(index).getFragment();
        }
        return null;
    }

    /**
     * The add order fixes the page indices declared above.
     */
    private void getTabsSetupInfoList() {
        tabs.add(new TabSetupInfo(R.string.pending_operations_your_approval_tab, BulkYourApprovalFragment.newInstance()));
        tabs.add(new TabSetupInfo(R.string.pending_operations_third_party_tab, ThirdPartyFragment.newInstance()));
        tabs.add(new TabSetupInfo(R.string.pendingOperations_notExecutedTab, NotExecutedFragment.newInstance()));
    }

    private void setupOnPageChange(Integer tabPosition) {
        // Positions are compared by value, and selecting the page already recorded does nothing,
        // so the filter is not reset and nothing reloads.
        if (!currentTabPosition.equals(tabPosition)) {
            currentTabPosition = tabPosition;
            bulkOperationManagerFragment.setSelectedTabPosition(tabPosition);
            // A filter chosen on one tab does not carry over to another.
            if (bulkOperationManagerFragment.getFilteredValues() != null) {
                bulkOperationManagerFragment.setFiltersValues(null);
            }

            // Opening the not-executed tab hides the badge on that tab.
            if (tabPosition == NOT_EXECUTED_PAGE)
                EbkViewPagerSetup.changeNotificationVisibility(requireContext(), tabLayout, false, NOT_EXECUTED_PAGE);

            BulkOperationTabFragment tab = getActualPageFragment();
            if (tab != null) {
                // The tab gets the manager and the root view before it is asked to load.
                tab.setBulkOperationManagerFragment(bulkOperationManagerFragment);
                tab.setBulkPendingRootView(rootView);
                tab.updateNewNotExecutedNumber();
                tab.requestPendingOnPageChange();
            }
        }
    }
}
