/*
 * Feeds a slider of loyalty cards, showing each card's front photo decoded from a file path and
 * one of two favourite icons. Each tap is reported through CardSlideEvents with the item's adapter
 * position, and when no listener is given the items get no click handler. The list is held by
 * reference, so changes to it appear only after the adapter is notified.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsList;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class SlideLoyaltyCardsListAdapter extends RecyclerView.Adapter<SlideLoyaltyCardsListAdapter.ViewHolder> {

    /**
     * The receiver of taps; the position it gets is an index into the adapter's list.
     */
    public interface CardSlideEvents{
        void onShowCardDetails(int cardPosition);
    }


    private List<LoyaltyCard> loyaltyCards;
    private CardSlideEvents events;

    public SlideLoyaltyCardsListAdapter(List<LoyaltyCard> loyaltyCards, CardSlideEvents events) {
        this.loyaltyCards = loyaltyCards;
        this.events = events;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_loyalty_cards_slider_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LoyaltyCard loyaltyCard = loyaltyCards.get(position);

        // BitmapFactory.decodeFile returns null when the file cannot be decoded, which leaves the
        // image view empty; decoding runs on every bind.
        holder.cardPhotoIv.setImageBitmap(BitmapFactory.decodeFile(loyaltyCard.getFrontPhoto()));

        // Both icons are set on every bind because a recycled holder keeps the visibility of the
        // card it last showed.
        if (loyaltyCard.isFavourite()) {
            holder.cardFavouriteIv.setVisibility(View.VISIBLE);
            holder.cardNonFavouriteIv.setVisibility(View.GONE);
        } else {
            holder.cardFavouriteIv.setVisibility(View.GONE);
            holder.cardNonFavouriteIv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return loyaltyCards.size();
    }

    /**
     * Not static, so the click listener can reach the adapter's events field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView cardPhotoIv;
        private ImageView cardFavouriteIv;
        private ImageView cardNonFavouriteIv;

        public ViewHolder(View v) {
            super(v);
            cardPhotoIv = v.findViewById(R.id.card_front_photo_iv);
            cardFavouriteIv = v.findViewById(R.id.card_favourite_iv);
            cardNonFavouriteIv = v.findViewById(R.id.card_non_favourite_iv);
            // The listener is checked once, when the holder is created, so items made without a
            // listener never become clickable.
            if (events != null) {
                v.setClickable(true);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition may be NO_POSITION (-1) while the adapter is
                        // changing, and then it is not passed on.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        events.onShowCardDetails(getAdapterPosition());
                    }
                });
            }
        }
    }
}
