/*
 * Shows operations waiting on a third party in a RecyclerView list. Each row shows a thumbnail,
 * the expiry date and time, the description, the amount, and an end-action icon that appears only
 * when the operation can be cancelled. Each ViewHolder sends two kinds of clicks to the shared
 * PendingOperationsListViewItemActions: itemSelected for the row and itemSelectedEndAction for the
 * icon. The adapter holds the caller's list by reference; clear() and setOperationsList() change
 * it and then notify the RecyclerView.
 */
package com.obledor.android.ebankitdemo.adapters.pendingOperations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ThirdPartyListViewAdapter extends RecyclerView.Adapter<ThirdPartyListViewAdapter.ViewHolder> {


    /**
     * The same list object the caller passed in; clear() empties it for the caller as well.
     */
    private ArrayList<Operation> operationsList;
    private PendingOperationsListViewItemActions itemActions;

    public ThirdPartyListViewAdapter(ArrayList<Operation> operationsList, PendingOperationsListViewItemActions itemActions) {
        super();
        this.operationsList = operationsList;
        this.itemActions = itemActions;

    }

    @Override
    public ThirdPartyListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the third-party row layout without attaching it, so the RecyclerView attaches
        // it and the parent's layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pending_operations_third_party, parent, false);
        return new ThirdPartyListViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ThirdPartyListViewAdapter.ViewHolder holder, int position) {
        Context ctx = holder.itemView.getContext();
        Operation item = operationsList.get(position);

        FavouriteOperationsHelper.setPendingOperationImage(holder.operationThumbnail, item, false, false);

        // The server expiry date is converted for display and put into the expiresAt format
        // string.
        String expiresAtText = ctx.getResources().getString(R.string.pendingOperations_expiresAt, DateUtils.convertServerDateToDisplayDateTime(item.getExpirationDate()));
        holder.operationDate.setText(expiresAtText);

        // Visibility is set in both branches so a reused holder never keeps the icon from an
        // earlier row; GONE also frees its space.
        if (item.getCanCancel()) {
            holder.endAction.setVisibility(View.VISIBLE);
        } else {
            holder.endAction.setVisibility(View.GONE);
        }

        holder.operationDescription.setText(item.getTransactionDescription());

        // A missing amount leaves an empty text, which clears any value left from a reused holder.
        if (item.getTransactionValue() != null) {
            holder.operationValue.setText(TextUtils.convertAmountInTwoSizesString(CurrencyUtils.formatCurrencyWithPattern(item.getTransactionCurrency(), Double.valueOf(item.getTransactionValue().doubleValue())),
                    item.getTransactionCurrency(),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } else {
            holder.operationValue.setText("");
        }

        // Shows the date view on every bind, whatever its state in the inflated layout.
        holder.operationDate.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list instead of failing.
        return operationsList == null ? 0 : operationsList.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so the id changes when rows move.
        return i;
    }


    /**
     * An inner class so its listeners can reach operationsList and itemActions on the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView operationThumbnail;
        TextView operationDate;
        TextView operationDescription;
        TextView operationValue;
        ImageView endAction;

        public ViewHolder(View view) {
            super(view);
            operationDate = (TextView) view.findViewById(R.id.pending_operation_list_item_date);
            operationDescription = (TextView) view.findViewById(R.id.pending_operation_list_item_description);
            operationValue = (TextView) view.findViewById(R.id.pending_operation_list_item_value);
            operationThumbnail = (CircleImageView) view.findViewById(R.id.pending_operation_thumbnail);
            endAction = (ImageView) view.findViewById(R.id.end_action_iv);

            view.setClickable(true);
            view.setEnabled(true);

            // The listener is on a child view with this id inside the row, not on the row root.
            view.findViewById(R.id.pending_operations_recycler_view).setOnClickListener(v -> {
                // Skips clicks while the holder has no position, which would otherwise be -1 when
                // passed to get().
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Operation item = operationsList.get(getAdapterPosition());
                itemActions.itemSelected(item);
            });

            // A separate listener on the icon sends the end action, so tapping it calls
            // itemSelectedEndAction rather than itemSelected.
            endAction.setOnClickListener(view2 -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Operation item = operationsList.get(getAdapterPosition());
                itemActions.itemSelectedEndAction(item);
            });
        }
    }


    /**
     * Takes the size first, so with 3 items the RecyclerView is told that positions 0 to 2 were
     * removed.
     */
    public void clear() {
        int size = operationsList.size();
        operationsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setOperationsList(ArrayList<Operation> operationsList) {
        this.operationsList = operationsList;
        notifyDataSetChanged();
    }


}
