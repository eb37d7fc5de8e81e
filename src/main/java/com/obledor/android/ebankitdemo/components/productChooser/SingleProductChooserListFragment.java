/*
 * Shows a searchable list of customer products for the user to pick one, built from the products
 * passed in the page arguments. onCreateView reads those arguments and sets the toolbar title. For
 * corporate-group users it also shows a picker of groups, then fills the RecyclerView adapter and
 * wires the search field to filterList. Choosing another group sends CorporateGroupsPresenter
 * requests, and their callbacks rebuild the product list in the arguments and reload the adapter.
 * The arguments object is shared state: its product list, group list and selected group id are
 * read on every reload, while selectedCorporateGroupId mirrors the chosen group for the adapter
 * rows.
 */
package com.obledor.android.ebankitdemo.components.productChooser;

import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.features.views.corporate.CorporateGroupsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.corporate.CorporateGroupAccountsInput;
import com.obledor.android.core.model.network.objects.corporate.CorporateCustomGroup;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.output.corporate.CorporateCustomGroupsOutput;
import com.obledor.android.core.model.output.corporate.CorporateGroupAccountsOutput;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.Private.products.corporate.CorporateGroupIdAdapterInterface;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.products.SingleCustomerProductsListAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.StringUtils;

public class SingleProductChooserListFragment extends BaseFragment implements CorporateGroupsView, CorporateGroupIdAdapterInterface {

    /**
     * Hash of the class object, passed as the first argument of every presenter input this
     * fragment builds.
     */
    private static final Integer COMPONENT_TAG = SingleProductChooserListFragment.class.hashCode();

    private SuperRelativeLayout fragmentView;

    private RecyclerView singleProductChooserListRv;
    private EbkPickerView corporateGroupsPicker;
    private EditText productChooserSearchEt;
    private LinearLayout emptyStateLayout;
    private TextView stateMessageTv;

    private SingleCustomerProductsListAdapter adapter;

    private SingleProductChooserListArgs singleProductChooserListArgs;

    @InjectPresenter
    CorporateGroupsPresenter corporateGroupsPresenter;

    /**
     * Stays 0 when the arguments carry no selected group id; picker items and adapter rows are
     * marked against this value.
     */
    private int selectedCorporateGroupId;

