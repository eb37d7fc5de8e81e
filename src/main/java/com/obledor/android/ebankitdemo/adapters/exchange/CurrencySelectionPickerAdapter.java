/*
 * Adapter for a currency picker built on BasePickerSelectionAdapter. It inflates one row layout
 * and binds each CurrencyPickerAdapterItem to a code, a name, a flag and a check mark. Selection
 * lives only in each item's isChecked flag: selectItem and unSelectItem change that flag, bindView
 * reads it back, and getSelectedItems collects it by scanning the whole list, so results come back
 * in list order, not click order.
 */
package com.obledor.android.ebankitdemo.adapters.exchange;

import android.app.Activity;
import android.content.Context;
import android.obledor.com.uicomponents.pickerView.adapters.BasePickerSelectionAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obledor.android.ebankitdemo.Private.exchange.ExchangeRatesFragment;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;

public class CurrencySelectionPickerAdapter extends BasePickerSelectionAdapter<CurrencyPickerAdapterItem> {

    /**
     * Used only as the context for resolving flag drawables in bindView.
     */
    private Activity activity;

    public CurrencySelectionPickerAdapter(Context context, BasePickerSelectionAdapter.OnViewHolderClick<CurrencyPickerAdapterItem> listener, Activity activity) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return layoutInflater.inflate(
                R.layout.adapter_currency_choice_picker_item, parent, false);

    }

    @Override
    public void selectItem(CurrencyPickerAdapterItem currencyPickerModel) {
        // Only the flag is changed here and nothing is notified, so the check mark updates when
        // the row is next bound.
        currencyPickerModel.isChecked = true;
    }

    @Override
    public void unSelectItem(CurrencyPickerAdapterItem currencyPickerModel) {
        currencyPickerModel.isChecked = false;
    }

    @Override
    public ArrayList<CurrencyPickerAdapterItem> getSelectedItems() {
        ArrayList<CurrencyPickerAdapterItem> selectedItems = new ArrayList<>();
        // Builds a new list on each call; it is empty when no item is checked.
        for (CurrencyPickerAdapterItem item : getList()) {
            if (item.isChecked){
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    @Override
    protected void bindView(CurrencyPickerAdapterItem currencyPickerModel, BasePickerSelectionAdapter.ViewHolder viewHolder) {
        // A null item leaves the row's views showing whatever they held before.
        if (currencyPickerModel != null) {
            ImageView selectedChoiceIv = (ImageView) viewHolder.getView(R.id.specific_date_selected_iv);
            ImageView flagView = (ImageView) viewHolder.getView(R.id.currency_flag_iv);
            TextView descriptionTV = (TextView) viewHolder.getView(R.id.currency_name_tv);
            TextView currencyNameTv = (TextView) viewHolder.getView(R.id.currency_description_tv);

            descriptionTV.setText(currencyPickerModel.description);
            currencyNameTv.setText(currencyPickerModel.currencyNameDescription);
            // The flag is chosen from the description field, the same text shown in descriptionTV.
            flagView.setImageDrawable(ExchangeRatesFragment.matchIconToCurrency(currencyPickerModel.description, activity));

            if (currencyPickerModel.isChecked) {
                selectedChoiceIv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the check mark's space, so text stays aligned
                // between checked and unchecked rows.
                selectedChoiceIv.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static String formatDescriptionRemoveName(String description) {
        // Keeps the text before the first "(", dropping the one character just before it, so "EUR
        // (Euro)" gives "EUR". The input must contain "(" at index 1 or later; otherwise the end
        // index is negative and substring throws.
        return description.substring(0, description.indexOf("(") - 1);
    }
}
