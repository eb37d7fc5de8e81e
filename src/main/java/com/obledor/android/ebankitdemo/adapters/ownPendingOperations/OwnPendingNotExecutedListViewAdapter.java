/*
 * Shows pending operations that were not executed in a RecyclerView, one row per Operation, with a
 * thumbnail, description, amount, status label and two optional indicators. onBindViewHolder
 * derives the status text and colour from the status id. It asks the ApplicationPageManager
 * whether the transaction can be reused, which decides whether the end action icon shows. It also
 * shows a marker for status changes not yet viewed. Each row has two click targets: the row body
 * reports itemSelected and the end action area reports itemSelectedEndAction, both with the
 * operation at the clicked position. setOperationsList replaces the list and redraws every row,
 * while clear empties the list in place.
 */
package com.obledor.android.ebankitdemo.adapters.ownPendingOperations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import com.obledor.android.ebankitdemo.navigation.helpers.ApplicationPageManager;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OwnPendingNotExecutedListViewAdapter extends RecyclerView.Adapter<OwnPendingNotExecutedListViewAdapter.ViewHolder> {

    //region Private Properties

    private ArrayList<Operation> operationsList;
    /**
     * Receives both row taps and end action taps.
     */
    private PendingOperationsListViewItemActions itemActions;
    /**
     * Consulted on every bind, once per transaction id, to decide whether the end action is shown.
     */
    private ApplicationPageManager applicationPageManager;

    //endregion

    public OwnPendingNotExecutedListViewAdapter(ArrayList<Operation> operations, PendingOperationsListViewItemActions operationsListViewItemActions, ApplicationPageManager applicationPageManager) {
        operationsList = operations;
        itemActions = operationsListViewItemActions;
        this.applicationPageManager = applicationPageManager;
    }

    @NonNull
    @Override
    public OwnPendingNotExecutedListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View operationView = inflater.inflate(R.layout.adapter_own_pending_operations_not_executed, parent, false);

        // Return a new holder instance
        return new ViewHolder(operationView);
    }

    @Override
    public void onBindViewHolder(@NonNull OwnPendingNotExecutedListViewAdapter.ViewHolder holder, int position) {
        // Status text and colours are resolved from the row's own context.
        Context context = holder.itemView.getContext();

        Operation operation = operationsList.get(position);
        FavouriteOperationsHelper.setPendingOperationImage(holder.operationThumbnail, operation, false, false);

        holder.operationDescription.setText(operation.getTransactionDescription());

        // With no value the amount is cleared, so a recycled row does not keep the amount of the
        // operation it showed before.
        if (operation.getTransactionValue() != null) {
            String amountText = CurrencyUtils.formatCurrencyWithPattern(operation.getTransactionCurrency(), operation.getTransactionValue().doubleValue());
            holder.operationValue.setText(TextUtils.convertAmountInTwoSizesString(amountText, operation.getTransactionCurrency(), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } else {
            holder.operationValue.setText("");
        }

        // Only expired, cancelled and not-executed statuses set the label, each in the error
        // colour; any other status leaves the label text and colour unchanged.
        switch (Operation.OperationStatusType.fromId(operation.getOperationStatusId())) {
            case ExpiredStatusType: {
                holder.operationStatus.setText(context.getResources().getString(R.string.pending_operations_status_operation_expired));
                holder.operationStatus.setTextColor(context.getResources().getColor(R.color.errorColor));
                break;
            }
            case CancelledStatusType: {
                holder.operationStatus.setText(context.getResources().getString(R.string.pending_operations_status_operation_canceled));
                holder.operationStatus.setTextColor(context.getResources().getColor(R.color.errorColor));
                break;
            }
            case PendingNotExecuted: {
                holder.operationStatus.setText(context.getResources().getString(R.string.pendingOperations_notExecutedStatus));
                holder.operationStatus.setTextColor(context.getResources().getColor(R.color.errorColor));
                break;
            }
            default: {
                break;
            }
        }

        //verify if the operation can be reused to display the end action
        if (isLoadEndAction(operation.getTransactionId())) {
            holder.endAction.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the icon's space from the row, while the new-status marker below uses
            // INVISIBLE and keeps its space.
            holder.endAction.setVisibility(View.GONE);
        }

        //verify if the operation status was not viewed
        if (operation.getOperationStatusId() != Operation.OperationStatusType.PendingStatusType.id()
                && operation.getStatusIsNew() != null && operation.getStatusIsNew()) {
            // The marker needs a status other than plain pending and a statusIsNew of true; a null
            // flag counts as not new, and the null check runs before the Boolean is unboxed.
            holder.statusNewInIcon.setVisibility(View.VISIBLE);
        } else {
            holder.statusNewInIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return operationsList == null ? 0 : operationsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clear() {
        // Counts the entries before emptying the list so the removal notice spans the old range.
        int size = operationsList.size();
        operationsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void setOperationsList(ArrayList<Operation> operations) {
        // The new list replaces the reference rather than being copied into the old one.
        // notifyDataSetChanged rebinds every row because no per-item changes are worked out.
        operationsList = operations;
        notifyDataSetChanged();
    }

    //verify if the transactionId has an operation to reuse
    private boolean isLoadEndAction(int transactionId) {
        // The result depends only on the transaction id, so operations that share a transaction id
        // get the same end action visibility.
        return applicationPageManager.getCanReuseFromTransactionId(transactionId);

    }

    //region ViewHolder

    public class ViewHolder extends RecyclerView.ViewHolder {

        //region Properties

        TextView operationDescription;
        TextView operationValue;
        CircleImageView operationThumbnail;
        TextView operationStatus;
        ImageView endAction;
        /**
         * Marker shown for an operation whose status change has not been viewed.
         */
        View statusNewInIcon;

        //endregion

        //region Constructors

        public ViewHolder(View itemView) {
            super(itemView);

            //region FindViewById

            operationDescription = itemView.findViewById(R.id.pending_operation_list_item_description);

            operationValue = itemView.findViewById(R.id.pending_operation_list_item_value);

            operationThumbnail = itemView.findViewById(R.id.pending_operation_thumbnail);

            operationStatus = itemView.findViewById(R.id.pending_operation_status);

            endAction = itemView.findViewById(R.id.end_action_iv);

            statusNewInIcon = itemView.findViewById(R.id.status_new_icon);

            //endregion

            //region SetOnClickListeners

            //click on the item (except end action)
            itemView.setClickable(true);
            itemView.setEnabled(true);
            // Row taps are caught on the child view with this id rather than on itemView; the end
            // action area has its own listener below.
            itemView.findViewById(R.id.pending_operations_recycler_view).setOnClickListener(view -> {
                // NO_POSITION is returned while the row is pending removal or layout, and
                // returning early keeps the list from being read at -1.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Operation operation = operationsList.get(position);
                itemActions.itemSelected(operation);
            });

            //click on end action
            itemView.findViewById(R.id.end_action_rl).setOnClickListener(view -> {
                // This uses the same position lookup as the item click, with the same -1
                // check.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Operation operation = operationsList.get(position);
                // Same operation lookup as the row tap, but the operation goes to the end action
                // callback.
                itemActions.itemSelectedEndAction(operation);
            });

            //endregion
        }

        //endregion
    }

    //endregion
}
