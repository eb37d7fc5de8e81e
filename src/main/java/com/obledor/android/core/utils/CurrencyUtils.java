package com.obledor.android.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.currencies.Currency;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Deprecated
public class CurrencyUtils {

    /**
     * Substituted when a configured currency reports null or zero decimal places.
     */
    public static final Integer defaultDecimalPlaces = 2;

    public enum CurrencyPatternEnum{

        Symbol("{Symbol}"),
        Value("{Value}"),
        Currency("{Currency}"),
        DefaultPattern("{Value} {Currency}");

        private String value;

        CurrencyPatternEnum(String value) {
            this.setValue(value);
        }

        /**
         * True if the pattern contains any one of the three placeholders. A null pattern throws
         * NullPointerException.
         */
        public static boolean matches(String pat) {
            return pat.contains(Symbol.value) || pat.contains(Value.value) || pat.contains(Currency.value);
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    @Deprecated
    public static void formatBalanceTextColor(final TextView txtAmount, String amount, final TextView txtCur, String currency) {

        // Parsed before the null checks on the views, so a non-numeric amount throws here even
        // when nothing would be displayed.
        Double val = amount != null ? Double.parseDouble(amount) : null;
        if (txtAmount != null && amount != null && txtCur != null && currency != null) {
                Context ctx = CoreApplicationClass.getInstance().getContext();
            // The sign is read from the raw text, so "-0" is first colored negative, then
            // repainted neutral by the zero check below.
            if (amount.contains("-")) {

                txtAmount.setTextColor(ctx.getResources().getColor(R.color.negative_balance));
                txtCur.setTextColor(ctx.getResources().getColor(R.color.negative_balance));
            } else {

                txtAmount.setTextColor(ctx.getResources().getColor(R.color.positive_balance));
                txtCur.setTextColor(ctx.getResources().getColor(R.color.positive_balance));
            }

            try {
                // On failure the raw amount string is shown unformatted.
                amount = formatCurrencyWithoutSymbol(amount, currency, true, true);
            } catch (Exception e) {
                LogUtils.e("CurrencyUtils", "formatnumber error");
            }

            txtAmount.setText(amount);
            txtCur.setText(currency);
            // Zero is tested after the sign coloring so that it overrides it, e.g. "0.00" ends
            // neutral.
            if (val.doubleValue() == Double.parseDouble("0")) {
                txtAmount.setTextColor(ctx.getResources().getColor(R.color.neutral_balance));
                txtCur.setTextColor(ctx.getResources().getColor(R.color.neutral_balance));
            }
        } else if (txtAmount != null && amount != null) {
                Context ctx = CoreApplicationClass.getInstance().getContext();
            if (amount.contains("-")) {
                txtAmount.setTextColor(ctx.getResources().getColor(R.color.negative_balance));
            } else {
                txtAmount.setTextColor(ctx.getResources().getColor(R.color.positive_balance));
            }
            // Here currency may be null, and any formatting exception propagates instead of being
            // logged.
            txtAmount.setText(formatCurrencyWithoutSymbol(amount, currency, true, true));

            if (val.doubleValue() == Double.parseDouble("0")) {
                txtAmount.setTextColor(ctx.getResources().getColor(R.color.neutral_balance));
            }
        }
    }

    /**
     * @param currencyLrDefPattern get property of object LanguageRegionDefinition called currencySymbolPattern
     * @param cur                  to format can be UnformatedBalanceValue or formatedCurrency something like { "formatedCurrency": "EUR (Euro)", "UnformatedBalanceValue": 0E-7 }
     * @return the complete formatted currency value with pattern
     * @deprecated
     */
    @Deprecated
    public static String formatCurrencyWithPattern(String currencyLrDefPattern, Double cur) {
        return GlobalizationAmountUtils.format(cur, currencyLrDefPattern,false);
    }

    /**
     * @param currencyLrDefPattern get property of object LanguageRegionDefinition called currencySymbolPattern
     * @param cur                  to format can be UnformatedBalanceValue or formatedCurrency something like { "formatedCurrency": "EUR (Euro)", "UnformatedBalanceValue": 0E-7 }
     * @return the complete formatted currency value with pattern
     * @deprecated
     */
    @Deprecated
    public static String formatCurrencyWithPattern(String currencyLrDefPattern, Double cur, boolean colored, boolean toAmount) {
        // The colored and toAmount flags are ignored; only null handling differs from the
        // two-argument overload.
        if (cur == null) {
            return null;
        }
        return GlobalizationAmountUtils.format(cur, currencyLrDefPattern, true);
    }

    /**
     * @param cur undecorated currency value
     * @return the amount without currency symbol
     * @deprecated
     */
    @Deprecated
    public static String formatCurrencyWithoutSymbol(Double cur, String currency) {
        if (cur == null) {
            return "";
        }
        return GlobalizationAmountUtils.format(cur, currency, true);
    }

    /**
     * @param cur undecorated currency value
     * @return the amount without currency symbol
     * @deprecated
     */
    @Deprecated
    public static String formatCurrencyWithoutSymbol(Float cur, String currency) {
        if (cur == null) {
            return "";
        }
        return GlobalizationAmountUtils.format(cur, currency, true);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static String formatCurrencyWithoutSymbol(String value, Integer decimalPlaces, boolean toLocal, boolean colored) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        // Input is parsed and output formatted with the same locale, so English-format input
        // parsed under a comma-decimal locale can misread or fail.
        NumberFormat nf = NumberFormat.getInstance(toLocal ? LocaleUtils.getCurrentLocale().getLocale() : Locale.ENGLISH);
        nf.setMinimumFractionDigits(decimalPlaces);
        nf.setGroupingUsed(colored);
        String val = "";
        Boolean isNegative = false;
        // In the default-currency path a parse failure falls through to return "".
        if (SessionInformation.getSingleton().getLanguageRegionDefinition().isUseDefaultCurrency()) {
            try {
                return nf.format(nf.parse(value).doubleValue());
            } catch (ParseException pe) {
                LogUtils.e("CurrencyUtils", pe.toString());
            }
        } else {
            if (value.startsWith("-"))
                isNegative = true;
            //Get pattern bellow
            LanguageRegionDefinition lrDef = SessionInformation.getSingleton().getLanguageRegionDefinition();
            try {
                Double value_d = nf.parse(value).doubleValue();
                // Builds e.g. "%.2f" for 2 places; Locale.US forces a dot decimal separator
                // regardless of the chosen locale.
                String formatedValue = "%." + decimalPlaces + "f";
                val = String.format(Locale.US, formatedValue, value_d);
                // The sign is stripped and placed according to the region setting: 0 gives "-
                // 12.50", anything else "12.50 -".
                val = val.replace("-", "");
                if (isNegative)
                    val = lrDef.getNegativeSignPosition() == 0 ? "- " + val : val + " -";
                return val;
            } catch (ParseException pe) {
                LogUtils.e("CurrencyUtils", pe.toString());
            }
        }
        return val;
    }

    @Deprecated
    public static String formatCurrencyWithoutSymbol(String value, String currencyLrDefPattern, boolean colored, boolean toAmount) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return GlobalizationAmountUtils.format(value, currencyLrDefPattern, true);
    }

