/*
 * Lists pre-login widgets on a settings screen. Each row shows the name, the id, a visibility
 * label and a warning icon when the widget's account is marked removed; rows can be reordered and
 * removed through the ItemTouchHelperAdapter callbacks. Entering edit mode snapshots the current
 * items into mInitialData and switches mItems to a working copy in mEditableData, so undoChanges()
 * can return to the snapshot. updateData() replaces the list outright. Drags and dismissals set
 * hasDataChanged for callers to read and reset. Row clicks report the widget id parsed back from
 * the row's id text, not a position. Both flags are static and shared by every instance.
 */
package com.obledor.android.ebankitdemo.adapters.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.ItemTouchHelperAdapter;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.ItemTouchHelperViewHolder;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductsWidgetListAdapter extends RecyclerView.Adapter<ProductsWidgetListAdapter.ItemViewHolder>
        implements ItemTouchHelperAdapter {


    private List<PreLoginWidgets> mItems;
    private ArrayList<PreLoginWidgets> mEditableData = new ArrayList<>();
    private static boolean isInEditMode = false;
    private static boolean hasDataChanged = false;


    private final OnStartDragListener mDragStartListener;

    private Context context;
    private OnItemActionPerformedInterface onItemClickListener;
    /**
     * Snapshot that undoChanges restores; it is taken in the constructor and again each time edit
     * mode is turned on.
     */
    private ArrayList<PreLoginWidgets> mInitialData;


    public ProductsWidgetListAdapter(Context context, OnStartDragListener dragListener, List<PreLoginWidgets> items, OnItemActionPerformedInterface listener) {
        mDragStartListener = dragListener;
        this.context = context;
        mItems = items;
        // A copy, so later swaps and removals on mItems do not reach it.
        mInitialData = new ArrayList<>(items);
        onItemClickListener = listener;
        isInEditMode = false;
        // Fills mEditableData from the items given at construction.
        updateEditableItems();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_widget_account_item, parent, false);
        return new ItemViewHolder(view, onItemClickListener);
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final PreLoginWidgets item = mItems.get(position);

        // Resets each bound row to enabled and fully opaque.
        disableBottomEmptyFields(holder, position);

        holder.position = position;
        holder.accountNameTv.setText(item.getName());

        holder.openIb.setContentDescription(String.format("%s%s%s", item.getName(), System.lineSeparator(),
                context.getResources().getString(R.string.accessibilityWidget_edit)));

        String visibilityText = getWidgetVisibilityText(holder.itemView.getContext(), item);
        holder.widgetVisibilityTv.setText(visibilityText);
        // The id is written as text here and parsed back in ItemViewHolder.onClick, so this text
        // is what a click reports.
        holder.widgetIdTv.setText(String.valueOf(item.getId()));
        // Start a drag whenever the handle view it touched
        holder.handleView.setOnTouchListener((v, event) -> {
            // A drag starts only in edit mode and only on the first touch-down, and marks the data
            // changed at once. Returning false leaves the touch unconsumed.
            if (isInEditMode && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(holder);
                hasDataChanged = true;
            }
            return false;
        });

        // The warning icon shows only when the widget's account reports removed. Both branches set
        // visibility, so a recycled row never keeps the icon from an earlier item.
        if (item.getWidgetAccount().getRemoved()) {
            holder.warningIv.setVisibility(View.VISIBLE);
        } else {
            holder.warningIv.setVisibility(View.GONE);
        }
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
        // B,A,C. Returning true accepts the move.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (onItemClickListener != null) {
            onItemClickListener.onItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    public void undoChanges() {
        // Reuses the snapshot list itself rather than a copy. The snapshot is replaced by a fresh
        // copy the next time edit mode is entered.
        mItems = mInitialData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public List<PreLoginWidgets> getItems() {
        return mItems;
    }

    public boolean getIsInEditMode() {
        return isInEditMode;
    }

    public void setIsInEditMode(boolean isEditable) {
        isInEditMode = isEditable;
        if (isInEditMode) {
            // The snapshot is taken before mItems switches to the working copy, so undo returns to
            // the state at the moment editing began.
            mInitialData = new ArrayList<>(mItems);
            updateEditableItems();
            mItems = mEditableData;
        }
        notifyDataSetChanged();
    }

    public void updateData(List<PreLoginWidgets> items) {
        // The caller's list is used directly. mInitialData and mEditableData keep their contents
        // until edit mode is next entered.
        mItems = items;
        notifyDataSetChanged();
    }

    private void updateEditableItems() {
        // A non-empty copy is replaced rather than cleared, because mItems may point at that same
        // copy and addAll reads from it. An empty copy is filled in place.
        if (mEditableData.size() > 0) {
            mEditableData = new ArrayList<>();
        }
        mEditableData.addAll(mItems);
    }

    private void disableBottomEmptyFields(ProductsWidgetListAdapter.ItemViewHolder holder, int position) {
        holder.item.setEnabled(true);
        holder.item.setAlpha(1f);
    }

    private String getWidgetVisibilityText(Context context, PreLoginWidgets preloginWidget) {
        // Both flags true gives the "both" label. System-widget only gives the system label. Every
        // other case, including neither flag set, falls through to the pre-login label.
        if (preloginWidget.getVisibleInPreLogin() && preloginWidget.getVisibleInSystemWidget()) {
            return context.getString(R.string.settings_private_widget_manage_visibility_both);
        }

        if (preloginWidget.getVisibleInSystemWidget() && !preloginWidget.getVisibleInPreLogin()) {
            return context.getString(R.string.settings_private_widget_manage_visibility_system_widgets);
        }
        return context.getString(R.string.settings_private_widget_manage_visibility_pre_login);
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder, View.OnClickListener {
        public int position;
        final TextView accountNameTv;
        final TextView widgetVisibilityTv;
        final TextView widgetIdTv;
        final ImageView handleView;
        final LinearLayout openIb;
        final LinearLayout item;
        ImageView warningIv;
        private OnItemActionPerformedInterface onItemClickListener;


        ItemViewHolder(View itemView, OnItemActionPerformedInterface listener) {
            super(itemView);
            // Clicks on the whole row, the open block and the name block all reach onClick below.
            itemView.setOnClickListener(this);

            onItemClickListener = listener;
            accountNameTv = (TextView) itemView.findViewById(R.id.product_name);
            widgetVisibilityTv = itemView.findViewById(R.id.widgetVisibility);
            widgetIdTv = itemView.findViewById(R.id.widgetId);
            handleView = itemView.findViewById(R.id.widget_settings_sort_button);
            openIb = itemView.findViewById(R.id.arrow);
            openIb.setOnClickListener(this);
            item = itemView.findViewById(R.id.widget_name_details_arrow_ll);
            item.setOnClickListener(this);
            warningIv = itemView.findViewById(R.id.widget_warning_iv);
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
                    // Reads the id from the row's widgetId text set during bind; for example, text
                    // "42" reports 42. Empty or non-numeric text makes parseInt throw. That
                    // exception, like any from the listener, is logged at verbose level, and the
                    // click is then dropped.
                    int id = Integer.parseInt(((TextView) itemView.findViewById(R.id.widgetId)).getText().toString());
                    onItemClickListener.onClick(v, id);
                } catch (Exception ex) {
                    LogUtils.v("ProdWidgetListAdapter", ex.toString());
                }
            }
        }
    }

    public interface OnItemActionPerformedInterface {
        /**
         * The second argument receives the id parsed from the row's widgetId text.
         */
        void onClick(View v, int widgetID);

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
