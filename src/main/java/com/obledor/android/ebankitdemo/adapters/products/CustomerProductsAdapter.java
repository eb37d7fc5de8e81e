/*
 * Groups ProductInfo items by product type and shows one section per type. Each section has a
 * title for the type, a count in parentheses and a nested CustomerProductsListAdapter that lists
 * that type's products. The constructor and both data setters rebuild two derived structures, in a
 * set order: getHeadersTypes first lists the distinct types, then getProductByType fills a map
 * from each type to its products. The current-accounts section may also show an add button and a
 * picker of corporate groups, and the picker reports a changed selection to a
 * CorporateGroupIdAdapterInterface. For corporate group users with no products, an accounts
 * section is still produced so that an empty-state message can be shown.
 */
package com.obledor.android.ebankitdemo.adapters.products;

import android.content.Context;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.ProductChooserConstants;
import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.model.network.objects.corporate.CorporateCustomGroup;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.products.ProductAdapterInterface;
import com.obledor.android.ebankitdemo.Private.products.corporate.CorporateGroupAccountClickInterface;
import com.obledor.android.ebankitdemo.Private.products.corporate.CorporateGroupIdAdapterInterface;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.components.productContainer.ProductContainerPageArgs;
import com.obledor.android.ebankitdemo.interfaces.ProductListItemPositionInterface;
import com.google.android.gms.common.util.CollectionUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CustomerProductsAdapter extends RecyclerView.Adapter<CustomerProductsAdapter.ViewHolder> {

    /**
     * Holds the distinct product types in the order they first appear in items. There is one
     * section per entry, so its size is the item count.
     */
    private ArrayList<Integer> typesOfProducts = new ArrayList<>();
    /**
     * Maps each type to its products in items order. A type missing from the map has zero
     * products.
     */
    private HashMap<Integer, ArrayList<ProductInfo>> listOfProductsByType = new HashMap<>();

    private final int layout;
    /**
     * The caller's list, held by reference. clear() and changeProductsData change it in place, so
     * the caller sees those changes.
     */
    private List<ProductInfo> items;
    private final ProductListItemPositionInterface productListItemPositionInterface;
    /**
     * Passed unchanged into every nested list adapter, together with the other list flags and
     * callbacks.
     */
    private final int selectedIndex;
    private final Boolean isMyProducts;
    private final Boolean isProductChooser;
    private final ProductAdapterInterface productAdapterInterface;

    //Corporate group specific
    private final ArrayList<CorporateCustomGroup> corporateCustomGroupsList;
    /**
     * Compared with each group's id to mark the checked picker entry, and compared with the user's
     * new pick to decide whether to report a change.
     */
    private final Integer selectedCorporateGroupId;
    private final CorporateGroupIdAdapterInterface corporateGroupIdAdapterInterface;
    private final CorporateGroupAccountClickInterface corporateGroupAccountClickInterface;

    public CustomerProductsAdapter(int layout, ArrayList<ProductInfo> items, ProductListItemPositionInterface productListItemPositionInterface,
                                   boolean isProductChooser, int selectedIndex, boolean isMyProducts, ProductAdapterInterface productAdapterInterface, ArrayList<CorporateCustomGroup> corporateCustomGroupsList,
                                   Integer selectedCorporateGroupId, CorporateGroupIdAdapterInterface corporateGroupIdAdapterInterface, CorporateGroupAccountClickInterface corporateGroupAccountClickInterface) {
        this.layout = layout;
        this.items = items;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.selectedIndex = selectedIndex;
        this.isMyProducts = isMyProducts;
        this.isProductChooser = isProductChooser;
        this.productAdapterInterface = productAdapterInterface;
        this.corporateCustomGroupsList = corporateCustomGroupsList;
        this.selectedCorporateGroupId = selectedCorporateGroupId;
        this.corporateGroupIdAdapterInterface = corporateGroupIdAdapterInterface;
        this.corporateGroupAccountClickInterface = corporateGroupAccountClickInterface;
        // The order matters here. getProductByType loops over typesOfProducts, so the types must
        // be rebuilt first. Both steps read items, so the list must be non-null.
        getHeadersTypes();
        getProductByType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Strings come from the current top activity, not from the context of the holder's view.
        Context context = MobileApplicationClass.getInstance().getTopActivity();
        boolean isCorporateGroupUser = CorporateGroupsPresenter.isCorporateGroupUser();
        if (!typesOfProducts.isEmpty()) {
            // Position n is the n-th distinct type. For example, items of types A, B, A give
            // section A at 0 and section B at 1.
            Integer productType = typesOfProducts.get(position);
            // A zero count arises for the accounts type that getHeadersTypes adds for corporate
            // group users who have no products. That case is handled by the else-if branch below.
            if (counterProducts(productType) != 0) {

                // The list is copied, so the nested adapter gets its own list, separate from the
                // map entry that a data change rebuilds.
                ArrayList<ProductInfo> productList = new ArrayList<>(listOfProductsByType.get(productType));

                // In product-chooser mode, the header block and the empty view are hidden.
                if (isProductChooser) {
                    holder.headerViewLl.setVisibility(View.GONE);
                    holder.emptyView.setVisibility(View.GONE);
                }

                // getCustomerProductTypeName returns null for types it does not map, and getString
                // needs a resource id. So the title is set only when a mapping exists.
                if (getCustomerProductTypeName(productType) != null)
                    holder.customerProductsHeaderTv.setText(context.getString(getCustomerProductTypeName(productType)));

                // Shows the count in parentheses; for example, 3 products give "(3)".
                holder.customerProductsCounterTv.setText(MessageFormat.format("({0})", counterProducts(productType)));

                // A new nested adapter is built on every bind. It gets the copied list plus this
                // adapter's layout-independent flags, selection index, callbacks and selected
                // group id.
                CustomerProductsListAdapter customerProductsListAdapter = new CustomerProductsListAdapter(R.layout.adapter_customer_products, productList,
                        productListItemPositionInterface, isProductChooser, selectedIndex, isMyProducts, productAdapterInterface, corporateGroupAccountClickInterface, selectedCorporateGroupId);
                holder.productsRecyclerView.setAdapter(customerProductsListAdapter);

                // The add button appears only on the current-accounts section of the my-products
                // view, and it stays hidden for corporate group users.
                if (productType == ProductChooserConstants.CURRENT_ACCOUNT_TAG && isMyProducts && !isCorporateGroupUser) {

                    //Corporate group users cannot add new accounts
                    holder.addNewProductButtonLl.setVisibility(View.VISIBLE);
                    // The spoken label joins the accounts title, a line separator, the add-new
                    // text, a space and the button word.
                    holder.addNewProductButtonLl.setContentDescription(context.getString(R.string.product_list_header_accounts) +
                            System.lineSeparator() + context.getString(R.string.myProducts_addNewButton) + " " + context.getString(R.string.accessibilityGeneral_button));

                    holder.addNewProductButtonLl.setOnClickListener(view -> {
                        if (productAdapterInterface != null) {
                            productAdapterInterface.onAddNewProductClick(productType);
                        }
                    });

                } else {
                    holder.addNewProductButtonLl.setVisibility(View.GONE);
                }

                // The group picker appears only on the current-accounts section, and only when at
                // least one corporate group exists. Otherwise it is hidden, so a recycled holder
                // does not keep it.
                if (productType == ProductChooserConstants.CURRENT_ACCOUNT_TAG && !CollectionUtils.isEmpty(corporateCustomGroupsList)) {
                    handleCorporateGroupsPicker(holder);

                } else
                    holder.corporateGroupsPicker.setVisibility(View.GONE);

                // A section that has products hides the empty-state layout.
                holder.emptyStateLayout.setVisibility(View.GONE);

            } else if (productType == ProductChooserConstants.CURRENT_ACCOUNT_TAG && isCorporateGroupUser) { //Corporate group user without accounts

                if (isProductChooser) {
                    holder.headerViewLl.setVisibility(View.GONE);
                    holder.emptyView.setVisibility(View.GONE);
                }
                // getCustomerProductTypeName cannot return null here, because current accounts map
                // to the accounts title.
                holder.customerProductsHeaderTv.setText(context.getString(getCustomerProductTypeName(productType)));
                holder.customerProductsCounterTv.setText(MessageFormat.format("({0})", 0));
                holder.addNewProductButtonLl.setVisibility(View.GONE);

                // The picker is still shown when the selected group has no accounts, so another
                // group can be chosen from it.
                if (!CollectionUtils.isEmpty(corporateCustomGroupsList)) {
                    handleCorporateGroupsPicker(holder);
                } else
                    holder.corporateGroupsPicker.setVisibility(View.GONE);

                // The message for a selected group with no accounts is shown in place of a product
                // list.
                holder.emptyStateLayout.setVisibility(View.VISIBLE);
                holder.stateMessageTv.setText(context.getString(R.string.corporate_noAccountsForSelectedGroup));
            }
        }
    }

    /**
     * Fills the picker with one entry per corporate group, in list order, and checks the entry
     * whose id equals selectedCorporateGroupId. With more than one group, a label-change listener
     * maps the first selected position back to the group at that index. It reports that group's id
     * only when the id differs from the current selection. With a single group, the picker is
     * refreshed and then disabled.
     */
    private void handleCorporateGroupsPicker(@NonNull ViewHolder holder) {
        holder.corporateGroupsPicker.setVisibility(View.VISIBLE);

        ArrayList<PickerAdapterItem> listOfCorporateGroups = new ArrayList<>();
        for (CorporateCustomGroup corporateGroup : corporateCustomGroupsList) {
            PickerAdapterItem pickerAdapterItem = new PickerAdapterItem(corporateGroup.getName());
            // If no group id matches, for example when the selected id is null, no entry is
            // checked.
            if (corporateGroup.getIdGroup().equals(selectedCorporateGroupId))
                pickerAdapterItem.isChecked = true;

            listOfCorporateGroups.add(pickerAdapterItem);
        }

        holder.corporateGroupsPicker.setListItems(listOfCorporateGroups);

        if (corporateCustomGroupsList.size() > 1) {
            holder.corporateGroupsPicker.setPickerLabelChangeListener(() -> {
                // Only index 0 of the selected positions is read. Picker positions match
                // corporateCustomGroupsList indexes because the entries were added in the same
                // order.
                int selectedGroupIdByUser = corporateCustomGroupsList.get(holder.corporateGroupsPicker.getSelectedPositions().get(0)).getIdGroup();
                // Picking the group that is already selected sends no callback.
                if (corporateGroupIdAdapterInterface != null && !selectedCorporateGroupId.equals(selectedGroupIdByUser)) {
                    corporateGroupIdAdapterInterface.onCorporateGroupClick(selectedGroupIdByUser);
                }
            });

            holder.corporateGroupsPicker.refreshUI();

        } else {
            holder.corporateGroupsPicker.refreshUI();
            // A single group leaves nothing to switch to, so the picker is shown but cannot be
            // changed.
            holder.corporateGroupsPicker.disable();
        }
    }

    /**
     * Maps a product type to the string resource of its section title, or returns null for a type
     * that is not listed. ASSOCIATED_ACCOUNTS is matched with equals before the switch. Savings
     * accounts and term deposits share one title.
     */
    private static Integer getCustomerProductTypeName(Integer productType) {
        if (productType.equals(ProductContainerPageArgs.ProductType.ASSOCIATED_ACCOUNTS))
            return R.string.psd2_accountDetailsTitle;

        switch (productType) {
            case ProductChooserConstants.SAVING_ACCOUNT_TAG:
            case ProductChooserConstants.TERM_DEPOSIT_TAG:
                return R.string.product_list_header_savings;
            case ProductChooserConstants.LOAN_TAG:
                return R.string.product_list_header_loans;
            case ProductChooserConstants.CREDIT_CARD_TAG:
                return R.string.product_list_header_credit_cards;
            case ProductChooserConstants.DEBIT_CARD_TAG:
                return R.string.product_list_header_debit_cards;
            case ProductChooserConstants.CURRENT_ACCOUNT_TAG:
                return R.string.product_list_header_accounts;
            case ProductChooserConstants.PREPAID_CARD_TAG:
                return R.string.product_list_prepaid_card;
            case ProductChooserConstants.CHEQUEBOOK_TAG:
                return R.string.cheques_consult_title;
            default:
                return null;
        }
    }

    /**
     * Rebuilds typesOfProducts as the distinct product types in first-seen order, for example
     * types [2, 5, 2, 7] give [2, 5, 7]. Objects.equals is used, so a null type is also counted
     * only once. Each item is checked against every type found so far.
     */
    private void getHeadersTypes() {
        typesOfProducts = new ArrayList<>();

        for (ProductInfo objectItem : items) {
            boolean isNew = true;
            for (Integer typeProduct : typesOfProducts) {
                if (Objects.equals(typeProduct, objectItem.getProductType())) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                typesOfProducts.add(objectItem.getProductType());
            }
        }

        //Corporate group users without products still get the accounts type so the empty state can be displayed
        if (CollectionUtils.isEmpty(typesOfProducts) && CorporateGroupsPresenter.isCorporateGroupUser()) {
            typesOfProducts.add(ProductChooserConstants.CURRENT_ACCOUNT_TAG);
        }
    }

    /**
     * Rebuilds the map from typesOfProducts and items, placing each product under its type in
     * items order. For example, items of types [2, 5, 2] give {2: [first, third], 5: [second]}. A
     * type with no items gets no key; the accounts type added for corporate group users is such a
     * case, and counterProducts then reports 0 for it.
     */
    private void getProductByType() {
        listOfProductsByType = new HashMap<>();

        for (Integer typesObject : typesOfProducts) {
            for (ProductInfo productList : items) {
                if (Objects.equals(productList.getProductType(), typesObject)) {
                    if (!listOfProductsByType.containsKey(typesObject)) {
                        // The first product of a type starts the list. It is wrapped in an
                        // ArrayList because a singletonList cannot grow, and later products of the
                        // type are appended to it.
                        listOfProductsByType.put(typesObject,
                                new ArrayList<>(Collections.singletonList(productList)));
                    } else {
                        listOfProductsByType.get(typesObject).add(productList);
                    }
                }
            }
        }
    }

    private Integer counterProducts(Integer productType) {
        // A missing type counts as 0 instead of failing on a null list.
        if (listOfProductsByType.containsKey(productType)) {
            return listOfProductsByType.get(productType).size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // There is one row per product type, and a null list counts as none.
        if (typesOfProducts == null) {
            return 0;
        } else {
            return typesOfProducts.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a section's id changes when the set of types changes.
        return position;
    }

    public void clear() {
        // The count is read before clearing so that the removal notice covers every old section.
        // items is the caller's list, so that list is emptied too. The map is not rebuilt here,
        // but with no types no section reads from it.
        final int size = getItemCount();
        items.clear();
        typesOfProducts = new ArrayList<>();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Appends to items, so the list given earlier grows as well, and then rebuilds types and
     * groups in order. No change notice is sent, so the caller must notify the adapter before new
     * sections appear.
     */
    public void changeProductsData(ArrayList<ProductInfo> customerProductsList) {
        items.addAll(customerProductsList);
        getHeadersTypes();
        getProductByType();
    }

    /**
     * Replaces items by reference and rebuilds types and groups in order. Like changeProductsData,
     * it sends no notice to the RecyclerView.
     */
    public void setCustomerProductsList(List<ProductInfo> productList) {
        items = productList;
        getHeadersTypes();
        getProductByType();
    }

    /**
     * Holds one section's views. The class is static, so the holder keeps no reference to the
     * adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View headerViewLl;
        final View emptyView;
        final TextView customerProductsHeaderTv;
        final TextView customerProductsCounterTv;
        final LinearLayout addNewProductButtonLl;
        final RecyclerView productsRecyclerView;
        final EbkPickerView corporateGroupsPicker;
        final View emptyStateLayout;
        final TextView stateMessageTv;

        public ViewHolder(View view) {
            super(view);
            headerViewLl = view.findViewById(R.id.header_view_ll);
            emptyView = view.findViewById(R.id.empty_view);
            customerProductsHeaderTv = view.findViewById(R.id.customer_products_header_tv);
            customerProductsCounterTv = view.findViewById(R.id.customer_products_counter_tv);
            addNewProductButtonLl = view.findViewById(R.id.add_new_product_button_ll);
            productsRecyclerView = view.findViewById(R.id.list_products_rv);
            // Each section's nested list gets a vertical LinearLayoutManager once, when the holder
            // is created, with the top activity as its context.
            productsRecyclerView.setLayoutManager(new LinearLayoutManager(MobileApplicationClass.getInstance().getTopActivity(), LinearLayoutManager.VERTICAL, false));

            corporateGroupsPicker = view.findViewById(R.id.corporateGroupsPicker);

            emptyStateLayout = view.findViewById(R.id.emptyStateLayout);
            stateMessageTv = view.findViewById(R.id.state_message_tv);
        }
    }
}
