/*
 * Lists cart transactions in a swipeable RecyclerView, with one extra footer row after the last
 * item that holds the execute-all and delete-all buttons. Each item row is bound from the shared
 * TransactionCartSelectedItem list. Its checkbox reports selection changes by adapter position to
 * TransactionsCartInterface, and tapping the row reports its position the same way. The footer
 * always sits at the index equal to the list size, so getItemCount and getItemViewType must keep
 * that rule together. The add, remove, clear and addAll methods change the caller's list first and
 * then send the matching RecyclerView notification.
 */
package com.obledor.android.ebankitdemo.adapters.transactionsCart;

import android.content.Context;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.checkBox.EbkCheckBox;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.TransactionsCartInterface;
import com.obledor.android.ebankitdemo.objects.TransactionCartSelectedItem;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;

import java.util.List;

public class TransactionsCartListViewPhoneAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list object itself is stored, so changes made through this adapter are visible
     * to the caller and the other way round.
     */
    private List<TransactionCartSelectedItem> transactionCartSelectedItemList;
    private TransactionsCartInterface transactionsCartInterface;
    /**
     * Replaced each time a footer layout is inflated, so it refers to the most recently created
     * footer holder.
     */
    private FooterViewHolder footerViewHolder;
    /**
     * Set only through changeFooterViewAlpha.
     */
    private boolean hasItemsSelected = false;

    /**
     * Marks the footer row; every other position keeps the inherited view type and gets a cart row
     * in onCreateViewHolder.
     */
    private static final int FOOTER_VIEW = 1;

    // Provide a suitable constructor (depends on the kind of dataset)
    public TransactionsCartListViewPhoneAdapter(List<TransactionCartSelectedItem> transactionCartSelectedItemList, TransactionsCartInterface transactionsCartInterface) {
        this.transactionCartSelectedItemList = transactionCartSelectedItemList;
        this.transactionsCartInterface = transactionsCartInterface;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        // Any view type other than FOOTER_VIEW falls through to the cart item layout.
        if (viewType == FOOTER_VIEW) {
            //inflate your layout and pass it to view holder
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transactions_cart_buttons, parent, false);
            footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;
        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_transactions_cart_list, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Context context = holder.itemView.getContext();
        SuperRelativeLayout superView;
        // Binding any row, including the footer, hides the loading view when the row's root is a
        // SuperRelativeLayout.
        View rootView = holder.itemView.getRootView();
        if (rootView instanceof SuperRelativeLayout) {
            superView = (SuperRelativeLayout) rootView;
            superView.hideLoadingView();
        }
        // The footer holder needs no binding, because its button listeners are set once in its
        // constructor.
        if (holder instanceof ViewHolder) {
            final ViewHolder cartHolder = (ViewHolder) holder;
            TransactionCartSelectedItem transactionCartSelectedItem = transactionCartSelectedItemList.get(position);
            // The listener is attached before the setChecked call below, so that call is handled
            // by this binding's listener and not by one left from an earlier binding of the
            // recycled holder.
            cartHolder.operationCheckCb.setOnCheckedChangeListener((compoundButton, b) -> {
                // The position is read when the box changes, so it follows the row's current place.
                int currentPosition = cartHolder.getAdapterPosition();
                if (b) {
                    // NO_POSITION (-1) appears while the row is being removed or laid out; the
                    // callback is skipped then, but the background still follows the box.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        transactionsCartInterface.selectionChanged(currentPosition, true);
                    }
                    cartHolder.itemView.setBackgroundResource(R.color.light_blue_selected_cart);
                } else {
                    cartHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.layout_border_round_corners_transactions));
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        transactionsCartInterface.selectionChanged(currentPosition, false);
                    }
                }
            });

            // The thumbnail is chosen from the transaction id alone.
            cartHolder.operationThumbnailIv.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(null,
                    transactionCartSelectedItem.getCartTransactionItem().getTransactionId(),
                    false, false));

            cartHolder.operationCheckCb.setChecked(transactionCartSelectedItem.isSelected());

            cartHolder.operationTypeTv.setText(FavouriteOperationsHelper.getTransactionIdTypeName(context, transactionCartSelectedItem.getCartTransactionItem().getTransactionId()));

            //shows the date when the item was added to the cart
            if (TextUtils.isEmpty(transactionCartSelectedItem.getCartTransactionItem().getCreated())) {
                cartHolder.operationCreatedDateTv.setText("-");
            } else {
                cartHolder.operationCreatedDateTv.setText(String.format("%s %s", context.getString(R.string.transactionCart_addedOn), DateUtils.convertServerDateToDisplay(transactionCartSelectedItem.getCartTransactionItem().getCreated())));
            }

            // A value that is null or has signum 0 shows "-", so a zero amount is never formatted.
            if (transactionCartSelectedItem.getCartTransactionItem().getTransactionValue() != null && transactionCartSelectedItem.getCartTransactionItem().getTransactionValue().signum() != 0) {
                String amountFormat = CurrencyUtils.formatCurrencyWithPattern(transactionCartSelectedItem.getCartTransactionItem().getTransactionCurrency(),
                        transactionCartSelectedItem.getCartTransactionItem().getTransactionValue().doubleValue());

                // The two text sizes come from the top activity's resources, not from the row's
                // context.
                cartHolder.operationAmountTv.setText(com.obledor.android.ebankitdemo.utils.TextUtils.convertAmountInTwoSizesString(amountFormat,
                        transactionCartSelectedItem.getCartTransactionItem().getTransactionCurrency(),
                        MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                        MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
            } else {
                cartHolder.operationAmountTv.setText("-");
            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list yields no rows at all, not even the footer.
        if (transactionCartSelectedItemList == null) {
            return 0;
        }
        // This branch gives the same count as size + 1 would; for example, 3 items give 4 rows,
        // with the footer at position 3.
        if (transactionCartSelectedItemList.size() == 0) {
            //Return 1 here to show only the footer view
            return 1;
        }
        // Add extra view to show the footer view
        return transactionCartSelectedItemList.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Footer position equals the item count; for example, with 3 items, positions 0–2 are
        // items and 3 is the footer.
        if (position == transactionCartSelectedItemList.size())
            return FOOTER_VIEW;
        return super.getItemViewType(position);
    }

    public void changeFooterViewAlpha(boolean hasItemsSelected) {
        this.hasItemsSelected = hasItemsSelected;
    }

    public void add(TransactionCartSelectedItem r) {
        // Appending at index size places the new item just before the footer, which then moves
        // down one position.
        insert(r, transactionCartSelectedItemList.size());
    }

    private void insert(TransactionCartSelectedItem r, int position) {
        transactionCartSelectedItemList.add(position, r);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        // Removes by index; an index outside the list throws from List.remove before any
        // notification is sent.
        transactionCartSelectedItemList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is read before clearing so the removal range covers every former item; the
        // footer stays as the only row.
        int size = transactionCartSelectedItemList.size();
        transactionCartSelectedItemList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(List<TransactionCartSelectedItem> operation) {
        int initialSize = transactionCartSelectedItemList.size();
        // With 3 items and 2 added, positions 3–4 are notified as inserted and the footer moves to
        // 5.
        transactionCartSelectedItemList.addAll(initialSize, operation);
        notifyItemRangeInserted(initialSize, operation.size());
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes after any insert or remove before it.
        return position;
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position, the footer included, reports the same swipe layout id.
        return R.id.recyclerview_swipe;
    }

    /**
     * Holds the views of one cart item row; row clicks go to the interface with the holder's
     * current position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View mainLayout;
        EbkCheckBox operationCheckCb;
        ImageView operationThumbnailIv;
        TextView operationTypeTv;
        TextView operationCreatedDateTv;
        TextView operationAmountTv;

        public ViewHolder(View v) {
            super(v);
            mainLayout = v.findViewById(R.id.main_layout);
            // The position is read when the click happens, not at bind time, so it follows moves
            // made after binding.
            mainLayout.setOnClickListener(v1 ->
                    transactionsCartInterface.getTransactionPosition(getAdapterPosition())
            );
            operationCheckCb = v.findViewById(R.id.operation_check_cb);
            operationThumbnailIv = v.findViewById(R.id.operation_thumbnail_iv);
            operationTypeTv = v.findViewById(R.id.operation_type_tv);
            // The created-date text is shown in the view with id operation_description_tv.
            operationCreatedDateTv = v.findViewById(R.id.operation_description_tv);
            operationAmountTv = v.findViewById(R.id.operation_amount_tv);
        }
    }

    /**
     * Footer row; its buttons call the interface with no position, leaving the choice of selected
     * items to the interface.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        EbkButton executeAllSelectedBtn;
        EbkButton deleteAllSelectedBtn;

        public FooterViewHolder(final View itemView) {
            super(itemView);
            executeAllSelectedBtn = itemView.findViewById(R.id.execute_all_selected_btn);
            deleteAllSelectedBtn = itemView.findViewById(R.id.delete_all_selected_btn);
            executeAllSelectedBtn.setOnClickListener(v -> transactionsCartInterface.onExecuteAllSelectedButtonClick());
            deleteAllSelectedBtn.setOnClickListener(v -> transactionsCartInterface.onDeleteAllSelectedButtonClick());
        }
    }

}
