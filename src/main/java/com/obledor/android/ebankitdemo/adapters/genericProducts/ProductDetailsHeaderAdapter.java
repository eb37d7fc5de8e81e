/*
 * Supplies sticky section headers for a product details list. Each detail row gets a header id
 * from its item's hash code. On bind, the header text and divider are hidden first. They are shown
 * again only when the product type and the row's text match one of the listed pairs, for example a
 * saving account's balance row or a debit card's associated account row. Matching compares the row
 * text with string resources read through the holder's context, so it depends on the row text
 * being built from the same resources in the current locale.
 */
package com.obledor.android.ebankitdemo.adapters.genericProducts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.ProductChooserConstants;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.ArrayList;

public class ProductDetailsHeaderAdapter implements StickyHeadersAdapter<ProductDetailsHeaderAdapter.ViewHolder> {

    private ArrayList<ObjectDetailValue> detailsList;

    /**
     * Tag compared with the ProductChooserConstants tags; when it is null, every branch fails and
     * no header is ever shown.
     */
    private Integer productType;

    public ProductDetailsHeaderAdapter( Integer productType, ArrayList<ObjectDetailValue> detailsList) {

        this.productType = productType;
        this.detailsList = detailsList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_header, parent, false);
        // The parent's context is kept in the holder so that binding can read the string resources
        // it compares against.
        return new ViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // For right-to-left layouts the header text is aligned to the end of the view; otherwise
        // the alignment is not changed here.
        if (MobileApplicationClass.isRtl()) {
            holder.headerTv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }

        String position_detail = detailsList.get(position).getText();
        // Both views are hidden before any check because holders are reused. Without this, a
        // header shown for one row would stay visible on a reused holder bound to a row that
        // matches no pair.
        holder.headerTv.setVisibility(View.GONE);
        holder.detailsDividerView.setVisibility(View.GONE);


        /**
         * Setup your header views here
         */

        if(productType != null && productType == ProductChooserConstants.SAVING_ACCOUNT_TAG && position_detail.equals(holder.context.getResources().getString(R.string.savings_balances_balance))){
            // The saving-account balance row and the current-account balance row both get the same
            // balance label as their section title.
            holder.headerTv.setText(holder.context.getResources().getString(R.string.my_accounts_balance_label));
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.detailsDividerView.setVisibility(View.VISIBLE);
        }
        else if(productType != null && productType == ProductChooserConstants.CURRENT_ACCOUNT_TAG && position_detail.equals(holder.context.getResources().getString(R.string.my_accounts_balance))){
            holder.headerTv.setText(holder.context.getResources().getString(R.string.my_accounts_balance_label));
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.detailsDividerView.setVisibility(View.VISIBLE);
        }
        else if(productType != null && productType == ProductChooserConstants.LOAN_TAG && position_detail.equals(holder.context.getResources().getString(R.string.loans_details_borrowed_amount))){
            // For loans, the section starts at the borrowed amount row and uses the credit balance
            // string as its title.
            holder.headerTv.setText(holder.context.getResources().getString(R.string.cards_credit_balance));
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.detailsDividerView.setVisibility(View.VISIBLE);
        }
        else if(productType != null && productType == ProductChooserConstants.SAVING_ACCOUNT_TAG && position_detail.equals(holder.context.getResources().getString(R.string.savings_interest_rate_value))){
            // Saving accounts have a second section, starting at the interest rate row.
            holder.headerTv.setText(holder.context.getResources().getString(R.string.savings_interest_rate_label));
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.detailsDividerView.setVisibility(View.VISIBLE);
        }
        else if(productType != null && productType == ProductChooserConstants.CREDIT_CARD_TAG && position_detail.equals(holder.context.getResources().getString(R.string.cards_credit_limit))){
            // For credit cards, the credit limit row starts a section titled with the balance
            // label, and the associated chequing account row starts another section.
            holder.headerTv.setText(holder.context.getResources().getString(R.string.my_accounts_balance_label));
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.detailsDividerView.setVisibility(View.VISIBLE);
        }
        else if(productType != null && productType == ProductChooserConstants.CREDIT_CARD_TAG && position_detail.equals(holder.context.getResources().getString(R.string.cards_credit_associated_chequing_account))){
            holder.headerTv.setText(holder.context.getResources().getString(R.string.cards_credit_associated_account_container));
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.detailsDividerView.setVisibility(View.VISIBLE);
        }

        else if(productType != null && productType == ProductChooserConstants.DEBIT_CARD_TAG && position_detail.equals(holder.context.getResources().getString(R.string.cards_debit_associated_chequing_account))){
            // Debit and prepaid cards share the same trigger row and title, so both product types
            // show an identical associated-account header.
            holder.headerTv.setText(holder.context.getResources().getString(R.string.cards_debit_associated_label));
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.detailsDividerView.setVisibility(View.VISIBLE);
        }

        else if(productType != null && productType == ProductChooserConstants.PREPAID_CARD_TAG && position_detail.equals(holder.context.getResources().getString(R.string.cards_debit_associated_chequing_account))){
            holder.headerTv.setText(holder.context.getResources().getString(R.string.cards_debit_associated_label));
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.detailsDividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Both branches return the item's hash code, so rows whose items have equal hash codes
        // fall under the same header.
        if (detailsList.get(position) instanceof ObjectDetailValue) {
            return detailsList.get(position).hashCode();
        } else {
            return detailsList.get(position).hashCode();
        }
    }


    /**
     * Holds the header text view, its divider and the context used for resource lookups during
     * binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView headerTv;
        View detailsDividerView;
        Context context;


        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            headerTv = (TextView) itemView.findViewById(R.id.details_header_tv);
            detailsDividerView = itemView.findViewById(R.id.details_divider_view);
        }

    }
}
