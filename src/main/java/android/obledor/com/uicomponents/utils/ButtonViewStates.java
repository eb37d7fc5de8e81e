/*
 * Button states that pair one style attribute (primary, secondary or ghost) with an optional
 * disabled attribute, exposed through ViewState for merging into a drawable state.
 */
package android.obledor.com.uicomponents.utils;

import android.obledor.com.uicomponents.R;

public enum ButtonViewStates implements ViewState {

    PrimaryDisabled(new int[]{R.attr.state_disabled, R.attr.state_primary}),
    Primary(new int[]{R.attr.state_primary}),
    SecondaryDisabled(new int[]{R.attr.state_disabled, R.attr.state_secondary}),
    Secondary(new int[]{R.attr.state_secondary}),
    GhostDisabled(new int[]{R.attr.state_disabled, R.attr.state_ghost}),
    Ghost(new int[]{R.attr.state_ghost}),
    /**
     * This gives the same single attribute as Primary, so a default button is drawn as primary.
     */
    Default(new int[]{R.attr.state_primary});

    private int[] rStates;

    ButtonViewStates(int[] rStates) {
        this.rStates = rStates;
    }

    @Override
    public int[] getrStates() {
        return rStates;
    }
}
