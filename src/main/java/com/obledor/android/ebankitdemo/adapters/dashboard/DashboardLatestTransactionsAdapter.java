/*
 * Shows recent Operation entries on the dashboard, each row with a display date, a description, a
 * formatted amount and an operation icon. Binding reads operationsList by position. Clicks go
 * through the ViewHolder, which looks up the Operation at its current adapter position and passes
 * it to LatestTransactionsInterface. Amounts are formatted in the transaction's currency and then
 * split into two text sizes taken from dimension resources on the application context.
 */
package com.obledor.android.ebankitdemo.adapters.dashboard;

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
import com.obledor.android.ebankitdemo.interfaces.LatestTransactionsInterface;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.List;

public class DashboardLatestTransactionsAdapter extends RecyclerView.Adapter<DashboardLatestTransactionsAdapter.ViewHolder> {

    private List<Operation> operationsList;
    private LatestTransactionsInterface latestTransactionsInterface;

    public DashboardLatestTransactionsAdapter(LatestTransactionsInterface latestTransactionsInterface, List<Operation> operationsList) {
        this.operationsList = operationsList;
        this.latestTransactionsInterface = latestTransactionsInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_dashboard_latest_transactions, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Operation operation = operationsList.get(position);

        holder.operationDateTv.setText(DateUtils.convertServerDateToDisplay(operation.getCreationDate()));
        holder.operationDescriptionTv.setText(operation.getTransactionDescription());

        // A null value or a zero value shows "-" instead of an amount; signum() tests the numeric
        // value itself, so a zero with any number of decimal places counts as zero.
        if (operation.getTransactionValue() != null && operation.getTransactionValue().signum() != 0) {
            // The value is converted to double before formatting, so formatting works at double
            // precision.
            String operationValueString = CurrencyUtils.formatCurrencyWithPattern(operation.getTransactionCurrency(), operation.getTransactionValue().doubleValue());

            // The formatted string is re-rendered so that its integer part uses one pixel size and
            // its decimal part the other.
            holder.operationAmountTv.setText(TextUtils.convertAmountInTwoSizesString(operationValueString, operation.getTransactionCurrency(),
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ebkListRowAmountIntPartTextSize),
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ebkListRowAmountDecimalPartTextSize)));
        } else {
            holder.operationAmountTv.setText("-");
        }


        // Looks up the same element as operation above.
        FavouriteOperationsHelper.setOperationImage(holder.operationThumbnailIv, operationsList.get(position));
    }

    @Override
    public int getItemCount() {
        return operationsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView operationDateTv;
        TextView operationDescriptionTv;
        TextView operationAmountTv;
        ImageView operationThumbnailIv;

        public ViewHolder(View itemView) {
            super(itemView);

            operationDateTv = (TextView) itemView.findViewById(R.id.operation_date_tv);
            operationDescriptionTv = (TextView) itemView.findViewById(R.id.operation_description_tv);
            operationAmountTv = (TextView) itemView.findViewById(R.id.operation_amount_tv);
            operationThumbnailIv = (ImageView) itemView.findViewById(R.id.operation_thumbnail_iv);

            // The whole row is clickable, and the holder itself acts as the listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Skips clicks that arrive while the holder has no adapter position, because
            // operationsList.get would throw on NO_POSITION.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            latestTransactionsInterface.onLatestTransactionsClick(operationsList.get(getAdapterPosition()));

        }
    }

}
