/*
 * Configures a wrapped EditText for a chosen input type and keeps its text formatted while the
 * user types. It sets the keyboard type, installs input filters or a digits key listener, and
 * attaches one TextWatcher that reformats amount and IBAN text after each change. The owner
 * assigns editTextView, inputType and the amount limits first, then calls
 * editTextInputFormatterAndValidator. The watcher also forwards events to an optional custom
 * validator and reports back through FormatterInterface. Amounts follow one of two paths,
 * depending on whether a DecimalFormat is set.
 */
package android.obledor.com.uicomponents.editTextView;

import android.obledor.com.uicomponents.utils.EbkDecimalFormatUtils;
import android.obledor.com.uicomponents.utils.EbkStringUtils;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import androidx.core.util.Pair;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings({"FieldCanBeLocal", "CatchMayIgnoreException"})
class EbkEditTextFormatter {

    private static final String NUMBER_DIGITS = "0123456789";
    // Limit on integer digits for amounts. Both DecimalDigitsInputFilter and
    // formatterAmountWithoutDecimalFormat read it, together with maxAmountDecimalPlaces.
    int maxAmountDigits;
    int maxAmountDecimalPlaces;
    String currentAccountCurrency;
    // minAmountValue and maxAmountValue go to InputFilterMinMax, which enforces only the larger of
    // the two while typing.
    double minAmountValue;
    double maxAmountValue;

