/*
 * Lists favourites for a widget settings screen, with reordering by a drag handle and removal
 * through the ItemTouchHelperAdapter callbacks. setIsInEditMode(true) copies the current items
 * into mEditableData and points mItems at that copy, so moves and removals made while editing land
 * in the copy; turning edit mode off leaves the current list in place. Drags and dismissals set
 * hasDataChanged, which callers read and reset through hasDataChanged() and setHasDataChanged().
 * Both flags are static, so every instance shares them, and each constructor resets edit mode for
 * all of them.
 */
package com.obledor.android.ebankitdemo.adapters.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.ItemTouchHelperAdapter;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.ItemTouchHelperViewHolder;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavouritesWidgetListAdapter extends RecyclerView.Adapter<FavouritesWidgetListAdapter.ItemViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * Starts as the caller's list; after edit mode is entered it is the mEditableData copy.
     */
    private List<Favourite> mItems;
    /**
     * Working copy of mItems, filled by updateEditableItems.
     */
    private ArrayList<Favourite> mEditableData = new ArrayList<>();
    private static boolean isInEditMode = false;
    private static boolean hasDataChanged = false;

    private final OnStartDragListener mDragStartListener;

    private Context context;
    private OnItemActionPerformedInterface onItemClickListener;


    public FavouritesWidgetListAdapter(Context ctx, OnStartDragListener dragListener, List<Favourite> items, OnItemActionPerformedInterface listener) {
        mDragStartListener = dragListener;
        context = ctx;
        mItems = items;
        onItemClickListener = listener;
        isInEditMode = false;
        // Fills mEditableData from the items given at construction.
        updateEditableItems();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_widget_favourite_item, parent, false);
        return new ItemViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final Favourite item = mItems.get(position);

        // Resets each bound row to enabled and fully opaque.
        disableBottomEmptyFields(holder, position);

        // Records the position at bind time; clicks use getAdapterPosition instead.
        holder.position = position;
        holder.accountNameTv.setText(item.getName());
        holder.accountIdTv.setText(item.getiD());

        holder.openIb.setContentDescription(String.format("%s%s%s", item.getName(), System.lineSeparator(),
                context.getResources().getString(R.string.accessibilityWidget_edit)));

        // Start a drag whenever the handle view it touched
        holder.handleView.setOnTouchListener((v, event) -> {
            // A drag starts only in edit mode and only on the first touch-down. hasDataChanged is
            // set as soon as a drag starts, even if the item ends where it began.
            if (isInEditMode && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(holder);
                hasDataChanged = true;
            }
            // Returning false leaves the touch unconsumed for other handlers on the view.
            return false;
        });
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes from whichever list mItems currently is; in edit mode that is the working copy.
        mItems.remove(position);
        hasDataChanged = true;
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Exchanges only the two entries; for example, A,B,C with a move from 0 to 1 becomes
        // B,A,C. Returning true tells the touch helper the move was accepted.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (onItemClickListener != null) {
            onItemClickListener.onItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public List<Favourite> getItems() {
        return mItems;
    }

    public boolean getIsInEditMode() {
        return isInEditMode;
    }

    public void setIsInEditMode(boolean isEditable) {
        isInEditMode = isEditable;
        // The copy is rebuilt from the current items each time edit mode is entered. Leaving edit
        // mode changes only the flag and triggers a redraw.
        if (isInEditMode) {
            updateEditableItems();
            mItems = mEditableData;
        }
        notifyDataSetChanged();
    }

    private void updateEditableItems() {
        // A non-empty copy is replaced by a fresh list rather than cleared, because mItems may
        // point at that same copy and addAll reads from it. Clearing it first would leave nothing
        // to copy. An empty copy is filled in place.
        if (mEditableData.size() > 0) {
            mEditableData = new ArrayList<>();
        }
        mEditableData.addAll(mItems);
    }

    private void disableBottomEmptyFields(FavouritesWidgetListAdapter.ItemViewHolder holder, int position) {
        holder.item.setEnabled(true);
        holder.item.setAlpha(1f);
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder, View.OnClickListener {
        public int position;
        private final TextView accountNameTv;
        private final TextView accountIdTv;
        private final ImageView handleView;
        private final ImageButton openIb;
        private final LinearLayout item;
        private OnItemActionPerformedInterface onItemClickListener;

        ItemViewHolder(View itemView, OnItemActionPerformedInterface listener) {
            super(itemView);
            // Clicks on the whole row, the open button and the name block all reach onClick below.
            itemView.setOnClickListener(this);

            onItemClickListener = listener;
            accountNameTv = itemView.findViewById(R.id.product_name);
            accountIdTv = itemView.findViewById(R.id.widgetId);
            handleView = itemView.findViewById(R.id.widget_settings_sort_button);
            openIb = itemView.findViewById(R.id.arrow);
            openIb.setOnClickListener(this);
            item = itemView.findViewById(R.id.widget_name_details_arrow_ll);
            item.setOnClickListener(this);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                try {
                    // Passes the adapter position, which can be RecyclerView.NO_POSITION while the
                    // item is being removed. Any exception from the listener is logged at verbose
                    // level and dropped.
                    onItemClickListener.onClick(v, getAdapterPosition());
                } catch (Exception ex) {
                    LogUtils.v("FavWidgetListAdapter", ex.toString());
                }
            }
        }
    }

    public interface OnItemActionPerformedInterface {
        /**
         * The second argument receives the row's adapter position from ItemViewHolder.onClick.
         */
        void onClick(View v, int favouriteID);

        void onItemMoved(int from, int to);
    }

    public boolean hasDataChanged() {
        return hasDataChanged;
    }

    public void setHasDataChanged(boolean hasDataChanged) {
        // Writes the static flag, which every instance shares.
        this.hasDataChanged = hasDataChanged;
    }
}
