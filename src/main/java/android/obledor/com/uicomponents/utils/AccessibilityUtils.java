/*
 * Static helpers that read the accessibility state, font scale and screen density from a Context,
 * querying the system again on every call and keeping no state between calls.
 */
package android.obledor.com.uicomponents.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

public class AccessibilityUtils {
    public static final Float FONT_SCALE_DEFAULT = 1.0f;
    public static final Float DENSITY_DEFAULT = 3.0f;

    public static Boolean isAccessibilityEnable(Context context) {
        return ((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).isEnabled();
    }

    public static Boolean isAccessibilityTouchExplorationEnabled(Context context) {
        return ((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).isTouchExplorationEnabled();
    }

    public static Float getFontScale(Context context) {
        Float fontScale;
        try {
            // If the font scale setting is absent, the stack trace is printed and
            // FONT_SCALE_DEFAULT (1.0) is returned instead, so callers always get a non-null
            // value.
            fontScale = Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE);
        } catch (Settings.SettingNotFoundException e) {
            fontScale = FONT_SCALE_DEFAULT;
            e.printStackTrace();
        }
        return fontScale;
    }

    public static Float getDensity(Context context) {
        // This is read from the Context's resources and not from Settings, so it never falls back
        // to DENSITY_DEFAULT.
        return context.getResources().getDisplayMetrics().density;
    }
}
