/*
 * Lets the user type a currency name and an amount, choose locale and grouping options with radio
 * buttons, and see CurrencyUtils.formatCurrencyWithPattern results on a button press. The first
 * result passes both options; the second calls the two-argument overload, so the two text views
 * compare the chosen options with that overload's own behaviour.
 */
package com.obledor.android.ebankitdemo.samples;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

public class GlobalizationSampleFragment extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_currency_utils, container, false);

        EditText currencyNameET = v.findViewById(R.id.currencyNameET);
        EditText valueET = v.findViewById(R.id.valueET);
        // Only the "yes" buttons are read; when one is unchecked, its option is passed as false
        // whichever other button is selected.
        RadioButton localeYesRB = v.findViewById(R.id.localeRB_yes);
        RadioButton groupingYesRB = v.findViewById(R.id.groupingRB_yes);

        EbkButton calculateResultBt = v.findViewById(R.id.resultBt);
        TextView resultTV = v.findViewById(R.id.result1TV);
        TextView resultTV2 = v.findViewById(R.id.result2TV);
        calculateResultBt.setOnClickListener(view -> {
            // Empty fields end the click silently, so both results keep their previous text.
            if (currencyNameET.getText() == null || currencyNameET.getText().toString().length() <= 0 || valueET.getText() == null || valueET.getText().toString().length() <= 0) {
                return;
            }
            try {

                // An amount such as "1234.5" parses; text such as "12,5" or "abc" throws
                // NumberFormatException and is ignored below. parseDouble also accepts "NaN" and
                // "Infinity", which are passed on to the formatter.
                resultTV.setText(CurrencyUtils.formatCurrencyWithPattern(currencyNameET.getText().toString(),
                        Double.valueOf(Double.parseDouble(valueET.getText().toString())),
                        localeYesRB.isChecked(),
                        groupingYesRB.isChecked()
                ));

                resultTV2.setText(CurrencyUtils.formatCurrencyWithPattern(currencyNameET.getText().toString(),
                        Double.valueOf(Double.parseDouble(valueET.getText().toString()))
                ));

            } catch (NullPointerException | NumberFormatException ignore) {
                // invalid input leaves the previous results shown
            }
        });

        return v;
    }
}
