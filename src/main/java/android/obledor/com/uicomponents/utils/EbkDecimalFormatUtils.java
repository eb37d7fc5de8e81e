/*
 * Steps for reformatting numeric text, each returning a Pair of the adjusted text and a flag for
 * whether the step applied. The input is already split into an integer part and an optional
 * decimal part. One step normalises a trailing separator, one regroups the integer digits, and one
 * trims excess fraction digits, all using the given DecimalFormat's symbols.
 */
package android.obledor.com.uicomponents.utils;

import androidx.core.util.Pair;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EbkDecimalFormatUtils {

	private static final int GROUP_DIGITS_NUMBER = 3;

	private EbkDecimalFormatUtils() {
	}

	public static Pair<String, Boolean> validateDecimalSeparator(String formattedPart, DecimalFormat decimalFormat) {
		if (!formattedPart.isEmpty()) {
			// A trailing '.' or ',' is swapped for the format's decimal separator, so either key
			// is accepted. For example, "12." with a comma decimal separator becomes "12," with
			// the flag true.
			char charFormattedValue = formattedPart.charAt(formattedPart.length() - 1);
			if (charFormattedValue == '.' || charFormattedValue == ',') {
				formattedPart = EbkStringUtils.removeSuffix(formattedPart, Character.toString(charFormattedValue)) + decimalFormat.getDecimalFormatSymbols().getDecimalSeparator();
				return new Pair<>(formattedPart, true);
			}
		}
		return new Pair<>(formattedPart, false);
	}

	public static Pair<String, Boolean> validateGroupSeparator(DecimalFormat decimalFormat, List<String> parts) {
		if (parts.isEmpty()) {
			return new Pair<>(null, false);
		}

		String integerPart = parts.get(0);
		String groupSeparatorSymbol = String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator());
		// Existing grouping separators are stripped first so the digits are regrouped from scratch
		// on each call.
		integerPart = integerPart.replace(groupSeparatorSymbol, "");

		if (integerPart.length() > GROUP_DIGITS_NUMBER) {
			// Groups are cut on the reversed string so that they count from the rightmost digit.
			// For example, "1234567" reverses to "7654321", becomes "765,432,1", and reverses to
			// "1,234,567". For "123456" the reversed result ends in a separator, giving
			// ",123,456", which the prefix removal trims.
			integerPart = StringUtils.reverse(integerPart);
			String reg = "(.{" + GROUP_DIGITS_NUMBER + "})";
			integerPart = integerPart.replaceAll(reg, "$1" + decimalFormat.getDecimalFormatSymbols().getGroupingSeparator());
			integerPart = StringUtils.reverse(integerPart);
			integerPart = EbkStringUtils.removePrefix(integerPart, String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()));
			return new Pair<>(integerPart, true);
		}
		return new Pair<>(integerPart, true);
	}

	public static Pair<String, Boolean> validateDecimalNumberSize(DecimalFormat decimalFormat, List<String> parts) {
		if (parts.size() > 1) {
			String decimalPart = parts.get(1);
			while (null != decimalPart) {
				// Only the last fraction digit is removed per call. For example, with a maximum of
				// 2, "125" gives "12" with true. With no decimal part the result is null text and
				// false.
				if (decimalPart.length() > decimalFormat.getMaximumFractionDigits()) {
					StringBuffer buffer = new StringBuffer(decimalPart);
					buffer.delete(decimalPart.length() - 1, decimalPart.length());
					decimalPart = buffer.toString();
					return new Pair<>(decimalPart, true);
				}
				return new Pair<>(decimalPart, false);
			}
		}
		return new Pair<>(null, false);
	}
}
