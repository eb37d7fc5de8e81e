/*
 * Lists the items of one product type inside a header row of the financial overview. Row count and
 * row binding both select the first product in the list whose type equals the given type, so every
 * row position indexes into that product's own item list. Each row shows the item's value as a
 * balance, its account number as the title, and a colour taken from the inner chart data by
 * matching the item's description. For example, with products [CurrentAccount with 2 items,
 * SavingAccounts with 3 items] and the type set to SavingAccounts, the count is 3 and row 1 reads
 * item 1 of the second product.
 */
package com.obledor.android.ebankitdemo.adapters.financialOverview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.valteTec.objects.ValteTecProductObject;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.Private.financialOverview.FinancialOverviewChartFragment;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;

public class FinancialOverviewListViewAdapter extends RecyclerView.Adapter<FinancialOverviewListViewAdapter.ViewHolder> {

    private ArrayList<ValteTecProductObject> products;
    private FinancialOverviewChartFragment.AdapterObject inner;
    private int type;
    private String currency;

    FinancialOverviewListViewAdapter(ArrayList<ValteTecProductObject> listObjectProduct, FinancialOverviewChartFragment.AdapterObject listObjectInner, int type, String currency) {
        this.inner = listObjectInner;
        this.type = type;
        this.products = listObjectProduct;
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View adapterView;
        adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_financial_overview_list, parent, false);
        return new ViewHolder(adapterView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // These empty defaults remain only if no product has the type, and in that case the item
        // count is 0, so no row is bound.
        String balance = "";
        String title = "";
        String label = "";

        // Only the first product of the wanted type is read; any later product with the same type
        // is ignored, matching the count in getItemCount.
        for (ValteTecProductObject product : products) {
            if (product.getProductType() == type) {
                balance = product.getItems().get(position).getValue().toString();
                title = product.getItems().get(position).getAccountNumber();
                label = product.getItems().get(position).getDescription();

                break;
            }
            int size = product.getItems().size();
        }

        CurrencyUtils.formatBalanceTextColor(holder.balanceTV, balance, null, currency);

        holder.currencyTV.setText(currency);

        holder.titleTv.setText(title);

        // The description is compared with every x-value label and the colour at the same index is
        // applied. If several labels match, the last one wins; if none match, the background is
        // left unchanged.
        for (int i = 0; i < inner.getxVals().size(); i++) {
            String innerLabel = inner.getxVals().get(i);
            if (innerLabel.equals(label)) {
                holder.view.setBackgroundColor(inner.getChosenColors().get(i));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count uses the same first-match rule as binding, and it is 0 when no product has
        // this type.
        for (ValteTecProductObject product : products) {
            if (product.getProductType() == type) {
                return product.getItems().size();
            }
        }
        return 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView balanceTV;
        TextView currencyTV;
        TextView titleTv;
        View view;

        public ViewHolder(View adapterView) {
            super(adapterView);
            this.titleTv = adapterView.findViewById(R.id.financial_overview_list_title_tv);
            this.balanceTV = adapterView.findViewById(R.id.financial_overview_list_balance_tv);
            this.currencyTV = adapterView.findViewById(R.id.financial_overview_list_currency_tv);
            this.view = adapterView.findViewById(R.id.financial_overview_list_view);
        }
    }
}
