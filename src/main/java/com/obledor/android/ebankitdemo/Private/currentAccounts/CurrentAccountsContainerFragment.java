/*
 * Shows one current account as a tab bar with two tabs, details and transactions, and swaps the
 * matching page into a shared content frame. newInstance stores the tab index and product in the
 * arguments, and onCreate reads them back. onViewCreated installs the tab controller and then, if
 * a product is known, shows the chosen page. Tab presses come back through onTabSelected, which
 * replaces the page and sets the toolbar items for it. openFilter forwards to the transactions
 * page, so it needs that page to be shown.
 */
package com.obledor.android.ebankitdemo.Private.currentAccounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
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

public class CurrentAccountsContainerFragment extends BaseFragment implements OnTabSelectedListener{
    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------

    private final static String CONTAINER_TYPE = "CONTAINER_TYPE";
    private final static String ACCOUNT = "ACCOUNT";

    protected static final String TAG = "CurrentAccountsContainerFragment";
    /**
     * Tab indexes in the order formatTabController adds the tabs: details first, transactions
     * second. containerType and selectedContainerIndex each hold one of these values.
     */
    protected final static int DETAILS_POSITION_TAG = 0;
    protected final static int TRANSACTIONS_POSITION_TAG = 1;

    // ------------------------------------------------------------------------
    // Variables
    // ------------------------------------------------------------------------

    protected int selectedContainerIndex = DETAILS_POSITION_TAG;
    protected Menu menu;
    protected SuperRelativeLayout rootView;
    /**
     * Index of the tab to show, taken from the arguments or from onTabSelected. A value other than
     * 0 or 1 matches no case, so no page is placed in the frame and the toolbar items stay as they
     * were.
     */
    protected int containerType;
    private DetailsAdapterFragment detailsFragment;
    private CurrentAccountsTransactionsFragment transactionsFragment;
    protected CustomerProduct productSelected;

    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------
    public CurrentAccountsContainerFragment() {
    }

    /**
     * The tab index and product go into the arguments bundle rather than fields because Android
     * keeps arguments when it recreates the fragment, and the product must be Serializable for
     * that.
     */
    public static CurrentAccountsContainerFragment newInstance(int containerType, CustomerProduct customerProduct) {
        CurrentAccountsContainerFragment currentAccountsContainerFragment = new CurrentAccountsContainerFragment();
        Bundle args = new Bundle();
        args.putInt(CONTAINER_TYPE, containerType);
        args.putSerializable(ACCOUNT, customerProduct);
        currentAccountsContainerFragment.setArguments(args);
        return currentAccountsContainerFragment;
    }

