/*
 * Shows a list of products in a RecyclerView. Each row shows the name, the number (masked for
 * debit, credit and prepaid cards), a formatted balance, an icon for the main account and, in My
 * Products mode, an options button. A tap does one of two things, chosen by isProductChooser. In
 * chooser mode it stores the tapped position as selectedIndex, sends the product number to the
 * corporate-group callback or to the position callback, and redraws every row so the highlight
 * moves. Otherwise it opens the product details page through the top activity and closes that
 * activity's dialog.
 */
package com.obledor.android.ebankitdemo.adapters.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.ProductChooserConstants;
import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.products.ProductAdapterInterface;
import com.obledor.android.ebankitdemo.Private.products.corporate.CorporateGroupAccountClickInterface;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.components.productContainer.ProductContainerPageArgs;
import com.obledor.android.ebankitdemo.interfaces.ProductListItemPositionInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.MobileCurrencyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CustomerProductsListAdapter extends RecyclerView.Adapter<CustomerProductsListAdapter.ViewHolder> {

    /**
     * Rows are bound straight from this list by position. clear() empties this same list object,
     * which was passed in to the constructor.
     */
    private ArrayList<ProductInfo> customerProductList;
    private int layout;
    private ProductListItemPositionInterface productListItemPositionInterface;
    /**
     * Position that gets the selected border in chooser mode. It starts from the constructor value
     * and is overwritten by each chooser tap.
     */
    private int selectedIndex;
    /**
     * Taken from the application's top activity when the adapter is built. Binding reads drawables
     * from it, and clicks cast it to BaseActivity to navigate.
     */
    private FragmentActivity activity = MobileApplicationClass.getInstance().getTopActivity();
    /**
     * When true, each row shows the other-options button, which reports to
     * productAdapterInterface.
     */
    private boolean isMyProducts;
    private ProductAdapterInterface productAdapterInterface;
    private Boolean isProductChooser = false;
    /**
     * Sent to the corporate-group callback in chooser mode, and set on the details page arguments
     * for corporate-group users.
     */
    private Integer corporateGroupId;
    private CorporateGroupAccountClickInterface corporateGroupAccountClickInterface;

    public CustomerProductsListAdapter(int layout, ArrayList<ProductInfo> customerProductList, ProductListItemPositionInterface productListItemPositionInterface,
                                           Boolean isProductChooser, int selectedIndex, boolean isMyProducts,
                                           ProductAdapterInterface productAdapterInterface, CorporateGroupAccountClickInterface corporateGroupAccountClickInterface, Integer corporateGroupId) {
        this.layout = layout;
        this.customerProductList = customerProductList;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.isProductChooser = isProductChooser;
        this.selectedIndex = selectedIndex;
        this.isMyProducts = isMyProducts;
        this.productAdapterInterface = productAdapterInterface;
        this.corporateGroupAccountClickInterface = corporateGroupAccountClickInterface;
        this.corporateGroupId = corporateGroupId;
    }

    /**
     * Looks up the row's views once per inflated layout and listens for clicks on the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView mainAccountIV;
        TextView productNameTv;
        TextView productNumberTv;
        TextView firstContainerValueTv;
        View mainLayout;
        View productAccountInfoLL;
        ImageButton otherActionsIb;

        public ViewHolder(View view) {
            super(view);
            mainAccountIV = view.findViewById(R.id.main_account_iv);
            productNameTv = view.findViewById(R.id.product_name);
            productNumberTv = view.findViewById(R.id.product_number);
            firstContainerValueTv = view.findViewById(R.id.first_container_value);
            mainLayout = view.findViewById(R.id.account_rl);
            productAccountInfoLL = view.findViewById(R.id.layout_account_info_ll);
            otherActionsIb = view.findViewById(R.id.other_options_ib);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder with no adapter position, such as one whose item is being removed, is
            // ignored so that the list is never read at -1.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (isProductChooser) {
                selectedIndex = this.getAdapterPosition();
                // Corporate-group users with a callback receive the number, the group id and the
                // whole list. Other users go to the position callback. If neither is present, only
                // the highlight changes.
                if (CorporateGroupsPresenter.isCorporateGroupUser() && corporateGroupAccountClickInterface != null) {
                    corporateGroupAccountClickInterface.onCorporateGroupAccountClick(customerProductList.get(this.getAdapterPosition()).getNumber(), corporateGroupId, customerProductList);
                } else if (productListItemPositionInterface != null) {
                    productListItemPositionInterface.onItemClickedAccountNumber(customerProductList.get(this.getAdapterPosition()).getNumber());
                }
                // A full refresh is needed because the old highlighted row must also be redrawn,
                // and its position was overwritten just above.
                notifyDataSetChanged();
            } else {
                ProductInfo selectedProduct = customerProductList.get(this.getAdapterPosition());
                // Builds Details page arguments from the tapped product's number, with its type
                // mapped through ProductType.fromValue.
                ProductContainerPageArgs nextPageArgs = new ProductContainerPageArgs(ProductContainerPageArgs.ContainerType.Details, selectedProduct.getNumber(), ProductContainerPageArgs.ProductType.fromValue(selectedProduct.getProductType()), 0);
                if (CorporateGroupsPresenter.isCorporateGroupUser()) {
                    nextPageArgs.setSelectedCorporateGroupId(corporateGroupId);
                }
                ((BaseActivity) activity).goToFragment(ApplicationPageTag.PRODUCT_CONTAINER_PAGE_TAG,
                        nextPageArgs, ProductContainerPageArgs.class);
                ((BaseActivity) activity).closeBaseDialog();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. The layout id comes
        // from the constructor, so callers choose the row design.
        View view = inflater.inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomerProductsListAdapter.ViewHolder viewHolder, final int position) {
        // Rows are recycled, so each visual property below is set in both branches to overwrite
        // what the previous item left.
        viewHolder.mainLayout.setVisibility(View.VISIBLE);
        final ProductInfo productToBind = customerProductList.get(position);
        if (productToBind.isDefault()) {
            viewHolder.mainAccountIV.setContentDescription(viewHolder.itemView.getResources().getString(R.string.accessibilityGeneral_mainAccount));
            viewHolder.mainAccountIV.setImageResource(R.drawable.ic_main_account_filled);
            viewHolder.mainAccountIV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainAccountIV.setVisibility(View.GONE);
        }
        viewHolder.productNameTv.setText(productToBind.getName());
        // Debit, credit and prepaid cards show StringUtils.maskValue of the number; every other
        // type shows the number unchanged.
        if (productToBind.getProductType() == ProductChooserConstants.DEBIT_CARD_TAG || productToBind.getProductType() == ProductChooserConstants.CREDIT_CARD_TAG || productToBind.getProductType() == ProductChooserConstants.PREPAID_CARD_TAG) {
            viewHolder.productNumberTv.setText(StringUtils.maskValue(productToBind.getNumber()));
        } else {
            viewHolder.productNumberTv.setText(productToBind.getNumber());
        }
        // Credit cards format the available balance. Other products show "-" when the balance is
        // null or already "-", and the formatted balance otherwise.
        if (productToBind.getProductType() == ProductChooserConstants.CREDIT_CARD_TAG) {
            MobileCurrencyUtils.formatBalanceTextColor(viewHolder.firstContainerValueTv, productToBind.getAvailableBalance(), null, productToBind.getCurrency());
        } else if (productToBind.getBalance() == null || productToBind.getBalance().equals("-")) {
            viewHolder.firstContainerValueTv.setText("-");
        } else {
            MobileCurrencyUtils.formatBalanceTextColor(viewHolder.firstContainerValueTv, productToBind.getBalance(), null, productToBind.getCurrency());
        }
        // For type 2, prefer the available balance, falling back to the balance
        String value = productToBind.getAvailableBalance();
        // isBlank counts null, empty and whitespace-only as missing. For example, an available
        // balance of "  " with a balance of "120.50" gives value "120.50".
        if (org.apache.commons.lang3.StringUtils.isBlank(value)) {
            value = productToBind.getBalance();
        }
        // For credit cards this replaces the text set above with the resolved value. When both
        // balances are blank, the earlier text is left in place.
        if (productToBind.getProductType() == ProductChooserConstants.CREDIT_CARD_TAG && !org.apache.commons.lang3.StringUtils.isBlank(value)) {
            MobileCurrencyUtils.formatBalanceTextColor(viewHolder.firstContainerValueTv, value, null, productToBind.getCurrency());
        }
        // The highlight applies only in chooser mode. With selectedIndex 3, the row at position 3
        // gets the selected border and every other row the plain one.
        if (isProductChooser && selectedIndex == position) {
            viewHolder.mainLayout.setBackground(activity.getResources().getDrawable(R.drawable.layout_border_round_corners_selected));
        } else {
            viewHolder.mainLayout.setBackground(activity.getResources().getDrawable(R.drawable.layout_border_round_corners));
        }

        // The listener is set again on every bind, so the lambda holds this row's product and not
        // one from an earlier use of the recycled holder.
        if (isMyProducts) {
            viewHolder.otherActionsIb.setContentDescription(viewHolder.itemView.getResources().getString(R.string.accessibilityGeneral_options)+" "+productToBind.getName());
            viewHolder.otherActionsIb.setVisibility(View.VISIBLE);
            viewHolder.otherActionsIb.setOnClickListener(view -> {
                if (productAdapterInterface != null) {
                    productAdapterInterface.onOtherOptionsClick(productToBind);
                }
            });
        } else {
            viewHolder.otherActionsIb.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (customerProductList == null) ? 0 : customerProductList.size();
    }

    public void clear() {
        // The size is read before clearing so the removal notice covers every former row. For
        // example, 5 items gives a removal from 0 to 5.
        final int size = customerProductList.size();
        customerProductList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions, so an id follows the position and not the product.
        return position;
    }
}
