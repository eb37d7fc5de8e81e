/*
 * Hosts a two-tab debit card screen, with a details tab and a transactions tab, inside a
 * SuperRelativeLayout. newInstance stores the container type and product as arguments, and
 * onCreate reads them back. onViewCreated installs the tab controller and, when a product is
 * present, shows a details fragment in the content frame. onTabSelected then swaps that frame
 * between a fresh DetailsAdapterFragment and a DebitCardsTransactionsFragment, and updates the
 * toolbar so search appears only on the transactions tab. The card id reaches this class through
 * onGetCardId, because the container passes itself as the callback when it builds the details
 * fragment; the id is null until that callback runs.
 */
package com.obledor.android.ebankitdemo.Private.cards.debitCards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class DebitCardsContainerFragment extends BaseFragment implements OnTabSelectedListener, CardInterface {

    protected static final String TAG = DebitCardsContainerFragment.class.getSimpleName();
    /**
     * Tab positions, which must match the order of the tabs added in formatTabController: details
     * first, transactions second.
     */
    private static final int DETAILS_POSITION_TAG = 0;
    private static final int TRANSACTIONS_POSITION_TAG = 1;

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static String CONTAINER_TYPE = "CONTAINER_TYPE";
    private static String ACCOUNT = "ACCOUNT";

    protected transient SuperRelativeLayout rootView;

    private transient DetailsAdapterFragment detailsFragment;
    private transient DebitCardsTransactionsFragment transactionsFragment;

    /**
     * Starts out as the argument value but is overwritten with the shown tab position by
     * updateContent and onTabSelected, so openFilter can use it to tell which tab is active.
     */
    protected int containerType;
    /**
     * Filled only by onGetCardId and handed unchanged to each new transactions fragment, so it is
     * null if that tab opens before the callback has run.
     */
    protected String debitCardId;
    protected CustomerProduct productSelected;
    protected ArrayList<Object> detailsList;

    /**
     * Back at the details tab when the view is rebuilt, as updateContent then shows details.
     */
    private int selectedContainerIndex = DETAILS_POSITION_TAG;

    public DebitCardsContainerFragment() {
        // Required empty public constructor
    }

    /**
     * Passing values through arguments lets the framework restore them when it recreates the
     * fragment; putSerializable requires the product to be Serializable.
     */
    public static DebitCardsContainerFragment newInstance(int containerType, CustomerProduct productSelected) {
        DebitCardsContainerFragment fragment = new DebitCardsContainerFragment();
        Bundle args = new Bundle();
        args.putInt(CONTAINER_TYPE, containerType);
        args.putSerializable(ACCOUNT, productSelected);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is checked separately, so a missing one leaves its default in place: 0 (the
        // details position) for the type, or null for the product.
        if (getArguments() != null) {
            if (getArguments().containsKey(ACCOUNT))
                productSelected = (CustomerProduct) getArguments().getSerializable(ACCOUNT);
            if (getArguments().containsKey(CONTAINER_TYPE))
                containerType = getArguments().getInt(CONTAINER_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The loading view is hidden at once because this container makes no request of its own.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_products_details_container, container, false);
        rootView.hideLoadingView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset before formatTabController so the rebuilt tab controller highlights details, which
        // matches what updateContent then shows.
        selectedContainerIndex = DETAILS_POSITION_TAG;
        formatTabController();
        // With no product, the content frame stays empty, and onTabSelected also refuses the
        // transactions tab.
        if (productSelected != null)
            updateContent(productSelected);
    }

    /**
     * Always builds a new details fragment for the given product and switches the tab state and
     * toolbar back to details, whichever tab was shown before.
     */
    public void updateContent(CustomerProduct productSelected) {
        this.productSelected = productSelected;
        this.detailsFragment = DetailsAdapterFragment.newInstance(ProductChooserConstants.DEBIT_CARD_TAG, this.productSelected, this);
        containerType = DETAILS_POSITION_TAG;
        changeToolbarItemVisibility(containerType);
        selectedContainerIndex = DETAILS_POSITION_TAG;
        // commit only schedules the transaction, so the details fragment is attached after this
        // method returns.
        getParentFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl, detailsFragment).commit();
    }

    private void formatTabController() {
        ArrayList<TabFragmentControllerPhone.TabFragmentItem> tabContainerList = new ArrayList<>();
        tabContainerList.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.general_details));
        tabContainerList.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.my_accounts_transactions_tab));

        // The same index goes both into newInstance and into setSelectedView, so the controller
        // opens on the tab that the content frame shows.
        TabFragmentControllerPhone tabCategoryContainer = TabFragmentControllerPhone.newInstance(tabContainerList, this, false, selectedContainerIndex);
        tabCategoryContainer.setSelectedView(selectedContainerIndex);

        getParentFragmentManager().beginTransaction().replace(R.id.products_tab_fragment_fl, tabCategoryContainer).commit();
    }

    public void openFilter() {
        // Forwards only on the transactions tab; transactionsFragment is assigned only when that
        // tab is selected.
        if (containerType == TRANSACTIONS_POSITION_TAG) {
            transactionsFragment.openFilter();
        }
    }

    @Override
    public void onTabSelected(int position) {
        // The transactions request needs productSelected.getId(), so that tab is ignored until a
        // product exists.
        if (position == TRANSACTIONS_POSITION_TAG && productSelected == null)
            return;
        containerType = position;
        if (position == DETAILS_POSITION_TAG) {

            // A new details fragment is created on each switch, so nothing from an earlier details
            // view carries over.
            this.detailsFragment = DetailsAdapterFragment.newInstance(ProductChooserConstants.DEBIT_CARD_TAG, productSelected, this);
            getParentFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl, this.detailsFragment).commit();
            changeToolbarItemVisibility(position);
            selectedContainerIndex = DETAILS_POSITION_TAG;

        } else if (position == TRANSACTIONS_POSITION_TAG) {

            // The product id is passed in the account-number slot of the transactions fragment.
            this.transactionsFragment = DebitCardsTransactionsFragment.newInstance(productSelected.getId(), debitCardId);
            getParentFragmentManager().beginTransaction().replace(R.id.products_content_frame_fl, transactionsFragment).commit();
            changeToolbarItemVisibility(position);
            selectedContainerIndex = TRANSACTIONS_POSITION_TAG;
        }
    }

    /**
     * Replaces the page's whole menu id list: an empty list for details, and only the search
     * action for transactions.
     */
    private void changeToolbarItemVisibility(int currentContainerType) {
        List<Integer> visibleMenuItems = new ArrayList<>();

        if (currentContainerType == TRANSACTIONS_POSITION_TAG) {
            visibleMenuItems.add(R.id.action_search);
        }

        getApplicationPage().getToolbarPageConfigs().setListMenuIds(visibleMenuItems);

        //It is necessary in order to update the toolbar change.
        updateToolbarMenuForExistingFragment();
    }

    /**
     * CardInterface callback; its value is read the next time the transactions tab is opened.
     */
    @Override
    public void onGetCardId(String cardId) {
        this.debitCardId = cardId;
    }
}
