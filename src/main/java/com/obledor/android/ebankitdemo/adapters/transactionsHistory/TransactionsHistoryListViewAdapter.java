/*
 * Binds a list of operations to rows inflated from a layout chosen by the caller. Each row shows
 * an icon, the description, the formatted amount, the date, and the status text coloured by status
 * id. Tapping a row passes its current adapter position to TransactionDetailsInterface. The add,
 * insert, remove, clear and addAll methods change the caller's list and then send the matching
 * RecyclerView notification, keeping the positions in step with the data.
 */
package com.obledor.android.ebankitdemo.adapters.transactionsHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.TransactionDetailsInterface;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.OperationHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.List;

public class TransactionsHistoryListViewAdapter extends RecyclerView.Adapter<TransactionsHistoryListViewAdapter.ViewHolder> {
    /**
     * The caller's list object itself is stored, so its contents and this adapter's rows must only
     * change together through these methods.
     */
    private List<Operation> operationList;
    private com.obledor.android.ebankitdemo.interfaces.TransactionDetailsInterface detailsInterface;
    /**
     * Inflated for every row, so this layout must contain each view id that ViewHolder looks up,
     * because binding uses those views without null checks.
     */
    private int layout;

    // Provide a suitable constructor (depends on the kind of dataset)
    public TransactionsHistoryListViewAdapter(int layout, List<Operation> operationList, TransactionDetailsInterface transactionDetailsInterface) {
        this.layout = layout;
        this.operationList = operationList;
        this.detailsInterface = transactionDetailsInterface;
    }


    @Override
    public TransactionsHistoryListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                            int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        Operation operation = operationList.get(position);
        // The helper sets the icon from the whole operation.
        FavouriteOperationsHelper.setOperationImage(holder.operationThumbnailIv, operation);

        holder.operationDescriptionTv.setText(operation.getTransactionDescription());

        // A null value or one with signum 0 shows "-"; any other value is formatted with its
        // currency and split into two text sizes taken from the row's resources.
        if (operation.getTransactionValue() != null && operation.getTransactionValue().signum() != 0) {
            String amountFormat = CurrencyUtils.formatCurrencyWithPattern(operation.getTransactionCurrency(),
                    operation.getTransactionValue().doubleValue());

            holder.operationAmountTv.setText(TextUtils.convertAmountInTwoSizesString(amountFormat,
                    operation.getTransactionCurrency(),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } else {
            holder.operationAmountTv.setText("-");
        }

        holder.operationDateTv.setText(DateUtils.convertServerDateToDisplay(operation.getCreationDate()));
        holder.operationStatusTv.setText(operation.getOperationStatusDescription());

        // The status id is mapped to a colour resource id, which is then resolved through the
        // application context.
        int operationStatusColor = OperationHelper.getOperationStatusColor(operation.getOperationStatusId());
        holder.operationStatusTv.setTextColor(MobileApplicationClass.getInstance().getContext().getResources().getColor(operationStatusColor));
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list means no rows; the other methods assume a non-null list.
        if (operationList == null) {
            return 0;
        }
        return operationList.size();
    }

    public void add(Operation r) {
        // Appends by inserting at the current size, which notifies only that one new position.
        insert(r, operationList.size());
    }

    public void insert(Operation r, int position) {
        operationList.add(position, r);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        // Removes by index; an index outside the list throws before any notification is sent.
        operationList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is captured before clearing so the removed range matches the rows that were
        // shown.
        int size = operationList.size();
        operationList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(List<Operation> operation) {
        int initialSize = operationList.size();
        // With 5 operations and 3 added, positions 5–7 are notified as inserted.
        operationList.addAll(initialSize, operation);
        notifyItemRangeInserted(initialSize, operation.size());
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever items are inserted or removed before them.
        return position;
    }


    // Provide a reference to the views for each data item
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView operationDateTv;
        TextView operationDescriptionTv;
        TextView operationStatusTv;
        TextView operationAmountTv;
        ImageView operationThumbnailIv;


        public ViewHolder(View v) {
            super(v);
            operationDateTv = v.findViewById(R.id.operation_date_tv);
            operationDescriptionTv = v.findViewById(R.id.operation_description_tv);
            operationStatusTv = v.findViewById(R.id.operation_state_tv);
            operationAmountTv = v.findViewById(R.id.operation_amount_tv);
            operationThumbnailIv = v.findViewById(R.id.operation_thumbnail_iv);

            // The whole row acts as the click target, handled by this holder.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps on a row that is being removed or has not been laid out yet report NO_POSITION
            // and are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            detailsInterface.getTransactionPosition(getAdapterPosition());
        }
    }
}
