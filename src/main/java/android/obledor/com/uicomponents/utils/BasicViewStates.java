/*
 * Basic view states, each holding the custom state attributes a view merges into its drawable
 * state through ViewState.
 */
package android.obledor.com.uicomponents.utils;

import android.obledor.com.uicomponents.R;

public enum BasicViewStates implements ViewState {

    Disabled(new int[]{R.attr.state_disabled}),
    Error(new int[]{R.attr.state_error}),
    Success(new int[]{R.attr.state_success}),
    /**
     * The empty array adds no state, which leaves the view's plain drawable.
     */
    Default(new int[]{});

    int[] rStates;

    BasicViewStates(int[] rStates) {
        this.rStates = rStates;
    }

    @Override
    public int[] getrStates() {
        return rStates;
    }
}
