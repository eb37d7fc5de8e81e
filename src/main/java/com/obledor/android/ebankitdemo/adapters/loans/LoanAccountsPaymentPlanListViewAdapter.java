/*
 * Shows a list of loan payments as RecyclerView rows, each with a description, a display-formatted
 * date and a currency-formatted amount in the main color. Tapping a row opens a generic details
 * dialog for that payment on the application's current top activity. The adapter keeps a reference
 * to the list it was given and changes it directly through add, insert, remove, clear and addAll.
 * Each of those calls sends the matching notify call, so the caller's list and the rows on screen
 * stay in step.
 */
package com.obledor.android.ebankitdemo.adapters.loans;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.loans.LoanPayment;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericTransactionDetailObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.util.Arrays;
import java.util.List;

public class LoanAccountsPaymentPlanListViewAdapter extends RecyclerView.Adapter<LoanAccountsPaymentPlanListViewAdapter.ViewHolder> {

    private static final String TAG = LoanAccountsPaymentPlanListViewAdapter.class.getSimpleName();
    private List<LoanPayment> LoanPayments;
    private BaseActivity baseActivity;
    private int layout;

    /**
     * The row layout is inflated for every row, so it must contain the three view ids the
     * ViewHolder looks up.
     */
    public LoanAccountsPaymentPlanListViewAdapter(BaseActivity baseActivity, int resource, List<LoanPayment> LoanPayments) {
        this.baseActivity = baseActivity;
        layout = resource;
        this.LoanPayments = LoanPayments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LoanPayment loanPayment = LoanPayments.get(position);

        holder.paymentPlanDescription.setText(loanPayment.getPaymentTypeDescription());
        holder.paymentPlanDate.setText(DateUtils.convertServerDateToDisplay(loanPayment.getSituationDate()));
        // The raw payment value is kept as the fallback text when it cannot be formatted.
        String paymentPlanAmount = loanPayment.getPaymentValue();
        // Double.parseDouble throws NullPointerException on null and NumberFormatException on
        // non-numeric text, and in either case the raw value stays: "12.5" is shown formatted, but
        // "n/a" is shown as is.
        try {
            paymentPlanAmount = CurrencyUtils.formatCurrencyWithPattern(loanPayment.getCurrencyId(), Double.parseDouble(paymentPlanAmount));
        } catch (NullPointerException | NumberFormatException ignored) {
        }
        holder.paymentPlanAmount.setText(paymentPlanAmount);
        holder.paymentPlanAmount.setTextColor(baseActivity.getResources().getColor(R.color.main_color));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows here, but the mutating methods below assume the list is
        // non-null.
        return LoanPayments == null ? 0 : LoanPayments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView paymentPlanDescription;
        TextView paymentPlanAmount;
        TextView paymentPlanDate;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            paymentPlanDescription = itemLayoutView.findViewById(R.id.payment_plan_list_view_adapter_description);
            paymentPlanAmount = itemLayoutView.findViewById(R.id.payment_plan_list_view_adapter_amount);
            paymentPlanDate = itemLayoutView.findViewById(R.id.payment_plan_list_view_adapter_date);
            itemLayoutView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that is being removed, or is not yet laid out, reports NO_POSITION, so
            // ignoring those taps avoids looking up index -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The dialog is shown from the top activity rather than the stored baseActivity, so
            // the top activity must be a BaseActivity or the cast fails.
            BaseActivity baseActivity = ((BaseActivity) MobileApplicationClass.getInstance().getTopActivity());
            // The details object wraps the tapped payment, a localized title and this holder's
            // class.
            GenericTransactionDetailObject genericTransactionDetailObject =
                    new GenericTransactionDetailObject(LoanPayments.get(getAdapterPosition()),
                            MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.payments_plan_details_title),
                            null, false, true, getClass());
            baseActivity.showDialogFragment(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, null,
                    genericTransactionDetailObject,
                    GenericTransactionDetailObject.class, null);
        }
    }

    public void add(com.obledor.android.core.model.network.objects.loans.LoanPayment item) {
        // Appending is an insert at index size, so the new row gets one insertion notification at
        // the end.
        insert(item, LoanPayments.size());
    }

    public void insert(LoanPayment loanPayment, int i) {
        LoanPayments.add(i, loanPayment);
        notifyItemInserted(i);
    }

    public void remove(int position) {
        LoanPayments.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is captured before clearing, because after clear() it is 0 and the removal
        // notice would cover no rows.
        int originalSize = LoanPayments.size();
        LoanPayments.clear();
        notifyItemRangeRemoved(0, originalSize);
    }

    public void addAll(LoanPayment[] LoanPayments) {
        // New items go after the current last item: with 3 existing items and an array of 2,
        // positions 3 and 4 are reported as inserted.
        int originalSize = this.LoanPayments.size();
        this.LoanPayments.addAll(originalSize, Arrays.asList(LoanPayments));
        notifyItemRangeInserted(originalSize, LoanPayments.length);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
