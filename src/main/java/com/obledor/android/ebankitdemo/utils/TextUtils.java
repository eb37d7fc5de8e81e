/*
 * Formats text for display. It can bold a substring, draw an amount's integer and decimal parts at
 * two text sizes, and mask an OTP receiver's phone number or email. convertAmountInTwoSizesString
 * finds the language's decimal separator and passes it to convertStringInTwoSizesString, which
 * does the splitting and sizing.
 */
package com.obledor.android.ebankitdemo.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.obledor.android.core.model.network.response.securityTokens.OtpReceiverTypeEnum;
import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.core.utils.StringUtils;

import java.util.regex.Pattern;

public class TextUtils {

    /**
     * Only the first occurrence is bolded. stringToBold must occur in mainString, because
     * otherwise indexOf gives -1 and setSpan rejects that start.
     */
    public static SpannableString boldString(String mainString, String stringToBold) {
        int startIndex = mainString.indexOf(stringToBold);
        int endIndex = startIndex + stringToBold.length();

        SpannableString spannableString = new SpannableString(mainString);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 0);
        return spannableString;
    }

    public static SpannedString convertStringInTwoSizesString(final String text, final String decimalSeparator, int sizeFirstPart,
                                                              int sizeLastPart) {
        // Pattern.quote makes the separator literal, so "." splits only on dots. split also drops
        // trailing empty parts, so "12," with "," yields a single part.
        final String[] split = text.split(Pattern.quote(decimalSeparator));
        final int numberOfParts = split.length;
        switch (numberOfParts) {
            // For example, "1.234,56" with "," gives "1.234" at sizeFirstPart and "56" at
            // sizeLastPart, rejoined by an unstyled ",".
            case 2:
                SpannableString first = new SpannableString(split[0]);
                first.setSpan(new AbsoluteSizeSpan(sizeFirstPart), 0, split[0].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                SpannableString second = new SpannableString(split[1]);
                second.setSpan(new AbsoluteSizeSpan(sizeLastPart), 0, split[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                // concat returns a SpannedString when its pieces carry spans, and this cast
                // depends on that.
                return (SpannedString) android.text.TextUtils.concat(first, decimalSeparator, second);
            // No separator, or more than one, leaves the whole text at the first size.
            default:
                SpannableString all = new SpannableString(text);
                all.setSpan(new AbsoluteSizeSpan(sizeFirstPart), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                return SpannedString.valueOf(all);
        }
    }

    public static SpannedString convertAmountInTwoSizesString(String text, String languageCode, int sizeFirstPart, int sizeLastPart) {
        // The separator comes from the DecimalFormat for languageCode, so "1.234,56" is split on
        // "," only when that language uses a comma.
        String decimalSeparator = String.valueOf(GlobalizationAmountUtils.getDecimalFormat(languageCode, false).getDecimalFormatSymbols().getDecimalSeparator());
        return convertStringInTwoSizesString(text, decimalSeparator, sizeFirstPart, sizeLastPart);
    }

    /**
     * Receiver types other than PHONE and EMAIL, including null, give "-".
     */
    public static String maskOtpValue(String receiverValue, OtpReceiverTypeEnum otpReceiverType){
        String maskedValue = "-";
        if (otpReceiverType == OtpReceiverTypeEnum.PHONE){
            maskedValue = StringUtils.maskValue(receiverValue, new StringUtils.MaskStringRules(2));
        }else if(otpReceiverType == OtpReceiverTypeEnum.EMAIL){
            maskedValue = StringUtils.maskEmailValue(receiverValue, new StringUtils.MaskStringRules(4));
        }
        return maskedValue;
    }
}
