/*
 * Supplies sticky date headers for card transactions. The group for the current day is labelled
 * with a localized "today" string, and other groups with the day, month name and year. Grouping
 * and the today check both use DateUtils.convertServerDateToDisplay on each transaction's date.
 * The list given at construction must match the rows shown alongside it, position for position.
 */
package com.obledor.android.ebankitdemo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.ebankitdemo.R;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CardTransactionsHeaderAdapter implements StickyHeadersAdapter<CardTransactionsHeaderAdapter.ViewHolder> {

    private Context context;
    private List<CardTransaction> transactionsList;

    public CardTransactionsHeaderAdapter(Context context, List<CardTransaction> transactionsList) {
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
        String dateStr = DateUtils.convertServerDateToDisplay(transactionsList.get(position).getDate());
        // Today is detected only when the display string equals the current date printed as
        // dd-MM-yyyy, ignoring case. A display string in any other format never matches and gets
        // the dated label instead.
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("dd-MM-yyyy");
        // The current instant in the default time zone, read again at every bind.
        DateTime currentDateTime = new DateTime();

        String headerDateText = null;

        if(dateStr!= null) {
            if(dateStr.equalsIgnoreCase(dateTimeFormatter.print(currentDateTime))){
                headerDateText = context.getString(R.string.general_today);
            }else{
                // The label is built from the raw server date, not from the display string. The
                // day is zero-padded and the month name follows the app's current locale, for
                // example "05" plus the localized month name and the year.
                DateTime dateTime = new DateTime(transactionsList.get(position).getDate());
                headerDateText = dateTime.toString("dd", LocaleUtils.getCurrentLocale().getLocale())+" "+dateTime.toString("MMMM", LocaleUtils.getCurrentLocale().getLocale())+" "+dateTime.toString("yyyy", LocaleUtils.getCurrentLocale().getLocale());
            }
        }
        // When the display string is null, no text is set, so a reused header view keeps the text
        // it already had.
        if (headerDateText != null) {
            viewHolder.letter.setText(headerDateText.toUpperCase());
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Grouping uses the display string, so items whose convertServerDateToDisplay result is
        // null share one header, as onBindViewHolder tolerates it.
        return String.valueOf(DateUtils.convertServerDateToDisplay(transactionsList.get(position).getDate())).hashCode();
    }

    public void addAll(CardTransaction[] movementsIn) {
        // Appends with no notification sent.
        int oldSize = transactionsList.size();
        transactionsList.addAll(oldSize, Arrays.asList(movementsIn));
    }

    public void clear() {
        // Clears with no notification sent.
        transactionsList.clear();
    }
}
