/*
 * Shows the cart's pending transactions in a list with sticky headers, and turns every row, footer
 * and filter action into calls on the parent TransactionsCartManagerFragment, which fetches the
 * data, opens details and delete alerts, and moves to the next step. Each successful load gives
 * the manager the same item list that the selection wrappers are built from, in the same order, so
 * one adapter position indexes both. Filters chosen in the dialog live in three fields and are
 * sent with every reload. The detail and delete callbacks reload the list through
 * loadCartTransactions. The parent must be the manager, because onCreateView and onResume use it
 * directly.
 */
package com.obledor.android.ebankitdemo.Private.transactionsCart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;
import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.transactionsCart.TransactionsCartHeaderAdapter;
import com.obledor.android.ebankitdemo.adapters.transactionsCart.TransactionsCartListViewPhoneAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.interfaces.ToolbarFilterInterface;
import com.obledor.android.ebankitdemo.interfaces.TransactionsCartInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.objects.TransactionCartSelectedItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * First cart step: lists the transactions waiting in the cart, grouped by the day they were added.
 * The user picks some to execute together or to delete; a row opens its details.
 */
public class TransactionsCartFragment extends BaseFragment implements TransactionsCartInterface, ToolbarFilterInterface, GenericFilterDialog.GenericFilterDialogInterface {

    /**
     * The hash code of the class object, passed to every manager call to identify this component.
     * It is the same for every instance during one process run.
     */
    private static final Integer COMPONENT_TAG = TransactionsCartFragment.class.hashCode();

    /**
     * Called once a delete went through, so the list reloads.
     */
    public interface ShowDeleteAlertInterface {
        void onSuccess();
    }

    /**
     * Set from getParentFragment in onCreate. It is null when this fragment is not nested in
     * another fragment.
     */
    private TransactionsCartManagerFragment transactionsCartManagerFragment;
    private SuperRelativeLayout rootView;
    private RecyclerView cartTransactionsRv;
    private TransactionsCartListViewPhoneAdapter adapter;
    private StickyHeadersItemDecoration headersDecoration;
    /**
     * One selection wrapper per shown item, in list order. It is rebuilt on every successful load,
     * so selections reset to unselected. It starts empty so that lookups before the first load
     * find nothing.
     */
    private List<TransactionCartSelectedItem> transactionCartSelectedItemList = new ArrayList<>();

    /**
     * A null filter means no filtering on that field; onSearchClicked turns the dialog's empty
     * value into null.
     */
    private String channelFilter;
    private String transactionTypeFilter;
    private String keywordFilter;

