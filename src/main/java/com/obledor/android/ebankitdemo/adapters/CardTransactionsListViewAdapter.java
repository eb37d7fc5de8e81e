/*
 * Shows card transactions as RecyclerView rows: an outgoing or incoming icon chosen from the
 * amount's sign, the amount formatted with its currency, and a description whose accessibility
 * text starts with the transaction date. The adapter works on the list reference passed to its
 * constructor. Its add, insert, remove, clear and addAll methods mutate that list and then issue
 * the matching notification. A row click reports the row's current adapter position to the
 * optional listener.
 */
package com.obledor.android.ebankitdemo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.genericChooser.ListItemPositionInterface;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CardTransactionsListViewAdapter extends RecyclerView.Adapter<CardTransactionsListViewAdapter.ViewHolder> {
    private final static String TAG = CardTransactionsListViewAdapter.class.getSimpleName();

    /**
     * Held by reference. Only getItemCount tolerates null; every other method dereferences it.
     */
    private List<CardTransaction> statementsList;
    /**
     * Row layout resource. It has to provide the view ids that ViewHolder reads.
     */
    private int layout;
    /**
     * Optional; when null, clicks do nothing.
     */
    private ListItemPositionInterface listItemPositionInterface;

    public CardTransactionsListViewAdapter(int layout, List<CardTransaction> statementsList, ListItemPositionInterface listItemPositionInterface) {
        this.layout = layout;
        this.statementsList = statementsList;
        this.listItemPositionInterface = listItemPositionInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView attaches the row itself.
        View mView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CardTransaction transaction = statementsList.get(position);
        // A '-' anywhere in the raw amount selects the outgoing icon. A null amount clears the
        // icon and amount.
        if (transaction.getAmount() != null) {
            if (transaction.getAmount().contains("-")) {
                holder.AccountTransactionThumbnailIv.setImageResource(R.drawable.ic_tr_other_outcome);
            } else {
                holder.AccountTransactionThumbnailIv.setImageResource(R.drawable.ic_tr_other_income);
            }
            // Fallback text for the catch: the raw amount, unless the formatter has already
            // returned, in which case the formatted text is shown without styling. A value such as
            // "1,234.00" fails Double.parseDouble and is shown exactly as it came.
            String amountStr = transaction.getAmount();
            try {
                amountStr = CurrencyUtils.formatCurrencyWithPattern(transaction.getCurrency(), Double.parseDouble(transaction.getAmount()));
                // A NullPointerException from anywhere in this chain, including the top-activity
                // resource lookup, also lands in the catch below.
                holder.AccountTransactionValueTv.setText(TextUtils.convertAmountInTwoSizesString(amountStr, transaction.getCurrency(), MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
            } catch (NullPointerException | NumberFormatException e) {
                holder.AccountTransactionValueTv.setText(amountStr);
            }
        } else {
            holder.AccountTransactionThumbnailIv.setImageDrawable(null);
            holder.AccountTransactionValueTv.setText("");
        }
        holder.AccountTransactionDescriptionTv.setText(transaction.getDescription());
        // The date is used only for the accessibility text. forPattern uses the default locale,
        // while the header adapters use the app's LocaleUtils locale.
        DateTime dateTime = new DateTime(statementsList.get(position).getDate());
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("dd MMMM yyyy");
        holder.AccountTransactionDescriptionTv.setContentDescription(dateTime.toString(dateTimeFormatter) + System.lineSeparator() + transaction.getDescription());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (statementsList == null)
            return 0;
        return statementsList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so a row's id changes when earlier rows are inserted or
        // removed.
        return position;
    }

    public void add(CardTransaction item) {
        insert(item, statementsList.size());
    }

    public void insert(CardTransaction item, int position) {
        // Valid positions run from 0 to the size inclusive. Outside that range List.add throws and
        // no notification is sent.
        statementsList.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        statementsList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // Captured before clearing, because the removed range must be announced with the old
        // count.
        int size = statementsList.size();
        statementsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(CardTransaction[] movementsIn) {
        int oldSize = statementsList.size();
        // With 10 existing rows and 5 new ones, positions 10 to 14 are announced as inserted.
        statementsList.addAll(oldSize, Arrays.asList(movementsIn));
        notifyItemRangeInserted(oldSize, movementsIn.length);

    }

    /**
     * Inner rather than static, so the click handler can see listItemPositionInterface.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView AccountTransactionThumbnailIv;
        TextView AccountTransactionDescriptionTv;
        TextView AccountTransactionValueTv;

        public ViewHolder(View itemView) {
            super(itemView);
            AccountTransactionThumbnailIv = itemView.findViewById(R.id.account_transaction_thumbnail_iv);
            AccountTransactionDescriptionTv = itemView.findViewById(R.id.account_transaction_description_tv);
            AccountTransactionValueTv = itemView.findViewById(R.id.account_transaction_amount_tv);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // A row that is being removed reports NO_POSITION, and such clicks are dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if(listItemPositionInterface!=null)
                listItemPositionInterface.onItemClicked(getAdapterPosition());

        }
    }
}
