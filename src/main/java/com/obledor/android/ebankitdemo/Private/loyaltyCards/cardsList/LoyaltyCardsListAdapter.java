/*
 * Feeds a RecyclerView two kinds of row: one per loyalty card, followed by one container per
 * footer fragment. Positions below the card count are cards and the rest index into the footer
 * list, so the row count is the sum of both sizes. Card rows report taps by adapter position
 * through LoyaltyCardItemEvents. Footer rows host their fragment in a FrameLayout with a generated
 * id, through the given FragmentManager.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsList;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical list of loyalty cards. Each row shows the card's front photo and name, with favourite,
 * edit and delete actions outside pre-login. Fragments given to the second constructor are shown
 * after the cards, one row each.
 */
public class LoyaltyCardsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each callback receives the row's adapter position, which equals the index in the card list
     * because cards come before footers.
     */
    public interface LoyaltyCardItemEvents {
        void showLoyaltyCardDetails(int cardPosition);

        void editLoyaltyCard(int cardPosition);

        void deleteLoyaltyCard(int cardPosition);

        void setIsFavourite(int cardPosition);
    }

    private static final int CARD_VIEW_TYPE = 0;
    private static final int FOOTER_VIEW_TYPE = 1;

    private List<LoyaltyCard> loyaltyCards;
    private LoyaltyCardItemEvents events;
    /**
     * When true, edit, delete and the icon for marking a non-favourite are hidden, but a favourite
     * card still shows its favourite icon.
     */
    private boolean isFromPreLogin;
    /**
     * Set only by the constructor that takes footer fragments.
     */
    private FragmentManager fragmentManager;
    private List<Fragment> footerFragments = new ArrayList<>();

    /**
     * The list is kept by reference, so changes to it show only after the adapter is notified.
     */
    public LoyaltyCardsListAdapter(List<LoyaltyCard> loyaltyCards, LoyaltyCardItemEvents events, boolean isFromPreLogin) {
        this.loyaltyCards = loyaltyCards;
        this.events = events;
        this.isFromPreLogin = isFromPreLogin;
    }

    public LoyaltyCardsListAdapter(FragmentManager fragmentManager, List<LoyaltyCard> loyaltyCards, LoyaltyCardItemEvents events, boolean isFromPreLogin, Fragment... footerFragments) {
        this(loyaltyCards, events, isFromPreLogin);
        this.fragmentManager = fragmentManager;
        // Footers keep the order they are passed in, so the first one sits right after the last
        // card.
        this.footerFragments.addAll(Arrays.asList(footerFragments));
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cards and 2 footers, positions 0 to 2 are cards and positions 3 and 4 are
        // footers.
        return position < loyaltyCards.size() ? CARD_VIEW_TYPE : FOOTER_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW_TYPE) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Each container needs its own id because the fragment transaction finds its container
            // by id.
            container.setId(View.generateViewId());
            return new FooterViewHolder(container);
        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_loyalty_cards_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FooterViewHolder) {
            // Turns the row position into a footer index, so with 3 cards, position 4 gives footer
            // 1.
            Fragment fragment = footerFragments.get(position - loyaltyCards.size());
            // A fragment already added elsewhere is left where it is.
            if (fragmentManager != null && !fragment.isAdded()) {
                // commit is asynchronous, so the fragment appears in the container once the
                // transaction runs.
                fragmentManager.beginTransaction().replace(viewHolder.itemView.getId(), fragment).commit();
            }
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        LoyaltyCard loyaltyCard = loyaltyCards.get(position);

        // The front photo is read as a file path and decoded on every bind, and a null decode
        // result clears the image view.
        holder.cardPhotoIv.setImageBitmap(BitmapFactory.decodeFile(loyaltyCard.getFrontPhoto()));
        // A missing name shows as empty text so that a recycled row does not keep the previous
        // card's name.
        holder.cardNameTv.setText(loyaltyCard.getName() == null ? "" : loyaltyCard.getName());

        // Every branch sets both icons because rows are recycled and would otherwise keep another
        // card's state.
        if (loyaltyCard.isFavourite()) {
            holder.cardFavouriteIv.setVisibility(View.VISIBLE);
            holder.cardNonFavouriteIv.setVisibility(View.GONE);
        } else {
            holder.cardFavouriteIv.setVisibility(View.GONE);
            holder.cardNonFavouriteIv.setVisibility(isFromPreLogin ? View.GONE : View.VISIBLE);
        }
        holder.cardEditIv.setVisibility(isFromPreLogin ? View.GONE : View.VISIBLE);
        holder.cardDeleteIv.setVisibility(isFromPreLogin ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return loyaltyCards.size() + footerFragments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView cardPhotoIv;
        private TextView cardNameTv;
        private ImageView cardFavouriteIv;
        private ImageView cardNonFavouriteIv;
        private ImageView cardEditIv;
        private ImageView cardDeleteIv;

        public ViewHolder(View v) {
            super(v);
            cardPhotoIv = v.findViewById(R.id.card_front_photo_iv);
            cardNameTv = v.findViewById(R.id.card_name_tv);
            cardFavouriteIv = v.findViewById(R.id.card_favourite_iv);
            cardNonFavouriteIv = v.findViewById(R.id.card_non_favourite_iv);
            cardEditIv = v.findViewById(R.id.card_edit_iv);
            cardDeleteIv = v.findViewById(R.id.card_delete_iv);

            // Listeners are set once per holder and read the adapter position at click time, so
            // they stay right after rows move. Clicks that see NO_POSITION, such as during a
            // pending update or removal, are ignored.
            if (events != null) {
                v.setClickable(true);
                v.setOnClickListener(view -> {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        events.showLoyaltyCardDetails(getAdapterPosition());
                    }
                });
                // Both icons share one listener, so a tap in either state calls setIsFavourite.
                View.OnClickListener favouriteListener = view -> {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        events.setIsFavourite(getAdapterPosition());
                    }
                };
                cardFavouriteIv.setOnClickListener(favouriteListener);
                cardNonFavouriteIv.setOnClickListener(favouriteListener);
                cardEditIv.setOnClickListener(view -> {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        events.editLoyaltyCard(getAdapterPosition());
                    }
                });
                cardDeleteIv.setOnClickListener(view -> {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        events.deleteLoyaltyCard(getAdapterPosition());
                    }
                });
            }
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Puts the given space below every row.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is set, so the last row gets the space too.
            outRect.bottom = spacing;
        }
    }
}
