/*
 * Binds a list of Favourite entries to dashboard rows, each showing a thumbnail drawn by
 * FavouriteOperationsHelper and the favourite's name. The adapter keeps a reference to the
 * caller's list rather than a copy, so row count, binding and click lookups all follow what that
 * list holds at the moment. Tapping a row hands the Favourite at the holder's current adapter
 * position to the FavouritesInterface callback.
 */
package com.obledor.android.ebankitdemo.adapters.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.FavouritesInterface;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;

import java.util.List;

public class DashboardFavouritesAdapterPhone extends RecyclerView.Adapter<DashboardFavouritesAdapterPhone.ViewHolder> {

    private List<Favourite> favouritesList;
    private final FavouritesInterface onFavoriteUpdateInterface;

    public DashboardFavouritesAdapterPhone(List<Favourite> favouritesList, FavouritesInterface onFavoriteUpdateInterface) {
        this.favouritesList = favouritesList;
        this.onFavoriteUpdateInterface = onFavoriteUpdateInterface;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_dashboard_favourites, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        ((LinearLayout) v.findViewById(R.id.favourite_row_ll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION is reported while a holder is being removed or before layout;
                // list.get on that value would throw, so the click is ignored.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                onFavoriteUpdateInterface.onFavouriteSelect(favouritesList.get(viewHolder.getAdapterPosition()));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Favourite favourite = favouritesList.get(position);

        // The application's current top activity is passed as the context for drawing the image,
        // with both flags false.
        FavouriteOperationsHelper.setFavouriteImage(holder.favouriteThumbnailIv, MobileApplicationClass.getInstance().getTopActivity(), favourite, false, false);

        holder.favouriteDescriptionTv.setText(favourite.getName());

    }

    @Override
    public int getItemCount() {
        return favouritesList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever items before it are inserted
        // or removed.
        return position;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView favouriteDescriptionTv;
        ImageView favouriteThumbnailIv;

        public ViewHolder(View itemView) {
            super(itemView);

            favouriteDescriptionTv = (TextView) itemView.findViewById(R.id.favourite_description_tv);
            favouriteThumbnailIv = (ImageView) itemView.findViewById(R.id.favourite_thumbnail_iv);
        }
    }

}