    /**
     * @param cur undecorated currency value
     * @return the amount without currency symbol
     * @deprecated
     */
    @Deprecated
    public static String formatCurrencyWithoutSymbol(BigDecimal cur, String currency) {
        if (cur == null) {
            return "";
        }
        return GlobalizationAmountUtils.format(cur, currency, true);
    }

    /**
     * @param currencyLrDefPattern get property of object LanguageRegionDefinition called currencySymbolPattern
     * @param value                value to format can be UnformatedBalanceValue or formatedCurrency something like { "formatedCurrency": "EUR (Euro)", "UnformatedBalanceValue": 0E-7 }
     * @return string with the value in its pattern
     * @deprecated
     */
    @Deprecated
    public static String formatValueToAmount(String currencyLrDefPattern, Double value) {
        return GlobalizationAmountUtils.format(value, currencyLrDefPattern, true);
    }

    /**
     * @param currencyLrDefPattern get property of object LanguageRegionDefinition called currencySymbolPattern
     * @param value                value to format can be UnformatedBalanceValue or formatedCurrency something like { "formatedCurrency": "EUR (Euro)", "UnformatedBalanceValue": 0E-7 }
     * @return string with the value in its pattern, null if value is null
     * @deprecated
     */
    @Deprecated
    public static String formatValueToAmount(String currencyLrDefPattern, Double value, boolean colored, boolean toAmount) {
        if (value == null) {
            return null;
        }
        return GlobalizationAmountUtils.format(value, currencyLrDefPattern, true);
    }

    /**
     * return the object currency by the currency decimal places null if not found
     *
     * @return Currency
     * @deprecated
     */
    @Deprecated
    public static Currency getCurrencyByName(String currency_name) {

        if (currency_name == null || currency_name.length() == 0) {
            return null;
        }
        /* get currencies decimal places */
        Gson gson = new Gson();
        // Parsed from configuration on every call; a null config string makes the list null and
        // the loop throws.
        List<Currency> currencies = gson.fromJson(ConfigData.getCurrenciesDecimalPlaces(), new TypeToken<ArrayList<Currency>>() {
        }.getType());

        for (Currency c : currencies) {
            if (c.getName() != null && c.getName().equals(currency_name)) {
                // Mutates the freshly parsed object only, so the stored configuration keeps its
                // original value.
                if (c.getDecimalPlaces() == null || c.getDecimalPlaces() == 0) {
                    c.setDecimalPlaces(defaultDecimalPlaces);
                }
                return c;
            }
        }
        return null;
    }

    @Deprecated
    public static Integer getNumberOfDecimalPlaces(String amount_string) {
        return GlobalizationAmountUtils.getNumberOfDecimalPlaces(amount_string);
    }
}
