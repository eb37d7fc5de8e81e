package android.obledor.com.uicomponents.utils;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

/**
 * Wraps a dialog window's callback so that touches and key presses inside the dialog are reported
 * to the activity through onUserInteraction, as they would be for the activity's own window.
 */
public class UserInteractionAwareCallback extends WindowCallbackWrapper {

    /**
     * May be null. Events are then only passed on, with no interaction reported.
     */
    private final Activity activity;

    public UserInteractionAwareCallback(Window.Callback wrapped, Activity activity) {
        super(wrapped);
        this.activity = activity;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN counts, so one gesture reports once instead of once per move or lift.
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity != null) {
            activity.onUserInteraction();
        }
        // Every event still reaches the wrapped callback, and its result is returned unchanged.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key repeats also arrive as ACTION_DOWN, so a held key reports once per repeat.
        if (event.getAction() == KeyEvent.ACTION_DOWN && activity != null) {
            activity.onUserInteraction();
        }
        // Every event still reaches the wrapped callback, and its result is returned unchanged.
        return super.dispatchKeyEvent(event);
    }
}