    public static TransactionsCartFragment newInstance() {
        return new TransactionsCartFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException when the parent is a fragment of another type.
        transactionsCartManagerFragment = (TransactionsCartManagerFragment) getParentFragment();
        if (transactionsCartManagerFragment != null)
            transactionsCartManagerFragment.setBaseView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_transactions_cart_step1, container, false);
        cartTransactionsRv = rootView.findViewById(R.id.transactions_cart_rv);
        cartTransactionsRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Registers this fragment as the manager's ToolbarFilterInterface, the interface whose
        // openFilter is implemented below.
        transactionsCartManagerFragment.setToolbarFilterInterface(this);
        // Runs each time the view is created, so a page rebuilt from the back stack fetches fresh
        // data with the current filters.
        loadCartTransactions();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).showBottomNavigationView();
        }
        // Repeats the onCreate registration on every resume, so the manager's base view is this
        // step whenever it is visible.
        transactionsCartManagerFragment.setBaseView(this);
        transactionsCartManagerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.transactionCart_title));
        // The toolbar of this step gets only the search action;
        // updateToolbarMenuForExistingFragment then applies the changed page config to the
        // existing toolbar.
        List<Integer> toolbarMenuIds = new ArrayList<>();
        toolbarMenuIds.add(R.id.action_search);
        transactionsCartManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(toolbarMenuIds);
        transactionsCartManagerFragment.updateToolbarMenuForExistingFragment();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    private void loadCartTransactions() {
        showLoading();
        // Only the three filter fields are set here; the null arguments leave the manager's other
        // criteria unset.
        transactionsCartManagerFragment.getCartTransactions(COMPONENT_TAG, null, null, null,
                channelFilter, transactionTypeFilter, keywordFilter, null, null, null, null,
                new ResponseManagerResult<ResponseCartTransactions>() {
                    @Override
                    public void onInterfaceResultSuccess(ResponseCartTransactions result) {
                        hideLoading();
                        // A null response and a null transactionsAvailable both end as an empty
                        // list, which shows the empty-cart state.
                        List<CartTransactionItem> items = result != null ? result.getResult().getTransactionsAvailable() : null;
                        showCartTransactions(items != null ? items : new ArrayList<>());
                    }

                    @Override
                    public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                        hideLoading();
                        // On failure the list, the selections and the manager's list stay as they
                        // were.
                        showDialogTopErrorMessage(message);
                    }
                });
    }

    private void showCartTransactions(List<CartTransactionItem> items) {
        // The manager's list is the one shown here, so the positions passed to showDetail match.
        transactionsCartManagerFragment.setCartTransactionItemsList(items);
        transactionCartSelectedItemList = new ArrayList<>();
        for (CartTransactionItem item : items) {
            transactionCartSelectedItemList.add(new TransactionCartSelectedItem(item, false));
        }

        // With nothing to show, the old adapter is kept but hidden, and the state view takes the
        // space.
        if (items.isEmpty()) {
            cartTransactionsRv.setVisibility(View.GONE);
            showStateView(ApplicationStatesUtils.getEmptyCartState());
            return;
        }
        // Removes a state view left by an earlier empty load before the list is shown again.
        cleanStateView();
        cartTransactionsRv.setVisibility(View.VISIBLE);

        adapter = new TransactionsCartListViewPhoneAdapter(transactionCartSelectedItemList, this);
        // Without removing the previous decoration, each reload would add another one, and the
        // headers would be drawn more than once.
        if (headersDecoration != null) {
            cartTransactionsRv.removeItemDecoration(headersDecoration);
        }
        // The row adapter gets the wrappers and the header adapter gets the raw items, both built
        // from the same list in the same order, so they agree on every position.
        headersDecoration = new StickyHeadersBuilder()
                .setAdapter(adapter)
                .setRecyclerView(cartTransactionsRv)
                .setStickyHeadersAdapter(new TransactionsCartHeaderAdapter(items))
                .build();
        cartTransactionsRv.addItemDecoration(headersDecoration);
        cartTransactionsRv.setAdapter(adapter);
    }

    /**
     * Keeps list order, so the n-th selected wrapper is the n-th selected row.
     */
    private List<TransactionCartSelectedItem> getSelectedItems() {
        List<TransactionCartSelectedItem> selectedItems = new ArrayList<>();
        for (TransactionCartSelectedItem item : transactionCartSelectedItemList) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * One UUID per selected item, in the order the items appear in the list.
     */
    private List<UUID> getSelectedUUIDs() {
        List<UUID> uuids = new ArrayList<>();
        for (TransactionCartSelectedItem item : getSelectedItems()) {
            uuids.add(item.getCartTransactionItem().getCartTransactionItemId());
        }
        return uuids;
    }

    @Override
    public void getTransactionPosition(int position) {
        // Negative positions, such as RecyclerView.NO_POSITION (-1) for a row no longer bound, are
        // ignored.
        if (position >= 0) {
            transactionsCartManagerFragment.showDetail(COMPONENT_TAG, position, false, this::loadCartTransactions);
        }
    }

    @Override
    public void onEditButtonClick(int position) {
        // The position must lie within the current list.
        CartTransactionItem cartTransactionItem = transactionCartSelectedItemList.get(position).getCartTransactionItem();
        // The page to open is chosen from the item's transaction id, and the item itself travels
        // as the PageData.
        ApplicationPageTag applicationPageTag = getApplicationPageManager().getApplicationPageTagFromTransactionId(cartTransactionItem.getTransactionId());
        goToPage(applicationPageTag, null, null, new PageData(cartTransactionItem, null, null, null, null));
    }

    @Override
    public void onDeleteButtonClick(int position) {
        List<UUID> uuids = new ArrayList<>();
        uuids.add(transactionCartSelectedItemList.get(position).getCartTransactionItem().getCartTransactionItemId());
        // The flag is true for a single item, as in onDeleteAllSelectedButtonClick when exactly
        // one item is selected.
        transactionsCartManagerFragment.showDeleteAlert(uuids, true, this::loadCartTransactions);
    }

    @Override
    public void selectionChanged(int position, boolean status) {
        // An out-of-range position changes no selection, but the footer is still refreshed below.
        if (position >= 0 && position < transactionCartSelectedItemList.size()) {
            transactionCartSelectedItemList.get(position).setSelected(status);
        }
        // The footer's look follows whether at least one row is selected.
        adapter.changeFooterViewAlpha(!getSelectedItems().isEmpty());
    }

    @Override
    public void onExecuteAllSelectedButtonClick() {
        List<TransactionCartSelectedItem> selectedItems = getSelectedItems();
        if (selectedItems.isEmpty()) {
            return;
        }
        // The next steps confirm and execute only the chosen transactions.
        List<CartTransactionItem> selectedCartItems = new ArrayList<>();
        for (TransactionCartSelectedItem item : selectedItems) {
            selectedCartItems.add(item.getCartTransactionItem());
        }
        // This replaces the manager's list with just the selected items, so the manager's
        // positions follow the selection until the next load resets them. For example, with rows 0
        // to 4 and rows 1 and 3 selected, the list handed on has two items.
        transactionsCartManagerFragment.setCartTransactionItemsList(selectedCartItems);
        transactionsCartManagerFragment.setCartTransactionUUIDList(getSelectedUUIDs());
        transactionsCartManagerFragment.nextPage();
    }

    @Override
    public void onDeleteAllSelectedButtonClick() {
        List<UUID> uuids = getSelectedUUIDs();
        // For example, one selected item gives size 1 and the flag true; three selected items give
        // false.
        if (!uuids.isEmpty()) {
            transactionsCartManagerFragment.showDeleteAlert(uuids, uuids.size() == 1, this::loadCartTransactions);
        }
    }

    /**
     * Channel and transaction type come from what the cart holds, as gathered by the manager;
     * the first choice of each is "all".
     */
    @Override
    public void openFilter() {
        // The filters are added as channel, type, then description, and onSearchClicked reads the
        // results back by these indexes 0, 1 and 2.
        ArrayList<GenericFilterDialog.GenericFilterObject> filterObjects = new ArrayList<>();
        filterObjects.add(buildSpinnerFilter(getResources().getString(R.string.transaction_history_channel), transactionsCartManagerFragment.getChannelHashMap(), channelFilter));
        filterObjects.add(buildSpinnerFilter(getResources().getString(R.string.general_type), transactionsCartManagerFragment.getTransactionTypeHashMap(), transactionTypeFilter));
        filterObjects.add(new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_STRING,
                getResources().getString(R.string.general_description), getResources().getString(R.string.general_description), keywordFilter));
        GenericFilterDialog.showGenericFilter(this, filterObjects).show(getChildFragmentManager(), GenericFilterDialog.TAG);
    }

    /**
     * Index 0 is always the "all" choice with id "". selectedIndex becomes the index in ids of the
     * entry whose key equals selectedId, and stays 0 when there is none. For example, with a null
     * selectedId it stays 0; with two entries and selectedId equal to the second key met, it
     * becomes 2. Entries follow HashMap iteration order, not a sorted order.
     */
    private GenericFilterDialog.GenericFilterObject buildSpinnerFilter(String title, HashMap<String, String> values, String selectedId) {
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        names.add(getResources().getString(R.string.general_all));
        ids.add("");
        int selectedIndex = 0;
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (entry.getKey().equals(selectedId)) {
                    selectedIndex = ids.size();
                }
                ids.add(entry.getKey());
                names.add(entry.getValue());
            }
        }
        return new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_SPINNER, title, names, ids, selectedIndex);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> results) {
        // Results come in the order the filters were added in openFilter.
        if (results != null && results.size() >= 3) {
            // The "all" choice returns "", which becomes null, meaning no channel filter. The
            // casts expect String results.
            channelFilter = emptyToNull((String) results.get(0).getResult());
            transactionTypeFilter = emptyToNull((String) results.get(1).getResult());
            keywordFilter = emptyToNull((String) results.get(2).getResult());
        }
        // The list reloads even when results are null or short; in that case the previous filters
        // are kept.
        loadCartTransactions();
    }

    /**
     * For example, "" and null both give null, while "ATM" stays "ATM".
     */
    private static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
