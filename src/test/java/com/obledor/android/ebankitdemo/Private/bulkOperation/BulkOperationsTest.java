/*
 * Drives the bulk approval screens through scripted steps after a full login, then checks what the
 * screen shows. Each test calls signedIn first, which makes a fresh AppHost and keeps it in the
 * host field for shows and the waits to read. Two tests approve or decline several operations and
 * check that they leave the list; the other two approve one operation from its details and check
 * the amount filter.
 */
package com.obledor.android.ebankitdemo.Private.bulkOperation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obledor.android.ebankitdemo.Private.PrivateArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * Approving and declining several operations at once, the filter, and the approval of one from
 * its details, from the app's start: xana approves what zeca creates, yara what igor creates.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BulkOperationsTest {

    /**
     * Set anew by every signedIn call, so each test has its own host, and shows reads whichever
     * host was set last.
     */
    private AppHost host;

    /**
     * The password is built from the user name, so "xana" signs in with "xana-pass-18".
     */
    private UserSteps signedIn(String user) {
        host = new AppHost();
        return PrivateArea.steps(host, user, user + "-pass-18");
    }

    private boolean shows(String text) {
        return PrivateArea.shows(host, text);
    }

    @Test
    public void severalApprovedAtOnceReachTheConclusionAndLeaveTheList() throws Exception {
        UserSteps steps = signedIn("xana");
        // Rows 1 and 2 are approved with a description, and the script waits for the conclusion
        // text. The final wait, for an operation that stays in the reopened list, makes sure the
        // list has loaded before the assertions run.
        steps.run("tap #nav_activity; tap Approve several operations; wait Fuel cards; tap Third party; wait Marketing agency;"
                + "tap Not executed; wait Team lunch; tap Your approval; wait Fuel cards;"
                + "tap #selected_item[1]; tap #selected_item[2]; tap #approve_button; type #input_cetv Monthly suppliers; tap #confirm_btn;"
                + "wait Monthly suppliers; wait Cloud hosting; tap #confirm_btn; wait The operations you approved are listed below.;"
                + "tap #conclusion_done_button; tap #nav_activity; tap Approve several operations; wait Insurance premium");
        // Both approved operations must be absent from the reopened list.
        assertFalse(shows("Fuel cards"));
        assertFalse(shows("Cloud hosting"));
    }

    @Test
    public void oneToApproveIsApprovedFromItsDetails() throws Exception {
        UserSteps steps = signedIn("xana");
        steps.run("tap #nav_activity; tap Operations to approve; tap Translation services; wait Operation details; tap #approvePendingButton;"
                + "wait The operation Translation services is approved and executed.; tap #conclusion_done_button;"
                + "tap #nav_activity; tap Operations to approve; wait Insurance premium");
        assertFalse(shows("Translation services"));
    }

    @Test
    public void theFilterRefusesAnInvertedAmountRangeThenKeepsTheOperationsWithinIt() throws Exception {
        UserSteps steps = signedIn("yara");
        // The range 400 to 100 is inverted and must be refused with the message waited for. The
        // upper bound is then typed again as 700 and applied.
        steps.run("tap #nav_activity; tap Approve several operations; wait Legal advice; tap Search; wait Created from;"
                + "type #etv_amount_from 400; type #etv_amount_to 100; tap #generic_filter_dialog_apply_bt;"
                + "wait The lowest amount must not be above the highest.; type #etv_amount_to 700; tap #generic_filter_dialog_apply_bt");
        // The list refreshes after apply, so the test polls until the operation outside the range
        // is gone before it checks that one inside the range remains.
        host.run(() -> !shows("Legal advice"), PrivateArea.TIMEOUT, "the filtered list");
        assertTrue(shows("Fleet maintenance"));
    }

    @Test
    public void severalDeclinedAtOnceAreNotExecuted() throws Exception {
        UserSteps steps = signedIn("yara");
        steps.run("tap #nav_activity; tap Approve several operations; wait Coffee supplies; tap #selected_item[3]; tap #decline_button;"
                + "type #input_cetv Ordered twice; tap #confirm_btn; wait The operations are cancelled.");
        host.run(() -> !shows("Coffee supplies"), PrivateArea.TIMEOUT, "the declined operation to leave the list");
        steps.run("tap Not executed; wait Coffee supplies");
        // The declined operation must show under Not executed with a Cancelled state, not merely
        // vanish.
        assertTrue(shows("Cancelled"));
    }
}
