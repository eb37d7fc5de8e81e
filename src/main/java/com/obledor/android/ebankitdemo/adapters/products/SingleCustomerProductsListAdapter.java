/*
 * Shows a single-choice product list in a RecyclerView, filled one item at a time through addItem
 * and emptied through clear. Each row shows the name, the number as is, a formatted balance and a
 * main-account icon. A row is highlighted when its number equals selectedNumber, set at
 * construction. For corporate-group users, corporateGroupId must also equal the group id recorded
 * by the latest addItem call. A tap sends the product number to the corporate-group callback, with
 * currentCorporateGroupId, or else to the position callback, then rebinds the tapped row.
 */
package com.obledor.android.ebankitdemo.adapters.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.ProductChooserConstants;
import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.products.corporate.CorporateGroupAccountClickInterface;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.interfaces.ProductListItemPositionInterface;
import com.obledor.android.ebankitdemo.utils.MobileCurrencyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class SingleCustomerProductsListAdapter extends RecyclerView.Adapter<SingleCustomerProductsListAdapter.ViewHolder> {

    private final ArrayList<ProductInfo> customerProductList;
    private final int layout;
    private final ProductListItemPositionInterface productListItemPositionInterface;
    private int selectedIndex;
    /**
     * Account number to highlight, compared with each row's number in onBind.
     */
    private final String selectedNumber;
    private final FragmentActivity activity = MobileApplicationClass.getInstance().getTopActivity();
    /**
     * Overwritten by each addItem call, so it holds the group id given with the most recent item.
     * Both highlighting and the corporate click callback use it.
     */
    private Integer currentCorporateGroupId;
    /**
     * Read once at construction and used for highlighting, while onClick asks the presenter again
     * on every tap.
     */
    private final boolean isCorporateGroup = CorporateGroupsPresenter.isCorporateGroupUser();
    private final CorporateGroupAccountClickInterface corporateGroupAccountClickInterface;
    /**
     * Fixed group id that must equal currentCorporateGroupId for a corporate-group row to be
     * highlighted.
     */
    private final Integer corporateGroupId;

    public SingleCustomerProductsListAdapter(int layout, ArrayList<ProductInfo> customerProductList,
                                             ProductListItemPositionInterface productListItemPositionInterface, int selectedIndex, String selectedNumber,
                                             CorporateGroupAccountClickInterface corporateGroupAccountClickInterface, Integer corporateGroupId) {
        this.layout = layout;
        this.customerProductList = customerProductList;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.selectedIndex = selectedIndex;
        this.selectedNumber = selectedNumber;
        this.corporateGroupAccountClickInterface = corporateGroupAccountClickInterface;
        this.corporateGroupId = corporateGroupId;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView mainAccountIV;
        TextView productNameTv;
        TextView productNumberTv;
        TextView firstContainerValueTv;
        View mainLayout;
        View productAccountInfoLL;

        public ViewHolder(View view) {
            super(view);
            mainAccountIV = view.findViewById(R.id.main_account_iv);
            productNameTv = view.findViewById(R.id.product_name);
            productNumberTv = view.findViewById(R.id.product_number);
            firstContainerValueTv = view.findViewById(R.id.first_container_value);
            mainLayout = view.findViewById(R.id.account_rl);
            productAccountInfoLL = view.findViewById(R.id.layout_account_info_ll);
            view.setOnClickListener(this);
        }

        /**
         * Fills the row at position. Holders are recycled, so each property is set in both
         * branches.
         */
        public void onBind(int position) {
            final ProductInfo productInfo = customerProductList.get(position);
            if (productInfo.isDefault()) {
                mainAccountIV.setContentDescription(itemView.getResources().getString(R.string.accessibilityGeneral_mainAccount));
                mainAccountIV.setImageResource(R.drawable.ic_main_account_filled);
                mainAccountIV.setVisibility(View.VISIBLE);
            } else {
                mainAccountIV.setVisibility(View.GONE);
            }
            productNameTv.setText(productInfo.getName());
            productNumberTv.setText(productInfo.getNumber());
            // Credit cards format the available balance. Other products show "-" for a null or "-"
            // balance, and the formatted balance otherwise.
            if (productInfo.getProductType() == ProductChooserConstants.CREDIT_CARD_TAG) {
                MobileCurrencyUtils.formatBalanceTextColor(firstContainerValueTv, productInfo.getAvailableBalance(), null, productInfo.getCurrency());
            } else if (productInfo.getBalance() == null || productInfo.getBalance().equals("-")) {
                firstContainerValueTv.setText("-");
            } else {
                MobileCurrencyUtils.formatBalanceTextColor(firstContainerValueTv, productInfo.getBalance(), null, productInfo.getCurrency());
            }
            // For type 2, prefer the available balance, falling back to the balance
            String value = productInfo.getAvailableBalance();
            // Null, empty or whitespace-only values fall back to the balance. For example, an
            // empty available balance with a balance of "80.00" gives "80.00".
            if (StringUtils.isBlank(value)) {
                value = productInfo.getBalance();
            }
            // For credit cards the resolved value replaces the text set above. If both balances
            // are blank, the earlier text stays.
            if (productInfo.getProductType() == ProductChooserConstants.CREDIT_CARD_TAG && !StringUtils.isBlank(value)) {
                MobileCurrencyUtils.formatBalanceTextColor(firstContainerValueTv, value, null, productInfo.getCurrency());
            }
            // StringUtils.equals is null-safe. With selectedNumber "123", a row numbered "123" is
            // highlighted. For corporate-group users, both group ids must also match, such as 7
            // and 7.
            if (isCorporateGroup) {
                highlightSelectedAccount(StringUtils.equals(selectedNumber, productInfo.getNumber()) && corporateGroupId.equals(currentCorporateGroupId));
            } else {
                highlightSelectedAccount(StringUtils.equals(selectedNumber, productInfo.getNumber()));
            }
        }

        /**
         * Sets the selected or the plain rounded border. ResourcesCompat loads the drawable with
         * no theme.
         */
        private void highlightSelectedAccount(boolean isSelectedPosition) {
            if (isSelectedPosition) {
                mainLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.layout_border_round_corners_selected, null));
            } else {
                mainLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.layout_border_round_corners, null));
            }
        }

        @Override
        public void onClick(View v) {
            // getBindingAdapterPosition returns NO_POSITION for a holder not bound to an item.
            // Such clicks are ignored so that the list is never read at -1.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            selectedIndex = getBindingAdapterPosition();
            // The corporate callback receives currentCorporateGroupId, the group of the last added
            // item, not corporateGroupId.
            if (CorporateGroupsPresenter.isCorporateGroupUser() && corporateGroupAccountClickInterface != null) {
                corporateGroupAccountClickInterface.onCorporateGroupAccountClick(customerProductList.get(getBindingAdapterPosition()).getNumber(), currentCorporateGroupId, customerProductList);
            } else if (productListItemPositionInterface != null) {
                productListItemPositionInterface.onItemClickedAccountNumber(customerProductList.get(getBindingAdapterPosition()).getNumber());
            }
            // Only the tapped row is rebound, and onBind works out its highlight again from
            // selectedNumber.
            notifyItemChanged(selectedIndex);
        }
    }

    @NonNull
    @Override
    public SingleCustomerProductsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SingleCustomerProductsListAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return (customerProductList == null) ? 0 : customerProductList.size();
    }

    /**
     * Stores the group id before adding the item, so the new row binds with it. The insertion is
     * reported at the last index: 4 items after adding gives index 3.
     */
    public void addItem(ProductInfo item, Integer currentCorporateGroupId) {
        this.currentCorporateGroupId = currentCorporateGroupId;
        customerProductList.add(item);
        notifyItemInserted(customerProductList.size() - 1);
    }

    public void clear() {
        // The size is read before clearing so the removal notice covers every former row. The list
        // passed to the constructor is the one emptied.
        final int size = customerProductList.size();
        customerProductList.clear();
        notifyItemRangeRemoved(0, size);
    }
}
