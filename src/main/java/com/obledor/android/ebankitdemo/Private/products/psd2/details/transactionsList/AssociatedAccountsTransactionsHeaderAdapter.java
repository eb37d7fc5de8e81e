/*
 * Supplies sticky date headers for a transaction list by turning each row's booking date into a
 * header text. The hash of that text is the header id, so consecutive rows booked on the same day
 * share one header. The list given to the constructor is kept by reference, so addAll and clear
 * change what every later header lookup reads.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2.details.transactionsList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.openBanking.details.Transaction;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.ebankitdemo.R;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

public class AssociatedAccountsTransactionsHeaderAdapter implements StickyHeadersAdapter<AssociatedAccountsTransactionsHeaderAdapter.ViewHolder> {

    private List<Transaction> transactionsList;
    private Context context;

    public AssociatedAccountsTransactionsHeaderAdapter(final List<Transaction> transactionsList) {
        this.transactionsList = transactionsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.transactions_date_header, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewholder, final int position) {
        context = viewholder.itemView.getContext();
        final String text = getHeaderText(position);
        viewholder.letter.setText(text.toUpperCase());
    }

    @Override
    public long getHeaderId(final int position) {
        // Equal booking days give equal text and so equal ids. For example, two adjacent rows both
        // booked on day 5 of one month yield the same string, hence one shared header.
        return getHeaderText(position).hashCode();
    }

    private String getHeaderText(final int pos) {
        DateTime dateTime = new DateTime(transactionsList.get(pos).getBookingDate());
        // The day number is unpadded, the month is spelled out in the app's current locale, and
        // the year follows. For example, day 5 becomes "5 <month name> <year>", and
        // onBindViewHolder upper-cases it.
        String headerText = String.format("%s %s %s", dateTime.getDayOfMonth(), dateTime.toString("MMMM", LocaleUtils.getCurrentLocale().getLocale()), dateTime.getYear());
        return headerText;
    }

    public void addAll(Transaction[] newTransactionsList) {
        // Inserting at the current size appends the new transactions after the existing ones, so
        // earlier positions and their header ids stay unchanged.
        final int wr = transactionsList.size();
        transactionsList.addAll(wr, Arrays.asList(newTransactionsList));
    }

    public void clear() {
        transactionsList.clear();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letter;

        public ViewHolder(final View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.transactions_date_tv);
        }
    }
}
