/*
 * Shows operations that were not executed as a RecyclerView list, with one row layout per
 * operation. onBindViewHolder fills a row from the Operation at that position: thumbnail,
 * description, a formatted amount, a status label in the error color, and a "new" marker. Each
 * ViewHolder looks up its child views once and sends row clicks to the
 * PendingOperationsListViewItemActions passed to the constructor. The adapter and its holders
 * share one operations list, which clear() and setOperationsList() replace or empty and then tell
 * the RecyclerView to redraw.
 */
package com.obledor.android.ebankitdemo.adapters.pendingOperations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class NotExecutedListViewAdapter extends RecyclerView.Adapter<NotExecutedListViewAdapter.ViewHolder> {


    /**
     * Holds the caller's list itself, not a copy, so changes made through clear() are seen by
     * whoever passed the list in.
     */
    private ArrayList<Operation> operationsList;
    /**
     * Receives row clicks from every ViewHolder created by this adapter.
     */
    private PendingOperationsListViewItemActions itemActions;

    public NotExecutedListViewAdapter(ArrayList<Operation> operationsList, PendingOperationsListViewItemActions itemActions) {
        super();
        this.operationsList = operationsList;
        this.itemActions = itemActions;

    }

    @Override
    public NotExecutedListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent's layout params apply while the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pending_operations_not_executed, parent, false);
        return new NotExecutedListViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotExecutedListViewAdapter.ViewHolder holder, int position) {
        // One Context is used for the resource lookups in the status switch.
        Context ctx = holder.itemView.getContext();
        Operation item = operationsList.get(position);

        FavouriteOperationsHelper.setPendingOperationImage(holder.operationThumbnail, item, false, false);

        holder.operationDescription.setText(item.getTransactionDescription());

        // When there is no amount the text is set to empty, because a reused holder would
        // otherwise still show the previous row's amount.
        if (item.getTransactionValue() != null) {
            holder.operationValue.setText(TextUtils.convertAmountInTwoSizesString(CurrencyUtils.formatCurrencyWithPattern(item.getTransactionCurrency(), Double.valueOf(item.getTransactionValue().doubleValue())),
                    item.getTransactionCurrency(),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } else {
            holder.operationValue.setText("");
        }

        // The status id from the operation is mapped to the enum, and each of the three handled
        // statuses gets its own label string.
        Operation.OperationStatusType statusType = Operation.OperationStatusType.fromId(item.getOperationStatusId());
        switch (statusType) {
            case ExpiredStatusType:
                holder.operationStatus.setText(ctx.getResources().getString(R.string.pending_operations_status_operation_expired));
                holder.operationStatus.setTextColor(ctx.getResources().getColor(R.color.errorColor));
                break;
            case CancelledStatusType:
                holder.operationStatus.setText(ctx.getResources().getString(R.string.pending_operations_status_operation_canceled));
                holder.operationStatus.setTextColor(ctx.getResources().getColor(R.color.errorColor));
                break;
            case PendingNotExecuted:
                holder.operationStatus.setText(ctx.getResources().getString(R.string.pendingOperations_notExecutedStatus));
                holder.operationStatus.setTextColor(ctx.getResources().getColor(R.color.errorColor));
                break;
            default:

                break;
        }

        // The marker shows only when the status is not the pending id and getStatusIsNew() is
        // true; a null flag counts as not new.
        if (item.getOperationStatusId() != Operation.OperationStatusType.PendingStatusType.id()
                && item.getStatusIsNew() != null && item.getStatusIsNew()) {
            holder.statusNewInIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the marker but keeps its space, so rows line up whether or not the
            // marker is shown.
            holder.statusNewInIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty list, for example zero rows before any data is set.
        return operationsList == null ? 0 : operationsList.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so it follows the row's place in the list, not the
        // operation in it.
        return i;
    }


    /**
     * Not static, so click handlers can read the adapter's current operationsList and itemActions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView operationThumbnail;
        TextView operationDescription;
        TextView operationValue;
        TextView operationStatus;
        View statusNewInIcon;

        public ViewHolder(View view) {
            super(view);
            operationDescription = (TextView) view.findViewById(R.id.pending_operation_list_item_description);
            operationValue = (TextView) view.findViewById(R.id.pending_operation_list_item_value);
            operationThumbnail = (CircleImageView) view.findViewById(R.id.pending_operation_thumbnail);
            operationStatus = (TextView) view.findViewById(R.id.pending_operation_status);
            statusNewInIcon = view.findViewById(R.id.status_new_icon);

            view.setClickable(true);
            view.setEnabled(true);

            // The click listener sits on the child view with this id inside the row layout, not on
            // the row root.
            view.findViewById(R.id.pending_operations_recycler_view)
                    .setOnClickListener(v -> {
                // The position is read when the click happens rather than saved at bind time,
                // because holders are reused for other rows.
                int adapterPosition = getAdapterPosition();
                // NO_POSITION is -1, so without this check a click during a pending update would
                // index the list with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Operation item = operationsList.get(adapterPosition);
                itemActions.itemSelected(item);
            });
        }
    }

    /**
     * The size is read before clearing so the removal event covers the old rows; with 5 items it
     * reports positions 0 to 4 as removed.
     */
    public void clear() {
        int size = operationsList.size();
        operationsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Swaps in a new list by reference and redraws every row, because there is no item-level diff.
     */
    public void setOperationsList(ArrayList<Operation> operationsList) {
        this.operationsList = operationsList;
        notifyDataSetChanged();
    }


}
