/*
 * Shows favourites as a single-choice list: tapping a row's thumbnail or title highlights that row
 * and clears the previous highlight. The selected index lives in selectedPos. A click redraws the
 * old and new rows through notifyItemChanged, and onBindViewHolder reads selectedPos to pick each
 * row's background and the accessibility text announced for its title.
 */
package com.obledor.android.ebankitdemo.adapters.widgets;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FavouritesAddWidgetListAdapter extends RecyclerView.Adapter<FavouritesAddWidgetListAdapter.ViewHolder> {

    private int layoutId;
    /**
     * Held by reference, so clear() empties the caller's list as well.
     */
    private ArrayList<Favourite> favouritesList;
    /**
     * NO_POSITION until the first tap, meaning no row is selected yet.
     */
    private int selectedPos = RecyclerView.NO_POSITION;


    public FavouritesAddWidgetListAdapter(int layoutId, ArrayList<Favourite> itemList){

        this.layoutId = layoutId;
        this.favouritesList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Favourite favourite = favouritesList.get(position);

        String selectedText = MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.accessibilityGeneral_notSelected);

        // While nothing is selected, neither background branch runs, so rows keep the layout's own
        // background and are announced as not selected.
        if(selectedPos != RecyclerView.NO_POSITION) {
            if (selectedPos == position) {
                holder.itemView.setBackgroundColor(MobileApplicationClass.getInstance().getContext().getResources().getColor(R.color.selected_element));
                selectedText = MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.accessibilityGeneral_selected);
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        // Captures the position at bind time; the same listener serves both the thumbnail and the
        // title.
        View.OnClickListener listener = view -> {

            if (selectedPos != RecyclerView.NO_POSITION) {
                // Redraws the previously selected row so it loses its highlight before the new row
                // is marked.
                notifyItemChanged(selectedPos);
            }
            // updated position
            selectedPos = position;

            notifyItemChanged(position);
        };

        FavouriteOperationsHelper.setFavouriteImage(holder.favouriteThumbnail, MobileApplicationClass.getInstance().getTopActivity(), favourite, false, false);
        holder.favouriteThumbnail.setOnClickListener(listener);
        holder.favouriteTitle.setText(favourite.getName());
        // Builds the name, then a line separator, then the selected or not-selected string chosen
        // above.
        holder.favouriteTitle.setContentDescription(String.format("%s%s%s", favourite.getName(), System.lineSeparator(), selectedText));
        holder.favouriteTitle.setOnClickListener(listener);
    }


    @Override
    public int getItemCount() {
        return favouritesList.size();
    }

    public void clear() {
        // The size is read before clearing so the removal notice covers every former row; for
        // example, 4 items give a removed range of positions 0 to 3.
        int size = this.favouritesList.size();
        this.favouritesList.clear();
        this.notifyItemRangeRemoved(0, size);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView favouriteTitle;
        CircleImageView favouriteThumbnail;

        public ViewHolder(View itemView) {
            super(itemView);

            favouriteTitle = (TextView) itemView.findViewById(R.id.favourite_list_item_title);
            favouriteThumbnail = (CircleImageView) itemView.findViewById(R.id.favourite_list_item_thumbnail);
        }
    }

    @Override
    public long getItemId(int position) {
       // Item ids are simply the row positions.
       return position;
    }
}
