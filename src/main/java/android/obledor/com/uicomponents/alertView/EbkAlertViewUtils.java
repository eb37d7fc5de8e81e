/*
 * Copies the optional settings of an alert text or button description onto an existing TextView or
 * EbkButton, leaving every property whose getter returns null at the view's current value. Each
 * method treats a null description as an absent part and hides the view instead. The text
 * appearance style is applied before the individual color, size and typeface values, so those
 * explicit values win over the style.
 */
package android.obledor.com.uicomponents.alertView;

import android.content.Context;
import android.obledor.com.uicomponents.button.EbkButton;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

class EbkAlertViewUtils {

    /**
     * Visibility is only ever set to GONE here, never back to VISIBLE, so a view hidden by a null
     * call stays hidden on a later call with a non-null object.
     */
    static void setTextUISettings(EbkAlertTextObject ebkAlertTextObject, TextView textView, Context context) {
        if (ebkAlertTextObject != null) {
            textView.setText(ebkAlertTextObject.getTextContent());
            if (ebkAlertTextObject.getTextAppearanceStyle() != null) {
                textView.setTextAppearance(ebkAlertTextObject.getTextAppearanceStyle());
            }
            if (ebkAlertTextObject.getTextColor() != null) {
                // The color getter is treated as a color resource id and is resolved with no
                // theme.
                textView.setTextColor(context.getResources().getColor(ebkAlertTextObject.getTextColor(), null));
            }
            if (ebkAlertTextObject.getTextFont() != null) {
                textView.setTypeface(ebkAlertTextObject.getTextFont());
            }
            if (ebkAlertTextObject.getTextMaxLines() != null) {
                textView.setMaxLines(ebkAlertTextObject.getTextMaxLines());
            }
            if (ebkAlertTextObject.getTextStyle() != null) {
                // Runs after the font step: with a null typeface the platform takes the default
                // family in the given style, so a font set just above is replaced when a style is
                // also present.
                textView.setTypeface(null, ebkAlertTextObject.getTextStyle());
            }
            if (ebkAlertTextObject.getTextSize() != null) {
                // Size is read as scaled pixels, so 14 becomes 14sp and grows with the user's
                // font-scale setting.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ebkAlertTextObject.getTextSize());
            }
            if (ebkAlertTextObject.getTextGravity() != null) {
                textView.setGravity(ebkAlertTextObject.getTextGravity());
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as the text method; the background color is applied before the drawable, so
     * when both are set the drawable resource replaces the color background.
     */
    static void setButtonUISettings(EbkAlertButtonObject ebkAlertButtonObject, EbkButton ebkButton, Context context) {
        if (ebkAlertButtonObject != null) {
            ebkButton.setText(ebkAlertButtonObject.getTextContent());
            if (ebkAlertButtonObject.getTextAppearanceStyle() != null) {
                ebkButton.setTextAppearance(ebkAlertButtonObject.getTextAppearanceStyle());
            }
            if (ebkAlertButtonObject.getTextColor() != null) {
                ebkButton.setTextColor(context.getResources().getColor(ebkAlertButtonObject.getTextColor(), null));
            }
            if (ebkAlertButtonObject.getButtonBackgroundColor() != null) {
                ebkButton.setBackgroundColor(context.getResources().getColor(ebkAlertButtonObject.getButtonBackgroundColor(), null));
            }
            if (ebkAlertButtonObject.getTextFont() != null) {
                ebkButton.setTypeface(ebkAlertButtonObject.getTextFont());
            }
            if (ebkAlertButtonObject.getTextMaxLines() != null) {
                ebkButton.setMaxLines(ebkAlertButtonObject.getTextMaxLines());
            }
            if (ebkAlertButtonObject.getTextStyle() != null) {
                ebkButton.setTypeface(null, ebkAlertButtonObject.getTextStyle());
            }
            if (ebkAlertButtonObject.getTextSize() != null) {
                ebkButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, ebkAlertButtonObject.getTextSize());
            }
            if (ebkAlertButtonObject.getButtonLayoutDrawable() != null) {
                ebkButton.setBackgroundResource(ebkAlertButtonObject.getButtonLayoutDrawable());
            }
        } else {
            ebkButton.setVisibility(View.GONE);
        }
    }
}
