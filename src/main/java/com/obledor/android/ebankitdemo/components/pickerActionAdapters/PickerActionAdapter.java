/*
 * Binds each PickerActionSetupInfo to a row inflated from adapter_menu_operations, setting the
 * icon, the title and its weight, and the tap action. The adapter keeps the list it is given, so
 * later changes by the caller appear only after the adapter is notified.
 */
package com.obledor.android.ebankitdemo.components.pickerActionAdapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.R;

import java.util.List;

/**
 * List of actions, one row (icon and title) per PickerActionSetupInfo, running its action on tap.
 */
public class PickerActionAdapter extends RecyclerView.Adapter<PickerActionAdapter.ViewHolder> {

    private final List<PickerActionSetupInfo> options;

    public PickerActionAdapter(List<PickerActionSetupInfo> options) {
        this.options = options;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu_operations, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PickerActionSetupInfo option = options.get(position);
        // An icon id of 0 or less (not found) leaves the row without icon.
        if (option.getIcon() > 0) {
            holder.iconIv.setImageResource(option.getIcon());
        } else {
            // Clearing the image matters because rows are recycled; otherwise a row without an
            // icon would show the icon of an earlier option.
            holder.iconIv.setImageDrawable(null);
        }
        holder.titleTv.setText(option.getTitle());
        // Set in both cases for the same recycling reason, so a bold title does not carry over to
        // a normal row.
        holder.titleTv.setTypeface(null, option.isHighlighted() ? Typeface.BOLD : Typeface.NORMAL);
        // Replaced on each bind, so a recycled row runs only its current option's action; a null
        // action leaves the row without a click listener.
        holder.itemView.setOnClickListener(option.getAction());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached to call get on it.
        return options == null ? 0 : options.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        ImageView iconIv;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.favourite_description_tv);
            iconIv = itemView.findViewById(R.id.favourite_thumbnail_iv);
        }
    }
}
