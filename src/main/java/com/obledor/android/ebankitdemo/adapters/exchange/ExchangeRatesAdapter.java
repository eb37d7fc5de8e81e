/*
 * Lists foreign-exchange rates, each row showing a currency code, its icon, and buy and sell
 * values formatted through CurrencyUtils without a currency symbol. The caller supplies the row
 * layout id, so that layout must contain all four view ids the ViewHolder looks up. A row click
 * builds a PageData whose parameters carry the base currency fixed at construction and the clicked
 * row's currency, then hands it to the fragment's listener.
 */
package com.obledor.android.ebankitdemo.adapters.exchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.Private.exchange.ExchangeRatesFragment;
import com.obledor.android.ebankitdemo.Private.exchange.ForeignExchange;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExchangeRatesAdapter extends RecyclerView.Adapter<ExchangeRatesAdapter.ViewHolder> {
    private final Context context;
    private final int layout;
    private final List<ForeignExchange> currencyList;
    /**
     * This is fixed when the adapter is built, so every click reports this base even if the
     * screen's base currency changes later.
     */
    private final String lastBaseCurrency;
    private final ExchangeRatesFragment.OnExchangeRateClickListener onExchangeRateClickListener;

    public ExchangeRatesAdapter(Context context, int layout, ArrayList<ForeignExchange> currencyList, String lastBaseCurrency, ExchangeRatesFragment.OnExchangeRateClickListener onExchangeRateClickListener) {
        this.context = context;
        this.layout = layout;
        this.currencyList = currencyList;
        this.lastBaseCurrency = lastBaseCurrency;
        this.onExchangeRateClickListener = onExchangeRateClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent
                .getContext()).inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ForeignExchange fe = currencyList.get(position);

        holder.countryAbbrevTv.setText(fe.getCurrency());

        holder.flagIv.setImageDrawable(fe.getIcon());
        // String.valueOf turns the rate into text before formatting. Buy and sell use identical
        // arguments, so both columns come out in the same format.
        holder.buyTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(String.valueOf(fe.getPurchase()),
                4,true,true));

        holder.sellTv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(String.valueOf(fe.getSell()),
                4,true,true));

    }

    @Override
    public int getItemCount() {
        return currencyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView countryAbbrevTv;
        ImageView flagIv;
        TextView buyTv;
        TextView sellTv;


        public ViewHolder(View itemView) {
            super(itemView);
            countryAbbrevTv = (TextView) itemView.findViewById(R.id.currency_country_abbrev_tv);
            flagIv = (ImageView) itemView.findViewById(R.id.currency_country_icon_iv);
            buyTv = (TextView) itemView.findViewById(R.id.currency_value_buy_tv);
            sellTv = (TextView) itemView.findViewById(R.id.currency_value_sell_tv);

            // The whole row is the click target, with the holder as its listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks while the holder has no adapter position, since currencyList.get
            // would throw on NO_POSITION.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // A new map is built for each click, so PageData objects already handed out are never
            // changed afterwards.
            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("BASE_CURRENCY", lastBaseCurrency);

            parameters.put("QUOTATION_CURRENCY", currencyList.get(getAdapterPosition()).getCurrency());

            // Only the parameters argument is filled in; the other four constructor arguments are
            // null.
            PageData pageData = new PageData(null, null, null, null, parameters);

            onExchangeRateClickListener.onClick(pageData);
        }
    }

}
