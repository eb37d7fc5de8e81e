/*
 * Supplies sticky date headers for a cart list through the stickyheaders library. Items created on
 * the same calendar day get the same header id, so the library groups them under one header that
 * reads "added on" and the date. A position equal to the list size is treated as a slot with no
 * real item: its header is hidden and its id is 0. The list is held by reference, and addAll and
 * clear change it without any notify call, so the paired list adapter must refresh the view.
 */
package com.obledor.android.ebankitdemo.adapters.transactionsCart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TransactionsCartHeaderAdapter implements StickyHeadersAdapter<TransactionsCartHeaderAdapter.ViewHolder> {

    private List<CartTransactionItem> cartTransactionsList;

    public TransactionsCartHeaderAdapter(List<CartTransactionItem> cartTransactionsList) {
        this.cartTransactionsList = cartTransactionsList;
    }

    @Override
    public TransactionsCartHeaderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactions_list_header_adapter, parent, false);
        return new TransactionsCartHeaderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The slot one past the last item gets a hidden header rather than failing on a lookup
        // past the end.
        if (position == cartTransactionsList.size()) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            String dateStr = null;
            // If the server date cannot be converted, dateStr stays null and the header keeps its
            // previous text.
            if (DateUtils.convertServerDateToDisplay(cartTransactionsList.get(position).getCreated ()) != null) {
                String dateDescription = MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.transactionCart_addedOn);
                dateStr = String.format("%s %s", dateDescription, DateUtils.convertServerDateToDisplay(cartTransactionsList.get(position).getCreated ()));
            }
            if (dateStr != null) {
                holder.transactionsDateTv.setText(dateStr);
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the hash of the day string, so two items created on the same day print the
        // same string and share one header.
        final DateTimeFormatter formatter = DateTimeFormat.forPattern("dd-MM-yyyy");
        if (position == cartTransactionsList.size()) {
            return 0;
        }
        return formatter.print(DateUtils.convertServerDateToDisplayDate(cartTransactionsList.get(position).getCreated ())).hashCode();
    }

    public void addAll(List<CartTransactionItem> cartTransactions) {
        // A null list is skipped here, whereas clear requires a non-null list.
        if (cartTransactionsList != null) {
            int size = cartTransactionsList.size();
            cartTransactionsList.addAll(size, cartTransactions);
        }
    }

    public void clear() {
        cartTransactionsList.clear();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView transactionsDateTv;

        public ViewHolder(View itemView) {
            super(itemView);

            transactionsDateTv = itemView.findViewById(R.id.transactions_date_tv);
        }
    }
}
