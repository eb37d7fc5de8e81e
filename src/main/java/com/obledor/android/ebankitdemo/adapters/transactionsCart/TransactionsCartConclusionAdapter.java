/*
 * Shows the outcome rows of a processed cart. Each CartTransactionItem gets an icon and a type
 * name from FavouriteOperationsHelper, the status text of the CartProcessItem whose cart item id
 * matches, and its amount in two text sizes, or "-". The list passed to the constructor is held by
 * reference. add, remove, clear and addAll change it and then send the matching RecyclerView
 * notify call, so the row animations line up with the data. A row tap forwards the adapter
 * position to the ListItemPositionInterface.
 */
package com.obledor.android.ebankitdemo.adapters.transactionsCart;

import android.content.Context;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.cart.CartProcessItem;
import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.List;

public class TransactionsCartConclusionAdapter extends RecyclerView.Adapter<TransactionsCartConclusionAdapter.ViewHolder> {

    /**
     * Shared with the caller, so changes made here are also seen by whoever passed the list in.
     */
    private List<CartTransactionItem> cartTransactionsList;
    private ListItemPositionInterface clickInterface;
    /**
     * Searched linearly on every bind to find each item's status.
     */
    private List<CartProcessItem> cartProcessItemList;

    public TransactionsCartConclusionAdapter(List<CartTransactionItem> cartTransactionsList, List<CartProcessItem> cartProcessItemList, ListItemPositionInterface listener) {
        this.cartTransactionsList = cartTransactionsList;
        this.cartProcessItemList=cartProcessItemList;
        clickInterface = listener;
    }

    @Override
    public TransactionsCartConclusionAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transactions_cart_conclusion, parent, false);
        return new TransactionsCartConclusionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionsCartConclusionAdapter.ViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        final CartTransactionItem cartTransactionItem = cartTransactionsList.get(position);
        holder.operationThumbnailIv.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(null, cartTransactionItem.getTransactionId(), false, false));
        holder.operationTypeTv.setText(FavouriteOperationsHelper.getTransactionIdTypeName(MobileApplicationClass.getInstance().getContext(), cartTransactionItem.getTransactionId()));

        // If several entries match, the last one wins. If none match, the description view keeps
        // whatever text it already had.
        for (CartProcessItem cartProcessItem: cartProcessItemList){
            if(cartProcessItem.getCartItemId().equals(cartTransactionItem.getCartTransactionItemId())){
                holder.operationDescriptionTv.setText(cartProcessItem.getOperationStatusDescription());
            }
        }


        // A null value, or one whose signum is 0, shows a dash instead of a formatted amount.
        if(cartTransactionItem.getTransactionValue()!=null&&cartTransactionItem.getTransactionValue().signum()!=0){
            // The formatted amount is split into two text sizes, read from the top activity's
            // resources.
            String formattedTransactionValue= CurrencyUtils.formatCurrencyWithPattern(cartTransactionItem.getTransactionCurrency(),cartTransactionItem.getTransactionValue().doubleValue());
            holder.operationAmountTv.setText(TextUtils.convertAmountInTwoSizesString(formattedTransactionValue,cartTransactionItem.getTransactionCurrency(),
                    MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                    MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        }else
            holder.operationAmountTv.setText("-");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, but the mutating methods below need a non-null list.
        if (cartTransactionsList == null)
            return 0;
        else return cartTransactionsList.size();
    }

    public void add(CartTransactionItem cartTransactionItem) {
        // Appends by inserting at the current size, so the notified position is the new last
        // index.
        insert(cartTransactionItem, cartTransactionsList.size());
    }

    public void remove(int position) {
        cartTransactionsList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is captured before clearing, because afterwards it would be 0 and the removal
        // notice would cover no rows.
        final int size = cartTransactionsList.size();
        cartTransactionsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(List<CartTransactionItem> cartTransactionItemList) {
        // The new block starts at the old size, e.g. 3 existing items plus 2 new ones notify the
        // range starting at 3 with a count of 2.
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

            // The position is read when the tap happens, so it reflects any inserts or removals
            // since the row was bound.
            itemView.setOnClickListener(v -> clickInterface.onItemClicked(getAdapterPosition()));
        }
    }
}
