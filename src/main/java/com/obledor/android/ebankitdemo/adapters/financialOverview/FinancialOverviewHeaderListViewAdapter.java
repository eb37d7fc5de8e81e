/*
 * Binds one header row per product group: a colour strip, a title and type label chosen by product
 * type, the group's total balance with its currency, and a nested list of that group's items. Each
 * row's nested list gets its own FinancialOverviewListViewAdapter. That adapter receives the full
 * product list, the inner colour data and the row's product type, and it picks out the matching
 * product by itself. Header colours are read from the outer colour data by row position. The
 * product list and both colour objects are kept by reference, so changes made to them elsewhere
 * appear on the next bind.
 */
package com.obledor.android.ebankitdemo.adapters.financialOverview;

import android.app.Activity;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.ProductsTypes;
import com.obledor.android.core.features.presenters.valteTec.objects.ValteTecProductObject;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.Private.financialOverview.FinancialOverviewChartFragment;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;

public class FinancialOverviewHeaderListViewAdapter extends RecyclerView.Adapter<FinancialOverviewHeaderListViewAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<ValteTecProductObject> products;
    /**
     * Colour data passed unchanged to every nested list adapter, which looks up a row colour by
     * matching an item description against its x-values.
     */
    private FinancialOverviewChartFragment.AdapterObject inner;
    /**
     * Colour data whose chosen colours are indexed by header position, so it must hold at least
     * one colour per product or binding fails with an index error.
     */
    private FinancialOverviewChartFragment.AdapterObject outer;
    private String currency;


    public FinancialOverviewHeaderListViewAdapter(Activity activity, ArrayList<ValteTecProductObject> listObjectProduct, FinancialOverviewChartFragment.AdapterObject listObjectInner, FinancialOverviewChartFragment.AdapterObject listObjectOuter, String currency) {
        this.activity = activity;
        this.outer = listObjectInner;
        this.inner = listObjectOuter;
        this.products = listObjectProduct;
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View adapterView;
        adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_financial_overview_header_list, parent, false);
        return new ViewHolder(adapterView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The product type decides the header texts below and also tells the nested adapter which
        // product's items to show.
        final int type = products.get(position).getProductType();
        String balance = products.get(position).getTotalValue().toString();

        // The header balance is the product's total value as a string, written into the balance
        // view through CurrencyUtils together with the currency.
        CurrencyUtils.formatBalanceTextColor(holder.headerBalanceTV, balance, null, currency);


        switch (type) {
            case ProductsTypes.SavingAccounts: {
                holder.headerTitleTv.setText(activity.getString(R.string.integrated_position_all_saving_accounts));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.integrated_position_saving_accounts));
                break;
            }
            case ProductsTypes.FinancingCreditAccount: {
                holder.headerTitleTv.setText(activity.getString(R.string.integrated_position_all_loans));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.integrated_position_loans));
                break;
            }
            case ProductsTypes.CurrentAccount: {
                holder.headerTitleTv.setText(activity.getString(R.string.integrated_position_all_current_accounts));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.integrated_position_current_accounts));
                break;
            }
            // Product types other than the three handled here set neither the title nor the type
            // label, so those views keep the text they already hold.
            default:
                break;


        }

        holder.headerCurrencyTV.setText(currency);

        // The colour index equals the adapter position: the first product uses the first chosen
        // colour, the second product the second, and so on.
        holder.headerView.setBackgroundColor(outer.getChosenColors().get(position));

        // A new layout manager and divider decoration are set on every bind. The nested adapter is
        // then built from the whole product list plus this row's type, so it can find the items
        // that belong to this header.
        holder.innerDataSuperRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        holder.innerDataSuperRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity));
        FinancialOverviewListViewAdapter adapter = new FinancialOverviewListViewAdapter(products, inner, type, currency);
        holder.innerDataSuperRecyclerView.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the row position.
        return i;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView headerAccountTypeTv;
        TextView headerTitleTv;
        TextView headerBalanceTV;
        TextView headerCurrencyTV;
        View headerView;
        SuperRecyclerView innerDataSuperRecyclerView;

        public ViewHolder(View adapterView) {
            super(adapterView);
            this.headerAccountTypeTv = adapterView.findViewById(R.id.financial_overview_header_list_account_type_tv);
            this.headerTitleTv = adapterView.findViewById(R.id.financial_overview_header_list_title_tv);
            this.headerBalanceTV = adapterView.findViewById(R.id.financial_overview_header_list_balance_tv);
            this.headerCurrencyTV = adapterView.findViewById(R.id.financial_overview_header_list_currency_tv);
            this.headerView = adapterView.findViewById(R.id.financial_overview_header_list_view);
            this.innerDataSuperRecyclerView = adapterView.findViewById(R.id.financial_overview_list_srv);

        }
    }
}
