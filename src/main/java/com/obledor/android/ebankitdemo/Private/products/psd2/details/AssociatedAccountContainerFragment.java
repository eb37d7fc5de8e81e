/*
 * Hosts a two-tab screen for one associated open-banking account: a details tab and a transactions
 * tab, whose content goes into products_content_frame_fl while a TabFragmentControllerPhone goes
 * into products_tab_fragment_fl. The account and a container type arrive in the arguments bundle
 * built by newInstance and are read in onCreate. Once the view exists, the tab bar is installed
 * and, if an account is present, the details tab is shown. Tab clicks arrive in onTabSelected,
 * which swaps the content fragment, records the index and sets the toolbar so that search appears
 * only on the transactions tab.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.ebankitdemo.Private.products.psd2.details.transactionsList.AssociatedAccountTransactionsFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.DetailsAdapterFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.controller.TabFragmentControllerPhone;
import com.obledor.android.ebankitdemo.interfaces.tabFragment.OnTabSelectedListener;
import com.obledor.android.ebankitdemo.objects.openBanking.AssociatedAccount;

import java.util.ArrayList;
import java.util.List;

public class AssociatedAccountContainerFragment extends BaseFragment implements OnTabSelectedListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static String ACCOUNT = "associatedAccount";
    private static String CONTAINER_TYPE = "containerType";
    /**
     * Tab indexes, matching the order in which formatTabController adds its items: details first,
     * transactions second.
     */
    private static final int DETAILS_POSITION_TAG = 0;
    private static final int TRANSACTIONS_POSITION_TAG = 1;

    private AssociatedAccount accountSelected;
    private transient DetailsAdapterFragment detailsFragment;
    private AssociatedAccountTransactionsFragment transactionsFragment;
    /**
     * Holds the tab index last shown (0 or 1); onTabSelected and updateContent overwrite the value
     * from the arguments, and openFilter checks it.
     */
    private int containerType;
    /**
     * Handed to the tab controller when the tab bar is built so that it opens on this tab; starts
     * at details.
     */
    private Integer selectedContainerIndex = DETAILS_POSITION_TAG;

    public static AssociatedAccountContainerFragment newInstance(int containerType, AssociatedAccount accountSelected) {
        final AssociatedAccountContainerFragment fragment = new AssociatedAccountContainerFragment();
        Bundle args = new Bundle();
        args.putInt(CONTAINER_TYPE, containerType);
        // AssociatedAccount must be Serializable for putSerializable; onCreate casts it back.
        args.putSerializable(ACCOUNT, accountSelected);
        fragment.setArguments(args);
        return fragment;
    }

    public AssociatedAccountContainerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is read only when present, so a missing account leaves accountSelected null and
        // onViewCreated then shows no content.
        if (getArguments() != null) {
            if (getArguments().containsKey(ACCOUNT)) {
                accountSelected = (AssociatedAccount) getArguments().getSerializable(ACCOUNT);
            }
            if (getArguments().containsKey(CONTAINER_TYPE)) {
                containerType = getArguments().getInt(CONTAINER_TYPE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout view = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_products_details_container, container, false);
        view.hideLoadingView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        formatTabController();
        if (accountSelected != null)
            updateContent();
    }

    @Override
    public void onTabSelected(int selectedPosition) {
        // The tab index replaces containerType, so openFilter acts only while the transactions tab
        // is the one last selected.
        this.containerType = selectedPosition;
        if (selectedPosition == DETAILS_POSITION_TAG) {
            // Each selection creates a fresh fragment and replaces whatever occupies the content
            // frame.
            detailsFragment = DetailsAdapterFragment.newInstance(
                    99, accountSelected);
            getParentFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl,
                    detailsFragment).commit();

            changeToolbarItemVisibility(selectedPosition);
            selectedContainerIndex = selectedPosition;
            return;
        }

        if (selectedPosition == TRANSACTIONS_POSITION_TAG) {
            transactionsFragment = AssociatedAccountTransactionsFragment.newInstance(accountSelected);
            getParentFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl,
                    transactionsFragment).commit();

            changeToolbarItemVisibility(selectedPosition);
            selectedContainerIndex = selectedPosition;
        }
    }

    private void formatTabController() {
        // Item order defines the tab indexes: position 0 is details and position 1 is
        // transactions, matching the constants above.
        ArrayList<TabFragmentControllerPhone.TabFragmentItem> arrayList = new ArrayList<>();
        arrayList.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.general_details));
        arrayList.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.product_list_shortcut_transactions));

        TabFragmentControllerPhone tabFragments = TabFragmentControllerPhone.newInstance(arrayList, this,
                false, selectedContainerIndex);
        // The same index goes both to newInstance and to setSelectedView.
        tabFragments.setSelectedView(selectedContainerIndex);

        getParentFragmentManager().beginTransaction().replace(R.id.products_tab_fragment_fl, tabFragments).commit();
    }

    /**
     * Example: position 1 gives a list holding only action_search, and position 0 gives an empty
     * list with no extra toolbar items. The page config is set first and the toolbar is redrawn
     * after, so the new list takes effect.
     */
    private void changeToolbarItemVisibility(int selectedPosition) {
        List<Integer> listMenuIds = new ArrayList<>();
        if (selectedPosition == TRANSACTIONS_POSITION_TAG) {
            listMenuIds.add(R.id.action_search);
        }
        this.getApplicationPage().getToolbarPageConfigs().setListMenuIds(listMenuIds);
        this.updateToolbarMenuForExistingFragment();
    }

    /**
     * Always shows the details tab, and sets containerType and the toolbar to match it.
     */
    public void updateContent() {
        containerType = DETAILS_POSITION_TAG;
        detailsFragment = DetailsAdapterFragment.newInstance(
                99, accountSelected);
        getParentFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl,
                detailsFragment).commit();

        changeToolbarItemVisibility(DETAILS_POSITION_TAG);
        selectedContainerIndex = DETAILS_POSITION_TAG;
    }

    /**
     * transactionsFragment is only assigned when the transactions tab has been selected, so this
     * does nothing until that selection has created it.
     */
    public void openFilter() {
        if (containerType == TRANSACTIONS_POSITION_TAG && transactionsFragment != null)
            transactionsFragment.openFilter();
    }
}
