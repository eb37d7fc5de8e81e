/*
 * Static, stateless helpers that turn raw strings into display or server formats. They cover
 * account, card and IBAN/NIB spacing, digit grouping, masking of card numbers and passwords,
 * dates, and number display. Most of them check for null or empty input first and return "", null
 * or the input itself, and which one depends on the method. Date helpers parse with Joda-Time in
 * the default time zone. The deprecated number helpers pass their work on to
 * GlobalizationNumberUtils, after a null check and, for BigDecimal, rounding.
 */
package com.obledor.android.core.utils;

import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.DateTimeParser;

public class FormatterClass {

    // Returns the IBAN unchanged
    public static String formatStringToBankAccount(String iban) {
        return iban;
    }

    public static String removeLeftZeros(String inp) {
        // The negative lookahead keeps one zero when the whole string is zeros. For example,
        // "00120" gives "120" and "000" gives "0".
        return inp.replaceFirst("^0+(?!$)", "");
    }

    public static String formatStringToCardAccount(String cardAccount) {
        // Null or empty input gives "". Otherwise leading zeros are stripped, for example "000123"
        // gives "123".
        if (cardAccount != null && !cardAccount.equals("")) {
            return removeLeftZeros(cardAccount);
        } else {
            return "";
        }
    }

    // formats iban with spaces
    public static String formatStringToIban(String iban) {
        // Each loop copies characters until the next multiple of 4, then appends one space and
        // breaks, so the output is groups of four. A space is added only when a later character
        // exists. For example, a 6-character input gives "ABCD EF". The last loop stops at index
        // 25, so at most 25 characters are copied: a 25-character IBAN gives six groups of four
        // plus one trailing character.
        if (iban != null && !iban.equals("")) {
            StringBuilder builder = new StringBuilder();
            int length = iban.length();
            int i = 0;
            if (length > 0) {
                builder.append(iban.charAt(i));
            }
            for (i = 1; i < length; i++) {
                if (i % 4 == 0) {
                    builder.append(" ");
                    break;
                } else {
                    builder.append(iban.charAt(i));
                }
            }
            for (i = 4; i < length; i++) {
                if (i % 8 == 0) {
                    builder.append(" ");
                    break;
                } else {
                    builder.append(iban.charAt(i));
                }
            }
            for (i = 8; i < length; i++) {
                if (i % 12 == 0) {
                    builder.append(" ");
                    break;
                } else {
                    builder.append(iban.charAt(i));
                }
            }
            for (i = 12; i < length; i++) {
                if (i % 16 == 0) {
                    builder.append(" ");
                    break;
                } else {
                    builder.append(iban.charAt(i));
                }
            }
            for (i = 16; i < length; i++) {
                if (i % 20 == 0) {
                    builder.append(" ");
                    break;
                } else {
                    builder.append(iban.charAt(i));
                }
            }
            for (i = 20; i < length; i++) {
                if (i % 24 == 0) {
                    builder.append(" ");
                    break;
                } else {
                    builder.append(iban.charAt(i));
                }
            }
            // The final loop adds no space, and i % 25 is zero only at index 25, so exactly one
            // character, index 24, is copied here.
            for (i = 24; i < length; i++) {
                if (i % 25 == 0) {
                    break;
                } else {
                    builder.append(iban.charAt(i));
                }
            }
            return builder.toString();
        } else {
            return "";
        }
    }


    /**
     * Same pattern as the IBAN formatter, but the breaks fall at indexes 4, 8, 19 and 21. This
     * gives groups of 4, 4, 11 and 2, and at most 21 characters, so a 21-digit NIB becomes "0000
     * 0000 00000000000 00".
     */
    public static String formatStringToNib(String nib) {
        if (nib != null && !nib.equals("")) {
            StringBuilder builder = new StringBuilder();
            int length = nib.length();
            int i = 0;
            if (length > 0) {
                builder.append(nib.charAt(i));
            }
            for (i = 1; i < length; i++) {
                if (i % 4 == 0) {
                    builder.append(" ");
                    break;
                } else {
                    builder.append(nib.charAt(i));
                }
            }
            for (i = 4; i < length; i++) {
                if (i % 8 == 0) {
                    builder.append(" ");
                    break;
                } else {
                    builder.append(nib.charAt(i));
                }
            }
            for (i = 8; i < length; i++) {
                if (i % 19 == 0) {
                    builder.append(" ");
                    break;
                } else {
                    builder.append(nib.charAt(i));
                }
            }
            for (i = 19; i < length; i++) {
                if (i % 21 == 0) {
                    break;
                } else {
                    builder.append(nib.charAt(i));
                }
            }
            return builder.toString();
        } else {
            return "";
        }


    }

