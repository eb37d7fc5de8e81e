/*
 * Binds transactions into rows that show a direction icon, a counterparty name and a
 * currency-formatted amount. Row clicks are reported by adapter position to the listener given at
 * construction. The backing list is held by reference; clear empties it and notifies the removed
 * range, so the RecyclerView drops the rows without a full refresh.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2.details.transactionsList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.openBanking.details.Transaction;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.genericChooser.ListItemPositionInterface;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.List;

public class AssociatedAccountsTransactionsListViewAdapter extends RecyclerView.Adapter<AssociatedAccountsTransactionsListViewAdapter.ViewHolder> {

    private List<Transaction> associatedAccountTransactionsList;
    private ListItemPositionInterface listItemPositionInterface;

    public AssociatedAccountsTransactionsListViewAdapter(List<Transaction> associatedAccountTransactionsList, ListItemPositionInterface listItemPositionInterface) {
        this.associatedAccountTransactionsList = associatedAccountTransactionsList;
        this.listItemPositionInterface = listItemPositionInterface;
    }

    @NonNull
    @Override
    public AssociatedAccountsTransactionsListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AssociatedAccountsTransactionsListViewAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_account_transactions, parent, false), listItemPositionInterface);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Transaction transaction = associatedAccountTransactionsList.get(position);
        // Rows without an amount are bound with no icon, a "-" name and no amount, so a recycled
        // holder shows nothing from its earlier row.
        if (transaction.getTransactionAmount() != null) {
            // This string form is used only to read the sign; the formatted amount below is built
            // from the numeric value instead.
            String amount = String.valueOf(transaction.getTransactionAmount().getAmount());

            // The sign comes from the text of the amount: a "-" anywhere means an outgoing
            // transaction, shown with the creditor (the payee) name. Anything else counts as
            // incoming and uses the debtor (the payer) name.
            if (amount.contains("-")) {
                holder.transactionThumbnailIv.setImageResource(R.drawable.ic_tr_other_outcome);
                String name;
                // A null name and an empty name both fall back to "-".
                if (transaction.getCreditorName() != null && !transaction.getCreditorName().isEmpty()) {
                    name = transaction.getCreditorName();
                } else {
                    name = "-";
                }
                holder.transactionNameTv.setText(name);
            } else {
                holder.transactionThumbnailIv.setImageResource(R.drawable.ic_tr_other_income);
                String name;
                if (transaction.getDebtorName() != null && !transaction.getDebtorName().isEmpty()) {
                    name = transaction.getDebtorName();
                } else {
                    name = "-";
                }
                holder.transactionNameTv.setText(name);
            }

            try {
                // Formats the numeric amount with the transaction's currency pattern, then splits
                // it into two text sizes read from the top activity's dimension resources.
                amount = CurrencyUtils.formatCurrencyWithPattern(transaction.getTransactionAmount().getCurrency(), Double.valueOf(transaction.getTransactionAmount().getAmount().doubleValue()));
                holder.transactionBalanceTv.setText(
                        TextUtils.convertAmountInTwoSizesString(
                                amount,
                                transaction.getTransactionAmount().getCurrency(),
                                MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(com.obledor.android.ebankitdemo.R.dimen.defaultAmountStartSize),
                                MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(com.obledor.android.ebankitdemo.R.dimen.defaultAmountEndSize)));
            }catch (NullPointerException | NumberFormatException exception) {
                // Falls back to whatever amount holds when the exception hits. That is the raw
                // value if formatting itself threw, or the formatted but unsized string if the
                // later size lookup threw, so the bind still completes.
                holder.transactionBalanceTv.setText(amount);
            }

        } else {
            holder.transactionThumbnailIv.setImageDrawable(null);
            holder.transactionNameTv.setText("-");
            holder.transactionBalanceTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return associatedAccountTransactionsList.size();
    }

    public void clear() {
        // The size is read before clearing so the removal notice covers every former row. For
        // example, 7 rows gives notifyItemRangeRemoved(0, 7).
        int removeCount = associatedAccountTransactionsList.size();
        associatedAccountTransactionsList.clear();
        notifyItemRangeRemoved(0, removeCount);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView transactionThumbnailIv;
        TextView transactionNameTv;
        TextView transactionBalanceTv;

        public ViewHolder(@NonNull View itemView, ListItemPositionInterface listItemPositionInterface) {
            super(itemView);

            transactionThumbnailIv = itemView.findViewById(R.id.account_transaction_thumbnail_iv);
            transactionNameTv = itemView.findViewById(R.id.account_transaction_description_tv);
            transactionBalanceTv = itemView.findViewById(R.id.account_transaction_amount_tv);

            itemView.setOnClickListener(v -> {
                // A click on a holder that no longer has an adapter position is ignored rather
                // than passing NO_POSITION on.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The listener may be null, in which case clicks do nothing.
                if (listItemPositionInterface != null) listItemPositionInterface.onItemClicked(getAdapterPosition());
            });

        }
    }
}
