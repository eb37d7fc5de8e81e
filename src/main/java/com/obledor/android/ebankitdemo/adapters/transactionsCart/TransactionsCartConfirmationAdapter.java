/*
 * Lists the cart items waiting for confirmation. Each row shows an icon and a type name from
 * FavouriteOperationsHelper, an "added on" line with the short creation date, and the amount in
 * two text sizes, or "-". The adapter keeps the caller's list by reference. add, remove, clear and
 * addAll change that list and then send the matching RecyclerView notify call, so the animations
 * stay in step. Taps forward the current adapter position to the ListItemPositionInterface, and
 * taps made while the position is unknown are ignored.
 */
package com.obledor.android.ebankitdemo.adapters.transactionsCart;

import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;

import java.util.List;

public class TransactionsCartConfirmationAdapter extends RecyclerView.Adapter<TransactionsCartConfirmationAdapter.ViewHolder> {

    /**
     * Shared with the caller, so every change below also changes the caller's list.
     */
    private List<CartTransactionItem> cartTransactionsList;
    private ListItemPositionInterface clickInterface;

    public TransactionsCartConfirmationAdapter(List<CartTransactionItem> cartTransactionsList, ListItemPositionInterface listener) {
        this.cartTransactionsList = cartTransactionsList;
        clickInterface = listener;
    }

    @Override
    public TransactionsCartConfirmationAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transactions_cart_confirmation, parent, false);
        return new TransactionsCartConfirmationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionsCartConfirmationAdapter.ViewHolder holder, final int position) {
        final CartTransactionItem cartTransactionItem = cartTransactionsList.get(position);
        holder.operationThumbnailIv.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(null, cartTransactionItem.getTransactionId(), false, false));
        holder.operationTypeTv.setText(FavouriteOperationsHelper.getTransactionIdTypeName(MobileApplicationClass.getInstance().getContext(), cartTransactionItem.getTransactionId()));

        // The description only decides which text appears. When it is present, the row shows the
        // creation date rather than the description itself.
        if(android.text.TextUtils.isEmpty(cartTransactionItem.getTransactionDescription())){
            holder.operationDescriptionTv.setText("-");
        } else{
            // Formats the creation timestamp as a short date with no time part.
            String date = GlobalizationDateUtils.getDateStringFromDateType(cartTransactionsList.get(position).getCreated(), DateType.Short, DateDisplayType.Date);
            String addedOnTransaction = MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.transactionCart_addedOn) + " " + date;
            if (!addedOnTransaction.equals(""))
                holder.operationDescriptionTv.setText(addedOnTransaction);
        }



        // A null value, or one whose signum is 0, shows a dash. Otherwise the amount is formatted
        // for its currency.
        if(cartTransactionItem.getTransactionValue()!=null&&cartTransactionItem.getTransactionValue().signum()!=0){
            String formattedTransactionValue= CurrencyUtils.formatCurrencyWithPattern(cartTransactionItem.getTransactionCurrency(),cartTransactionItem.getTransactionValue().doubleValue());
                // The two text sizes come from the top activity's resources rather than from the
                // row's own context.
                holder.operationAmountTv.setText(com.obledor.android.ebankitdemo.utils.TextUtils.convertAmountInTwoSizesString(formattedTransactionValue,cartTransactionItem.getTransactionCurrency(),
                    MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                    MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        }else
            holder.operationAmountTv.setText("-");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, while the mutating methods below need a non-null list.
        if (cartTransactionsList == null)
            return 0;
        else return cartTransactionsList.size();
    }

    public void add(CartTransactionItem cartTransactionItem) {
        // Inserting at the current size appends the item and notifies its new last index.
        insert(cartTransactionItem, cartTransactionsList.size());
    }

    public void remove(int position) {
        cartTransactionsList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size must be read before clear, otherwise the removal notice would cover no rows.
        final int size = cartTransactionsList.size();
        cartTransactionsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(List<CartTransactionItem> cartTransactionItemList) {
        // The new items start at the old size, e.g. 4 existing plus 3 added notify the range
        // starting at 4 with a count of 3.
        int sizeInit = cartTransactionsList.size();
        cartTransactionsList.addAll(sizeInit, cartTransactionItemList);
        notifyItemRangeInserted(sizeInit, cartTransactionItemList.size());
    }

    private void insert(CartTransactionItem cartTransactionItem, int position) {
        cartTransactionsList.add(position, cartTransactionItem);
        notifyItemInserted(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView operationThumbnailIv;
        TextView operationTypeTv, operationDescriptionTv, operationAmountTv;

        public ViewHolder(final View itemView) {
            super(itemView);

            operationThumbnailIv = itemView.findViewById(R.id.operation_thumbnail_iv);
            operationTypeTv = itemView.findViewById(R.id.operation_type_tv);
            operationDescriptionTv = itemView.findViewById(R.id.operation_description_tv);
            operationAmountTv = itemView.findViewById(R.id.operation_amount_tv);

            // The click reports getAdapterPosition, except -1 during layout changes.
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickInterface.onItemClicked(getAdapterPosition());
                }
            });
        }
    }
}
