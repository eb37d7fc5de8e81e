/*
 * Drives the pending operations pages through text steps, signed in as renata, and each test
 * reaches the page through the OPEN prefix. signedIn builds a fresh AppHost and stores it in the
 * field that shows reads, so every test calls signedIn before checking the screen. The tests check
 * three outcomes: an approved operation is gone even after the page is opened again, a declined
 * one is listed as Cancelled under Not executed, and a refused approval goes back to the list.
 */
package com.obledor.android.ebankitdemo.Private.pendingOperations;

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
 * The pending operations of a company contract as renata (who approves what telmo creates) handles
 * them from the app's start: the tabs, approving one from the row's actions dialog, declining one
 * from its details, and an approval that the bank refuses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PendingOperationsTest {

    /**
     * Set by signedIn for the current test; shows reads it.
     */
    private AppHost host;

    private UserSteps signedIn() {
        host = new AppHost();
        return PrivateArea.steps(host, "renata", "renata-pass-18");
    }

    private boolean shows(String text) {
        return PrivateArea.shows(host, text);
    }

    /**
     * Ends by waiting for the Office cleaning row, so the steps joined after it run on a loaded
     * list.
     */
    private static final String OPEN = "tap #nav_activity; tap Pending operations; wait Office cleaning";

    @Test
    public void tabsListTheOperationsAndOneApprovedFromTheActionsDialogIsExecuted() throws Exception {
        UserSteps steps = signedIn();
        steps.run(OPEN + "; tap Third party; wait Office rent; tap Not executed; wait Courier services;"
                + "tap Your approval; wait Supplier invoice 311; tap Operation actions; tap Approve");
        // Waits up to PrivateArea.TIMEOUT for the approved row to disappear; the last argument
        // names what was awaited.
        host.run(() -> !shows("Supplier invoice 311"), PrivateArea.TIMEOUT, "the approved operation to leave the list");
        // Going to the dashboard and opening the page again means the check below looks at a newly
        // opened list, not only the one where the tap happened.
        steps.run("tap #nav_dashboard; " + OPEN);
        assertFalse(shows("Supplier invoice 311"));
    }

    @Test
    public void declineFromTheDetailsIsAskedOnceMoreAndMovesTheOperationToNotExecuted() throws Exception {
        UserSteps steps = signedIn();
        // The first decline is dismissed with the second button, and the operation stays; only the
        // second decline, confirmed with the first button, cancels it.
        steps.run(OPEN + "; tap Software licences; wait Operation details; tap #declinePendingButton; tap #second_button;"
                + "tap #declinePendingButton; tap #first_button; wait The operation is cancelled.;"
                + "tap #nav_dashboard; " + OPEN + "; tap Not executed; wait Software licences");
        // The cancelled operation keeps its status label when it is shown on the Not executed tab.
        assertTrue(shows("Cancelled"));
    }

    @Test
    public void anApprovalTheBankRefusesKeepsTheOperationPending() throws Exception {
        UserSteps steps = signedIn();
        // There is no assert: the test passes when the refusal message appears and, after going
        // back, Stock order is still listed.
        steps.run(OPEN + "; tap Stock order; wait Operation details; tap #approvePendingButton;"
                + "wait The balance of the account is not enough for Stock order.; back; wait Stock order");
    }
}
