/*
 * Binds a list of suggested loyalty cards to cells that show each card's thumbnail, loaded from
 * its URL with the default loan image as placeholder and error image. The list is held by
 * reference, so changes the owner makes to it show up in the next count or bind. A tap on a cell
 * passes the card at that position to the ListEvents callback.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.suggestedCards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseLoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LoyaltySuggestedCardsListAdapter extends RecyclerView.Adapter<LoyaltySuggestedCardsListAdapter.ViewHolder> {

    private List<BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard> items;
    private ListEvents listEvents;

    public LoyaltySuggestedCardsListAdapter(List<BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard> itemList, ListEvents listEvents) {
        super();
        this.listEvents = listEvents;
        this.items = itemList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public LoyaltySuggestedCardsListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_suggested_loyalty_card_item, viewGroup, false);
        return new LoyaltySuggestedCardsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoyaltySuggestedCardsListAdapter.ViewHolder holder, int i) {
        BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard item = getItem(i);
        // A card whose thumbnail URL is blank is skipped, so no image request is made for it.
        if (item != null && StringUtils.isNotBlank(item.getCardThumbnailPhoto())) {
            EbkGlideHelper.loadImageFromUrl(new EbkGlideData(item.getCardThumbnailPhoto(), holder.suggestedCardBackgroundIv
                    , R.drawable.ic_loan_default_img
                    , R.drawable.ic_loan_default_img));
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, and -1 for a position outside the list.
        return getItem(position) != null ? position : -1;
    }

    /**
     * Turns an out-of-range index, including -1, into null instead of an exception, so the bind,
     * id and click code receive null rather than failing.
     */
    private BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard getItem(int position) {
        try {
            return items.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView suggestedCardBackgroundIv;

        public ViewHolder(final View itemView) {
            super(itemView);
            itemView.setClickable(true);

            suggestedCardBackgroundIv = (ImageView) itemView.findViewById(R.id.suggested_card_background_iv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be -1 when the holder is no longer bound; getItem
                    // then gives null, so selectCard has to accept a null card.
                    listEvents.selectCard(getItem(getAdapterPosition()));
                }
            });
        }
    }

    public interface ListEvents {
        void selectCard(BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard card);
    }

}
