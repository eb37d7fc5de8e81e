/*
 * A picker item for one currency. The currency code goes to the PickerAdapterItem constructor,
 * optionally with an initial checked state, and this class keeps the readable currency name
 * alongside it.
 */
package com.obledor.android.ebankitdemo.adapters.exchange;

import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;

public class CurrencyPickerAdapterItem extends PickerAdapterItem {

    public String currencyNameDescription;

    public CurrencyPickerAdapterItem(String currencyNameDescription, String currencyCode){
        super(currencyCode);
        this.currencyNameDescription = currencyNameDescription;
    }

    public CurrencyPickerAdapterItem(String currencyNameDescription, String currencyCode, boolean isChecked){
        super(currencyCode, isChecked);
        this.currencyNameDescription = currencyNameDescription;
    }

}
