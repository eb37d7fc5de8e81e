/*
 * Shows menu operation items, each an icon and a title string resource, in a RecyclerView built
 * from a layout the caller supplies. A row tap becomes the item's goto action. The click listener
 * is attached once per holder and reads the holder's current adapter position at tap time, so a
 * recycled holder acts on whichever item it now shows. The action goes to
 * OnMenuOperationClickListener first and CloseDialogListener.onClose runs second, so the menu
 * closes only after the action has been dispatched.
 */
package com.obledor.android.ebankitdemo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.components.bottomMenu.BottomTabsMenuOperationsFragment;
import com.obledor.android.ebankitdemo.interfaces.CloseDialogListener;
import com.obledor.android.ebankitdemo.objects.OperationItem;

import java.util.List;

public class ScreenMenuOperationsAdapter extends RecyclerView.Adapter<ScreenMenuOperationsAdapter.ViewHolder> {

    private CloseDialogListener closeDialogListener;
    private BottomTabsMenuOperationsFragment.OnMenuOperationClickListener onMenuOperationClickListener;
    private List<OperationItem> operationsList;
    private int layout;
    private BaseActivity baseActivity;

    public ScreenMenuOperationsAdapter(BaseActivity baseActivity, int layout, List<OperationItem> operationsList, CloseDialogListener closeDialogListener, BottomTabsMenuOperationsFragment.OnMenuOperationClickListener onMenuOperationClickListener) {
        this.baseActivity = baseActivity;
        this.layout = layout;
        this.operationsList = operationsList;
        this.closeDialogListener = closeDialogListener;
        this.onMenuOperationClickListener = onMenuOperationClickListener;
    }

    @Override
    public ScreenMenuOperationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        ScreenMenuOperationsAdapter.ViewHolder holder = new ScreenMenuOperationsAdapter.ViewHolder(view);

        // Attaching the listener here rather than in onBindViewHolder gives one listener per
        // holder instead of a new one on every bind.
        view.setOnClickListener(v -> {
            // Taps that arrive while the row has no adapter position are dropped, so neither the
            // action nor the close callback runs.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            OperationItem item = operationsList.get(holder.getAdapterPosition());
            onMenuOperationClickListener.onClick(item.getGotoAction());
            closeDialogListener.onClose();
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ScreenMenuOperationsAdapter.ViewHolder holder, int position) {
        OperationItem item = operationsList.get(position);
        // getIcon and getTitle return resource ids, which are resolved through the activity passed
        // to the constructor.
        holder.itemImageIv.setImageDrawable(baseActivity.getResources().getDrawable(item.getIcon()));
        holder.itemDescription1Tv.setText(baseActivity.getString(item.getTitle()));
        // The colour is applied on every bind, so recycled rows always show the main colour.
        holder.itemDescription1Tv.setTextColor(baseActivity.getResources().getColor(R.color.main_color));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before the data exists.
        return operationsList != null ? operationsList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Position-based ids, so they are not stable when items move.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitleTv;
        TextView itemDescription1Tv;
        TextView itemDescription2Tv;
        ImageView itemImageIv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder reuses the favourite row's view ids, so the supplied layout must define
            // them. onBindViewHolder fills only the image and the first description view.
            itemTitleTv = itemView.findViewById(R.id.favourite_type_tv);
            itemDescription1Tv = itemView.findViewById(R.id.favourite_description_tv);
            itemDescription2Tv = itemView.findViewById(R.id.favourite_amount_tv);
            itemImageIv = itemView.findViewById(R.id.favourite_thumbnail_iv);
        }
    }
}