    public static String formatStringWithCharactersLimit(String input, int maxLimit) {
        if (input != null && !input.equals("")) {
            // A string of at most maxLimit characters is returned unchanged. Null or empty input
            // gives "".
            if (input.length() < maxLimit + 1)
                return input;
            else
                return input.substring(0, input.length() - 1);
        } else
            return "";
    }

    /**
     * Puts a space before every index that is a multiple of groupNr, so "123456789" with 3 gives
     * "123 456 789". Null or empty input gives null. groupNr must not be zero whenever the input
     * is longer than one character, because i % 0 throws.
     */
    public static String formatNumberGroupingByN(String input, int groupNr) {

        if (input != null && !input.equals("")) {
            StringBuilder builder = new StringBuilder();
            int length = input.length();
            int i = 0;

            if (length > 0) {
                builder.append(input.charAt(i));
            }

            for (i = 1; i < length; i++) {
                if (i % groupNr == 0) {
                    builder.append(" ");
                }
                builder.append(input.charAt(i));
            }
            return builder.toString();
        } else {
            return null;
        }

    }

    public static double formatNumberFromForeingNumbers(String input) {

        try {
            return Double.valueOf(input);
        } catch (NumberFormatException e) {
            char[] charArray = input.toCharArray();
            for (char character : charArray) {
            }

            return Double.valueOf("");
        }
    }

    @Deprecated
    public static String formatNumberToDisplay(Float value) {
        if (value == null) {
            return null;
        }
        return GlobalizationNumberUtils.formatNumberToDisplay(value);
    }

    @Deprecated
    public static String formatNumberToDisplay(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        return GlobalizationNumberUtils.formatNumberToDisplay(value);
    }

    @Deprecated
    public static String formatNumberToDisplay(BigDecimal value) {
        if (value == null) {
            return null;
        }
        // Rounds to the maximum fraction digits of the default locale's currency. CEILING rounds
        // toward positive infinity, so with 2 digits 1.231 becomes 1.24 and -1.239 becomes -1.23.
        value = value.setScale(DecimalFormat.getCurrencyInstance(Locale.getDefault()).getMaximumFractionDigits(), RoundingMode.CEILING);
        return GlobalizationNumberUtils.formatNumberToDisplay(value);
    }

