/*
 * Drives the home-screen widget through AppHost and UserSteps scripts. signedIn creates the host
 * and signs wendy in, and each test then sets up widgets in the app's settings, goes home, places
 * the widget and checks what its taps open. scrollFrom feeds the list raw touch events for a
 * scroll, which no script step provides. host is set only by signedIn, so every test calls it
 * before shows or scrollFrom.
 */
package com.obledor.android.ebankitdemo.widgetModule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.Private.PrivateArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The home-screen widget as wendy (the widgets' own customer) uses it: she chooses its accounts
 * and favourites in the app's widget settings, adds it to the home screen, and its taps open the
 * app on the page that they name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObledorWidgetProviderTest {

    private AppHost host;

    private UserSteps signedIn() {
        host = new AppHost();
        return PrivateArea.steps(host, "wendy", "wendy-pass-22");
    }

    private boolean shows(String text) {
        return PrivateArea.shows(host, text);
    }

    /** The finger touches the list at the row and moves up, as to scroll it, and lifts. */
    private void scrollFrom(View row) {
        View list = row;
        // Climbs from the row to its RecyclerView, since the list, not the row, has to get the
        // gesture to treat it as a scroll.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        int[] at = new int[2], origin = new int[2];
        row.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The row's centre in the list's own coordinates: with the row at y 300 in the window, the
        // list at y 200 and a row 80 high, y is 100 + 40 = 140.
        float x = at[0] - origin[0] + row.getWidth() / 2f, y = at[1] - origin[1] + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down, then a move 100 pixels up after 50 ms, then up at that point at 100 ms; all share
        // the down time, as one gesture must.
        for (MotionEvent event : new MotionEvent[] {MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0),
                MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0),
                MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y - 100, 0)}) {
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        // Lets the work the gesture queued run before the next step.
        host.idle();
    }

    @Test
    public void widgetShowsTheChosenAccountsInTurnAndItsFavouriteOpensTheTransfer() throws Exception {
        UserSteps steps = signedIn();
        steps.run("tap My profile; tap Widgets; tap Accounts widget; tap Add account; tap Account; pick Everyday;"
                + "tap Shown in; pick Home screen; tap Balance or percentage; pick Balance; tap #addButton");
        assertTrue(shows("Add")); // a widget needs its name: the form stays
        // Named Daily this time, the account is added; Trips and the favourite follow, then the
        // widget must cycle Daily, Trips and back to Daily with >, and its favourite must open the
        // transfer.
        steps.run("type #widget_manage_name_cetv Daily; tap #addButton; tap Add account; type #widget_manage_name_cetv Trips;"
                + "tap Account; pick Holidays; tap Shown in; pick Home screen; tap Balance or percentage; pick Balance; tap #addButton;"
                + "tap Favourites widget; tap Add favourite; tap Bruno lunch; tap #addToWidget;"
                + "home; widget; tap Refresh; wait Daily; wait 1,320.40 €; tap >; wait Trips; wait 605.00 €; tap >; wait Daily;"
                + "tap Bruno lunch; wait @PrivateActivityWithNavigation; wait 000200010001");
        assertTrue(shows("40.00"));
    }

    @Test
    public void aFavouriteThatTheFingerScrollsOverIsNotChosen() throws Exception {
        UserSteps steps = signedIn();
        steps.run("tap My profile; tap Widgets; tap Favourites widget; tap Add favourite");
        // The row is touched and scrolled, not tapped, so it must not become chosen.
        scrollFrom(PrivateArea.shown(host, "Bruno lunch"));
        steps.run("tap #addToWidget; back; wait Add favourite");
        assertFalse(shows("W1")); // no favourite went on the widget
    }

    @Test
    public void emptyWidgetOpensTheWidgetsSettings() throws Exception {
        signedIn().run("home; widget; tap No accounts on the widget: tap to choose them; wait @PrivateActivityWithNavigation; wait Accounts widget");
        assertTrue(shows("Favourites widget"));
    }
}
