/*
 * Helpers that copy the optional settings of a top alert text object onto a TextView. Each
 * property is applied only when it is non-null, and a null text object hides the view.
 */
package android.obledor.com.uicomponents.topAlertView;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

class EbkTopAlertUtils {

    static void setTextUISettings(EbkTopAlertTextObject ebkTextView, TextView textView, Context context) {
        // A null object hides the view and returns at once, so none of the styling below runs.
        if (ebkTextView == null) {
            textView.setVisibility(View.GONE);
            return;
        } else {
            textView.setText(ebkTextView.getTextContent());

        }
        if (ebkTextView.getTextAppearanceStyle() != null) {
            // Applied first, so the explicit colour, font, size and other values below override
            // what the appearance sets.
            textView.setTextAppearance(ebkTextView.getTextAppearanceStyle());
        }
        if (ebkTextView.getTextColor() != null) {
            textView.setTextColor(context.getResources().getColor(ebkTextView.getTextColor(), null));
        }
        if (ebkTextView.getTextFont() != null) {
            textView.setTypeface(ebkTextView.getTextFont());
        }
        if (ebkTextView.getTextMaxLines() != null) {
            textView.setMaxLines(ebkTextView.getTextMaxLines());
        }
        if (ebkTextView.getTextStyle() != null) {
            // Passing null as the typeface drops any font set above, so when both a font and a
            // style are given, the style is applied to the default typeface.
            textView.setTypeface(null, ebkTextView.getTextStyle());
        }
        if (ebkTextView.getTextSize() != null) {
            // The size is read as dp, e.g. 14 becomes 14dp whatever the user's font scale is.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ebkTextView.getTextSize());
        }
    }

    @Deprecated
    static void setSeparatorUISettings(View separator, Context context, Integer separatorColor, Integer separatorStartMargin) {
        if (separatorStartMargin != null) {
            // Despite its name, the value is written as the separator's layout width in pixels.
            separator.getLayoutParams().width = separatorStartMargin;
        }
        if (separatorColor != null) {
            separator.setBackgroundColor(context.getResources().getColor(separatorColor, null));
        }
    }

}
