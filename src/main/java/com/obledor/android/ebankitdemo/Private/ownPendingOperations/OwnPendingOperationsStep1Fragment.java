/*
 * Shows the own pending operations as two tabs in a ViewPager2, third party at index 0 and not
 * executed at index 1, and acts as the first page of the manager fragment. onCreate finds the
 * OwnPendingOperationsManagerFragment among the activity's fragments. onCreateView then registers
 * this page as the manager's toolbar filter target and hands the manager its TabLayout. Each tab
 * change wires the new tab to the manager, refreshes the toolbar menu, recounts not-executed
 * operations for the tab badge and asks the tab to reload.
 */
package com.obledor.android.ebankitdemo.Private.ownPendingOperations;

import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.obledor.com.uicomponents.viewpager2.EbkViewPagerSetup;
import android.obledor.com.uicomponents.viewpager2.TabSetupInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.ebankitdemo.Private.ownPendingOperations.tabs.OwnPendingNotExecutedFragment;
import com.obledor.android.ebankitdemo.Private.ownPendingOperations.tabs.OwnPendingTabFragment;
import com.obledor.android.ebankitdemo.Private.ownPendingOperations.tabs.OwnPendingThirdPartyFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.interfaces.ToolbarFilterInterface;
import com.obledor.android.ebankitdemo.utils.ConstantsClass;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OwnPendingOperationsStep1Fragment extends BaseFragment implements GenericFilterDialog.GenericFilterDialogInterface, ToolbarFilterInterface {

    /**
     * Hash of the class object, passed as the first argument of the count request input.
     */
    private static final Integer COMPONENT_TAG = OwnPendingOperationsStep1Fragment.class.hashCode();
    public final static int THIRD_PARTY_PAGE = 0;
    public final static int NOT_EXECUTED_PAGE = 1;
    private SuperRelativeLayout rootView;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private List<TabSetupInfo> tabs = new ArrayList<>();
    /**
     * Starts at -1 so that the first page selection always counts as a change.
     */
    private Integer currentTabPosition = -1;
    private OwnPendingOperationsManagerFragment ownPendingOperationsManagerFragment;

    public OwnPendingOperationsStep1Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Matches the exact class only, not subclasses. If several fragments match, the last
            // one is kept; if none matches, the field stays null.
            for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                if (fragment.getClass().equals(OwnPendingOperationsManagerFragment.class)) {
                    ownPendingOperationsManagerFragment = (OwnPendingOperationsManagerFragment) fragment;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_own_pending_operations_step_1, container, false);
        viewPager = rootView.findViewById(R.id.own_pending_tabs_view_pager);
        tabLayout = rootView.findViewById(R.id.own_pending_tab_layout);

        // The manager must already have been found in onCreate, because it is used here without a
        // null check.
        ownPendingOperationsManagerFragment.setToolbarFilterInterface(this);

        // The tabs list has to be filled before the view pager setup reads it.
        getTabsSetupInfoList();
        EbkViewPagerSetup.setupGenericViewPager(this, tabs, viewPager, tabLayout);
        ownPendingOperationsManagerFragment.setTabLayout(tabLayout);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setupOnPageChange(position);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ownPendingOperationsManagerFragment != null) {
            // On each resume this page becomes the manager's baseView so that loading calls reach
            // it. The toolbar menu and the navigation icon are also set up again, with the icon
            // going back through the manager.
            ownPendingOperationsManagerFragment.setBaseView(this);
            toggleFilterIcon();
            ownPendingOperationsManagerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(v -> ownPendingOperationsManagerFragment.navigationGoBack()));
        }
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> results) {
        // Filter results from the dialog apply to whichever tab is showing.
        getActualPageFragment().applyFilters(results);
    }

    @Override
    public void openFilter() {

        ArrayList<GenericFilterDialog.GenericFilterObject> genericFilterObjects = new ArrayList<>();
        if (getContext() != null) {
            List<String> filterValues = new ArrayList<>();
            // Labels and value ids are added in the same order, so indexes 0 to 3 in both lists
            // refer to ALL, CANCELLED, EXPIRED and NOT_EXECUTED.
            filterValues.add(ConstantsClass.PendingOperationsStatusFilterOperators.ALL.getDescription(getContext()));
            filterValues.add(ConstantsClass.PendingOperationsStatusFilterOperators.CANCELLED.getDescription(getContext()));
            filterValues.add(ConstantsClass.PendingOperationsStatusFilterOperators.EXPIRED.getDescription(getContext()));
            filterValues.add(ConstantsClass.PendingOperationsStatusFilterOperators.NOT_EXECUTED.getDescription(getContext()));

            List<String> filterSubValues = new ArrayList<>();
            filterSubValues.add(String.valueOf(ConstantsClass.PendingOperationsStatusFilterOperators.ALL.getValueId()));
            filterSubValues.add(String.valueOf(ConstantsClass.PendingOperationsStatusFilterOperators.CANCELLED.getValueId()));
            filterSubValues.add(String.valueOf(ConstantsClass.PendingOperationsStatusFilterOperators.EXPIRED.getValueId()));
            filterSubValues.add(String.valueOf(ConstantsClass.PendingOperationsStatusFilterOperators.NOT_EXECUTED.getValueId()));

            int selectedValue = 0;
            // Maps the current tab's status filter to its index in those lists, for example
            // EXPIRED to 2, so the spinner opens on the status already chosen; selectedValue stays
            // 0 for any other status.
            switch (getActualPageFragment().getSelectedFilter().selectedStatus) {
                case ALL:
                    selectedValue = 0;
                    break;
                case CANCELLED:
                    selectedValue = 1;
                    break;
                case EXPIRED:
                    selectedValue = 2;
                    break;
                case NOT_EXECUTED:
                    selectedValue = 3;
                    break;
            }

            String filterName = getResources().getString(R.string.general_status);
            // INPUT_TYPE_SPINNER is the type of the status filter object passed to the dialog.
            genericFilterObjects.add(new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_SPINNER, filterName, filterValues, filterSubValues, selectedValue));
            // The dialog is shown in the child fragment manager with this fragment passed as its
            // listener; when getContext is null, no dialog is shown.
            GenericFilterDialog.showGenericFilter(this, genericFilterObjects).show(getChildFragmentManager(), GenericFilterDialog.TAG);
        }
    }

    public OwnPendingOperationsManagerFragment getManagerFragment() {
        return ownPendingOperationsManagerFragment;
    }

    public OwnPendingTabFragment getActualPageFragment() {
        // The view pager's current item is used directly as the position in tabs, whose order
        // matches THIRD_PARTY_PAGE and NOT_EXECUTED_PAGE.
        int index = viewPager.getCurrentItem();
        if (index != -1) {
            return (OwnPendingTabFragment) tabs.get(index).getFragment();
        }
        return null;
    }

    public void checkNewNotExecutedNumber() {
        GetOperationsInput input = new GetOperationsInput(COMPONENT_TAG, null, Boolean.TRUE, null,
                1, null, null, ownPendingOperationsManagerFragment.getDefaultNotExecutedStatusIds());
        ownPendingOperationsManagerFragment.countNewPendingOperations(input, new ResponseManagerResult<CountOutput>() {
            @Override
            public void onInterfaceResultSuccess(CountOutput result) {
                // A count above zero shows the notification mark on the not-executed tab: for
                // example, 3 shows it and 0 hides it.
                EbkViewPagerSetup.changeNotificationVisibility(requireContext(), tabLayout, result.getResult() > 0, NOT_EXECUTED_PAGE);
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                // A failed count only shows an error message, and the tab mark stays as it was.
                showDialogTopErrorMessage(message);
            }
        });
    }

    private void getTabsSetupInfoList() {
        // Clearing first keeps the list at two tabs if the view is created again.
        tabs.clear();
        tabs.add(new TabSetupInfo(R.string.pending_operations_my_pending_tab, OwnPendingThirdPartyFragment.newInstance()));
        tabs.add(new TabSetupInfo(R.string.pendingOperations_notExecutedTab, OwnPendingNotExecutedFragment.newInstance()));
    }

    private void setupOnPageChange(Integer tabPosition) {
        // skip when the selected tab has not changed
        if (!currentTabPosition.equals(tabPosition)) {
            // For example, the first selection of tab 0 changes -1 to 0 and runs the steps below;
            // selecting tab 0 again does nothing.
            currentTabPosition = tabPosition;
            toggleFilterIcon();

            // Opening the not-executed tab clears its mark before the count is checked again.
            if (tabPosition == NOT_EXECUTED_PAGE)
                EbkViewPagerSetup.changeNotificationVisibility(requireContext(), tabLayout, false, NOT_EXECUTED_PAGE);

            // The manager and root view are wired into the tab each time it is shown, before it is
            // asked to reload.
            getActualPageFragment().setOwnPendingOperationsManagerFragment(ownPendingOperationsManagerFragment);
            getActualPageFragment().setOwnPendingRootView(rootView);
            checkNewNotExecutedNumber();
            getActualPageFragment().requestPendingOnPageChange();
        }
    }

    private void toggleFilterIcon() {
        // Before any page is selected, currentTabPosition is -1, so the search action stays
        // hidden.
        updateToolbarMenuIds(currentTabPosition == NOT_EXECUTED_PAGE);
    }

    private void updateToolbarMenuIds(boolean isNotExecutedPage) {
        // The search action is the only menu item and appears only on the not-executed tab; the
        // third-party tab gets an empty list.
        List<Integer> toolbarMenuIds = new ArrayList<>();
        if (isNotExecutedPage)
            toolbarMenuIds.add(R.id.action_search);
        // The ids are written to the toolbar config of the manager's page, and then the existing
        // toolbar is refreshed from that config.
        ownPendingOperationsManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(toolbarMenuIds);
        ownPendingOperationsManagerFragment.updateToolbarMenuForExistingFragment();
    }
}
