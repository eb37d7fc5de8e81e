package com.obledor.android.ebankitdemo.adapters.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows ObjectDetailValue key/value rows; a divider can mark the start of each line of
 * itemsPerLine items.
 */
public class GenericTransactionKeyValueAdapter extends RecyclerView.Adapter<GenericTransactionKeyValueAdapter.ViewHolder> {

    private int layout;
    private ArrayList<Object> detailsList;
    private boolean thickDivider = false;
    /**
     * Used as a divisor when thickDivider is true, so it must not be 0 in that case.
     */
    private final int itemsPerLine;

    public GenericTransactionKeyValueAdapter(int rowLayout, ArrayList<Object> detailsList, boolean thickDivider, int itemsPerLine) {
        layout = rowLayout;
        this.detailsList = detailsList;
        this.thickDivider = thickDivider;
        this.itemsPerLine = itemsPerLine;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every element must be an ObjectDetailValue, even though the list is typed as Object, or
        // this cast throws.
        ObjectDetailValue listItem = (ObjectDetailValue) detailsList.get(position);

        // With itemsPerLine 2, positions 0, 2 and 4 show the divider and the rest hide it. Both
        // branches set the visibility because holders are reused.
        if(thickDivider && position % itemsPerLine == 0){
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        holder.keyTv.setText(listItem.getText());
        holder.valueTv.setText(listItem.getValue());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty here, but add, insert, remove, clear and addAll would
        // still fail on a null list.
        return (null != detailsList ? detailsList.size() : 0);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mainLayoutLl;
        TextView keyTv;
        TextView valueTv;
        View divider;

        public ViewHolder(View view) {
            super(view);

            mainLayoutLl = (LinearLayout) view.findViewById(R.id.key_value_adapter_main_layout_ll);
            keyTv = (TextView) view.findViewById(R.id.key_tv);
            valueTv = (TextView) view.findViewById(R.id.value_tv);
            divider = view.findViewById(R.id.detail_divider);
        }
    }

    /**
     * Adds an item to the end of the list and calls {@link #notifyItemInserted(int)}.
     *
     * @param item The item to be added to the list.
     */
    public void add(ObjectDetailValue item){
        insert(item, detailsList.size());
    }

    /**
     * Adds an item to the list at the specified position and calls {@link #notifyItemInserted(int)}.
     *
     * @param item     The item to be added to the list.
     * @param position The position at which the item should be inserted in the list.
     */
    public void insert(ObjectDetailValue item, int position){
        detailsList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Removes an item from the list at a given position and calls {@link #notifyItemRemoved(int)}.
     *
     * @param position The position of the item to remove from the list.
     */
    public void remove(int position){
        detailsList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removes all items from the list and calls {@link #notifyItemRangeRemoved(int, int)}.
     */
    public void clear(){
        // The count is taken before clearing so the removal notice covers the old rows.
        int itemCount = detailsList.size();
        detailsList.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    /**
     * Adds all items to the end of the list and calls {@link #notifyItemRangeInserted(int, int)}.
     *
     * @param list An array of items to be inserted into the list.
     */
    public void addAll(ObjectDetailValue[] list){
        int startPos = detailsList.size();
        // Arrays.asList gives a view of the array, which addAll then copies into the list.
        detailsList.addAll(startPos, Arrays.asList(list));
        notifyItemRangeInserted(startPos, list.length);
    }

}
