/*
 * Supplies date headers for a sticky-header RecyclerView of account transactions. Each position is
 * mapped to a day, month and year text, and positions with equal text get the same header id, so
 * transactions from one day are grouped under one header. Positions index the list reference given
 * at construction, so it must hold the same items in the same order as the rows shown with it.
 */
package com.obledor.android.ebankitdemo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.ebankitdemo.R;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

public class AccountsTransactionsHeaderAdapter implements StickyHeadersAdapter<AccountsTransactionsHeaderAdapter.ViewHolder> {

    private Context context;
    private List<AccountTransaction> transactionsList;

    public AccountsTransactionsHeaderAdapter(Context context, List<AccountTransaction> transactionsList) {
        this.context = context;
        this.transactionsList = transactionsList;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letter;
        public ViewHolder(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.transactions_date_tv);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactions_date_header, parent, false);
        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The text is uppercased for display only. getHeaderId hashes the text before uppercasing,
        // which gives the same grouping.
        viewHolder.letter.setText(getHeaderText(position).toUpperCase());
    }

    @Override
    public long getHeaderId(int position) {
        // Equal dates give equal text and therefore equal ids.
        return getHeaderText(position).hashCode();
    }

    private String getHeaderText(int pos) {
        DateTime dateTime = new DateTime(transactionsList.get(pos).getDateTime());

        // The day has no leading zero and the month name follows the app's current locale. For
        // example, day 5 yields "5", then the localized month name and the year.
        return String.format("%s %s %s", String.valueOf(dateTime.getDayOfMonth())
                , dateTime.toString("MMMM", LocaleUtils.getCurrentLocale().getLocale())
                , String.valueOf(dateTime.getYear()));
    }

    public void addAll(AccountTransaction[] movementsIn) {
        int oldSize = transactionsList.size();
        // Appends without sending any notification, unlike the row adapter's addAll.
        transactionsList.addAll(oldSize, Arrays.asList(movementsIn));
    }

    public void clear() {
        // Also sends no notification.
        transactionsList.clear();
    }
}
