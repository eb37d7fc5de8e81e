/*
 * Binds transaction Operation items into a timeline-style RecyclerView list, reusing the parent
 * list adapter's ViewHolder but inflating the layout id passed to the constructor. On devices that
 * are not phones, the constructor computes equal left and right margins from the screen width and
 * a dimension resource, and every bind applies them so each row is centred. Each bind fills the
 * thumbnail, the description, the formatted amount, a short date-and-time and a status text whose
 * colour comes from the status id.
 */
package com.obledor.android.ebankitdemo.adapters.transactionsHistory;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.TransactionDetailsInterface;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.OperationHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.List;

public class TransactionsHistoryTimeLineAdapter extends TransactionsHistoryListViewAdapter{

    /**
     * Same list reference handed to the parent; positions in onBindViewHolder index straight into
     * it.
     */
    private List<Operation> operationList;
    /**
     * Left and right margin in pixels for each row; stays 0 on phones.
     */
    private int horizontalMargin = 0;
    private int layout;

    public TransactionsHistoryTimeLineAdapter(int lay, List<Operation> items, TransactionDetailsInterface tdi) {
        super(lay, items, tdi);
        layout = lay;

        operationList = items;

        if(!MobileApplicationClass.isDeviceTypePhone()){
            // SW600 tablets use timeline_item_width; any other non-phone device uses
            // timeline_item_width_tab_720.
            int width = MobileApplicationClass.isDeviceTypeTabletSW600() ? MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.timeline_item_width) : MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.timeline_item_width_tab_720);

            Point size = new Point();
            MobileApplicationClass.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getSize(size);
            // Half of the leftover screen width goes on each side. For example, a 1280 px wide
            // display and an 800 px item give (1280-800)/2 = 240 px per side.
            horizontalMargin = (size.x-width)/2;
        }
    }

    @Override
    public TransactionsHistoryListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new TransactionsHistoryListViewAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final TransactionsHistoryListViewAdapter.ViewHolder holder, int pos) {

        // Only non-phones get the centring margins; on phones the layout params stay as inflated.
        if(!MobileApplicationClass.isDeviceTypePhone()) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(horizontalMargin, 0, horizontalMargin, 0);
            holder.itemView.setLayoutParams(params);
        }

        Operation op = operationList.get(pos);

        FavouriteOperationsHelper.setOperationImage(holder.operationThumbnailIv, op);

        holder.operationDescriptionTv.setText(op.getTransactionDescription());

        // A null value, or one equal to zero such as 0.00 whose signum is 0, shows "-" instead of
        // an amount.
        if(op.getTransactionValue() != null && op.getTransactionValue().signum() != 0) {
            String op_amount = CurrencyUtils.formatCurrencyWithPattern(op.getTransactionCurrency(), op.getTransactionValue().doubleValue());
            // TextUtils splits the formatted amount into two text sizes, taken from
            // defaultAmountStartSize and defaultAmountEndSize.
            holder.operationAmountTv.setText(TextUtils.convertAmountInTwoSizesString(op_amount, op.getTransactionCurrency(),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        }else{
            holder.operationAmountTv.setText("-");
        }

        holder.operationDateTv.setText(GlobalizationDateUtils.getDateStringFromDateType(op.getCreationDate(), DateType.Short, DateDisplayType.DateAndTime));

        // This is a colour resource id, resolved against the top activity on the next line.
        int colorRes = OperationHelper.getOperationStatusColor(op.getOperationStatusId());

        holder.operationStatusTv.setTextColor(MobileApplicationClass.getInstance().getTopActivity().getColor(colorRes));

        String operationStatusDescription = op.getOperationStatusDescription();

        holder.operationStatusTv.setText(operationStatusDescription);
    }
}
