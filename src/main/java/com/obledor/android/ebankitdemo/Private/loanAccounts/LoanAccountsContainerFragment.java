/*
 * Hosts a two-tab loan screen: a tab strip at the top and a content frame below that shows either
 * a details view of the chosen product or its transactions list. newInstance packs the container
 * type and product into the arguments, onCreate reads them back, and onViewCreated installs the
 * tab controller and then loads details when a product is present. Tab taps arrive through
 * onTabSelected, which swaps the content fragment and rebuilds the toolbar menu. containerType and
 * selectedContainerIndex record the visible tab, and openFilter depends on them.
 */
package com.obledor.android.ebankitdemo.Private.loanAccounts;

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

public class LoanAccountsContainerFragment extends BaseFragment implements OnTabSelectedListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String CONTAINER_TYPE = "CONTAINER_TYPE";
    private static final String SELECTED_PRODUCT = "SELECTED_PRODUCT";


    /**
     * Tab positions, matching the order in which formatTabController adds its items: details
     * first, transactions second.
     */
    private static final int DETAILS_POSITION_TAG = 0;
    private static final int TRANSACTIONS_POSITION_TAG = 1;


    /**
     * Visible tab; it decides whether the search menu item is shown and whether openFilter does
     * anything.
     */
    private int containerType;
    /**
     * Index the tab controller is created and selected with, so a rebuilt tab strip shows the tab
     * that was last active.
     */
    private Integer selectedContainerIndex = DETAILS_POSITION_TAG;
    private CustomerProduct productSelected;

    private LoanAccountsTransactionsFragment transactionsFragment;
    private DetailsAdapterFragment detailsFragment;

    /**
     * The product is stored as a Serializable in the arguments Bundle, so CustomerProduct must be
     * serializable for the arguments to be kept.
     */
    public static LoanAccountsContainerFragment newInstance(int containerType, CustomerProduct productSelected) {
        LoanAccountsContainerFragment instance = new LoanAccountsContainerFragment();
        Bundle args = new Bundle();
        args.putInt(CONTAINER_TYPE, containerType);
        args.putSerializable(SELECTED_PRODUCT, productSelected);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            productSelected = (CustomerProduct) getArguments().getSerializable(SELECTED_PRODUCT);

            if (getArguments().containsKey(CONTAINER_TYPE)) {
                // When the key is absent, containerType keeps its field default of 0, which is the
                // details position.
                containerType = getArguments().getInt(CONTAINER_TYPE, DETAILS_POSITION_TAG);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout layout = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_products_details_container, container, false);
        // The loading view in the inflated layout is hidden at once, so this container never
        // starts in a loading state.
        layout.hideLoadingView();
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        formatTabController();
        // With no product in the arguments, only the tabs are installed and the content frame
        // stays empty until updateContent is called.
        if (productSelected != null)
            updateContent(productSelected);
    }

    /**
     * Always lands on the details tab for the new product. The replace drops whatever fragment was
     * in the content frame, including a transactions list for the previous product.
     */
    public void updateContent(CustomerProduct productSelected) {
        this.productSelected = productSelected;
        detailsFragment = DetailsAdapterFragment.newInstance(
                ProductChooserConstants.LOAN_TAG, productSelected);
        // Resets containerType to details, so the toolbar matches the details tab being shown.
        containerType = DETAILS_POSITION_TAG;
        changeToolbarItemVisibility(containerType);
        selectedContainerIndex = DETAILS_POSITION_TAG;
        getParentFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl,
                detailsFragment).commit();
    }

    /**
     * Builds the menu list from scratch on each call. The transactions tab gets only the search
     * item, and details gets an empty list, which clears any search item left from before.
     */
    private void changeToolbarItemVisibility(int containerType) {
        List<Integer> toolbarMenuIds = new ArrayList<>();
        if (containerType == TRANSACTIONS_POSITION_TAG) {
            toolbarMenuIds.add(R.id.action_search);
        }
        getApplicationPage().getToolbarPageConfigs().setListMenuIds(toolbarMenuIds);
        updateToolbarMenuForExistingFragment();
    }

    public void openFilter() {
        // transactionsFragment is only assigned once the transactions tab is chosen, so it is
        // checked as well.
        if (containerType == TRANSACTIONS_POSITION_TAG && transactionsFragment != null)
            transactionsFragment.openFilter();
    }

    /**
     * Each selection creates a new fragment instead of reusing the previous one. For example,
     * position 1 builds a transactions fragment from productSelected.getNumber(), shows the search
     * item and sets selectedContainerIndex to 1. That branch needs productSelected to be set. A
     * position other than 0 or 1 only changes containerType.
     */
    @Override
    public void onTabSelected(int position) {
        containerType = position;
        if (position == DETAILS_POSITION_TAG) {
            detailsFragment = DetailsAdapterFragment.newInstance(
                    ProductChooserConstants.LOAN_TAG, productSelected);
            getParentFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl,
                    detailsFragment).commit();
            changeToolbarItemVisibility(position);
            selectedContainerIndex = DETAILS_POSITION_TAG;
        } else if (position == TRANSACTIONS_POSITION_TAG) {
            transactionsFragment = LoanAccountsTransactionsFragment.newInstance(productSelected.getNumber());
            getParentFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl,
                    transactionsFragment).commit();
            changeToolbarItemVisibility(position);
            selectedContainerIndex = TRANSACTIONS_POSITION_TAG;
        }
    }

    /**
     * Items are added as details and then transactions, so their indexes line up with
     * DETAILS_POSITION_TAG and TRANSACTIONS_POSITION_TAG. Passing this makes the controller report
     * taps to onTabSelected.
     */
    private void formatTabController() {

        ArrayList<TabFragmentControllerPhone.TabFragmentItem> tabFragmentItemList = new ArrayList<>();
        tabFragmentItemList.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.general_details));
        tabFragmentItemList.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.my_accounts_transactions_tab));
        TabFragmentControllerPhone tabFragmentSubMenuController = TabFragmentControllerPhone.newInstance
                (tabFragmentItemList, this, false, selectedContainerIndex);
        tabFragmentSubMenuController.setSelectedView(selectedContainerIndex);
        getParentFragmentManager().beginTransaction().replace(R.id.products_tab_fragment_fl,
                tabFragmentSubMenuController).commit();
    }
}
