/*
 * Supplies sticky headers for the transactions history list. Operations are grouped by the month
 * and year of their creation date, and each header shows the full month name and year in upper
 * case. getHeaderId groups rows by the MM-yyyy form of the converted date. The list is shared with
 * the caller, and addAll and clear change it without any notification.
 */
package com.obledor.android.ebankitdemo.adapters.transactionsHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.ebankitdemo.R;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class TransactionsHeaderAdapter implements StickyHeadersAdapter<TransactionsHeaderAdapter.ViewHolder> {
    private List<Operation> latestTransactionsList;

    public TransactionsHeaderAdapter(List<Operation> latestTransactionsList) {
        this.latestTransactionsList = latestTransactionsList;
    }

    @Override
    public TransactionsHeaderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.transactions_list_header_adapter, parent, false);
        return new TransactionsHeaderAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TransactionsHeaderAdapter.ViewHolder holder, int position) {
        String dateString = null;
        // The header text is only set when the server date converts to a display value; otherwise
        // the holder keeps whatever text it already had.
        if (DateUtils.convertServerDateToDisplay(latestTransactionsList.get(position).getCreationDate()) != null) {
            DateTime time = new DateTime(latestTransactionsList.get(position).getCreationDate());
            dateString = time.toString("MMMM", LocaleUtils.getCurrentLocale().getLocale()) + " "
                    + time.toString("yyyy", LocaleUtils.getCurrentLocale().getLocale());
        }
        if (dateString != null)
            holder.letter.setText(dateString.toUpperCase());

    }

    @Override
    public long getHeaderId(int position) {
        // Rows in the same month and year produce the same "MM-yyyy" string and hash, and so fall
        // under one header.
        return DateTimeFormat.forPattern("MM-yyyy").print(DateUtils.convertServerDateToDisplayDate(latestTransactionsList.get(position).getCreationDate())).hashCode();
    }


    public void addAll(List<Operation> operation) {
        // addAll ignores a null list, but clear has no such check.
        if (latestTransactionsList != null) {
            int initialSize = latestTransactionsList.size();
            latestTransactionsList.addAll(initialSize, operation);
        }
    }

    public void clear() {
        latestTransactionsList.clear();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letter;

        public ViewHolder(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.transactions_date_tv);
        }
    }

}
