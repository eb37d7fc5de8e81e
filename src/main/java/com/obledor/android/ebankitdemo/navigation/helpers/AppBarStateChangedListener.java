package com.obledor.android.ebankitdemo.navigation.helpers;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns the app bar's offset changes into state changes: EXPANDED when fully open, COLLAPSED when
 * fully closed, IDLE in between. Each state is reported once, when it is reached.
 */
public abstract class AppBarStateChangedListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE. A first offset of 0 or the full range is reported, but a first offset in
     * between is not.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State newState;
        if (verticalOffset == 0) {
            newState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            newState = State.COLLAPSED;
        } else {
            newState = State.IDLE;
        }
        if (newState != currentState) {
            currentState = newState;
            onStateChanged(appBarLayout, newState);
        }
    }

    /**
     * Called only when the state differs from the last one reported.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
