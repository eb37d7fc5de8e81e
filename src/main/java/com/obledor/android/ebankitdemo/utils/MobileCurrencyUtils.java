/*
 * Colours and formats an account balance for display. The raw text is coloured with the error
 * colour when it contains a minus sign and the success colour otherwise. The balance is parsed as
 * a double and formatted with the currency symbol; if parsing fails the raw text is kept and an
 * error is logged. The result is split into two text sizes through TextUtils, using dimensions
 * from the top activity. A formatted text equal to one of the listed zero spellings is finally
 * recoloured with the secondary text colour. The second branch does the same when only the balance
 * view and text are present.
 */
package com.obledor.android.ebankitdemo.utils;

import android.content.Context;
import android.widget.TextView;

import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;

public class MobileCurrencyUtils {
    /**
     * The log tag uses the CurrencyUtils class name.
     */
    private static String TAG = CurrencyUtils.class.getSimpleName();

    public static void formatBalanceTextColor(TextView balanceView, String balance, TextView balanceCurrencyView, String currencySymbol) {

        if (balanceView != null && balance != null && balanceCurrencyView != null && currencySymbol != null) {
            Context context = MobileApplicationClass.getInstance().getContext();

            // The sign test runs on the raw string before formatting, so "-12.5" is red and "12.5"
            // is green.
            if (balance.contains("-")) {
                balanceView.setTextColor(context.getResources().getColor(R.color.errorColor));
                balanceCurrencyView.setTextColor(context.getResources().getColor(R.color.errorColor));
            } else {
                balanceView.setTextColor(context.getResources().getColor(R.color.successColor));
                balanceCurrencyView.setTextColor(context.getResources().getColor(R.color.successColor));
            }
            try {
                // Double.parseDouble rejects text such as "1,5", which is then shown unformatted.
                double balanceVal = Double.parseDouble(balance);
                balance = CurrencyUtils.formatCurrencyWithPattern(currencySymbol, balanceVal);
            } catch (Exception e) {
                LogUtils.e(TAG, "formatnumber error");
            }
            CharSequence balanceText = TextUtils.convertAmountInTwoSizesString(balance, currencySymbol, MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.productSelectorAmountStartSize), MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.productSelectorAmountEndSize));

            balanceView.setText(balanceText);
            // This runs on the formatted text, or on the raw text if parsing failed, and it
            // overrides the red or green colour. Only these exact spellings match, so "0.000"
            // stays coloured.
            if (balance.equalsIgnoreCase("0,00") || balance.equalsIgnoreCase("0.00") || balance.equalsIgnoreCase("0,0") || balance.equalsIgnoreCase("0.0") || balance.equalsIgnoreCase("0")
                    || balance.equalsIgnoreCase("-0,00") || balance.equalsIgnoreCase("-0.00") || balance.equalsIgnoreCase("-0,0") || balance.equalsIgnoreCase("-0.0") || balance.equalsIgnoreCase("-0")) {
                balanceView.setTextColor(context.getResources().getColor(R.color.secondaryTextColor));
                balanceCurrencyView.setTextColor(context.getResources().getColor(R.color.secondaryTextColor));
            }


        } else if (balanceView != null && balance != null) {
            // Reached when the currency view or the symbol is null. Only the balance view is
            // coloured, and currencySymbol is passed on as it is, possibly null.
            Context context = MobileApplicationClass.getInstance().getContext();

            if (balance.contains("-")) {
                balanceView.setTextColor(context.getResources().getColor(R.color.errorColor));
            } else {
                balanceView.setTextColor(context.getResources().getColor(R.color.successColor));
            }
            try {
                double balanceVal = Double.parseDouble(balance);
                balance = CurrencyUtils.formatCurrencyWithPattern(currencySymbol, balanceVal);
            } catch (Exception e) {
                LogUtils.e(TAG, "formatnumber error");
            }
            CharSequence balanceText = TextUtils.convertAmountInTwoSizesString(balance, currencySymbol, MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.productSelectorAmountStartSize), MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.productSelectorAmountEndSize));

            balanceView.setText(balanceText);
            if (balance.equalsIgnoreCase("0,00") || balance.equalsIgnoreCase("0.00") || balance.equalsIgnoreCase("0,0") || balance.equalsIgnoreCase("0.0") || balance.equalsIgnoreCase("0")
                    || balance.equalsIgnoreCase("-0,00") || balance.equalsIgnoreCase("-0.00") || balance.equalsIgnoreCase("-0,0") || balance.equalsIgnoreCase("-0.0") || balance.equalsIgnoreCase("-0")) {
                balanceView.setTextColor(context.getResources().getColor(R.color.secondaryTextColor));
            }
        }

    }
}
