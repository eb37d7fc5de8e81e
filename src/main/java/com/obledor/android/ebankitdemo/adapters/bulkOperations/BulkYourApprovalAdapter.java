/*
 * Shows operations awaiting approval in a RecyclerView, wrapping each Operation in a ListItem that
 * carries its own selection flag. In bulk mode every row shows a checkbox whose changes update
 * that flag and notify the listener. Otherwise the checkbox is hidden and only row taps are
 * reported. changeAll and getSelectedItems act on the same flags, so selection survives scrolling
 * and row recycling. The ViewHolder reads isBulk and the listener when it is created, so both
 * behave as fixed once rows exist.
 */
package com.obledor.android.ebankitdemo.adapters.bulkOperations;

import android.content.Context;
import android.obledor.com.uicomponents.checkBox.EbkCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BulkYourApprovalAdapter extends RecyclerView.Adapter<BulkYourApprovalAdapter.ViewHolder> {

    /**
     * May be null; in that case the ViewHolder attaches no click or checkbox listeners in either
     * mode.
     */
    private ListItemActions listItemActionsListener;
    private ArrayList<ListItem> listItems;
    /**
     * Must be non-null, because the ViewHolder constructor unboxes it with !isBulk.
     */
    private Boolean isBulk;

    public interface ListItemActions {
        void onItemClick(int position);
        void onItemSelectionChanged(boolean isChecked);
    }

    /**
     * Builds a separate list of ListItems, all unselected, so adding to or removing from listData
     * afterwards does not change the rows.
     */
    public BulkYourApprovalAdapter(@NonNull ArrayList<Operation> listData, ListItemActions actionsListener, Boolean isBulk) {
        this.listItems = new ArrayList<>();
        for (Operation item : listData) {
            listItems.add(new ListItem(item));
        }
        this.listItemActionsListener = actionsListener;
        this.isBulk = isBulk;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bulk_your_approval_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Operation operation = listItems.get(position).operation;
        //operation image
        FavouriteOperationsHelper.setPendingOperationImage(holder.operationThumbnail, operation, false, false);
        //expire at
        String expiresAt = DateUtils.convertServerDateToDisplayDateTime(operation.getExpirationDate());
        expiresAt = context.getResources().getString(R.string.pendingOperations_expiresAt, expiresAt);
        holder.operationExpiresDate.setText(expiresAt);
        //description
        holder.operationDescription.setText(operation.getTransactionDescription());
        //amount
        if (operation.getTransactionValue() != null) {
            // The value is formatted with the currency pattern and then passed, with the start and
            // end size dimensions, to TextUtils.convertAmountInTwoSizesString to build the shown
            // text.
            String amountContent = CurrencyUtils.formatCurrencyWithPattern(operation.getTransactionCurrency(), Double.valueOf(operation.getTransactionValue().doubleValue()));
            holder.operationAmountValue.setText(TextUtils.convertAmountInTwoSizesString(amountContent, operation.getTransactionCurrency(),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } else {
            // Holders are recycled, so the text must be cleared here or the previous row's amount
            // would stay visible.
            holder.operationAmountValue.setText("");
        }

        // Background and checkbox both come from the stored flag on every bind, so a recycled
        // holder shows this item's selection and not the previous item's.
        int backgroundColor = listItems.get(position).isSelected ? R.color.primaryLightColor : R.color.appBackgroundColor;
        holder.selectedCheckBox.setChecked(listItems.get(position).isSelected);

        holder.itemView.setBackgroundColor(context.getResources().getColor(backgroundColor));

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView operationThumbnail;
        TextView operationExpiresDate;
        TextView operationDescription;
        TextView operationAmountValue;
        EbkCheckBox selectedCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            operationThumbnail = itemView.findViewById(R.id.operation_thumbnail);
            operationExpiresDate = itemView.findViewById(R.id.operation_expires_date);
            operationDescription = itemView.findViewById(R.id.operation_description);
            operationAmountValue = itemView.findViewById(R.id.operation_amount_value);
            selectedCheckBox = itemView.findViewById(R.id.selected_item);
            // Non-bulk mode removes the checkbox from the layout with GONE and forwards only row
            // taps.
            if(!isBulk){
                selectedCheckBox.setVisibility(View.GONE);
                if (listItemActionsListener != null) {
                    // getAdapterPosition() returns NO_POSITION (-1) while the row is pending a
                    // layout pass; the listener is not called with that value.
                    itemView.setOnClickListener(v -> {
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            listItemActionsListener.onItemClick(getAdapterPosition());
                        }
                    });
                }
            }else{
                if (listItemActionsListener != null) {
                    // A checkbox change recolours the row at once and stores the flag in its
                    // ListItem, so later binds and getSelectedItems see it. It then reports only
                    // the new state, not the position.
                    selectedCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        int backgroundColor = isChecked ? R.color.light_blue_selected_cart : R.color.white;
                        itemView.setBackgroundColor(itemView.getContext().getResources().getColor(backgroundColor));
                        // getAdapterPosition() can be -1 here, which would make listItems.get throw.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        listItems.get(getAdapterPosition()).isSelected = isChecked;
                        listItemActionsListener.onItemSelectionChanged(isChecked);
                    });
                    itemView.setOnClickListener(v -> {
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            listItemActionsListener.onItemClick(getAdapterPosition());
                        }
                    });
                }

            }

        }
    }

    /**
     * Pairs an operation with its selection flag, which starts as false.
     */
    private static class ListItem {
        private boolean isSelected;
        private Operation operation;

        public ListItem(Operation operation) {
            this.operation = operation;
            this.isSelected = false;
        }
    }

    /**
     * Sets every flag and calls notifyDataSetChanged so all visible rows rebind with the new
     * checkbox state and background.
     */
    public void changeAll(boolean isSelected){
        for (ListItem item: listItems) {
            item.isSelected = isSelected;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the selected operations in adapter order, which is empty when nothing
     * is selected.
     */
    public List<Operation> getSelectedItems(){
        List<Operation> list = new ArrayList<>();
        for (ListItem item: listItems) {
            if (item.isSelected) list.add(item.operation);
        }
        return list;
    }
}
