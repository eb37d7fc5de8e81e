/*
 * Formats plain numbers for display, using separators and negative affixes from the configured
 * number patterns. The public formatters all end in getDecimalFormat, and a decimals value of -1
 * means taking the fraction digits of the current locale's currency format. The String and
 * BigDecimal paths round with HALF_DOWN before formatting.
 */
package com.obledor.android.core.utils;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.NumberPatterns;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Class responsible to globalize/format numeric values according to user's selected app language
 */

public class GlobalizationNumberUtils {
    public static String formatNumberToDisplay(Float value) {
        // With -1, minimum and maximum fraction digits come from the locale's currency format;
        // where that is two, 3.1 prints as "3.10".
        DecimalFormat decimalFormat = getDecimalFormat(-1);
        try {
            return decimalFormat.format(value);
        } catch (Exception e) {
            LogUtils.e("GlobalizationNumberUtils", e.toString());
        }
        return "";
    }

    public static String formatNumberToDisplay(String value) {
        return formatNumberToDisplayXDecimals(value, -1);
    }

    public static String formatNumberToDisplay(BigDecimal value) {
        return formatNumberToDisplayXDecimals(value, -1);
    }

    /**
     * Commas become dots first, so "1,5" parses as 1.5. Null or empty input returns null. The
     * BigDecimal overload rounds again to the same scale, which leaves the value unchanged.
     */
    public static String formatNumberToDisplayXDecimals(String amount, int decimals) {
        if (amount != null && !amount.isEmpty()) {
            int scale = decimals;
            if (decimals == -1)
                scale = DecimalFormat.getCurrencyInstance(LocaleUtils.getCurrentLocale().getLocale()).getMaximumFractionDigits();

            amount = amount.replaceAll(",", ".");

            return formatNumberToDisplayXDecimals(new BigDecimal(amount).setScale(scale, RoundingMode.HALF_DOWN), decimals);

        } else
            return null;
    }

    public static String formatNumberToDisplayXDecimals(BigDecimal amount, int decimals) {
        try {
            // HALF_DOWN rounds an exact half toward zero, so 2.345 at two places gives 2.34 while
            // 2.346 gives 2.35. A NumberFormatException falls back to the plain digits without
            // separators.
            amount = amount.setScale(decimals == -1 ? DecimalFormat.getCurrencyInstance(LocaleUtils.getCurrentLocale().getLocale()).getMaximumFractionDigits() : decimals, RoundingMode.HALF_DOWN);
            DecimalFormat decimalFormat = getDecimalFormat(decimals);

            return decimalFormat.format(amount);

        } catch (NumberFormatException e) {
            return amount.toPlainString();
        }
    }

    public static DecimalFormat getDecimalFormat(int decimals) {
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(LocaleUtils.getCurrentLocale().getLocale());

        NumberPatterns numberPatterns = ConfigData.getNumberPatterns();

        // The negative affixes are replaced only when a pattern is configured and maps to
        // something other than Undefined; otherwise the locale's own affixes stay.
        if(!numberPatterns.getNegativePattern().isEmpty()){
            NegativePattern negativePattern = NegativePattern.getNegativeValueOf(numberPatterns.getNegativePattern());

            if(negativePattern != NegativePattern.Undefined)
            {
                decimalFormat.setNegativePrefix(negativePattern.prefix);
                decimalFormat.setNegativeSuffix(negativePattern.suffix);
            }
        }

        DecimalFormatSymbols dfs = decimalFormat.getDecimalFormatSymbols();
        // An empty configured separator keeps the locale's own instead of overriding it.
        dfs.setDecimalSeparator(!numberPatterns.getDecimalSeparator().isEmpty() ? numberPatterns.getDecimalSeparator().charAt(0) : dfs.getDecimalSeparator());
        dfs.setGroupingSeparator(!numberPatterns.getGroupSeparator().isEmpty() ? numberPatterns.getGroupSeparator().charAt(0) : dfs.getGroupingSeparator());
        decimalFormat.setDecimalFormatSymbols(dfs);

        decimalFormat.setMinimumFractionDigits(decimals == -1 ? DecimalFormat.getCurrencyInstance(LocaleUtils.getCurrentLocale().getLocale()).getMinimumFractionDigits() : decimals);
        decimalFormat.setMaximumFractionDigits(decimals == -1 ? DecimalFormat.getCurrencyInstance(LocaleUtils.getCurrentLocale().getLocale()).getMaximumFractionDigits() : decimals);

        return decimalFormat;
    }
}
