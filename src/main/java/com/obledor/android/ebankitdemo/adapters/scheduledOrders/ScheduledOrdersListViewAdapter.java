/*
 * Binds scheduled orders into rows showing a formatted amount, an operation type name and a
 * display date, and remembers which row was last tapped so the owning ScheduledOrdersFragment can
 * open its detail. A tap on the row's recycler_view_row view stores the adapter position in the
 * position field and only then calls showDetail, so getPosition already holds the tapped row
 * during that call. The add, insert, remove, clear and addAll methods edit the list passed to the
 * constructor and send the matching RecyclerView notifications.
 */
package com.obledor.android.ebankitdemo.adapters.scheduledOrders;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.scheduled.ScheduledItem;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.transfers.scheduledOrders.ScheduledOrdersFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Adapter class used to populate the elements of the scheduled orders list
 */

public class ScheduledOrdersListViewAdapter extends RecyclerView.Adapter<ScheduledOrdersListViewAdapter.ViewHolder> {

    private int layout;

    private List<ScheduledItem> scheduledItemList;
    private ScheduledOrdersFragment scheduledOrdersFragment;
    /**
     * Last tapped adapter position; it is 0 until the first tap, and binding never changes it
     * because onBindViewHolder's parameter of the same name shadows it.
     */
    private int position;

    private static final String TAG = "ScheduledOrdersListViewAdapter";

    public ScheduledOrdersListViewAdapter(int layout, List<ScheduledItem> scheduledItemList, ScheduledOrdersFragment scheduledOrdersFragment) {
        this.layout = layout;
        this.scheduledItemList = scheduledItemList;
        this.scheduledOrdersFragment = scheduledOrdersFragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Resources resources = holder.itemView.getResources();
        ScheduledItem scheduledItem = scheduledItemList.get(position);
        String amount = scheduledItem.getAmount();
        // amount starts as the raw string and becomes the formatted text once
        // formatCurrencyWithPattern succeeds, so a failure in convertAmountInTwoSizesString still
        // shows the formatted amount at a single size.
        try {
            amount = CurrencyUtils.formatCurrencyWithPattern(scheduledItem.getCurrency(), Double.parseDouble(scheduledItem.getAmount()));
            holder.transactionAmountTv.setText(TextUtils.convertAmountInTwoSizesString(amount, scheduledItem.getCurrency(), resources.getDimensionPixelSize(R.dimen.defaultAmountStartSize), resources.getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } catch (NullPointerException | NumberFormatException exception) {
            holder.transactionAmountTv.setText(amount);
        }

        // The type name is resolved with the application context rather than the row's context.
        String transactionTypeName = FavouriteOperationsHelper.getTransactionIdTypeName(MobileApplicationClass.getInstance().getContext(), scheduledItem.getOperationType());
        holder.transactionOperationTypeTv.setText(transactionTypeName);
        holder.transactionDateTv.setText(DateUtils.convertServerDateToDisplay(scheduledItem.getDate()));
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int getItemCount() {
        return scheduledItemList == null ? 0 : scheduledItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView transactionAmountTv, transactionOperationTypeTv, transactionDateTv;

        public ViewHolder(View itemView) {
            super(itemView);

            transactionAmountTv = itemView.findViewById(R.id.transaction_amount_tv);
            transactionOperationTypeTv = itemView.findViewById(R.id.transaction_operation_type_tv);
            transactionDateTv = itemView.findViewById(R.id.transaction_date_tv);

            // The listener sits on the recycler_view_row child rather than on itemView, so taps
            // outside that view do nothing.
            itemView.findViewById(R.id.recycler_view_row).setOnClickListener(v -> {
                // NO_POSITION (-1) means the row is mid-removal or not yet laid out; storing it
                // would make getPosition return an index outside the list.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                position = getAdapterPosition();
                scheduledOrdersFragment.showDetail();
            });
        }
    }

    public void add(ScheduledItem item) {
        insert(item, scheduledItemList.size());
    }

    /**
     * The index must lie in 0..size, and only that one inserted row is announced.
     */
    public void insert(ScheduledItem item, int position) {
        scheduledItemList.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        scheduledItemList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        final int size = scheduledItemList.size();
        scheduledItemList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(ScheduledItem[] items) {
        // With 5 rows and an array of 3, start is 5 and rows 5 to 7 are announced as inserted.
        int start = scheduledItemList.size();
        scheduledItemList.addAll(start, Arrays.asList(items));
        notifyItemRangeInserted(start, items.length);
    }

    /**
     * Ids equal positions, so they shift whenever rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
