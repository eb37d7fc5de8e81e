/*
 * Binds saving interest rate tiers into rows that each show a period in days, a minimum amount
 * with the currency, and a percentage rate, and marks one row as selected. The selected row is
 * held in itemIndex, which the constructor seeds and a row click overwrites. A click first reports
 * the clicked position to the ListItemPositionInterface, then moves the marker and rebinds every
 * row. Label strings are read from the resources of the application's top activity on each bind.
 */
package com.obledor.android.ebankitdemo.adapters.savingConstitution;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.savingProducts.SavingInterestRate;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.genericChooser.ListItemPositionInterface;

import java.util.ArrayList;

public class InterestRateListAdapter extends RecyclerView.Adapter<InterestRateListAdapter.ViewHolder> {


    private int layout;
    /**
     * Adapter position of the row that shows the selection marker; a value outside 0..size-1, such
     * as -1, leaves every marker hidden.
     */
    private int itemIndex;
    private ArrayList<SavingInterestRate> listSavingInterestRates;
    private ListItemPositionInterface listItemPositionInterface;
    private String currency;

    public InterestRateListAdapter(int layout, ArrayList<SavingInterestRate> listSavingInterestRates, ListItemPositionInterface listItemPositionInterface, String currency, int itemIndex) {
        this.layout = layout;
        this.listSavingInterestRates = listSavingInterestRates;
        this.listItemPositionInterface = listItemPositionInterface;
        this.currency = currency;
        this.itemIndex = itemIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SavingInterestRate savingInterestRate = listSavingInterestRates.get(position);

        // getNumberOfDaysAt must be non-null because toString is called on it; a 30-day tier shows
        // 30, a space, then the days label.
        holder.interestRatePeriodTv.setText(String.format("%s %s", savingInterestRate.getNumberOfDaysAt().toString(),
                MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.general_days)));

        // Joins the from label, the minimum amount formatted to two decimals, and the
        // constructor's currency with single spaces.
        holder.interestRateAmountTv.setText(String.format("%s %s %s",
                MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.general_from_uppercase),
                FormatterClass.formatNumberToDisplayXDecimals(savingInterestRate.getValueForm(), 2), currency));

        String rateValue = savingInterestRate.getInterestRate();

        // The doubled percent sign emits a literal percent after the rate formatted to two
        // decimals.
        holder.interestRateRateTv.setText(String.format("%s%%", FormatterClass.formatNumberToDisplayXDecimals(rateValue,
                        2)));


        // Both branches set visibility because a recycled holder may still show the marker of an
        // earlier row; INVISIBLE keeps the icon's space so rows stay aligned.
        if (itemIndex == position) {
            holder.selectedIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIv.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * A null list counts as empty.
     */
    public int getItemCount() {
        return listSavingInterestRates == null ? 0 : listSavingInterestRates.size();
    }

    public void clear() {
        // The size is read before clearing so the removal notice covers exactly the rows that
        // existed; the list must be non-null here.
        final int size = listSavingInterestRates.size();
        listSavingInterestRates.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView selectedIv;
        TextView interestRatePeriodTv, interestRateAmountTv, interestRateRateTv;

        public ViewHolder(View itemView) {
            super(itemView);

            selectedIv = itemView.findViewById(R.id.selected_iv);
            interestRatePeriodTv = itemView.findViewById(R.id.interest_rate_period_tv);
            interestRateAmountTv = itemView.findViewById(R.id.interest_rate_amount_tv);
            interestRateRateTv = itemView.findViewById(R.id.interest_rate_rate_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listItemPositionInterface.onItemClicked(getAdapterPosition());

            // notifyDataSetChanged rebinds all rows, hiding the marker on the previously selected
            // row and showing it on this one.
            itemIndex = getAdapterPosition();
            notifyDataSetChanged();
        }
    }


}
