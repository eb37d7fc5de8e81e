/*
 * Callback through which a ButtonsView reports which button option was tapped.
 */
package com.obledor.android.ebankitdemo.components.buttonsOnBoarding;

public interface ButtonsViewClickInterface {
    void buttonClicked(ButtonsViewUtils.ButtonOption buttonOption);
}
