/*
 * Shows one saving-account product in two tabs, details and transactions. The product and a
 * container type come in through the newInstance arguments. onViewCreated installs the tab bar
 * and, if a product is present, the details child. Each tab selection replaces the content frame
 * with a newly built child and resets the toolbar menu, so only the transactions tab offers the
 * search action. containerType records the visible tab, and openFilter checks it before forwarding
 * to the transactions child.
 */
package com.obledor.android.ebankitdemo.Private.savingAccounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.features.constants.ProductChooserConstants;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.DetailsAdapterFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.controller.TabFragmentControllerPhone;
import com.obledor.android.ebankitdemo.interfaces.tabFragment.OnTabSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a tab bar and swaps a details or transactions child into one frame, both through the
 * child fragment manager.
 */
public class SavingAccountsContainerFragment extends BaseFragment implements OnTabSelectedListener {

    protected static final String TAG = SavingAccountsContainerFragment.class.getSimpleName();

    /**
     * These keys link newInstance to onCreate; both must use the same strings.
     */
    private static String CONTAINER_TYPE = "CONTAINER_TYPE";
    private static String ACCOUNT = "ACCOUNT";

    /**
     * These values are the tab indexes, matching the order of the items added in
     * formatTabController.
     */
    private static final int DETAILS_POSITION_TAG = 0;
    private static final int TRANSACTIONS_POSITION_TAG = 1;

    protected SuperRelativeLayout rootView;

    protected int containerType;
    protected CustomerProduct productSelected;

    /**
     * Read by formatTabController to choose the tab the bar highlights when it is built.
     */
    private int selectedContainerIndex = DETAILS_POSITION_TAG;
    private DetailsAdapterFragment detailsFragment;
    private SavingAccountsTransactionsFragment transactionsFragment;

    public static SavingAccountsContainerFragment newInstance(int containerType, CustomerProduct productSelected) {
        SavingAccountsContainerFragment fragment = new SavingAccountsContainerFragment();
        Bundle args = new Bundle();
        args.putInt(CONTAINER_TYPE, containerType);
        // The product travels as a Serializable, and onCreate casts it back to CustomerProduct.
        args.putSerializable(ACCOUNT, productSelected);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave productSelected null and containerType 0.
        if (getArguments() != null) {
            if (getArguments().containsKey(ACCOUNT)) {
                productSelected = (CustomerProduct) getArguments().getSerializable(ACCOUNT);
            }
            if (getArguments().containsKey(CONTAINER_TYPE)) {
                containerType = getArguments().getInt(CONTAINER_TYPE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(
                R.layout.fragment_products_details_container, container, false);
        // This container loads nothing itself, so its loading view is hidden at once.
        rootView.hideLoadingView();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        formatTabController();
        // Without a product, only the tab bar is shown and the content frame stays empty.
        if (productSelected != null) {
            updateContent(productSelected);
        }
    }

    public void updateContent(CustomerProduct productSelected) {
        this.productSelected = productSelected;
        detailsFragment = DetailsAdapterFragment.newInstance(ProductChooserConstants.SAVING_ACCOUNT_TAG, this.productSelected);
        // This overrides any containerType from the arguments, so a new product always opens on
        // details.
        containerType = DETAILS_POSITION_TAG;
        changeToolbarItemVisibility(containerType);
        selectedContainerIndex = DETAILS_POSITION_TAG;
        // The commit is asynchronous, so the details child attaches after this method returns.
        getChildFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl, detailsFragment).commit();
    }

    public void openFilter() {
        // transactionsFragment is set only by onTabSelected, and the containerType check keeps the
        // call to the case where that tab is showing.
        if (containerType == TRANSACTIONS_POSITION_TAG) {
            transactionsFragment.openFilter();
        }
    }

    @Override
    public void onTabSelected(int tabSelected) {
        // A tab change before a product is chosen shows nothing.
        if (productSelected == null) {
            return;
        }
        // A value other than 0 or 1 is stored but replaces no child and leaves the toolbar
        // unchanged.
        containerType = tabSelected;
        if (containerType == DETAILS_POSITION_TAG) {
            // A new child is built on every switch, so the previous child's state is not carried
            // over.
            detailsFragment = DetailsAdapterFragment.newInstance(ProductChooserConstants.SAVING_ACCOUNT_TAG, productSelected);
            getChildFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl, detailsFragment).commit();
            changeToolbarItemVisibility(containerType);
            selectedContainerIndex = DETAILS_POSITION_TAG;
        } else if (containerType == TRANSACTIONS_POSITION_TAG) {
            // Needs productSelected to be set, which is checked above.
            transactionsFragment = SavingAccountsTransactionsFragment.newInstance(productSelected.getNumber());
            getChildFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl, transactionsFragment).commit();
            changeToolbarItemVisibility(containerType);
            selectedContainerIndex = TRANSACTIONS_POSITION_TAG;
        }
    }

    private void changeToolbarItemVisibility(int tabSelected) {
        // For the details tab the list stays empty, which clears the page's toolbar menu items.
        List<Integer> menuList = new ArrayList<>();
        if (tabSelected == TRANSACTIONS_POSITION_TAG) {
            menuList.add(R.id.action_search);
        }

        getApplicationPage().getToolbarPageConfigs().setListMenuIds(menuList);
        // The new menu ids only show after this refresh of the toolbar.
        updateToolbarMenuForExistingFragment();
    }

    private void formatTabController() {
        ArrayList<TabFragmentControllerPhone.TabFragmentItem> tabFragmentItemList = new ArrayList<>();
        tabFragmentItemList.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.general_details));
        tabFragmentItemList.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.my_accounts_transactions_tab));

        // Passing this fragment as the listener sends tab taps to onTabSelected.
        TabFragmentControllerPhone tabFragment = TabFragmentControllerPhone.newInstance(tabFragmentItemList, this, false, selectedContainerIndex);
        tabFragment.setSelectedView(selectedContainerIndex);
        getChildFragmentManager().beginTransaction().replace(R.id.products_tab_fragment_fl, tabFragment).commit();
    }
}
