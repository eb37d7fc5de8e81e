/*
 * Builds the grid cells for picking a loyalty card category. Each supplied category becomes a
 * tile, and one more tile at the end opens category creation. The constructor wraps every category
 * in a CategoryListItem and marks it selected by UUID match, or by the session's main category
 * when no id is given. getView reuses or inflates a cell, switches between the category layout and
 * the add-button layout, and sends clicks to the ListEvents callback.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.selectCategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LoyaltyCardSelectCategoriesListAdapter extends BaseAdapter {

    /**
     * Receives cell clicks: a category tile reports its position, and the add tile reports
     * nothing.
     */
    private ListEvents listEvents;
    /**
     * Holds one entry per category in the caller's order plus a trailing add entry, so positions
     * 0..n-1 match indices in the caller's list and position n is the add tile.
     */
    private List<CategoryListItem> items;

    public LoyaltyCardSelectCategoriesListAdapter(List<LoyaltyCardCategory> categories, ListEvents categoriesListEvents, UUID selectedCategoryId) {
        listEvents = categoriesListEvents;
        items = new ArrayList<>();

        for (LoyaltyCardCategory loyaltyCardCategory : categories) {
            items.add(new CategoryListItem(loyaltyCardCategory, selectedCategoryId));
        }
        // The add tile is appended last so category positions stay aligned with the source list.
        // With three categories the add tile is at position 3 and getCount returns 4. An empty
        // list still yields the single add tile.
        items.add(new CategoryListItem());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CategoryListItem getItem(int position) {
        // An out-of-range position returns null instead of throwing; getItemId and getView check
        // for that null.
        try {
            return items.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, and -1 for a position with no item.
        return getItem(position) != null ? position : -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell when one is given; otherwise it inflates one without attaching
        // it, leaving attachment to the grid.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_loyalty_card_category_item, parent, false);
        }
        CategoryListItem item = getItem(position);
        if (item != null) {

            RelativeLayout contentRl = convertView.findViewById(R.id.category_rl);
            LinearLayout addButtonLl = convertView.findViewById(R.id.category_add_button_ll);

            // Both layouts live in the same cell, so each branch sets both visibilities to replace
            // whatever a reused cell showed last.
            if(item.isButtonAdd){

                contentRl.setVisibility(View.GONE);
                addButtonLl.setVisibility(View.VISIBLE);

                // The listener is replaced on every bind, so a recycled cell never keeps the
                // previous item's action.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listEvents.addNewCategory();
                    }
                });
            }else {

                addButtonLl.setVisibility(View.GONE);
                contentRl.setVisibility(View.VISIBLE);

                ImageView backgroundImage = convertView.findViewById(R.id.category_background_iv);
                TextView nameTextView = convertView.findViewById(R.id.category_name_tv);
                View shadow = convertView.findViewById(R.id.category_shadow);

                if(item.isSelected){
                    shadow.setBackground(convertView.getContext().getResources().getDrawable(R.drawable.selected_grid_item));
                }

                if (backgroundImage != null) {
                    backgroundImage.setImageBitmap(item.category.getCategoryPhoto());
                }

                if (nameTextView != null) {
                    // A null name leaves the text view as it was.
                    if(item.category.getCategoryName() != null)
                        nameTextView.setText(item.category.getCategoryName());
                }

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is the index into the caller's category list, which holds
                        // because the add tile is always last.
                        listEvents.selectCategory(position);
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Pairs a category with display flags; the no-argument form builds the add tile, which has no
     * category.
     */
    private class CategoryListItem {
        LoyaltyCardCategory category;
        Boolean isButtonAdd;
        Boolean isSelected;

        CategoryListItem() {
            isButtonAdd = true;
            category = null;
            isSelected = false;
        }

        CategoryListItem(LoyaltyCardCategory loyaltyCardCategory, UUID selectedCategoryId) {
            category = loyaltyCardCategory;
            isButtonAdd = false;
            // When no explicit selection is given, the tile whose default id equals the session's
            // main category default id is highlighted.
            if (selectedCategoryId == null) {
                isSelected = loyaltyCardCategory.getDefaultId() == SessionInformation.getSingleton().getMainLoyaltyCardCategory().getDefaultId();
            }else{
                isSelected = loyaltyCardCategory.getCategoryUUID().equals(selectedCategoryId);
            }
        }
    }

    interface ListEvents{
        void selectCategory(int position);
        void addNewCategory();
    }

}
