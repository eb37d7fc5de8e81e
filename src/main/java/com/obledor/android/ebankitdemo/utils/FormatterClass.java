/*
 * Static helpers that turn raw strings into display text: they split account numbers and
 * IBAN-style strings into space-separated groups, strip left zeros, and colour a balance on
 * TextViews as negative, positive or neutral. The number and mask formatters only delegate to the
 * core GlobalizationNumberUtils and StringUtils. The number formatters add a guard that returns
 * null on null or empty input. formatBalanceTextColor relies on formatNumberToDisplay and reads
 * its colours through the application context.
 */
package com.obledor.android.ebankitdemo.utils;

import android.content.Context;
import android.widget.TextView;

import com.obledor.android.core.utils.GlobalizationNumberUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;

public class FormatterClass {

    private static String TAG = FormatterClass.class.getSimpleName();

    /**
     * Format a number, grouping by a given N number.
     *
     * @param unformatted to format.
     * @param N           how much digits to join.
     */
    public static String formatNumberGroupingByN(String unformatted, int N) {

        // Returns null for null or empty input, whereas the bank account and IBAN formatters
        // return an empty string.
        if (unformatted == null || unformatted.equals(""))
            return null;

        StringBuilder sb = new StringBuilder();

        int size = unformatted.length();
        if (size > 0) {
            sb.append(unformatted.charAt(0));
        }
        // A space goes before every index that is a multiple of N, so "12345678" with N 4 gives
        // "1234 5678"; N must be non-zero, since i % 0 throws ArithmeticException.
        for (int i = 1; i < size; i++) {
            if (i % N == 0) {
                sb.append(" ");
            }
            sb.append(unformatted.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Format the account number.
     *
     * @return bank account.
     */
    public static String formatStringToBankAccount(String unformatted) {
        if (unformatted == null || unformatted.equals(""))
            return "";

        // Three loops build groups of 9, 2 and 3 characters. The first copies indexes 0-8 and adds
        // a space on reaching 9, the second copies 9-10 and adds a space at 11, and the third
        // copies 11-13 and stops at 14. Characters after index 13 are dropped, and no space is
        // added when the input ends early. "00123456789012" gives "001234567 89 012".
        StringBuilder sb = new StringBuilder();
        int size = unformatted.length();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (i != 0 && i % 9 == 0) {
                    sb.append(" ");
                    break;
                }
                sb.append(unformatted.charAt(i));
            }

            for (int i = 9; i < size; i++) {
                if (i % 11 == 0) {
                    sb.append(" ");
                    break;
                }
                sb.append(unformatted.charAt(i));
            }
            for (int i = 11; i < size; i++) {
                if (i % 14 == 0) {
                    break;
                }
                sb.append(unformatted.charAt(i));
            }
        }
        // The regex keeps one zero when the text is all zeros, so "000" becomes "0". Here
        // "001234567 89 012" becomes "1234567 89 012", leaving a first group shorter than 9.
        return sb.toString().replaceFirst("^0+(?!$)", ""); //always remove unneeded left 0's
    }


    /**
     * Format a string as an IBAN, in groups of four characters.
     */
    public static String formatStringToIban(String unformatted) {
        if (unformatted == null || unformatted.equals(""))
            return "";

        // Each loop copies one block of four indexes (0-3, 4-7 and so on up to 20-23) and adds a
        // space only when the next index exists. The last loop copies index 24 alone and stops at
        // 25, so at most 25 characters are kept: "ABCDEFGHIJKLMNOPQRSTUVWXYZ" becomes "ABCD EFGH
        // IJKL MNOP QRST UVWX Y", and "Z" is dropped.
        StringBuilder sb = new StringBuilder();

        int size = unformatted.length();
        if (size > 0) {
            sb.append(unformatted.charAt(0));
        }
        for (int i = 1; i < size; i++) {
            if (i % 4 == 0) {
                sb.append(" ");
                break;
            }
            sb.append(unformatted.charAt(i));
        }
        for (int i = 4; i < size; i++) {
            if (i % 8 == 0) {
                sb.append(" ");
                break;
            }
            sb.append(unformatted.charAt(i));
        }
        for (int i = 8; i < size; i++) {
            if (i % 12 == 0) {
                sb.append(" ");
                break;
            }
            sb.append(unformatted.charAt(i));
        }
        for (int i = 12; i < size; i++) {
            if (i % 16 == 0) {
                sb.append(" ");
                break;
            }
            sb.append(unformatted.charAt(i));
        }
        for (int i = 16; i < size; i++) {
            if (i % 20 == 0) {
                sb.append(" ");
                break;
            }
            sb.append(unformatted.charAt(i));
        }
        for (int i = 20; i < size; i++) {
            if (i % 24 == 0) {
                sb.append(" ");
                break;
            }
            sb.append(unformatted.charAt(i));
        }
        for (int i = 24; i < size; i++) {
            if (i % 25 == 0) {
                break;
            }
            sb.append(unformatted.charAt(i));
        }

        return sb.toString();
    }


    /**
     * Format the balance amount and colour it as negative, positive or neutral.
     */
    public static void formatBalanceTextColor(TextView balanceTextView, String balanceValue, TextView textViewCurrency, String currency) {
        String formatedBalanceValue = balanceValue;

        Context c = MobileApplicationClass.getInstance().getContext();

        // With both views present, both are coloured by sign, the balance is formatted with a
        // fallback to the raw text, and the zero check uses the formatted text.
        if (balanceTextView != null && balanceValue != null && textViewCurrency != null && currency != null) {

            // A minus sign anywhere counts as negative. The zero check below runs afterwards so it
            // can override the colour: "-0.00" turns red, then neutral.
            if (balanceValue.contains("-")) {
                balanceTextView.setTextColor(c.getResources().getColor(R.color.negative_balance));
                textViewCurrency.setTextColor(c.getResources().getColor(R.color.negative_balance));
            } else {
                balanceTextView.setTextColor(c.getResources().getColor(R.color.positive_balance));
                textViewCurrency.setTextColor(c.getResources().getColor(R.color.positive_balance));
            }

            try {
                formatedBalanceValue = formatNumberToDisplay(balanceValue);
            } catch (Exception e) {
                LogUtils.e(TAG, "formatnumber error");
            }
            // formatNumberToDisplay returns null for empty input, so the raw value is shown
            // instead.
            if (formatedBalanceValue == null) {
                formatedBalanceValue = balanceValue;
            }
            balanceTextView.setText(formatedBalanceValue);
            textViewCurrency.setText(currency);

            // Only these exact spellings count as zero, so a zero formatted with more decimals,
            // such as "0,000", keeps the positive colour.
            if (formatedBalanceValue.equalsIgnoreCase("0,00") ||
                    formatedBalanceValue.equalsIgnoreCase("0.00") ||
                    formatedBalanceValue.equalsIgnoreCase("0,0") ||
                    formatedBalanceValue.equalsIgnoreCase("0.0") ||
                    formatedBalanceValue.equalsIgnoreCase("0") ||
                    formatedBalanceValue.equalsIgnoreCase("-0,00") ||
                    formatedBalanceValue.equalsIgnoreCase("-0.00") ||
                    formatedBalanceValue.equalsIgnoreCase("-0,0") ||
                    formatedBalanceValue.equalsIgnoreCase("-0.0") ||
                    formatedBalanceValue.equalsIgnoreCase("-0")) {
                balanceTextView.setTextColor(c.getResources().getColor(R.color.neutral_balance));
                textViewCurrency.setTextColor(c.getResources().getColor(R.color.neutral_balance));
            }

        } else if (balanceTextView != null && balanceValue != null) {

            if (balanceValue.contains("-")) {
                balanceTextView.setTextColor(c.getResources().getColor(R.color.negative_balance));
            } else {
                balanceTextView.setTextColor(c.getResources().getColor(R.color.positive_balance));
            }

            balanceTextView.setText(formatNumberToDisplay(balanceValue));

            if (balanceValue.equalsIgnoreCase("0,00") ||
                    balanceValue.equalsIgnoreCase("0.00") ||
                    balanceValue.equalsIgnoreCase("0,0") ||
                    balanceValue.equalsIgnoreCase("0.0") ||
                    balanceValue.equalsIgnoreCase("0") ||
                    balanceValue.equalsIgnoreCase("-0,00") ||
                    balanceValue.equalsIgnoreCase("-0.00") ||
                    balanceValue.equalsIgnoreCase("-0,0") ||
                    balanceValue.equalsIgnoreCase("-0.0") ||
                    balanceValue.equalsIgnoreCase("-0")) {
                balanceTextView.setTextColor(c.getResources().getColor(R.color.neutral_balance));
            }
        }
    }

    public static String removeLeftZeros(String s) {
        return s.replaceFirst("^0+(?!$)", "");
    }

    /**
     * Format a string to a masked Pan.
     *
     * @param maskedPan in clear text.
     * @return masked card number.
     */
    @Deprecated //Use StringUtils.maskValue(maskedPan);
    public static String formatStringToMaskedCardNumber(String maskedPan) {
        return StringUtils.maskValue(maskedPan);
    }

    /**
     * Format a number to display for the GUI.
     */
    @Deprecated //Use GlobalizationNumberUtils.formatNumberToDisplay(number);
    public static String formatNumberToDisplay(String number) {
        String numberToReturn = null;
        // Null or empty input returns null without calling the core formatter; the method below
        // does the same.
        if (number != null && !number.isEmpty()) {
            numberToReturn = GlobalizationNumberUtils.formatNumberToDisplay(number);
        }
        return numberToReturn;
    }

    /**
     * Format a number to display for the GUI with the given count of decimal places.
     */
    @Deprecated
    public static String formatNumberToDisplayXDecimals(String number, int countDecimalPlaces) {
        String numberToReturn = null;
        if (number != null && !number.isEmpty()) {
            numberToReturn = GlobalizationNumberUtils.formatNumberToDisplayXDecimals(number, countDecimalPlaces);
        }
        return numberToReturn;
    }

}
