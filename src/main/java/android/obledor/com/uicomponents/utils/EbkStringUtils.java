/*
 * Converts entered numeric text to a Double and trims affixes from strings. With no DecimalFormat
 * the text is parsed directly. With a format, a plain BigDecimal parse is tried first, then
 * currency, stray characters and locale separators are removed before parsing again. Parse
 * failures yield 0 instead of throwing.
 */
package android.obledor.com.uicomponents.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class EbkStringUtils {

	private EbkStringUtils() {
	}

	public static String removeSuffix(final String str, final String suffix) {
		// Unlike removePrefix, this has no null checks, so str and suffix must be non-null.
		if (str.endsWith(suffix)) {
			return str.substring(0, str.length() - suffix.length());
		}
		return str;
	}

	public static String removePrefix(final String str, final String prefix) {
		if (str != null && prefix != null && str.startsWith(prefix)) {
			return str.substring(prefix.length());
		}
		return str;
	}

	public static Double convertToDouble(String textValue, DecimalFormat decimalFormat) {
		return convertToDouble(textValue, decimalFormat, false);
	}

	public static Double convertToDouble(String textValue, DecimalFormat decimalFormat, boolean groupSymbolRemove) {
		// Text that is only a separator, such as "," or "." alone, returns 0 instead of being
		// parsed.
		if (decimalFormat != null && !isFormatSymbols(textValue, decimalFormat)) {
			return formatTextValueWithDecimalFormat(textValue, decimalFormat, groupSymbolRemove);
		} else if (decimalFormat == null) {
			return formatTextValueWithoutDecimalFormat(textValue);
		} else {
			return 0d;
		}
	}

	private static boolean isFormatSymbols(String textValue, DecimalFormat decimalFormat) {
		DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
		return textValue.equals(String.valueOf(decimalFormatSymbols.getDecimalSeparator())) ||
				textValue.equals(String.valueOf(decimalFormatSymbols.getGroupingSeparator())) ||
				textValue.equals(".") ||
				textValue.equals(",");
	}

	private static Double formatTextValueWithDecimalFormat(String textValue, DecimalFormat decimalFormat, boolean groupSymbolRemove) {
		try {
			// Plain strings such as "1234.5" parse here. Text with grouping, currency or a comma
			// decimal falls through to the catch.
			BigDecimal parsedResult = new BigDecimal(textValue);
			return parsedResult.doubleValue();
		} catch (NumberFormatException e) {
			DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
			// When a currency symbol is present only it is removed; otherwise the characters that
			// are neither digits nor separators are removed.
			if (textValue.indexOf(decimalFormatSymbols.getCurrencySymbol()) == -1) {
				textValue = textValue.replace(getNumberCharsNotAllowed(textValue, decimalFormat), "");
			} else {
				textValue = textValue.replace(String.valueOf(decimalFormatSymbols.getCurrencySymbol()), "");
			}
			// When groupSymbolRemove is true, separators are left untouched, so the text must
			// already suit Double.parseDouble. Otherwise, with '.' grouping and ',' decimal,
			// "1.234,5" becomes "1234.5".
			if (!groupSymbolRemove) {
				textValue = textValue
						.replace(String.valueOf(decimalFormatSymbols.getGroupingSeparator()), "")
						.replace(String.valueOf(decimalFormatSymbols.getDecimalSeparator()), ".");
			}

			try {
				return Double.parseDouble(textValue.trim());
			} catch (NumberFormatException ex) {
				return 0d;
			}
		}
	}

	private static Double formatTextValueWithoutDecimalFormat(String textValue) {
		try {
			return Double.parseDouble(textValue);
		} catch (NumberFormatException e) {
			return 0d;
		}
	}

	/**
	 * Collects, in order, each character that is neither a digit nor a symbol accepted by
	 * isFormatSymbols.
	 */
	private static String getNumberCharsNotAllowed(String textValue, DecimalFormat decimalFormat) {
		StringBuilder valueReturn = new StringBuilder();
		for (int i = 0; i < textValue.length(); i++) {
			String charTemp = String.valueOf(textValue.charAt(i));
			if (isFormatSymbols(charTemp, decimalFormat)) {
				continue;
			}
			if (!charTemp.matches("\\d+")) {
				valueReturn.append(charTemp);
			}
		}
		return valueReturn.toString();
	}

}
