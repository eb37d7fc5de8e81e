/*
 * Hosts a prepaid card's screen as two tabs, details and transactions, and swaps the matching
 * child fragment into one shared content frame when a tab is picked. onCreate reads the product
 * and a type from the arguments set by newInstance. onViewCreated then builds the tab bar and,
 * when a product is present, shows the details tab through updateContent. The card id arrives
 * through onGetCardId and is handed to each transactions fragment built after that. containerType
 * tracks the open tab, so openFilter reaches the transactions fragment only while that tab is
 * shown, and the toolbar search item is listed only for that tab.
 */
package com.obledor.android.ebankitdemo.Private.cards.prepaidCards;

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

public class PrepaidCardsContainerFragment extends BaseFragment implements OnTabSelectedListener, CardInterface {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * strings.
     */
    private static String ACCOUNT = "ACCOUNT";
    private static String CONTAINER_TYPE = "CONTAINER_TYPE";
    /**
     * Tab positions; they match the order in which formatTabController adds the tabs, so index 0
     * is details and index 1 is transactions.
     */
    private static final int DETAILS_POSITION_TAG = 0;
    private static final int TRANSACTIONS_POSITION_TAG = 1;
    /**
     * The tab index to show. It is passed to the tab controller when that controller is rebuilt,
     * and is back at the details tab whenever the view is rebuilt.
     */
    private int selectedContainerIndex = DETAILS_POSITION_TAG;
    protected static final String TAG = "PrepaidCardsContainerFragment";
    /**
     * Holds the type from the arguments until updateContent or onTabSelected overwrites it with
     * the open tab index; openFilter relies on the tab meaning.
     */
    protected int containerType;
    protected CustomerProduct productSelected;
    protected ArrayList<Object> detailsList;
    /**
     * Null until onGetCardId is called; whatever value it holds is copied into each new
     * transactions fragment.
     */
    protected String prepaidCardId;
    /**
     * Both child fragments are recreated on every tab switch, so these only point at the most
     * recently built ones.
     */
    private transient DetailsAdapterFragment detailsFragment;
    private transient PrepaidCardsTransactionsFragment transactionsFragment;

    /**
     * type is stored as containerType until updateContent resets it to the details tab, which is
     * shown first.
     */
    public static PrepaidCardsContainerFragment newInstance(int type, CustomerProduct product) {
        PrepaidCardsContainerFragment fragment = new PrepaidCardsContainerFragment();
        Bundle args = new Bundle();
        args.putInt(CONTAINER_TYPE, type);
        args.putSerializable(ACCOUNT, product);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, productSelected stays null and containerType stays 0, so
        // onViewCreated builds only the tab bar.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a SuperRelativeLayout or this cast throws; its loading view is
        // hidden at once, and the child fragments fill the content frame.
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_products_details_container, container, false);
        rootView.hideLoadingView();
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset before the tab bar is rebuilt so that the selected tab matches the details content
        // that updateContent puts in the frame.
        selectedContainerIndex = DETAILS_POSITION_TAG;
        formatTabController();

        if (productSelected != null) {
            updateContent(productSelected);
        }
    }

    /**
     * Can be called again with another product; it rebuilds the details fragment, sets the tab
     * state back to details and drops the search item from the toolbar.
     */
    public void updateContent(CustomerProduct product) {
        productSelected = product;
        detailsFragment = DetailsAdapterFragment.newInstance(ProductChooserConstants.PREPAID_CARD_TAG, productSelected, this);
        // Setting the details index here makes openFilter do nothing until the transactions tab is
        // chosen.
        containerType = DETAILS_POSITION_TAG;
        changeToolbarItemVisibility(containerType);
        selectedContainerIndex = DETAILS_POSITION_TAG;
        // The content frame and the tab frame are both replaced through the parent fragment
        // manager, not this fragment's child manager.
        getParentFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl, detailsFragment).commit();
    }

    /**
     * Builds the two tab items in position order and registers this fragment as the listener, so a
     * tap arrives in onTabSelected with that position.
     */
    private void formatTabController() {
        ArrayList<TabFragmentControllerPhone.TabFragmentItem> tabList = new ArrayList<>();
        tabList.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.general_details));
        tabList.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.my_accounts_transactions_tab));

        TabFragmentControllerPhone tabController = TabFragmentControllerPhone.newInstance(tabList, this, false, selectedContainerIndex);

        tabController.setSelectedView(selectedContainerIndex);

        getParentFragmentManager().beginTransaction().replace(R.id.products_tab_fragment_fl, tabController).commit();
    }

    /**
     * transactionsFragment is only set once the transactions tab has been selected. containerType
     * can equal 1 from newInstance before that, so a null field is skipped.
     */
    public void openFilter() {
        if (containerType == TRANSACTIONS_POSITION_TAG && transactionsFragment != null) {
            transactionsFragment.openFilter();
        }
    }

    /**
     * Each selection builds a fresh child fragment, so a date filter or pages loaded earlier in
     * the transactions tab are not kept. An index other than 0 or 1 only updates containerType.
     */
    @Override
    public void onTabSelected(int index) {
        containerType = index;

        if (index == DETAILS_POSITION_TAG) {
            detailsFragment = DetailsAdapterFragment.newInstance(ProductChooserConstants.PREPAID_CARD_TAG, productSelected, this);
            getParentFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl, detailsFragment).commit();
            changeToolbarItemVisibility(index);
            selectedContainerIndex = index;
        } else if (index == TRANSACTIONS_POSITION_TAG) {
            // The product id is passed as the card account number, together with the card id
            // received so far.
            transactionsFragment = PrepaidCardsTransactionsFragment.newInstance(productSelected.getId(), prepaidCardId);
            getParentFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl, transactionsFragment).commit();
            changeToolbarItemVisibility(index);
            selectedContainerIndex = index;
        }
    }

    /**
     * The details tab gets an empty menu id list, so only the transactions tab shows the search
     * item. The list is set on the page configuration before the toolbar is refreshed, so the
     * refresh picks it up.
     */
    private void changeToolbarItemVisibility(int index) {
        List<Integer> listMenuIds = new ArrayList<>();
        if (index == TRANSACTIONS_POSITION_TAG) {
            listMenuIds.add(R.id.action_search);  //Make Filter Visible

        }
        getApplicationPage().getToolbarPageConfigs().setListMenuIds(listMenuIds);
        updateToolbarMenuForExistingFragment();
    }

    /**
     * Only stores the id; a transactions fragment that is already open keeps the id it was built
     * with.
     */
    @Override
    public void onGetCardId(String cardId) {
        this.prepaidCardId = cardId;
    }
}
