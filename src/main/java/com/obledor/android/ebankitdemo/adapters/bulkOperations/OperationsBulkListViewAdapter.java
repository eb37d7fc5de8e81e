/*
 * Displays a list of operations in a RecyclerView where the AdapterType chosen at construction
 * decides which date and status lines each row shows. onBindViewHolder hides both optional lines
 * and then shows only those the type asks for. The adapter keeps the caller's list by reference,
 * so clear() also empties the caller's list. Taps look up the operation by adapter position and
 * pass it to itemSelected.
 */
package com.obledor.android.ebankitdemo.adapters.bulkOperations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.OperationHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OperationsBulkListViewAdapter extends RecyclerView.Adapter<OperationsBulkListViewAdapter.ViewHolder> {

    public interface OperationsBulkListViewItemActions {
        void itemSelected(Operation operation);
    }

    private OperationsBulkListViewItemActions itemActions;
    private ArrayList<Operation> operationsList;
    /**
     * Read on every bind to choose the row variant, and the same variant applies to every row.
     */
    private AdapterType adapterType;

    /**
     * Each constant names the lines that appear: the expiry date, a fixed "processing" status
     * string, or the operation's own status description coloured by its status id.
     */
    public enum AdapterType {
        withExpiryDate,
        withProcessingStatus,
        withRealStatus,
        withExpiryDateAndProcessingStatus,
        withExpiryDateAndRealStatus
    }

    /**
     * The list is stored without copying, and getItemCount treats a null list as empty.
     */
    public OperationsBulkListViewAdapter(ArrayList<Operation> operationsList, OperationsBulkListViewItemActions itemActions, AdapterType adapterType) {
        this.operationsList = operationsList;
        this.itemActions = itemActions;
        this.adapterType = adapterType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_operations_bulk_listview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OperationsBulkListViewAdapter.ViewHolder holder, int position) {
        // Resources come from the application-wide context rather than the holder's view.
        Context context = MobileApplicationClass.getInstance().getContext();
        Operation operation = operationsList.get(position);

        FavouriteOperationsHelper.setPendingOperationImage(holder.operationThumbnail, operation, false, false);

        // The expiry text is built on every bind, even for types that do not show it.
        String expiresAt = DateUtils.convertServerDateToDisplayDateTime(operation.getExpirationDate());
        expiresAt = context.getResources().getString(R.string.pendingOperations_expiresAt, expiresAt);

        holder.operationDescription.setText(operation.getTransactionDescription());

        // With no transaction value the value view is emptied.
        if (operation.getTransactionValue() != null) {
            holder.operationValue.setText(CurrencyUtils.formatCurrencyWithPattern(operation.getTransactionCurrency(), Double.valueOf(operation.getTransactionValue().doubleValue())));
        } else {
            holder.operationValue.setText("");
        }

        // Both lines are hidden first so a recycled holder shows only the lines this type selects,
        // and setText makes those visible again.
        holder.operationDate.setVisibility(View.GONE);
        holder.operationStatus.setVisibility(View.GONE);
        switch (adapterType) {
            case withExpiryDate:
                setText(holder.operationDate, expiresAt);
                break;
            case withProcessingStatus:
                setText(holder.operationStatus, context.getResources().getString(R.string.scheduled_transfers_status_processing));
                break;
            case withRealStatus:
                setText(holder.operationStatus, operation.getOperationStatusDescription());
                // The status text colour comes from OperationHelper, keyed by the operation's
                // status id.
                holder.operationStatus.setTextColor(context.getResources().getColor(OperationHelper.getOperationStatusColor(operation.getOperationStatusId())));
                break;
            case withExpiryDateAndProcessingStatus:
                setText(holder.operationDate, expiresAt);
                setText(holder.operationStatus, context.getResources().getString(R.string.scheduled_transfers_status_processing));
                break;
            case withExpiryDateAndRealStatus:
                setText(holder.operationDate, expiresAt);
                setText(holder.operationStatus, operation.getOperationStatusDescription());
                holder.operationStatus.setTextColor(context.getResources().getColor(OperationHelper.getOperationStatusColor(operation.getOperationStatusId())));
                break;
            default:
                holder.operationDate.setVisibility(View.GONE);
                holder.operationStatus.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return operationsList == null ? 0 : operationsList.size();
    }

    /**
     * Makes the view visible before setting its text, which undoes the hiding done at the start of
     * onBindViewHolder.
     */
    private void setText(TextView view, String text) {
        view.setVisibility(View.VISIBLE);
        view.setText(text);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes when items before it are removed.
        return position;
    }

    public void clear() {
        // The size is saved before clearing because the range notification needs the old count;
        // for example, 5 items give notifyItemRangeRemoved(0, 5).
        final int size = operationsList.size();
        operationsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView operationThumbnail;
        TextView operationDate;
        TextView operationDescription;
        TextView operationValue;
        TextView operationStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            operationThumbnail = itemView.findViewById(R.id.pending_operation_thumbnail);
            operationDate = itemView.findViewById(R.id.pending_operation_date);
            operationDescription = itemView.findViewById(R.id.pending_operation_description);
            operationValue = itemView.findViewById(R.id.pending_operation_value);
            operationStatus = itemView.findViewById(R.id.pending_operation_status);
            // The listener goes on the child with id pending_operations_recycler_view inside the
            // row, not on the row itself, and only when itemActions is set.
            if (itemActions != null) {
                itemView.findViewById(R.id.pending_operations_recycler_view).setOnClickListener(v -> {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Operation item = operationsList.get(adapterPosition);
                    itemActions.itemSelected(item);
                });
            }
        }
    }



}
