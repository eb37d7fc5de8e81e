/*
 * Binds a list of account transactions to RecyclerView rows, each showing an incoming or outgoing
 * icon, a formatted amount and a description whose accessibility text starts with the transaction
 * date. The adapter stores the list reference passed to its constructor. Its add, insert, remove,
 * clear and addAll methods change that list and then send the matching RecyclerView notification,
 * so the shown rows stay in step with it. A row click reports its current adapter position to the
 * optional ListItemPositionInterface.
 */
package com.obledor.android.ebankitdemo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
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

public class AccountTransactionsListViewAdapter extends RecyclerView.Adapter<AccountTransactionsListViewAdapter.ViewHolder> {
    private final static String TAG = AccountTransactionsListViewAdapter.class.getSimpleName();

    /**
     * Backing list, held by reference. Every position used in this adapter indexes straight into
     * it. Only getItemCount tolerates null; the other methods dereference it.
     */
    private List<AccountTransaction> statementsList;
    /**
     * Row layout resource inflated for every row. It has to contain the three view ids that
     * ViewHolder looks up.
     */
    private int layout;
    /**
     * May be null, in which case row clicks are ignored.
     */
    private ListItemPositionInterface listItemPositionInterface;

    public AccountTransactionsListViewAdapter(int layout, List<AccountTransaction> statementsList,ListItemPositionInterface listItemPositionInterface) {
        this.layout = layout;
        this.statementsList = statementsList;
        this.listItemPositionInterface = listItemPositionInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params are resolved against it.
        View mView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A negative amount is detected by any '-' in the raw value string. A null value clears the
        // icon and the amount.
        final AccountTransaction transaction = statementsList.get(position);
        if (transaction.getValue() != null) {
            if (transaction.getValue().contains("-")) {
                holder.accountTransactionThumbnailIv.setImageResource(R.drawable.ic_tr_other_outcome);
            } else {
                holder.accountTransactionThumbnailIv.setImageResource(R.drawable.ic_tr_other_income);
            }
            // Fallback text for the catch. It holds the raw value unless formatting has already
            // returned, in which case the formatted string is shown without the two-size styling.
            // A value such as "12,50" is rejected by Double.parseDouble and shown unchanged.
            String amountStr = transaction.getValue();
            try {
                // For "-12.50", parseDouble gives -12.5, which is formatted together with the
                // transaction's currency.
                amountStr = CurrencyUtils.formatCurrencyWithPattern(transaction.getCurrency(), Double.parseDouble(transaction.getValue()));
                // The two text sizes come from the top activity's resources, not from the row's
                // context. A NullPointerException anywhere along this chain falls into the catch
                // below.
                holder.accountTransactionAmountTv.setText(TextUtils.convertAmountInTwoSizesString(amountStr,
                        transaction.getCurrency(),
                        MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                        MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
            } catch (NullPointerException | NumberFormatException e) {
                holder.accountTransactionAmountTv.setText(amountStr);
            }
        } else {
            holder.accountTransactionThumbnailIv.setImageDrawable(null);
            holder.accountTransactionAmountTv.setText("");
        }
        holder.accountTransactionDescriptionTv.setText(transaction.getDescription());
        // Only the accessibility text carries the date. Joda's forPattern uses the default locale,
        // so day 5 becomes "05", followed by the full month name and the four-digit year.
        DateTime dateTime = new DateTime(statementsList.get(position).getDateTime());
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("dd MMMM yyyy");
        // The line separator puts the date and the description on separate lines, in that order.
        holder.accountTransactionDescriptionTv.setContentDescription(dateTime.toString(dateTimeFormatter) + System.lineSeparator() + transaction.getDescription());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is requested until a list is present.
        if (statementsList == null)
            return 0;
        return statementsList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids move whenever rows are inserted or removed
        // above a given row.
        return position;
    }

    public void add(AccountTransaction item) {
        // The current size is one past the last index, which is still a valid insert position for
        // List.add.
        insert(item, statementsList.size());
    }

    public void insert(AccountTransaction item, int position) {
        // position must be from 0 to the size inclusive. Otherwise List.add throws before any
        // notification is sent.
        statementsList.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        statementsList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is read before clearing because the removal notice needs the old count. For
        // example, 7 rows are announced as the range (0, 7).
        int size = statementsList.size();
        statementsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(AccountTransaction[] movementsIn) {
        int oldSize = statementsList.size();
        // Inserting at oldSize is the same as appending. With 3 existing rows and 4 new ones,
        // notifyItemRangeInserted(3, 4) announces positions 3 to 6. An empty array announces a
        // zero-length range.
        statementsList.addAll(oldSize, Arrays.asList(movementsIn));
        notifyItemRangeInserted(oldSize, movementsIn.length);

    }

    /**
     * Inner rather than static, so onClick can reach the adapter's listItemPositionInterface.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView accountTransactionThumbnailIv;
        TextView accountTransactionDescriptionTv;
        TextView accountTransactionAmountTv;

        public ViewHolder(View itemView) {
            super(itemView);
            accountTransactionThumbnailIv = itemView.findViewById(R.id.account_transaction_thumbnail_iv);
            accountTransactionDescriptionTv = itemView.findViewById(R.id.account_transaction_description_tv);
            accountTransactionAmountTv = itemView.findViewById(R.id.account_transaction_amount_tv);
            // The whole row is the click target. The holder itself is the listener, so there is
            // one listener per holder rather than one per bind.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while the row is being removed, and it is
            // not passed on.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if(listItemPositionInterface!=null)
                listItemPositionInterface.onItemClicked(getAdapterPosition());

        }
    }
}