    // ------------------------------------------------------------------------
    // Collection of Interface/Abstract method Implementation Overrides
    // ------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each key is read only if it is present. A missing product leaves productSelected null,
        // and a missing type leaves containerType at 0, the details tab.
        if (getArguments() != null) {
            if (getArguments().containsKey(ACCOUNT)) {
                productSelected = (CustomerProduct) getArguments().getSerializable(ACCOUNT);
            }
            if (getArguments().containsKey(CONTAINER_TYPE)) {
                containerType = getArguments().getInt(CONTAINER_TYPE, 0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_products_details_container, container, false);
        rootView.hideLoadingView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab bar is added first. A page is added only when a product exists, because the
        // transactions page needs the product's number.
        formatTabController();
        if(productSelected != null)
            updateContent(productSelected);
        rootView.hideLoadingView();
    }

    /**
     * Stores the product so later tab switches use it, then builds a new page for the current tab
     * and replaces whatever the content frame held. The transactions case reads the product's
     * number, so it needs a non-null product.
     */
    public void updateContent(CustomerProduct customerProduct) {
        productSelected = customerProduct;
        switch (containerType) {
            case DETAILS_POSITION_TAG:
                detailsFragment = DetailsAdapterFragment.newInstance(ProductChooserConstants.CURRENT_ACCOUNT_TAG, productSelected);
                // The parent fragment manager is used, so the page becomes a sibling of this
                // fragment rather than its child.
                getParentFragmentManager().beginTransaction()
                        .replace(R.id.products_content_frame_fl, detailsFragment)
                        .commit();
                // The toolbar is reset on every switch so the search item shows only on the
                // transactions tab.
                changeToolbarItemVisibility(containerType);
                selectedContainerIndex = DETAILS_POSITION_TAG;
                break;
            case TRANSACTIONS_POSITION_TAG:
                transactionsFragment = CurrentAccountsTransactionsFragment.newInstance(productSelected.getNumber());
                getParentFragmentManager().beginTransaction()
                        .replace(R.id.products_content_frame_fl, transactionsFragment)
                        .commit();
                changeToolbarItemVisibility(containerType);
                selectedContainerIndex = TRANSACTIONS_POSITION_TAG;
                break;
        }

    }

    /**
     * Forwards only while the transactions tab is active. transactionsFragment is set only when
     * updateContent or onTabSelected builds that tab.
     */
    public void openFilter() {
        if (containerType == TRANSACTIONS_POSITION_TAG) {
            transactionsFragment.openFilter();
        }
    }

    /**
     * Follows the same steps as updateContent but keeps the current product. It stores the chosen
     * tab first, so a later openFilter or updateContent acts on that tab.
     */
    @Override
    public void onTabSelected(int containerType) {
        this.containerType = containerType;
        switch (containerType) {
            case DETAILS_POSITION_TAG:
                detailsFragment = DetailsAdapterFragment.newInstance(ProductChooserConstants.CURRENT_ACCOUNT_TAG, productSelected);
                getParentFragmentManager().beginTransaction()
                        .replace(R.id.products_content_frame_fl, detailsFragment)
                        .commit();
                changeToolbarItemVisibility(containerType);
                selectedContainerIndex = DETAILS_POSITION_TAG;
                break;
            case TRANSACTIONS_POSITION_TAG:
                transactionsFragment = CurrentAccountsTransactionsFragment.newInstance(productSelected.getNumber());
                getParentFragmentManager().beginTransaction()
                        .replace(R.id.products_content_frame_fl, transactionsFragment)
                        .commit();
                changeToolbarItemVisibility(containerType);
                selectedContainerIndex = TRANSACTIONS_POSITION_TAG;
                break;
        }
    }

    /**
     * Builds the list of toolbar menu ids to show: the details tab gets an empty list, and the
     * transactions tab gets only the search action. The page config is then applied to the toolbar
     * that is already shown.
     */
    private void changeToolbarItemVisibility(int containerType) {
        List<Integer> list = new ArrayList<>();
        switch (containerType) {
            case DETAILS_POSITION_TAG:
                break;
            case TRANSACTIONS_POSITION_TAG:
                list.add(R.id.action_search);
                break;
        }
        getApplicationPage().getToolbarPageConfigs().setListMenuIds(list);
        updateToolbarMenuForExistingFragment();
    }

    // ------------------------------------------------------------------------
    // Private and Protected Methods
    // ------------------------------------------------------------------------

    private void formatTabController() {
        ArrayList<TabFragmentControllerPhone.TabFragmentItem> tabsItems = new ArrayList<>();
        tabsItems.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.general_details));
        tabsItems.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.my_accounts_transactions_tab));
        // selectedContainerIndex, which updateContent and onTabSelected keep current, picks the
        // tab that is highlighted first. It is passed to both newInstance and setSelectedView.
        TabFragmentControllerPhone productTransactionsTabFragment = TabFragmentControllerPhone.newInstance(tabsItems, this, false, selectedContainerIndex);
        productTransactionsTabFragment.setSelectedView(selectedContainerIndex);
        getParentFragmentManager().beginTransaction()
                .replace(R.id.products_tab_fragment_fl, productTransactionsTabFragment)
                .commit();
    }

}
