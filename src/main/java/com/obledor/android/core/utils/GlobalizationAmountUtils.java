/*
 * Builds a DecimalFormat for money amounts from the app configuration and uses it to turn numbers
 * into display strings. Each format overload calls getDecimalFormat, which looks up a per-currency
 * spec in ConfigData's currency patterns and resolves each of the four affixes in three tiers: the
 * spec's own '#'-split pattern, then the global currency pattern, then affixes assembled from the
 * symbol and code flags. selectPatternPart splits a pattern into prefix and suffix, and the trim
 * helpers tidy the outer edges of the chosen affixes before they are set. Separators and fraction
 * digits come from the same configuration, and the spec's exponent takes precedence for fraction
 * digits.
 */
package com.obledor.android.core.utils;

import android.text.TextUtils;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CurrencyPatterns;
import com.obledor.android.core.model.network.objects.globalization.CurrencySpec;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;

import kotlin.text.Regex;

public class GlobalizationAmountUtils {

    /**
     * Removes only ASCII spaces from the end, not tabs or other whitespace, so " €  " becomes "
     * €". Null or empty input is returned as is.
     */
    public static String trimTrailingSpaces(final String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        int len = input.length();
        while (len > 0 && input.charAt(len - 1) == ' ') {
            len--;
        }
        return input.substring(0, len);
    }

    /**
     * Unlike trimTrailingSpaces, this strips any character that Character.isWhitespace accepts, so
     * "\t € -" becomes "€ -". It returns the same instance when nothing leads, and returns null or
     * empty input as is.
     */
    public static String trimLeadingWhitespace(final String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        int start = 0;
        while (start < input.length() && Character.isWhitespace(input.charAt(start))) {
            start++;
        }
        return start == 0 ? input : input.substring(start);
    }

    /**
     * The second argument goes to getDecimalFormat as the currency code used to look up the spec,
     * and noCurrency goes in as its useSymbol flag. Any exception during formatting is logged and
     * turned into an empty string.
     */
    public static String format(Double number, String currencySymbol, Boolean noCurrency) {
        DecimalFormat decimalFormat = getDecimalFormat(currencySymbol, noCurrency);
        try {
            return decimalFormat.format(number);
        } catch (Exception e) {
            LogUtils.e("GlobalizationAmountUtils", e.toString());
        }
        return "";
    }

    public static String format(Float number, String currencySymbol, Boolean noCurrency) {
        DecimalFormat decimalFormat = getDecimalFormat(currencySymbol, noCurrency);
        try {
            return decimalFormat.format(number);
        } catch (Exception e) {
            LogUtils.e("GlobalizationAmountUtils", e.toString());
        }
        return "";
    }

    /**
     * The text is parsed as a BigDecimal, so "12.5" keeps its exact digits. Text that is not a
     * plain decimal number, such as "12,5", throws inside the try and gives an empty string.
     */
    public static String format(String number, String currencySymbol, Boolean noCurrency) {
        DecimalFormat decimalFormat = getDecimalFormat(currencySymbol, noCurrency);
        try {
            return decimalFormat.format(new BigDecimal(number));
        } catch (Exception e) {
            LogUtils.e("GlobalizationAmountUtils", e.toString());
        }
        return "";
    }

    public static String format(BigDecimal number, String currencySymbol, Boolean noCurrency) {
        DecimalFormat decimalFormat = getDecimalFormat(currencySymbol, noCurrency);
        try {
            return decimalFormat.format(number);
        } catch (Exception e) {
            LogUtils.e("GlobalizationAmountUtils", e.toString());
        }
        return "";
    }

    /**
     * Regex literal for a single '#', the marker between prefix and suffix in configured patterns.
     * It is needed because String.split treats its argument as a regex.
     */
    public static final String escapedHash = Regex.Companion.escape("#");

    /**
     * Returns null unless the pattern has exactly two parts, which makes getDecimalFormat fall
     * back to the next tier. The '$' and '@' placeholders are replaced literally by symbol and
     * code: parts ["-$ ", ""] with symbol "€" give prefix "-€ " and suffix "".
     */
    public static String selectPatternPart(Boolean prefix, String[] pattern, String currencySymbol, String currencyCode) {
        if (pattern == null || pattern.length != 2) {
            return null;
        }
        String patternPart = prefix ? pattern[0] : pattern[1];
        return patternPart
                .replace("$", currencySymbol)
                .replace("@", currencyCode);
    }