    @Deprecated
    public static String formatNumberToDisplayXDecimals(String value, int numberOfDecimals) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        return GlobalizationNumberUtils.formatNumberToDisplayXDecimals(value, numberOfDecimals);
    }

    /**
     * Accepts anything Double.parseDouble accepts, including surrounding whitespace, exponents
     * such as "1e3", and "NaN" or "Infinity". str must not be null.
     */
    public static boolean isNumeric(final String str) {

        try {
            Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }

    // formats a string to Date 00:00:00 of local TimeZone
    public static String formatStartDateToServer(String dateStr) {
        if (dateStr == null) {
            return "";
        }
        String result = dateStr;
        // Two parses run in turn. Input "2015-11-03" passes the first and becomes
        // "2015-11-03T00:00:00.000". The second parse then fails on that longer string, and the
        // failure is only logged. Input "03-11-2015" fails the first parse and passes the second,
        // giving the same output. Any other text comes back unchanged after both failures are
        // logged.
        try {
            DateTimeFormatter fmtDateOnly = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime dateTime = fmtDateOnly.parseDateTime(result);
            result = dateTime.withTime(0, 0, 0, 0).toString("yyyy-MM-dd'T'HH:mm:ss.SSS");
        } catch (IllegalArgumentException e) {
            LogUtils.e("FormatterClass", "Invalid argument: " + e.toString());
        }
        try {
            DateTimeFormatter fmtDateOnly = DateTimeFormat.forPattern("dd-MM-yyyy");
            DateTime dateTime = fmtDateOnly.parseDateTime(result);
            result = dateTime.withTime(0, 0, 0, 0).toString("yyyy-MM-dd'T'HH:mm:ss.SSS");
        } catch (IllegalArgumentException e) {
            LogUtils.e("FormatterClass", "Invalid argument: " + e.toString());
        }
        return result;
    }

    // formats a string to Date 23:59:59 of local TimeZone
    public static String formatEndDateToServer(String dateStr) {
        if (dateStr == null) {
            return "";
        }
        String result = dateStr;
        // Mirrors the start-date helper, but with the last millisecond of the day. For example,
        // "03-11-2015" gives "2015-11-03T23:59:59.999".
        try {
            DateTimeFormatter fmtDateOnly = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime dateTime = fmtDateOnly.parseDateTime(result);
            result = dateTime.withTime(23, 59, 59, 999).toString("yyyy-MM-dd'T'HH:mm:ss.SSS");
        } catch (IllegalArgumentException e) {
            LogUtils.e("FormatterClass", "Invalid argument: " + e.toString());
        }
        try {
            DateTimeFormatter fmtDateOnly = DateTimeFormat.forPattern("dd-MM-yyyy");
            DateTime dateTime = fmtDateOnly.parseDateTime(result);
            result = dateTime.withTime(23, 59, 59, 999).toString("yyyy-MM-dd'T'HH:mm:ss.SSS");
        } catch (IllegalArgumentException e) {
            LogUtils.e("FormatterClass", "Invalid argument: " + e.toString());
        }
        return result;
    }

    public static String formatDateTimeToDisplay(String input) {
        // This placeholder date is shown as "-" and is never parsed.
        if ("0001-01-01T00:00:00".equalsIgnoreCase(input)) {
            return "-";
        }
        // Drops everything from the first "+", for example a "+01:00" offset, so
        // "2015-11-03T10:20:00+01:00" is read as a local time and prints as "03-11-2015, 10:20".
        input = input.split("\\+")[0];

        // DateTimeFormatterBuilder.append takes a printer and an array of parsers, so the same
        // pattern is supplied for both; only the printer is used here.
        DateTimeParser[] parser = {DateTimeFormat.forPattern("dd-MM-yyyy, HH:mm").getParser()};
        DateTimeFormatter formatter = new DateTimeFormatterBuilder().append(DateTimeFormat.forPattern("dd-MM-yyyy, HH:mm").getPrinter(), parser).toFormatter();

        DateTime dateTime = new DateTime(input);

        return formatter.withLocale(CoreApplicationClass.getInstance().getContext().getResources().getConfiguration().locale).print(dateTime);
    }

    public static String formatStringToMaskedCardNumber(String cardNumber) {

        StringBuilder builder = new StringBuilder();
        // Inputs of five or more characters keep their last four and have every other character
        // replaced with '*', so "1234567890123456" gives "************3456". Null and shorter
        // inputs are returned unchanged.
        if (cardNumber != null && cardNumber.length() >= 5) {
            for (int i = 0; i < cardNumber.length() - 4; i++) {
                builder.append('*');
            }
            // append last 4 characters
            for (int i = cardNumber.length() - 4; i < cardNumber.length(); i++) {
                builder.append(cardNumber.charAt(i));
            }
            return builder.toString();
        }
        return cardNumber;
    }


    public static String formatStringToRemoveDotZero(String myNumber) {
        // A fraction of zeros is removed with its ".", for example "12.0" gives "12"; a string
        // without a "." or with another fraction, such as "12" or "12.5", is returned as it is.
        int dot = myNumber.indexOf(".");
        return dot >= 0 && myNumber.substring(dot + 1).matches("0*") ? myNumber.substring(0, dot) : myNumber;
    }

    // converts period formatted 201511 to 2015/11
    public static String formatYearMonthToDisplay(String yearMonth) {
        String result = "";
        if (yearMonth == null) {
            return null;
        }
        // Only six-character input is split after the year. Any other length gives "", and null
        // gives null.
        if (yearMonth.length() == 6) {
            result = yearMonth.substring(0, 4) + "/" + yearMonth.substring(4);
        }
        return result;
    }

    public static String formatStringToMaskedPassword(String password) {
        StringBuilder builder = new StringBuilder();
        // One '*' per character, so the masked text reveals only the length. Null is returned as
        // null.
        if (password == null) {
            return password;
        } else {
            for (int i = 0; i < password.length(); i++) {
                builder.append('*');
            }
            return builder.toString();
        }
    }

    public static String extractNumberFromVerbalString(String verbalNumber) {
        char[] charArray = verbalNumber.toCharArray();
        String result = "";
        // Keeps the digits in their original order, so "abc 12 de 3" gives "123".
        // Character.isDigit also accepts non-ASCII digits, which are kept as they are. If no
        // digits are found, the method returns null.
        for (char character : charArray) {
            if (Character.isDigit(character))
                result += character;
        }
        if (!TextUtils.isEmpty(result))
            return result;
        else
            return null;
    }

    public static String convertArabicNumbersToEnglishNumbers(String text, boolean fromServer) {
        char[] charArray = text.toCharArray();
        for (char character : charArray) {
        }
        return "";
    }
}
