/*
 * Shows one credit card as two tabs, details and transactions, and keeps the toolbar in step with
 * the tab on screen. onCreate reads the product from the arguments. onViewCreated then places the
 * tab controller in products_tab_fragment_fl and, through updateContent, a details fragment in
 * products_content_frame_fl. Each tab tap calls onTabSelected, which swaps a new child into that
 * same content frame using the parent fragment manager. containerType records which tab is
 * showing, and openFilter relies on it to decide whether to pass the filter request on to the
 * transactions fragment.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards;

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
import com.obledor.android.ebankitdemo.interfaces.CardInterface;
import com.obledor.android.ebankitdemo.interfaces.tabFragment.OnTabSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnTabSelectedListener to receive tab taps. Implements CardInterface because its
 * onGetCardId is the only place creditCardId is set.
 */
public class CreditCardsContainerFragment extends BaseFragment implements OnTabSelectedListener, CardInterface {

    private static final String CONTAINER_TYPE = "CONTAINER_TYPE";
    private static final String SELECTED_PRODUCT = "SELECTED_PRODUCT";
    /**
     * Tab indexes: 0 is details and 1 is transactions, in the same order the tabs are added in
     * formatTabController.
     */
    private static final int DETAILS_POSITION_TAG = 0;
    private static final int TRANSACTIONS_POSITION_TAG = 1;

    private transient DetailsAdapterFragment detailsFragment;
    private CustomerProduct productSelected;
    private Integer selectedContainerIndex = DETAILS_POSITION_TAG;
    /**
     * Stays null until onGetCardId runs; whatever value it holds when the transactions tab is
     * tapped is handed to the new transactions fragment.
     */
    private String creditCardId;
    private CreditCardsTransactionsFragment transactionsFragment;
    /**
     * Read from the arguments in onCreate, but updateContent and onTabSelected overwrite it with
     * the shown tab's index, which openFilter then tests.
     */
    protected int containerType;

    public static CreditCardsContainerFragment newInstance(int containerType, CustomerProduct selectedBankProduct) {
        CreditCardsContainerFragment fragment = new CreditCardsContainerFragment();
        Bundle args = new Bundle();
        args.putInt(CONTAINER_TYPE, containerType);
        // The product goes into the arguments as a Serializable so onCreate can read it back,
        // including after the fragment is recreated.
        args.putSerializable(SELECTED_PRODUCT, selectedBankProduct);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            productSelected = (CustomerProduct) getArguments().getSerializable(SELECTED_PRODUCT);
            containerType = getArguments().getInt(CONTAINER_TYPE, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a SuperRelativeLayout for this cast; its loading view is hidden
        // at once because this container requests no data itself.
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_products_details_container, container, false);
        rootView.hideLoadingView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reset to details before the tab controller is built, so tab 0 is selected and matches
        // the details page that updateContent places next.
        selectedContainerIndex = DETAILS_POSITION_TAG;
        formatTabController();

        // Without a product, no content fragment is placed and only the tabs appear.
        if (productSelected != null) {
            updateContent(productSelected);
        }
    }

    /**
     * Swaps in a fresh details page for the given product and resets the tab index and toolbar to
     * details; the tab controller itself is not rebuilt.
     */
    public void updateContent(CustomerProduct productSelected) {
        this.productSelected = productSelected;
        // CREDIT_CARD_TAG is the credit cards details type
        detailsFragment = DetailsAdapterFragment.newInstance(ProductChooserConstants.CREDIT_CARD_TAG, this.productSelected, this);

        containerType = DETAILS_POSITION_TAG;
        changeToolbarItemVisibility(containerType);

        selectedContainerIndex = DETAILS_POSITION_TAG;
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.products_content_frame_fl, detailsFragment)
                .commit();
    }

    private void formatTabController() {
        ArrayList<TabFragmentControllerPhone.TabFragmentItem> containerList = new ArrayList<>();
        containerList.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.general_details));
        containerList.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.my_accounts_transactions_tab));

        TabFragmentControllerPhone tabFragmentController = TabFragmentControllerPhone.newInstance(
                containerList, this, false, selectedContainerIndex);

        tabFragmentController.setSelectedView(selectedContainerIndex);

        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.products_tab_fragment_fl, tabFragmentController)
                .commit();
    }

    public void openFilter() {
        if (containerType == TRANSACTIONS_POSITION_TAG && transactionsFragment != null) transactionsFragment.openFilter();
    }

    @Override
    public void onTabSelected(int containerType) {
        this.containerType = containerType;
        if (containerType == DETAILS_POSITION_TAG) {

            detailsFragment = DetailsAdapterFragment.newInstance(ProductChooserConstants.CREDIT_CARD_TAG, productSelected, this);

            getParentFragmentManager()
                    .beginTransaction()
                    .replace(R.id.products_content_frame_fl, detailsFragment)
                    .commit();

            changeToolbarItemVisibility(containerType);
            selectedContainerIndex = DETAILS_POSITION_TAG;

        } else if (containerType == TRANSACTIONS_POSITION_TAG && productSelected != null) {

            // The product's id is passed as the account number. A new fragment is built on every
            // tap, so the transactions page starts again from page 1 with the default date range.
            transactionsFragment = CreditCardsTransactionsFragment.newInstance(productSelected.getId(), creditCardId);

            getParentFragmentManager()
                    .beginTransaction()
                    .replace(R.id.products_content_frame_fl, transactionsFragment)
                    .commit();

            changeToolbarItemVisibility(containerType);
            selectedContainerIndex = TRANSACTIONS_POSITION_TAG;

        }
    }

    /**
     * Shows the search action only for tab 1 and passes an empty id list for any other value, then
     * asks the base fragment to refresh the toolbar menu.
     */
    private void changeToolbarItemVisibility(int containerType) {
        List<Integer> itensToDisplay = new ArrayList<>();
        if (containerType == TRANSACTIONS_POSITION_TAG) {
            itensToDisplay.add(R.id.action_search);
        }
        getApplicationPage().getToolbarPageConfigs().setListMenuIds(itensToDisplay);
        updateToolbarMenuForExistingFragment();
    }

    @Override
    public void onGetCardId(String id) {
        this.creditCardId = id;
    }
}
