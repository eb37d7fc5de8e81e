/*
 * Holds the option values that ButtonsView passes to its click callback on a tap.
 */
package com.obledor.android.ebankitdemo.components.buttonsOnBoarding;

public class ButtonsViewUtils {

    public enum ButtonOption {
        CONTINUE,
        CANCEL,
        SAVE,
        EXTRA,
        BACK
    }
}
