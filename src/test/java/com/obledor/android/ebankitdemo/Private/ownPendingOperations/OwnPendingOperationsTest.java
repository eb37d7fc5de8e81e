package com.obledor.android.ebankitdemo.Private.ownPendingOperations;

import static org.junit.Assert.assertTrue;

import com.obledor.android.ebankitdemo.Private.PrivateArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * Ugo's own operations that wait for vasco's approval, from the app's start: the two tabs, an
 * operation's details, and one cancelled from its row after the question is answered once with
 * keep.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnPendingOperationsTest {

    @Test
    public void tabsShowTheOperationsAndOneCancelledFromItsRowIsNotExecuted() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = PrivateArea.steps(host, "ugo", "ugo-pass-18");
        // The first cancel is answered with #second_button, which keeps the operation. The second
        // is answered with #first_button, and only that answer shows the cancelled message.
        steps.run("tap #nav_activity; tap My pending operations; wait Printer lease; tap Catering for the fair; wait Operation details;"
                + "back; tap Not executed; wait Taxi rides; tap My pending; wait Printer lease;"
                + "tap Cancel the operation; tap #second_button; tap Cancel the operation; tap #first_button; wait The operation is cancelled.");
        // The list changes only after the bank answers, so the view tree is polled. The quotes
        // match the whole title and not a longer one that contains it.
        host.run(() -> !host.viewTree().contains("\"Printer lease\""), PrivateArea.TIMEOUT, "the cancelled operation to leave the list");
        // The cancelled operation must now be among the not executed ones, beside those already
        // there.
        steps.run("tap Not executed; wait Printer lease");
        assertTrue(host.viewTree().contains("\"Stationery\""));
    }
}
