/*
 * Shows saved favourites in a RecyclerView, each row with an image, a type title, the favourite's
 * name and a formatted amount. The tapped Favourite is passed to an OnItemClickListener.
 * onBindViewHolder fills rows through FavouriteOperationsHelper, CurrencyUtils and TextUtils,
 * using the application's current top activity as context. The ViewHolder resolves each click to a
 * list item by its adapter position.
 */
package com.obledor.android.ebankitdemo.adapters.customizeFavourites;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FavouritesCustomizationListViewAdapter extends RecyclerView.Adapter<FavouritesCustomizationListViewAdapter.ViewHolder> {

    private int layoutId;
    private ArrayList<Favourite> favouritesList;
    private OnItemClickListener onItemClickListener;

    public FavouritesCustomizationListViewAdapter(int layoutId, ArrayList<Favourite> favouritesList, OnItemClickListener onItemClickListener) {
        this.layoutId = layoutId;
        this.favouritesList = favouritesList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Resources res = holder.itemView.getResources();

        Favourite favourite = favouritesList.get(position);

        FavouriteOperationsHelper.setFavouriteImage(holder.favouriteThumbnail, MobileApplicationClass.getInstance().getTopActivity(), favourite, false, false);

        holder.favouriteTitle.setText(FavouriteOperationsHelper.getTransactionIdTypeName(MobileApplicationClass.getInstance().getTopActivity(), favourite.getType()));
        holder.favouriteDescription.setText(favourite.getName());

        // The raw string is kept so the catch block can show it unformatted, e.g. "abc" throws
        // NumberFormatException and is shown as "abc".
        String amount = favourite.getAmount();
        try {
            // A null amount makes Double.parseDouble throw NullPointerException, which also falls
            // back to showing the raw value.
            amount = CurrencyUtils.formatCurrencyWithPattern(favourite.getCurrency(), Double.parseDouble(favourite.getAmount()));
            // The formatted amount is split into two text sizes, taken from the
            // defaultAmountStartSize and defaultAmountEndSize dimensions.
            holder.favouriteValue.setText(TextUtils.convertAmountInTwoSizesString(amount, favourite.getCurrency(), res.getDimensionPixelSize(R.dimen.defaultAmountStartSize), res.getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } catch (NullPointerException | NumberFormatException e) {
            holder.favouriteValue.setText(amount);
        }
    }

    @Override
    public int getItemCount() {
        return favouritesList.size();
    }

    public void clear() {
        // The size is read before clearing so the removal range covers every former item.
        int size = favouritesList.size();
        favouritesList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it shifts when the list changes.
        return position;
    }

    /**
     * Receives the Favourite of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(Favourite account);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView favouriteTitle;
        TextView favouriteDescription;
        TextView favouriteValue;
        CircleImageView favouriteThumbnail;

        public ViewHolder(View v) {
            super(v);
            favouriteTitle = v.findViewById(R.id.favourite_list_item_title);
            favouriteDescription = v.findViewById(R.id.favourite_list_item_description);
            favouriteValue = v.findViewById(R.id.favourite_list_item_value);
            favouriteThumbnail = v.findViewById(R.id.favourite_list_item_thumbnail);
            v.setOnClickListener(v1 -> {
                int position = getAdapterPosition();
                // Taps on a holder with no adapter position are dropped instead of indexing the
                // list with -1.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(favouritesList.get(position));
                }
            });
        }
    }
}
