/*
 * Shows each BottomSheetItemObject of a list as one text row in a RecyclerView and passes a tap on
 * a row, with its position, to that item's own click interface. The list is held by reference, so
 * its contents when RecyclerView binds are what appear.
 */
package com.obledor.android.ebankitdemo.components.bottomSheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class EbkBottomSheetAdapter extends RecyclerView.Adapter<EbkBottomSheetAdapter.ViewHolder> {

    /**
     * The very list object the dialog passed in; the row count and order follow it exactly.
     */
    private List<EbkBottomSheetDialog.BottomSheetItemObject> sheetItemObjects;

    public EbkBottomSheetAdapter(List<EbkBottomSheetDialog.BottomSheetItemObject> sheetItemObjects) {
        this.sheetItemObjects = sheetItemObjects;
    }

    @Override
    public EbkBottomSheetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bottom_sheet_item, parent, false);

        return new EbkBottomSheetAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EbkBottomSheetAdapter.ViewHolder holder, int position) {

        final EbkBottomSheetDialog.BottomSheetItemObject object = sheetItemObjects.get(position);

        holder.bootomSheetItemTv.setText(object.getItemText());

        // A tap reports the position the row was bound with, e.g. the third row reports 2; items
        // built with a null click interface still show but ignore taps.
        holder.itemView.setOnClickListener(l -> {
            if (object.getSheetClickInterface()!=null) {
                object.getSheetClickInterface().onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return sheetItemObjects.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView bootomSheetItemTv;

        public ViewHolder(View itemView) {
            super(itemView);
            bootomSheetItemTv = itemView.findViewById(R.id.bottom_sheet_item_tv);
        }
    }

}
