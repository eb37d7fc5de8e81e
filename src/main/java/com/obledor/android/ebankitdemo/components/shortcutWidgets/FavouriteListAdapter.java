/*
 * Shows favourites as list rows with an icon, a formatted amount and a name, and sends row taps
 * back through the given FavouritesInterface. The constructor keeps the list and the interface as
 * they are, and both binding and the click listener index that same list by position. If the
 * amount cannot be parsed or formatted, the row shows the amount text as it stood instead.
 */
package com.obledor.android.ebankitdemo.components.shortcutWidgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.FavouritesInterface;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.List;

/**
 * Adapter for the favourites list.
 */
public class FavouriteListAdapter extends RecyclerView.Adapter<FavouriteListAdapter.FavouritesViewHolder> {

    /**
     * Read on every bind and click; getItemCount treats a null list as zero rows.
     */
    private List<Favourite> favouritesList;
    private FavouritesInterface favouritesInterface;

    public FavouriteListAdapter(List<Favourite> favouritesList, FavouritesInterface favouritesInterface) {
        this.favouritesList = favouritesList;
        this.favouritesInterface = favouritesInterface;
    }

    @NonNull
    @Override
    public FavouritesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new FavouritesViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_favourites_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavouritesViewHolder favouritesViewHolder, int position) {
        Favourite favourite = favouritesList.get(position);

        FavouriteOperationsHelper.setFavouriteImage(favouritesViewHolder.mFavouriteIconView, favouritesViewHolder.itemView.getContext(), favourite, false, false);

        String auxAmount = favourite.getAmount();
        String currency = favourite.getCurrency();

        // parseDouble throws NumberFormatException for non-numeric text and NullPointerException
        // for a null amount; the catch then shows auxAmount as it stood, which is the raw amount
        // if parsing failed (for example "abc") or the formatted value if a later step threw.
        try {
            auxAmount = CurrencyUtils.formatCurrencyWithPattern(currency, Double.valueOf(Double.parseDouble(auxAmount)));

            // The integer and decimal parts get the two text sizes read from the list-row amount
            // dimension resources.
            CharSequence amountString = TextUtils.convertAmountInTwoSizesString(
                    auxAmount,
                    currency,
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ebkListRowAmountIntPartTextSize),
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ebkListRowAmountDecimalPartTextSize)
            );
            favouritesViewHolder.mAmountLabelText.setText(amountString);
        } catch (NullPointerException | NumberFormatException e) {
            favouritesViewHolder.mAmountLabelText.setText(auxAmount);
        }

        favouritesViewHolder.mFavouriteNameText.setText(favourite.getName());
    }

    @Override
    public int getItemCount() {

        // Returning 0 for a null list makes RecyclerView show no rows and never call
        // onBindViewHolder.
        if (favouritesList == null)
            return 0;

        return favouritesList.size();
    }


    /**
     * Finds the three child views once per row, so later binds only set their contents.
     */
    class FavouritesViewHolder extends RecyclerView.ViewHolder {

        ImageView mFavouriteIconView;
        TextView mAmountLabelText;
        TextView mFavouriteNameText;

        public FavouritesViewHolder(@NonNull View itemView) {
            super(itemView);

            mFavouriteIconView = itemView.findViewById(R.id.favouriteIconView);
            mAmountLabelText = itemView.findViewById(R.id.amountLabelText);
            mFavouriteNameText = itemView.findViewById(R.id.favouriteNameText);

            itemView.setOnClickListener(v -> {
                // getAdapterPosition can return NO_POSITION while a layout change is pending, and
                // the list lookup would then throw.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The favourite is looked up at click time, so it matches the row currently shown
                // at that position.
                favouritesInterface.onFavouriteSelect(favouritesList.get(position));
            });
        }
    }
}
