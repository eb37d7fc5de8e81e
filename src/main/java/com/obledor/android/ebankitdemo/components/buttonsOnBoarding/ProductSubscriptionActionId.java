/*
 * Action ids with fixed numbers 1 to 4; ButtonsView.setButtons compares these against the ids it
 * receives to pick the visible buttons.
 */
package com.obledor.android.ebankitdemo.components.buttonsOnBoarding;

public enum ProductSubscriptionActionId {
    CONTINUE(1),
    BACK(2),
    CANCEL(3),
    SAVE(4);

    private int mValue;
    ProductSubscriptionActionId(int value) {
        mValue = value;
    }
    public int getValue() {
        return mValue;
    }
}
