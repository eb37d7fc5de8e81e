/*
 * Shows a mixed list of related operations in a RecyclerView, where each RelatedOperation entry is
 * either a section header or an operation row, chosen by the entry's view type. getItemViewType
 * reports that type, onCreateViewHolder inflates the matching layout, and onBindViewHolder sends
 * the same position to the header binder or the operation binder. Operation rows show the date,
 * description, formatted amount and a coloured status. Tapping a row passes the operation's id to
 * the item actions callback. The constructor keeps the caller's list itself, so clear empties that
 * same list.
 */
package com.obledor.android.ebankitdemo.adapters.operations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.RelatedOperation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.OperationHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RelatedOperationsListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries in display order. A position indexes into this list for type lookup, binding and
     * clicks; when it is null, getItemCount reports zero.
     */
    private final List<RelatedOperation> relatedOperationsList;
    /**
     * Optional callback; when it is null, taps on operation rows do nothing.
     */
    private final RelatedOperationsListViewItemActions itemActions;

    public RelatedOperationsListViewAdapter(List<RelatedOperation> relatedOperations, RelatedOperationsListViewItemActions operationsListViewItemActions) {
        relatedOperationsList = relatedOperations;
        itemActions = operationsListViewItemActions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 1 gets the operation row layout and any other value gets the header layout.
        if (1 == viewType) {
            //Operation View

            View operationView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_related_operations_listview, parent, false);

            // Return a new holder instance
            return new OperationViewHolder(operationView);

        } else {
            //Header View

            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_related_operations_header, parent, false);

            // Return a new holder instance
            return new HeaderViewHolder(headerView);

        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the entry's own view type, the value getItemViewType returned when the
        // holder was created, so the cast in each binder matches the holder class for types 0 and
        // 1.
        if (0 == relatedOperationsList.get(position).getViewType()) {
            onHeaderBindViewHolder(holder, position);
        } else {
            onOperationBindViewHolder(holder, position);
        }

    }

    @Override
    public int getItemCount() {
        return relatedOperationsList == null ? 0 : relatedOperationsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return relatedOperationsList.get(position).getViewType();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than entries.
        return position;
    }

    public void clear() {
        // The size is read before clearing so the removal notice covers the whole old range; for
        // example, 5 entries give notifyItemRangeRemoved(0, 5).
        int size = relatedOperationsList.size();
        relatedOperationsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public class OperationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView operationThumbnailCiv;
        TextView operationDateTv;
        TextView operationDescriptionTv;
        TextView operationValueTv;
        TextView operationStatusTv;

        public OperationViewHolder(View itemView) {
            super(itemView);

            operationThumbnailCiv = itemView.findViewById(R.id.operation_thumbnail_civ);
            operationDateTv = itemView.findViewById(R.id.operation_date_tv);
            operationDescriptionTv = itemView.findViewById(R.id.operation_description_tv);
            operationValueTv = itemView.findViewById(R.id.operation_value_tv);
            operationStatusTv = itemView.findViewById(R.id.operation_status_tv);

            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (itemActions != null) {
                // getBindingAdapterPosition returns NO_POSITION while the row is being removed or
                // is not yet laid out, and the check keeps the list from being read at -1.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    Operation operation = relatedOperationsList.get(position).getOperation();
                    itemActions.itemSelected(operation.getOperationId());
                }
            }
        }

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTextView = (TextView) itemView.findViewById(R.id.headerTextView);
        }

    }


    private void onHeaderBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TextView headerTextView = ((HeaderViewHolder) holder).headerTextView;
        String header = relatedOperationsList.get(position).getHeader();

        headerTextView.setText(header);
        headerTextView.setContentDescription(header);
    }

    private void onOperationBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OperationViewHolder operationHolder = (OperationViewHolder) holder;
        // The status colour is resolved through the application-wide context, while the amount
        // dimensions below use the row's own context.
        Context context = MobileApplicationClass.getInstance().getContext();

        Operation operation = relatedOperationsList.get(position).getOperation();

        FavouriteOperationsHelper.setOperationImage(operationHolder.operationThumbnailCiv, operation);

        operationHolder.operationDateTv.setText(DateUtils.convertServerDateToDisplay(operation.getCreationDate()));
        operationHolder.operationDescriptionTv.setText(operation.getTransactionDescription());

        // An amount that is missing or whose sign is zero shows a dash instead of a formatted
        // zero.
        if (operation.getTransactionValue() == null || operation.getTransactionValue().signum() == 0) {
            operationHolder.operationValueTv.setText("-");
        } else {

            // The amount is formatted in its currency and then split into a string drawn in two
            // text sizes, taken from the start and end dimension resources.
            String amountText = CurrencyUtils.formatCurrencyWithPattern(operation.getTransactionCurrency(), operation.getTransactionValue().doubleValue());
            operationHolder.operationValueTv.setText(TextUtils.convertAmountInTwoSizesString(amountText, operation.getTransactionCurrency(), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        }
        operationHolder.operationStatusTv.setText(operation.getOperationStatusDescription());
        // The status id maps to a colour resource id, which the next line resolves to a colour
        // value.
        int operationStatusColor = OperationHelper.getOperationStatusColor(operation.getOperationStatusId());
        operationHolder.operationStatusTv.setTextColor(context.getResources().getColor(operationStatusColor));
    }

    /**
     * Callback for a tap on an operation row; it receives only the operation id.
     */
    public interface RelatedOperationsListViewItemActions {
        void itemSelected(String operationId);
    }

}