    FormatterInterface formatterInterface;
    private DecimalFormat decimalFormat;
    EbkEditText.InputTypes inputType;
    EditText editTextView;
    // Receives the watcher's three callbacks only while validatesWhileTyping is true.
    TextWatcher customValidator;
    boolean validatesWhileTyping;

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    // inputType and editTextView must already be set, or this throws. For amounts the filters are
    // rebuilt, and passing null switches to the pattern-filter path. For other types a null format
    // leaves the current key listener in place.
    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
        if (inputType.equals(EbkEditText.InputTypes.amount)) {
            this.setFiltersAccordingDecimalFormat();
        } else if (decimalFormat != null) {
            setupDecimalFormatDigits();
        }
    }

    // Callbacks to the owning view: clearError runs before each reformat and checkLabelVisibility
    // runs after it, with the edited text.
    public interface FormatterInterface{
        void clearError();
        void checkLabelVisibility(Editable s);
    }

    // Does not touch the view; the view, type and limits are assigned afterwards, before
    // editTextInputFormatterAndValidator.
    EbkEditTextFormatter(FormatterInterface formatterInterface, DecimalFormat decimalFormat) {
        this.formatterInterface = formatterInterface;
        this.decimalFormat = decimalFormat;
    }


    //region EditText Filters

    private class InputFilterMinMax implements InputFilter {

        private double min;
        private double max;

        public InputFilterMinMax(double min, double max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Builds the text as it would look after the edit and accepts it only if it parses to no
         * more than the higher bound, since a lower bound cannot be met while digits are still
         * being typed. Returning null keeps the input and returning "" discards it. Empty text is
         * always accepted so the field can be cleared. Text that fails to parse is rejected.
         */
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            try {

                String newVal = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());

                if (newVal.isEmpty())
                    return null;

                double input = EbkStringUtils.convertToDouble(newVal, decimalFormat);
                // With min 10 and max 500, typing "500" is accepted one digit at a time. Appending
                // another "0" gives 5000, so that keystroke is dropped.
                if (input <= Math.max(min, max))
                    return null;

            } catch (NumberFormatException nfe) { }

            // Reached when the value exceeds the bound or convertToDouble throws
            // NumberFormatException.
            return "";
        }

        private boolean isInRange(double a, double b, double c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    private class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        DecimalDigitsInputFilter(int maxDigitsBeforeDecimal, int maxDigitsAfterDecimal) {
            // With (5, 2) this allows up to 5 integer digits, optionally followed by "." or "," and
            // up to 2 decimal digits. Empty text or a lone separator also match. Both "." and ","
            // are recognised as separators here.
            mPattern = Pattern.compile("[0-9]{0," + maxDigitsBeforeDecimal + "}+(([.,][0-9]{0," +
                    maxDigitsAfterDecimal + "})?)||([.,])?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The pattern is tested against the text that would result from this edit.
            String newVal = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            // matches() requires the whole text to fit. With (5, 2), "123,45" passes, while
            // "123.456" fails and the keystroke is discarded.
            Matcher matcher = mPattern.matcher(newVal);
            if (!matcher.matches())
                return "";
            return null;
        }

    }


    //endregion

    //region Private Methods

    void editTextInputFormatterAndValidator() {
        // The field is configured before the watcher is attached, so the watcher only sees edits
        // made after setup.
        formatEditTextByInputType();
        editTextView.addTextChangedListener(formatterTextWatcher);
    }

    // Text before the current edit, used only by the amount path without a DecimalFormat to undo a
    // rejected edit.
    private String tempString = "";
    // Caret position after the edit, clamped later by formatterAmountWithoutDecimalFormat.
    private int moveCaretTo;
    // setText inside afterTextChanged re-enters this watcher synchronously. The flag makes those
    // nested calls return at once.
    private boolean ignoreTextWatcher = false;

    private final TextWatcher formatterTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The snapshot is taken only on the amount path without a format, the only path that
            // restores tempString.
            if (inputType == EbkEditText.InputTypes.amount && decimalFormat == null) {
                moveCaretTo = editTextView.getSelectionEnd();
                tempString = s.toString();
            }

            if (validatesWhileTyping && customValidator != null)
                customValidator.beforeTextChanged(s, start, count, after);

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (inputType == EbkEditText.InputTypes.amount && decimalFormat == null && editTextView.getText().toString().length() > 0)
                moveCaretTo = (start + count) - before;

            if (validatesWhileTyping && customValidator != null)
                customValidator.onTextChanged(s, start, before, count);

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (ignoreTextWatcher) {
                return;
            }

            formatterInterface.clearError();

            // Set before formatting so the setText calls made while formatting do not format
            // again, and cleared afterwards.
            ignoreTextWatcher = true;

            // formatters
            setDefaultFormatterByType(s);

            // validate automatic
            if (validatesWhileTyping && customValidator != null) {
                // Reads the view's current text rather than s, so the validator sees the
                // reformatted value.
                customValidator.afterTextChanged(editTextView.getText());
            }

            ignoreTextWatcher = false;

            formatterInterface.checkLabelVisibility(s);
        }
    };

    void formatEditTextByInputType() {

        // setInputType can replace the typeface, for example with password variations. It is
        // restored at the end so the field keeps its font.
        Typeface aux = editTextView.getTypeface();

        switch (inputType) {
            case anyString:
            case custom: {
                editTextView.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            }
            case anyStringMultiLine: {
                editTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editTextView.setSingleLine(false);
                break;
            }
            case wholeNumber: {
                editTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            }
            case passwordString: {
                editTextView.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            }
            case passwordNumber: {
                editTextView.setInputType(InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            }
            case decimalNumber: {
                editTextView.setInputType(InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // Formatter
                setupDecimalFormatDigits();
                break;
            }
            case amount: {
                editTextView.setInputType(InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_FLAG_DECIMAL);

                setFiltersAccordingDecimalFormat();
                break;
            }
            case email: {
                editTextView.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            }
            case IBAN: {
                // The caret position on click picks the keyboard: text for the first two
                // characters, numeric after that.
                editTextView.setOnClickListener(v -> {
                    if (editTextView.getSelectionEnd() < 2) {
                        editTextView.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        editTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                });

                // The 31-character limit counts the spaces that formatterIBAN inserts.
                editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(31)});
                break;
            }
            case account: {
                editTextView.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                break;
            }
        }

        editTextView.setTypeface(aux);

    }

    // Allows digits plus the format's decimal separator, grouping separator and minus sign. With
    // "." and "," the allowed keys are "0123456789.,-".
    private void setupDecimalFormatDigits() {
        if (decimalFormat != null) {
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
            editTextView.setKeyListener(DigitsKeyListener.getInstance(NUMBER_DIGITS +
                    symbols.getDecimalSeparator()
                    + symbols.getGroupingSeparator() +
                    symbols.getMinusSign()));
        }
    }

    private void setDefaultFormatterByType(Editable s) {
        // Only amount and IBAN text is rewritten; the other types keep what was typed.
        switch (inputType) {
            case amount: {
                if (decimalFormat == null) {
                    formatterAmountWithoutDecimalFormat(s);
                } else {
                    String text = s.toString();
                    formatNumberWithDecimalFormat(text);

                }
                break;
            }
            case IBAN: {
                formatterIBAN(s);
                break;
            }
        }
    }

    private void formatNumberWithDecimalFormat(String text) {
        String finalString = text;
        // A lone decimal separator gets a leading zero, so "," becomes "0,".
        if (text.length() == 1 && text.equals(String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()))) {
            finalString = String.format("0%s", text);
        }

        Pair<String, Boolean> decimalPlacesResult = EbkDecimalFormatUtils.validateDecimalSeparator(finalString, decimalFormat);
        // The text is split at the first decimal separator. Any further separators in the decimal
        // part are removed, so "1234,56" gives the parts "1234" and "56".
        int decimalPosition = decimalPlacesResult.first.indexOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
        List<String> aux = new ArrayList<>();

        if (decimalPosition != -1) {
            aux.add(0, decimalPlacesResult.first.substring(0, decimalPosition));
            aux.add(1, decimalPlacesResult.first.substring(decimalPosition).replace(String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()), ""));
        } else
            aux.add(0, decimalPlacesResult.first);
        Pair<String, Boolean> groupSeparatorResult = EbkDecimalFormatUtils.validateGroupSeparator(decimalFormat, aux);
        Pair<String, Boolean> decimalPartResult = EbkDecimalFormatUtils.validateDecimalNumberSize(decimalFormat, aux);

        // The Boolean in each Pair is read as "text changed". The view is rewritten only when at
        // least one of the three is true, using the grouped integer part plus the separator and
        // decimal part if present.
        if (decimalPlacesResult.second || groupSeparatorResult.second || decimalPartResult.second) {
            StringBuilder sb = new StringBuilder();
            sb.append(groupSeparatorResult.first);
            if (decimalPartResult.first != null) {
                sb.append(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator())
                        .append(decimalPartResult.first);
            }

            editTextSetTextFormatted(sb.toString());
        }
    }

    private void editTextSetTextFormatted(String formattedString) {
        // Save previous length
        int sizeBefore = editTextView.getText().length();
        // Save current cursor position
        int cursorPosition = editTextView.getSelectionStart();

        // The watcher is detached during setText so this rewrite does not trigger another format
        // pass.
        editTextView.removeTextChangedListener(formatterTextWatcher);
        editTextView.setText(formattedString);

        // Keep cursor from jumping (add the characters we added to the previous location)
        int changeCount = editTextView.getText().length() - sizeBefore;
        // The caret shifts by the change in length. With the caret at 4 in "1234", a rewrite to
        // "1.234" moves it to 5. If the result falls outside 1 to the text length, the caret goes
        // before the last character.
        if (cursorPosition + changeCount > 0 && (cursorPosition + changeCount) <= editTextView.getText().length()) {
            editTextView.setSelection(cursorPosition + changeCount);
        } else if (editTextView.getText().length() > 0) {
            editTextView.setSelection(editTextView.getText().length() - 1);
        }
        editTextView.addTextChangedListener(formatterTextWatcher);

    }

    private void formatterAmountWithoutDecimalFormat(Editable s) {

        // One extra place for the separator: with 5 integer digits and 2 decimals, digitsCountMax
        // is 8.
        int digitsCountMax = maxAmountDigits + maxAmountDecimalPlaces + 1;
        boolean apply = false;
        boolean EV = false;
        String actualString = s.toString();
        int size = actualString.length();

        int countDot = countOccurrences(actualString, '.');
        int countComma = countOccurrences(actualString, ',');
        boolean usingComma = false;

        // para não permitirmos usar ambos (se estiverem ambos apagamos o último caráter)
        if (countComma > 0 && countDot > 0) {
            actualString = actualString.substring(0, actualString.length() - 1);
            editTextView.setText(actualString);
        }

        // verificar se houve ponto, ou se o utilizador está a usar vírgula
        if (countDot == 0) {
            // With no dot present, countDot takes the comma count and usingComma records that the
            // comma is the separator.
            countDot = countOccurrences(actualString, ',');
            if (countDot > 0) usingComma = true;
        }

        // TRUE se tiver no máximo um ponto ou vírgula e não exceder o tamanho máximo
        if (countDot <= 1 && (countDot == 0 ? size != (maxAmountDigits + 1) : size < (digitsCountMax + 1))) {
            apply = true;
        }

        if (countDot == 1) {
            int dotPos = actualString.indexOf('.');
            if (usingComma) {
                dotPos = actualString.indexOf(',');
            }

            // zero logo após o separador decimal
            try {
                // "12.0" has ".0" of length 2, so it is kept exactly as typed through EV. "12.05"
                // is longer and goes through the normal path. The catch covers a separator that is
                // the last character.
                if (actualString.charAt(dotPos + 1) == '0') {
                    if (actualString.substring(dotPos).length() > 2) {
                        apply = true;
                    } else {
                        apply = false;
                        EV = true;
                    }
                }
            } catch (Exception e) {
            }
        }

        if (apply) {
            if (!usingComma) {
                // Dot text is written back as is, except when it is a single character or ends
                // with the dot.
                if (size > 1 && (actualString.lastIndexOf(".") != size - 1)) {
                    editTextView.setText(actualString);
                }
            } else {
                if (size > 1 && actualString.lastIndexOf(",") != size - 1) {
                    String tempB;
                    try {
                        // Comma text is parsed with the comma turned into a dot, then written in
                        // the default locale's number format. If parsing fails, the text is left
                        // as it is.
                        tempB = NumberFormat.getNumberInstance().format(Double.parseDouble(actualString.replace(',', '.')));
                        editTextView.setText(tempB);
                    } catch (NumberFormatException nfe) {
                    }
                }
            }
        } else {
            // For a rejected edit, the text from before the change is restored, unless the
            // zero-after-separator case asked to keep it.
            if (EV)
                editTextView.setText(actualString);
            else
                editTextView.setText(tempString);
        }

        if (editTextView.getText().toString().length() > 0) {

            // moveCaretTo is clamped to the limits, but the caret itself is then placed at the end
            // of the text. Any exception from setSelection is swallowed.
            if (countDot == 0 && size >= maxAmountDigits && moveCaretTo > maxAmountDigits) {
                moveCaretTo = maxAmountDigits;

            } else if (countDot > 0 && size >= digitsCountMax && moveCaretTo > digitsCountMax) {
                moveCaretTo = digitsCountMax;
            }

            try {
                editTextView.setSelection(editTextView.getText().toString().length());

            } catch (Exception e) {
            }
        }
    }

    private void formatterIBAN(Editable s) {
        // Dashes and spaces are stripped and letters are uppercased before regrouping. The
        // comparison uses the dash-free text that still has its spaces, so text that is already
        // grouped is not set again.
        String beforeFormater = removeStrokes(s.toString());
        String afterFormater = formatStringToIban(removeSpaces(beforeFormater).toUpperCase());
        // Picks the keyboard from the caret position, as the IBAN click listener does.
        if (editTextView.getSelectionEnd() < 2) {
            editTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            editTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (!beforeFormater.equals(afterFormater)) {
            editTextView.setText(afterFormater);
        }
        // The caret always ends up at the end after IBAN formatting.
        editTextView.setSelection(editTextView.getText().length());
    }

    //endregion

    //region Formatters

    static String removeSpaces(String strBefore) {
        return strBefore.replace(" ", "");
    }

    static String removeStrokes(String strBefore) {
        return strBefore.replace("-", "");
    }

    private int countOccurrences(String s, char q) {
        int counter = 0;
        for (int i = 0; i < s.length(); ++i) if (s.charAt(i) == q) ++counter;

        return counter;
    }

    // Each loop copies one block of four characters and appends a space only when more characters
    // follow. "ABCD12345678" becomes "ABCD 1234 5678" and "ABCDE" becomes "ABCD E". Input past the
    // 25th character is dropped.
    private static String formatStringToIban(String str) {
        // groups of four characters separated by spaces, up to 25 characters
        if (str != null && !str.equals("")) {
            StringBuilder formatIban = new StringBuilder();
            int len = str.length();
            if (len > 0) formatIban.append(str.charAt(0));

            for (int i = 1; i < len; i++) {
                if (i % 4 == 0) {
                    formatIban.append(" ");
                    break;
                }
                formatIban.append(str.charAt(i));
            }

            for (int i = 4; i < len; i++) {
                if (i % 8 == 0) {
                    formatIban.append(" ");
                    break;
                }
                formatIban.append(str.charAt(i));
            }

            for (int i = 8; i < len; i++) {
                if (i % 12 == 0) {
                    formatIban.append(" ");
                    break;
                }
                formatIban.append(str.charAt(i));
            }

            for (int i = 12; i < len; i++) {
                if (i % 16 == 0) {
                    formatIban.append(" ");
                    break;
                }
                formatIban.append(str.charAt(i));
            }

            for (int i = 16; i < len; i++) {
                if (i % 20 == 0) {
                    formatIban.append(" ");
                    break;
                }
                formatIban.append(str.charAt(i));
            }

            for (int i = 20; i < len; i++) {
                if (i % 24 == 0) {
                    formatIban.append(" ");
                    break;
                }
                formatIban.append(str.charAt(i));
            }

            for (int i = 24; i < len; i++) {
                if (i % 25 == 0) {
                    break;
                }
                formatIban.append(str.charAt(i));
            }
            return formatIban.toString();
        } else {
            return "";
        }

    }

    // setFilters replaces any existing filters. Without a format, the pattern filter runs before
    // the bound filter. With a format, only the bound filter is set and separators are limited
    // through the key listener.
    private void setFiltersAccordingDecimalFormat() {
        if (decimalFormat == null) {
            editTextView.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(maxAmountDigits, maxAmountDecimalPlaces),
                    new InputFilterMinMax(minAmountValue, maxAmountValue)});
        } else {
            editTextView.setFilters(new InputFilter[]{new InputFilterMinMax(minAmountValue, maxAmountValue)});
            setupDecimalFormatDigits();
        }
    }
    //endregion
}