    /**
     * When useSymbol is true, the symbol stays empty and the code is blanked below, so the result
     * carries neither. When it is false, the symbol comes from the spec and the code from the
     * argument.
     */
    public static DecimalFormat getDecimalFormat(String currencyCode, Boolean useSymbol) {
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(LocaleUtils.getCurrentLocale().getLocale());

        CurrencyPatterns currencyPatterns = ConfigData.getCurrencyPatterns();
        HashMap<String, CurrencySpec> currencySpecHashMap = currencyPatterns.getCurrencySpecList();
        // Null when the code has no entry; every later use checks for this and falls back to the
        // global patterns.
        CurrencySpec currencySpecDefault = currencySpecHashMap.get(currencyCode);

        String currencyDecimalSeparator = currencyPatterns.getCurrencyDecimalSeparator();
        String currencyGroupSeparator = currencyPatterns.getCurrencyGroupSeparator();

        String currencySymbol = "";
        if (!useSymbol && currencySpecDefault != null && currencySpecDefault.getSymbol() != null) {
            currencySymbol = currencySpecDefault.getSymbol();
        }
        currencyCode = useSymbol ? "" : currencyCode;

        String[] specNegativePatternParts;
        if (currencySpecDefault != null && currencySpecDefault.getNegativePattern() != null) {
            // The -1 limit keeps a trailing empty part, so "-$#" splits into ["-$", ""] and counts
            // as two parts rather than one.
            specNegativePatternParts = currencySpecDefault.getNegativePattern().split(escapedHash, -1);
        } else {
            specNegativePatternParts = null;
        }
        String specNegativePrefix = selectPatternPart(true, specNegativePatternParts, currencySymbol, currencyCode);
        String specNegativeSuffix = selectPatternPart(false, specNegativePatternParts, currencySymbol, currencyCode);

        String[] specPositivePatternParts;
        if (currencySpecDefault != null && currencySpecDefault.getPositivePattern() != null) {
            specPositivePatternParts = currencySpecDefault.getPositivePattern().split(escapedHash, -1);
        } else {
            specPositivePatternParts = null;
        }
        String specPositivePrefix = selectPatternPart(true, specPositivePatternParts, currencySymbol, currencyCode);
        String specPositiveSuffix = selectPatternPart(false, specPositivePatternParts, currencySymbol, currencyCode);

        String[] currencyNegativePatternParts;
        if (currencyPatterns.getCurrencyNegativePattern() != null) {
            currencyNegativePatternParts = currencyPatterns.getCurrencyNegativePattern().split(escapedHash, -1);
        } else {
            currencyNegativePatternParts = null;
        }
        String currencyNegativePrefix = selectPatternPart(true, currencyNegativePatternParts, currencySymbol, currencyCode);
        String currencyNegativeSuffix = selectPatternPart(false, currencyNegativePatternParts, currencySymbol, currencyCode);

        String[] currencyPositivePatternParts;
        if (currencyPatterns.getCurrencyPositivePattern() != null) {
            currencyPositivePatternParts = currencyPatterns.getCurrencyPositivePattern().split(escapedHash, -1);
        } else {
            currencyPositivePatternParts = null;
        }
        String currencyPositivePrefix = selectPatternPart(true, currencyPositivePatternParts, currencySymbol, currencyCode);
        String currencyPositiveSuffix = selectPatternPart(false, currencyPositivePatternParts, currencySymbol, currencyCode);

        // Tier three is built from the global flags and is used only where neither the spec nor
        // the global pattern gave a two-part result. The positive affixes start empty, so a
        // configuration with neither symbol nor code yields bare numbers.
        String plainPositivePrefix = "";
        String plainPositiveSuffix = "";

        // Default behavior with app setted to use symbols.
        String negativePrefix;
        String negativeSuffix;
        // With symbol "€": placed right, the negative affixes are "-" and " €" and the positive
        // suffix is " €". Placed left, the negative prefix is "€ -" and the positive prefix is "€
        // ". The trim check stops a blank symbol from adding a lone space.
        if (currencyPatterns.getCurrencySymbol() && !currencySymbol.trim().isEmpty()) {
            if (currencyPatterns.getCurrencyToTheRight()) {
                negativePrefix = "-";
                negativeSuffix = " " + currencySymbol;
                plainPositivePrefix = "";
                plainPositiveSuffix = " " + currencySymbol;
            } else {
                negativePrefix = String.format("%1$s%2$s%3$s", currencySymbol, " ", "-");
                negativeSuffix = "";
                plainPositivePrefix = String.format("%1$s%2$s%3$s", currencySymbol, " ", "");
                plainPositiveSuffix = "";
            }
        } else {
            negativePrefix = "-";
            negativeSuffix = "";
        }

        // The code is appended after the symbol affixes, or put in front of them when placed left.
        // For example, code "EUR" with separator " " placed left turns "€ -" into "EUR € -".
        if (currencyPatterns.getCurrencyCode() && !currencyCode.trim().isEmpty()) {
            if (currencyPatterns.getCurrencyCodeToTheRight()) {
                negativeSuffix += currencyPatterns.getCurrencyCodeSeparator() + currencyCode;
                plainPositiveSuffix += currencyPatterns.getCurrencyCodeSeparator() + currencyCode;
            } else {
                negativePrefix = String.format("%1$s%2$s%3$s", currencyCode, currencyPatterns.getCurrencyCodeSeparator(), negativePrefix);
                plainPositivePrefix = String.format("%1$s%2$s%3$s", currencyCode, currencyPatterns.getCurrencyCodeSeparator(), plainPositivePrefix);
            }
        }

        // Precedence is decided per affix, so a spec can supply only its negative pattern while
        // the positive affixes come from the global pattern or the defaults.
        if (specNegativePrefix == null) {
            specNegativePrefix = currencyNegativePrefix != null ? currencyNegativePrefix : negativePrefix;
        }
        if (specNegativeSuffix == null) {
            specNegativeSuffix = currencyNegativeSuffix != null ? currencyNegativeSuffix : negativeSuffix;
        }
        if (specPositivePrefix == null) {
            specPositivePrefix = currencyPositivePrefix != null ? currencyPositivePrefix : plainPositivePrefix;
        }
        if (specPositiveSuffix == null) {
            specPositiveSuffix = currencyPositiveSuffix != null ? currencyPositiveSuffix : plainPositiveSuffix;
        }

        // Only the outer edges are trimmed, prefixes on the left and suffixes on the right, so
        // inner spacing such as the space in "€ " survives next to the number.
        decimalFormat.setNegativePrefix(trimLeadingWhitespace(specNegativePrefix));
        decimalFormat.setNegativeSuffix(trimTrailingSpaces(specNegativeSuffix));
        decimalFormat.setPositivePrefix(trimLeadingWhitespace(specPositivePrefix));
        decimalFormat.setPositiveSuffix(trimTrailingSpaces(specPositiveSuffix));

        DecimalFormatSymbols dfs = decimalFormat.getDecimalFormatSymbols();
        if (!currencyDecimalSeparator.isEmpty()) {
            dfs.setDecimalSeparator(currencyPatterns.getCurrencyDecimalSeparator().charAt(0));
        } else {
            dfs.setDecimalSeparator('\0');
        }
        if (!currencyGroupSeparator.isEmpty()) {
            dfs.setGroupingSeparator(currencyPatterns.getCurrencyGroupSeparator().charAt(0));
        } else {
            dfs.setGroupingSeparator('\0');
        }
        decimalFormat.setDecimalFormatSymbols(dfs);

        // A spec exponent fixes both minimum and maximum, so exponent 0 prints whole numbers only.
        // Without one, the global minimum and maximum apply separately: with 2 and 4 (shown with
        // '.'), 1.5 prints "1.50" and 1.23456 prints "1.2346".
        decimalFormat.setMinimumFractionDigits((currencySpecDefault != null && currencySpecDefault.getExponent() != null) ? currencySpecDefault.getExponent() : currencyPatterns.getCurrencyDecimalDigitsMinimum());
        decimalFormat.setMaximumFractionDigits((currencySpecDefault != null && currencySpecDefault.getExponent() != null) ? currencySpecDefault.getExponent() : currencyPatterns.getCurrencyDecimalDigitsMaximum());

        return decimalFormat;
    }

    /**
     * Passing true leaves symbol and code empty, and only the fraction digits are read. The result
     * is the spec exponent when set, otherwise the global maximum.
     */
    public static Integer getNumberOfDecimalPlaces(String currencyCode) {
        return getDecimalFormat(currencyCode, true).getMaximumFractionDigits();
    }
}
