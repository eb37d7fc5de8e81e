/*
 * Shows saved favourite operations in a RecyclerView, inflating a row layout chosen by the caller
 * and filling each row with an image, an operation type label, the favourite's name and a
 * formatted amount. Binding reads resources and images through the application's current top
 * activity, so that activity must be available while rows bind. The adapter passes its own list
 * reference and callback to every view holder. On a row tap the holder looks up the favourite at
 * the tapped position in that shared list and hands it to
 * FavouriteDetailInterface.onUseButtonClick.
 */
package com.obledor.android.ebankitdemo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.FavouriteDetailInterface;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;

import java.util.List;

public class MenuOperationsFavouritesAdapter extends RecyclerView.Adapter<MenuOperationsFavouritesAdapter.ViewHolder> {

    /**
     * Row layout resource inflated for every item; it must contain the four view ids that
     * ViewHolder looks up.
     */
    private int layoutId;
    private List<Favourite> favouritesList;
    private final FavouriteDetailInterface favouritesInterface;

    public MenuOperationsFavouritesAdapter(int layoutId, List<Favourite> favouritesList, FavouriteDetailInterface favouritesInterface) {
        this.layoutId = layoutId;
        this.favouritesList = favouritesList;
        this.favouritesInterface = favouritesInterface;
    }

    @Override
    public MenuOperationsFavouritesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Each holder gets the adapter's list and callback so it can resolve the tapped favourite
        // itself, without calling back into the adapter.
        return new MenuOperationsFavouritesAdapter.ViewHolder(view, favouritesList, favouritesInterface);
    }

    @Override
    public void onBindViewHolder(MenuOperationsFavouritesAdapter.ViewHolder holder, int position) {
        Favourite favourite = favouritesList.get(position);

        FavouriteOperationsHelper.setFavouriteImage(holder.favouriteThumbnailIv, MobileApplicationClass.getInstance().getTopActivity(), favourite, false, true);
        // A favourite with no type skips the type-name lookup and shows the localized "unknown"
        // label instead.
        if(favourite.getType() != null) {
            holder.favouriteTypeTv.setText(FavouriteOperationsHelper.getTransactionIdTypeName(MobileApplicationClass.getInstance().getTopActivity(), favourite.getType()));
        } else {
            holder.favouriteTypeTv.setText(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.edit_favorite_operation_type_unknown));
        }
        holder.favouriteDescriptionTv.setText(favourite.getName());

        // The amount is stored as a string, so it is parsed to a double and then formatted with
        // the currency pattern. A null amount makes parseDouble throw NullPointerException, and
        // text such as "abc" throws NumberFormatException. In both cases the raw string is shown
        // unformatted, so "abc" appears as "abc".
        try {
            holder.favouriteAmountTv.setText(CurrencyUtils.formatCurrencyWithPattern(favourite.getCurrency(), Double.parseDouble(favourite.getAmount())));
        } catch (NullPointerException | NumberFormatException ex) {
            holder.favouriteAmountTv.setText(favourite.getAmount());
        }
    }

    @Override
    public int getItemCount() {
        return favouritesList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever rows are inserted or removed
        // above it.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView favouriteTypeTv;
        TextView favouriteDescriptionTv;
        TextView favouriteAmountTv;
        ImageView favouriteThumbnailIv;
        private List<Favourite> favouritesList;
        private FavouriteDetailInterface favouritesInterface;

        public ViewHolder(View itemView, List<Favourite> favouritesList, FavouriteDetailInterface favouritesInterface) {
            super(itemView);
            this.favouritesList = favouritesList;
            this.favouritesInterface = favouritesInterface;

            favouriteTypeTv = itemView.findViewById(R.id.favourite_type_tv);
            favouriteDescriptionTv = itemView.findViewById(R.id.favourite_description_tv);
            favouriteAmountTv = itemView.findViewById(R.id.favourite_amount_tv);
            favouriteThumbnailIv = itemView.findViewById(R.id.favourite_thumbnail_iv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or a
            // layout is pending; the check keeps list.get from receiving -1.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                favouritesInterface.onUseButtonClick(favouritesList.get(position));
            }
        }
    }
}
