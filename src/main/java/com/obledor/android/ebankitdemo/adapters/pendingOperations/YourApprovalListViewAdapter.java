/*
 * Lists operations waiting for the user's approval in a RecyclerView, one row per Operation.
 * Binding fills the thumbnail, the expiry date and time, the description and the amount, and sets
 * the end-action icon's visibility. Each ViewHolder sends a row click to itemSelected and a click
 * on the end-action container to itemSelectedEndAction, both on the shared
 * PendingOperationsListViewItemActions. The operations list belongs to the caller and is shared by
 * reference; clear() and setOperationsList() change it and notify the RecyclerView.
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

public class YourApprovalListViewAdapter extends RecyclerView.Adapter<YourApprovalListViewAdapter.ViewHolder> {


    /**
     * Kept by reference, so clear() also empties the list the caller passed to the constructor.
     */
    private ArrayList<Operation> operationsList;
    private PendingOperationsListViewItemActions itemActions;

    public YourApprovalListViewAdapter(ArrayList<Operation> operationsList, PendingOperationsListViewItemActions itemActions) {
        super();
        this.operationsList = operationsList;
        this.itemActions = itemActions;

    }

    @Override
    public YourApprovalListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row while the parent's layout params
        // are still used.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pending_operations_your_approval, parent, false);
        return new YourApprovalListViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final YourApprovalListViewAdapter.ViewHolder holder, int position) {
        Context ctx = holder.itemView.getContext();
        Operation item = operationsList.get(position);

        FavouriteOperationsHelper.setPendingOperationImage(holder.operationThumbnail, item, false, false);

        // The expiry date is converted from the server format and placed into the expiresAt string
        // resource.
        String expiresAtText = ctx.getResources().getString(R.string.pendingOperations_expiresAt, DateUtils.convertServerDateToDisplayDateTime(item.getExpirationDate()));
        holder.operationDate.setText(expiresAtText);

        holder.operationDescription.setText(item.getTransactionDescription());

        // With no amount the text is cleared, so a reused holder does not show an older row's
        // value.
        if (item.getTransactionValue() != null) {
            holder.operationValue.setText(TextUtils.convertAmountInTwoSizesString(CurrencyUtils.formatCurrencyWithPattern(item.getTransactionCurrency(), Double.valueOf(item.getTransactionValue().doubleValue())),
                    item.getTransactionCurrency(),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } else {
            holder.operationValue.setText("");
        }
        if (item.getCanAuthorize()) {
            holder.endAction.setVisibility(View.VISIBLE);
        } else {
            holder.endAction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return operationsList == null ? 0 : operationsList.size();
    }

    @Override
    public long getItemId(int i) {
        // The adapter position is used as the item id.
        return i;
    }


    /**
     * Inner class, because its click handlers read the adapter's operationsList and itemActions.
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

            // Row taps go through the child view with this id inside the item layout.
            view.findViewById(R.id.pending_operations_recycler_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() returns NO_POSITION (-1) while the holder is unbound or
                    // being updated; the click is ignored then.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Operation item = operationsList.get(getAdapterPosition());
                    itemActions.itemSelected(item);
                }
            });

            // The end action is wired to the end_action_rl container rather than the icon, so a
            // tap anywhere in that container triggers it.
            view.findViewById(R.id.end_action_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same guard as the row click, reading the position at tap time
                    // because holders are recycled.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Operation item = operationsList.get(getAdapterPosition());
                    itemActions.itemSelectedEndAction(item);
                }
            });
        }
    }


    /**
     * Reads the size before clear(); with 4 items, removal of positions 0 to 3 is reported.
     */
    public void clear() {
        int size = operationsList.size();
        operationsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Points the adapter at a new list and rebinds every row.
     */
    public void setOperationsList(ArrayList<Operation> operationsList) {
        this.operationsList = operationsList;
        notifyDataSetChanged();
    }


}
