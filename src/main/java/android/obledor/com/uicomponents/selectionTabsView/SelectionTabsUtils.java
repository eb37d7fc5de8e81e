/*
 * Copies the settings of a SelectionTabsIconButtonObject onto a Button. A null object hides the
 * button; otherwise the text, the accessibility label and each non-null style are applied in a
 * fixed order, and then the icon is placed on one side according to iconPosition.
 */
package android.obledor.com.uicomponents.selectionTabsView;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

/**
 * Utilities for the SelectionTabsView
 */
public class SelectionTabsUtils {

    /**
     * Set UI styling information to the Button
     *
     * @param selectionTabsIconButtonObject SelectionTabsIconButtonObject object with the UI styling information
     * @param buttonToStyle                 Button to be styled
     * @param applicationContext            Context of the Application
     */
    public static void setButtonUISettings(SelectionTabsIconButtonObject selectionTabsIconButtonObject, Button buttonToStyle,
                                           Context applicationContext) {
        if (selectionTabsIconButtonObject != null) {
            buttonToStyle.setText(selectionTabsIconButtonObject.getTextContent());
            // TextUtils.isEmpty is true for null and for an empty string, so the content
            // description is applied only to buttons without text.
            if (TextUtils.isEmpty(selectionTabsIconButtonObject.getTextContent())) {
                buttonToStyle.setContentDescription(selectionTabsIconButtonObject.getContentDescription());
            }
            // Applied before the explicit color, font, style and size below, so those single
            // values override what the appearance style sets.
            if (selectionTabsIconButtonObject.getTextAppearanceStyle() != null) {
                buttonToStyle.setTextAppearance(selectionTabsIconButtonObject.getTextAppearanceStyle());
            }
            if (selectionTabsIconButtonObject.isButtonTextAllCaps()) {
                buttonToStyle.setAllCaps(true);
            }
            // textColor and buttonBackgroundColor hold color resource ids, which are resolved here
            // with a null theme, not ready-made color values.
            if (selectionTabsIconButtonObject.getTextColor() != null) {
                buttonToStyle.setTextColor(applicationContext.getResources().getColor(selectionTabsIconButtonObject.getTextColor(), null));
            }
            if (selectionTabsIconButtonObject.getButtonBackgroundColor() != null) {
                buttonToStyle.setBackgroundColor(applicationContext.getResources().getColor(selectionTabsIconButtonObject.getButtonBackgroundColor(), null));
            }
            if (selectionTabsIconButtonObject.getTextFont() != null) {
                buttonToStyle.setTypeface(selectionTabsIconButtonObject.getTextFont());
            }
            if (selectionTabsIconButtonObject.getTextMaxLines() != null) {
                buttonToStyle.setMaxLines(selectionTabsIconButtonObject.getTextMaxLines());
            }
            // This runs after setTypeface with textFont and keeps the current family, so when both
            // are set the style is applied on top of the custom font.
            if (selectionTabsIconButtonObject.getTextStyle() != null) {
                buttonToStyle.setTypeface(buttonToStyle.getTypeface(), selectionTabsIconButtonObject.getTextStyle());
            }
            if (selectionTabsIconButtonObject.getTextSize() != null) {
                // The size is taken as density-independent pixels, so 16 gives about 32 physical
                // pixels on a screen with density 2.
                buttonToStyle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectionTabsIconButtonObject.getTextSize());
            }
            // Runs after setBackgroundColor, so when both are set this drawable resource replaces
            // the plain color background.
            if (selectionTabsIconButtonObject.getButtonLayoutDrawable() != null) {
                buttonToStyle.setBackgroundResource(selectionTabsIconButtonObject.getButtonLayoutDrawable());
            }
        } else {
            // Hiding the button and returning early keeps the icon switch below from dereferencing
            // the null object.
            buttonToStyle.setVisibility(View.GONE);
            return;
        }
        // The relative setter places drawables at start and end, so LEFT and RIGHT follow layout
        // direction. Zeros clear the other three sides, and the icon id is unboxed, so it must be
        // non-null at this point.
        switch (SelectionTabView.IconPositions.fromId(selectionTabsIconButtonObject.getIconPosition())) {
            case ICON_POSITION_LEFT:
                buttonToStyle.setCompoundDrawablesRelativeWithIntrinsicBounds(selectionTabsIconButtonObject.getIconDrawable(), 0, 0, 0);
                break;
            case ICON_POSITION_TOP:
                buttonToStyle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, selectionTabsIconButtonObject.getIconDrawable(), 0, 0);
                break;
            case ICON_POSITION_RIGHT:
                buttonToStyle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, selectionTabsIconButtonObject.getIconDrawable(), 0);
                break;
            case ICON_POSITION_BOTTOM:
                buttonToStyle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, selectionTabsIconButtonObject.getIconDrawable());
                break;
        }
    }
}
