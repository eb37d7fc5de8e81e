/*
 * Adapter for the horizontal category slider. Each row shows a category's image, its name and the
 * number of cards it holds. It reads from the list given to its constructor and reports taps back
 * as adapter positions through CategoriesSliderEvents. The list can be full or filtered, so
 * callers must resolve a position against the same list they passed in.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseLoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class SlideLoyaltyCategoriesListAdapter extends RecyclerView.Adapter<SlideLoyaltyCategoriesListAdapter.ViewHolder> {

    private List<BaseLoyaltyCardsManagerFragment.LoyaltyCardsByCategory> categories;
    private CategoriesSliderEvents events;


    /**
     * Non-static inner class, so the click listener reads the adapter's events field; holders are
     * created only after the constructor has set it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView categoryPhotoIv;

        private TextView categoryNameTv;

        private TextView cardsCountTv;

        public ViewHolder(View itemView) {
            super(itemView);

            categoryPhotoIv = (ImageView) itemView.findViewById(R.id.category_background_iv);
            categoryNameTv = (TextView) itemView.findViewById(R.id.category_name_tv);
            cardsCountTv = (TextView) itemView.findViewById(R.id.cards_count_tv);

            // When the adapter is built with null events, rows get no click listener and are not
            // made clickable.
            if (events != null) {
                itemView.setClickable(true);
                itemView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // getAdapterPosition can be NO_POSITION (-1) while
                                                        // the item is being removed or the data changed;
                                                        // callers index their lists with this value
                                                        // directly, so it is not passed on.
                                                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                                                            return;
                                                        }
                                                        events.onShowCategoryDetails(getAdapterPosition());
                                                    }
                                                }
                );
            }
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy; both fragments build a new adapter
     * whenever their data should be shown again.
     */
    SlideLoyaltyCategoriesListAdapter (List<BaseLoyaltyCardsManagerFragment.LoyaltyCardsByCategory> categories, CategoriesSliderEvents events) {
        this.categories = categories;
        this.events = events;
    }

    @Override
    public SlideLoyaltyCategoriesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_loyalty_card_category_slider_item, parent, false);

        return new SlideLoyaltyCategoriesListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        BaseLoyaltyCardsManagerFragment.LoyaltyCardsByCategory categoryInfo = categories.get(position);

        LoyaltyCardCategory category = categoryInfo.getCategory();

        holder.categoryPhotoIv.setImageBitmap(category.getCategoryPhoto());

        // A null name is shown as an empty string instead of being passed to setText.
        String categoryName = category.getCategoryName() == null ? "" : category.getCategoryName();
        holder.categoryNameTv.setText(categoryName);

        // The count is the size of that category's card list, so a category with no cards shows 0.
        holder.cardsCountTv.setText(String.valueOf(categoryInfo.getLoyaltyCards().size()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    /**
     * Both category fragments implement this; the position is an index into whichever list that
     * fragment passed to the adapter.
     */
    interface CategoriesSliderEvents {
        void onShowCategoryDetails(int position);
    }

}
