/*
 * Lists Favourite items, each row showing a thumbnail, the operation type name, the favourite's
 * name and its amount formatted for its currency. A tap on a row passes the matching Favourite to
 * FavouritesInterface.onFavouriteSelect. The static ViewHolder gets the same list and callback
 * from onCreateViewHolder. At click time it looks up the Favourite by its current adapter
 * position.
 */
package com.obledor.android.ebankitdemo.adapters.transactions;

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
import com.obledor.android.ebankitdemo.interfaces.FavouritesInterface;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;

import java.util.List;

public class TransactionsFavouritesAdapter extends RecyclerView.Adapter<TransactionsFavouritesAdapter.ViewHolder> {

    private List<Favourite> favouritesList;
    private int layoutId;
    private final FavouritesInterface favouritesInterface;


    public TransactionsFavouritesAdapter(int rowLayout, List<Favourite> favouritesList, FavouritesInterface favouritesInterface) {
        layoutId = rowLayout;
        this.favouritesList = favouritesList;
        this.favouritesInterface = favouritesInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(v, favouritesList, favouritesInterface);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Favourite favourite = favouritesList.get(position);

        // The image helper and the type-name lookup both take the current top activity from
        // MobileApplicationClass as their context.
        FavouriteOperationsHelper.setFavouriteImage(holder.favouriteThumbnailIv, MobileApplicationClass.getInstance().getTopActivity(), favourite, false, true);

        // A favourite with no type shows the "unknown operation type" string instead of calling
        // the type-name lookup.
        if(favourite.getType() != null) {
            holder.favouriteTypeTv.setText(FavouriteOperationsHelper.getTransactionIdTypeName(MobileApplicationClass.getInstance().getTopActivity(), favourite.getType()));
        } else {
            holder.favouriteTypeTv.setText(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.edit_favorite_operation_type_unknown));
        }

        holder.favouriteDescriptionTv.setText(favourite.getName());

        // The raw amount is the fallback text. If the amount is "12.5", it is parsed to 12.5 and
        // formatted with the currency pattern. "abc" throws NumberFormatException and "abc" is
        // shown. A null amount makes parseDouble throw NullPointerException, so null is set as the
        // text.
        String amount = favourite.getAmount();
        try {
            amount = CurrencyUtils.formatCurrencyWithPattern(favourite.getCurrency(), Double.valueOf(Double.parseDouble(favourite.getAmount())));
        } catch (NullPointerException | NumberFormatException e) {
            // keep the unformatted amount
        }
        holder.favouriteAmountTv.setText(amount);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return favouritesList.size();
    }

    /**
     * The holder is static, so it holds its own references to the list and callback instead of
     * reaching the adapter's fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private List<Favourite> favouritesList;
        private FavouritesInterface favouritesInterface;

        TextView favouriteTypeTv;
        TextView favouriteDescriptionTv;
        TextView favouriteAmountTv;
        ImageView favouriteThumbnailIv;

        public ViewHolder(View itemView, List<Favourite> favouritesList, final FavouritesInterface favouritesInterface) {
            super(itemView);
            this.favouritesList = favouritesList;
            this.favouritesInterface = favouritesInterface;
            favouriteTypeTv = (TextView) itemView.findViewById(R.id.favourite_type_tv);
            favouriteDescriptionTv = (TextView) itemView.findViewById(R.id.favourite_description_tv);
            favouriteAmountTv = (TextView) itemView.findViewById(R.id.favourite_amount_tv);
            favouriteThumbnailIv = (ImageView) itemView.findViewById(R.id.favourite_thumbnail_iv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned when the holder's row has been removed or is waiting for
            // layout. Returning early avoids calling get(-1) on the list.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            favouritesInterface.onFavouriteSelect(favouritesList.get(position));
        }

    }
}
