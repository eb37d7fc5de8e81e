/*
 * Lists share options, each with an icon, a label and its own click listener, in rows inflated
 * from adapter_menu_operations. Each row runs its option's listener, set during binding, so the
 * adapter needs no selection callback. When built with isBottom true, labels take the light text
 * colour, which is read through the application's top activity.
 */
package com.obledor.android.ebankitdemo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.objects.ActionIconLabelObj;

import java.util.ArrayList;

public class ScreenMenuShareAdapter extends RecyclerView.Adapter<ScreenMenuShareAdapter.ViewHolder> {

    private final ArrayList<ActionIconLabelObj> shareOptionsList;
    /**
     * Set once in the constructor; onBindViewHolder reads it to decide whether labels get the
     * light colour.
     */
    private boolean isBottomShare = false;
    private View view;

    public ScreenMenuShareAdapter(ArrayList<ActionIconLabelObj> shareOptionsList, boolean isBottom) {
        this.shareOptionsList = shareOptionsList;
        this.isBottomShare = isBottom;
    }

    @Override
    public ScreenMenuShareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu_operations, parent, false);
        return new ScreenMenuShareAdapter.ViewHolder(view, isBottomShare);
    }

    @Override
    public void onBindViewHolder(ScreenMenuShareAdapter.ViewHolder holder, int position) {
        ActionIconLabelObj shareOption = shareOptionsList.get(position);

        holder.itemImageIv.setImageResource(shareOption.getIcon());
        holder.itemTitleTv.setText(shareOption.getLabel());
        // Because the flag is fixed for the adapter's lifetime, every row gets the same treatment.
        // No reset is needed when a holder is recycled; when the flag is false the label keeps the
        // layout's colour.
        if(isBottomShare) {
            holder.itemTitleTv.setTextColor(MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.text_light));
        }

        // The listener is reassigned on every bind, so a recycled row runs the listener of the
        // option it currently shows.
        holder.itemView.setOnClickListener(shareOption.getListener());
    }

    @Override
    public int getItemCount() {
        return shareOptionsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and shift if the list changes.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitleTv;
        ImageView itemImageIv;

        public ViewHolder(View itemView, boolean isBottomShare) {
            super(itemView);
            // The label goes into the description view of the shared menu row layout; the image
            // view takes the icon.
            itemTitleTv = itemView.findViewById(R.id.favourite_description_tv);
            itemImageIv = itemView.findViewById(R.id.favourite_thumbnail_iv);
        }
    }
}