    /**
     * Read once when the fragment instance is constructed and never re-read afterwards.
     */
    private final boolean isCorporateGroup = CorporateGroupsPresenter.isCorporateGroupUser();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_single_customer_products, container, false);

        // pageArgs must be a SingleProductChooserListArgs; any other type throws
        // ClassCastException here.
        singleProductChooserListArgs = (SingleProductChooserListArgs) pageArgs;
        applicationPage.getToolbarPageConfigs().setCustomTitle(singleProductChooserListArgs.getTitle());

        updateToolbarMenuForExistingFragment();

        initViews(fragmentView);

        // The selected group id is set before setupRecyclerView so the first load tags rows with
        // the chosen group.
        if (isCorporateGroup) {
            corporateGroupsPicker.setVisibility(View.VISIBLE);
            if (singleProductChooserListArgs.getSelectedCorporateGroupId() != null) {
                selectedCorporateGroupId = singleProductChooserListArgs.getSelectedCorporateGroupId();
            }
            setCorporateGroupsPicker();
        } else {
            corporateGroupsPicker.setVisibility(View.GONE);
        }


        setupRecyclerView();
        setFilterOnEditText();

        // The first list comes from the arguments rather than a request, so the view is returned
        // with no loading overlay.
        fragmentView.hideLoadingView();
        return fragmentView;
    }

    private void initViews(SuperRelativeLayout view) {
        productChooserSearchEt = view.findViewById(R.id.product_chooser_search_et);
        corporateGroupsPicker = view.findViewById(R.id.corporateGroupsPicker);
        singleProductChooserListRv = view.findViewById(R.id.customer_products_rv);
        emptyStateLayout = view.findViewById(R.id.emptyStateLayout);
        stateMessageTv = view.findViewById(R.id.state_message_tv);
        // This text is shown whenever the product list is empty, including for users who are not
        // in a corporate group.
        stateMessageTv.setText(requireContext().getString(R.string.corporate_noAccountsForSelectedGroup));

    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false){
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
            }
        };

        singleProductChooserListRv.setLayoutManager(layoutManager);
        singleProductChooserListRv.setHasFixedSize(true);

        // The adapter starts empty; loadListItems fills it right after, from the arguments list.
        adapter = new SingleCustomerProductsListAdapter(R.layout.adapter_single_customer_products_list, new ArrayList(),
                singleProductChooserListArgs.getProductListItemPositionInterface(),
                singleProductChooserListArgs.getProductIndex(),
                singleProductChooserListArgs.getSelectedNumber(),
                singleProductChooserListArgs.getCorporateGroupAccountClickInterface(),
                singleProductChooserListArgs.getSelectedCorporateGroupId());

        singleProductChooserListRv.setAdapter(adapter);
        loadListItems();
        // Offset 0 puts the item at the passed product index at the top edge; for example, index 5
        // shows the sixth product first.
        scrollToSelected(singleProductChooserListRv, singleProductChooserListArgs.getProductIndex());
    }

    /**
     * Shows loading and clears the list before asking for the groups;
     * onGetCorporateCustomGroupsSuccess or onGetCorporateCustomGroupsFailed continues from there.
     */
    private void getCorporateCustomGroups() {
        showLoading();
        adapter.clear();
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        corporateGroupsPresenter.getCorporateCustomGroups(baseInput);
    }

    private void getCorporateGroupAccounts() {
        // Uses the group in selectedCorporateGroupId, not the id stored in the arguments, and
        // filters by the status, visibility, transaction and currencies from the arguments.
        CorporateGroupAccountsInput corporateGroupAccountsInput = new CorporateGroupAccountsInput(
                COMPONENT_TAG, null, selectedCorporateGroupId, singleProductChooserListArgs.getProductStatus(), singleProductChooserListArgs.isProductVisible(),
                singleProductChooserListArgs.getTransactionId(), singleProductChooserListArgs.getCurrencies());
        corporateGroupsPresenter.getCorporateGroupAccountsByIdGroup(corporateGroupAccountsInput);
    }

    private void scrollToSelected(RecyclerView rv, int selectedIndex) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) rv.getLayoutManager());
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(selectedIndex, 0);
        }
    }

    private void loadListItems() {
        // The empty state follows the arguments list, not what the adapter ends up holding.
        showEmptyStateWarning(CollectionUtils.isEmpty(singleProductChooserListArgs.getListProducts()));

        for (int i = 0; i < singleProductChooserListArgs.getListProducts().size(); i++) {
            adapter.addItem(singleProductChooserListArgs.getListProducts().get(i), selectedCorporateGroupId);
        }
    }

    private void setFilterOnEditText() {
        productChooserSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterList(s.toString());
            }
        });
    }

    /**
     * Rebuilds the adapter from the full arguments list on every edit, so deleting characters
     * brings back hidden products. An empty filter keeps everything; otherwise a product stays if
     * its name or number contains the text, ignoring case. For example, "sav" keeps "Savings", and
     * a null name or number never matches.
     */
    private void filterList(String filterText) {
        adapter.clear();
        for (ProductInfo productInfo : singleProductChooserListArgs.getListProducts()) {
            if (filterText.isEmpty()) {
                adapter.addItem(productInfo, selectedCorporateGroupId);
            } else if (StringUtils.containsIgnoreCase(productInfo.getName(), filterText) || StringUtils.containsIgnoreCase(productInfo.getNumber(), filterText)) {
                adapter.addItem(productInfo, selectedCorporateGroupId);
            }
        }
    }

    private void setCorporateGroupsPicker() {
        ArrayList<PickerAdapterItem> items = new ArrayList<>();

        for (CorporateCustomGroup corporateCustomGroup : singleProductChooserListArgs.getCorporateCustomGroupsList()) {
            // Items keep the order of the group list, and the group whose id equals
            // selectedCorporateGroupId is preselected.
            items.add(new PickerAdapterItem(corporateCustomGroup.getName(), selectedCorporateGroupId == corporateCustomGroup.getIdGroup()));
        }

        corporateGroupsPicker.setListItems(items);
        corporateGroupsPicker.refreshUI();

        // With zero or one group there is nothing to switch to, so the picker is disabled and no
        // listener is set.
        if (items.size() < 2) {
            corporateGroupsPicker.disable();
        } else {
            corporateGroupsPicker.setPickerLabelChangeListener(() -> {
                // The picker position indexes the group list directly, which holds because the
                // items were added in the same order. The new id is stored in the field before the
                // groups are reloaded.
                selectedCorporateGroupId = singleProductChooserListArgs.getCorporateCustomGroupsList().get(corporateGroupsPicker.getSelectedPositions().get(0)).getIdGroup();
                getCorporateCustomGroups();
            });
        }
    }

    /**
     * Copies each CustomerProduct into a ProductInfo, turning a null status into an empty string.
     * The result replaces the arguments list, so later filtering and reloads use these products.
     */
    private void populateResponseCustomerProductsList(ArrayList<CustomerProduct> accountDetailsList) {
        ArrayList<ProductInfo> productInfoList = new ArrayList<>();
        for (CustomerProduct customerProduct : accountDetailsList) {
            ProductInfo productInfo = new ProductInfo(
                    customerProduct.getName(),
                    customerProduct.getNumber(),
                    customerProduct.getAvaibleBalance(),
                    customerProduct.getBalance(),
                    customerProduct.getDefault(),
                    customerProduct.getCurrency(),
                    customerProduct.getType(),
                    customerProduct.getExternalNumber(),
                    customerProduct.getVisible(),
                    customerProduct.getOrder(),
                    customerProduct.getBranchId(),
                    customerProduct.getId(),
                    customerProduct.getExtendedProperties(),
                    customerProduct.getStatus() == null ? "" : customerProduct.getStatus().toString()
            );
            productInfoList.add(productInfo);
        }
        singleProductChooserListArgs.setListProducts(productInfoList);
    }

    private void showEmptyStateWarning(boolean show) {
        if (show) {
            emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            emptyStateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetCorporateCustomGroupsSuccess(@Nullable CorporateCustomGroupsOutput corporateCustomGroupsOutput) {
        // A null output or group list does nothing, and the loading view stays shown.
        if (corporateCustomGroupsOutput != null && corporateCustomGroupsOutput.getCorporateCustomGroupList() != null) {
            singleProductChooserListArgs.setCorporateCustomGroupsList(corporateCustomGroupsOutput.getCorporateCustomGroupList());
            // The stored id is reset and then set to the first group's id, so it stays null only
            // when the list is empty. That case leads to the error state, whose retry reloads the
            // groups.
            singleProductChooserListArgs.setSelectedCorporateGroupId(null);

            if (CollectionUtils.isNotEmpty(singleProductChooserListArgs.getCorporateCustomGroupsList())) {
                singleProductChooserListArgs.setSelectedCorporateGroupId(singleProductChooserListArgs.getCorporateCustomGroupsList().get(0).getIdGroup());
            }
            if (singleProductChooserListArgs.getSelectedCorporateGroupId() != null) {
                getCorporateGroupAccounts();
            } else {
                showErrorState(R.string.error_generic_server_error_message, this::getCorporateCustomGroups);
            }
        }
    }

    @Override
    public void onGetCorporateCustomGroupsFailed(String errorMessage, ErrorObj errorObj) {
        fragmentView.hideLoadingView();
        showErrorState(R.string.error_generic_server_error_message, this::getCorporateGroupAccounts);
    }

    @Override
    public void onGetCorporateGroupAccountsSuccess(@Nullable CorporateGroupAccountsOutput corporateGroupAccountsOutput) {
        // A null response leaves the loading view on and the list cleared, with no empty state
        // shown.
        if (corporateGroupAccountsOutput != null) {
            ArrayList<CustomerProduct> accountList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(corporateGroupAccountsOutput.getLstAccounts())) {
                // Example: accounts A, B and C with B to remove leave A and C. An empty or null
                // account list gives an empty list and the empty state.
                if (singleProductChooserListArgs.getAccountNumberToRemoveFromList() != null) {
                    for (CustomerProduct product : corporateGroupAccountsOutput.getLstAccounts()) {
                        if (!product.getNumber().equals(singleProductChooserListArgs.getAccountNumberToRemoveFromList())) {
                            accountList.add(product);
                        }
                    }
                } else {
                    accountList.addAll(corporateGroupAccountsOutput.getLstAccounts());
                }
            }

            populateResponseCustomerProductsList(accountList);
            // Clearing the search text fires afterTextChanged, which clears the adapter and
            // rebuilds it from the new list. The adapter is cleared again so loadListItems adds
            // the list once.
            productChooserSearchEt.getText().clear();
            adapter.clear();
            loadListItems();
            // Re-enables the picker and the search field that showLoading disabled.
            hideLoading();
        }
    }

    @Override
    public void onGetCorporateGroupAccountsFailed(String errorMessage, ErrorObj errorObj) {
        fragmentView.hideLoadingView();
        // The error state's retry repeats the accounts request for selectedCorporateGroupId.
        showErrorState(R.string.error_generic_server_error_message, this::getCorporateGroupAccounts);
    }

    @Override
    public void onCorporateGroupClick(int idGroup) {
        // Compares with the stored id; if no group is selected it is null and counts as different.
        if (!Integer.valueOf(idGroup).equals(singleProductChooserListArgs.getSelectedCorporateGroupId())) {
            // Both the arguments and the field are updated, so later reloads and adapter rows use
            // the new group. Clicking the current group does nothing.
            singleProductChooserListArgs.setSelectedCorporateGroupId(idGroup);
            selectedCorporateGroupId = idGroup;
            adapter.clear();
            getCorporateGroupAccounts();
        }
    }

    @Override
    public void showLoading() {
        fragmentView.showLoadingView();
        // The picker and search field are disabled so no new group selection or filter can start
        // while a request is running.
        corporateGroupsPicker.setEnabled(false);
        productChooserSearchEt.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        fragmentView.hideLoadingView();
        corporateGroupsPicker.setEnabled(true);
        productChooserSearchEt.setEnabled(true);
    }
}
